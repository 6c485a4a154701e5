/*
 * Gives typed access to the item_sent_form layout: a LinearLayout root holding a chevron image, a
 * date text, a title text and a card. The inflate overloads build the view tree and pass its root
 * to bind, which looks up each child by id and returns a binding with all four, or throws naming
 * the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class ItemSentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView itemFormDate;

  @NonNull
  public final TextView itemFormTitle;

  @NonNull
  public final CardView itemSentForm;

  /**
   * Every field is final and set only here, so a binding keeps pointing at the views it was built
   * from.
   */
  private ItemSentFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView itemFormDate, @NonNull TextView itemFormTitle,
      @NonNull CardView itemSentForm) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.itemFormDate = itemFormDate;
    this.itemFormTitle = itemFormTitle;
    this.itemSentForm = itemSentForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is done by the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_sent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw; reaching the return means every
    // child was found.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.itemFormDate;
      TextView itemFormDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFormDate == null) {
        break missingId;
      }

      id = R.id.itemFormTitle;
      TextView itemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTitle == null) {
        break missingId;
      }

      id = R.id.itemSentForm;
      CardView itemSentForm = ViewBindings.findChildViewById(rootView, id);
      if (itemSentForm == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemSentFormBinding((LinearLayout) rootView, chevron, itemFormDate, itemFormTitle,
          itemSentForm);
    }
    // getResourceName gives the id's package:type/name form; since lookups run in field order,
    // with both itemFormDate and itemFormTitle absent only itemFormDate is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
