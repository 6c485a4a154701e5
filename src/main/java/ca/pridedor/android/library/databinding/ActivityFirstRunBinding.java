/*
 * Holds typed references to the views of activity_first_run so callers avoid repeated findViewById
 * calls. inflate builds the layout without attaching it, optionally adds it to the given parent,
 * and then hands the root to bind. bind looks up each required child by ID and throws on the first
 * one it cannot find. Because the root is itself clRoot, getRoot and clRoot return the same
 * ConstraintLayout.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.NonSwipeAbleViewPager;
import ca.pridedor.android.library.customViews.PageIndicatorView;

/**
 * Binding for the first-run screen: a ConstraintLayout root (clRoot) with the two pagers, the page
 * indicator, the Next button and the intro animation's views.
 */
public final class ActivityFirstRunBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this field and for clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View background2;

  @NonNull
  public final NonSwipeAbleViewPager bottomViewpager;

  @NonNull
  public final Button buttonNext;

  /**
   * Not looked up by ID; it is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final NonSwipeAbleViewPager topViewpager;

  @NonNull
  public final View waveView;

  /**
   * Private, so instances come only from bind, and each field has passed its null check before
   * assignment.
   */
  private ActivityFirstRunBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View background2, @NonNull NonSwipeAbleViewPager bottomViewpager,
      @NonNull Button buttonNext, @NonNull ConstraintLayout clRoot, @NonNull ImageView logo,
      @NonNull PageIndicatorView pageIndicator, @NonNull NonSwipeAbleViewPager topViewpager,
      @NonNull View waveView) {
    this.rootView = rootView;
    this.background = background;
    this.background2 = background2;
    this.bottomViewpager = bottomViewpager;
    this.buttonNext = buttonNext;
    this.clRoot = clRoot;
    this.logo = logo;
    this.pageIndicator = pageIndicator;
    this.topViewpager = topViewpager;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. Passing parent still lets the
    // inflater create layout params of the parent's type. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_first_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFirstRunBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root rather than the root itself, and returns null when
    // the ID is absent.
    View background = ViewBindings.findChildViewById(rootView, R.id.background);
    if (background == null) {
      // getResourceName turns the int ID into its package:id/entry form, so the message names the
      // missing view rather than a number.
      String missingId = rootView.getResources().getResourceName(R.id.background);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View background2 = ViewBindings.findChildViewById(rootView, R.id.background2);
    if (background2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.background2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    NonSwipeAbleViewPager bottomViewpager = ViewBindings.findChildViewById(rootView, R.id.bottom_viewpager);
    if (bottomViewpager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bottom_viewpager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button buttonNext = ViewBindings.findChildViewById(rootView, R.id.button_next);
    if (buttonNext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_next);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is clRoot.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
    if (logo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, R.id.page_indicator);
    if (pageIndicator == null) {
      String missingId = rootView.getResources().getResourceName(R.id.page_indicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    NonSwipeAbleViewPager topViewpager = ViewBindings.findChildViewById(rootView, R.id.top_viewpager);
    if (topViewpager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.top_viewpager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View waveView = ViewBindings.findChildViewById(rootView, R.id.wave_view);
    if (waveView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wave_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checks run in a fixed order, so when several views are missing only the first in this
    // sequence is reported.
    return new ActivityFirstRunBinding((ConstraintLayout) rootView, background, background2,
        bottomViewpager, buttonNext, clRoot, logo, pageIndicator, topViewpager, waveView);
  }
}
