/*
 * Gives callers typed references to the named views of the news viewer layout, so they do not have
 * to look each one up by id. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up each id once and throws at the first one it
 * cannot find, so a binding it returns has every field set. The root view has to be a
 * CoordinatorLayout, because bind casts it to that type.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import ca.pridedor.android.library.customViews.ArticleDetailsView;
import ca.pridedor.android.library.customViews.DisclaimerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The news viewer: a cover image in an app bar above the scrolling text, details and disclaimer.
 */
public final class FragmentNewsViewerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout newsCoverImageTop;

  @NonNull
  public final AppBarLayout ablNewsCoverImage;

  @NonNull
  public final ImageView backgroundVp;

  @NonNull
  public final NestedScrollView bottomContainer;

  @NonNull
  public final DisclaimerView llDisclaimer;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView news;

  @NonNull
  public final ArticleDetailsView newsDetails;

  /**
   * Private, so bind is the only way to build one; it only stores views that bind has already
   * checked are non-null.
   */
  private FragmentNewsViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout newsCoverImageTop, @NonNull AppBarLayout ablNewsCoverImage, @NonNull ImageView backgroundVp, @NonNull NestedScrollView bottomContainer, @NonNull DisclaimerView llDisclaimer, @NonNull LinearLayout ll1, @NonNull TextView news, @NonNull ArticleDetailsView newsDetails) {
    this.rootView = rootView;
    this.newsCoverImageTop = newsCoverImageTop;
    this.ablNewsCoverImage = ablNewsCoverImage;
    this.backgroundVp = backgroundVp;
    this.bottomContainer = bottomContainer;
    this.llDisclaimer = llDisclaimer;
    this.ll1 = ll1;
    this.news = news;
    this.newsDetails = newsDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params,
    // and the addView below does the attaching. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_news_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsViewerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. id is set
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.newsCoverImageTop;
      // The lookups run in this order, so if several views are missing, the exception names the
      // first of them, newsCoverImageTop.
      FrameLayout newsCoverImageTop = ViewBindings.findChildViewById(rootView, id);
      if (newsCoverImageTop == null) {
        break missingId;
      }

      id = R.id.ablNewsCoverImage;
      AppBarLayout ablNewsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ablNewsCoverImage == null) {
        break missingId;
      }

      id = R.id.backgroundVp;
      ImageView backgroundVp = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVp == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      NestedScrollView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.llDisclaimer;
      DisclaimerView llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.news;
      TextView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.newsDetails;
      ArticleDetailsView newsDetails = ViewBindings.findChildViewById(rootView, id);
      if (newsDetails == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // view handed to bind is not a CoordinatorLayout.
      return new FragmentNewsViewerBinding((CoordinatorLayout) rootView, newsCoverImageTop, ablNewsCoverImage, backgroundVp, bottomContainer, llDisclaimer, ll1, news, newsDetails);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing news view is
    // reported with a name ending in :id/news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
