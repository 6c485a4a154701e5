/*
 * Function0 that LivePreviewClickAction passes to dismissThen; invoking it dismisses the owning
 * LivePreviewFragment and returns Unit.
 */
package app.tagfilter;

public final class LivePreviewDismissAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int currentMode = mode;
        LivePreviewFragment outer = owner;
        // Both branches dismiss the owner in the same way, so the stored mode does not change the
        // outcome; the select click supplies mode 0.
        switch (currentMode) {
            case 0: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.Companion;
                outer.dismiss();
                return unit;
            }
            default: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.Companion;
                outer.dismiss();
                return unit;
            }
        }
    }

    public final int mode;
    public final LivePreviewFragment owner;

    public LivePreviewDismissAction(LivePreviewFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
