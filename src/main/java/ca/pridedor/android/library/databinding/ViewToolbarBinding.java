/*
 * Binds the toolbar layout: start and end image buttons, a placeholder image beside each, and a
 * logo under a ConstraintLayout root. inflate produces the tree and calls bind, which looks the
 * five children up in order, end button first, and returns the holder only if all of them exist.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton toolbarBtnEnd;

  @NonNull
  public final ImageView toolbarBtnEndPlaceholder;

  @NonNull
  public final ImageButton toolbarBtnStart;

  @NonNull
  public final ImageView toolbarBtnStartPlaceholder;

  @NonNull
  public final ImageView toolbarLogo;

  private ViewToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton toolbarBtnEnd, @NonNull ImageView toolbarBtnEndPlaceholder,
      @NonNull ImageButton toolbarBtnStart, @NonNull ImageView toolbarBtnStartPlaceholder,
      @NonNull ImageView toolbarLogo) {
    // The root is kept private and exposed only through getRoot, which returns it as a
    // ConstraintLayout rather than a plain View.
    this.rootView = rootView;
    this.toolbarBtnEnd = toolbarBtnEnd;
    this.toolbarBtnEndPlaceholder = toolbarBtnEndPlaceholder;
    this.toolbarBtnStart = toolbarBtnStart;
    this.toolbarBtnStartPlaceholder = toolbarBtnStartPlaceholder;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; addView then puts the root after the
    // parent's existing children.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the message: with both buttons absent, the exception names the end
      // button because it is checked first.
      id = R.id.toolbar_btn_end;
      ImageButton toolbarBtnEnd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnEnd == null) {
        break missingId;
      }

      id = R.id.toolbar_btn_end_placeholder;
      // Each placeholder is an ImageView separate from its ImageButton, and both must be present
      // for binding to succeed.
      ImageView toolbarBtnEndPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnEndPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar_btn_start;
      ImageButton toolbarBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnStart == null) {
        break missingId;
      }

      id = R.id.toolbar_btn_start_placeholder;
      ImageView toolbarBtnStartPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnStartPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      return new ViewToolbarBinding((ConstraintLayout) rootView, toolbarBtnEnd,
          toolbarBtnEndPlaceholder, toolbarBtnStart, toolbarBtnStartPlaceholder, toolbarLogo);
    }
    // id still holds the ID whose lookup failed, because every step assigns it before searching
    // and nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
