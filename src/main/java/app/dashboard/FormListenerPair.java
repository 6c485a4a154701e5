/*
 * Pairs a segmented-control view holder with its FormAdapter as a SegmentListener and declares no
 * listener methods of its own.
 */
package app.dashboard;

import app.listeners.SegmentListener;

public final class FormListenerPair implements SegmentListener {
    public final FormAdapter.SegmentedControlViewHolder callback;
    public final FormAdapter form;

    public FormListenerPair(FormAdapter.SegmentedControlViewHolder callback, FormAdapter form) {
        this.callback = callback;
        this.form = form;
    }
}
