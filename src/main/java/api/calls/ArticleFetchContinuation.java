/*
 * Coroutine body that decides what the article viewer does after a token lookup. With a non-null
 * token it asks the ArticleViewerActivity to refresh its feed. With a null token it shows an error
 * dialog whose action goes to an ArticleViewerClickListener. create rebuilds the lambda with the
 * same token and activity for a new continuation, and invoke runs it once with Unit.
 */
package api.calls;

import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ArticleFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArticleViewerActivity $activity;
    public final String $token;

    public ArticleFetchContinuation(String token, ArticleViewerActivity articleViewerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$token = token;
        this.$activity = articleViewerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ArticleFetchContinuation(this.$token, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ArticleFetchContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The token's value is never read here; any non-null token leads to refreshFeed.
        if (this.$token != null) {
            this.$activity.refreshFeed();
        } else {
            // This branch does not touch the loading dialog; it only builds the error dialog and
            // shows it with a null tag.
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorWithAction(new ArticleViewerClickListener(this.$activity, 7));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
