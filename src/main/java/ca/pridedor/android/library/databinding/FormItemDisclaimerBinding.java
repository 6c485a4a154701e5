/*
 * Wraps the form_item_disclaimer layout, whose LinearLayout root has no bound children, so the
 * binding holds only that root; inflate builds it and bind null-checks and casts it.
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

public final class FormItemDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FormItemDisclaimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below attaches only when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.form_item_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root of another type throws ClassCastException; a null root was already rejected with
    // message 'rootView'.
    return new FormItemDisclaimerBinding((LinearLayout) rootView);
  }
}
