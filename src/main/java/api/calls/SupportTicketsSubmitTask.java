/*
 * Coroutine body run after an earlier step produces a message. A non-null message has the activity
 * fetch tickets for the stored category and hands over the callback. A null message shows an error
 * dialog whose action is a SupportTicketsClickListener with variant 1, which redirects to login.
 * create copies all four captured values into a new instance per continuation, and invoke runs it
 * straight through.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

public final class SupportTicketsSubmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final SupportTicketsActivity activity;
    /**
     * A plain int, so it always has a value to pass to fetchTickets, unlike the nullable ticket id
     * of the load task.
     */
    public final int category;
    /**
     * Not invoked here; it is passed on unchanged to fetchTickets.
     */
    public final Function1<Object, Object> callback;

    public SupportTicketsSubmitTask(String str, SupportTicketsActivity supportTicketsActivity, int i, Function1<Object, Object> callback1, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = supportTicketsActivity;
        this.category = i;
        this.callback = callback1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketsSubmitTask(this.message, this.activity, this.category, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportTicketsSubmitTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        SupportTicketsActivity supportTicketsActivity = this.activity;
        if (str != null) {
            int i = SupportTicketsActivity.DEFAULT_OFFSET;
            supportTicketsActivity.fetchTickets(this.category, this.callback);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // Variant 1 behaves like variant 0: both reach ViewUtils.redirectToLogin.
            simpleDialogFragment.setErrorWithAction(new SupportTicketsClickListener(supportTicketsActivity, 1));
            FragmentManager fragmentManager = supportTicketsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
