package api.calls;

import app.coroutine.SuspendFunction2;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

/**
 * Shows the outcome of a login request: a confirmation dialog on success, or the server's error
 * message with the status code on failure.
 */
public final class LoginResponseContinuation extends F4.i implements SuspendFunction2 {
    public final LoginActivity $activity;
    public final Response $response;

    public LoginResponseContinuation(Response response, LoginActivity loginActivity, D4.e_2 continuation) {
        super(2, continuation);
        this.$response = response;
        this.$activity = loginActivity;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new LoginResponseContinuation(this.$response, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginResponseContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        // Both branches hide the loading dialog first, so it never stays under the result dialog.
        if (this.$response.isSuccessful()) {
            LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.titleRes = R.string.pridedor_msg_successful_login;
            // Because the dialog is not cancelable, the user can leave it only through the
            // positive button, which is wired to ViewHost with this activity.
            dialog.setCancelable(false);
            dialog.onPositiveListener = new ViewHost(this.$activity, 1);
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        } else {
            LoadingDialogFragment loadingDialog2 = this.$activity.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.hideLoading();
            }
            SimpleDialogFragment dialog2 = new SimpleDialogFragment();
            dialog2.setServerErrorWithAction(ViewUtils.parseErrorBody(this.$response), this.$response.code(), new EmptyClickListener(0));
            FragmentManager supportFragmentManager2 = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager2, "getSupportFragmentManager(...)");
            dialog2.show(supportFragmentManager2, (String) null);
        }
        return y4.s_2.a;
    }
}
