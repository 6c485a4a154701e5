/*
 * Wraps one ImageView that fills the frame and drags it up or down with the finger. The drag
 * distance is measured in raw screen coordinates from the touch-down point. On release or cancel,
 * the distance is compared with a quarter of the frame's height. The view then either calls the
 * listener set through setSwipeDismissListener or animates the image back to zero offset. Callers
 * load content through getRootImageView.
 */
package ca.pridedor.android.library.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The full-screen image of the image preview: an ImageView that a vertical swipe drags away;
 * past a quarter of the height the dismiss listener runs, otherwise the image settles back.
 */
public final class SwipeDismissImageView extends FrameLayout {
    private final ImageView rootImageView;
    private Function0<Unit> swipeDismissListener;
    /**
     * Raw screen Y of the last ACTION_DOWN; each ACTION_MOVE measures its offset from this value.
     */
    private float downY;

    public SwipeDismissImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootImageView = new ImageView(context);
        rootImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(rootImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getRootImageView() {
        return rootImageView;
    }

    public void setSwipeDismissListener(Function0<Unit> listener) {
        this.swipeDismissListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Returning true on down claims the gesture, so the later MOVE, UP and CANCEL
                // events reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, a down at 800 and a move at 650 set the translation to -150, so the
                // image follows the finger upward.
                rootImageView.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For a height of 1200 the threshold is 300, so a translation of -350 calls the
                // listener. With a null listener even a long drag takes the else branch and snaps
                // back. The listener branch leaves the translation where the finger left it.
                if (Math.abs(rootImageView.getTranslationY()) > getHeight() / 4f && swipeDismissListener != null) {
                    swipeDismissListener.invoke();
                } else {
                    rootImageView.animate().translationY(0f).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
