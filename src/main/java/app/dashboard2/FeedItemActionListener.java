/*
 * Forwards feed item events from the list to the LikedFeedFragment. Unliking an item reloads likes
 * for it and removes it from the adapter. A click opens the article viewer, and a touch opens a
 * live preview dialog seeded with the touch coordinates.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dashboard.FeedAdapter;
import app.dashboard.FeedItemCallback;
import app.tagfilter.LivePreviewFragment;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemActionListener implements FeedItemCallback {
    public final LikedFeedFragment this$0;

    public FeedItemActionListener(LikedFeedFragment likedFeedFragment) {
        this.this$0 = likedFeedFragment;
    }

    @Override
    public final void onLikeChanged(String feedId, boolean liked) {
        Intrinsics.checkNotNullParameter(feedId, "feedId");
        // Only an unlike is handled; a new like leaves the list unchanged.
        if (!liked) {
            LikedFeedFragment.Companion companion = LikedFeedFragment.Companion;
            LikedFeedFragment likedFeedFragment = this.this$0;
            // loadLikes runs before removeItem, so an uninitialised recyclerAdapter throws only
            // after that call has already been made.
            likedFeedFragment.loadLikes(feedId);
            FeedAdapter feedAdapter = likedFeedFragment.recyclerAdapter;
            if (feedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            }
            feedAdapter.removeItem(feedId);
        }
    }

    @Override
    public final void onItemClick(FeedItem2 item) {
        Fragment fragment;
        Intent intent = new Intent((fragment = this.this$0).requireContext(), ArticleViewerActivity.class);
        intent.putExtra("extra_data_id", item.getDataId());
        // Request code 1 identifies this launch when the result comes back to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 1);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Replaces the default activity animation with a fade; this is skipped when the
            // fragment is detached.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onItemTouch(FeedItem2 item, View view, float startX, float startY) {
        Intrinsics.checkNotNullParameter(view, "view");
        LikedFeedFragment.Companion companion = LikedFeedFragment.Companion;
        LikedFeedFragment likedFeedFragment = this.this$0;
        likedFeedFragment.getClass();
        LivePreviewFragment.Companion.getClass();
        LivePreviewFragment livePreviewFragment = new LivePreviewFragment();
        Bundle bundle = new Bundle();
        // The item, as a Parcelable, and the start coordinates go into the fragment arguments,
        // which survive fragment recreation.
        bundle.putParcelable("arg_feed_item", item);
        bundle.putFloat("arg_start_x", startX);
        bundle.putFloat("arg_start_y", startY);
        livePreviewFragment.setArguments(bundle);
        // Actions taken inside the preview are routed to a FeedItemController for this fragment.
        livePreviewFragment.actionListener = new FeedItemController(likedFeedFragment);
        livePreviewFragment.show(likedFeedFragment.getParentFragmentManager(), "live_preview");
    }
}
