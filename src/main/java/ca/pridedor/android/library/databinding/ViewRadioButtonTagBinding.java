/*
 * Binds the layout that wraps one AppCompatRadioButton in a LinearLayout: inflate builds the tree
 * and passes it to bind, which finds the button and then returns a holder for the root and the
 * button, or throws naming the missing ID.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class ViewRadioButtonTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonTag;

  private ViewRadioButtonTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButtonTag) {
    this.rootView = rootView;
    this.radioButtonTag = radioButtonTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; a caller that adds it later should expect the root's XML layout
    // attributes to be dropped, since no parent was given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioButtonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radio_button_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button_tag;
      // If a view with this ID exists but is not an AppCompatRadioButton, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      AppCompatRadioButton radioButtonTag = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTag == null) {
        break missingId;
      }

      return new ViewRadioButtonTagBinding((LinearLayout) rootView, radioButtonTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
