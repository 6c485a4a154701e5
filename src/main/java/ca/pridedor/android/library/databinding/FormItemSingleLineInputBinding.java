/*
 * Wraps the form_item_single_line_input layout: an EditText for one line of input and three text
 * views for description, label and required marker, under a LinearLayout. inflate builds the
 * layout and passes the root to bind. bind searches beneath that root for each ID in turn and
 * stops at the first one that is not found, throwing with its resource name. Successful binds
 * produce an object whose four view fields and root are fixed for its lifetime.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class FormItemSingleLineInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFormSingleLineInput;

  @NonNull
  public final TextView tvFormSingleLineDescription;

  @NonNull
  public final TextView tvFormSingleLineInputLabel;

  @NonNull
  public final TextView tvFormSingleLineInputRequired;

  private FormItemSingleLineInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFormSingleLineInput, @NonNull TextView tvFormSingleLineDescription,
      @NonNull TextView tvFormSingleLineInputLabel,
      @NonNull TextView tvFormSingleLineInputRequired) {
    this.rootView = rootView;
    this.etFormSingleLineInput = etFormSingleLineInput;
    this.tvFormSingleLineDescription = tvFormSingleLineDescription;
    this.tvFormSingleLineInputLabel = tvFormSingleLineInputLabel;
    this.tvFormSingleLineInputRequired = tvFormSingleLineInputRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemSingleLineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left detached and its root layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemSingleLineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached during inflation. The explicit addView
    // lets the method return a binding for the new view rather than for parent.
    View root = inflater.inflate(R.layout.form_item_single_line_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemSingleLineInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etFormSingleLineInput;
      // The result is cast to EditText on assignment. A different view class under
      // etFormSingleLineInput throws ClassCastException instead of reaching the null check.
      EditText etFormSingleLineInput = ViewBindings.findChildViewById(rootView, id);
      if (etFormSingleLineInput == null) {
        break missingId;
      }

      id = R.id.tv_FormSingleLineDescription;
      TextView tvFormSingleLineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleLineDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormSingleLineInputLabel;
      TextView tvFormSingleLineInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleLineInputLabel == null) {
        break missingId;
      }

      // Lookups run in field order: input, description, label, required marker. A missing earlier
      // view hides any later ones from the error.
      id = R.id.tv_FormSingleLineInputRequired;
      TextView tvFormSingleLineInputRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleLineInputRequired == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a wrong root
      // type surfaces as ClassCastException here.
      return new FormItemSingleLineInputBinding((LinearLayout) rootView, etFormSingleLineInput,
          tvFormSingleLineDescription, tvFormSingleLineInputLabel, tvFormSingleLineInputRequired);
    }
    // The message uses the entry name from getResourceName, e.g. ending in
    // id/tv_FormSingleLineInputLabel when the label is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
