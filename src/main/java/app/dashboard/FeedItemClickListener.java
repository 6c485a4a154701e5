package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.FeedItem2;

/**
 * Click handler for a Feed2ViewHolder. Both caseIndex values open the tapped item through the
 * adapter's listener.
 */
public final class FeedItemClickListener implements N4.l_2 {
    public final int caseIndex;
    public final FeedAdapter.Feed2ViewHolder holder;

    public FeedItemClickListener(FeedAdapter.Feed2ViewHolder feed2ViewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = feed2ViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        y4.s_2 unit = y4.s_2.a;
        FeedAdapter.Feed2ViewHolder feed2ViewHolder = this.holder;
        View view = (View) obj;
        switch (this.caseIndex) {
            case 0: {
                int itemTag = FeedAdapter.Feed2ViewHolder.ITEM_TAG;
                O4.j_2.e(view, "it");
                int position = feed2ViewHolder.b();
                // The tap is dropped when the position is -1 or no listener is set.
                if (position != -1) {
                    FeedItemCallback feedItemCallback = feed2ViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        Object item = feed2ViewHolder.feedAdapter.feedItems.get(position);
                        O4.j_2.d(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
            default: {
                int itemTag = FeedAdapter.Feed2ViewHolder.ITEM_TAG;
                O4.j_2.e(view, "it");
                int position = feed2ViewHolder.b();
                if (position != -1) {
                    FeedItemCallback feedItemCallback = feed2ViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        Object item = feed2ViewHolder.feedAdapter.feedItems.get(position);
                        O4.j_2.d(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
        }
    }
}
