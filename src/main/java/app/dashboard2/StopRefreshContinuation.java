/*
 * Coroutine body that only hides the DashboardHomeFragment's pull-to-refresh spinner, with no
 * dialog or data change. invoke builds a fresh instance for the given continuation, runs the body
 * immediately and returns Unit.
 */
package app.dashboard2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class StopRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment this$0;

    public StopRefreshContinuation(DashboardHomeFragment dashboardHomeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardHomeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries only the fragment reference; the scope passed to create is unused.
        return new StopRefreshContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        StopRefreshContinuation stopRefreshContinuation = new StopRefreshContinuation(this.this$0, continuation);
        Unit unit = Unit.INSTANCE;
        stopRefreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown before the spinner is touched.
        ResultKt.throwOnFailure(obj);
        SwipeRefreshLayout swipeRefreshLayout = this.this$0.swipeRefresh;
        // swipeRefresh is late-initialised, so calling this before the view exists throws
        // UninitializedPropertyAccessException.
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
