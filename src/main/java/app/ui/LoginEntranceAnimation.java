/*
 * Runs the login screen's opening animation on the views of the activity's binding. It fades in
 * the fragment container, scales the logo to two sizes read from resources and scales the
 * background back to full size, then takes one of two branches by the entering flag. With entering
 * true, a second background fades out and the logo fades in; otherwise the wave view slides up
 * from below its own height, the launch background slides up and fades, and the main background
 * fades in from zero. Visibility changes happen through LoginViewVisibility callbacks at the start
 * or end of those animations. Last, the root layout is moved to a constraint set loaded from a
 * layout resource.
 */
package app.ui;

import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;

import ca.pridedor.android.library.databinding.ActivityLoginBinding;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used as a Runnable; both fields are fixed at construction and read on each run.
 */
public final class LoginEntranceAnimation implements Runnable {

    public final LoginActivity activity;
    /**
     * Selects the branch in run: true for the fade-in path, false for the slide-in path that also
     * reveals the wave view.
     */
    public final boolean entering;

    public LoginEntranceAnimation(LoginActivity activity, boolean entering) {
        this.activity = activity;
        this.entering = entering;
    }

    @Override
    public final void run() {
        int i = LoginActivity.DEFAULT_CODE;
        LoginActivity activity = this.activity;
        activity.getClass();
        TypedValue typedValue = new TypedValue();
        // Both values are read with resolveRefs true and later read with getFloat, so both
        // resources must hold float values; the first gives the logo's X scale, the second its Y
        // scale.
        activity.getResources().getValue(2131165351, typedValue, true);
        TypedValue typedValue2 = new TypedValue();
        activity.getResources().getValue(2131165352, typedValue2, true);

        ActivityLoginBinding activityLoginBinding = activity.binding;
        // binding must be set by the activity before run; if it is still null, an
        // uninitialized-property exception naming binding is thrown, and the same check repeats
        // before every later access.
        if (activityLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginBinding.fragmentController.animate().alpha(1.0f).start();
        ActivityLoginBinding activityLoginBinding2 = activity.binding;
        if (activityLoginBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginBinding2.logo.animate().scaleX(typedValue.getFloat()).scaleY(typedValue2.getFloat()).start();
        ActivityLoginBinding activityLoginBinding3 = activity.binding;
        if (activityLoginBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginBinding3.background.animate().scaleX(1.0f).scaleY(1.0f).start();

        if (this.entering) {
            ActivityLoginBinding activityLoginBinding5 = activity.binding;
            if (activityLoginBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // background2's visibility is changed only after its fade ends (mode 0), so it stays
            // on screen while it fades.
            activityLoginBinding5.background2.animate().alpha(0.0f).withEndAction(new LoginViewVisibility(activity, 0)).start();
            ActivityLoginBinding activityLoginBinding6 = activity.binding;
            if (activityLoginBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityLoginBinding6.logo.animate().alpha(1.0f).start();
        } else {
            ActivityLoginBinding activityLoginBinding7 = activity.binding;
            if (activityLoginBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View waveView = activityLoginBinding7.waveView;
            // Placing the wave view one full height below its resting spot before animating
            // translationY to 0 makes it rise into place; a view 300 pixels tall starts 300 pixels
            // down. getHeight is 0 if the view has not been laid out yet, and then no slide is
            // seen.
            waveView.setTranslationY(waveView.getHeight());
            ActivityLoginBinding activityLoginBinding9 = activity.binding;
            if (activityLoginBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The start action (mode 1) changes the wave view's visibility as the slide begins, so
            // the view is shown while it moves.
            activityLoginBinding9.waveView.animate().translationY(0.0f).withStartAction(new LoginViewVisibility(activity, 1)).start();
            ActivityLoginBinding activityLoginBinding10 = activity.binding;
            if (activityLoginBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The launch background moves 600 pixels up, and when that ends its visibility is
            // changed by mode 2.
            activityLoginBinding10.backgroundLaunch.animate().translationY(-600.0f).withEndAction(new LoginViewVisibility(activity, 2)).start();
            ActivityLoginBinding activityLoginBinding11 = activity.binding;
            if (activityLoginBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The fade is set to begin 150 ms after start, behind the upward move.
            activityLoginBinding11.backgroundLaunch.animate().alpha(0.0f).setStartDelay(150L).start();
            ActivityLoginBinding activityLoginBinding12 = activity.binding;
            if (activityLoginBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Alpha is forced to 0 first so the following animation always fades in from fully
            // transparent, whatever the background showed before.
            activityLoginBinding12.background.setAlpha(0.0f);
            ActivityLoginBinding activityLoginBinding13 = activity.binding;
            if (activityLoginBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityLoginBinding13.background.animate().alpha(1.0f).start();
        }

        final androidx.constraintlayout.widget.ConstraintSet currentSet = new androidx.constraintlayout.widget.ConstraintSet();
        androidx.constraintlayout.widget.ConstraintSet targetSet = new androidx.constraintlayout.widget.ConstraintSet();
        ActivityLoginBinding activityLoginBinding14 = activity.binding;
        if (activityLoginBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentSet.clone(activityLoginBinding14.rootView);
        // targetSet is filled from a layout resource; only its constraints are used, not its
        // views.
        targetSet.clone(activity, 2131558438);
        ActivityLoginBinding activityLoginBinding15 = activity.binding;
        if (activityLoginBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // beginDelayedTransition must come before applyTo: it records the current layout, so the
        // constraint change applied next is animated instead of jumping.
        TransitionManager.beginDelayedTransition(activityLoginBinding15.rootView);
        ActivityLoginBinding activityLoginBinding16 = activity.binding;
        if (activityLoginBinding16 != null) {
            targetSet.applyTo(activityLoginBinding16.rootView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
