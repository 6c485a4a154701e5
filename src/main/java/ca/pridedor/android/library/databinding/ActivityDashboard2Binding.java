/*
 * Binds the three required views of the activity_dashboard2 layout, a Material
 * BottomNavigationView, this library's Toolbar and a FrameLayout, under a ConstraintLayout root.
 * The inflate overloads build the layout and hand the root to bind. bind resolves the three ids in
 * order and builds the binding only when all are found; otherwise it throws naming the missing
 * one.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDashboard2Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView dashboardBottomNav;

  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final FrameLayout fragmentController;

  private ActivityDashboard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView dashboardBottomNav, @NonNull Toolbar dashboardToolbar,
      @NonNull FrameLayout fragmentController) {
    this.rootView = rootView;
    this.dashboardBottomNav = dashboardBottomNav;
    this.dashboardToolbar = dashboardToolbar;
    this.fragmentController = fragmentController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboard2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null from any lookup breaks out with id naming that view. For example, a missing
    // dashboardToolbar leaves id at R.id.dashboardToolbar, and fragment_controller is not
    // searched.
    missingId: {
      id = R.id.dashboardBottomNav;
      BottomNavigationView dashboardBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomNav == null) {
        break missingId;
      }

      id = R.id.dashboardToolbar;
      Toolbar dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_controller;
      FrameLayout fragmentController = ViewBindings.findChildViewById(rootView, id);
      if (fragmentController == null) {
        break missingId;
      }

      return new ActivityDashboard2Binding((ConstraintLayout) rootView, dashboardBottomNav,
          dashboardToolbar, fragmentController);
    }
    // Only reached after a break, so id always names a view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
