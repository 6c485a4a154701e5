/*
 * Binds the form_item_multi_line_input layout: an editable multi-line field plus label,
 * description and required-marker text views, all under a LinearLayout root. inflate creates the
 * view tree and delegates to bind. bind resolves the four children by ID in a fixed order and
 * throws NullPointerException on the first one that is absent. The resulting object exposes the
 * children as final public fields set at construction, so callers work on the views directly
 * without searching the tree again.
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

public final class FormItemMultiLineInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFormMultiLineInput;

  @NonNull
  public final TextView tvFormMultiLineInputDescription;

  @NonNull
  public final TextView tvFormMultiLineInputLabel;

  @NonNull
  public final TextView tvFormMultiLineInputRequired;

  private FormItemMultiLineInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFormMultiLineInput, @NonNull TextView tvFormMultiLineInputDescription,
      @NonNull TextView tvFormMultiLineInputLabel,
      @NonNull TextView tvFormMultiLineInputRequired) {
    this.rootView = rootView;
    this.etFormMultiLineInput = etFormMultiLineInput;
    this.tvFormMultiLineInputDescription = tvFormMultiLineInputDescription;
    this.tvFormMultiLineInputLabel = tvFormMultiLineInputLabel;
    this.tvFormMultiLineInputRequired = tvFormMultiLineInputRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemMultiLineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater ignores the root element's layout params and the view
    // is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemMultiLineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so this method can still wrap the inflated root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.form_item_multi_line_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemMultiLineInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etFormMultiLineInput;
      // findChildViewById returns an unchecked generic result. If the view under this ID is not an
      // EditText, the assignment throws ClassCastException before the null check runs.
      EditText etFormMultiLineInput = ViewBindings.findChildViewById(rootView, id);
      if (etFormMultiLineInput == null) {
        break missingId;
      }

      id = R.id.tv_FormMultiLineInputDescription;
      TextView tvFormMultiLineInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiLineInputDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormMultiLineInputLabel;
      TextView tvFormMultiLineInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiLineInputLabel == null) {
        break missingId;
      }

      id = R.id.tv_FormMultiLineInputRequired;
      TextView tvFormMultiLineInputRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMultiLineInputRequired == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new FormItemMultiLineInputBinding((LinearLayout) rootView, etFormMultiLineInput,
          tvFormMultiLineInputDescription, tvFormMultiLineInputLabel, tvFormMultiLineInputRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
