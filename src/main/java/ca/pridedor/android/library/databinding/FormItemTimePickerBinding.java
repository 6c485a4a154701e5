/*
 * Provides typed access to the form_item_time_picker layout: a text view that shows the time, plus
 * description, label and required text views, under a LinearLayout root. inflate builds the layout
 * and delegates to bind. bind checks each child in order and throws on the first one missing. The
 * binding stores these views in final fields, so callers read or set them directly.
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

public final class FormItemTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormTimePicker;

  @NonNull
  public final TextView tvFormTimePickerDescription;

  @NonNull
  public final TextView tvFormTimePickerLabel;

  @NonNull
  public final TextView tvFormTimePickerRequired;

  private FormItemTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormTimePicker, @NonNull TextView tvFormTimePickerDescription,
      @NonNull TextView tvFormTimePickerLabel, @NonNull TextView tvFormTimePickerRequired) {
    this.rootView = rootView;
    this.tvFormTimePicker = tvFormTimePicker;
    this.tvFormTimePickerDescription = tvFormTimePickerDescription;
    this.tvFormTimePickerLabel = tvFormTimePickerLabel;
    this.tvFormTimePickerRequired = tvFormTimePickerRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation ignores the root element's layout params and leaves the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the method return a binding over the
    // inflated view, while parent still shapes its layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.form_item_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The time display is looked up first. If it and any later view are missing, only
      // tv_FormTimePicker is named in the error.
      id = R.id.tv_FormTimePicker;
      TextView tvFormTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_FormTimePickerDescription;
      TextView tvFormTimePickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTimePickerDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormTimePickerLabel;
      TextView tvFormTimePickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTimePickerLabel == null) {
        break missingId;
      }

      id = R.id.tv_FormTimePickerRequired;
      TextView tvFormTimePickerRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTimePickerRequired == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new FormItemTimePickerBinding((LinearLayout) rootView, tvFormTimePicker,
          tvFormTimePickerDescription, tvFormTimePickerLabel, tvFormTimePickerRequired);
    }
    // id holds the failing lookup's ID, which getResourceName turns into its entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
