package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the animated height on a view while it collapses (mode 0) or expands (mode 1) inside its
 * owner. An expand that reaches its target height goes back to wrap-content.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final View owner;
    public final int targetHeight;
    public final int mode;

    public HeightUpdateListener(View view, View owner, int targetHeight, int mode) {
        this.view = view;
        this.owner = owner;
        this.targetHeight = targetHeight;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        view.getLayoutParams().height = mode == 1 && height == targetHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        view.requestLayout();
        owner.requestLayout();
    }
}
