package app.input;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

/**
 * Helper for accessing features of {@link EditorInfo}.
 */
public final class EditorInfoCompat {
    /** An empty string array. */
    public static final String[] EMPTY = new String[0];

    @Deprecated
    public EditorInfoCompat() {
    }

    /**
     * Stores a copy of the surrounding text together with the selection head and
     * selection end in the extras of the given {@link EditorInfo}, creating the
     * extras bundle if needed.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence textBeforeCursor, int selEnd, int textAfterCursor) {
        // A fresh EditorInfo may have no extras bundle, so one is created first and the puts below
        // always have a target.
        if (editorInfo.extras == null)
            editorInfo.extras = new Bundle();
        // SpannableStringBuilder copies the text, so later edits by the caller do not change the
        // stored value. A null argument is stored as null.
        final CharSequence csq = (textBeforeCursor != null) ? new SpannableStringBuilder(textBeforeCursor) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", csq);
        // selEnd is stored under the selection-head key and textAfterCursor under the
        // selection-end key, exactly as passed.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selEnd);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", textAfterCursor);
    }
}
