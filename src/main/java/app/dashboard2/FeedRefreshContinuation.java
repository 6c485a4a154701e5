/*
 * Coroutine body that either reloads the liked feed or reports a missing channel. When the
 * captured channel URL is non-null, it calls fetchLikes on the LikedFeedFragment with the captured
 * order key and force flag. When the URL is null, it shows an error dialog with an action button.
 * invoke builds a fresh copy through create and runs it straight away.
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

public final class FeedRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $channelUrl;
    public final LikedFeedFragment this$0;
    public final String $orderKey;
    public final boolean $force;

    public FeedRefreshContinuation(String str, LikedFeedFragment likedFeedFragment, String str2, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$channelUrl = str;
        this.this$0 = likedFeedFragment;
        this.$orderKey = str2;
        this.$force = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String orderKey = this.$orderKey;
        boolean force = this.$force;
        return new FeedRefreshContinuation(this.$channelUrl, this.this$0, orderKey, force, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded; callers always get Unit.
        FeedRefreshContinuation feedRefreshContinuation = (FeedRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedRefreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failure result rethrows here, before any UI work.
        ResultKt.throwOnFailure(obj);
        String channelUrl = this.$channelUrl;
        LikedFeedFragment likedFeedFragment = this.this$0;
        // channelUrl is used only for the null check; the URL itself is not passed to fetchLikes.
        if (channelUrl != null) {
            LikedFeedFragment.Companion companion = LikedFeedFragment.Companion;
            likedFeedFragment.fetchLikes(this.$orderKey, this.$force);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // The dialog's action is an ActionClickListener for this fragment with code 1.
            simpleDialogFragment.setErrorWithAction(new ActionClickListener(likedFeedFragment, 1));
            // requireActivity throws if the fragment has been detached by the time this runs.
            FragmentManager supportFragmentManager = likedFeedFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
