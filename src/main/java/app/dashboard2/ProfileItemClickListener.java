/*
 * The click callback for the profile rows, written as a one-argument function that receives the
 * clicked View and returns Unit. The index fixed at construction picks the action. Indices 0, 1,
 * 3, 4 and 6 start an activity, 2 starts the edit screen for a result, 5 opens a share chooser,
 * and any other index calls ProfileFragment.loadProfile. Every activity start except the share
 * chooser is followed by a fade-in and fade-out transition on the host activity.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.AboutUsActivity;
import ca.pridedor.android.library.viewControllers.ContactSupportActivity;
import ca.pridedor.android.library.viewControllers.FrequentlyAskedQuestionsActivity;
import ca.pridedor.android.library.viewControllers.PrivacyPolicyActivity;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemClickListener implements Function1 {
    /**
     * Set per instance by ProfileFragment.onViewCreated to a value from 0 to 7; every value above
     * 6 reaches the default branch.
     */
    public final int index;

    public ProfileItemClickListener(ProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final ProfileFragment fragment;

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        ProfileFragment fragment = this.fragment;
        int value = this.index;
        // Intrinsics.checkNotNullParameter in each branch throws if the clicked view is null,
        // before anything is started.
        View view = (View) o;

        switch(value) {
            case 0:
                ProfileFragment.Companion companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.startActivity(new Intent(fragment.getContext(), FrequentlyAskedQuestionsActivity.class));
                // The transition is applied only while the fragment is still attached to an
                // activity.
                if (((Activity)fragment.getActivity()) != null) {
                    Activity it = (Activity)fragment.getActivity();
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case 1:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.startActivity(new Intent(fragment.getContext(), ContactSupportActivity.class));
                if (((Activity)fragment.getActivity()) != null) {
                    Activity it = (Activity)fragment.getActivity();
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case 2:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                // Request code 1 makes ProfileFragment.onActivityResult refresh the shown name
                // when the edit screen returns.
                fragment.startActivityForResult(new Intent(fragment.getContext(), ProfileEditActivity.class), 1);
                if (((Activity)fragment.getActivity()) != null) {
                    Activity it = (Activity)fragment.getActivity();
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case 3:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.startActivity(new Intent(fragment.getContext(), PrivacyPolicyActivity.class));
                if (((Activity)fragment.getActivity()) != null) {
                    Activity it = (Activity)fragment.getActivity();
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case 4:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.startActivity(new Intent(fragment.getContext(), ThemeSettingsActivity.class));
                if (((Activity)fragment.getActivity()) != null) {
                    Activity it = (Activity)fragment.getActivity();
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case 5:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                String appName = fragment.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                // Builds a plain-text ACTION_SEND intent whose text is config_share_text formatted
                // with the store URL as the first argument and the app name as the second.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.config_share_text, new Object[]{fragment.getString(R.string.config_play_store_url), appName}));
                // A chooser titled with share_app lets the user pick the target app; no fade
                // transition is applied here.
                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.share_app)));
                break;
            case 6:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.startActivity(new Intent(fragment.getContext(), AboutUsActivity.class));
                if (((Activity)fragment.getActivity()) != null) {
                    Activity it = (Activity)fragment.getActivity();
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            // Index 7 (the logout row) and any unexpected index end here; for a guest user,
            // loadProfile throws out of this callback.
            default:
                companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.loadProfile();
        }

        return unit;
    }
}
