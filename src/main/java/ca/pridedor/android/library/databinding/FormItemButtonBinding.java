/*
 * Wraps the form_item_button layout, a LinearLayout root holding a negative and a positive button.
 * inflate creates the tree and passes it to bind, which finds the negative button first, then the
 * positive one, and throws at the first one missing before casting the root and building the
 * binding.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class FormItemButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFormButtonNegative;

  @NonNull
  public final Button btnFormButtonPositive;

  private FormItemButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFormButtonNegative, @NonNull Button btnFormButtonPositive) {
    this.rootView = rootView;
    this.btnFormButtonNegative = btnFormButtonNegative;
    this.btnFormButtonPositive = btnFormButtonPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is not added twice; the check below adds it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.form_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemButtonBinding bind(@NonNull View rootView) {
    // The lookup covers views under rootView only, so bindings for several inflated copies of this
    // layout each get their own buttons.
    Button btnFormButtonNegative = ViewBindings.findChildViewById(rootView, R.id.btn_form_button_negative);
    if (btnFormButtonNegative == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_form_button_negative);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button btnFormButtonPositive = ViewBindings.findChildViewById(rootView, R.id.btn_form_button_positive);
    if (btnFormButtonPositive == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_form_button_positive);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FormItemButtonBinding((LinearLayout) rootView, btnFormButtonNegative,
        btnFormButtonPositive);
  }
}
