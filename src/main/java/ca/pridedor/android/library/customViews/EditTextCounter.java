/*
 * A text view that shows a "count/max" label for an EditText named by the editText attribute. The
 * EditText is found from the root view on attach and given a CounterTextWatcher built around this
 * view. The watcher is removed on detach, so repeated attach and detach cycles never stack
 * watchers on the same field.
 */
package ca.pridedor.android.library.customViews;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.CounterTextWatcher;

import ca.pridedor.android.library.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

public final class EditTextCounter extends AppCompatTextView {

    public final int maxLength;
    public int editTextId = -1;
    private EditText watchedEditText;
    private CounterTextWatcher counterWatcher;

    static {
        new Companion(null);
    }

    public EditTextCounter(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        TypedArray mTypedArray = ctx.obtainStyledAttributes(attrs, R.styleable.EditTextCounter);
        // A missing maxLength attribute defaults to 0, which makes the initial label "0/0".
        maxLength = mTypedArray.getInt(R.styleable.EditTextCounter_maxLength, 0);
        // -1 marks that no EditText was configured, and onAttachedToWindow then skips the wiring.
        editTextId = mTypedArray.getResourceId(R.styleable.EditTextCounter_editText, -1);

        setText("0/" + maxLength);

        mTypedArray.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (editTextId != -1) {
            // The search starts at the root view, so the EditText may sit anywhere in the window's
            // hierarchy, not just among this view's siblings.
            EditText editText = ((EditText) getRootView().findViewById(editTextId));
            counterWatcher = new CounterTextWatcher(this);
            editText.addTextChangedListener(counterWatcher);
            watchedEditText = editText;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both references are cleared so that the next attach creates and registers a fresh
        // watcher.
        if (watchedEditText != null) {
            watchedEditText.removeTextChangedListener(counterWatcher);
            watchedEditText = null;
            counterWatcher = null;
        }
        super.onDetachedFromWindow();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
