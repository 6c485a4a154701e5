/*
 * Coroutine body that handles a feed response for LoginActivity. A 2xx status with a parsed
 * FeedResponse body is handed to the onFeedLoaded callback. Anything else hides the activity's
 * loading dialog and shows an error dialog built from the HTTP status code. create copies the
 * response, callback and activity into a new instance for a fresh continuation, and invoke runs it
 * once with Unit.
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

import ca.pridedor.android.library.models.FeedResponse;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

public final class FeedResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity $activity;
    public final Function1 $onFeedLoaded;
    public final Response $response;

    public FeedResponseContinuation(Response response, Function1 onFeedLoaded, LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.$response = response;
        this.$onFeedLoaded = onFeedLoaded;
        this.$activity = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedResponseContinuation(this.$response, this.$onFeedLoaded, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FeedResponseContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The body is read before the status check; Retrofit returns null from body() for a
        // non-2xx response, so the null test below fails as well in that case.
        FeedResponse feedResponse = (FeedResponse) this.$response.body();
        int code = this.$response.code();
        // Any 2xx status counts as success
        if (200 <= code && code < 300 && feedResponse != null) {
            // The loading dialog is not hidden on this path; only the callback runs.
            this.$onFeedLoaded.invoke(feedResponse);
        } else {
            LoginActivity loginActivity = this.$activity;
            LoadingDialogFragment loadingDialog = loginActivity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            // A 2xx response whose body parsed to null also lands here, so the dialog can be given
            // a success code, for example 200.
            dialog.setErrorCode(this.$response.code());
            FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
