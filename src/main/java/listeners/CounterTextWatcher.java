/*
 * Updates a character counter after every edit of the watched field.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import ca.pridedor.android.library.customViews.EditTextCounter;

/**
 * Keeps an EditTextCounter showing "typed/maximum" as its field changes.
 */
public final class CounterTextWatcher implements TextWatcher {
    public final EditTextCounter counter;

    public CounterTextWatcher(EditTextCounter counter) {
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after deletions too, so the count falls as well as rises. For example, 12
        // characters with a maximum of 140 shows 12/140.
        counter.setText(s.length() + "/" + counter.maxLength);
    }
}
