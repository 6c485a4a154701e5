/*
 * Coroutine body that handles a support-ticket response on SupportTicketDetailActivity. It hides
 * the loading dialog if present and maps the HTTP status through
 * SessionManager.Companion.statusFromCode. It then branches on the result's ordinal: ordinal 0
 * clears the input field and runs onSuccess, ordinal 4 reloads the ticket through loadTicket, and
 * every other ordinal shows a server-error dialog with the message and status code. create copies
 * the activity, response and callback into a new instance for a fresh continuation, and invoke
 * runs it once with Unit.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.auth.SessionManager;
import app.action.ButtonParamsProvider;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.databinding.ActivitySupportTicketDetailBinding;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import retrofit2.Response;

public final class SupportTicketResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketDetailActivity $activity;
    public final Function0<Unit> $onSuccess;
    public final Response $response;

    public SupportTicketResponseContinuation(SupportTicketDetailActivity supportTicketDetailActivity, Response response, Function0<Unit> onSuccess, Continuation continuation) {
        super(2, continuation);
        this.$activity = supportTicketDetailActivity;
        this.$response = response;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketResponseContinuation(this.$activity, this.$response, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketResponseContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        // The switch is on the enum constant's position, not its name, so reordering the constants
        // that statusFromCode returns would change which branch runs.
        switch (SessionManager.Companion.statusFromCode(this.$response.code()).ordinal()) {
            case 0:
                ActivitySupportTicketDetailBinding binding = this.$activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // etSupportTicket is cleared before onSuccess runs, so the callback sees an empty
                // input field.
                binding.etSupportTicket.setText("");
                this.$onSuccess.invoke();
                break;
            case 4:
                // This branch neither clears the input nor runs onSuccess; loadTicket gets a new
                // ButtonParamsProvider instead of the captured callback.
                this.$activity.loadTicket(new ButtonParamsProvider(10));
                break;
            default:
                SimpleDialogFragment dialog = new SimpleDialogFragment();
                // No branch reads the response body; only the status code and the result of
                // serverErrorMessage are used.
                dialog.setServerErrorWithAction(ViewUtils.serverErrorMessage(this.$response), this.$response.code(), new EmptyClickListener(0));
                FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, (String) null);
                break;
        }
        return Unit.INSTANCE;
    }
}
