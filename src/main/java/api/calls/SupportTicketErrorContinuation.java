package api.calls;

import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

/**
 * Reports an exception from a support ticket call. The loading dialog is hidden, and the exception
 * is shown with no positive-button listener attached.
 */
public final class SupportTicketErrorContinuation extends F4.i implements SuspendFunction2 {
    public final SupportTicketDetailActivity $activity;
    public final Exception $e;

    public SupportTicketErrorContinuation(SupportTicketDetailActivity supportTicketDetailActivity, Exception exc, D4.e_2 continuation) {
        super(2, continuation);
        this.$activity = supportTicketDetailActivity;
        this.$e = exc;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new SupportTicketErrorContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketErrorContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        // loadingDialog may be null if none was created, so hiding it is skipped rather than
        // failing.
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setExceptionError(this.$e);
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.show(supportFragmentManager, (String) null);
        return y4.s_2.a;
    }
}
