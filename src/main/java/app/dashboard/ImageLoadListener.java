/*
 * Glide listener for feed images. It places the loaded drawable itself and keeps each row's image
 * card at a height that is measured once per position and cached in the adapter.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final FeedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ImageLoadListener(RecyclerView.ViewHolder viewHolder, FeedAdapter feedAdapter) {
        this.holder = viewHolder;
        this.adapter = feedAdapter;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean isFirstResource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "resource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // The holder must be a Feed2ViewHolder; any other type throws ClassCastException.
        FeedAdapter.Feed2ViewHolder feed2ViewHolder = (FeedAdapter.Feed2ViewHolder) this.holder;
        feed2ViewHolder.imageView.setImageDrawable(drawable);
        int position = feed2ViewHolder.getAdapterPosition();
        FeedAdapter feedAdapter = this.adapter;
        // On the first load at a position, a posted runnable measures the content after layout and
        // stores the height. Later loads reuse the stored height without measuring again.
        if (position != -1 && feedAdapter.itemHeights.get(Integer.valueOf(position)) == null) {
            feed2ViewHolder.contentLayout.post(new PostLayoutRunnable(this.holder, feedAdapter, position, 0));
        } else if (position != -1) {
            View imageCard = feed2ViewHolder.imageCard;
            ViewGroup.LayoutParams layoutParams = imageCard.getLayoutParams();
            Integer savedHeight = (Integer) feedAdapter.itemHeights.get(Integer.valueOf(position));
            // If no entry is found, the card keeps its current height.
            layoutParams.height = savedHeight != null ? savedHeight.intValue() : imageCard.getLayoutParams().height;
        }
        // Returning true tells Glide the resource has already been handled, so it does not set it
        // on the target a second time.
        return true;
    }
}
