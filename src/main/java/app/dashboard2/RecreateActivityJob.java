/*
 * A coroutine body that calls ViewUtils.redirectToLogin on the captured activity and finishes
 * without suspending. create copies the activity into a new instance tied to the given
 * continuation, and invoke runs that instance's invokeSuspend once with Unit.
 */
package app.dashboard2;

public final class RecreateActivityJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.fragment.app.FragmentActivity activity;

    public RecreateActivityJob(androidx.fragment.app.FragmentActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RecreateActivityJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecreateActivityJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // throwOnFailure above rethrows a failed result first, so the redirect runs only when the
        // job resumes normally.
        app.util.ViewUtils.redirectToLogin(activity);
        return kotlin.Unit.INSTANCE;
    }
}
