package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceKeys;

import ca.pridedor.android.library.viewControllers.DashboardActivity2;

/**
 * Receives the result of a permission request on the dashboard.
 */
public final class DashboardPermissionCallback implements n2.d_2, androidx.activity.result.b_2 {
    public final DashboardActivity2 activity;

    public DashboardPermissionCallback(DashboardActivity2 dashboardActivity2) {
        this.activity = dashboardActivity2;
    }

    @Override
    public void c(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = DashboardActivity2.REQUEST_CODE;
        // Only a denial writes the flag. A grant leaves any earlier stored value in place.
        if (!bool.booleanValue()) {
            Context activity = this.activity;
            SharedPreferences sharedPreferences = activity.getSharedPreferences(PreferenceKeys.preferencesName(activity), 0);
            // apply writes in the background, so a read made right after may still see the old
            // value.
            sharedPreferences.edit().putBoolean(activity.getString(2131952100), true).apply();
        }
    }
}
