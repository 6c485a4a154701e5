/*
 * Gives typed access to the form_item_segmented_control layout: a SegmentedControl from this
 * library together with label, description and required text views under a LinearLayout. Both
 * inflate overloads end in bind. bind checks each required child by ID in declaration order and
 * either returns a filled binding or throws, naming the first missing ID. The binding holds only
 * final references taken at bind time, so later changes to which views sit under those IDs are not
 * reflected in its fields.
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
import ca.pridedor.android.library.customViews.SegmentedControl;

public final class FormItemSegmentedControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedControl scFormSegmentedControl;

  @NonNull
  public final TextView tvFormSegmentedControlDescription;

  @NonNull
  public final TextView tvFormSegmentedControlLabel;

  @NonNull
  public final TextView tvFormSegmentedControlRequired;

  private FormItemSegmentedControlBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedControl scFormSegmentedControl,
      @NonNull TextView tvFormSegmentedControlDescription,
      @NonNull TextView tvFormSegmentedControlLabel,
      @NonNull TextView tvFormSegmentedControlRequired) {
    this.rootView = rootView;
    this.scFormSegmentedControl = scFormSegmentedControl;
    this.tvFormSegmentedControlDescription = tvFormSegmentedControlDescription;
    this.tvFormSegmentedControlLabel = tvFormSegmentedControlLabel;
    this.tvFormSegmentedControlRequired = tvFormSegmentedControlRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemSegmentedControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the addView branch of the three-argument
    // overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemSegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and then added explicitly. This way bind always
    // receives the layout's own root rather than parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.form_item_segmented_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemSegmentedControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scFormSegmentedControl;
      // The lookup is typed to SegmentedControl. A view of another class under
      // scFormSegmentedControl causes ClassCastException on assignment, not the missing-view error
      // below.
      SegmentedControl scFormSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (scFormSegmentedControl == null) {
        break missingId;
      }

      id = R.id.tv_FormSegmentedControlDescription;
      TextView tvFormSegmentedControlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSegmentedControlDescription == null) {
        break missingId;
      }

      id = R.id.tv_FormSegmentedControlLabel;
      TextView tvFormSegmentedControlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSegmentedControlLabel == null) {
        break missingId;
      }

      // The required marker is checked last. If several views are missing, the message names
      // whichever comes first in the order control, description, label, marker.
      id = R.id.tv_FormSegmentedControlRequired;
      TextView tvFormSegmentedControlRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSegmentedControlRequired == null) {
        break missingId;
      }

      return new FormItemSegmentedControlBinding((LinearLayout) rootView, scFormSegmentedControl,
          tvFormSegmentedControlDescription, tvFormSegmentedControlLabel,
          tvFormSegmentedControlRequired);
    }
    // id still holds the ID of the lookup that broke out, so the exception names exactly that
    // view, e.g. ending in id/tv_FormSegmentedControlLabel when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
