/*
 * Coroutine body that continues a login once a token lookup has finished. With a non-null token it
 * asks LoginActivity to load the feed, passing on the rememberMe flag and the onLoggedIn callback.
 * With a null token it hides the loading dialog and shows an error dialog built from the captured
 * response's status code. create copies all five captured values into a new instance for a fresh
 * continuation, and invoke runs it once with Unit.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

public final class LoginRetryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $activity;
    public final Function1 $onLoggedIn;
    public final boolean $rememberMe;
    public final Response $response;
    public final String $token;

    public LoginRetryContinuation(String token, LoginActivity loginActivity, boolean rememberMe, Function1 onLoggedIn, Response response, Continuation continuation) {
        super(2, continuation);
        this.$token = token;
        this.$activity = loginActivity;
        this.$rememberMe = rememberMe;
        this.$onLoggedIn = onLoggedIn;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginRetryContinuation(this.$token, this.$activity, this.$rememberMe, this.$onLoggedIn, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginRetryContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.$token != null) {
            // The loading dialog stays up on this path, and rememberMe and onLoggedIn are used
            // only here.
            this.$activity.loadFeed(this.$rememberMe, this.$onLoggedIn);
        } else {
            LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            // The code shown comes from the captured response, which is the only use of that
            // response in this method.
            dialog.setErrorCode(this.$response.code());
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
