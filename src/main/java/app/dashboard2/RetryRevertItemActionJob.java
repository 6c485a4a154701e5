/*
 * Branches once, on whether a token string was obtained. The token's text is never used beyond
 * that null check. Only the dialog path needs the fragment to be attached to an activity.
 */
package app.dashboard2;

import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs after a token refresh for revertItemAction: with a new token it reverts the item's action
 * again; without one it shows an error dialog with an action.
 */
public final class RetryRevertItemActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only compared with null; its value is not passed anywhere.
     */
    public final String $newToken;
    public final DashboardHomeFragment $feedFragment;
    public final String $dataId;

    public RetryRevertItemActionJob(String newToken, DashboardHomeFragment dashboardHomeFragment, String dataId, Continuation continuation) {
        super(2, continuation);
        this.$newToken = newToken;
        this.$feedFragment = dashboardHomeFragment;
        this.$dataId = dataId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryRevertItemActionJob(this.$newToken, this.$feedFragment, this.$dataId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryRevertItemActionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before branching.
        ResultKt.throwOnFailure(obj);
        String str = this.$newToken;
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        if (str != null) {
            // Reverts again using the same dataId captured when this job was created.
            dashboardHomeFragment.revertItemAction(this.$dataId);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // When $newToken is null, the dialog's action is DashboardClickListener action 5 on this
            // fragment.
            simpleDialogFragment.setErrorWithAction(new DashboardClickListener(dashboardHomeFragment, 5));
            // requireActivity throws if the fragment is no longer attached.
            FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
