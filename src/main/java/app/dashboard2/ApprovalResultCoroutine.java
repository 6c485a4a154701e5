/*
 * A coroutine body for the dashboard home screen that branches on whether a feed id was supplied.
 * With a feed id it hands the success, failure and completion callbacks to
 * DashboardHomeFragment.requireRegistered. Without one it shows an error dialog whose action is
 * DashboardClickListener with index 8.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ApprovalResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onSuccess;
    public final Function0 onFailure;
    public final Function0 onComplete;
    public final String feedId;
    public final DashboardHomeFragment fragment;

    public ApprovalResultCoroutine(String feedId, DashboardHomeFragment fragment, Function1 onSuccess, Function0 onFailure, Function0 onComplete, Continuation continuation) {

        super(2, continuation);
        this.feedId = feedId;
        this.fragment = fragment;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object oldValue, Continuation continuation) {
        Function0 onFailure = this.onFailure;
        Function0 onComplete = this.onComplete;
        return new ApprovalResultCoroutine(feedId, fragment, onSuccess, onFailure, onComplete, continuation);
    }

    @Override
    public final Object invoke(Object childScope, Object continuation) {
        // Casts the scope and continuation, builds a fresh instance through create and runs it at
        // once with Unit as the resumed value.
        return ((ApprovalResultCoroutine) this.create((CoroutineScope) childScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any work if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);

        String feedId = this.feedId;
        DashboardHomeFragment fragment = this.fragment;
        if (feedId != null) {
            DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
            Function0 onFailure = this.onFailure;
            Function0 onComplete = this.onComplete;
            // The callbacks are passed through unchanged; requireRegistered decides which of them
            // fires.
            fragment.requireRegistered(onSuccess, onFailure, onComplete);
        } else {
            // With no feed id, the error dialog is shown on the activity's support fragment
            // manager with no tag.
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorWithAction(new DashboardClickListener(fragment, 8));
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager, (String) null);
        }

        return Unit.INSTANCE;
    }
}
