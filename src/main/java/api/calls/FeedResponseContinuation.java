package api.calls;

import app.coroutine.Callback1;
import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.models.FeedResponse;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import retrofit2.Response;

/**
 * Delivers a parsed feed to onFeedLoaded, or reports the status code when the request failed or
 * returned no feed.
 */
public final class FeedResponseContinuation extends F4.i implements SuspendFunction2 {
    public final LoginActivity $activity;
    public final Callback1 $onFeedLoaded;
    public final Response $response;

    public FeedResponseContinuation(Response response, Callback1 onFeedLoaded, LoginActivity loginActivity, D4.e_2 continuation) {
        super(2, continuation);
        this.$response = response;
        this.$onFeedLoaded = onFeedLoaded;
        this.$activity = loginActivity;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new FeedResponseContinuation(this.$response, this.$onFeedLoaded, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FeedResponseContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        FeedResponse feedResponse = (FeedResponse) this.$response.body();
        int code = this.$response.code();
        // Any 2xx status counts as success
        if (200 <= code && code < 300 && feedResponse != null) {
            // The loading dialog is not hidden on success. onFeedLoaded receives the feed with the
            // dialog still showing.
            this.$onFeedLoaded.invoke(feedResponse);
        } else {
            LoginActivity loginActivity = this.$activity;
            LoadingDialogFragment loadingDialog = loginActivity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorCode(this.$response.code());
            FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return y4.s_2.a;
    }
}
