/*
 * Static one-call wrappers around platform APIs: fetching the WindowManager, placing and sizing
 * the layer at index 1 of a LayerDrawable, checking the media location permission, enabling a
 * StrictMode detector, and setting a StaticLayout text direction.
 */
package app.viewer;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.StrictMode;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.WindowManager;

import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

public abstract class WindowCompatHelper {

    public static Object getWindowManager(ArticleViewerActivity context) {
        // The manager is returned as Object, so callers cast it, as
        // WindowMetricsDisplaySizeProvider does.
        return context.getSystemService(WindowManager.class);
    }

    public static void setLayerGravityCenter(LayerDrawable bg) {
        bg.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable bg, int width, int height) {
        bg.setLayerSize(1, width, height);
    }

    public static int getMediaLocationPermission(Context ctx) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ctx.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
        // This only adds the detector to the builder; the caller still has to build and install
        // the policy.
        threadPolicyBuilder.detectResourceMismatches();
    }

    public static void setTextDirectionCompat(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }
}
