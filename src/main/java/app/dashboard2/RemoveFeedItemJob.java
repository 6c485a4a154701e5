/*
 * Undoes a like in local state. It removes the feed id from the fragment's likedMap when that map
 * exists, then asks the tab pager adapter to unlike the item in its lists. It completes without
 * suspending. If viewPagerAdapter has not been assigned it throws, but only after the map has
 * already been changed.
 */
package app.dashboard2;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveFeedItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment $feedFragment;
    public final String $feedId;

    public RemoveFeedItemJob(DashboardHomeFragment dashboardHomeFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.$feedFragment = dashboardHomeFragment;
        this.$feedId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveFeedItemJob(this.$feedFragment, this.$feedId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveFeedItemJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before the map is touched.
        ResultKt.throwOnFailure(obj);
        DashboardHomeFragment dashboardHomeFragment = this.$feedFragment;
        HashMap hashMap = dashboardHomeFragment.likedMap;
        String str = this.$feedId;
        // A null map is skipped, and removing an id that is not present has no effect.
        if (hashMap != null) {
            hashMap.remove(str);
        }
        DashboardHomeFragment.TabPagerAdapter tabPagerAdapter = dashboardHomeFragment.viewPagerAdapter;
        if (tabPagerAdapter != null) {
            // The unlike is handed to the adapter as a single call with the same feed id.
            tabPagerAdapter.unlikeFeedItem(str);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        throw null;
    }
}
