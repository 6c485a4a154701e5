package api.calls;

import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

/**
 * Reports an exception from a login call. Unlike LoginFailureContinuation, this one leaves the
 * login state in place and only shows the error.
 */
public final class LoginErrorContinuation extends F4.i implements SuspendFunction2 {
    public final LoginActivity $activity;
    public final Exception $e;

    public LoginErrorContinuation(LoginActivity loginActivity, Exception exc, D4.e_2 continuation) {
        super(2, continuation);
        this.$activity = loginActivity;
        this.$e = exc;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new LoginErrorContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginErrorContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setExceptionError(this.$e);
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.show(supportFragmentManager, (String) null);
        return y4.s_2.a;
    }
}
