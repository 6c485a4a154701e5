/*
 * Inflates or wraps the form_item_header layout and keeps typed references to its header text, its
 * description text and the padding view below them. Callers reach bind either directly, with a
 * view they already hold, or through inflate, which builds the layout and then passes its root to
 * bind. bind creates the object only when all three children are found, and getRoot hands back the
 * LinearLayout it was given.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class FormItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormHeader;

  @NonNull
  public final TextView tvFormHeaderDescription;

  @NonNull
  public final View vFormHeaderDescriptionPadding;

  private FormItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFormHeader,
      @NonNull TextView tvFormHeaderDescription,
      @NonNull View vFormHeaderDescriptionPadding) {
    this.rootView = rootView;
    this.tvFormHeader = tvFormHeader;
    this.tvFormHeaderDescription = tvFormHeaderDescription;
    this.vFormHeaderDescriptionPadding = vFormHeaderDescriptionPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is requested. This makes
    // the returned root the layout's own LinearLayout rather than parent, while passing parent
    // still lets its layout params apply. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.form_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, a missing tv_FormHeaderDescription produces a message ending in
    // id/tv_FormHeaderDescription.
    missingId: {
      id = R.id.tv_FormHeader;
      TextView tvFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFormHeader == null) {
        break missingId;
      }

      id = R.id.tv_FormHeaderDescription;
      TextView tvFormHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormHeaderDescription == null) {
        break missingId;
      }

      id = R.id.vFormHeaderDescriptionPadding;
      View vFormHeaderDescriptionPadding = ViewBindings.findChildViewById(rootView, id);
      if (vFormHeaderDescriptionPadding == null) {
        break missingId;
      }

      return new FormItemHeaderBinding((LinearLayout) rootView, tvFormHeader, tvFormHeaderDescription,
          vFormHeaderDescriptionPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
