/*
 * Click handler for DashboardGuestFragment; type selects the target. Types 0 and 1 open
 * LoginActivity, 0 with the go2register flag, and both then finish the host activity. Types 2, 3,
 * 4 and any other value open the FAQ, privacy policy, theme settings and about screens, each with
 * a fade. Type 5 shares a store link through the system chooser. Every branch returns Unit and
 * reads the fragment's activity and context at click time.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.AboutUsActivity;
import ca.pridedor.android.library.viewControllers.FrequentlyAskedQuestionsActivity;
import ca.pridedor.android.library.viewControllers.LoginActivity;
import ca.pridedor.android.library.viewControllers.PrivacyPolicyActivity;
import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestClickListener implements Function1<android.view.View, kotlin.Unit> {
    /**
     * These values must match the indexes used in DashboardGuestFragment.onViewCreated.
     */
    public final int type;
    public final DashboardGuestFragment fragment;

    public GuestClickListener(DashboardGuestFragment dashboardGuestFragment, int i) {
        this.type = i;
        this.fragment = dashboardGuestFragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View obj) {
        Unit unit = Unit.INSTANCE;
        DashboardGuestFragment dashboardGuestFragment = this.fragment;
        int i = this.type;
        switch (i) {
            case 0:
                DashboardGuestFragment.Companion companion = DashboardGuestFragment.Companion;
                Intent intent = new Intent(dashboardGuestFragment.getActivity(), (Class<?>) LoginActivity.class);
                // The boolean extra go2register set to true is the only difference between this
                // branch and the plain login branch.
                intent.putExtra("go2register", true);
                dashboardGuestFragment.startActivity(intent);
                // Finishing after startActivity removes the guest dashboard from the back stack,
                // so pressing back from login does not return here. If the fragment is detached,
                // the finish is skipped.
                Activity activity = dashboardGuestFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                DashboardGuestFragment.Companion companion2 = DashboardGuestFragment.Companion;
                dashboardGuestFragment.startActivity(new Intent(dashboardGuestFragment.getActivity(), (Class<?>) LoginActivity.class));
                Activity activity2 = dashboardGuestFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return unit;
            case 2:
                DashboardGuestFragment.Companion companion3 = DashboardGuestFragment.Companion;
                dashboardGuestFragment.startActivity(new Intent(dashboardGuestFragment.getContext(), (Class<?>) FrequentlyAskedQuestionsActivity.class));
                Activity activity3 = dashboardGuestFragment.getActivity();
                if (activity3 != null) {
                    // Replaces the default activity transition with the platform fade. It has to
                    // follow startActivity to apply to that launch.
                    activity3.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return unit;
            case 3:
                DashboardGuestFragment.Companion companion4 = DashboardGuestFragment.Companion;
                dashboardGuestFragment.startActivity(new Intent(dashboardGuestFragment.getContext(), (Class<?>) PrivacyPolicyActivity.class));
                Activity activity4 = dashboardGuestFragment.getActivity();
                if (activity4 != null) {
                    activity4.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return unit;
            case 4:
                DashboardGuestFragment.Companion companion5 = DashboardGuestFragment.Companion;
                dashboardGuestFragment.startActivity(new Intent(dashboardGuestFragment.getContext(), (Class<?>) ThemeSettingsActivity.class));
                Activity activity5 = dashboardGuestFragment.getActivity();
                if (activity5 != null) {
                    activity5.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return unit;
            case 5:
                DashboardGuestFragment.Companion companion6 = DashboardGuestFragment.Companion;
                // The shared text is the check_this_out string, formatted with the app name and
                // this store URL as its two arguments.
                String string = dashboardGuestFragment.getString(R.string.app_store_url);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", dashboardGuestFragment.getString(R.string.check_this_out, dashboardGuestFragment.getString(R.string.app_name), string));
                // Wrapping the intent in a chooser always shows the app picker, titled with
                // share_via, even when one app is set as the default.
                dashboardGuestFragment.startActivity(Intent.createChooser(intent2, dashboardGuestFragment.getString(R.string.share_via)));
                return unit;
            // Also reached by 6 and by any value not listed above.
            default:
                DashboardGuestFragment.Companion companion7 = DashboardGuestFragment.Companion;
                dashboardGuestFragment.startActivity(new Intent(dashboardGuestFragment.getContext(), (Class<?>) AboutUsActivity.class));
                Activity activity6 = dashboardGuestFragment.getActivity();
                if (activity6 != null) {
                    activity6.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return unit;
        }
    }
}
