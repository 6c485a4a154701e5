/*
 * Binds the loading alert layout, whose FrameLayout root must contain a LinearLayout child with
 * the loadingRoot id. inflate builds the tree and bind checks for that one child before
 * constructing the binding.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for a FrameLayout root with one required child, the faded loading panel.
 */
public final class AlertLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is distinct from rootView: it is the inner LinearLayout found by id, while getRoot
   * returns the outer FrameLayout.
   */
  @NonNull
  public final LinearLayout loadingRoot;

  private AlertLoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingRoot) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_loading, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLoadingBinding bind(@NonNull View rootView) {
    LinearLayout loadingRoot = ViewBindings.findChildViewById(rootView, R.id.loadingRoot);
    if (loadingRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loadingRoot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If the layout's root is not a FrameLayout, this cast throws ClassCastException even though
    // loadingRoot was found.
    return new AlertLoadingBinding((FrameLayout) rootView, loadingRoot);
  }
}
