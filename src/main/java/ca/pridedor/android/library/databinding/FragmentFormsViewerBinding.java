/*
 * Binds the form viewer layout, a CoordinatorLayout root, to five child views: an AppBarLayout,
 * two FrameLayouts, an ImageView and a RecyclerView. The inflate overloads create the tree and
 * pass it to bind. bind resolves the five ids one after another and throws a NullPointerException
 * naming the first one absent, so a returned binding always holds all five.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The form screen: the cover image in an app bar (tap opens it full screen) over the list of form rows.
 */
public final class FragmentFormsViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablFormsCoverImage;

  @NonNull
  public final FrameLayout formCoverImageTop;

  @NonNull
  public final ImageView backgroundVp;

  /**
   * This field is a FrameLayout, whereas the event and job bindings type bottomContainer as a
   * NestedScrollView. Code shared across those screens therefore cannot treat this field as
   * scrollable.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RecyclerView rvForm;

  /**
   * Six positional arguments with two FrameLayouts among them. The call in bind must keep
   * formCoverImageTop before bottomContainer, or the two fields swap without a compile error.
   */
  private FragmentFormsViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablFormsCoverImage, @NonNull FrameLayout formCoverImageTop, @NonNull ImageView backgroundVp, @NonNull FrameLayout bottomContainer, @NonNull RecyclerView rvForm) {
    this.rootView = rootView;
    this.ablFormsCoverImage = ablFormsCoverImage;
    this.formCoverImageTop = formCoverImageTop;
    this.backgroundVp = backgroundVp;
    this.bottomContainer = bottomContainer;
    this.rvForm = rvForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving layout parameters unset until the root joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate; the addView below does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forms_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsViewerBinding bind(@NonNull View rootView) {
    // Each lookup has its own throw instead of a labeled block, with the same outcome: the first
    // absent id in this order ends binding and is the one named.
    AppBarLayout ablFormsCoverImage = ViewBindings.findChildViewById(rootView, R.id.ablFormsCoverImage);
    if (ablFormsCoverImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ablFormsCoverImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    FrameLayout formCoverImageTop = ViewBindings.findChildViewById(rootView, R.id.formCoverImageTop);
    if (formCoverImageTop == null) {
      String missingId = rootView.getResources().getResourceName(R.id.formCoverImageTop);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The resource looked up is background_vp, with an underscore, though the field is named
    // backgroundVp.
    ImageView backgroundVp = ViewBindings.findChildViewById(rootView, R.id.background_vp);
    if (backgroundVp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.background_vp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottomContainer);
    if (bottomContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bottomContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A view of another class under rvForm throws ClassCastException at this assignment, before
    // the null check runs.
    RecyclerView rvForm = ViewBindings.findChildViewById(rootView, R.id.rvForm);
    if (rvForm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvForm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after all five children are found; a root that is not a
    // CoordinatorLayout throws ClassCastException.
    return new FragmentFormsViewerBinding((CoordinatorLayout) rootView, ablFormsCoverImage, formCoverImageTop, backgroundVp, bottomContainer, rvForm);
  }
}
