/*
 * Runs after layout to measure a feed row's content height, caches that height in the adapter
 * under the row's position, and sets the image card to match. Cases 0 and 1 behave the same; any
 * other index does nothing.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public final class PostLayoutRunnable implements Runnable {
    public final int caseIndex;
    public final Object holder;
    public final Object payload;
    public final int position;

    public PostLayoutRunnable(RecyclerView.ViewHolder viewHolder, FeedAdapter feedAdapter, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = viewHolder;
        this.payload = feedAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
            case 1:
                FeedAdapter.Feed2ViewHolder feed2ViewHolder = (FeedAdapter.Feed2ViewHolder) this.holder;
                // Because this runs from a post, the height is read after the view has been laid
                // out.
                int height = feed2ViewHolder.contentLayout.getHeight();
                ((FeedAdapter) this.payload).itemHeights.put(Integer.valueOf(this.position), Integer.valueOf(height));
                feed2ViewHolder.imageCard.getLayoutParams().height = height;
                return;
        }
    }
}
