/*
 * Coroutine body that follows up a request made from LikedFeedFragment. A non-null text result
 * reloads the likes for feedId. A null result shows an error dialog whose action is an
 * ActionClickListener with action 0, which hides the keyboard. create and invoke rebuild and run
 * the body once with the same captured values, and it always returns Unit.
 */
package app.dashboard2;

import kotlin.ResultKt;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FeedSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final LikedFeedFragment fragment;
    public final String feedId;

    public FeedSubmitCoroutine(String text, LikedFeedFragment fragment, String feedId, Continuation completion) {
        super(2, completion);
        this.text = text;
        this.fragment = fragment;
        this.feedId = feedId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedSubmitCoroutine(text, fragment, feedId, completion);
    }
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FeedSubmitCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String text = this.text;
        LikedFeedFragment fragment = this.fragment;
        // Any non-null text, even an empty one, is treated as success.
        if (text != null) {
            LikedFeedFragment.Companion companion = LikedFeedFragment.Companion;
            fragment.loadLikes(feedId);

        } else {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorWithAction(new ActionClickListener(fragment, 0));
            // requireActivity throws IllegalStateException when the fragment has been detached
            // before this runs.
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager, (String)null);
        }
        return Unit.INSTANCE;
    }
}
