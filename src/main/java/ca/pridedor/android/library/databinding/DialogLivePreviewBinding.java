/*
 * Keeps typed references to nine children of the live preview layout: a plain View, two CardViews,
 * three TextViews, two LinearLayouts and an ImageView. inflate builds the tree under a FrameLayout
 * root, and bind locates each child by id, throwing with the resource name of the first one not
 * found. Instances are created only by bind, so every field is non-null once returned.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for dialog_live_preview, with the views its users read.
 */
public final class DialogLivePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget class in the layout with this id passes the lookup.
   */
  @NonNull
  public final View previewBackground;

  /**
   * If the view with this id is not a CardView, the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final CardView previewCard;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final TextView previewBody;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final LinearLayout menuOpen;

  @NonNull
  public final LinearLayout menuFavorite;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final TextView textFavorite;

  /**
   * Parameter order must match the call at the end of bind. menuOpen and menuFavorite share a
   * type, so swapping them would still compile.
   */
  private DialogLivePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull View previewBackground,
      @NonNull CardView previewCard,
      @NonNull TextView previewTitle,
      @NonNull TextView previewBody,
      @NonNull CardView menuCard,
      @NonNull LinearLayout menuOpen,
      @NonNull LinearLayout menuFavorite,
      @NonNull ImageView iconFavorite,
      @NonNull TextView textFavorite) {
    this.rootView = rootView;
    this.previewBackground = previewBackground;
    this.previewCard = previewCard;
    this.previewTitle = previewTitle;
    this.previewBody = previewBody;
    this.menuCard = menuCard;
    this.menuOpen = menuOpen;
    this.menuFavorite = menuFavorite;
    this.iconFavorite = iconFavorite;
    this.textFavorite = textFavorite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false, so the returned view is the layout's own FrameLayout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks to the throw below with id still set to
    // that view's id. If only iconFavorite is missing, previewBackground through menuFavorite are
    // found and the error names iconFavorite.
    missingId: {
      id = R.id.previewBackground;
      View previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      id = R.id.previewCard;
      CardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.previewBody;
      TextView previewBody = ViewBindings.findChildViewById(rootView, id);
      if (previewBody == null) {
        break missingId;
      }

      id = R.id.menuCard;
      CardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.menuOpen;
      LinearLayout menuOpen = ViewBindings.findChildViewById(rootView, id);
      if (menuOpen == null) {
        break missingId;
      }

      id = R.id.menuFavorite;
      LinearLayout menuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.iconFavorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.textFavorite;
      TextView textFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textFavorite == null) {
        break missingId;
      }

      // All nine children were found, but the cast still throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogLivePreviewBinding((FrameLayout) rootView, previewBackground, previewCard, previewTitle, previewBody, menuCard, menuOpen, menuFavorite, iconFavorite, textFavorite);
    }
    // This path runs only after a break, so id is always one of the nine ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
