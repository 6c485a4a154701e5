/*
 * Holds one ArticleViewerActivity reference in a final field, set once by the constructor.
 */
package api.calls;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ArticleViewerHolder {
    public final ArticleViewerActivity activity;

    public ArticleViewerHolder(ArticleViewerActivity articleViewerActivity) {
        this.activity = articleViewerActivity;
    }
}
