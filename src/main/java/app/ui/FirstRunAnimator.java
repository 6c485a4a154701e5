/*
 * Plays the first-run intro and cleans up after it, chosen by mode. Mode 0 starts several view
 * animations at once and animates the root layout to a second constraint layout. The background
 * and second-background animations each schedule a new instance as their end action, in mode 1 and
 * mode 2. Those hide the finished layers, and mode 1 also reveals the top view pager.
 */
package app.ui;

import android.transition.TransitionManager;
import android.view.View;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityFirstRunBinding;
import ca.pridedor.android.library.viewControllers.FirstRunActivity;

public final class FirstRunAnimator implements Runnable {
    public final FirstRunActivity activity;
    public final int mode;

    public FirstRunAnimator(FirstRunActivity firstRunActivity, int i) {
        this.mode = i;
        this.activity = firstRunActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FirstRunActivity firstRunActivity = this.activity;
                ActivityFirstRunBinding activityFirstRunBinding = firstRunActivity.binding;
                View view = activityFirstRunBinding.waveView;
                // Offsetting the wave by its own height puts it just below its resting place
                // before it slides up to 0. This needs a laid-out view, since a height of 0 gives
                // no offset.
                view.setTranslationY(view.getHeight());
                ActivityFirstRunBinding activityFirstRunBinding2 = firstRunActivity.binding;
                activityFirstRunBinding2.waveView.setVisibility(0);
                ActivityFirstRunBinding activityFirstRunBinding3 = firstRunActivity.binding;
                activityFirstRunBinding3.waveView.animate().translationY(0.0f).start();
                ActivityFirstRunBinding activityFirstRunBinding4 = firstRunActivity.binding;
                // The logo shrinks to 60% while fading out; the background fades at full scale.
                activityFirstRunBinding4.logo.animate().scaleX(0.6f).scaleY(0.6f).alpha(0.0f).start();
                ActivityFirstRunBinding activityFirstRunBinding5 = firstRunActivity.binding;
                activityFirstRunBinding5.background.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.0f).withEndAction(new FirstRunAnimator(firstRunActivity, 1)).start();
                ActivityFirstRunBinding activityFirstRunBinding6 = firstRunActivity.binding;
                activityFirstRunBinding6.background2.animate().scaleX(1.0f).scaleY(1.0f).withEndAction(new FirstRunAnimator(firstRunActivity, 2)).start();
                // Animate the root layout from its current constraints to the target layout
                androidx.constraintlayout.widget.ConstraintSet currentSet = new androidx.constraintlayout.widget.ConstraintSet();
                androidx.constraintlayout.widget.ConstraintSet targetSet = new androidx.constraintlayout.widget.ConstraintSet();
                ActivityFirstRunBinding activityFirstRunBinding7 = firstRunActivity.binding;
                currentSet.clone(activityFirstRunBinding7.clRoot);
                targetSet.clone(firstRunActivity, R.layout.activity_first_run_animation);
                ActivityFirstRunBinding activityFirstRunBinding8 = firstRunActivity.binding;
                // The transition must begin before applyTo so that the constraint change is
                // animated rather than applied in one jump.
                TransitionManager.beginDelayedTransition(activityFirstRunBinding8.clRoot);
                ActivityFirstRunBinding activityFirstRunBinding9 = firstRunActivity.binding;
                targetSet.applyTo(activityFirstRunBinding9.clRoot);
                return;
            case 1:
                FirstRunActivity firstRunActivity2 = this.activity;
                ActivityFirstRunBinding activityFirstRunBinding10 = firstRunActivity2.binding;
                // Running as the fade's end action means the background is removed only after it
                // is fully transparent.
                activityFirstRunBinding10.background.setVisibility(8);
                View view2 = firstRunActivity2.topViewPager;
                view2.setVisibility(0);
                return;
            default:
                ActivityFirstRunBinding activityFirstRunBinding11 = this.activity.binding;
                // Mode 2 and any other value remove the second background once its scale animation
                // ends.
                activityFirstRunBinding11.background2.setVisibility(8);
                return;
        }
    }
}
