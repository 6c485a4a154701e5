package app.ui;

import app.tagfilter.SimpleDialogFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.databinding.ActivityProfileEditBinding;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

import N4.l_2;

import O4.j_2;

import y4.s_2;

/**
 * Mode 0 saves the name fields, mode 1 saves the password, and any other mode refetches the
 * profile.
 */
public final class ProfileEditClickHandler implements l_2 {

    public final ProfileEditActivity activity;
    public final int mode;

    public ProfileEditClickHandler(ProfileEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileEditActivity activity = this.activity;
        switch (mode) {
            case 0:
                View it = (View) obj;
                int i = ProfileEditActivity.defaultCode;
                j_2.e(it, "it");
                ActivityProfileEditBinding activityProfileEditBinding = activity.binding;
                if (activityProfileEditBinding == null) {
                    j_2.i("binding");
                    throw null;
                }
                // The first name is checked before the last name, so at most one dialog shows per
                // click. updateProfile runs only when neither field matches U4.t_2.n.
                if (U4.t_2.n(activityProfileEditBinding.etFirstName.getText().toString())) {
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.titleRes = 2131951669;
                    simpleDialogFragment.showIcon = false;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
                    simpleDialogFragment.p(supportFragmentManager, null);
                } else {
                    ActivityProfileEditBinding activityProfileEditBinding2 = activity.binding;
                    if (activityProfileEditBinding2 == null) {
                        j_2.i("binding");
                        throw null;
                    }
                    if (U4.t_2.n(activityProfileEditBinding2.etLastName.getText().toString())) {
                        SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
                        simpleDialogFragment2.titleRes = 2131951672;
                        simpleDialogFragment2.showIcon = false;
                        FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                        j_2.d(supportFragmentManager2, "getSupportFragmentManager(...)");
                        simpleDialogFragment2.p(supportFragmentManager2, null);
                    } else {
                        activity.updateProfile();
                    }
                }
                break;
            case 1:
                View it2 = (View) obj;
                int passwordCode = ProfileEditActivity.defaultCode;
                j_2.e(it2, "it");
                ActivityProfileEditBinding activityProfileEditBinding3 = activity.binding;
                if (activityProfileEditBinding3 == null) {
                    j_2.i("binding");
                    throw null;
                }
                String password = activityProfileEditBinding3.etPassword.getText().toString();
                ActivityProfileEditBinding activityProfileEditBinding4 = activity.binding;
                if (activityProfileEditBinding4 == null) {
                    j_2.i("binding");
                    throw null;
                }
                // On a mismatch a dialog shows and updatePassword is not called. Two empty fields
                // compare equal and pass this check.
                if (!j_2.a(password, activityProfileEditBinding4.etConfirmPassword.getText().toString())) {
                    SimpleDialogFragment simpleDialogFragment3 = new SimpleDialogFragment();
                    simpleDialogFragment3.titleRes = 2131951681;
                    simpleDialogFragment3.showIcon = false;
                    FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                    j_2.d(supportFragmentManager3, "getSupportFragmentManager(...)");
                    simpleDialogFragment3.p(supportFragmentManager3, null);
                } else {
                    activity.updatePassword();
                }
                break;
            default:
                View it3 = (View) obj;
                int fetchCode = ProfileEditActivity.defaultCode;
                j_2.e(it3, "it");
                // The clicked view is null-checked but otherwise not used.
                activity.fetchProfile();
                break;
        }
        return s_2.a;
    }
}
