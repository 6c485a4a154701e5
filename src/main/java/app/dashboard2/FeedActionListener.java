/*
 * Routes feed item callbacks to the dashboard fragment. Selecting an item opens the article viewer
 * for that item's data id with a fade transition. A result for a feed id either posts or reverts
 * that item's action on the fragment, depending on the flag.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;

import app.tagfilter.FeedItemCallback;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedActionListener implements FeedItemCallback {
    public final DashboardHomeFragment fragment;

    public FeedActionListener(DashboardHomeFragment dashboardHomeFragment) {
        this.fragment = dashboardHomeFragment;
    }

    @Override // app.tagfilter.FeedItemCallback
    public void onFeedItemSelected(FeedItem2 feedItem) {
        Intent intent = new Intent(fragment.requireContext(),
                (Class<?>) ArticleViewerActivity.class);
        // The viewer receives only the item's data id, under the key "extra_data_id", and not the
        // item itself.
        intent.putExtra("extra_data_id", feedItem.getDataId());
        fragment.startActivity(intent);
        // getActivity is null once the fragment is detached, and in that case the fade transition
        // is skipped; the activity has already been started by then.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override // app.tagfilter.FeedItemCallback
    public void handleResult(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "feedId");
        DashboardHomeFragment dashboardHomeFragment = fragment;
        // A true result keeps the action by posting it; a false result undoes it through
        // revertItemAction for the same feed id.
        if (z) {
            dashboardHomeFragment.postItemAction(str);
        } else {
            dashboardHomeFragment.revertItemAction(str);
        }
    }
}
