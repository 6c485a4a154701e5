/*
 * Wraps the form_item_date_time_picker layout, a LinearLayout root with four TextView children
 * whose ids share the tv_form_date_time_picker prefix. inflate creates the tree and passes it to
 * bind; bind looks up the four children in field order, throws NullPointerException naming the
 * first missing id, then casts the root and builds the binding, so a returned binding has no null
 * fields.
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

public final class FormItemDateTimePickerBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns this same LinearLayout each time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormDateTimePicker;

  @NonNull
  public final TextView tvFormDateTimePickerDescription;

  @NonNull
  public final TextView tvFormDateTimePickerLabel;

  @NonNull
  public final TextView tvFormDateTimePickerRequired;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private FormItemDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormDateTimePicker, @NonNull TextView tvFormDateTimePickerDescription,
      @NonNull TextView tvFormDateTimePickerLabel,
      @NonNull TextView tvFormDateTimePickerRequired) {
    this.rootView = rootView;
    this.tvFormDateTimePicker = tvFormDateTimePicker;
    this.tvFormDateTimePickerDescription = tvFormDateTimePickerDescription;
    this.tvFormDateTimePickerLabel = tvFormDateTimePickerLabel;
    this.tvFormDateTimePickerRequired = tvFormDateTimePickerRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens at most once, in the addView below,
    // and only when attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.form_item_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemDateTimePickerBinding bind(@NonNull View rootView) {
    // The search is limited to views under rootView, so another form item elsewhere on screen with
    // the same ids is not matched.
    TextView tvFormDateTimePicker = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_time_picker);
    if (tvFormDateTimePicker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_time_picker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvFormDateTimePickerDescription = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_time_picker_description);
    if (tvFormDateTimePickerDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_time_picker_description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvFormDateTimePickerLabel = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_time_picker_label);
    if (tvFormDateTimePickerLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_time_picker_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById is generic; a non-TextView under this id would throw ClassCastException at
    // this assignment instead of reaching the null check.
    TextView tvFormDateTimePickerRequired = ViewBindings.findChildViewById(rootView, R.id.tv_form_date_time_picker_required);
    if (tvFormDateTimePickerRequired == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_form_date_time_picker_required);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes last, so a tree missing a child reports that id even if the root is of
    // the wrong type.
    return new FormItemDateTimePickerBinding((LinearLayout) rootView, tvFormDateTimePicker,
        tvFormDateTimePickerDescription, tvFormDateTimePickerLabel,
        tvFormDateTimePickerRequired);
  }
}
