/*
 * Coroutine body that acts on the text result of a dashboard request. A null text shows an error
 * dialog whose action is a DashboardClickListener with action 7. Any non-null text makes the
 * DashboardHomeFragment load the tab for feedId at pageIndex, passing the refresh flag through.
 * create rebuilds the coroutine with the same captured values, and invoke runs invokeSuspend once
 * with Unit. It always returns Unit.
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

public final class FeedLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final DashboardHomeFragment fragment;
    public final String feedId;
    public final int pageIndex;
    public final boolean refresh;

    public FeedLoadCoroutine(String text, DashboardHomeFragment fragment, String feedId, int index, boolean refresh, Continuation completion) {
        super(2, completion);
        this.text = text;
        this.fragment = fragment;
        this.feedId = feedId;
        this.pageIndex = index;
        this.refresh = refresh;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedLoadCoroutine(text, this.fragment, feedId, pageIndex, refresh, completion);
    }
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FeedLoadCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String text = this.text;

        DashboardHomeFragment fragment = this.fragment;
        // Only null counts as failure here, so an empty string still loads the tab.
        if (text == null) {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorWithAction(new DashboardClickListener(fragment, 7));
            // requireActivity throws when the fragment is detached by the time this runs, unlike
            // the getActivity null checks in other coroutines here.
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager, (String)null);
        } else {
            DashboardHomeFragment.Companion companion = DashboardHomeFragment.Companion;
            fragment.loadTab(feedId, pageIndex, refresh);
        }
        return Unit.INSTANCE;
    }
}
