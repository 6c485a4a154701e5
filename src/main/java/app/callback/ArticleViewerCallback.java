package app.callback;

/**
 * Marks the screen that the toolbar's back button belongs to.
 */
public interface ArticleViewerCallback {
}
