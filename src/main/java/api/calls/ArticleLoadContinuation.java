package api.calls;

import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import androidx.fragment.app.FragmentManager;

import D4.Continuation;
import E4.CoroutineSingletons;
import F4.SuspendLambda;
import W4.CoroutineScope;
import y4.Unit;

/**
 * Coroutine body that fetches the article when result is non-null. Otherwise it shows an error
 * dialog with an action.
 */
public final class ArticleLoadContinuation extends SuspendLambda implements N4.p_2 {
    public final String result;
    public final ArticleViewerActivity activity;
    public final String articleId;
    public final N4.a_2 onResult;

    public ArticleLoadContinuation(String str, ArticleViewerActivity articleViewerActivity, String str2, N4.a_2 onResult, Continuation continuation) {
        super(2, continuation);
        this.result = str;
        this.activity = articleViewerActivity;
        this.articleId = str2;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleLoadContinuation(this.result, this.activity, this.articleId, this.onResult, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ArticleLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c4.b_2.u(obj);
        ArticleViewerActivity articleViewerActivity = this.activity;
        String str = this.result;
        // Only whether result is null matters; its content is never read. An empty string still
        // fetches.
        if (str != null) {
            // touches the activity class before the call
            int initMarker = ArticleViewerActivity.initMarker;
            // onResult is passed to fetchArticle unchanged and is not called here.
            articleViewerActivity.fetchArticle(this.articleId, this.onResult);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // Unlike the feed load, no loading dialog is hidden on either path here.
            simpleDialogFragment.setErrorWithAction(new ArticleViewerClickListener(articleViewerActivity, 4));
            FragmentManager supportFragmentManager = articleViewerActivity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
