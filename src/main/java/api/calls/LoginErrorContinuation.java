/*
 * Coroutine body that reports an exception raised while working on the LoginActivity. It hides the
 * loading dialog if the activity has one, then shows a SimpleDialogFragment built from the
 * exception; no positive-button listener is assigned. create copies the activity and exception
 * into a new instance for a fresh continuation, and invoke runs it once with Unit. invokeSuspend
 * contains no suspension point, so it runs to the end in one call.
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

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

public final class LoginErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $activity;
    public final Exception $e;

    public LoginErrorContinuation(LoginActivity loginActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$activity = loginActivity;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginErrorContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginErrorContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // loadingDialog may be null, so it is hidden only when present; the error dialog is shown
        // in both cases.
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setExceptionError(this.$e);
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
