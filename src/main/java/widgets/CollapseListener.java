/*
 * An animator listener that acts only when an animation ends.
 */
package widgets;

import android.animation.Animator;
import android.view.View;

/** Hides the collapsed view once its collapse animation ends. */
public final class CollapseListener implements Animator.AnimatorListener {
    public final View view;

    public CollapseListener(View view) {
        this.view = view;
    }

    @Override public final void onAnimationCancel(Animator animation) {}
    /**
     * Hiding the view at the end rather than at the start keeps it visible while it animates away.
     */
    @Override public final void onAnimationEnd(Animator animation) { view.setVisibility(View.GONE); }
    @Override public final void onAnimationRepeat(Animator animation) {}
    @Override public final void onAnimationStart(Animator animation) {}
}
