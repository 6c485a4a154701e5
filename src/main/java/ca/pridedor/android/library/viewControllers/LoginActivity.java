package ca.pridedor.android.library.viewControllers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-in screen: hosts LoginFragment (sign in, register, reset password, continue as guest) and runs
 * the steps after a sign-in (profile, likes, feed) before the dashboard opens.
 */
public final class LoginActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
}
