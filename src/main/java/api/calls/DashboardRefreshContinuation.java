package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import D4.Continuation;
import E4.CoroutineSingletons;
import F4.SuspendLambda;
import W4.CoroutineScope;
import y4.Unit;

/**
 * Coroutine body with no result of its own. It only calls registerDevice on the captured activity
 * and always returns Unit.
 */
public final class DashboardRefreshContinuation extends SuspendLambda implements N4.p_2 {
    public final DashboardActivity2 activity;

    public DashboardRefreshContinuation(DashboardActivity2 dashboardActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardRefreshContinuation(this.activity, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((DashboardRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c4.b_2.u(obj);
        // touches the activity class before the call
        int initMarker = DashboardActivity2.initMarker;
        // Every launch calls registerDevice again. Nothing here prevents repeated calls.
        this.activity.registerDevice();
        return Unit.INSTANCE;
    }
}
