package app.ui.clicks;

import android.widget.EditText;

/**
 * Stand-in for a Material text-field internal: the password-toggle end icon, which masks or
 * shows its field and then refreshes the icon.
 */
public abstract class SearchTextWatcher {
    public EditText editText;

    public abstract void refreshState();
}
