/*
 * Shows an error dialog on the dashboard home screen whose action is a DashboardClickListener with
 * case 9, using the activity's fragment manager. create rebuilds the job with a new continuation,
 * and invoke runs invokeSuspend once, which finishes without suspending.
 */
package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

public final class ShowLoginDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardHomeFragment fragment;

    public ShowLoginDialogJob(DashboardHomeFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowLoginDialogJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoginDialogJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A new dialog is built on every run, so each run shows its own instance.
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        DashboardHomeFragment fragment = this.fragment;
        simpleDialogFragment.setErrorWithAction(new DashboardClickListener(fragment, 9));
        // requireActivity throws IllegalStateException if the fragment is detached when this runs,
        // and no dialog is shown.
        androidx.fragment.app.FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return kotlin.Unit.INSTANCE;
    }
}
