package api.calls;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coroutine.Continuation;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;
import core.Unit;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import internal.Intrinsics;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import runtime.CoroutineScope;

/**
 * Exception path for ticket loading. It stops the refresh spinner, then shows a dialog built from
 * the captured exception.
 */
public final class SupportTicketsErrorTask extends SuspendLambda implements SuspendFunction2 {
    public final SupportTicketsActivity activity;
    public final Exception error;

    public SupportTicketsErrorTask(SupportTicketsActivity supportTicketsActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.activity = supportTicketsActivity;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketsErrorTask(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportTicketsErrorTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result before the spinner or dialog is touched.
        ResultKt.throwOnFailure(obj);
        SupportTicketsActivity supportTicketsActivity = this.activity;
        SwipeRefreshLayout swipeRefreshLayout = supportTicketsActivity.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // Stopped before the dialog, so the spinner does not keep running behind it.
            swipeRefreshLayout.setRefreshing(false);
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setExceptionError(this.error);
            FragmentManager fragmentManager = supportTicketsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
            return Unit.INSTANCE;
        }
        // swipeRefresh is lateinit. If it is unset, this throws and no dialog is shown.
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
    }
}
