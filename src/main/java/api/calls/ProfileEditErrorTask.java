/*
 * Coroutine body that reports an exception from a profile edit call by showing a
 * SimpleDialogFragment built from that exception on the activity's fragment manager. It has no
 * branch: every normal run ends with that dialog and leaves the loading dialog as it is. create
 * rebuilds the task with the same activity and exception for each continuation, and invoke runs it
 * straight through.
 */
package api.calls;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileEditErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final ProfileEditActivity activity;

    /**
     * The constructor takes the activity before the exception, while the fields are assigned in
     * the opposite order; create keeps this argument order.
     */
    public ProfileEditErrorTask(ProfileEditActivity profileEditActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.error = exc;
        this.activity = profileEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileEditErrorTask(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileEditErrorTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so the dialog is not shown in that case.
        ResultKt.throwOnFailure(obj);
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setExceptionError(this.error);
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(fragmentManager, null);
        return Unit.INSTANCE;
    }
}
