/*
 * Callback for a chosen FeedItem2, and for input text with its cancelled flag.
 */
package app.tagfilter;

import ca.pridedor.android.library.models.FeedItem2;

public interface FeedItemCallback
{
    void onFeedItemSelected( FeedItem2 feedItem );

    void handleResult( String input, boolean wasCancelled );
}
