/*
 * Lets the user choose a light, dark or system-following theme from a radio group. onCreate sets
 * up the toolbar and window insets and registers ThemeSettingsCheckListener on the group. It then
 * checks the button that matches AppCompatDelegate's current default night mode.
 */
package ca.pridedor.android.library.viewControllers;

import app.action.ActionSupplier;

import app.ui.SharedServiceHandler;
import app.ui.ThemeSettingsCheckListener;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;

import android.os.Bundle;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityThemeSettingsBinding;

public final class ThemeSettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_THEME = 0;
    public ActivityThemeSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityThemeSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new SharedServiceHandler(4));

        binding.toolbarTheme.setShowBackButton(true);
        binding.toolbarTheme.setOnBack(new ActionSupplier(this, 15));

        // The listener is registered before the initial check, so RadioGroup.check below also
        // reports the preselected button to it.
        binding.rgTheme.setOnCheckedChangeListener(new ThemeSettingsCheckListener(this));

        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                binding.rgTheme.check(R.id.rb_theme_dark);
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                binding.rgTheme.check(R.id.rb_theme_light);
                break;
            // Any mode other than forced yes or no, including follow-system and unspecified,
            // selects the system button.
            default:
                binding.rgTheme.check(R.id.rb_theme_system);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Fades out on back instead of using the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
