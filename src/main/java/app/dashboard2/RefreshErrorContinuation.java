/*
 * Coroutine body that reports a failed dashboard load. It stops the DashboardHomeFragment's
 * refresh spinner and shows the captured exception in the dialog held by the fragment's
 * tagSheetLazy. invoke builds a fresh instance with the same fragment and exception, runs its body
 * at once and returns Unit.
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

public final class RefreshErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment this$0;
    public final Exception $t;

    public RefreshErrorContinuation(DashboardHomeFragment dashboardHomeFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardHomeFragment;
        this.$t = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the continuation is bound to the new instance.
        return new RefreshErrorContinuation(this.this$0, this.$t, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        RefreshErrorContinuation refreshErrorContinuation = new RefreshErrorContinuation(this.this$0, this.$t, continuation);
        Unit unit = Unit.INSTANCE;
        refreshErrorContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DashboardHomeFragment dashboardHomeFragment = this.this$0;
        SwipeRefreshLayout swipeRefreshLayout = dashboardHomeFragment.swipeRefresh;
        // Throws if swipeRefresh was never assigned, so the view must be set up before an error is
        // reported.
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(false);
        // The lazy dialog is one instance reused for every error, unlike ShowErrorContinuation,
        // which creates a new dialog each time.
        SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) dashboardHomeFragment.tagSheetLazy.getValue();
        simpleDialogFragment.setExceptionError(this.$t);
        // requireActivity throws when the fragment is detached, so no dialog appears for a
        // fragment that has left its activity.
        FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, null);
        return Unit.INSTANCE;
    }
}
