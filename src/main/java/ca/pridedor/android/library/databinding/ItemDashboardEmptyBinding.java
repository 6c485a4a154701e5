/*
 * Binds the empty-state item layout: a LinearLayout root with one text view. Both inflate
 * overloads end in bind, which throws if that text view is missing, so a returned binding always
 * has it set.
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
 * Binding for item_dashboard_empty, with the views its users read.
 */
public final class ItemDashboardEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFeedEmpty;

  /**
   * Private, so instances come only from bind, once the text view has been found.
   */
  private ItemDashboardEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFeedEmpty) {
    this.rootView = rootView;
    this.itemFeedEmpty = itemFeedEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView attaches it if asked.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports itemFeedEmpty, as a name ending in
    // :id/itemFeedEmpty.
    missingId: {
      id = R.id.itemFeedEmpty;
      TextView itemFeedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemDashboardEmptyBinding((LinearLayout) rootView, itemFeedEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
