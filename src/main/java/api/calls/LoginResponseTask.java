/*
 * Coroutine body that follows a login request. A non-null message lets the activity go on to
 * fetchProfile with the stored callback. A null message hides the loading dialog, clears the
 * session and shows an error dialog with the login response's HTTP code. create copies the four
 * captured values into a new instance per continuation, and invoke runs it to completion at once.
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

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.LoginActivity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import retrofit2.Response;
import kotlinx.coroutines.CoroutineScope;
import app.util.ViewUtils;

public final class LoginResponseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only checked against null; its content is not read.
     */
    public final String message;
    public final LoginActivity activity;
    public final Function0 callback;
    /**
     * Read only on the failure path, for its code.
     */
    public final Response response;

    public LoginResponseTask(String str, LoginActivity loginActivity, Function0 actionCallback, Response response2, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = loginActivity;
        this.callback = actionCallback;
        this.response = response2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginResponseTask(this.message, this.activity, this.callback, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginResponseTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        LoginActivity loginActivity = this.activity;
        if (str != null) {
            int i = LoginActivity.DEFAULT_CODE;
            // The callback is not invoked here; it is passed to fetchProfile unchanged.
            loginActivity.fetchProfile(this.callback);
        } else {
            LoadingDialogFragment loadingDialogFragment = loginActivity.loadingDialog;
            if (loadingDialogFragment != null) {
                // The loading dialog may never have been created, hence the null check.
                loadingDialogFragment.hideLoading();
            }
            ViewUtils.clearSession(loginActivity);
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // The code comes from the stored response, even though the branch is chosen by the
            // message.
            simpleDialogFragment.setErrorCode(this.response.code());
            FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
