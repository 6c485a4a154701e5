/*
 * Coroutine body that applies a feed response to the DashboardHomeFragment. It first stops the
 * pull-to-refresh spinner, then picks one outcome. A missing body or an unexpected status shows an
 * error dialog with the HTTP code. Status ordinal 3 goes to handleAlternateStatus. Status ordinal
 * 0 binds the feed, either appending a page or replacing the tab contents. Every error dialog is
 * the single instance held by the fragment's tagSheetLazy.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.SessionManager;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.models.FeedResponse;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

public final class FeedResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment this$0;
    public final Response $resp;
    /**
     * Selects appendTabFeed when true and bindTabFeed when false.
     */
    public final boolean $loadMore;
    /**
     * Page number passed unchanged to whichever bind call runs.
     */
    public final int $nextPage;

    public FeedResponseHandler(DashboardHomeFragment dashboardHomeFragment, Response response, boolean loadMore, int nextPage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardHomeFragment;
        this.$resp = response;
        this.$loadMore = loadMore;
        this.$nextPage = nextPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean loadMore = this.$loadMore;
        int nextPage = this.$nextPage;
        return new FeedResponseHandler(this.this$0, this.$resp, loadMore, nextPage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedResponseHandler feedResponseHandler = (FeedResponseHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedResponseHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DashboardHomeFragment dashboardHomeFragment = this.this$0;
        SwipeRefreshLayout swipeRefreshLayout = dashboardHomeFragment.swipeRefresh;
        // swipeRefresh is late-initialised, so running this before the view is set up throws
        // rather than skipping.
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
        // The spinner is stopped before any branch, so it never stays visible after an error.
        swipeRefreshLayout.setRefreshing(false);
        Response resp = this.$resp;
        FeedResponse body = (FeedResponse) resp.body();
        Unit unit = Unit.INSTANCE;
        Lazy tagSheetLazy = dashboardHomeFragment.tagSheetLazy;
        // A missing body shows the response's status code; for example, a 500 reply without a body
        // passes 500 to setErrorCode.
        if (body == null) {
            SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) tagSheetLazy.getValue();
            simpleDialogFragment.setErrorCode(resp.code());
            FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
            return unit;
        }
        SessionManager.Companion companion = SessionManager.Companion;
        int code = resp.code();
        companion.getClass();
        // statusFromCode maps the HTTP code to an ActivityTypeEnum. Only its ordinal is used here:
        // 0 means the feed is bound, and 3 is delegated to the fragment.
        int ordinal = SessionManager.Companion.statusFromCode(code).ordinal();
        if (ordinal != 0) {
            if (ordinal != 3) {
                SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) tagSheetLazy.getValue();
                simpleDialogFragment.setErrorCode(resp.code());
                FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                simpleDialogFragment.show(supportFragmentManager, null);
            } else {
                dashboardHomeFragment.handleAlternateStatus();
            }
        } else {
            try {
                // Example: loadMore true with nextPage 3 calls appendTabFeed(body, 3); loadMore
                // false calls bindTabFeed(body, 3).
                if (this.$loadMore) {
                    dashboardHomeFragment.appendTabFeed(body, this.$nextPage);
                    return unit;
                }
                dashboardHomeFragment.bindTabFeed(body, this.$nextPage);
                return unit;
            } catch (Exception e) {
                // handled below by showing the error dialog
            }
            // Any exception thrown while binding falls through to here and shows error code 10
            // instead of the HTTP code.
            SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) tagSheetLazy.getValue();
            simpleDialogFragment.setErrorCode(10);
            FragmentManager supportFragmentManager = dashboardHomeFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        }
        return unit;
    }
}
