/*
 * Wraps the horizontal tag layout: inflate builds the view tree and hands it to bind, which looks
 * up the one required child and returns an object holding the scrolling root and that child. The
 * two inflate overloads differ only in whether a parent supplies layout parameters and receives
 * the view.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

public final class LayoutTagViewHorizontalBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout llTags;

  private LayoutTagViewHorizontalBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llTags) {
    this.rootView = rootView;
    this.llTags = llTags;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the layout's own root; attaching, if asked for,
    // happens next, and parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_tag_view_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagViewHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The cast requires the layout root to be a HorizontalScrollView; any other root type throws
      // ClassCastException.
      return new LayoutTagViewHorizontalBinding((HorizontalScrollView) rootView, llTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
