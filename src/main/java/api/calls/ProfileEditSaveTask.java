package api.calls;

import app.coroutine.Continuation;
import app.tagfilter.LoadingDialogFragment;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import core.Unit;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import runtime.CoroutineScope;
import runtime.ViewUtils;

/**
 * Coroutine step for ProfileEditActivity. A non-null message goes on to fetchProfile. A null
 * message hides the loading dialog and leaves the screen.
 */
public final class ProfileEditSaveTask extends SuspendLambda implements SuspendFunction2 {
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
        // Each call builds a fresh instance from the captured values. The scope argument is only
        // cast.
        return ((ProfileEditSaveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any UI work.
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        ProfileEditActivity profileEditActivity = this.activity;
        if (str != null) {
            int i = ProfileEditActivity.defaultCode;
            profileEditActivity.fetchProfile();
        } else {
            // The dialog field can be null, so it is hidden only when present. leaveScreen runs
            // either way.
            LoadingDialogFragment loadingDialogFragment = profileEditActivity.loadingDialog;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.hideLoading();
            }
            ViewUtils.leaveScreen(profileEditActivity);
        }
        return Unit.INSTANCE;
    }
}
