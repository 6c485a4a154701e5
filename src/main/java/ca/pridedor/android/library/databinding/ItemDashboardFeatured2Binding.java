/*
 * Wraps one inflated item_dashboard_featured2 card and exposes fourteen of its child views as
 * final fields, from the cover image and heart ImageButton to the event, job and tag containers.
 * The inflate overloads build the tree and delegate to bind, the only caller of the private
 * constructor. bind resolves the children one id at a time in a fixed order. It either returns a
 * binding with every field set or throws, naming the first id it could not find. Nothing is cached
 * between calls, so each bind repeats all fourteen lookups.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for item_dashboard_featured2, with the views its users read.
 */
public final class ItemDashboardFeatured2Binding implements ViewBinding {
  /**
   * The card itself, returned by getRoot. bind casts the root it is given to CardView, so a tree
   * whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemFeedCoverImageFeatured;

  @NonNull
  public final TextView itemFeedTypeFeatured;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView itemFeedDateFeatured;

  @NonNull
  public final ImageButton itemFeedHeartFeatured;

  @NonNull
  public final TextView itemFeedTitleFeatured;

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
  public final FrameLayout itemTagsLayoutFeatured;

  @NonNull
  public final HorizontalScrollView itemTagsFeatured;

  /**
   * Reached only from bind, which passes a found view for every parameter, so none of the fields
   * is ever null.
   */
  private ItemDashboardFeatured2Binding(@NonNull CardView rootView,
      @NonNull ImageView itemFeedCoverImageFeatured,
      @NonNull TextView itemFeedTypeFeatured,
      @NonNull TextView tvGroup,
      @NonNull TextView itemFeedDateFeatured,
      @NonNull ImageButton itemFeedHeartFeatured,
      @NonNull TextView itemFeedTitleFeatured,
      @NonNull TextView body,
      @NonNull LinearLayout llEventDates,
      @NonNull TextView tvEventDate,
      @NonNull TextView tvEventDatesMore,
      @NonNull LinearLayout llJobDate,
      @NonNull TextView tvJobDate,
      @NonNull FrameLayout itemTagsLayoutFeatured,
      @NonNull HorizontalScrollView itemTagsFeatured) {
    this.rootView = rootView;
    this.itemFeedCoverImageFeatured = itemFeedCoverImageFeatured;
    this.itemFeedTypeFeatured = itemFeedTypeFeatured;
    this.tvGroup = tvGroup;
    this.itemFeedDateFeatured = itemFeedDateFeatured;
    this.itemFeedHeartFeatured = itemFeedHeartFeatured;
    this.itemFeedTitleFeatured = itemFeedTitleFeatured;
    this.body = body;
    this.llEventDates = llEventDates;
    this.tvEventDate = tvEventDate;
    this.tvEventDatesMore = tvEventDatesMore;
    this.llJobDate = llJobDate;
    this.tvJobDate = tvJobDate;
    this.itemTagsLayoutFeatured = itemTagsLayoutFeatured;
    this.itemTagsFeatured = itemTagsFeatured;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFeatured2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is attached nowhere; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFeatured2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. With true, the inflater would return the
    // parent instead of the card, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_dashboard_featured2, parent, false);
    // A null parent is allowed only while attachToParent is false; otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFeatured2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If tvGroup is absent, say, the block is left with id equal
      // to R.id.tvGroup, and the eleven views after it are never searched.
      id = R.id.itemFeedCoverImageFeatured;
      ImageView itemFeedCoverImageFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedCoverImageFeatured == null) {
        break missingId;
      }

      id = R.id.itemFeedTypeFeatured;
      TextView itemFeedTypeFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedTypeFeatured == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.itemFeedDateFeatured;
      TextView itemFeedDateFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedDateFeatured == null) {
        break missingId;
      }

      id = R.id.itemFeedHeartFeatured;
      // The lookup's return type is taken from this declaration. A view with this id that is not
      // an ImageButton therefore fails here with ClassCastException instead of being reported as
      // missing.
      ImageButton itemFeedHeartFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedHeartFeatured == null) {
        break missingId;
      }

      id = R.id.itemFeedTitleFeatured;
      TextView itemFeedTitleFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedTitleFeatured == null) {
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

      id = R.id.itemTagsLayoutFeatured;
      FrameLayout itemTagsLayoutFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemTagsLayoutFeatured == null) {
        break missingId;
      }

      id = R.id.itemTagsFeatured;
      HorizontalScrollView itemTagsFeatured = ViewBindings.findChildViewById(rootView, id);
      if (itemTagsFeatured == null) {
        break missingId;
      }

      return new ItemDashboardFeatured2Binding((CardView) rootView, itemFeedCoverImageFeatured, itemFeedTypeFeatured, tvGroup, itemFeedDateFeatured, itemFeedHeartFeatured, itemFeedTitleFeatured, body, llEventDates, tvEventDate, tvEventDatesMore, llJobDate, tvJobDate, itemTagsLayoutFeatured, itemTagsFeatured);
    }
    // getResourceName turns the int id left by the break into its package:type/entry name for the
    // message. It throws Resources.NotFoundException itself if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
