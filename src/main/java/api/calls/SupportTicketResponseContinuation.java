package api.calls;

import app.auth.SessionManager;
import app.coroutine.ActionCallback;
import app.coroutine.SuspendFunction2;
import app.action.ButtonParamsProvider;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import retrofit2.Response;

/**
 * Applies the response to sending a support ticket reply. The loading dialog is hidden first, then
 * the handling branches on the status derived from the HTTP code.
 */
public final class SupportTicketResponseContinuation extends F4.i implements SuspendFunction2 {
    public final SupportTicketDetailActivity $activity;
    public final ActionCallback $onSuccess;
    public final Response $response;

    public SupportTicketResponseContinuation(SupportTicketDetailActivity supportTicketDetailActivity, Response response, ActionCallback onSuccess, D4.e_2 continuation) {
        super(2, continuation);
        this.$activity = supportTicketDetailActivity;
        this.$response = response;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new SupportTicketResponseContinuation(this.$activity, this.$response, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketResponseContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        // The cases match enum ordinals from statusFromCode. Reordering that enum's constants
        // would change which branch runs for a given code.
        switch (SessionManager.Companion.statusFromCode(this.$response.code()).ordinal()) {
            case 0:
                ActivitySupportTicketDetailBinding binding = this.$activity.binding;
                if (binding == null) {
                    O4.j_2.i("binding");
                    throw null;
                }
                // The input is cleared before onSuccess, so the callback already sees an empty
                // field.
                binding.etSupportTicket.setText("");
                this.$onSuccess.invoke();
                break;
            case 4:
                // Status 4 reloads the ticket instead of showing an error, and onSuccess is not
                // invoked on this path.
                this.$activity.loadTicket(new ButtonParamsProvider(10));
                break;
            default:
                // Every other status shows the parsed error body with its status code.
                SimpleDialogFragment dialog = new SimpleDialogFragment();
                dialog.setServerErrorWithAction(ViewUtils.parseErrorBody(this.$response), this.$response.code(), new EmptyClickListener(0));
                FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
                O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, (String) null);
                break;
        }
        return y4.s_2.a;
    }
}
