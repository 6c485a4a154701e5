/*
 * Coroutine body that reports a failed liked-feed load. It stops the LikedFeedFragment's refresh
 * spinner and shows the captured exception in a new SimpleDialogFragment on the activity's
 * fragment manager. invoke creates a fresh instance with the same fragment and exception and runs
 * its body immediately, so it never suspends.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tagfilter.SimpleDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LikedFeedFragment this$0;
    public final Exception $t;

    public ShowErrorContinuation(LikedFeedFragment likedFeedFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.this$0 = likedFeedFragment;
        this.$t = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores the scope argument and binds the new instance to the given continuation.
        return new ShowErrorContinuation(this.this$0, this.$t, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ShowErrorContinuation showErrorContinuation = new ShowErrorContinuation(this.this$0, this.$t, continuation);
        Unit unit = Unit.INSTANCE;
        showErrorContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown here, before the spinner or dialog is
        // touched.
        ResultKt.throwOnFailure(obj);
        LikedFeedFragment likedFeedFragment = this.this$0;
        SwipeRefreshLayout swipeRefreshLayout = likedFeedFragment.swipeRefresh;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        // The spinner is cleared before the dialog, so it stops even if requireActivity then
        // throws.
        swipeRefreshLayout.setRefreshing(false);
        // A new dialog is created per error, so two failures produce two separate dialogs.
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setExceptionError(this.$t);
        FragmentManager supportFragmentManager = likedFeedFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return Unit.INSTANCE;
    }
}
