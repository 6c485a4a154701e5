/*
 * Wraps one inflated item_faq_group row: a LinearLayout root with an ImageView and a TextView,
 * exposed as faqArrow and faqGroupText. inflate delegates to bind, which resolves faq_arrow first
 * and faq_group_text second and builds the binding only when both exist.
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

/**
 * Holds item_faq_group: a question and its expand arrow.
 */
public final class ItemFaqGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faqArrow;

  @NonNull
  public final TextView faqGroupText;

  private ItemFaqGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faqArrow,
      @NonNull TextView faqGroupText) {
    this.rootView = rootView;
    this.faqArrow = faqArrow;
    this.faqGroupText = faqGroupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps root as this row's
    // LinearLayout. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_faq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message: with both views missing, the exception names faq_arrow,
      // because the search stops at the first miss.
      id = R.id.faq_arrow;
      ImageView faqArrow = ViewBindings.findChildViewById(rootView, id);
      if (faqArrow == null) {
        break missingId;
      }

      id = R.id.faq_group_text;
      TextView faqGroupText = ViewBindings.findChildViewById(rootView, id);
      if (faqGroupText == null) {
        break missingId;
      }

      return new ItemFaqGroupBinding((LinearLayout) rootView, faqArrow, faqGroupText);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
