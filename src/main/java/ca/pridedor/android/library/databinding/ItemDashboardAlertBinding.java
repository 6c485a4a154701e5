/*
 * Binds the alert item layout, a LinearLayout root holding a title and a body text view. Both
 * inflate overloads end in bind, which looks up the two views in order and throws, naming the
 * first missing id, so a returned binding has both fields set.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for item_dashboard_alert, with the views its users read.
 */
public final class ItemDashboardAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  /**
   * Private, so instances come only from bind, once both views have been found.
   */
  private ItemDashboardAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView body) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; addView attaches it when asked.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAlertBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id unchanged. If both views are absent, title is the one
    // reported.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new ItemDashboardAlertBinding((LinearLayout) rootView, title, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
