/*
 * Coroutine body that hands the dashboard activity to ViewUtils.finishLogin and returns Unit.
 * invoke creates a fresh copy bound to the continuation and runs it once without suspending.
 */
package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DashboardNavigationContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardActivity2 activity;

    public DashboardNavigationContinuation(DashboardActivity2 dashboardActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity2;
    }

    /**
     * Only the activity is carried into the new instance; the first argument is not read.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardNavigationContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardNavigationContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, and finishLogin is then skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        app.util.ViewUtils.finishLogin(this.activity);
        return Unit.INSTANCE;
    }
}
