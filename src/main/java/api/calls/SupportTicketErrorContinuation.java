/*
 * Coroutine body that reports an exception from a support-ticket operation on
 * SupportTicketDetailActivity. It hides the loading dialog if one is set and shows a
 * SimpleDialogFragment built from the exception. create copies the activity and exception into a
 * new instance for a fresh continuation. invoke runs that copy once with Unit, and since
 * invokeSuspend has no suspension point it completes in that single call.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

public final class SupportTicketErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketDetailActivity $activity;
    public final Exception $e;

    public SupportTicketErrorContinuation(SupportTicketDetailActivity supportTicketDetailActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$activity = supportTicketDetailActivity;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketErrorContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketErrorContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // loadingDialog may be unset, so it is hidden only when present; the exception dialog is
        // shown either way.
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setExceptionError(this.$e);
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The dialog is added with a null tag through the activity's support FragmentManager.
        dialog.show(supportFragmentManager, (String) null);
        return Unit.INSTANCE;
    }
}
