/*
 * Chains the login loading steps as a no-argument callback for LoginActivity: mode 0 fetches the
 * profile and passes a mode 1 instance as its completion, and any other mode fetches liked ids and
 * hands the result to LoginResultHandler in mode 1. invoke always returns Unit.
 */
package app.ui;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LoginFlowAction implements Function0 {

    public final LoginActivity activity;
    public final int mode;

    public LoginFlowAction(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = LoginActivity.DEFAULT_CODE;
                activity.fetchProfile(new LoginFlowAction(activity, 1));
                break;
            default:
                int code = LoginActivity.DEFAULT_CODE;
                activity.fetchLikedIds(new LoginResultHandler(activity, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
