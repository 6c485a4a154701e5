/*
 * Click handler for the job viewer screen whose behaviour is fixed by the action code given at
 * construction. Action 0 opens ImagePreviewActivity with the feed's cover image and animates the
 * binding's background image as a shared element. Any other code starts the calendar flow on the
 * ArticleViewerActivity held by articleViewerHolder: it writes the event on a background thread,
 * explains why the permission is needed, or requests it. Both paths read state from the
 * JobViewerFragment and return Unit.
 */
package app.dashboard2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api.calls.ArticleViewerHolder;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;
import app.ui.CalendarEventTask;
import ca.pridedor.android.library.databinding.FragmentJobsViewerBinding;
import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;
import ca.pridedor.android.library.viewControllers.ImagePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedClickListener implements Function1<View, Unit> {
    /**
     * 0 selects the image preview; every other value selects the calendar action.
     */
    public final int action;
    public final JobViewerFragment this$0;

    public FeedClickListener(JobViewerFragment jobViewerFragment, int action) {
        this.action = action;
        this.this$0 = jobViewerFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        Unit unit = Unit.INSTANCE;
        JobViewerFragment jobViewerFragment = this.this$0;
        int action = this.action;
        View view = (View) obj;
        switch (action) {
            case 0:
                {
                    JobViewerFragment.Companion companion = JobViewerFragment.Companion;
                    Intrinsics.checkNotNullParameter(view, "it");
                    FragmentActivity activity = jobViewerFragment.getActivity();
                    // Without an attached activity there is nothing to start the preview from, so
                    // the click is ignored.
                    if (activity != null) {
                        FragmentJobsViewerBinding binding = jobViewerFragment.binding;
                        ImageView backgroundVp;
                        if (binding != null) {
                            backgroundVp = binding.backgroundVp;
                        } else {
                            backgroundVp = null;
                        }
                        View backgroundView;
                        String transitionName;
                        // The transition name is read from the same backgroundVp view; a null
                        // binding, or a view without a transition name, leaves transitionName
                        // null.
                        if (binding != null && (backgroundView = binding.backgroundVp) != null) {
                            transitionName = backgroundView.getTransitionName();
                        } else {
                            transitionName = null;
                        }
                        // makeSceneTransitionAnimation needs both the view and its transition
                        // name; if either is missing, the preview is not opened at all rather than
                        // opened without animation.
                        if (backgroundVp != null && transitionName != null) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,
                                    backgroundVp, transitionName);
                            Intent intent = new Intent(activity, ImagePreviewActivity.class);
                            Feed feed = jobViewerFragment.feed;
                            // feed is late-initialised, so reaching here before it is set throws
                            // UninitializedPropertyAccessException instead of passing a null
                            // image.
                            if (feed == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("feed");
                                throw null;
                            }
                            // The cover image is passed to the preview under the "image_url" extra
                            // key.
                            intent.putExtra("image_url", feed.getCoverImage());
                            // Passing the options bundle is what runs the shared-element
                            // transition between the two screens.
                            jobViewerFragment.startActivity(intent, options.toBundle());
                        }
                    }
                    return unit;
                }
            default:
                {
                    JobViewerFragment.Companion companion = JobViewerFragment.Companion;
                    Intrinsics.checkNotNullParameter(view, "it");
                    ArticleViewerHolder articleViewerHolder = jobViewerFragment.articleViewerHolder;
                    // With no holder set, the click does nothing.
                    if (articleViewerHolder != null) {
                        int requestCode = ArticleViewerActivity.DEFAULT_CODE;
                        ArticleViewerActivity articleViewerActivity = articleViewerHolder.activity;
                        articleViewerActivity.getClass();
                        // Runtime permission checks apply only from API 23; older devices get the
                        // dialog in the else branch.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // A result of 0 is PackageManager.PERMISSION_GRANTED. With write
                            // access already granted, CalendarEventTask built with code 0 runs on
                            // a new thread, keeping the calendar write off the main thread.
                            if (ContextCompat.checkSelfPermission(articleViewerActivity, "android.permission.WRITE_CALENDAR") == 0) {
                                CalendarEventTask calendarEventTask = new CalendarEventTask(articleViewerActivity, 0);
                                new Thread(calendarEventTask::invoke).start();
                            } else if (ActivityCompat.shouldShowRequestPermissionRationale(articleViewerActivity, "android.permission.WRITE_CALENDAR")) {
                                SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                                simpleDialogFragment.titleRes = 2131951659;
                                ArticleViewerClickListener clickListener = new ArticleViewerClickListener(articleViewerActivity, 1);
                                simpleDialogFragment.positiveTextRes = 2131951646;
                                simpleDialogFragment.positiveListener = clickListener;
                                simpleDialogFragment.setCancelable(false);
                                FragmentManager supportFragmentManager = articleViewerActivity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                simpleDialogFragment.show(supportFragmentManager, null);
                            } else {
                                // Otherwise the permission is requested directly, and the result
                                // reaches the activity's onRequestPermissionsResult under request
                                // code 2.
                                ActivityCompat.requestPermissions(articleViewerActivity, new String[]{"android.permission.WRITE_CALENDAR"}, 2);
                            }
                        } else {
                            // Below API 23 a cancelable dialog with a title, a subtitle and a
                            // positive button wired to ArticleViewerClickListener with code 2 is
                            // shown, with no permission handling.
                            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                            simpleDialogFragment.titleRes = 2131951653;
                            simpleDialogFragment.subtitleRes = 2131951644;
                            ArticleViewerClickListener clickListener = new ArticleViewerClickListener(articleViewerActivity, 2);
                            simpleDialogFragment.positiveTextRes = 2131951643;
                            simpleDialogFragment.positiveListener = clickListener;
                            FragmentManager supportFragmentManager = articleViewerActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            simpleDialogFragment.show(supportFragmentManager, null);
                        }
                    }
                    return unit;
                }
        }
    }
}
