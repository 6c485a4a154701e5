/*
 * Wraps the dialog_radio_group layout: a ScrollView root holding a RadioGroup exposed as
 * dialogRadioGroup. inflate builds the view tree and hands it to bind, which finds the group and
 * rejects the tree if it is absent, so a returned binding always has both views.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class DialogRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  private DialogRadioGroupBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup dialogRadioGroup) {
    this.rootView = rootView;
    this.dialogRadioGroup = dialogRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioGroupBinding bind(@NonNull View rootView) {
    // The search runs beneath rootView, so a view with the same id in another layout on screen
    // cannot be picked up.
    RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, R.id.dialog_radio_group);
    if (dialogRadioGroup == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_radio_group);
      // getResourceName yields the full package:id/entry name, so the message reads like 'Missing
      // required view with ID: <package>:id/dialog_radio_group'.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogRadioGroupBinding((ScrollView) rootView, dialogRadioGroup);
  }
}
