/*
 * Coroutine body that applies a liked-feed response to the LikedFeedFragment. It stops the refresh
 * spinner. It shows an error dialog with the HTTP code when there is no body or when the status is
 * not the one with ordinal 0. Otherwise it either hands the whole response to onLikesLoaded, or
 * marks every returned item as liked and replaces the adapter contents. Each error dialog is a new
 * SimpleDialogFragment shown on the activity's fragment manager.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.ActivityTypeEnum;
import app.auth.SessionManager;
import app.dashboard.FeedAdapter;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.models.FeedResponse;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

public final class LikesLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LikedFeedFragment this$0;
    public final Response $response;
    /**
     * Chooses onLikesLoaded when true and the in-place list replacement when false.
     */
    public final boolean $refresh;

    public LikesLoadContinuation(LikedFeedFragment likedFeedFragment, Response response, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = likedFeedFragment;
        this.$response = response;
        this.$refresh = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Response response = this.$response;
        boolean refresh = this.$refresh;
        return new LikesLoadContinuation(this.this$0, response, refresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LikesLoadContinuation likesLoadContinuation = (LikesLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        likesLoadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LikedFeedFragment likedFeedFragment = this.this$0;
        SwipeRefreshLayout swipeRefreshLayout = likedFeedFragment.swipeRefresh;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        // Stopped before any outcome, so the spinner does not outlive an error.
        swipeRefreshLayout.setRefreshing(false);
        Response response = this.$response;
        FeedResponse body = (FeedResponse) response.body();
        Unit unit = Unit.INSTANCE;
        // Retrofit leaves body() null for unsuccessful responses, so a 404 reply, for example,
        // shows code 404.
        if (body == null) {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorCode(response.code());
            FragmentManager supportFragmentManager = likedFeedFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
            return unit;
        }
        SessionManager.Companion companion = SessionManager.Companion;
        int code = response.code();
        companion.getClass();
        ActivityTypeEnum status = SessionManager.Companion.statusFromCode(code);
        // ResponseCodeSwitchMap turns the status ordinal into a case number. Only ordinal 0 maps
        // to case 1; every other status reads 0 and goes to default.
        switch (ResponseCodeSwitchMap.$SwitchMap$app$auth$ActivityTypeEnum[status.ordinal()]) {
            case 1:
                try {
                    if (this.$refresh) {
                        // onLikesLoaded receives the whole body, and this branch leaves hasMore
                        // untouched.
                        LikedFeedFragment.onLikesLoaded(likedFeedFragment, body);
                        break;
                    }
                    Iterator<FeedItem2> iterator = body.getLikes().iterator();
                    while (iterator.hasNext()) {
                        // Each returned item is flagged as liked before the list is handed to the
                        // adapter.
                        iterator.next().setLiked(true);
                    }
                    FeedAdapter feedAdapter = likedFeedFragment.recyclerAdapter;
                    if (feedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    feedAdapter.setFeedItems(body.getLikes());
                    // Re-arms the scroll listener's gate, so the next scroll to the end can
                    // request another page.
                    likedFeedFragment.hasMore = true;
                    break;
                } catch (Exception e) {
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.setErrorCode(10);
                    FragmentManager supportFragmentManager = likedFeedFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    simpleDialogFragment.show(supportFragmentManager, null);
                    break;
                }
            // Every status other than ordinal 0 shows the response's HTTP code.
            default:
                {
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.setErrorCode(response.code());
                    FragmentManager supportFragmentManager = likedFeedFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    simpleDialogFragment.show(supportFragmentManager, null);
                    break;
                }
        }
        return unit;
    }
}
