package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.FeedItem2;

/**
 * Click handler for a FeaturedViewHolder. Either caseIndex opens the tapped item through the
 * adapter's listener.
 */
public final class FeedItemOpenListener implements N4.l_2 {
    public final int caseIndex;
    public final FeedAdapter.FeaturedViewHolder holder;

    public FeedItemOpenListener(FeedAdapter.FeaturedViewHolder featuredViewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = featuredViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        y4.s_2 unit = y4.s_2.a;
        FeedAdapter.FeaturedViewHolder featuredViewHolder = this.holder;
        View view = (View) obj;
        switch (this.caseIndex) {
            case 0: {
                int itemTag = FeedAdapter.FeaturedViewHolder.ITEM_TAG;
                O4.j_2.e(view, "it");
                int position = featuredViewHolder.b();
                // The tap is dropped when the position is -1 or no listener is set.
                if (position != -1) {
                    FeedItemCallback feedItemCallback = featuredViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        Object item = featuredViewHolder.feedAdapter.feedItems.get(position);
                        O4.j_2.d(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
            default: {
                int itemTag = FeedAdapter.FeaturedViewHolder.ITEM_TAG;
                O4.j_2.e(view, "it");
                int position = featuredViewHolder.b();
                if (position != -1) {
                    FeedItemCallback feedItemCallback = featuredViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        Object item = featuredViewHolder.feedAdapter.feedItems.get(position);
                        O4.j_2.d(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
        }
    }
}
