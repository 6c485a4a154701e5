package app.ui.clicks;

import android.widget.EditText;

/**
 * Stand-in for a Material text-field internal: the clear-text end icon, which empties its field
 * and then refreshes the icon.
 */
public abstract class ChipClickListener {
    public EditText editText;

    public abstract void refreshState();
}
