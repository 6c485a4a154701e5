/*
 * Drives paging and a guest sign-up prompt for one tab's feed list. On each downward scroll it
 * checks whether the end of the loaded items is visible. If the tab still has more pages, it
 * clears the tab's flag, shows the adapter's loading row and asks DashboardHomeFragment.loadTab
 * for the page after the last item's order key. Otherwise, a guest on the first tab who reaches
 * the bottom is shown a RegisterDialogFragment. The tab flags, the adapters and the dialog's
 * checked states are shared arrays indexed by $position.
 */
package app.dashboard2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.FeedAdapter;
import app.tagfilter.RegisterDialogFragment;
import app.viewer.UserType;

import ca.pridedor.android.library.models.FeedItem2;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView $recyclerview;
    public final DashboardHomeFragment.TabPagerAdapter $pagerAdapter;
    public final int $position;
    /**
     * Holds this tab's FeedAdapter in a Ref, and the adapter is read from it on each scroll rather
     * than fixed when the listener is built.
     */
    public final Ref.ObjectRef<FeedAdapter> $pageState;
    public final DashboardHomeFragment $feedFragment;

    public FeedScrollListener(RecyclerView recyclerView, DashboardHomeFragment.TabPagerAdapter tabPagerAdapter, int i, Ref.ObjectRef<FeedAdapter> pageState, DashboardHomeFragment dashboardHomeFragment) {
        this.$recyclerview = recyclerView;
        this.$pagerAdapter = tabPagerAdapter;
        this.$position = i;
        this.$pageState = pageState;
        this.$feedFragment = dashboardHomeFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = this.$recyclerview.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        // Other layout managers give no visible-position data, so the listener does nothing with
        // them.
        if (linearLayoutManager == null) {
            return;
        }
        // Only downward scrolls (positive dy) are handled. Upward or zero scroll events return
        // early.
        if (i2 <= 0) {
            return;
        }
        int childCount = linearLayoutManager.getChildCount();
        int itemCount = linearLayoutManager.getItemCount();
        int iFindFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        DashboardHomeFragment.TabPagerAdapter tabPagerAdapter = this.$pagerAdapter;
        int i3 = this.$position;
        Ref.ObjectRef<FeedAdapter> pageState = this.$pageState;
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        // End detection example: 6 children visible from position 14 in a 20-item list gives 6 +
        // 14 = 20 >= 20, which counts as reaching the end.
        if (tabPagerAdapter.tabHasMore[i3]) {
            // reached the end of the list: show the loading row and fetch the next page
            if (childCount + iFindFirstVisibleItemPosition >= itemCount) {
                // The flag is cleared before the request so that scroll events during the load do
                // not call loadTab again. Nothing in this listener sets it back to true.
                tabPagerAdapter.tabHasMore[i3] = false;
                FeedAdapter feedAdapter = pageState.element;
                feedAdapter.loadingMore = true;
                boolean z3 = feedAdapter.endOfFeed;
                java.util.List arrayList = feedAdapter.feedItems;
                // With endOfFeed set, the row at index feedItems.size() is first refreshed with a
                // payload. A row insertion at that same index is then announced for the loading
                // row.
                if (z3) {
                    feedAdapter.notifyItemChanged(arrayList.size(), new Object());
                }
                feedAdapter.notifyItemInserted(arrayList.size());
                // The order key is read from tabAdapters[$position]. If there is no adapter, the
                // list is empty or the last item has no key, no request is made.
                FeedAdapter feedAdapter2 = tabPagerAdapter.tabAdapters[i3];
                if (feedAdapter2 != null) {
                    FeedItem2 feedItem2 = (FeedItem2) CollectionsKt.lastOrNull(feedAdapter2.feedItems);
                    if (feedItem2 != null) {
                        String orderKey = feedItem2.getOrderKey();
                        if (orderKey != null) {
                            DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
                            // loadTab receives the last item's order key and the tab index, with
                            // true passed for this paging call.
                            dashboardHomeFragment.loadTab(orderKey, i3, true);
                        }
                    }
                }
                return;
            }
            return;
        }
        // userType is a lateinit property, so reading it before it is assigned throws.
        UserType userType = dashboardHomeFragment.userType;
        if (userType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userType");
            throw null;
        }
        // The prompt applies only to guests on tab 0, only when no load is marked in progress, and
        // only when the list cannot scroll further down.
        if (userType == UserType.GUEST && i3 == 0) {
            FeedAdapter feedAdapter3 = pageState.element;
            if (!feedAdapter3.loadingMore && !recyclerView.canScrollVertically(1)) {
                FragmentActivity activity = dashboardHomeFragment.getActivity();
                // Without a host activity there is no fragment manager to show the dialog, so
                // nothing happens.
                if (activity != null) {
                    Lazy lazy = dashboardHomeFragment.feedLazy;
                    // feedLazy creates one RegisterDialogFragment on first access and then reuses
                    // it. Its flag for this tab is set false before showing, so later bottom hits
                    // skip the dialog until that flag is true again.
                    if (((RegisterDialogFragment) lazy.getValue()).checkedStates[i3]) {
                        RegisterDialogFragment registerDialogFragment = (RegisterDialogFragment) lazy.getValue();
                        Boolean bool = Boolean.FALSE;
                        registerDialogFragment.checkedStates[i3] = bool;
                        registerDialogFragment.show(activity.getSupportFragmentManager(), (String) null);
                    }
                }
            }
        }
    }
}
