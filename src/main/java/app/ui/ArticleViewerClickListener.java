/*
 * Dispatches article-viewer clicks by mode. Modes 0 and 1 both ask for calendar permission. Modes
 * 2 and 3 start the calendar event task in its modes 0 and 2 on a new thread. Modes 5 and 6 close
 * the screen. Modes 4 and 7, and any other value, send the user to login.
 */
package app.ui;

import android.view.View;

import app.util.ViewUtils;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class ArticleViewerClickListener implements View.OnClickListener {
    public final ArticleViewerActivity activity;
    public final int mode;

    public ArticleViewerClickListener(ArticleViewerActivity articleViewerActivity, int i) {
        this.mode = i;
        this.activity = articleViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        ArticleViewerActivity articleViewerActivity = this.activity;
        switch (mode) {
            case 0:
                int i = ArticleViewerActivity.DEFAULT_CODE;
                articleViewerActivity.requestCalendarPermission(true);
                return;
            case 1:
                int i2 = ArticleViewerActivity.DEFAULT_CODE;
                articleViewerActivity.requestCalendarPermission(true);
                return;
            case 2:
                int i3 = ArticleViewerActivity.DEFAULT_CODE;
                // A fresh thread per click keeps the calendar work off the UI thread; two quick
                // taps start two separate tasks.
                new Thread(new CalendarEventTask(articleViewerActivity, 0)::invoke).start();
                return;
            case 3:
                int i4 = ArticleViewerActivity.DEFAULT_CODE;
                new Thread(new CalendarEventTask(articleViewerActivity, 2)::invoke).start();
                return;
            case 4:
            case 7:
                ViewUtils.redirectToLogin(articleViewerActivity);
                return;
            case 5:
            case 6:
                articleViewerActivity.finish();
                return;
            default:
                ViewUtils.redirectToLogin(articleViewerActivity);
                return;
        }
    }
}
