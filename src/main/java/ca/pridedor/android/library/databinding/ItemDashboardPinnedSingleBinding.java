/*
 * Wraps one inflated item_dashboard_pinned_single layout: a FrameLayout root around a CardView,
 * with fourteen child views bound as final fields. Among them are the cover image, the heart
 * ImageButton, the event and job date rows, and a tag RecyclerView. inflate delegates to bind,
 * which alone calls the private constructor. bind searches the root's descendants for each id in a
 * fixed order and throws naming the first id not found, so a returned binding always has every
 * field set.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for item_dashboard_pinned_single, with the views its users read.
 */
public final class ItemDashboardPinnedSingleBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot, distinct from cardViewPinned inside it; bind's cast
   * requires the root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id below the root like every other field, not taken from the root, so the layout must
   * nest the card inside the frame.
   */
  @NonNull
  public final CardView cardViewPinned;

  @NonNull
  public final ImageView itemFeedCoverImagePinned;

  @NonNull
  public final TextView itemFeedTypePinned;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ImageButton itemFeedHeartPinned;

  @NonNull
  public final TextView itemFeedTitlePinned;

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
  public final LinearLayout itemTagsPinned;

  /**
   * No adapter or layout manager is set by this class; the binding only hands out the view.
   */
  @NonNull
  public final RecyclerView recyclerViewTagsPinned;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private ItemDashboardPinnedSingleBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewPinned,
      @NonNull ImageView itemFeedCoverImagePinned,
      @NonNull TextView itemFeedTypePinned,
      @NonNull TextView tvGroup,
      @NonNull ImageButton itemFeedHeartPinned,
      @NonNull TextView itemFeedTitlePinned,
      @NonNull TextView body,
      @NonNull LinearLayout llEventDates,
      @NonNull TextView tvEventDate,
      @NonNull TextView tvEventDatesMore,
      @NonNull LinearLayout llJobDate,
      @NonNull TextView tvJobDate,
      @NonNull LinearLayout itemTagsPinned,
      @NonNull RecyclerView recyclerViewTagsPinned) {
    this.rootView = rootView;
    this.cardViewPinned = cardViewPinned;
    this.itemFeedCoverImagePinned = itemFeedCoverImagePinned;
    this.itemFeedTypePinned = itemFeedTypePinned;
    this.tvGroup = tvGroup;
    this.itemFeedHeartPinned = itemFeedHeartPinned;
    this.itemFeedTitlePinned = itemFeedTitlePinned;
    this.body = body;
    this.llEventDates = llEventDates;
    this.tvEventDate = tvEventDate;
    this.tvEventDatesMore = tvEventDatesMore;
    this.llJobDate = llJobDate;
    this.tvJobDate = tvJobDate;
    this.itemTagsPinned = itemTagsPinned;
    this.recyclerViewTagsPinned = recyclerViewTagsPinned;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPinnedSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own XML layout params and the view is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPinnedSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot false keeps the returned view the
    // inflated FrameLayout that bind expects.
    View root = inflater.inflate(R.layout.item_dashboard_pinned_single, parent, false);
    // Requires a non-null parent; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPinnedSingleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so id names the
    // first missing view and the ids after it are not searched.
    missingId: {
      id = R.id.cardViewPinned;
      CardView cardViewPinned = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPinned == null) {
        break missingId;
      }

      id = R.id.itemFeedCoverImagePinned;
      ImageView itemFeedCoverImagePinned = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedCoverImagePinned == null) {
        break missingId;
      }

      id = R.id.itemFeedTypePinned;
      TextView itemFeedTypePinned = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedTypePinned == null) {
        break missingId;
      }

      // R.id.tvGroup and R.id.body are shared with item_dashboard_featured2. Because the search
      // starts at this root, views with those ids in other inflated layouts are not picked up.
      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.itemFeedHeartPinned;
      // The lookup's type comes from this declaration. A view with this id but another class
      // throws ClassCastException here instead of reaching the missing-id path.
      ImageButton itemFeedHeartPinned = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedHeartPinned == null) {
        break missingId;
      }

      id = R.id.itemFeedTitlePinned;
      TextView itemFeedTitlePinned = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedTitlePinned == null) {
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

      id = R.id.itemTagsPinned;
      LinearLayout itemTagsPinned = ViewBindings.findChildViewById(rootView, id);
      if (itemTagsPinned == null) {
        break missingId;
      }

      id = R.id.recyclerViewTagsPinned;
      RecyclerView recyclerViewTagsPinned = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTagsPinned == null) {
        break missingId;
      }

      return new ItemDashboardPinnedSingleBinding((FrameLayout) rootView, cardViewPinned, itemFeedCoverImagePinned, itemFeedTypePinned, tvGroup, itemFeedHeartPinned, itemFeedTitlePinned, body, llEventDates, tvEventDate, tvEventDatesMore, llJobDate, tvJobDate, itemTagsPinned, recyclerViewTagsPinned);
    }
    // Worked case: if llJobDate is absent, id is R.id.llJobDate here, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
