/*
 * Applies a like to local state once the network call has returned. On a successful response it
 * records the feed id in the fragment's likedMap and marks matching items liked in every tab's
 * adapter, refreshing only the changed rows. A failed response leaves all state untouched. The
 * coroutine finishes in one step without suspending.
 */
package app.dashboard2;

import app.dashboard.FeedAdapter;

import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.models.FeedResponseKt;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class MarkFeedItemLiked extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the response's success flag is read; its body is not used.
     */
    public final Response $resp;
    public final DashboardHomeFragment $fragment;
    public final String $feedId;

    public MarkFeedItemLiked(Response response, DashboardHomeFragment dashboardHomeFragment, String str, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$resp = response;
        this.$fragment = dashboardHomeFragment;
        this.$feedId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured response, fragment and id into a new instance bound to the given
        // continuation. The scope argument is not stored.
        return new MarkFeedItemLiked(this.$resp, this.$fragment, this.$feedId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs it at once, so separate launches share no
        // coroutine state.
        return ((MarkFeedItemLiked) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before any state changes.
        ResultKt.throwOnFailure(obj);
        // A non-2xx response returns without touching likedMap or any adapter.
        if (!this.$resp.isSuccessful()) {
            return Unit.INSTANCE;
        }
        DashboardHomeFragment dashboardHomeFragment = this.$fragment;
        HashMap hashMap = dashboardHomeFragment.likedMap;
        String str = this.$feedId;
        // When likedMap is null the id is not recorded, but the adapters are still updated. The id
        // is stored as both key and value, so the map acts as a set of liked ids.
        if (hashMap != null) {
            hashMap.put(str, str);
        }
        DashboardHomeFragment.TabPagerAdapter tabPagerAdapter = dashboardHomeFragment.viewPagerAdapter;
        // viewPagerAdapter is lateinit, so reaching this point before it is assigned throws, after
        // the map has already been updated.
        if (tabPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(str, "feedId");
        // Tab slots whose adapter is still null are skipped.
        for (FeedAdapter feedAdapter : tabPagerAdapter.tabAdapters) {
            if (feedAdapter != null) {
                int i = 0;
                for (Object next : feedAdapter.feedItems) {
                    int i2 = i + 1;
                    // Mirrors Kotlin's indexed loop, which fails if the index overflows past
                    // Int.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FeedItem2 feedItem2 = (FeedItem2) next;
                    // The first item in feedItems whose data id matches is marked liked and
                    // refreshed, and then the scan of that tab stops. The non-null payload object
                    // asks RecyclerView for a partial rebind instead of a full one.
                    if (Intrinsics.areEqual(feedItem2.getDataId(), str)) {
                        feedItem2.setLiked(true);
                        feedAdapter.notifyItemChanged(i, new Object());
                        break;
                    }
                    // the item may also be shown in the pinned row
                    if (FeedResponseKt.isPinned(feedItem2)) {
                        // Every pinned item met before the main match triggers its own scan of the
                        // pinned row, so a pinned copy can be marked even when the feedItems match
                        // comes later.
                        FeedAdapter.PinnedAdapter pinnedAdapter = feedAdapter.pinnedAdapter;
                        if (pinnedAdapter != null) {
                            int i3 = 0;
                            for (Object next2 : pinnedAdapter.items) {
                                int i4 = i3 + 1;
                                if (i3 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                FeedItem2 feedItem22 = (FeedItem2) next2;
                                if (Intrinsics.areEqual(feedItem22.getDataId(), str)) {
                                    feedItem22.setLiked(true);
                                    pinnedAdapter.notifyItemChanged(i3, new Object());
                                    // A match in the pinned row ends the pinned scan; the search
                                    // of feedItems continues.
                                    break;
                                }
                                i3 = i4;
                            }
                        }
                    }
                    // i moves on only after the checks, so it still equals the item's position
                    // when notifyItemChanged uses it.
                    i = i2;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
