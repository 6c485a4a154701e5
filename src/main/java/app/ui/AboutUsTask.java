/*
 * Runs one of two About Us actions chosen by mode. Mode 0 closes the screen with a fade. Any other
 * mode shows a long toast with the app's version name, version code and an APK marker.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;


import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.AboutUsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutUsTask implements Function0<Unit> {
    public final AboutUsActivity activity;
    public final int mode;

    public AboutUsTask(AboutUsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        AboutUsActivity aboutUsActivity = this.activity;
        switch (mode) {
            case 0:
                int i = AboutUsActivity.DEFAULT_VALUE;
                aboutUsActivity.finish();
                aboutUsActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return unit;
            default:
                String valueOf;
                int i2 = AboutUsActivity.DEFAULT_VALUE;
                try {
                    PackageInfo packageInfo = aboutUsActivity.getPackageManager().getPackageInfo(aboutUsActivity.getPackageName(), 0);
                    // From API 28 the long version code is read, while older releases only have
                    // the int versionCode field; either way the result reads like "2.1 (45)".
                    if (Build.VERSION.SDK_INT >= 28) {
                        valueOf = packageInfo.versionName + " (" + packageInfo.getLongVersionCode() + ")";
                    } else {
                        valueOf = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    // If the package can't be found, the version shows as a dash.
                    valueOf = "-";
                }
                String string = aboutUsActivity.getString(R.string.is_apk);
                // parseBoolean yields true only for "true" in any letter case, so any other
                // resource value drops the suffix.
                Toast.makeText(aboutUsActivity, "version " + valueOf + (Boolean.parseBoolean(string) ? " (APK)" : ""), 1).show();
                return unit;
        }
    }
}
