package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

public final class ShowLoginDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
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
    public final Object d(Object obj, Object obj2) {
        return ((ShowLoginDialogJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        DashboardHomeFragment fragment = this.fragment;
        simpleDialogFragment.setErrorWithAction(new DashboardClickListener(fragment, 9));
        androidx.fragment.app.X_2 supportFragmentManager = fragment.requireActivity().q();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return kotlin.Unit.INSTANCE;
    }
}
