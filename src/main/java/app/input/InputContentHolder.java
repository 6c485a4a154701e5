/*
 * Holds committed input content behind the InputContentSource interface. The URI constructor picks
 * InputContentInfoImpl on API 25 and up and DialogKeyListener below that. The second constructor
 * stores an already-built InputContentInfoImpl.
 */
package app.input;

import app.dialog.DialogKeyListener;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class InputContentHolder {
    public final InputContentSource impl;

    public InputContentHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25, so older devices get DialogKeyListener built
        // from the same three values.
        impl = (Build.VERSION.SDK_INT >= 25)
                ? new InputContentInfoImpl(contentUri, description, linkUri)
                : new DialogKeyListener(contentUri, description, linkUri);
    }

    public InputContentHolder(InputContentInfoImpl impl) {
        this.impl = impl;
    }
}
