/*
 * Coroutine body run after an earlier profile edit step. A non-null message has the activity fetch
 * the profile again. A null message hides the loading dialog, if any, and calls
 * ViewUtils.redirectToLogin without showing a dialog. create copies the message and activity into
 * a fresh instance per continuation, and invoke runs it through invokeSuspend immediately.
 */
package api.calls;

import kotlin.coroutines.Continuation;
import app.tagfilter.LoadingDialogFragment;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.ViewUtils;

public final class ProfileEditSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final ProfileEditActivity activity;

    public ProfileEditSaveTask(String str, ProfileEditActivity profileEditActivity, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = profileEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileEditSaveTask(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileEditSaveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        ProfileEditActivity profileEditActivity = this.activity;
        if (str != null) {
            int i = ProfileEditActivity.defaultCode;
            // The loading dialog is left as it is on this path, and fetchProfile runs next.
            profileEditActivity.fetchProfile();
        } else {
            LoadingDialogFragment loadingDialogFragment = profileEditActivity.loadingDialog;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.hideLoading();
            }
            // Runs after the loading dialog is hidden, so that dialog is gone before the redirect
            // starts.
            ViewUtils.redirectToLogin(profileEditActivity);
        }
        return Unit.INSTANCE;
    }
}
