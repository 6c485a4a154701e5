/*
 * Display size source that DisplaySizeHolder picks from API 30 on. It reports the bounds of the
 * activity's current window metrics, which follow the window rather than the whole physical
 * display.
 */
package app.viewer;

import android.util.Size;
import android.view.WindowManager;
import android.view.WindowMetrics;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public final class WindowMetricsDisplaySizeProvider extends DisplaySizeProvider {

    @Override
    public final Size getDisplaySize(ArticleViewerActivity context) {
        // The cast is needed because WindowCompatHelper hands back the manager as Object.
        WindowMetrics currentWindowMetrics = ((WindowManager) WindowCompatHelper.getWindowManager(context)).getCurrentWindowMetrics();
        return new Size(currentWindowMetrics.getBounds().width(), currentWindowMetrics.getBounds().height());
    }
}
