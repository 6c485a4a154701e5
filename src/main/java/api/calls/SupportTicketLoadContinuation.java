package api.calls;

import app.coroutine.ActionCallback;
import app.coroutine.SuspendFunction2;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.dashboard.TicketCommentAdapter;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Coroutine body that applies a ticket reload response to the detail screen. Each run gets a fresh
 * instance from create, carrying the same activity, response and callback.
 */
public final class SupportTicketLoadContinuation extends F4.i implements SuspendFunction2 {
    public final SupportTicketDetailActivity $activity;
    public final ActionCallback $onSuccess;
    public final Response $response;

    public SupportTicketLoadContinuation(SupportTicketDetailActivity activity, Response response, ActionCallback onSuccess, D4.e_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$response = response;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final D4.e_2 create(Object value, D4.e_2 continuation) {
        return new SupportTicketLoadContinuation(this.$activity, this.$response, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketLoadContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        JsonObject dataObject;
        c4.b_2.u($result);
        // Both the loading dialog and the pull-to-refresh spinner are cleared before branching, so
        // neither stays up whether the reload succeeds or fails.
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        ActivitySupportTicketDetailBinding binding = this.$activity.binding;
        if (binding == null) {
            O4.j_2.i("binding");
            throw null;
        }
        binding.srlSupportTicket.setRefreshing(false);
        final JsonObject content = (JsonObject) this.$response.body();
        // A successful status with a null body is still treated as an error and shown with the
        // status code and the parsed error message.
        if (!this.$response.isSuccessful() || content == null) {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setServerErrorWithAction(ViewUtils.parseErrorJson(this.$response), this.$response.code(), new EmptyClickListener(0));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        } else {
            // A missing "data" member is parsed as an empty object, so a ticket is still built,
            // with no fields set from the response.
            JsonObject data = content.getAsJsonObject("data");
            if (data == null) {
                dataObject = new JsonObject();
            } else {
                dataObject = data;
            }
            SupportTicket ticket = new Gson().fromJson(dataObject, SupportTicket.class);
            this.$activity.mTicket = ticket;
            TicketCommentAdapter adapter = this.$activity.adapter;
            if (adapter == null) {
                O4.j_2.i("adapter");
                throw null;
            }
            if (ticket == null) {
                O4.j_2.i("mTicket");
                throw null;
            }
            // Drop the previous focus, then show the reloaded ticket in the first row
            adapter.focusedItem = null;
            // The old position must be read before it is cleared, or that row would never be
            // redrawn and would still look focused.
            Number focusedPosition = adapter.focusedPosition;
            if (focusedPosition != null) {
                adapter.notifyItemChanged(focusedPosition.intValue());
            }
            adapter.focusedPosition = null;
            adapter.ticket = ticket;
            adapter.notifyItemChanged(0);
            // The comments are refreshed and onSuccess runs only on the success path. Error
            // dialogs never call onSuccess.
            this.$activity.refreshComments();
            this.$onSuccess.invoke();
        }
        return y4.s_2.a;
    }
}
