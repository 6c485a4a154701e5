package sheets;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for a Material side-sheet internal: settles the sheet's behavior toward state, with
 * the behavior's drag helper.
 */
public abstract class SheetDragger {
    public boolean scheduled;
    public Object behavior;
    public int state;
    public ViewDragHelper dragHelper;

    public abstract void settle(int state);
}
