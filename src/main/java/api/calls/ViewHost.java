package api.calls;

import android.view.View;

import app.dashboard2.LoginFragment;

import ca.pridedor.android.library.viewControllers.LoginActivity;

/**
 * The button of the reset-password confirmation: the login form comes back in place of the
 * forgot-password form.
 */
public final class ViewHost implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public ViewHost(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = activity.loginFragment;
        if (fragment != null) {
            fragment.screenState = 0;
            fragment.hideForgotPasswordFields();
        }
    }
}
