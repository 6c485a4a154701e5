/*
 * Wraps one inflated item_dashboard_pinned_carousel layout: a FrameLayout root whose single bound
 * child is an OuterRecyclerView. inflate builds the tree, and bind resolves that child by id,
 * returning the binding or throwing with the id's resource name when it is absent.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.OuterRecyclerView;

/**
 * Binding for item_dashboard_pinned_carousel, with the views its users read.
 */
public final class ItemDashboardPinnedCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OuterRecyclerView recyclerView;

  private ItemDashboardPinnedCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull OuterRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPinnedCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPinnedCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's FrameLayout, not the parent.
    // Attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_pinned_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPinnedCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Only descendants of the root are searched, so the root itself is never matched even if it
      // carries this id. The root must also be a FrameLayout, or the cast below throws.
      OuterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemDashboardPinnedCarouselBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
