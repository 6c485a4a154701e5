/*
 * Reacts to a Glide image load for a feed row. A failure returns false, so Glide handles it as
 * usual. A ready image is placed into the row's image view here, and the method returns true so
 * Glide does not also set it on the target. After that, the listener schedules a layout pass when
 * the adapter has no cached height for the row's position. Otherwise it applies the cached height
 * to the image card.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ResourceReadyListener implements RequestListener<Drawable> {
    public final RecyclerView.ViewHolder holder;
    public final FeedAdapter adapter;

    public ResourceReadyListener(RecyclerView.ViewHolder holder, FeedAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The holder must be a Feed2ViewHolder or this cast throws.
        FeedAdapter.Feed2ViewHolder feed2ViewHolder = (FeedAdapter.Feed2ViewHolder) viewHolder;
        feed2ViewHolder.imageView.setImageDrawable(drawable);
        int adapterPosition = feed2ViewHolder.getAdapterPosition();
        FeedAdapter feedAdapter = this.adapter;
        // -1 is the no-position value of getAdapterPosition; in that case neither branch runs and
        // only the image is set.
        if (adapterPosition != -1 && feedAdapter.itemHeights.get(adapterPosition) == null) {
            // Posting to the content layout delays the runnable until the view's message queue
            // reaches it, after the drawable has been set.
            PostLayoutRunnable postLayoutRunnable = new PostLayoutRunnable(viewHolder, feedAdapter, adapterPosition, 1);
            feed2ViewHolder.contentLayout.post(postLayoutRunnable);
        } else if (adapterPosition != -1) {
            ViewGroup.LayoutParams layoutParams = feed2ViewHolder.imageCard.getLayoutParams();
            Integer num = (Integer) feedAdapter.itemHeights.get(adapterPosition);
            // The null fallback keeps the current height. This branch is reached only after the
            // map lookup above returned a non-null height.
            layoutParams.height = num != null ? num.intValue() : feed2ViewHolder.imageCard.getLayoutParams().height;
        }
        return true;
    }
}
