/*
 * Click listener for ProfileEditActivity dialogs that calls ViewUtils.redirectToLogin on its
 * activity. The variant is stored per instance, but every branch of the switch, the default
 * included, makes the same call, so 0, 1 or any other value behaves alike.
 */
package api.calls;

import android.view.View;

import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import app.util.ViewUtils;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileEditActivity activity;

    public ProfileEditClickListener(ProfileEditActivity profileEditActivity, int i) {
        this.variant = i;
        this.activity = profileEditActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ViewUtils.redirectToLogin(this.activity);
                return;
            case 1:
                ViewUtils.redirectToLogin(this.activity);
                return;
            default:
                ViewUtils.redirectToLogin(this.activity);
                return;
        }
    }
}
