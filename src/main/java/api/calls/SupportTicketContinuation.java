/*
 * Coroutine body that either asks the support ticket screen to load its ticket or shows an error
 * dialog, depending only on whether the captured result string is null. invoke does not cast its
 * first argument, since create does not read it. It then runs a fresh instance once without
 * suspending.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tagfilter.SimpleDialogFragment;
import app.ui.SupportTicketDetailClickListener;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import androidx.fragment.app.FragmentManager;


public final class SupportTicketContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only tested for null; its contents are not read.
     */
    public final String result;
    public final SupportTicketDetailActivity activity;
    /**
     * Passed on to loadTicket rather than called here.
     */
    public final Function0<Unit> onResult;

    public SupportTicketContinuation(String str, SupportTicketDetailActivity supportTicketDetailActivity, Function0<Unit> onResult, Continuation continuation) {
        super(2, continuation);
        this.result = str;
        this.activity = supportTicketDetailActivity;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the result, activity and callback into a new instance for the given continuation.
        return new SupportTicketContinuation(this.result, this.activity, this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportTicketContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before either branch runs.
        ResultKt.throwOnFailure(obj);
        SupportTicketDetailActivity supportTicketDetailActivity = this.activity;
        String str = this.result;
        if (str != null) {
            // touches the activity class before the call
            int initMarker = SupportTicketDetailActivity.initMarker;
            supportTicketDetailActivity.loadTicket(this.onResult);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // The error dialog's action is a SupportTicketDetailClickListener bound to the
            // activity with variant 4.
            simpleDialogFragment.setErrorWithAction(new SupportTicketDetailClickListener(supportTicketDetailActivity, 4));
            FragmentManager supportFragmentManager = supportTicketDetailActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
