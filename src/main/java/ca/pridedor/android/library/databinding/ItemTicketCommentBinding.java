/*
 * Gives typed access to the item_ticket_comment layout: a ConstraintLayout root, also exposed as
 * commentRoot, with nine required children made up of plain views, a FrameLayout, a LinearLayout
 * and four text views. The inflate overloads inflate the layout, optionally attach it, and pass
 * the root to bind. bind looks up the children one by one in a fixed order and builds the binding
 * only if every one is found; the first missing id ends the search and is reported by name.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class ItemTicketCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentRoot;

  /**
   * indent, vDot and vSeparator are typed as plain View, so callers get only View methods on them
   * without casting.
   */
  @NonNull
  public final View indent;

  @NonNull
  public final FrameLayout llBars;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vSeparator;

  private ItemTicketCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentRoot, @NonNull View indent, @NonNull FrameLayout llBars,
      @NonNull LinearLayout llSeparator, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvReply, @NonNull TextView tvUser, @NonNull View vDot,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.commentRoot = commentRoot;
    this.indent = indent;
    this.llBars = llBars;
    this.llSeparator = llSeparator;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.tvUser = tvUser;
    this.vDot = vDot;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned root
    // is always the inflated view and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_ticket_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // commentRoot is the root itself, cast before any lookup; a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout commentRoot = (ConstraintLayout) rootView;

      // Lookups run in this order: indent, ll_bars, ll_separator, tv_comment, tv_date, tv_reply,
      // tv_user, v_dot, v_separator.
      id = R.id.indent;
      View indent = ViewBindings.findChildViewById(rootView, id);
      if (indent == null) {
        break missingId;
      }

      id = R.id.ll_bars;
      FrameLayout llBars = ViewBindings.findChildViewById(rootView, id);
      if (llBars == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new binding is
      // set.
      return new ItemTicketCommentBinding((ConstraintLayout) rootView, commentRoot, indent, llBars,
          llSeparator, tvComment, tvDate, tvReply, tvUser, vDot, vSeparator);
    }
    // Example: with tv_reply and v_dot both missing, id holds tv_reply when the break runs, so the
    // message names tv_reply and v_dot goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
