/*
 * Binds the form_item_toggle layout, a LinearLayout holding a SwitchMaterial toggle and a
 * description text view. inflate builds the tree and hands it to bind, which looks up both
 * children and throws NullPointerException naming the first one missing. The two views and the
 * root are kept in final fields for the binding's lifetime.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FormItemToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial tbFormToggle;

  @NonNull
  public final TextView tvFormToggleDescription;

  private FormItemToggleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial tbFormToggle, @NonNull TextView tvFormToggleDescription) {
    this.rootView = rootView;
    this.tbFormToggle = tbFormToggle;
    this.tvFormToggleDescription = tvFormToggleDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by addView only if asked, so bind receives the
    // toggle layout's own root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.form_item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbFormToggle;
      // The lookup result is cast to SwitchMaterial from Material Components. A plain switch or
      // other view under tbFormToggle throws ClassCastException here.
      SwitchMaterial tbFormToggle = ViewBindings.findChildViewById(rootView, id);
      if (tbFormToggle == null) {
        break missingId;
      }

      id = R.id.tv_FormToggleDescription;
      TextView tvFormToggleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormToggleDescription == null) {
        break missingId;
      }

      return new FormItemToggleBinding((LinearLayout) rootView, tbFormToggle,
          tvFormToggleDescription);
    }
    // The message carries the resource name of the missing ID, e.g. ending in
    // id/tv_FormToggleDescription when only the description is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
