package app.lambdas;

import android.animation.ValueAnimator;

import ca.pridedor.android.library.databinding.FragmentRegisteringBinding;

/**
 * Kind 9, posted when the registering screen is shown: both animations start and loop over their
 * first 40 frames until the reply decides which one plays to its end.
 */
public final class MergedRunnable implements Runnable {
    public final FragmentRegisteringBinding binding;
    public final int kind;

    public MergedRunnable(FragmentRegisteringBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
        binding.animationView.playAnimation();
        binding.animationErrorView.setRepeatCount(ValueAnimator.INFINITE);
        binding.animationErrorView.playAnimation();
    }
}
