/*
 * Handles the profile edit screen's button clicks by mode. Mode 0 checks that the first and last
 * names are not blank, shows a titled dialog for the first empty one, and otherwise calls
 * updateProfile. Mode 1 compares the password with its confirmation, shows a dialog on mismatch,
 * and otherwise calls updatePassword. Any other mode reloads the profile. Validation reads the
 * fields straight from the activity's binding, which must be set before a click arrives.
 */
package app.ui;

import app.tagfilter.SimpleDialogFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.databinding.ActivityProfileEditBinding;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Each instance is a click callback whose action is fixed by mode at construction; invoke always
 * returns Unit.
 */
public final class ProfileEditClickHandler implements Function1<View, Unit> {

    public final ProfileEditActivity activity;
    public final int mode;

    public ProfileEditClickHandler(ProfileEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View obj) {
        ProfileEditActivity activity = this.activity;
        switch (mode) {
            case 0:
                View it = (View) obj;
                int i = ProfileEditActivity.defaultCode;
                // The clicked view must be non-null, though it is not used otherwise.
                Intrinsics.checkNotNullParameter(it, "it");
                ActivityProfileEditBinding activityProfileEditBinding = activity.activityProfileEditBinding;
                if (activityProfileEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // isBlank treats whitespace-only text as empty, so a first name of three spaces
                // still brings up the dialog.
                if (StringsKt.isBlank(activityProfileEditBinding.etFirstName.getText().toString())) {
                    SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                    simpleDialogFragment.titleRes = 2131951669;
                    // Each validation dialog gets only a title resource and no icon, and is shown
                    // with a null tag.
                    simpleDialogFragment.showIcon = false;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    simpleDialogFragment.show(supportFragmentManager, null);
                } else {
                    ActivityProfileEditBinding activityProfileEditBinding2 = activity.activityProfileEditBinding;
                    if (activityProfileEditBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The last name is checked only after the first name passes, so one click
                    // shows at most one dialog.
                    if (StringsKt.isBlank(activityProfileEditBinding2.etLastName.getText().toString())) {
                        SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
                        simpleDialogFragment2.titleRes = 2131951672;
                        simpleDialogFragment2.showIcon = false;
                        FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                        simpleDialogFragment2.show(supportFragmentManager2, null);
                    } else {
                        // Reached only when both names hold non-blank text.
                        activity.updateProfile();
                    }
                }
                break;
            case 1:
                View it2 = (View) obj;
                int passwordCode = ProfileEditActivity.defaultCode;
                Intrinsics.checkNotNullParameter(it2, "it");
                ActivityProfileEditBinding activityProfileEditBinding3 = activity.activityProfileEditBinding;
                if (activityProfileEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = activityProfileEditBinding3.etPassword.getText().toString();
                ActivityProfileEditBinding activityProfileEditBinding4 = activity.activityProfileEditBinding;
                if (activityProfileEditBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The two texts are compared as exact strings with no blank check, so two empty
                // fields count as a match and go on to updatePassword.
                if (!Intrinsics.areEqual(password, activityProfileEditBinding4.etConfirmPassword.getText().toString())) {
                    SimpleDialogFragment simpleDialogFragment3 = new SimpleDialogFragment();
                    simpleDialogFragment3.titleRes = 2131951681;
                    simpleDialogFragment3.showIcon = false;
                    FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
                    simpleDialogFragment3.show(supportFragmentManager3, null);
                } else {
                    activity.updatePassword();
                }
                break;
            default:
                View it3 = (View) obj;
                int fetchCode = ProfileEditActivity.defaultCode;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Any mode other than 0 and 1 lands here and reloads the profile through the
                // activity.
                activity.fetchProfile();
                break;
        }
        return Unit.INSTANCE;
    }
}
