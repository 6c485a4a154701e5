/*
 * Coroutine body that completes or aborts a login based on its HTTP response. A successful
 * response calls ViewUtils.finishLogin on the activity and then runs onSuccess. Any other response
 * hides the loading dialog if present, calls ViewUtils.clearSession and shows an error dialog with
 * the status code. create copies the response, activity and callback into a new instance for a
 * fresh continuation, and invoke runs it once with Unit.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

public final class LoginSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $activity;
    public final Function0 $onSuccess;
    public final Response $response;

    public LoginSuccessContinuation(Response response, LoginActivity loginActivity, Function0 onSuccess, Continuation continuation) {
        super(2, continuation);
        this.$response = response;
        this.$activity = loginActivity;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginSuccessContinuation(this.$response, this.$activity, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginSuccessContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.$response.isSuccessful()) {
            // finishLogin runs before onSuccess, so the callback sees its effects; the loading
            // dialog is not hidden on this branch.
            ViewUtils.finishLogin(this.$activity);
            this.$onSuccess.invoke();
        } else {
            LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            // clearSession runs before the error dialog is shown, in the same order that
            // LoginFailureContinuation uses.
            ViewUtils.clearSession(this.$activity);
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorCode(this.$response.code());
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
