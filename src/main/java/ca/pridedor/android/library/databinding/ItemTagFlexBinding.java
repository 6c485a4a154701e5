/*
 * Gives typed access to the item_tag_flex layout, whose LinearLayout root is also exposed as tag
 * and which holds one required text view, tagTitle. inflate builds the tree and passes its root to
 * bind, which either returns the binding or throws naming the missing id.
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

public final class ItemTagFlexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final TextView tagTitle;

  private ItemTagFlexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tag,
      @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.tag = tag;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagFlexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tag is the root itself, so tag and getRoot() return the same object; the cast runs before
      // any lookup, so a root of another type throws ClassCastException before the id check.
      LinearLayout tag = (LinearLayout) rootView;

      // tag_title is the only child that must be present.
      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      return new ItemTagFlexBinding((LinearLayout) rootView, tag, tagTitle);
    }
    // When tag_title is absent, id still holds it, and its package:type/name form is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
