/*
 * Coroutine body that runs after a token lookup on SupportTicketDetailActivity. With a non-null
 * token it calls the activity's sendComment with the captured email and callback. With a null
 * token it shows an error dialog whose action goes to a SupportTicketDetailClickListener. create
 * copies the token, activity, email and onResult into a new instance for a fresh continuation, and
 * invoke runs it once with Unit.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tagfilter.SimpleDialogFragment;
import app.ui.SupportTicketDetailClickListener;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

public final class SupportTicketFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportTicketDetailActivity $activity;
    public final String $email;
    public final Function0<Unit> $onResult;
    public final String $token;

    public SupportTicketFetchContinuation(String token, SupportTicketDetailActivity supportTicketDetailActivity, String email, Function0<Unit> onResult, Continuation continuation) {
        super(2, continuation);
        this.$token = token;
        this.$activity = supportTicketDetailActivity;
        this.$email = email;
        this.$onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportTicketFetchContinuation(this.$token, this.$activity, this.$email, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketFetchContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only for a failed Result; invoke passes Unit, so on that path nothing is thrown
        // here.
        ResultKt.throwOnFailure(obj);
        if (this.$token != null) {
            // onResult is only passed on to sendComment. It never runs on the no-token path, so
            // callers must not rely on it being called.
            this.$activity.sendComment(this.$email, this.$onResult);
        } else {
            // This branch touches neither a loading dialog nor the binding; it only builds and
            // shows the error dialog.
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorWithAction(new SupportTicketDetailClickListener(this.$activity, 5));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
