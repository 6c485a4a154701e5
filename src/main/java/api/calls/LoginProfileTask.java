/*
 * Coroutine body that handles a profile response after login. SessionManager maps the HTTP code to
 * a status. On the first status it stores the user's fields and groups through ViewUtils when a
 * body is present, then runs the callback. On any other status it hides the loading dialog, clears
 * the session and shows an error dialog carrying the response code. create rebuilds the task with
 * the same response, activity and callback for each continuation, and invoke runs it straight
 * through.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentManager;

import app.auth.ActivityTypeEnum;
import app.auth.SessionManager;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.models.ProfileResponse;
import ca.pridedor.android.library.models.User;
import ca.pridedor.android.library.viewControllers.LoginActivity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import retrofit2.Response;
import kotlinx.coroutines.CoroutineScope;
import app.util.ViewUtils;

public final class LoginProfileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response<ProfileResponse> response;
    public final LoginActivity activity;
    /**
     * Invoked only on the success path, after any profile data has been saved, so stored user data
     * is already in place when it runs.
     */
    public final Function0 callback;

    public LoginProfileTask(Response response2, LoginActivity loginActivity, Function0 actionCallback, Continuation continuation) {
        super(2, continuation);
        this.response = response2;
        this.activity = loginActivity;
        this.callback = actionCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginProfileTask(this.response, this.activity, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginProfileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Response<ProfileResponse> response2 = this.response;
        // body() may be null even when the status is success; the save step is then skipped, but
        // the callback still runs.
        ProfileResponse profileResponse = (ProfileResponse) response2.body();
        SessionManager.Companion companion = SessionManager.Companion;
        int code = response2.code();
        companion.getClass();
        // The status depends only on the HTTP code, not on the body.
        ActivityTypeEnum status = SessionManager.Companion.statusFromCode(code);
        LoginActivity loginActivity = this.activity;
        // Only the first status constant counts as success
        if (status.ordinal() == 0) {
            if (profileResponse != null) {
                User user = profileResponse.getData().getUser();
                // Saves username, email, first name and last name in that order, then saves the
                // groups in a separate call.
                ViewUtils.saveUser(loginActivity, user.getUsername(), user.getEmail(), user.getFirstName(), user.getLastName());
                ViewUtils.saveGroups(loginActivity, profileResponse.getData().getGroups());
            }
            // Runs whether or not a body was present.
            this.callback.invoke();
        } else {
            LoadingDialogFragment loadingDialogFragment = loginActivity.loadingDialog;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.hideLoading();
            }
            // The session is cleared on every non-success status, before the error dialog is
            // shown.
            ViewUtils.clearSession(loginActivity);
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // The dialog shows the raw HTTP code of the profile response.
            simpleDialogFragment.setErrorCode(response2.code());
            FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
