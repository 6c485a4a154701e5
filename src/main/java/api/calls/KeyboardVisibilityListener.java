/*
 * Layout listener that sizes a spacer in the login screen's current fragment to the height hidden
 * at the bottom of the window. Each layout pass measures the visible frame and compares the
 * covered height with 15% of the view height. It then either shows the spacer at that height or
 * hides it.
 */
package api.calls;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import ca.pridedor.android.library.viewControllers.LoginActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginActivity activity;
    /**
     * Reused on every layout pass to receive the visible frame without allocating.
     */
    public final Rect visibleFrame = new Rect();
    public final View view;

    public KeyboardVisibilityListener(LoginActivity loginActivity, View view) {
        this.view = view;
        this.activity = loginActivity;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        view.getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = view.getHeight();
        // Example: a height of 2000 and a frame bottom of 1200 give 800, which is above 300, so
        // the spacer becomes 800 tall; a bottom of 1950 gives 50 and the spacer is hidden.
        int coveredHeight = height - this.visibleFrame.bottom;
        Fragment fragment = this.activity.currentFragment;
        // A missing fragment, fragment view or spacer makes the pass do nothing.
        if (fragment != null) {
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                View spacer = fragmentView.findViewById(2131362693);
                if (spacer != null) {
                    // more than 15% of the view hidden is taken as the keyboard being shown
                    if (coveredHeight > height * 0.15) {
                        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
                        layoutParams.height = coveredHeight;
                        spacer.setLayoutParams(layoutParams);
                        spacer.setVisibility(View.VISIBLE);
                    } else {
                        spacer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
