/*
 * Scroll listener that loads the next page of liked items when a downward scroll reaches the end
 * of the list. It uses hasMore on LikedFeedFragment as a one-shot gate. It marks the adapter as
 * loading and inserts a footer row, then calls fetchLikes with the order key of the last item.
 */
package app.dashboard2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.FeedAdapter;
import ca.pridedor.android.library.models.FeedItem2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final LikedFeedFragment this$0;

    public InfiniteScrollListener(RecyclerView recyclerView, LikedFeedFragment likedFeedFragment) {
        super();
        this.recyclerView = recyclerView;
        this.this$0 = likedFeedFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Reads the layout manager from the stored view rather than from the callback argument;
        // any manager that is not a LinearLayoutManager disables paging.
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        LinearLayoutManager manager;
        if (lm instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) lm;
        } else {
            manager = null;
        }
        if (manager == null) {
            return;
        }
        // Only downward scrolls, with positive dy, can trigger a load.
        if (dy > 0) {
            int firstVisible = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            // The end test adds the visible child count to the first visible position. With 5
            // visible rows starting at position 15 and 20 items, 5 + 15 >= 20 fires the load.
            int visibleItemCount = manager.findFirstVisibleItemPosition();
            LikedFeedFragment likedFeedFragment = this.this$0;
            // Load the next page once the end of the list comes into view
            if (likedFeedFragment.hasMore && firstVisible + visibleItemCount >= totalItemCount) {
                // Clearing hasMore first stops later scroll events from starting a second request
                // before a load sets it back to true.
                likedFeedFragment.hasMore = false;
                FeedAdapter feedAdapter = likedFeedFragment.recyclerAdapter;
                if (feedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                feedAdapter.loadingMore = true;
                boolean endOfFeed = feedAdapter.endOfFeed;
                java.util.List feedItems = feedAdapter.feedItems;
                if (endOfFeed) {
                    // If the end-of-feed row is showing, it is refreshed with a payload before the
                    // loading row is inserted at the same index, which is the current item count.
                    feedAdapter.notifyItemChanged(feedItems.size(), new Object());
                }
                feedAdapter.notifyItemInserted(feedItems.size());
                FeedAdapter feedAdapter2 = likedFeedFragment.recyclerAdapter;
                if (feedAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // The next page is requested from the last item's order key with the force flag
                // set.
                likedFeedFragment.fetchLikes(((FeedItem2) kotlin.collections.CollectionsKt.last(feedAdapter2.feedItems)).getOrderKey(), true);
            }
        }
    }
}
