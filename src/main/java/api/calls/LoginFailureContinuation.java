package api.calls;

import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

/**
 * Reports an exception from a login call. It hides the loading dialog, clears the login state and
 * shows the exception.
 */
public final class LoginFailureContinuation extends F4.i implements SuspendFunction2 {
    public final LoginActivity $activity;
    public final Exception $e;

    public LoginFailureContinuation(LoginActivity loginActivity, Exception exc, D4.e_2 continuation) {
        super(2, continuation);
        this.$activity = loginActivity;
        this.$e = exc;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new LoginFailureContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginFailureContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        // The state is cleared before the dialog is shown, so it is already reset while the user
        // reads the error.
        ViewUtils.clearLoginState(this.$activity);
        SimpleDialogFragment errorDialog = new SimpleDialogFragment();
        errorDialog.setExceptionError(this.$e);
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        errorDialog.show(supportFragmentManager, (String) null);
        return y4.s_2.a;
    }
}
