/*
 * Input connection wrapper that offers committed content to a SearchBarState before passing it to
 * the wrapped connection. On API 25 and up a non-null InputContentInfo is wrapped in an
 * InputContentHolder; otherwise the delegate receives null. A true result from the delegate
 * consumes the commit, and false forwards it unchanged to the base connection.
 */
package app.input;

import app.startup.SearchBarState;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final SearchBarState delegate;

    public ContentCommitConnection(InputConnection base, SearchBarState editText) {
        // Passing false makes the wrapper non-mutable, so its target stays the base connection
        // given here.
        super(base, false);
        delegate = editText;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentHolder payload = (inputContentInfo != null && Build.VERSION.SDK_INT >= 25)
                ? new InputContentHolder(new InputContentInfoImpl(inputContentInfo))
                : null;
        if (delegate.onCommitContent(payload, flags, opts))
            return true;
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
