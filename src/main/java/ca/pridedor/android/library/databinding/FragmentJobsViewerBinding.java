/*
 * Binds the job viewer layout, a CoordinatorLayout root, to twenty-four child views. These are a
 * FrameLayout, an AppBarLayout, an ImageView, a NestedScrollView, the LinearLayout ll1, eleven
 * TextViews, six section LinearLayouts, a Button and an ArticleDetailsView. The inflate overloads
 * build the tree and hand it to bind, which checks each id in declaration order and throws a
 * NullPointerException naming the first one absent. Every view is required, section containers
 * included, so a layout lacking any one section cannot be bound; each section must stay in the
 * layout.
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
 * The job viewer: cover image, body, salary, place, employer, the optional sections, add to calendar, details.
 */
public final class FragmentJobsViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout jobCoverImageTop;

  @NonNull
  public final AppBarLayout ablJobsCoverImage;

  @NonNull
  public final ImageView backgroundVp;

  @NonNull
  public final NestedScrollView bottomContainer;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView jobBody;

  @NonNull
  public final TextView jobSalary;

  @NonNull
  public final TextView jobLocation;

  @NonNull
  public final TextView jobEmployer;

  @NonNull
  public final TextView jobPosition;

  @NonNull
  public final TextView jobPositionType;

  @NonNull
  public final TextView jobClosingDate;

  @NonNull
  public final TextView jobLink;

  @NonNull
  public final TextView jobQualifications;

  @NonNull
  public final TextView jobResponsibilities;

  @NonNull
  public final TextView jobContact;

  /**
   * Five of the six section fields are named after a text field: position, closing date,
   * qualifications, responsibilities and contact. The sixth is sectionJobUrl, which has no jobUrl
   * field, while jobLink has no section of its own name.
   */
  @NonNull
  public final LinearLayout sectionJobPosition;

  @NonNull
  public final LinearLayout sectionJobClosingDate;

  @NonNull
  public final LinearLayout sectionJobUrl;

  @NonNull
  public final LinearLayout sectionJobQualifications;

  @NonNull
  public final LinearLayout sectionJobResponsibilities;

  @NonNull
  public final LinearLayout sectionJobContact;

  @NonNull
  public final Button btnCalendarAdd;

  @NonNull
  public final ArticleDetailsView jobDetails;

  /**
   * Twenty-five positional arguments, with eleven TextViews and seven LinearLayouts among them, so
   * the call in bind must list them in exactly this order. Swapping two TextViews such as
   * jobSalary and jobLocation would compile and put each text view in the other's field.
   */
  private FragmentJobsViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout jobCoverImageTop, @NonNull AppBarLayout ablJobsCoverImage, @NonNull ImageView backgroundVp, @NonNull NestedScrollView bottomContainer, @NonNull LinearLayout ll1, @NonNull TextView jobBody, @NonNull TextView jobSalary, @NonNull TextView jobLocation, @NonNull TextView jobEmployer, @NonNull TextView jobPosition, @NonNull TextView jobPositionType, @NonNull TextView jobClosingDate, @NonNull TextView jobLink, @NonNull TextView jobQualifications, @NonNull TextView jobResponsibilities, @NonNull TextView jobContact, @NonNull LinearLayout sectionJobPosition, @NonNull LinearLayout sectionJobClosingDate, @NonNull LinearLayout sectionJobUrl, @NonNull LinearLayout sectionJobQualifications, @NonNull LinearLayout sectionJobResponsibilities, @NonNull LinearLayout sectionJobContact, @NonNull Button btnCalendarAdd, @NonNull ArticleDetailsView jobDetails) {
    this.rootView = rootView;
    this.jobCoverImageTop = jobCoverImageTop;
    this.ablJobsCoverImage = ablJobsCoverImage;
    this.backgroundVp = backgroundVp;
    this.bottomContainer = bottomContainer;
    this.ll1 = ll1;
    this.jobBody = jobBody;
    this.jobSalary = jobSalary;
    this.jobLocation = jobLocation;
    this.jobEmployer = jobEmployer;
    this.jobPosition = jobPosition;
    this.jobPositionType = jobPositionType;
    this.jobClosingDate = jobClosingDate;
    this.jobLink = jobLink;
    this.jobQualifications = jobQualifications;
    this.jobResponsibilities = jobResponsibilities;
    this.jobContact = jobContact;
    this.sectionJobPosition = sectionJobPosition;
    this.sectionJobClosingDate = sectionJobClosingDate;
    this.sectionJobUrl = sectionJobUrl;
    this.sectionJobQualifications = sectionJobQualifications;
    this.sectionJobResponsibilities = sectionJobResponsibilities;
    this.sectionJobContact = sectionJobContact;
    this.btnCalendarAdd = btnCalendarAdd;
    this.jobDetails = jobDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout parameters from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflate and addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jobs_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first view not found. For
    // example, if sectionJobUrl is absent while every earlier id resolves, id is
    // R.id.sectionJobUrl at the break and the message names it. sectionJobQualifications through
    // jobDetails are never looked up.
    missingId: {
      id = R.id.jobCoverImageTop;
      // Each assignment casts the generic lookup result, so a view of the wrong class under an id
      // throws ClassCastException at that line instead of reaching its null check.
      FrameLayout jobCoverImageTop = ViewBindings.findChildViewById(rootView, id);
      if (jobCoverImageTop == null) {
        break missingId;
      }

      id = R.id.ablJobsCoverImage;
      AppBarLayout ablJobsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ablJobsCoverImage == null) {
        break missingId;
      }

      // Looked up as backgroundVp, without an underscore. This is the same id the event binding
      // uses, unlike the forms binding's background_vp.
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

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.jobBody;
      TextView jobBody = ViewBindings.findChildViewById(rootView, id);
      if (jobBody == null) {
        break missingId;
      }

      id = R.id.jobSalary;
      TextView jobSalary = ViewBindings.findChildViewById(rootView, id);
      if (jobSalary == null) {
        break missingId;
      }

      id = R.id.jobLocation;
      TextView jobLocation = ViewBindings.findChildViewById(rootView, id);
      if (jobLocation == null) {
        break missingId;
      }

      id = R.id.jobEmployer;
      TextView jobEmployer = ViewBindings.findChildViewById(rootView, id);
      if (jobEmployer == null) {
        break missingId;
      }

      id = R.id.jobPosition;
      TextView jobPosition = ViewBindings.findChildViewById(rootView, id);
      if (jobPosition == null) {
        break missingId;
      }

      id = R.id.jobPositionType;
      TextView jobPositionType = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionType == null) {
        break missingId;
      }

      id = R.id.jobClosingDate;
      TextView jobClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (jobClosingDate == null) {
        break missingId;
      }

      id = R.id.jobLink;
      TextView jobLink = ViewBindings.findChildViewById(rootView, id);
      if (jobLink == null) {
        break missingId;
      }

      id = R.id.jobQualifications;
      TextView jobQualifications = ViewBindings.findChildViewById(rootView, id);
      if (jobQualifications == null) {
        break missingId;
      }

      id = R.id.jobResponsibilities;
      TextView jobResponsibilities = ViewBindings.findChildViewById(rootView, id);
      if (jobResponsibilities == null) {
        break missingId;
      }

      id = R.id.jobContact;
      TextView jobContact = ViewBindings.findChildViewById(rootView, id);
      if (jobContact == null) {
        break missingId;
      }

      // The six section containers are checked after all the text fields, so a missing text field
      // is reported even when a section is also absent.
      id = R.id.sectionJobPosition;
      LinearLayout sectionJobPosition = ViewBindings.findChildViewById(rootView, id);
      if (sectionJobPosition == null) {
        break missingId;
      }

      id = R.id.sectionJobClosingDate;
      LinearLayout sectionJobClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (sectionJobClosingDate == null) {
        break missingId;
      }

      id = R.id.sectionJobUrl;
      LinearLayout sectionJobUrl = ViewBindings.findChildViewById(rootView, id);
      if (sectionJobUrl == null) {
        break missingId;
      }

      id = R.id.sectionJobQualifications;
      LinearLayout sectionJobQualifications = ViewBindings.findChildViewById(rootView, id);
      if (sectionJobQualifications == null) {
        break missingId;
      }

      id = R.id.sectionJobResponsibilities;
      LinearLayout sectionJobResponsibilities = ViewBindings.findChildViewById(rootView, id);
      if (sectionJobResponsibilities == null) {
        break missingId;
      }

      id = R.id.sectionJobContact;
      LinearLayout sectionJobContact = ViewBindings.findChildViewById(rootView, id);
      if (sectionJobContact == null) {
        break missingId;
      }

      id = R.id.btnCalendarAdd;
      // Must be a Button or subclass; a plain TextView under btnCalendarAdd fails the cast on this
      // line, before the null check.
      Button btnCalendarAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarAdd == null) {
        break missingId;
      }

      id = R.id.jobDetails;
      ArticleDetailsView jobDetails = ViewBindings.findChildViewById(rootView, id);
      if (jobDetails == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes only after all twenty-four children are found, so a root
      // of another type throws ClassCastException last.
      return new FragmentJobsViewerBinding((CoordinatorLayout) rootView, jobCoverImageTop, ablJobsCoverImage, backgroundVp, bottomContainer, ll1, jobBody, jobSalary, jobLocation, jobEmployer, jobPosition, jobPositionType, jobClosingDate, jobLink, jobQualifications, jobResponsibilities, jobContact, sectionJobPosition, sectionJobClosingDate, sectionJobUrl, sectionJobQualifications, sectionJobResponsibilities, sectionJobContact, btnCalendarAdd, jobDetails);
    }
    // getResourceName turns the int into a package:type/name string, so the message shows, for
    // instance, which section id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
