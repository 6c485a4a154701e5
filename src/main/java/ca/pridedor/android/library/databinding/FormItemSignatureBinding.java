/*
 * Binds the form_item_signature layout, which has an image preview, a signature text view, and
 * description, label and required text views inside a LinearLayout root. inflate produces the tree
 * and calls bind. bind checks all five children in order and builds the binding only if none is
 * missing; otherwise it throws NullPointerException naming the first absent ID. The public final
 * fields let callers update the preview image and the texts without further lookups.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class FormItemSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFormSignaturePreview;

  @NonNull
  public final TextView tvFormSignature;

  @NonNull
  public final TextView tvFormSignatureDescription;

  @NonNull
  public final TextView tvFormSignatureLabel;

  @NonNull
  public final TextView tvFormSignatureRequired;

  private FormItemSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFormSignaturePreview, @NonNull TextView tvFormSignature,
      @NonNull TextView tvFormSignatureDescription, @NonNull TextView tvFormSignatureLabel,
      @NonNull TextView tvFormSignatureRequired) {
    this.rootView = rootView;
    this.ivFormSignaturePreview = ivFormSignaturePreview;
    this.tvFormSignature = tvFormSignature;
    this.tvFormSignatureDescription = tvFormSignatureDescription;
    this.tvFormSignatureLabel = tvFormSignatureLabel;
    this.tvFormSignatureRequired = tvFormSignatureRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and the root element's layout params are not
    // applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the later addView does. As a result, bind gets the inflated
    // LinearLayout, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.form_item_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemSignatureBinding bind(@NonNull View rootView) {
    int id;
    // This file checks five lookups, more than the other form items. Each assigns id first, so
    // breaking out of the block carries the failing ID to the message below.
    missingId: {
      id = R.id.ivFormSignaturePreview;
      // The image preview is checked first. A layout missing both it and tv_FormSignature reports
      // only ivFormSignaturePreview.
      ImageView ivFormSignaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFormSignaturePreview == null) {
        break missingId;
      }

      id = R.id.tv_FormSignature;
      TextView tvFormSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSignature == null) {
        break missingId;
      }

      id = R.id.tv_FormSignatureDescription;
      TextView tvFormSignatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSignatureDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormSignatureLabel;
      TextView tvFormSignatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSignatureLabel == null) {
        break missingId;
      }

      id = R.id.tv_FormSignatureRequired;
      TextView tvFormSignatureRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSignatureRequired == null) {
        break missingId;
      }

      // The root must be a LinearLayout. If it is not, the cast throws ClassCastException after
      // the lookups have already succeeded.
      return new FormItemSignatureBinding((LinearLayout) rootView, ivFormSignaturePreview,
          tvFormSignature, tvFormSignatureDescription, tvFormSignatureLabel,
          tvFormSignatureRequired);
    }
    // The ID is turned into its package:id/entry resource name, so the message names the layout's
    // own ID, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
