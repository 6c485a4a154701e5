package app.tagfilter;

/**
 * The screen that receives the tags chosen in TagFilterDialogFragment (the dashboard's home tab).
 */
public interface TagFilterHost {
}
