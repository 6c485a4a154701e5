package api.calls;

import androidx.fragment.app.FragmentManager;

import app.coroutine.Continuation;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;
import core.Unit;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import internal.Intrinsics;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import runtime.CoroutineScope;

/**
 * Coroutine step for SupportTicketsActivity. A non-null message goes on to loadTickets. A null
 * message shows the default error, whose button (variant 0) leaves the screen.
 */
public final class SupportTicketsLoadTask extends SuspendLambda implements SuspendFunction2 {
    public final String message;
    public final SupportTicketsActivity activity;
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
        return ((SupportTicketsLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result before any ticket loading or dialog.
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        SupportTicketsActivity supportTicketsActivity = this.activity;
        if (str != null) {
            int i = SupportTicketsActivity.DEFAULT_OFFSET;
            // ticketId is passed through unchanged, null included.
            supportTicketsActivity.loadTickets(this.ticketId);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setDefaultError(new SupportTicketsClickListener(supportTicketsActivity, 0));
            FragmentManager fragmentManager = supportTicketsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            // The dialog is attached to the activity's fragment manager with no tag.
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
