/*
 * Wraps the form_item_multi_select layout, whose LinearLayout root holds four text views: the
 * selection display, its description, its label and a required marker. Instances come only from
 * bind, which is reached either directly or from inflate once the layout is created. bind finds
 * each view below the root and passes them to the private constructor. Since that constructor is
 * called only after every lookup returned non-null, each instance has all four fields set.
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

public final class FormItemMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormMultiSelect;

  @NonNull
  public final TextView tvFormMultiSelectDescription;

  @NonNull
  public final TextView tvFormMultiSelectLabel;

  @NonNull
  public final TextView tvFormMultiSelectRequired;

  private FormItemMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormMultiSelect, @NonNull TextView tvFormMultiSelectDescription,
      @NonNull TextView tvFormMultiSelectLabel, @NonNull TextView tvFormMultiSelectRequired) {
    this.rootView = rootView;
    this.tvFormMultiSelect = tvFormMultiSelect;
    this.tvFormMultiSelectDescription = tvFormMultiSelectDescription;
    this.tvFormMultiSelectLabel = tvFormMultiSelectLabel;
    this.tvFormMultiSelectRequired = tvFormMultiSelectRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from parent.
    // addView then attaches the view afterwards, so the binding can still be built around the
    // inflated root.
    View root = inflater.inflate(R.layout.form_item_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the shared error path. The block ends
    // only in a return, so the code after it runs only when some view was missing.
    missingId: {
      id = R.id.tv_FormMultiSelect;
      TextView tvFormMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiSelect == null) {
        break missingId;
      }

      id = R.id.tv_FormMultiSelectDescription;
      TextView tvFormMultiSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiSelectDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormMultiSelectLabel;
      TextView tvFormMultiSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_FormMultiSelectRequired;
      TextView tvFormMultiSelectRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiSelectRequired == null) {
        break missingId;
      }

      return new FormItemMultiSelectBinding((LinearLayout) rootView, tvFormMultiSelect,
          tvFormMultiSelectDescription, tvFormMultiSelectLabel, tvFormMultiSelectRequired);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message. For
    // example, a layout lacking tv_FormMultiSelectRequired fails naming that entry, after the
    // first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
