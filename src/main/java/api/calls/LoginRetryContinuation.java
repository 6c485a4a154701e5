package api.calls;

import app.coroutine.Callback1;
import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

/**
 * Runs after a token attempt. When a token came back it retries the login with the same rememberMe
 * flag and callback; otherwise it reports the response's status code.
 */
public final class LoginRetryContinuation extends F4.i implements SuspendFunction2 {
    public final LoginActivity $activity;
    public final Callback1 $onLoggedIn;
    public final boolean $rememberMe;
    public final Response $response;
    public final String $token;

    public LoginRetryContinuation(String token, LoginActivity loginActivity, boolean rememberMe, Callback1 onLoggedIn, Response response, D4.e_2 continuation) {
        super(2, continuation);
        this.$token = token;
        this.$activity = loginActivity;
        this.$rememberMe = rememberMe;
        this.$onLoggedIn = onLoggedIn;
        this.$response = response;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new LoginRetryContinuation(this.$token, this.$activity, this.$rememberMe, this.$onLoggedIn, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginRetryContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        // The loading dialog is hidden only on the failure path. On retry it stays up while
        // retryLogin proceeds.
        if (this.$token != null) {
            this.$activity.retryLogin(this.$rememberMe, this.$onLoggedIn);
        } else {
            LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            // Only the numeric status is shown here. The response body is not parsed for a
            // message.
            dialog.setErrorCode(this.$response.code());
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return y4.s_2.a;
    }
}
