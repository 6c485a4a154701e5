/*
 * Gives typed access to the item_ticket_detail layout: a LinearLayout root with a
 * HorizontalTagView and date, description and status texts. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up the four children in order and returns the
 * binding, or throws with the first missing id's name.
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
import ca.pridedor.android.library.customViews.HorizontalTagView;

public final class ItemTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalTagView htvDetailType;

  @NonNull
  public final TextView tvDetailDate;

  @NonNull
  public final TextView tvDetailDescription;

  @NonNull
  public final TextView tvDetailStatus;

  /**
   * Each field is final and assigned only here, so a binding's views never change after bind
   * returns it.
   */
  private ItemTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalTagView htvDetailType, @NonNull TextView tvDetailDate,
      @NonNull TextView tvDetailDescription, @NonNull TextView tvDetailStatus) {
    this.rootView = rootView;
    this.htvDetailType = htvDetailType;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailDescription = tvDetailDescription;
    this.tvDetailStatus = tvDetailStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each missing child breaks to the throw after this block, with id still set to the id that
    // failed.
    missingId: {
      // htv_detail_type is checked first, so it is the one reported if it and any later view are
      // missing.
      id = R.id.htv_detail_type;
      HorizontalTagView htvDetailType = ViewBindings.findChildViewById(rootView, id);
      if (htvDetailType == null) {
        break missingId;
      }

      id = R.id.tv_detail_date;
      TextView tvDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_detail_description;
      TextView tvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_detail_status;
      TextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-LinearLayout root throws ClassCastException here
      // after all four lookups pass.
      return new ItemTicketDetailBinding((LinearLayout) rootView, htvDetailType, tvDetailDate,
          tvDetailDescription, tvDetailStatus);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
