/*
 * Runs article-viewer UI work chosen by mode. Modes 0 and 1 both show a short error toast. Any
 * other mode trims the header text once the header has grown too tall for the screen. The height
 * check reads measured sizes, so it is only meaningful after the header has been laid out.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.Toast;

import app.viewer.DisplaySizeHolder;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityArticleViewerBinding;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ArticleLayoutRunnable implements Runnable {
    public final ArticleViewerActivity activity;
    public final int mode;

    public ArticleLayoutRunnable(ArticleViewerActivity articleViewerActivity, int i) {
        this.mode = i;
        this.activity = articleViewerActivity;
    }

    @Override
    public final void run() {
        ArticleViewerActivity articleViewerActivity = this.activity;
        switch (mode) {
            case 0:
                int i = ArticleViewerActivity.DEFAULT_CODE;
                Toast.makeText(articleViewerActivity, R.string.error, 0).show();
                return;
            case 1:
                int i2 = ArticleViewerActivity.DEFAULT_CODE;
                Toast.makeText(articleViewerActivity, R.string.error, 0).show();
                return;
            default:
                // The threshold is truncated to an int. On a display 2000 pixels high it is 1600,
                // so a header of 1650 gets trimmed and one of 1599 is left alone.
                ActivityArticleViewerBinding activityArticleViewerBinding = articleViewerActivity.bindind;
                // Shorten headline and tag line when the header takes up 80% of the window height
                if (activityArticleViewerBinding.top.getHeight() >= ((int) (DisplaySizeHolder.provider.getDisplaySize(articleViewerActivity).getHeight() * 0.8d))) {
                    ActivityArticleViewerBinding activityArticleViewerBinding2 = articleViewerActivity.bindind;
                    // The headline is cut to two lines and the tag line to one, each ending in an
                    // ellipsis; nothing in this class restores the earlier limits.
                    activityArticleViewerBinding2.articleHeadline.setMaxLines(2);
                    ActivityArticleViewerBinding activityArticleViewerBinding3 = articleViewerActivity.bindind;
                    activityArticleViewerBinding3.articleHeadline.setEllipsize(TextUtils.TruncateAt.END);
                    ActivityArticleViewerBinding activityArticleViewerBinding4 = articleViewerActivity.bindind;
                    activityArticleViewerBinding4.articleTagLine.setMaxLines(1);
                    ActivityArticleViewerBinding activityArticleViewerBinding5 = articleViewerActivity.bindind;
                    activityArticleViewerBinding5.articleTagLine.setEllipsize(TextUtils.TruncateAt.END);
                }
                return;
        }
    }
}
