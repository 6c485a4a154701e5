/*
 * Gives typed access to the layout_tab layout: a HorizontalScrollView root holding a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up the
 * ConstraintLayout by id and returns the binding, or throws naming the id if it is missing.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  private LayoutTabBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout tabLayoutRoot) {
    this.rootView = rootView;
    this.tabLayoutRoot = tabLayoutRoot;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater, so parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tabLayoutRoot is a child looked up by id, unlike the scroll view root, which is taken as
      // given.
      id = R.id.tabLayoutRoot;
      ConstraintLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a HorizontalScrollView; any other root throws
      // ClassCastException here.
      return new LayoutTabBinding((HorizontalScrollView) rootView, tabLayoutRoot);
    }
    // When the lookup fails, id still holds tabLayoutRoot, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
