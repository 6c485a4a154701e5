package api.calls;

import app.coroutine.ActionCallback;
import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

/**
 * Finishes a login from its response. On success it completes the login and runs onSuccess; on
 * failure it clears the login state and shows the status code.
 */
public final class LoginSuccessContinuation extends F4.i implements SuspendFunction2 {
    public final LoginActivity $activity;
    public final ActionCallback $onSuccess;
    public final Response $response;

    public LoginSuccessContinuation(Response response, LoginActivity loginActivity, ActionCallback onSuccess, D4.e_2 continuation) {
        super(2, continuation);
        this.$response = response;
        this.$activity = loginActivity;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new LoginSuccessContinuation(this.$response, this.$activity, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginSuccessContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        if (this.$response.isSuccessful()) {
            // The loading dialog is not hidden on this path. finishLogin runs before onSuccess.
            ViewUtils.finishLogin(this.$activity);
            this.$onSuccess.invoke();
        } else {
            LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            // The stored login state is cleared before the error dialog appears, so a failed
            // attempt never leaves a partial session behind.
            ViewUtils.clearLoginState(this.$activity);
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorCode(this.$response.code());
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return y4.s_2.a;
    }
}
