/*
 * Changes the visibility of one login-screen view when run, chosen by mode: 0 for background2, 1
 * for waveView, and any other value for backgroundLaunch. LoginEntranceAnimation passes instances
 * as start or end actions of its view animations, so each change lands exactly when a fade or
 * slide begins or ends.
 */
package app.ui;

import ca.pridedor.android.library.databinding.ActivityLoginBinding;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewVisibility implements Runnable {

    public final LoginActivity activity;
    public final int mode;

    public LoginViewVisibility(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                ActivityLoginBinding activityLoginBinding = activity.binding;
                // The binding must already be set; otherwise an uninitialized-property exception
                // naming binding is thrown.
                if (activityLoginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginBinding.background2.setVisibility(8);
                break;
            case 1:
                ActivityLoginBinding activityLoginBinding2 = activity.binding;
                if (activityLoginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginBinding2.waveView.setVisibility(0);
                break;
            // Every mode other than 0 and 1 falls here, so mode 2 and any unexpected value act on
            // backgroundLaunch.
            default:
                ActivityLoginBinding activityLoginBinding3 = activity.binding;
                if (activityLoginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginBinding3.backgroundLaunch.setVisibility(8);
                break;
        }
    }
}
