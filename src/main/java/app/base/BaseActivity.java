package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the library's screens (article viewer, sent forms, profile edit, ticket detail).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
