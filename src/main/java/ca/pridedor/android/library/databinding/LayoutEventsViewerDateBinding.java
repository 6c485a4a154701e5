/*
 * Wraps the layout_events_viewer_date layout, whose root is a single TextView exposed both as the
 * root and as eventDate, so bind does no child lookup.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.pridedor.android.library.R;

public final class LayoutEventsViewerDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventDate;

  private LayoutEventsViewerDateBinding(@NonNull TextView rootView, @NonNull TextView eventDate) {
    this.rootView = rootView;
    this.eventDate = eventDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsViewerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsViewerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_events_viewer_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventsViewerDateBinding bind(@NonNull View rootView) {
    // The @NonNull annotation has no runtime effect, so a null root is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // eventDate and rootView are the same TextView, so updating one changes what the other shows;
    // a root of another type throws ClassCastException.
    TextView eventDate = (TextView) rootView;

    return new LayoutEventsViewerDateBinding((TextView) rootView, eventDate);
  }
}
