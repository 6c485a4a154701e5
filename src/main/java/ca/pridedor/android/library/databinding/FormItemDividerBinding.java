/*
 * Wraps the form_item_divider layout as a binding around its LinearLayout root alone, with no
 * child lookups; both inflate overloads finish in bind.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.pridedor.android.library.R;

public final class FormItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FormItemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemDividerBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and be stored, since casting null
    // succeeds, so getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    return new FormItemDividerBinding((LinearLayout) rootView);
  }
}
