/*
 * Holds the content URI, its description and an optional link URI for content the keyboard
 * commits, as an InputContentSource.
 */
package app.dialog;

import android.content.ClipDescription;
import android.net.Uri;

import app.input.InputContentSource;

/**
 * Committed keyboard content before API 25, where the platform has no InputContentInfo: the
 * values are only held.
 */
public final class DialogKeyListener implements InputContentSource {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public DialogKeyListener(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Object getInputContent() {
        // Callers that ask for the wrapped platform object get null from this holder.
        return null;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    /**
     * Nothing to grant: the holder keeps no platform object to request permission through.
     */
    @Override
    public void requestPermission() {
    }
}
