/*
 * Click handler for a feed view holder: it looks up the clicked row's item in the adapter's list
 * and passes it to the adapter's item callback.
 */
package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.FeedItem2;

public final class FeedItemClickListener implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final int caseIndex;
    public final FeedAdapter.Feed2ViewHolder holder;

    public FeedItemClickListener(FeedAdapter.Feed2ViewHolder feed2ViewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = feed2ViewHolder;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FeedAdapter.Feed2ViewHolder feed2ViewHolder = this.holder;
        View view = (View) obj;
        // Both branches do exactly the same thing, so the index chosen at construction does not
        // change behaviour.
        switch (this.caseIndex) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // -1 is RecyclerView.NO_POSITION: the holder has no adapter position, as while its
                // item is being removed, so the click is dropped instead of indexing the list.
                int position = feed2ViewHolder.getAdapterPosition();
                if (position != -1) {
                    FeedItemCallback feedItemCallback = feed2ViewHolder.feedAdapter.listener;
                    // Without a registered callback, the click is ignored.
                    if (feedItemCallback != null) {
                        // The adapter position is used directly as an index into feedItems, so it
                        // has to line up with that list.
                        Object item = feed2ViewHolder.feedAdapter.feedItems.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                int position = feed2ViewHolder.getAdapterPosition();
                if (position != -1) {
                    FeedItemCallback feedItemCallback = feed2ViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        Object item = feed2ViewHolder.feedAdapter.feedItems.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
        }
    }
}
