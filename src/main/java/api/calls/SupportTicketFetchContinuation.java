package api.calls;

import app.coroutine.ActionCallback;
import app.coroutine.SuspendFunction2;
import app.tagfilter.SimpleDialogFragment;
import app.ui.SupportTicketDetailClickListener;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

/**
 * Continues sending a support message after a token attempt. With a token it sends using the
 * captured email and onResult; without one it shows an error dialog.
 */
public final class SupportTicketFetchContinuation extends F4.i implements SuspendFunction2 {
    public final SupportTicketDetailActivity $activity;
    public final String $email;
    public final ActionCallback $onResult;
    public final String $token;

    public SupportTicketFetchContinuation(String token, SupportTicketDetailActivity supportTicketDetailActivity, String email, ActionCallback onResult, D4.e_2 continuation) {
        super(2, continuation);
        this.$token = token;
        this.$activity = supportTicketDetailActivity;
        this.$email = email;
        this.$onResult = onResult;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new SupportTicketFetchContinuation(this.$token, this.$activity, this.$email, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketFetchContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        if (this.$token != null) {
            // onResult is only passed on to sendMessage. It never runs on the no-token path, so
            // callers must not rely on it being called.
            this.$activity.sendMessage(this.$email, this.$onResult);
        } else {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            // The dialog's action uses SupportTicketDetailClickListener with 5 for this activity.
            dialog.setErrorWithAction(new SupportTicketDetailClickListener(this.$activity, 5));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return y4.s_2.a;
    }
}
