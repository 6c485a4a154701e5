/*
 * Wraps the inflated support ticket layout so callers reach its list, refresh container and
 * toolbar through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves the three children by id, stops at the first one absent, and casts the root to
 * LinearLayout. The resulting object holds only these references and keeps no other state.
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
import ca.pridedor.android.library.customViews.Toolbar;

/**
 * Binding for the ticket list screen: a LinearLayout root with the toolbar and the pull-to-refresh list.
 */
public final class ActivitySupportTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSupportTickets;

  @NonNull
  public final SwipeRefreshLayout srlSupportTickets;

  @NonNull
  public final Toolbar supportTicketsToolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivitySupportTicketsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSupportTickets, @NonNull SwipeRefreshLayout srlSupportTickets, @NonNull Toolbar supportTicketsToolbar) {
    this.rootView = rootView;
    this.rvSupportTickets = rvSupportTickets;
    this.srlSupportTickets = srlSupportTickets;
    this.supportTicketsToolbar = supportTicketsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given, which is the ancestor of all three public
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivitySupportTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value. The parent, when given,
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_support_tickets, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportTicketsBinding bind(@NonNull View rootView) {
    RecyclerView rvSupportTickets = ViewBindings.findChildViewById(rootView, R.id.rvSupportTickets);
    if (rvSupportTickets == null) {
      // getResourceName turns the numeric id into its resource name, so the exception says which
      // view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.rvSupportTickets);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    SwipeRefreshLayout srlSupportTickets = ViewBindings.findChildViewById(rootView, R.id.srlSupportTickets);
    if (srlSupportTickets == null) {
      String missingId = rootView.getResources().getResourceName(R.id.srlSupportTickets);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Toolbar supportTicketsToolbar = ViewBindings.findChildViewById(rootView, R.id.supportTicketsToolbar);
    if (supportTicketsToolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.supportTicketsToolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivitySupportTicketsBinding((LinearLayout) rootView, rvSupportTickets, srlSupportTickets, supportTicketsToolbar);
  }
}
