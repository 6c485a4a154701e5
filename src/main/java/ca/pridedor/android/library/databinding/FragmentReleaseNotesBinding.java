/*
 * Binds the release notes layout, a LinearLayout root holding a close button and a text view. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the two views in
 * order and throws, naming the first missing id, so a returned binding always has both fields set.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for fragment_release_notes, with the views its users read.
 */
public final class FragmentReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView releaseNotes;

  /**
   * Private, so only bind, after both lookups succeed, creates instances.
   */
  private FragmentReleaseNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull TextView releaseNotes) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.releaseNotes = releaseNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView attaches it when asked.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseNotesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the missing id. If both views are absent,
    // closeButton is the one reported.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.releaseNotes;
      TextView releaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentReleaseNotesBinding((LinearLayout) rootView, closeButton, releaseNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
