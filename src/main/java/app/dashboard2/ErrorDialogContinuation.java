/*
 * Coroutine body that shows the captured exception in a new SimpleDialogFragment over the
 * LikedFeedFragment's activity. invoke builds a fresh instance carrying the same fragment and
 * exception and runs invokeSuspend straight away, so the body never suspends and the caller always
 * gets Unit.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $error;
    public final LikedFeedFragment this$0;

    public ErrorDialogContinuation(LikedFeedFragment likedFeedFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$error = exc;
        this.this$0 = likedFeedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured fragment and exception into a new instance bound to the
        // supplied continuation; the scope argument is not used.
        Exception error = this.$error;
        return new ErrorDialogContinuation(this.this$0, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Exception error = this.$error;
        ErrorDialogContinuation errorDialogContinuation = new ErrorDialogContinuation(this.this$0, error, continuation);
        Unit unit = Unit.INSTANCE;
        errorDialogContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failure result rethrows here, so the dialog is shown only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setExceptionError(this.$error);
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment still has its activity.
        FragmentManager supportFragmentManager = this.this$0.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return Unit.INSTANCE;
    }
}
