/*
 * Gives typed access to the item_tag_selectable layout: a LinearLayout root, also exposed as tag,
 * with a deselect image and a title text. inflate builds the view tree and hands it to bind, which
 * looks up the two children in order and returns a binding only when both exist, otherwise
 * throwing with the first missing id's name.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class ItemTagSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final ImageView tagDeselect;

  @NonNull
  public final TextView tagTitle;

  private ItemTagSelectableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tag,
      @NonNull ImageView tagDeselect, @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.tag = tag;
    this.tagDeselect = tagDeselect;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSelectableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tag is the root cast to LinearLayout, so it is the same object getRoot returns, and a root
      // of another type throws ClassCastException before either lookup.
      LinearLayout tag = (LinearLayout) rootView;

      // tag_deselect is checked before tag_title, so if both are absent the error names
      // tag_deselect.
      id = R.id.tag_deselect;
      ImageView tagDeselect = ViewBindings.findChildViewById(rootView, id);
      if (tagDeselect == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ItemTagSelectableBinding((LinearLayout) rootView, tag, tagDeselect, tagTitle);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
