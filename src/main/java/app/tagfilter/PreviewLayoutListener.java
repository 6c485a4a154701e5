/*
 * Runs once after the preview dialog's first layout pass and grows the preview card, and when
 * showMenu is set the menu card, from a start point to their laid-out places. It first unregisters
 * itself, then sets the cards to a tenth of their size, invisible and shifted toward the start
 * point. It then plays 300 ms animator sets that scale them to full size, slide them to zero
 * translation and fade them in, while the background fades to 0.7 alpha. Waiting for layout means
 * the screen metrics and card positions are settled.
 */
package app.tagfilter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import ca.pridedor.android.library.databinding.DialogLivePreviewBinding;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogLivePreviewBinding previewBinding;
    public final LivePreviewFragment host;
    public final float startX, startY;
    public final boolean showMenu;

    public PreviewLayoutListener(
            DialogLivePreviewBinding previewBinding, LivePreviewFragment host, float startX, float startY,
            boolean showMenu){
        this.previewBinding=previewBinding;
        this.host=host;
        this.startX=startX;
        this.startY=startY;
        this.showMenu=showMenu;
    }

    @Override public final void onGlobalLayout(){
        // Removed first because global layout fires again on every later layout, and each call
        // would restart the animation.
        previewBinding.previewCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DisplayMetrics dm=host.getResources().getDisplayMetrics();
        final int screenWidth=dm.widthPixels;
        final int screenHeight=dm.heightPixels;
        // Offsets treat the card as centred on the screen: a start of (900, 1600) on a 1080 by
        // 2400 screen gives a translation of (360, 400).
        final float startXAdj=startX-screenWidth/2f;
        final float startYAdj=startY-screenHeight/2f;

        // Initialize preview card
        final View card=previewBinding.previewCard;
        card.setScaleX(0.1f);
        card.setScaleY(0.1f);
        card.setTranslationX(startXAdj);
        card.setTranslationY(startYAdj);
        card.setAlpha(0f);

        // Initialize menu card
        if(showMenu){
            View menu=previewBinding.menuCard;
            menu.setScaleX(0.1f);
            menu.setScaleY(0.1f);
            menu.setAlpha(0f);
            menu.setTranslationX(startXAdj);
            menu.setTranslationY(startYAdj);
        }
        // The animators target the host's current binding; when it is null the cards stay hidden
        // and shrunk.
        DialogLivePreviewBinding b=this.host.binding;

        if(b!=null){
            // Animate the card
            ObjectAnimator scaleX=ObjectAnimator.ofFloat(b.previewCard, "scaleX", 0.1f, 1f);
            ObjectAnimator scaleY=ObjectAnimator.ofFloat(b.previewCard, "scaleY", 0.1f, 1f);
            // Reading the current translation starts the slide from the start-point offset set
            // above when b holds the same card.
            ObjectAnimator translateX=ObjectAnimator.ofFloat(b.previewCard, "translationX", b.previewCard.getTranslationX(), 0f);
            ObjectAnimator translateY=ObjectAnimator.ofFloat(b.previewCard, "translationY", b.previewCard.getTranslationY(), 0f);
            ObjectAnimator alpha=ObjectAnimator.ofFloat(b.previewCard, "alpha", 0f, 1f);
            // The background stops at 0.7 alpha rather than 1, so it stays partly see-through.
            ObjectAnimator bgAlpha=ObjectAnimator.ofFloat(b.previewBackground, "alpha", 0f, 0.7f);

            AnimatorSet cardSet=new AnimatorSet();
            cardSet.playTogether(scaleX, scaleY, translateX, translateY, alpha, bgAlpha);
            cardSet.setDuration(300);
            cardSet.setInterpolator(new AccelerateDecelerateInterpolator());
            cardSet.start();

            // Animate the menu (if shown)
            if(showMenu){
                // The menu uses its own set with the same 300 ms duration and interpolator, so
                // both cards move in step.
                ObjectAnimator menuTranslateX=ObjectAnimator.ofFloat(b.menuCard, "translationX", b.menuCard.getTranslationX(), 0f);
                ObjectAnimator menuTranslateY=ObjectAnimator.ofFloat(b.menuCard, "translationY", b.menuCard.getTranslationY(), 0f);
                ObjectAnimator menuAlpha=ObjectAnimator.ofFloat(b.menuCard, "alpha", 0f, 1);
                ObjectAnimator menuScaleX=ObjectAnimator.ofFloat(b.menuCard, "scaleX", 0.1f, 1f);
                ObjectAnimator menuScaleY=ObjectAnimator.ofFloat(b.menuCard, "scaleY", 0.1f, 1f);
                AnimatorSet menuSet=new AnimatorSet();
                menuSet.playTogether(menuScaleX, menuScaleY, menuTranslateX, menuTranslateY, menuAlpha);
                menuSet.setDuration(300);
                menuSet.setInterpolator(new AccelerateDecelerateInterpolator());
                menuSet.start();
            }
        }
    }
}
