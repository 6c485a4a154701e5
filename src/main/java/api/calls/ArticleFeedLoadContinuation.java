/*
 * Runs, as a coroutine body, the handling of a feed-item response for an article viewer screen.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs
 * invokeSuspend, which finishes in one pass without suspending. That pass hides the loading dialog
 * and maps the HTTP code through SessionManager.Companion.statusFromCode. It then either parses
 * the feedItem object into the activity's Feed and binds it, or shows one of three dialogs. Two of
 * those dialogs finish the activity through ResultFinishClickListener, carrying resultExtra.
 */
package api.calls;

import app.auth.SessionManager;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Response;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui.ArticleViewerClickListener;
import kotlin.Unit;

public final class ArticleFeedLoadContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Run only after the feed was parsed and bound; no dialog path calls it.
     */
    public final kotlin.jvm.functions.Function0 onResult;
    public final ArticleViewerActivity activity;
    public final Response response;
    /**
     * Passed to ResultFinishClickListener, which puts it in the result intent under
     * return_intent_extra before finishing the activity.
     */
    public final String resultExtra;

    public ArticleFeedLoadContinuation(ArticleViewerActivity articleViewerActivity, Response response, kotlin.jvm.functions.Function0 onResult, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = articleViewerActivity;
        this.response = response;
        this.onResult = onResult;
        this.resultExtra = str;
    }

    /**
     * Copies the captured activity, response, callback and extra into a new instance tied to the
     * given continuation; the first argument is not read.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleFeedLoadContinuation(this.activity, this.response, this.onResult, this.resultExtra, continuation);
    }

    /**
     * Expects a CoroutineScope and a Continuation; each call creates a fresh instance, so every
     * invocation works on the same captured values.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleFeedLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so none of the UI work below runs
        // in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        ArticleViewerActivity articleViewerActivity = this.activity;
        // Hidden first, ahead of every branch and whichever dialog follows; a null loadingDialog
        // is skipped.
        LoadingDialogFragment loadingDialogFragment = articleViewerActivity.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        SessionManager.Companion.getClass();
        // Only the ordinal of the status is used: 0 parses the body, 3 picks the non-cancelable
        // dialog, and every other value falls through to the server-error dialog.
        int ordinal = SessionManager.Companion.statusFromCode(this.response.code()).ordinal();
        Response response = this.response;
        if (ordinal == 0) {
            try {
                JsonObject jsonObject = (JsonObject) response.body();
                // A null body becomes an empty object, which has no feedItem, so it reaches the
                // error dialog through the exception below rather than a NullPointerException.
                if (jsonObject == null) {
                    jsonObject = new JsonObject();
                }
                JsonObject asJsonObject = jsonObject.getAsJsonObject("feedItem");
                if (asJsonObject == null) {
                    // Sends a missing feedItem into the catch block, the same path as a malformed
                    // one; getAsJsonObject also throws there if feedItem is not an object.
                    throw new Exception();
                }
                // Stored on the activity before bindFeedToViews, which takes no argument; an
                // exception thrown by binding or by onResult also lands in the catch block.
                articleViewerActivity.feed = (Feed) new Gson().fromJson(asJsonObject, Feed.class);
                this.activity.bindFeedToViews();
                this.onResult.invoke();
            } catch (Exception e) {
                // Shown for any exception in the success path, with error code 10 and a listener
                // bound to the activity with variant 5.
                SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                ArticleViewerClickListener articleViewerClickListener = new ArticleViewerClickListener(articleViewerActivity, 5);
                simpleDialogFragment.setErrorCode(10);
                simpleDialogFragment.positiveListener = articleViewerClickListener;
                FragmentManager supportFragmentManager = articleViewerActivity.getSupportFragmentManager();
                // Throws a NullPointerException with this message if the manager is null, before
                // show is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                simpleDialogFragment.show(supportFragmentManager, (String) null);
            }
        } else {
            String str = this.resultExtra;
            if (ordinal == 3) {
                SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
                ResultFinishClickListener resultFinishClickListener = new ResultFinishClickListener(articleViewerActivity, str, 1);
                simpleDialogFragment2.showIcon = false;
                simpleDialogFragment2.titleRes = 2131951673;
                simpleDialogFragment2.positiveTextRes = 2131951646;
                simpleDialogFragment2.positiveListener = resultFinishClickListener;
                // Not cancelable, so the dialog is left only through its positive button, whose
                // listener finishes the activity.
                simpleDialogFragment2.setCancelable(false);
                FragmentManager supportFragmentManager2 = articleViewerActivity.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                simpleDialogFragment2.show(supportFragmentManager2, (String) null);
            } else {
                SimpleDialogFragment simpleDialogFragment3 = new SimpleDialogFragment();
                // The error JSON and the HTTP code go to the dialog; its action uses listener
                // variant 0, which runs the same steps as variant 1.
                JsonObject errorText = app.util.ViewUtils.getErrorJson(response);
                int code = response.code();
                ResultFinishClickListener resultFinishClickListener2 = new ResultFinishClickListener(articleViewerActivity, str, 0);
                simpleDialogFragment3.setServerErrorWithAction(errorText, code, resultFinishClickListener2);
                FragmentManager supportFragmentManager3 = articleViewerActivity.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
                simpleDialogFragment3.show(supportFragmentManager3, (String) null);
            }
        }
        return Unit.INSTANCE;
    }
}
