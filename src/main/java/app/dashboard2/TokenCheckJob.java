/*
 * Checks the token it was given. With no token it shows an error dialog whose action is a
 * DashboardClickListener with case 0; with a token it calls fetchTags on the dashboard home
 * fragment. create and invoke rebuild the job around a continuation and run invokeSuspend once
 * without suspending.
 */
package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

public final class TokenCheckJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String token;
    public final DashboardHomeFragment fragment;


    public TokenCheckJob(DashboardHomeFragment fragment, String token, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TokenCheckJob(fragment, token, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenCheckJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        DashboardHomeFragment fragment = this.fragment;
        // Only null takes the dialog branch; any non-null token, whatever it holds, leads to
        // fetchTags.
        if (token == null) {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorWithAction(new DashboardClickListener(fragment, 0));
            // requireActivity throws IllegalStateException if the fragment has detached before the
            // dialog can be shown.
            androidx.fragment.app.FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        } else {
            DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
            fragment.fetchTags();
        }
        return kotlin.Unit.INSTANCE;
    }
}
