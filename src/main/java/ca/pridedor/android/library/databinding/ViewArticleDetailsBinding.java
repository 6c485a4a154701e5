/*
 * Binds the expandable article-details layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which looks up ten required children one after another and builds the
 * holder only when all are found. Every field is final, so a binding stays tied to the one view
 * tree it was built from.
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

public final class ViewArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView access;

  @NonNull
  public final LinearLayout accessLay;

  @NonNull
  public final LinearLayout collapsable;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final View expandedPadding;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView posted;

  @NonNull
  public final LinearLayout postedLay;

  @NonNull
  public final TextView tags;

  @NonNull
  public final LinearLayout tagsLay;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ViewArticleDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView access,
      @NonNull LinearLayout accessLay, @NonNull LinearLayout collapsable,
      @NonNull LinearLayout details, @NonNull View expandedPadding, @NonNull ImageView iconArrow,
      @NonNull TextView posted, @NonNull LinearLayout postedLay, @NonNull TextView tags,
      @NonNull LinearLayout tagsLay) {
    this.rootView = rootView;
    this.access = access;
    this.accessLay = accessLay;
    this.collapsable = collapsable;
    this.details = details;
    this.expandedPadding = expandedPadding;
    this.iconArrow = iconArrow;
    this.posted = posted;
    this.postedLay = postedLay;
    this.tags = tags;
    this.tagsLay = tagsLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters of the parent's type
    // without attaching yet.
    View root = inflater.inflate(R.layout.view_article_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that after a break the exception can name exactly the view
    // that was not found.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss; for example, if both access and tags
      // are absent, the message names access only.
      id = R.id.access;
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.access_lay;
      LinearLayout accessLay = ViewBindings.findChildViewById(rootView, id);
      if (accessLay == null) {
        break missingId;
      }

      id = R.id.collapsable;
      LinearLayout collapsable = ViewBindings.findChildViewById(rootView, id);
      if (collapsable == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.expanded_padding;
      // Declared as plain View, so any view class with this ID is accepted, unlike the typed
      // lookups, which throw ClassCastException on a different class.
      View expandedPadding = ViewBindings.findChildViewById(rootView, id);
      if (expandedPadding == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.posted_lay;
      LinearLayout postedLay = ViewBindings.findChildViewById(rootView, id);
      if (postedLay == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_lay;
      LinearLayout tagsLay = ViewBindings.findChildViewById(rootView, id);
      if (tagsLay == null) {
        break missingId;
      }

      return new ViewArticleDetailsBinding((LinearLayout) rootView, access, accessLay, collapsable,
          details, expandedPadding, iconArrow, posted, postedLay, tags, tagsLay);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
