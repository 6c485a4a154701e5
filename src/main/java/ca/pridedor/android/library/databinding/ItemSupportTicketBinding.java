/*
 * Gives typed access to the item_support_ticket layout: a LinearLayout root with a chevron, a
 * card, date, description and status texts, a HorizontalTagView and a nested LinearLayout. The
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * bind checks seven ids in a fixed order, and the binding exists only if all seven resolve;
 * otherwise it throws with the name of the first one missing.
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
import ca.pridedor.android.library.customViews.HorizontalTagView;

public final class ItemSupportTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CardView itemSupportTicket;

  @NonNull
  public final TextView itemSupportTicketDate;

  @NonNull
  public final TextView itemSupportTicketDescription;

  @NonNull
  public final TextView itemSupportTicketStatus;

  @NonNull
  public final HorizontalTagView itemSupportTicketType;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Fields are assigned once here; callers reach the views only through these final fields or
   * getRoot.
   */
  private ItemSupportTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull CardView itemSupportTicket, @NonNull TextView itemSupportTicketDate,
      @NonNull TextView itemSupportTicketDescription, @NonNull TextView itemSupportTicketStatus,
      @NonNull HorizontalTagView itemSupportTicketType, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.itemSupportTicket = itemSupportTicket;
    this.itemSupportTicketDate = itemSupportTicketDate;
    this.itemSupportTicketDescription = itemSupportTicketDescription;
    this.itemSupportTicketStatus = itemSupportTicketStatus;
    this.itemSupportTicketType = itemSupportTicketType;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no container-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the root as the returned
    // view even when it is attached, and makes a null parent with attachToParent true fail at
    // addView.
    View root = inflater.inflate(R.layout.item_support_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup jumps past the return to the error path below, carrying the id that failed
    // in id.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.item_support_ticket;
      CardView itemSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTicket == null) {
        break missingId;
      }

      id = R.id.item_support_ticket_date;
      TextView itemSupportTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTicketDate == null) {
        break missingId;
      }

      id = R.id.item_support_ticket_description;
      TextView itemSupportTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTicketDescription == null) {
        break missingId;
      }

      id = R.id.item_support_ticket_status;
      TextView itemSupportTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTicketStatus == null) {
        break missingId;
      }

      id = R.id.item_support_ticket_type;
      HorizontalTagView itemSupportTicketType = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTicketType == null) {
        break missingId;
      }

      // The nested ll1 layout is required just like the content views; a layout without that id
      // cannot be bound.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root type; any other root throws
      // ClassCastException after all lookups succeed.
      return new ItemSupportTicketBinding((LinearLayout) rootView, chevron, itemSupportTicket,
          itemSupportTicketDate, itemSupportTicketDescription, itemSupportTicketStatus,
          itemSupportTicketType, ll1);
    }
    // Example: if item_support_ticket_status and ll1 are both absent, the loop stops at status, so
    // the message names only item_support_ticket_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
