/*
 * Coroutine body that either starts an article fetch or shows an error dialog, depending only on
 * whether the captured result string is null. invoke creates a fresh instance bound to the
 * continuation and runs invokeSuspend once, which never suspends. The string's contents are not
 * read; the article id and callback are handed on to ArticleViewerActivity.fetchArticle.
 */
package api.calls;

import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ArticleLoadContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Checked only for null: any non-null value, even an empty one, leads to the fetch.
     */
    public final String result;
    public final ArticleViewerActivity activity;
    public final String articleId;
    /**
     * Not run here; it is passed to fetchArticle, which decides when to call it.
     */
    public final kotlin.jvm.functions.Function0 onResult;

    public ArticleLoadContinuation(String str, ArticleViewerActivity articleViewerActivity, String str2, kotlin.jvm.functions.Function0 onResult, Continuation continuation) {
        super(2, continuation);
        this.result = str;
        this.activity = articleViewerActivity;
        this.articleId = str2;
        this.onResult = onResult;
    }

    /**
     * Rebuilds the instance with the same captured values for the given continuation; the first
     * argument is not read.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleLoadContinuation(this.result, this.activity, this.articleId, this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before any UI is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ArticleViewerActivity articleViewerActivity = this.activity;
        String str = this.result;
        if (str != null) {
            // touches the activity class before the call
            int initMarker = ArticleViewerActivity.DEFAULT_CODE;
            articleViewerActivity.fetchArticle(this.articleId, this.onResult);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // The dialog's action is an ArticleViewerClickListener bound to the activity with
            // variant 4.
            simpleDialogFragment.setErrorWithAction(new ArticleViewerClickListener(articleViewerActivity, 4));
            FragmentManager supportFragmentManager = articleViewerActivity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
