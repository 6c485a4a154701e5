package actions;

/**
 * The action behind the toolbar's end button (e.g. open the document).
 */
public interface Callback {
    void onAction();
}
