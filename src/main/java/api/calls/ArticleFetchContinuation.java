package api.calls;

import app.coroutine.SuspendFunction2;
import app.tagfilter.SimpleDialogFragment;
import app.ui.ArticleViewerClickListener;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

/**
 * Continues an article request after a token attempt. With a token it refreshes the feed; without
 * one it shows an error dialog whose action uses ArticleViewerClickListener with 7.
 */
public final class ArticleFetchContinuation extends F4.i implements SuspendFunction2 {
    public final ArticleViewerActivity $activity;
    public final String $token;

    public ArticleFetchContinuation(String token, ArticleViewerActivity articleViewerActivity, D4.e_2 continuation) {
        super(2, continuation);
        this.$token = token;
        this.$activity = articleViewerActivity;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ArticleFetchContinuation(this.$token, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ArticleFetchContinuation) create(coroutineScope, (D4.e_2) continuation)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c4.b_2.u(obj);
        // Neither branch touches the loading dialog. It is left to refreshFeed or to the error
        // dialog's action.
        if (this.$token != null) {
            this.$activity.refreshFeed();
        } else {
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setErrorWithAction(new ArticleViewerClickListener(this.$activity, 7));
            FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
            O4.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.show(supportFragmentManager, (String) null);
        }
        return y4.s_2.a;
    }
}
