package app.dashboard2;

/**
 * Marks the activity that hosts the viewer fragments (ArticleViewerActivity); the PDF viewer keeps
 * it to open the approval screen.
 */
public interface ViewerHost {
}
