/*
 * Coroutine body that runs once an earlier step has produced a message string. A non-null message
 * lets the activity send its report with the stored subject and body. A null message instead shows
 * an error dialog whose action is a ViewClickHandler built with code 11. The constructor captures
 * all four values, create copies them into a fresh instance for each new continuation, and invoke
 * runs that copy straight through invokeSuspend without suspending.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;
import app.ui.clicks.ViewClickHandler;
import ca.pridedor.android.library.viewControllers.ContactSupportActivity;

public final class ContactSupportSubmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final ContactSupportActivity activity;
    public final String subject;
    public final String body;

    /**
     * The message acts only as a flag here: its text is never read, only compared with null.
     */
    public ContactSupportSubmitTask(String str, ContactSupportActivity contactSupportActivity, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = contactSupportActivity;
        this.subject = str2;
        this.body = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactSupportSubmitTask(this.message, this.activity, this.subject, this.body, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the coroutine scope, is ignored by create; the task depends only on
        // its captured fields.
        return ((ContactSupportSubmitTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so neither branch runs after an
        // error.
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        ContactSupportActivity contactSupportActivity = this.activity;
        // A null message skips sendReport entirely, and the dialog below is then the only visible
        // result.
        if (str != null) {
            int i = ContactSupportActivity.NO_FLAGS;
            contactSupportActivity.sendReport(this.subject, this.body);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorWithAction(new ViewClickHandler(contactSupportActivity, 11));
            FragmentManager fragmentManager = contactSupportActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            // A null tag shows the dialog without a name to find it by in the fragment manager.
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
