package api.calls;

import app.coroutine.SuspendFunction2;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

/**
 * Reports an exception raised while loading an article. It hides the loading dialog, then shows
 * the exception in an error dialog.
 */
public final class ArticleErrorContinuation extends F4.i implements SuspendFunction2 {
    public final ArticleViewerActivity $activity;
    public final Exception $e;

    public ArticleErrorContinuation(ArticleViewerActivity articleViewerActivity, Exception exc, D4.e_2 continuation) {
        super(2, continuation);
        this.$activity = articleViewerActivity;
        this.$e = exc;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ArticleErrorContinuation(this.$activity, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ArticleErrorContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        LoadingDialogFragment loadingDialog = this.$activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        // Unlike the support ticket and login error paths, this dialog's positive button gets a
        // listener bound to the article viewer. ArticleFetchContinuation builds the same listener
        // type with 7.
        ArticleViewerClickListener listener = new ArticleViewerClickListener(this.$activity, 6);
        Exception exc = this.$e;
        O4.j_2.e(exc, "e");
        dialog.setExceptionError(exc);
        dialog.onPositiveListener = listener;
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.show(supportFragmentManager, (String) null);
        return y4.s_2.a;
    }
}
