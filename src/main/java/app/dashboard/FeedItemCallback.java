/*
 * Receives feed events from the adapter's listeners: item clicks, touches with coordinates, and
 * like changes.
 */
package app.dashboard;

import android.view.View;

import ca.pridedor.android.library.models.FeedItem2;

public interface FeedItemCallback {
    void onItemClick(FeedItem2 feedItem);

    void onItemTouch(FeedItem2 feedItem, View view, float x, float y);

    void onLikeChanged(String dataId, boolean liked);
}
