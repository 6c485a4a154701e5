/*
 * Animator listener that waits for an animation to end and then shows a non-cancellable
 * SimpleDialogFragment over the activity hosting a RegisteringFragment. The title comes from the
 * constructor, or from a string resource when the constructor was given null. The positive button
 * goes to a ViewClickHandler bound to the fragment with action 7. The start, repeat and cancel
 * callbacks only null-check their argument.
 */
package app.dashboard2;

import android.animation.Animator;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;
import app.ui.clicks.ViewClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class DialogAnimatorListener implements Animator.AnimatorListener {
    public final RegisteringFragment fragment;
    public final String title;

    public DialogAnimatorListener(RegisteringFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // getActivity returns null once the fragment is detached, and in that case no dialog is
        // shown.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.titleText = this.title != null ? this.title : activity.getString(2131951694);
            dialog.positiveListener = new ViewClickHandler(this.fragment, 7);
            // setCancelable(false) stops back presses and outside touches from dismissing the
            // dialog.
            dialog.setCancelable(false);
            dialog.showIcon = false;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager, (String)null);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
