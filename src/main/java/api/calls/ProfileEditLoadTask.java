/*
 * Coroutine body that decides what follows an earlier profile edit step. A non-null message leads
 * the activity on to updatePassword. A null message shows an error dialog whose action is a
 * ProfileEditClickListener with variant 1, which redirects to login. create copies the message and
 * activity into a new instance per continuation, and invoke runs it through invokeSuspend at once.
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

public final class ProfileEditLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used only as a flag, through its null check.
     */
    public final String message;
    public final ProfileEditActivity activity;

    public ProfileEditLoadTask(String str, ProfileEditActivity profileEditActivity, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = profileEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileEditLoadTask(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileEditLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before either branch runs.
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        ProfileEditActivity profileEditActivity = this.activity;
        if (str != null) {
            int i = ProfileEditActivity.defaultCode;
            // No dialog is shown on this path.
            profileEditActivity.updatePassword();
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // Variant 1 still ends in ViewUtils.redirectToLogin, as every variant of that listener
            // does.
            simpleDialogFragment.setErrorWithAction(new ProfileEditClickListener(profileEditActivity, 1));
            FragmentManager fragmentManager = profileEditActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
