/*
 * Binds activity_image_preview to typed fields: the swipe-to-dismiss image view and the toolbar.
 * inflate creates the tree and defers to bind, which finds both children inside a labeled block. A
 * lookup that returns null breaks out of the block to a shared throw naming the missing ID.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import ca.pridedor.android.library.customViews.SwipeDismissImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The full-screen image preview: the image and a toolbar with a close button.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the swipe container; the ImageView that shows the picture is reached through
   * imagePreview.getRootImageView().
   */
  @NonNull
  public final SwipeDismissImageView imagePreview;

  /**
   * This is the androidx.appcompat Toolbar, unlike the customViews Toolbar used by the other
   * screens' bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull SwipeDismissImageView imagePreview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.imagePreview;
      SwipeDismissImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        // Leaves the block with id still set to imagePreview, so the message reports that view.
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root class raises ClassCastException here.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, imagePreview, toolbar);
    }
    // Only reached through a break; resolves the last assigned ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
