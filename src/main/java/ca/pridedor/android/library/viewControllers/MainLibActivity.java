/*
 * Entry screen. It picks the app-wide night mode from the stored theme setting before the activity
 * is created, then applies the theme helper and lets the window draw past the screen limits. It
 * shows the main layout and, one second later, runs a startup task on the main thread.
 */
package ca.pridedor.android.library.viewControllers;

import app.startup.StartupTaskRunnable;

import app.util.ViewUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import ca.pridedor.android.library.databinding.ActivityMainBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class MainLibActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This has to run before super.onCreate so the activity is created with the chosen mode.
        // Stored value 0 maps to MODE_NIGHT_NO (1), 1 to MODE_NIGHT_YES (2), and 2 to
        // MODE_NIGHT_FOLLOW_SYSTEM (-1); any other value leaves the current default.
        final int sysTheme = ViewUtils.getThemeMode(this);
        switch (sysTheme) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }

        super.onCreate(savedInstanceState);

        new R.ThemeHelper(this).getHelper().applyTheme();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The task is posted on the main looper with a 1000 ms delay, so it runs on the UI thread
        // after this method returns.
        new Handler(Looper.getMainLooper()).postDelayed(new StartupTaskRunnable(this, 15), 1000);
    }
}
