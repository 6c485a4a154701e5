package app.tagfilter;

/**
 * Both modes call j(false, false) on the preview fragment. The mode only selects a branch with the
 * same effect.
 */
public final class LivePreviewDismissAction implements N4.a_2 {
    @Override
    public final Object b() {
        y4.s_2 unit = y4.s_2.a;
        int currentMode = mode;
        LivePreviewFragment outer = owner;
        switch (currentMode) {
            case 0: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.companion;
                outer.j(false, false);
                return unit;
            }
            default: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.companion;
                outer.j(false, false);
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
