package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.TabLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_dashboard_home, with the views its users read.
 */
public final class FragmentDashboardHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout dashboardTabLayout;

  @NonNull
  public final HorizontalScrollView filteredTags;

  @NonNull
  public final LinearLayout tagsSelected;

  @NonNull
  public final MaterialButton buttonClearTags;

  @NonNull
  public final SwipeRefreshLayout dashboardSwipeRefresh;

  @NonNull
  public final ViewPager dashboardViewpager;

  private FragmentDashboardHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout dashboardTabLayout,
      @NonNull HorizontalScrollView filteredTags,
      @NonNull LinearLayout tagsSelected,
      @NonNull MaterialButton buttonClearTags,
      @NonNull SwipeRefreshLayout dashboardSwipeRefresh,
      @NonNull ViewPager dashboardViewpager) {
    this.rootView = rootView;
    this.dashboardTabLayout = dashboardTabLayout;
    this.filteredTags = filteredTags;
    this.tagsSelected = tagsSelected;
    this.buttonClearTags = buttonClearTags;
    this.dashboardSwipeRefresh = dashboardSwipeRefresh;
    this.dashboardViewpager = dashboardViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardTabLayout;
      TabLayout dashboardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTabLayout == null) {
        break missingId;
      }

      id = R.id.filteredTags;
      HorizontalScrollView filteredTags = ViewBindings.findChildViewById(rootView, id);
      if (filteredTags == null) {
        break missingId;
      }

      id = R.id.tagsSelected;
      LinearLayout tagsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tagsSelected == null) {
        break missingId;
      }

      id = R.id.buttonClearTags;
      MaterialButton buttonClearTags = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearTags == null) {
        break missingId;
      }

      id = R.id.dashboardSwipeRefresh;
      SwipeRefreshLayout dashboardSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.dashboardViewpager;
      ViewPager dashboardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardViewpager == null) {
        break missingId;
      }

      return new FragmentDashboardHomeBinding((LinearLayout) rootView, dashboardTabLayout, filteredTags, tagsSelected, buttonClearTags, dashboardSwipeRefresh, dashboardViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
