/*
 * Adapter that forwards every InputContentSource call to a platform InputContentInfo. That object
 * is either passed in or built from a content URI, a description and a link URI. getInputContent
 * returns the wrapped object itself.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentSource {
    public final InputContentInfo contentInfo;

    public InputContentInfoImpl(Object object) {
        // The cast throws ClassCastException when the argument is not an InputContentInfo, while a
        // null argument is stored as null.
        contentInfo = (InputContentInfo)(object);
    }

    @Override
    public ClipDescription getDescription() {
        return contentInfo.getDescription();
    }

    @Override
    public Object getInputContent() {
        return contentInfo;
    }

    @Override
    public Uri getContentUri() {
        return contentInfo.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return contentInfo.getLinkUri();
    }

    @Override
    public void requestPermission() {
        // Asks the platform for temporary read access to the content URI before it is read.
        contentInfo.requestPermission();
    }

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }
}
