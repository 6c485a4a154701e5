/*
 * Applies the theme picked in a radio group: each of three radio button ids sets an app-wide night
 * mode through AppCompatDelegate and saves a matching index 0, 1 or 2 with ViewUtils.
 */
package app.ui;

import app.util.ViewUtils;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity;

public final class ThemeSettingsCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ThemeSettingsActivity activity;

    public ThemeSettingsCheckListener(ThemeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int i = ThemeSettingsActivity.DEFAULT_THEME;
        ThemeSettingsActivity activity = this.activity;
        if (checkedId == 2131362415) {
            AppCompatDelegate.setDefaultNightMode(1);
            ViewUtils.saveThemeMode(activity, 0);
        } else if (checkedId == 2131362414) {
            AppCompatDelegate.setDefaultNightMode(2);
            ViewUtils.saveThemeMode(activity, 1);
        } else if (checkedId == 2131362416) {
            AppCompatDelegate.setDefaultNightMode(-1);
            ViewUtils.saveThemeMode(activity, 2);
        }
    }
}
