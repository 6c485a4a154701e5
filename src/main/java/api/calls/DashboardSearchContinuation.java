/*
 * Coroutine body that passes the captured notification string to the dashboard activity's
 * handleNotification and returns Unit. invoke makes a new instance through create and runs it once
 * without suspending.
 */
package api.calls;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DashboardSearchContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardActivity2 activity;
    /**
     * Handed to handleNotification unchanged; this class does not check it.
     */
    public final String notification;

    public DashboardSearchContinuation(DashboardActivity2 dashboardActivity2, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity2;
        this.notification = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity and the string move to the new instance, tied to the given
        // continuation.
        return new DashboardSearchContinuation(this.activity, this.notification, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardSearchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before handleNotification runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // touches the activity class before the call
        // The string is passed as given, including null. create copies it, so every run reuses the
        // same value.
        this.activity.handleNotification(this.notification);
        return Unit.INSTANCE;
    }
}
