/*
 * Callback for DashboardHomeFragment with two behaviours selected by type. Type 0 clears the
 * selected tags, hides the tag controls and reloads the current tab. Any other type, when given
 * true, copies liked flags from the fragment's likedMap onto the items of every tab adapter and
 * redraws them. Type 0 ignores the argument; every other type requires it to be a Boolean.
 */
package app.dashboard2;

import android.view.View;

import app.dashboard.FeedAdapter;

import ca.pridedor.android.library.databinding.FragmentDashboardHomeBinding;
import ca.pridedor.android.library.models.FeedCell;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.models.FeedResponseKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeClickListener implements Function1 {
    public final int type;
    public final DashboardHomeFragment fragment;

    public HomeClickListener(DashboardHomeFragment dashboardHomeFragment, int i) {
        this.type = i;
        this.fragment = dashboardHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DashboardHomeFragment dashboardHomeFragment = this.fragment;
        switch (this.type) {
            case 0:
                DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
                // Tags are cleared before refreshCurrentTab so the reload runs without a filter.
                dashboardHomeFragment.selectedTags.clear();
                View materialButton;
                FragmentDashboardHomeBinding fragmentDashboardHomeBinding = dashboardHomeFragment.binding;
                if (fragmentDashboardHomeBinding != null && (materialButton = fragmentDashboardHomeBinding.buttonClearTags) != null) {
                    // Visibility 4 is INVISIBLE, which hides the clear button but keeps its space.
                    // The tag strip below uses 8, GONE, which removes its space as well.
                    materialButton.setVisibility(4);
                }
                View horizontalScrollView;
                FragmentDashboardHomeBinding fragmentDashboardHomeBinding2 = dashboardHomeFragment.binding;
                if (fragmentDashboardHomeBinding2 != null && (horizontalScrollView = fragmentDashboardHomeBinding2.filteredTags) != null) {
                    horizontalScrollView.setVisibility(8);
                }
                dashboardHomeFragment.refreshCurrentTab();
                break;
            default:
                // A value of false does nothing. A null argument would fail when it is unboxed.
                if (((Boolean) obj).booleanValue()) {
                    DashboardHomeFragment.TabPagerAdapter tabPagerAdapter = dashboardHomeFragment.viewPagerAdapter;
                    // Null entries are tabs whose adapter does not exist yet; they are skipped.
                    for (FeedAdapter feedAdapter : tabPagerAdapter.tabAdapters) {
                        if (feedAdapter != null) {
                            java.util.List items = feedAdapter.feedItems;
                            HashMap map = tabPagerAdapter.fragment.likedMap;
                            // If likedMap is null, the flags are left as they are, but the range
                            // is still refreshed below.
                            if (map != null) {
                                for (FeedItem2 feedItem2 : (java.util.List<FeedItem2>) items) {
                                    // A pinned item holds its children in the value of its first
                                    // feed cell, and each child's flag is set to true or false
                                    // from the map. Plain items are set the same way, so an
                                    // item missing from the map is set to false.
                                    if (FeedResponseKt.isPinned(feedItem2)) {
                                        // Only the first feed cell of a pinned item is read. If
                                        // its value is null, none of its children are updated.
                                        Iterable value = ((FeedCell) feedItem2.getFeedCells().get(0)).getData().getValue();
                                        if (value != null) {
                                            for (FeedItem2 feedItem22 : (Iterable<FeedItem2>) value) {
                                                feedItem22.setLiked(map.containsKey(feedItem22.getDataId()));
                                            }
                                        }
                                    } else {
                                        feedItem2.setLiked(map.containsKey(feedItem2.getDataId()));
                                    }
                                }
                            }
                            // Refreshes every position. For example, 12 items means positions 0 to
                            // 11. A new non-null payload is passed so the rebind is a partial
                            // update rather than a full redraw.
                            feedAdapter.notifyItemRangeChanged(0, items.size(), new Object());
                        }
                    }
                    break;
                }
                break;
        }
        return unit;
    }
}
