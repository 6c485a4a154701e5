/*
 * Keeps an ArticleViewerActivity reference behind the ArticleViewerCallback type and declares no
 * methods of its own.
 */
package api.calls;

import app.callback.ArticleViewerCallback;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ArticleViewerHolder2 implements ArticleViewerCallback {
    public final ArticleViewerActivity activity;

    public ArticleViewerHolder2(ArticleViewerActivity activity) {
        this.activity = activity;
    }
}
