package listeners;

/** SignatureView's listener slot; the view keeps none and calls nothing on it. */
public interface SignatureListener {
}
