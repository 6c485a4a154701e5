package api.calls;

import app.tagfilter.SimpleDialogFragment;
import app.ui.SupportTicketDetailClickListener;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import androidx.fragment.app.FragmentManager;

import D4.Continuation;
import E4.CoroutineSingletons;
import F4.SuspendLambda;
import W4.CoroutineScope;
import y4.Unit;

/**
 * Coroutine body that loads the ticket when result is non-null. Otherwise it shows an error dialog
 * with an action.
 */
public final class SupportTicketContinuation extends SuspendLambda implements N4.p_2 {
    public final String result;
    public final SupportTicketDetailActivity activity;
    public final N4.a_2 onResult;

    public SupportTicketContinuation(String str, SupportTicketDetailActivity supportTicketDetailActivity, N4.a_2 onResult, Continuation continuation) {
        super(2, continuation);
        this.result = str;
        this.activity = supportTicketDetailActivity;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketContinuation(this.result, this.activity, this.onResult, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((SupportTicketContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c4.b_2.u(obj);
        SupportTicketDetailActivity supportTicketDetailActivity = this.activity;
        String str = this.result;
        // Only whether result is null matters; its content is never read. An empty string still
        // loads.
        if (str != null) {
            // touches the activity class before the call
            int initMarker = SupportTicketDetailActivity.initMarker;
            // onResult goes to loadTicket unchanged and is not called here.
            supportTicketDetailActivity.loadTicket(this.onResult);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // No loading dialog is hidden on either path, and the activity is not finished here.
            simpleDialogFragment.setErrorWithAction(new SupportTicketDetailClickListener(supportTicketDetailActivity, 4));
            FragmentManager supportFragmentManager = supportTicketDetailActivity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
