package app.ui.clicks;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for a Material dropdown-menu internal: the field with the dropdown, and the end icon
 * that shows whether the dropdown is open.
 */
public abstract class SearchViewHolder {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean lastPopupShowing;
    public android.view.View iconView;

    public abstract void setDropdownVisible(boolean visible);

    public abstract void handleClick();
}
