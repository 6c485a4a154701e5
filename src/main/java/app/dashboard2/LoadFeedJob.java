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
 * Coroutine body that either fetches the feed or shows an error dialog with an action.
 */
public final class LoadFeedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $feedId;
    public final DashboardHomeFragment $feedFragment;
    public final String $dataId;

    public LoadFeedJob(String str, DashboardHomeFragment dashboardHomeFragment, String str2, Continuation continuation) {
        super(2, continuation);
        this.$feedId = str;
        this.$feedFragment = dashboardHomeFragment;
        this.$dataId = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFeedJob(this.$feedId, this.$feedFragment, this.$dataId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFeedJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.$feedId;
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        // Only $feedId is checked for null, but fetchFeed receives $dataId.
        if (str != null) {
            dashboardHomeFragment.revertItemAction(this.$dataId);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // When $feedId is null, the dialog's action is DashboardClickListener action 5 on this
            // fragment.
            simpleDialogFragment.setErrorWithAction(new DashboardClickListener(dashboardHomeFragment, 5));
            // requireActivity throws if the fragment is detached when this runs.
            FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
