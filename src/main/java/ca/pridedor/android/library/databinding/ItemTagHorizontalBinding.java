/*
 * Wraps the item_tag_horizontal layout, whose root is a lone TextView exposed both as the root and
 * as tagTitle, so bind needs no child lookup.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.pridedor.android.library.R;

public final class ItemTagHorizontalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTitle;

  private ItemTagHorizontalBinding(@NonNull TextView rootView, @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagHorizontalBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this check throws with
    // the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagTitle and rootView are the same TextView; text set through either shows in the one view,
    // and a non-TextView root throws ClassCastException.
    TextView tagTitle = (TextView) rootView;

    return new ItemTagHorizontalBinding((TextView) rootView, tagTitle);
  }
}
