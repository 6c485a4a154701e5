/*
 * Turns the liked-items layout into typed references. The inflate overloads build the view tree,
 * and bind resolves the SwipeRefreshLayout and the RecyclerView by id into final public fields,
 * throwing if either is absent. bind can also wrap a root inflated elsewhere, provided that root
 * is a LinearLayout holding both ids.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for fragment_dashboard_liked, with the views its users read.
 */
public final class FragmentDashboardLikedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout dashboardLikedSwipeRefresh;

  @NonNull
  public final RecyclerView dashboardLikedRecyclerview;

  /**
   * Private, so an instance only comes from bind, and only after both lookups succeed.
   */
  private FragmentDashboardLikedBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout dashboardLikedSwipeRefresh,
      @NonNull RecyclerView dashboardLikedRecyclerview) {
    this.rootView = rootView;
    this.dashboardLikedSwipeRefresh = dashboardLikedSwipeRefresh;
    this.dashboardLikedRecyclerview = dashboardLikedRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attach is always false
    // here. The addView below does the attaching, so attachToParent true with a null parent fails
    // on that call.
    View root = inflater.inflate(R.layout.fragment_dashboard_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardLikedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. Falling through to the return means both views were found.
    missingId: {
      id = R.id.dashboardLikedSwipeRefresh;
      SwipeRefreshLayout dashboardLikedSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLikedSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.dashboardLikedRecyclerview;
      RecyclerView dashboardLikedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLikedRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if both
      // children exist.
      return new FragmentDashboardLikedBinding((LinearLayout) rootView, dashboardLikedSwipeRefresh, dashboardLikedRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
