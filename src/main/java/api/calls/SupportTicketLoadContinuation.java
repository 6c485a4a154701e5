/*
 * Coroutine body that applies a reloaded support ticket to SupportTicketDetailActivity. It first
 * hides the loading dialog and stops the refresh indicator on srlSupportTicket. If the response
 * failed or had no body, it shows a server-error dialog. Otherwise it parses the response's data
 * object into a SupportTicket, stores it on the activity, hands it to the comment adapter,
 * refreshes the comments and runs onSuccess. create copies the activity, response and callback
 * into a new instance for a fresh continuation, and invoke runs it once with Unit.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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

public final class SupportTicketLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketDetailActivity $activity;
    public final Function0<Unit> $onSuccess;
    public final Response $response;

    public SupportTicketLoadContinuation(SupportTicketDetailActivity activity, Response response, Function0<Unit> onSuccess, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$response = response;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SupportTicketLoadContinuation(this.$activity, this.$response, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketLoadContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        JsonObject dataObject;
        ResultKt.throwOnFailure($result);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        ActivitySupportTicketDetailBinding binding = this.$activity.binding;
        // binding is a late-initialized property; if the activity has not set it yet, this throws
        // before the refresh view is reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The indicator is stopped before the result is checked, so it stops on both success and
        // failure.
        binding.srlSupportTicket.setRefreshing(false);
        final JsonObject content = (JsonObject) this.$response.body();
        // A 2xx response whose body parsed to null also takes this branch.
        if (!this.$response.isSuccessful() || content == null) {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setServerErrorWithAction(ViewUtils.serverErrorMessage(this.$response), this.$response.code(), new EmptyClickListener(0));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        } else {
            // getAsJsonObject returns null when there is no data member, so a missing data field
            // becomes an empty object, which Gson turns into a SupportTicket whose fields keep
            // their defaults.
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
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // mTicket is assigned before this check, so if Gson returned null the activity already
            // holds null when the exception is thrown.
            if (ticket == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTicket");
                throw null;
            }
            // Drop the previous focus, then show the reloaded ticket in the first row
            adapter.highlightedId = null;
            Number focusedPosition = adapter.focusedPosition;
            if (focusedPosition != null) {
                // Rebinds the previously focused row after highlightedId is cleared, so that row
                // redraws without the highlight; focusedPosition is reset only after this notify.
                adapter.notifyItemChanged(focusedPosition.intValue());
            }
            adapter.focusedPosition = null;
            adapter.ticket = ticket;
            // Only row 0 is rebound for the new ticket; the comment rows are left to
            // refreshComments.
            adapter.notifyItemChanged(0);
            this.$activity.refreshComments();
            // onSuccess runs after refreshComments and never on the error branch.
            this.$onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
