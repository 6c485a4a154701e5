/*
 * Serves the dashboard as two callbacks: a permission result handler and the bottom-navigation
 * listener. A denied permission is remembered as a true flag in default shared preferences, while
 * a granted one writes nothing. Tab selection swaps the fragment shown and reports back whether
 * the tab should appear selected.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.tagfilter.RegisterDialogFragment;
import app.viewer.UserType;
import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.DashboardActivity2;

public final class DashboardPermissionCallback implements BottomNavigationView.OnNavigationItemSelectedListener, ActivityResultCallback<Boolean> {
    public final DashboardActivity2 activity;

    public DashboardPermissionCallback(DashboardActivity2 dashboardActivity2) {
        this.activity = dashboardActivity2;
    }

    @Override
    public void onActivityResult(Boolean bool) {
        if (!bool.booleanValue()) {
            Context activity = this.activity;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // apply writes the flag asynchronously; the key comes from a string resource looked up
            // by its numeric id.
            sharedPreferences.edit().putBoolean(activity.getString(2131952100), true).apply();
        }
    }

    /** A bottom-nav tab shows its fragment. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navHome) {
            activity.showHomeFragment();
        } else if (id == R.id.navLiked) {
            // A guest is asked to register instead, and stays on the tab they were on.
            if (activity.userType == UserType.GUEST) {
                new RegisterDialogFragment(activity).show(activity.getSupportFragmentManager(), null);
                return false;
            }
            activity.showLikedFragment();
        } else if (id == R.id.navProfile) {
            activity.showProfileFragment();
        } else {
            // Unknown menu ids return false, so BottomNavigationView leaves the current tab
            // highlighted.
            return false;
        }
        return true;
    }
}
