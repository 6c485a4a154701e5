/*
 * Gives typed access to the sixteen named views of a card item layout whose root is a CardView.
 * The inflate overloads inflate the layout and pass its root to bind, which can also be called on
 * an existing root. bind looks up the ids in a fixed order and throws at the first one missing, so
 * a returned binding has all sixteen fields non-null. Callers reach every view through the public
 * final fields and the root through getRoot.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for item_dashboard2, with the views its users read.
 */
public final class ItemDashboard2Binding implements ViewBinding {
  /**
   * The root card, returned by getRoot. It is a different CardView from the one in the image
   * field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Typed as a CardView, not as an image view; the ImageView in this layout is ivImage.
   */
  @NonNull
  public final CardView image;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView itemFeedType;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView itemFeedDate;

  @NonNull
  public final ImageButton itemFeedHeart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout llEventDates;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventDatesMore;

  @NonNull
  public final LinearLayout llJobDate;

  @NonNull
  public final TextView tvJobDate;

  @NonNull
  public final HorizontalScrollView itemTags;

  @NonNull
  public final FrameLayout tagsLayout;

  /**
   * Private, so instances come only from bind, after all sixteen views have been found.
   */
  private ItemDashboard2Binding(@NonNull CardView rootView,
      @NonNull RelativeLayout rl1,
      @NonNull CardView image,
      @NonNull ImageView ivImage,
      @NonNull TextView itemFeedType,
      @NonNull TextView tvGroup,
      @NonNull TextView itemFeedDate,
      @NonNull ImageButton itemFeedHeart,
      @NonNull TextView title,
      @NonNull TextView body,
      @NonNull LinearLayout llEventDates,
      @NonNull TextView tvEventDate,
      @NonNull TextView tvEventDatesMore,
      @NonNull LinearLayout llJobDate,
      @NonNull TextView tvJobDate,
      @NonNull HorizontalScrollView itemTags,
      @NonNull FrameLayout tagsLayout) {
    this.rootView = rootView;
    this.rl1 = rl1;
    this.image = image;
    this.ivImage = ivImage;
    this.itemFeedType = itemFeedType;
    this.tvGroup = tvGroup;
    this.itemFeedDate = itemFeedDate;
    this.itemFeedHeart = itemFeedHeart;
    this.title = title;
    this.body = body;
    this.llEventDates = llEventDates;
    this.tvEventDate = tvEventDate;
    this.tvEventDatesMore = tvEventDatesMore;
    this.llJobDate = llJobDate;
    this.tvJobDate = tvJobDate;
    this.itemTags = itemTags;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the card layout params from that parent
    // without adding it, so the caller decides when it is attached. Passing true adds it here and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboard2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path. id is assigned before
    // every lookup, so it names the view that was not found.
    missingId: {
      id = R.id.rl1;
      // The lookups run in this order. If, for example, both tvEventDate and tagsLayout are
      // missing, only tvEventDate is reported, because it comes first.
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.image;
      CardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.itemFeedType;
      TextView itemFeedType = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedType == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.itemFeedDate;
      TextView itemFeedDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedDate == null) {
        break missingId;
      }

      id = R.id.itemFeedHeart;
      ImageButton itemFeedHeart = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedHeart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.llEventDates;
      LinearLayout llEventDates = ViewBindings.findChildViewById(rootView, id);
      if (llEventDates == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventDatesMore;
      TextView tvEventDatesMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDatesMore == null) {
        break missingId;
      }

      id = R.id.llJobDate;
      LinearLayout llJobDate = ViewBindings.findChildViewById(rootView, id);
      if (llJobDate == null) {
        break missingId;
      }

      id = R.id.tvJobDate;
      TextView tvJobDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDate == null) {
        break missingId;
      }

      id = R.id.itemTags;
      HorizontalScrollView itemTags = ViewBindings.findChildViewById(rootView, id);
      if (itemTags == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FrameLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemDashboard2Binding((CardView) rootView, rl1, image, ivImage, itemFeedType, tvGroup, itemFeedDate, itemFeedHeart, title, body, llEventDates, tvEventDate, tvEventDatesMore, llJobDate, tvJobDate, itemTags, tagsLayout);
    }
    // The id becomes a package:type/entry name, so a missing heart button is reported with a name
    // ending in :id/itemFeedHeart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
