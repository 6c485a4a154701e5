/*
 * Coroutine body for a failed login attempt on LoginActivity. It hides the loading dialog if
 * present, calls ViewUtils.clearSession on the activity, and then shows an error dialog built from
 * the caught exception. create copies the activity and exception into a new instance bound to a
 * fresh continuation, and invoke runs it once with Unit.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

public final class LoginFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $activity;
    public final Exception $e;

    public LoginFailureContinuation(LoginActivity loginActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$activity = loginActivity;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginFailureContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginFailureContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        // clearSession runs before the dialog is shown, so whatever it does has already happened
        // by the time the user sees the error. This call is the only difference from
        // LoginErrorContinuation's steps.
        ViewUtils.clearSession(this.$activity);
        SimpleDialogFragment errorDialog = new SimpleDialogFragment();
        errorDialog.setExceptionError(this.$e);
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        errorDialog.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
