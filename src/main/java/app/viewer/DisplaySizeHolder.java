package app.viewer;

import android.os.Build;

/**
 * The provider is chosen once at class load and stays fixed for the process.
 */
public abstract class DisplaySizeHolder {
    // Window metrics are used from API 30 on
    public static final DisplaySizeProvider provider =
            Build.VERSION.SDK_INT >= 30 ? new WindowMetricsDisplaySizeProvider() : new DisplaySizeProvider();
}
