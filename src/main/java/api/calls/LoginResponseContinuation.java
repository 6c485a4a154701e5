/*
 * Coroutine body that turns a login HTTP response into a dialog on LoginActivity. On either branch
 * the loading dialog is hidden first if present. A successful response shows a non-cancelable
 * success message whose positive button goes to a ViewHost. A failed one shows the server's error
 * message and status code with an EmptyClickListener as its action. create copies the response and
 * activity into a new instance for a fresh continuation, and invoke runs it once with Unit.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

public final class LoginResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $activity;
    public final Response $response;

    public LoginResponseContinuation(Response response, LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.$response = response;
        this.$activity = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginResponseContinuation(this.$response, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginResponseContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // isSuccessful is Retrofit's 2xx check; the response body is never read in this method.
        if (this.$response.isSuccessful()) {
            LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.titleRes = R.string.pridedor_msg_successful_login;
            // Back presses and taps outside do not dismiss it, so the dialog is not closed without
            // the user choosing one of its buttons.
            dialog.setCancelable(false);
            dialog.positiveListener = new ViewHost(this.$activity, 1);
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        } else {
            LoadingDialogFragment loadingDialog2 = this.$activity.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.hideLoading();
            }
            SimpleDialogFragment dialog2 = new SimpleDialogFragment();
            // The message comes from ViewUtils.serverErrorMessage applied to the whole response,
            // and the raw status code is passed alongside it.
            dialog2.setServerErrorWithAction(ViewUtils.serverErrorMessage(this.$response), this.$response.code(), new EmptyClickListener(0));
            FragmentManager supportFragmentManager2 = this.$activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
            dialog2.show(supportFragmentManager2, (String) null);
        }
        return Unit.INSTANCE;
    }
}
