/*
 * Click listener that hides the soft keyboard for the activity hosting a LikedFeedFragment;
 * FeedSubmitCoroutine passes it, with action 0, as the action of its error dialog.
 */
package app.dashboard2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LikedFeedFragment fragment;

    public ActionClickListener(LikedFeedFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here instead of quietly doing nothing.
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ViewUtils.hideKeyboard(activity);
                return;
            }
            default: {
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ViewUtils.hideKeyboard(activity);
            }
        }
    }
}
