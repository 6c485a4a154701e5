package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import D4.Continuation;
import E4.CoroutineSingletons;
import F4.SuspendLambda;
import W4.CoroutineScope;
import y4.Unit;

/**
 * Coroutine body that hands the dashboard activity to a single call and returns Unit. It reads no
 * result and holds no other state.
 */
public final class DashboardNavigationContinuation extends SuspendLambda implements N4.p_2 {
    public final DashboardActivity2 activity;

    public DashboardNavigationContinuation(DashboardActivity2 dashboardActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardNavigationContinuation(this.activity, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((DashboardNavigationContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c4.b_2.u(obj);
        // create copies the same activity reference into every new instance, so each run acts on
        // that activity.
        W4.D_2.T(this.activity);
        return Unit.INSTANCE;
    }
}
