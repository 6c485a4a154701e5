/*
 * Coroutine body that calls registerDevice on the dashboard activity, then returns Unit. invoke
 * builds a fresh instance per call through create and runs invokeSuspend once.
 */
package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DashboardRefreshContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardActivity2 activity;

    public DashboardRefreshContinuation(DashboardActivity2 dashboardActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity2;
    }

    /**
     * Copies only the activity into the instance for the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardRefreshContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; in that case registerDevice is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        // touches the activity class before the call
        // Every launch calls registerDevice again. Nothing here prevents repeated calls.
        this.activity.registerDevice();
        return Unit.INSTANCE;
    }
}
