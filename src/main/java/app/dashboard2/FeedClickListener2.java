/*
 * Click handler for an EventsViewerFragment; type selects the action. Type 0 opens the feed's
 * cover image in ImagePreviewActivity, with a shared-element transition from the backgroundVp
 * image. Any other type asks the activity held by the fragment's repository for calendar
 * permission. The binding, feed and repository are read when the click happens, not when the
 * listener is built.
 */
package app.dashboard2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import android.view.View;
import api.calls.ArticleViewerHolder;

import ca.pridedor.android.library.databinding.FragmentEventsViewerBinding;
import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedClickListener2 implements Function1<View, Unit> {
    /**
     * 0 opens the image preview. Every other value takes the calendar branch.
     */
    public final int type;
    public final EventsViewerFragment fragment;

    public FeedClickListener2(EventsViewerFragment feedViewerFragment, int i) {
        this.type = i;
        this.fragment = feedViewerFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        Unit unit = Unit.INSTANCE;
        EventsViewerFragment feedViewerFragment = this.fragment;
        int i = this.type;
        switch (i) {
            case 0:
                EventsViewerFragment.Companion companion = EventsViewerFragment.Companion;
                FragmentActivity activity = feedViewerFragment.getActivity();
                if (activity != null) {
                    FragmentEventsViewerBinding fragmentEventsViewerBinding = feedViewerFragment.binding;
                    ImageView backgroundVp = fragmentEventsViewerBinding != null ? fragmentEventsViewerBinding.backgroundVp : null;
                    ImageView imageView;
                    String transitionName = (fragmentEventsViewerBinding == null || (imageView = fragmentEventsViewerBinding.backgroundVp) == null) ? null : imageView.getTransitionName();
                    // The shared-element transition needs both the view and its transition name.
                    // If either is missing, the preview is not opened at all.
                    if (backgroundVp != null && transitionName != null) {
                        ActivityOptions activityOptionsMakeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, backgroundVp, transitionName);
                        Intent intent = new Intent(activity, (Class<?>) ImagePreviewActivity.class);
                        Feed feed = feedViewerFragment.feed;
                        // The cover image URL is passed under the key image_url.
                        intent.putExtra("image_url", feed.getCoverImage());
                        // Passing the options bundle makes the scene transition play from
                        // backgroundVp.
                        feedViewerFragment.startActivity(intent, activityOptionsMakeSceneTransitionAnimation.toBundle());
                    }
                }
                break;
            default:
                EventsViewerFragment.Companion companion2 = EventsViewerFragment.Companion;
                ArticleViewerHolder viewerController = feedViewerFragment.repository;
                // If the repository is null, the click does nothing.
                if (viewerController != null) {
                    viewerController.activity.requestCalendarPermission(false);
                    break;
                }
                break;
        }
        return unit;
    }
}
