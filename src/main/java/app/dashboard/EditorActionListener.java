/*
 * Handles an editor action on a text field by searching for the next focusable view below it. The
 * action counts as handled only when such a view exists and accepts focus.
 */
package app.dashboard;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int singleLineType = FormAdapter.SingleLineInputViewHolder.viewType;
        // Move focus to the next view below
        View focusSearch = textView.focusSearch(130);
        return focusSearch != null ? focusSearch.requestFocus() : false;
    }
}
