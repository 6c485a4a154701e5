/*
 * Wraps one inflated item_dashboard_endless row: a LinearLayout root holding a loading block and
 * an end-of-feed block with its text. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id among the root's descendants and builds the
 * binding only when all three are found; otherwise it throws with the name of the first missing
 * id.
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
 * Binding for item_dashboard_endless, with the views its users read.
 */
public final class ItemDashboardEndlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llEndFeed;

  @NonNull
  public final TextView tvEndFeed;

  private ItemDashboardEndlessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llEndFeed,
      @NonNull TextView tvEndFeed) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.llEndFeed = llEndFeed;
    this.tvEndFeed = tvEndFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEndlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEndlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while attaching is done by hand
    // below. This keeps root as the inflated LinearLayout that bind casts. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_endless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEndlessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, so id is left set to the id that
    // was not found.
    missingId: {
      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llEndFeed;
      LinearLayout llEndFeed = ViewBindings.findChildViewById(rootView, id);
      if (llEndFeed == null) {
        break missingId;
      }

      id = R.id.tvEndFeed;
      TextView tvEndFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFeed == null) {
        break missingId;
      }

      return new ItemDashboardEndlessBinding((LinearLayout) rootView, llLoading, llEndFeed, tvEndFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
