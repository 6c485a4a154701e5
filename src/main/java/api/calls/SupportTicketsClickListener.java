/*
 * Click listener for SupportTicketsActivity dialogs that calls ViewUtils.redirectToLogin on its
 * activity. The variant is kept per instance, but case 0 and the default make the same call, so
 * variant 0, 1 or any other value acts alike.
 */
package api.calls;

import android.view.View;

import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;
import app.util.ViewUtils;

public final class SupportTicketsClickListener implements View.OnClickListener {
    public final int variant;
    public final SupportTicketsActivity activity;

    public SupportTicketsClickListener(SupportTicketsActivity supportTicketsActivity, int i) {
        this.variant = i;
        this.activity = supportTicketsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ViewUtils.redirectToLogin(this.activity);
                return;
            default:
                ViewUtils.redirectToLogin(this.activity);
                return;
        }
    }
}
