/*
 * Binds the event viewer layout, which has a CoordinatorLayout root, to twelve child views, among
 * them the two custom views DisclaimerView and ArticleDetailsView. The inflate overloads create
 * the tree and hand it to bind. bind checks the ids in declaration order and either returns the
 * binding or throws a NullPointerException naming the first id it could not find. Each field is
 * public, final and set once, so callers read views directly without further lookups.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The event viewer: cover image, body, a section of date rows and the location, add to calendar, details.
 */
public final class FragmentEventsViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout eventCoverImageTop;

  @NonNull
  public final AppBarLayout ablEventsCoverImage;

  @NonNull
  public final ImageView backgroundVp;

  @NonNull
  public final NestedScrollView bottomContainer;

  @NonNull
  public final DisclaimerView llDisclaimer;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView eventBody;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast,
   * and any view class can carry this id in the layout.
   */
  @NonNull
  public final View eventBodyDivider;

  @NonNull
  public final LinearLayout eventInfoSection;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final Button btnCalendarAdd;

  @NonNull
  public final ArticleDetailsView eventsDetails;

  /**
   * Thirteen positional arguments, two LinearLayouts and two TextViews among them, so the order in
   * bind's call must match. Swapping ll1 and eventInfoSection, for example, would compile and bind
   * each field to the other view.
   */
  private FragmentEventsViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout eventCoverImageTop, @NonNull AppBarLayout ablEventsCoverImage, @NonNull ImageView backgroundVp, @NonNull NestedScrollView bottomContainer, @NonNull DisclaimerView llDisclaimer, @NonNull LinearLayout ll1, @NonNull TextView eventBody, @NonNull View eventBodyDivider, @NonNull LinearLayout eventInfoSection, @NonNull TextView eventLocation, @NonNull Button btnCalendarAdd, @NonNull ArticleDetailsView eventsDetails) {
    this.rootView = rootView;
    this.eventCoverImageTop = eventCoverImageTop;
    this.ablEventsCoverImage = ablEventsCoverImage;
    this.backgroundVp = backgroundVp;
    this.bottomContainer = bottomContainer;
    this.llDisclaimer = llDisclaimer;
    this.ll1 = ll1;
    this.eventBody = eventBody;
    this.eventBodyDivider = eventBodyDivider;
    this.eventInfoSection = eventInfoSection;
    this.eventLocation = eventLocation;
    this.btnCalendarAdd = btnCalendarAdd;
    this.eventsDetails = eventsDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes layout parameters from no container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false on inflate and the addView below attaches instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsViewerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the view not found. For
    // example, if eventBody is absent, ll1 and everything before it were found and the message
    // names eventBody. eventBodyDivider and the lookups after it never run.
    missingId: {
      id = R.id.eventCoverImageTop;
      FrameLayout eventCoverImageTop = ViewBindings.findChildViewById(rootView, id);
      if (eventCoverImageTop == null) {
        break missingId;
      }

      id = R.id.ablEventsCoverImage;
      AppBarLayout ablEventsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ablEventsCoverImage == null) {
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
      // The generic lookup casts to DisclaimerView at assignment. A view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      DisclaimerView llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.eventBody;
      TextView eventBody = ViewBindings.findChildViewById(rootView, id);
      if (eventBody == null) {
        break missingId;
      }

      id = R.id.eventBodyDivider;
      View eventBodyDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventBodyDivider == null) {
        break missingId;
      }

      id = R.id.eventInfoSection;
      LinearLayout eventInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoSection == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.btnCalendarAdd;
      // btnCalendarAdd must be a Button or subclass; a plain TextView under this id fails the
      // cast.
      Button btnCalendarAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarAdd == null) {
        break missingId;
      }

      id = R.id.eventsDetails;
      ArticleDetailsView eventsDetails = ViewBindings.findChildViewById(rootView, id);
      if (eventsDetails == null) {
        break missingId;
      }

      // Cast last, after every child is found, so a root other than a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentEventsViewerBinding((CoordinatorLayout) rootView, eventCoverImageTop, ablEventsCoverImage, backgroundVp, bottomContainer, llDisclaimer, ll1, eventBody, eventBodyDivider, eventInfoSection, eventLocation, btnCalendarAdd, eventsDetails);
    }
    // The message carries the resource name from getResourceName, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
