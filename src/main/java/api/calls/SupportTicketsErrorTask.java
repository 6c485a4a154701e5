/*
 * Coroutine body that reports a failed support tickets request: it stops the activity's
 * swipe-refresh spinner and shows a SimpleDialogFragment built from the exception. The
 * swipeRefresh view is required; if it has not been set, an uninitialized-property exception
 * naming swipeRefresh is thrown and no dialog appears. create rebuilds the task with the same
 * activity and exception for each continuation, and invoke runs it straight through.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

public final class SupportTicketsErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The scope argument is neither cast nor used; only the continuation matters to create.
        return ((SupportTicketsErrorTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SupportTicketsActivity supportTicketsActivity = this.activity;
        SwipeRefreshLayout swipeRefreshLayout = supportTicketsActivity.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // The spinner is stopped before the dialog is shown, so it does not keep spinning
            // behind the error.
            swipeRefreshLayout.setRefreshing(false);
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setExceptionError(this.error);
            FragmentManager fragmentManager = supportTicketsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
            return Unit.INSTANCE;
        }
        // Reached only when swipeRefresh is null; throwUninitializedPropertyAccessException always
        // throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
    }
}
