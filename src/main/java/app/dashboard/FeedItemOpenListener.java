/*
 * Click handler for the featured view holder: it resolves the clicked position to its feed item
 * and reports it through the adapter's item callback.
 */
package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.FeedItem2;

public final class FeedItemOpenListener implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final int caseIndex;
    public final FeedAdapter.FeaturedViewHolder holder;

    public FeedItemOpenListener(FeedAdapter.FeaturedViewHolder featuredViewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = featuredViewHolder;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FeedAdapter.FeaturedViewHolder featuredViewHolder = this.holder;
        View view = (View) obj;
        // The case index has no effect here; both branches are identical.
        switch (this.caseIndex) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // A position of -1 (RecyclerView.NO_POSITION) means the holder is not tied to a
                // row at the moment, for example during removal, so nothing is reported.
                int position = featuredViewHolder.getAdapterPosition();
                if (position != -1) {
                    // The adapter's listener may be unset; in that case the click is silently
                    // dropped.
                    FeedItemCallback feedItemCallback = featuredViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        // The position indexes feedItems directly, so it has to correspond to the
                        // entries of that list.
                        Object item = featuredViewHolder.feedAdapter.feedItems.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                int position = featuredViewHolder.getAdapterPosition();
                if (position != -1) {
                    FeedItemCallback feedItemCallback = featuredViewHolder.feedAdapter.listener;
                    if (feedItemCallback != null) {
                        Object item = featuredViewHolder.feedAdapter.feedItems.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        feedItemCallback.onItemClick((FeedItem2) item);
                    }
                }
                return unit;
            }
        }
    }
}
