/*
 * Holds typed references to nine views of the activity_article_viewer layout, under a LinearLayout
 * root. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * required view by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first missing view ends the lookup and raises a NullPointerException naming that
 * resource id, so a layout edit that drops or renames one of these ids fails here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.Toolbar;

public final class ActivityArticleViewerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root is any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDate;

  @NonNull
  public final TextView articleHeadline;

  @NonNull
  public final TextView articleTagLine;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final FrameLayout fragmentController;

  /**
   * This is the custom Toolbar from this library, so the view under the toolbar id must be that
   * class or the generic lookup's cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final View vDot;

  private ActivityArticleViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDate, @NonNull TextView articleHeadline,
      @NonNull TextView articleTagLine, @NonNull TextView articleType,
      @NonNull FrameLayout fragmentController, @NonNull Toolbar toolbar,
      @NonNull LinearLayout top, @NonNull TextView tvGroup, @NonNull View vDot) {
    this.rootView = rootView;
    this.articleDate = articleDate;
    this.articleHeadline = articleHeadline;
    this.articleTagLine = articleTagLine;
    this.articleType = articleType;
    this.fragmentController = fragmentController;
    this.toolbar = toolbar;
    this.top = top;
    this.tvGroup = tvGroup;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated; attaching happens
    // separately through addView. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the constructor call with id still holding the missing view's
    // id. For example, if article_date is found but article_headline is not, id equals
    // R.id.article_headline when the break lands below.
    missingId: {
      id = R.id.article_date;
      TextView articleDate = ViewBindings.findChildViewById(rootView, id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.article_headline;
      TextView articleHeadline = ViewBindings.findChildViewById(rootView, id);
      if (articleHeadline == null) {
        break missingId;
      }

      id = R.id.article_tagLine;
      TextView articleTagLine = ViewBindings.findChildViewById(rootView, id);
      if (articleTagLine == null) {
        break missingId;
      }

      id = R.id.articleType;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      id = R.id.fragment_controller;
      FrameLayout fragmentController = ViewBindings.findChildViewById(rootView, id);
      if (fragmentController == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new ActivityArticleViewerBinding((LinearLayout) rootView, articleDate, articleHeadline,
          articleTagLine, articleType, fragmentController, toolbar, top, tvGroup, vDot);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
