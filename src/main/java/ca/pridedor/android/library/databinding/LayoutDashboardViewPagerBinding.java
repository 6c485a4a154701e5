/*
 * Gives typed access to the layout_dashboard_view_pager layout: a FrameLayout root holding one
 * RecyclerView. inflate builds the tree and hands its root to bind, which returns the binding if
 * the RecyclerView id is found and otherwise throws naming that id.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class LayoutDashboardViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dashboardRecyclerview;

  private LayoutDashboardViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dashboardRecyclerview) {
    this.rootView = rootView;
    this.dashboardRecyclerview = dashboardRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated root as the view
    // bound below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_dashboard_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardViewPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // dashboardRecyclerview is the only required child, so it is the only id this error path can
      // report.
      id = R.id.dashboardRecyclerview;
      RecyclerView dashboardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new LayoutDashboardViewPagerBinding((FrameLayout) rootView, dashboardRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
