/*
 * Gives a feed list its callbacks against one LikedFeedFragment. A false result for a feed id
 * reloads likes and drops that row, and a selection opens the article viewer for the chosen item.
 * All state lives in the fragment; this object only holds the reference.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;

import app.dashboard.FeedAdapter;
import app.tagfilter.FeedItemCallback;

import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes feed item callbacks to the hosting LikedFeedFragment.
 */
public final class FeedItemController implements FeedItemCallback {
    public final LikedFeedFragment feedFragment;

    public FeedItemController(LikedFeedFragment viewHost) {
        this.feedFragment = viewHost;
    }

    /**
     * On a true flag nothing happens. On a false flag loadLikes runs before removeItem, both with
     * the same id.
     */
    @Override // app.tagfilter.FeedItemCallback
    public final void handleResult(String feedId, boolean z) {
        Intrinsics.checkNotNullParameter(feedId, "feedId");
        if (!z) {
            LikedFeedFragment viewHost = this.feedFragment;
            viewHost.loadLikes(feedId);
            FeedAdapter feedAdapter = viewHost.recyclerAdapter;
            // recyclerAdapter acts as a Kotlin lateinit: reading it before it is set throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            if (feedAdapter != null) {
                feedAdapter.removeItem(feedId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            }
        }
    }

    @Override // app.tagfilter.FeedItemCallback
    public final void onFeedItemSelected(FeedItem2 item) {
        LikedFeedFragment viewHost = this.feedFragment;
        Intent intent = new Intent(viewHost.requireContext(), (Class<?>) ArticleViewerActivity.class);
        intent.putExtra("extra_data_id", item.getDataId());
        // The fragment's onActivityResult receives request code 1 when the viewer returns.
        viewHost.startActivityForResult(intent, 1);
        Activity activity = viewHost.getActivity();
        if (activity != null) {
            // Skipped when there is no activity; the two ids are the enter and exit animation
            // resources for this switch.
            activity.overridePendingTransition(17432576, 17432577);
        }
    }
}
