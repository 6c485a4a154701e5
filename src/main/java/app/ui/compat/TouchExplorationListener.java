/*
 * Adjusts one search widget held in a SearchBarState when touch exploration turns on or off.
 * equals and hashCode delegate to that state, so two listeners over equal states count as one in
 * any set or map.
 */
package app.ui.compat;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.startup.SearchBarState;
import app.ui.clicks.SearchViewHolder;

import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final SearchBarState state;

    public TouchExplorationListener(SearchBarState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TouchExplorationListener)) return false;
        TouchExplorationListener listener = (TouchExplorationListener)obj;
        return this.state.equals(listener.state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        SearchBarState state = this.state;
        // Kind 8 casts target to SearchBar, and any other kind casts it to SearchViewHolder, so a
        // mismatched target throws ClassCastException.
        switch (state.kind) {
            case 8 -> {
                var searchBar = (SearchBar) state.target;
                searchBar.setFocusableInTouchMode(enabled);
            }
            default -> {
                var vh = (SearchViewHolder) state.target;
                AutoCompleteTextView editText = vh.autoCompleteTextView;
                // Acts only on a present field with input type 0: the icon gets importance 2 (no)
                // while exploration is on and 1 (yes) when it is off.
                if (editText != null && editText.getInputType() == 0) {
                    int i = (enabled ? 2 : 1);
                    vh.iconView.setImportantForAccessibility(i);
                }
            }
        }
    }
}
