/*
 * Reports an activity's screen size in pixels from the default display's real metrics, which
 * include the areas taken by system bars. If the WindowManager or its default display is missing,
 * it falls back to the system resources' metrics. WindowMetricsDisplaySizeProvider overrides it
 * for newer API levels.
 */
package app.viewer;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public class DisplaySizeProvider {

    public Size getDisplaySize(ArticleViewerActivity context) {
        WindowManager manager = ContextCompat.getSystemService(context, WindowManager.class);
        Display defaultDisplay;
        if (manager != null) {
            defaultDisplay = manager.getDefaultDisplay();
        } else {
            defaultDisplay = null;
        }
        DisplayMetrics metrics;
        if (defaultDisplay != null) {
            metrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(metrics);
        } else {
            // No display available: fall back to the system metrics
            metrics = Resources.getSystem().getDisplayMetrics();
        }
        // Width and height are read straight from the metrics, so they follow the current
        // orientation.
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
