package app.tagfilter;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0<?> callback;

    public AnimatorEndListener( kotlin.jvm.functions.Function0<?> callback){this.callback=callback;}

    /**
     * Cancelling also fires onAnimationEnd, so after a cancel b() runs once, from there.
     */
    @Override public final void onAnimationCancel( Animator animation){}
    @Override public final void onAnimationEnd( Animator animation){callback.invoke();}
    @Override public final void onAnimationRepeat( Animator animation){}
    @Override public final void onAnimationStart( Animator animation){}
}
