/*
 * Binds the form_item_single_select layout, whose LinearLayout root holds four text views: the
 * selected value, its description, a label and a required marker. inflate creates the tree and
 * passes it to bind. bind finds each child by ID and builds the binding, or throws
 * NullPointerException naming the first child not found. Fields are public and final, so a binding
 * stays tied to the exact views present when bind ran.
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

public final class FormItemSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormSingleSelect;

  @NonNull
  public final TextView tvFormSingleSelectDescription;

  @NonNull
  public final TextView tvFormSingleSelectLabel;

  @NonNull
  public final TextView tvFormSingleSelectRequired;

  private FormItemSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormSingleSelect, @NonNull TextView tvFormSingleSelectDescription,
      @NonNull TextView tvFormSingleSelectLabel,
      @NonNull TextView tvFormSingleSelectRequired) {
    this.rootView = rootView;
    this.tvFormSingleSelect = tvFormSingleSelect;
    this.tvFormSingleSelectDescription = tvFormSingleSelectDescription;
    this.tvFormSingleSelectLabel = tvFormSingleSelectLabel;
    this.tvFormSingleSelectRequired = tvFormSingleSelectRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is returned detached and never added to a
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, and addView runs afterwards only when requested. This
    // keeps the returned binding pointing at the inflated root, not at parent.
    View root = inflater.inflate(R.layout.form_item_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all failure exits. A null from any lookup breaks out with id
    // still set to that lookup's ID.
    missingId: {
      id = R.id.tv_FormSingleSelect;
      // All four lookups here are TextView. A non-TextView under one of these IDs throws
      // ClassCastException on assignment rather than the missing-view error.
      TextView tvFormSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleSelect == null) {
        break missingId;
      }

      id = R.id.tv_FormSingleSelectDescription;
      TextView tvFormSingleSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleSelectDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormSingleSelectLabel;
      TextView tvFormSingleSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_FormSingleSelectRequired;
      TextView tvFormSingleSelectRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSingleSelectRequired == null) {
        break missingId;
      }

      return new FormItemSingleSelectBinding((LinearLayout) rootView, tvFormSingleSelect,
          tvFormSingleSelectDescription, tvFormSingleSelectLabel, tvFormSingleSelectRequired);
    }
    // getResourceName produces a readable package:id/entry name. For example, a missing
    // tv_FormSingleSelectDescription, with tv_FormSingleSelect present, yields a message ending in
    // id/tv_FormSingleSelectDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
