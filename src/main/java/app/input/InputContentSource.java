package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Access to committed input content, independent of the API level.
 */
public interface InputContentSource {
    ClipDescription getDescription();
    /**
     * Typed as Object; the concrete type depends on the implementation.
     */
    Object getInputContent();
    Uri getContentUri();
    Uri getLinkUri();
    void requestPermission();
}
