/*
 * Coroutine body that always shows an error dialog over the activity hosting a
 * DashboardHomeFragment. The dialog's action is a DashboardClickListener using action 6. create
 * rebuilds the coroutine with the same fragment, and invoke runs invokeSuspend once with Unit. It
 * returns Unit.
 */
package app.dashboard2;

import kotlin.ResultKt;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment fragment;

    public ShowFragmentCoroutine(DashboardHomeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowFragmentCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowFragmentCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any dialog is built.
        ResultKt.throwOnFailure(result);
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setErrorWithAction(new DashboardClickListener(fragment, 6));
        // requireActivity throws IllegalStateException when the fragment is no longer attached, so
        // this must run while the fragment still has an activity.
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        dialog.show(fragmentManager, (String)null);
        return Unit.INSTANCE;
    }
}
