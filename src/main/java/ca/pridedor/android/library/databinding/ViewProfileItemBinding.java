/*
 * Binds the profile item layout, whose ConstraintLayout root holds four required children: two
 * images, a text view and a plain view. inflate creates the tree and delegates to bind, which
 * resolves the children in a fixed order and either returns a holder with all of them or throws,
 * naming the first one absent.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivProfileItem;

  @NonNull
  public final TextView tvProfileItem;

  @NonNull
  public final View v1;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field stays non-null
   * for the binding's life.
   */
  private ViewProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivProfileItem, @NonNull TextView tvProfileItem, @NonNull View v1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivProfileItem = ivProfileItem;
    this.tvProfileItem = tvProfileItem;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, because attaching here would
    // make inflate return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_profile_item;
      ImageView ivProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileItem == null) {
        break missingId;
      }

      id = R.id.tv_profile_item;
      TextView tvProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileItem == null) {
        break missingId;
      }

      id = R.id.v_1;
      // v1 is typed as plain View, so this lookup accepts any view class carrying the ID.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewProfileItemBinding((ConstraintLayout) rootView, iv1, ivProfileItem,
          tvProfileItem, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
