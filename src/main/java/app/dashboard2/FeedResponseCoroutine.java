/*
 * Coroutine body that applies a successful unlike response from a LikedFeedFragment to the
 * dashboard home screen. When the Retrofit response is successful and the fragment has a listener,
 * it casts the listener to DashboardActivity2. It then removes feedId from the home fragment's
 * likedMap and asks the home pager adapter to unlike that item. A failed response, a null listener
 * or a null home fragment leaves everything unchanged, and the result is always Unit.
 */
package app.dashboard2;

import kotlin.ResultKt;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class FeedResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final LikedFeedFragment fragment;
    public final String feedId;

    public FeedResponseCoroutine(Response response, LikedFeedFragment fragment, String feedId, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.fragment = fragment;
        this.feedId = feedId;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedResponseCoroutine(response, fragment, feedId, completion);
    }
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FeedResponseCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (response.isSuccessful()) {
            ActivityContract listener = fragment.listener;
            if (listener != null) {
                // The cast assumes the listener is a DashboardActivity2; any other
                // ActivityContract implementation throws ClassCastException here.
                DashboardActivity2 dashboardActivity2 = (DashboardActivity2) listener;
                String feedId = this.feedId;
                Intrinsics.checkNotNullParameter(feedId, "feedId");
                DashboardHomeFragment homeFragment = dashboardActivity2.homeFragment;
                if (homeFragment != null) {
                    // likedMap may be null, and then only the pager adapter is updated.
                    HashMap map = homeFragment.likedMap;
                    if (map != null) {
                        map.remove(feedId);
                    }
                    DashboardHomeFragment.TabPagerAdapter pagerAdapter = homeFragment.viewPagerAdapter;
                    // viewPagerAdapter is a late-initialized property, so reaching this point
                    // before it is set throws UninitializedPropertyAccessException, after the map
                    // entry has already been removed.
                    if (pagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                        throw null;
                    }
                    pagerAdapter.unlikeFeedItem(feedId);
                }

            }
        }
        return Unit.INSTANCE;
    }
}
