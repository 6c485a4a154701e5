/*
 * Coroutine body run after an earlier step produces a message. A non-null message has the activity
 * load tickets for the stored ticket id. A null message shows an error dialog whose action is a
 * SupportTicketsClickListener with variant 0, which redirects to login. create copies the message,
 * activity and ticket id into a new instance per continuation, and invoke runs it straight through
 * without suspending.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

public final class SupportTicketsLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final SupportTicketsActivity activity;
    /**
     * May be null; it is passed to loadTickets as is.
     */
    public final Integer ticketId;

    public SupportTicketsLoadTask(String str, SupportTicketsActivity supportTicketsActivity, Integer num, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = supportTicketsActivity;
        this.ticketId = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketsLoadTask(this.message, this.activity, this.ticketId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportTicketsLoadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the message's null check decides the branch; its text is not read.
        String str = this.message;
        SupportTicketsActivity supportTicketsActivity = this.activity;
        if (str != null) {
            int i = SupportTicketsActivity.DEFAULT_OFFSET;
            // No dialog is shown on this path, and the ticket id is handed on without checks.
            supportTicketsActivity.loadTickets(this.ticketId);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorWithAction(new SupportTicketsClickListener(supportTicketsActivity, 0));
            FragmentManager fragmentManager = supportTicketsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
