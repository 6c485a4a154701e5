package listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ca.pridedor.android.library.customViews.Toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The toolbar's own button clicks, until a screen sets its action: the start button (0) leaves
 * the screen, the end button (1) runs the toolbar's menu listener.
 */
public final class ChipClickListener implements Function1<View, Unit> {
    public final Toolbar toolbar;
    public final int button;

    public ChipClickListener(Toolbar toolbar, int button) {
        this.toolbar = toolbar;
        this.button = button;
    }

    @Override
    public Unit invoke(View view) {
        if (button == 0) {
            Context context = toolbar.getContext();
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        } else if (toolbar.toolbarMenuListener != null) {
            toolbar.toolbarMenuListener.onAction();
        }
        return Unit.INSTANCE;
    }
}
