/*
 * Turns feed item events into actions on the wrapped DashboardHomeFragment. A like toggle becomes
 * a post or a revert of the item action. A click opens the article viewer for the item's data id
 * with a fade transition. A touch opens a LivePreviewFragment dialog that starts at the touch
 * point. Every handler works through the one fragment given to the constructor.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dashboard.FeedItemCallback;
import app.tagfilter.LivePreviewFragment;

import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemCallbacks implements FeedItemCallback {
    public final DashboardHomeFragment $feedFragment;

    public FeedItemCallbacks(DashboardHomeFragment dashboardHomeFragment) {
        this.$feedFragment = dashboardHomeFragment;
    }

    @Override
    public final void onLikeChanged(String feedId, boolean z3) {
        Intrinsics.checkNotNullParameter(feedId, "feedId");
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        // True posts the item action and false reverts it. The feedId is passed unchanged to
        // either fragment method.
        if (z3) {
            dashboardHomeFragment.postItemAction(feedId);
        } else {
            dashboardHomeFragment.revertItemAction(feedId);
        }
    }

    @Override
    public final void onItemClick(FeedItem2 item) {
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        // The viewer receives only the item's data id, not the whole item.
        Intent intent = new Intent(dashboardHomeFragment.requireContext(), (Class<?>) ArticleViewerActivity.class);
        intent.putExtra("extra_data_id", item.getDataId());
        dashboardHomeFragment.startActivity(intent);
        Activity activity = dashboardHomeFragment.getActivity();
        // The fade transition is applied only when the fragment still has a host activity.
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onItemTouch(FeedItem2 item, View view, float f, float f3) {
        Intrinsics.checkNotNullParameter(view, "view");
        DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
        DashboardHomeFragment feedFragment = this.$feedFragment;
        feedFragment.getClass();
        LivePreviewFragment.Companion companion2 = LivePreviewFragment.Companion;
        LivePreviewFragment livePreviewFragment = new LivePreviewFragment();
        Bundle bundle = new Bundle();
        // The item and touch position go into the arguments bundle rather than constructor fields,
        // so the framework restores them if the dialog is recreated.
        bundle.putParcelable("arg_feed_item", item);
        bundle.putFloat("arg_start_x", f);
        bundle.putFloat("arg_start_y", f3);
        livePreviewFragment.setArguments(bundle);
        // Actions chosen in the preview report back to this same fragment through
        // FeedActionListener. The listener is set directly on the field and is not part of the
        // arguments.
        livePreviewFragment.actionListener = new FeedActionListener(feedFragment);
        livePreviewFragment.show(feedFragment.getParentFragmentManager(), "live_preview");
    }
}
