package app.listeners;

/**
 * What a SegmentedControl tells of a picked segment; FormListenerPair is the form's, and the
 * click itself is handled by ViewClickHandler's segmented-control kind.
 */
public interface SegmentListener {
}
