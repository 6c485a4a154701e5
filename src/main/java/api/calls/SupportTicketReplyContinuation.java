/*
 * A coroutine block that runs after a token refresh and either sends a ticket reply again or shows
 * an error dialog. create copies the captured token, activity, message, parent list and callback
 * into a new instance tied to the given continuation. invoke builds that instance and runs its
 * body at once, and invokeSuspend picks a branch by whether the token is null. The body has no
 * suspension point, so it finishes in one pass and returns Unit.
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

import java.util.ArrayList;

/**
 * Continues sending a reply after a token refresh. With a token the reply is sent again with the
 * same message, parents and callback; without one an error dialog is shown.
 */
public final class SupportTicketReplyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $token;
    public final SupportTicketDetailActivity $activity;
    public final String $message;
    public final ArrayList $parents;
    public final Function0<Unit> $onResult;

    public SupportTicketReplyContinuation(String token, SupportTicketDetailActivity activity, String message, ArrayList parents, Function0<Unit> onResult, Continuation continuation) {
        // The arity 2 handed to the superclass matches Function2's two arguments, a scope and a
        // continuation.
        super(2, continuation);
        this.$token = token;
        this.$activity = activity;
        this.$message = message;
        this.$parents = parents;
        this.$onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance: the captured values are shared, but each instance has
        // its own continuation.
        return new SupportTicketReplyContinuation(this.$token, this.$activity, this.$message, this.$parents, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportTicketReplyContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, so neither branch runs after a failed
        // start.
        ResultKt.throwOnFailure(obj);
        // Only whether the token is null matters here; the token itself is not passed to
        // sendReply.
        if (this.$token != null) {
            this.$activity.sendReply(this.$message, this.$parents, this.$onResult);
        } else {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            // The dialog's action is SupportTicketDetailClickListener kind 5 on this same
            // activity.
            dialog.setErrorWithAction(new SupportTicketDetailClickListener(this.$activity, 5));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            // Throws if the activity gives no FragmentManager, so show is never reached with null.
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
