/*
 * Holds a single final reference to a FormsViewerFragment.
 */
package app.dashboard2;

public final class ViewerHolder {
    public final FormsViewerFragment owner;

    public ViewerHolder(FormsViewerFragment formsViewerFragment) {
        this.owner = formsViewerFragment;
    }
}
