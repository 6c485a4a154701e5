/*
 * Gives typed access to the views of activity_login that the login screen animates. inflate builds
 * the tree and calls bind. bind looks up six children in turn and throws with the resource name of
 * the first one missing. The root is stored twice, once privately for getRoot and once as the
 * public rootView, so both refer to the same ConstraintLayout.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for the login screen: a ConstraintLayout root (itself rootView) with the backgrounds, the logo and the
 * fragment container that the entrance animation moves.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Backs getRoot; the underscore keeps it apart from the public rootView field, which holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Not found by ID; bind assigns the cast root here as well, so rootView and getRoot() are
   * identical.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View background2;

  /**
   * A third background view alongside background and background2, each looked up by its own ID.
   */
  @NonNull
  public final View backgroundLaunch;

  /**
   * A FrameLayout found by ID; fragments placed in it are managed by the caller.
   */
  @NonNull
  public final FrameLayout fragmentController;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View waveView;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView_, @NonNull ConstraintLayout rootView, @NonNull View background, @NonNull View background2, @NonNull View backgroundLaunch, @NonNull FrameLayout fragmentController, @NonNull ImageView logo, @NonNull View waveView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.background = background;
    this.background2 = background2;
    this.backgroundLaunch = backgroundLaunch;
    this.fragmentController = fragmentController;
    this.logo = logo;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachment is decided by the flag just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The IDs here are camelCase, such as waveView, while the first-run layout uses wave_view.
    // These are separate resource IDs, so renaming one does not affect the other binding.
    View background = ViewBindings.findChildViewById(rootView, R.id.background);
    if (background == null) {
      // getResourceName gives the package:id/entry form of the ID for the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.background);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View background2 = ViewBindings.findChildViewById(rootView, R.id.background2);
    if (background2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.background2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View backgroundLaunch = ViewBindings.findChildViewById(rootView, R.id.backgroundLaunch);
    if (backgroundLaunch == null) {
      String missingId = rootView.getResources().getResourceName(R.id.backgroundLaunch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout fragmentController = ViewBindings.findChildViewById(rootView, R.id.fragmentController);
    if (fragmentController == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragmentController);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
    if (logo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Last lookup, so a missing waveView is reported only when the five earlier views all exist.
    View waveView = ViewBindings.findChildViewById(rootView, R.id.waveView);
    if (waveView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.waveView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same cast root fills both rootView_ and rootView; a non-ConstraintLayout root fails here
    // with ClassCastException.
    return new ActivityLoginBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, background, background2, backgroundLaunch, fragmentController, logo, waveView);
  }
}
