/*
 * Binds activity_sent_forms to typed fields: a toolbar, a SwipeRefreshLayout and a RecyclerView.
 * inflate creates the tree and calls bind. bind looks up the three children in order and throws at
 * once with the resource name of the first one missing. The root must be a LinearLayout.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ca.pridedor.android.library.customViews.Toolbar;

/**
 * The sent forms screen: toolbar, and the list of sent forms under a refresh indicator.
 */
public final class ActivitySentFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar sentFormsToolbar;

  /**
   * Refresh behavior is wired by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srlSentForms;

  /**
   * Found from the root by its own ID, not through srlSentForms, so it resolves wherever it sits
   * in the tree.
   */
  @NonNull
  public final RecyclerView rvSentForms;

  private ActivitySentFormsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar sentFormsToolbar, @NonNull SwipeRefreshLayout srlSentForms, @NonNull RecyclerView rvSentForms) {
    this.rootView = rootView;
    this.sentFormsToolbar = sentFormsToolbar;
    this.srlSentForms = srlSentForms;
    this.rvSentForms = rvSentForms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so only the flag controls attachment; parent is used for layout params.
    View root = inflater.inflate(R.layout.activity_sent_forms, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentFormsBinding bind(@NonNull View rootView) {
    // The toolbar is checked first; if several views are missing, only the earliest in this order
    // appears in the message.
    Toolbar sentFormsToolbar = ViewBindings.findChildViewById(rootView, R.id.sentFormsToolbar);
    if (sentFormsToolbar == null) {
      // getResourceName turns the int ID into readable text for the exception.
      String missingId = rootView.getResources().getResourceName(R.id.sentFormsToolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The generic result is cast to SwipeRefreshLayout on assignment; a view of another class
    // under this ID throws ClassCastException.
    SwipeRefreshLayout srlSentForms = ViewBindings.findChildViewById(rootView, R.id.srlSentForms);
    if (srlSentForms == null) {
      String missingId = rootView.getResources().getResourceName(R.id.srlSentForms);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView rvSentForms = ViewBindings.findChildViewById(rootView, R.id.rvSentForms);
    if (rvSentForms == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvSentForms);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout; a different root class fails here.
    return new ActivitySentFormsBinding((LinearLayout) rootView, sentFormsToolbar, srlSentForms, rvSentForms);
  }
}
