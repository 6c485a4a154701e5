/*
 * Wraps the form_item_date_picker layout, a LinearLayout root with four TextView children whose
 * ids share the tv_form_date_picker prefix. inflate builds the tree and bind resolves each one by
 * id in field order, failing on the first absent id, so callers can rely on all four fields being
 * set.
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

public final class FormItemDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView like the other three; this class installs no click handling or date logic.
   */
  @NonNull
  public final TextView tvFormDatePicker;

  @NonNull
  public final TextView tvFormDatePickerDescription;

  @NonNull
  public final TextView tvFormDatePickerLabel;

  @NonNull
  public final TextView tvFormDatePickerRequired;

  /**
   * Private; bind is the only caller, after all four lookups have succeeded.
   */
  private FormItemDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormDatePicker, @NonNull TextView tvFormDatePickerDescription,
      @NonNull TextView tvFormDatePickerLabel, @NonNull TextView tvFormDatePickerRequired) {
    this.rootView = rootView;
    this.tvFormDatePicker = tvFormDatePicker;
    this.tvFormDatePickerDescription = tvFormDatePickerDescription;
    this.tvFormDatePickerLabel = tvFormDatePickerLabel;
    this.tvFormDatePickerRequired = tvFormDatePickerRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is decided by the check below; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.form_item_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemDatePickerBinding bind(@NonNull View rootView) {
    // Order of lookups decides the error: with both tv_form_date_picker and its label missing, the
    // message names tv_form_date_picker only.
    TextView tvFormDatePicker = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_picker);
    if (tvFormDatePicker == null) {
      // The resource name is fetched only on this failure path, giving a message like 'Missing
      // required view with ID: <package>:id/tv_form_date_picker'.
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_picker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvFormDatePickerDescription = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_picker_description);
    if (tvFormDatePickerDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_picker_description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvFormDatePickerLabel = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_picker_label);
    if (tvFormDatePickerLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_picker_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvFormDatePickerRequired = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_picker_required);
    if (tvFormDatePickerRequired == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_picker_required);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // With all four children found, the root is cast to LinearLayout, throwing ClassCastException
    // if it is another type.
    return new FormItemDatePickerBinding((LinearLayout) rootView, tvFormDatePicker,
        tvFormDatePickerDescription, tvFormDatePickerLabel, tvFormDatePickerRequired);
  }
}
