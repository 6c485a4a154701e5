/*
 * Deferred action on a TagFilterDialogFragment: run() dismisses the dialog when mode is 0 or 1,
 * and calls searchTags for any other mode. Both fields are fixed at construction, so one instance
 * always repeats the same action.
 */
package app.tagfilter;

public final class DelayedDialogAction implements Runnable {
    @Override
    public final void run() {
        int currentMode = mode;
        TagFilterDialogFragment outer = dialog;
        // TagFilterClickAction's apply branch posts modes 0 and 1 here with a 350 ms delay.
        switch (currentMode) {
            case 1: {
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                outer.dismiss();
                return;
            }
            default: {
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                outer.searchTags();
                return;
            }
            case 0: {
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                outer.dismiss();
                return;
            }
        }
    }

    public final int mode;
    public final TagFilterDialogFragment dialog;

    public DelayedDialogAction(TagFilterDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
