/*
 * No-argument callbacks for the support ticket detail screen, chosen by mode. Mode 0 and any mode
 * above 3 reload the ticket and then run a new instance in mode 1 or 2, each of which shows a
 * cancelable dialog with an icon and its own title. Mode 3 asks the activity to confirm exit. So a
 * mode 0 instance ends with the first dialog after loading, and a mode 4 instance ends with the
 * second.
 */
package app.ui;

import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketDetailAction implements Function0<Unit> {

    public final SupportTicketDetailActivity activity;
    public final int mode;

    public SupportTicketDetailAction(SupportTicketDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int i;
        SimpleDialogFragment simpleDialogFragment;

        SupportTicketDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                // The follow-up is a mode 1 instance, so this reload ends with the first dialog.
                activity.loadTicket(new SupportTicketDetailAction(activity, 1));
                break;
            case 1:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                simpleDialogFragment = new SimpleDialogFragment();
                simpleDialogFragment.titleRes = 2131951692;
                simpleDialogFragment.showIcon = true;
                // setCancelable(true) lets the user dismiss the dialog, for example with the back
                // button.
                simpleDialogFragment.setCancelable(true);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                simpleDialogFragment.show(supportFragmentManager, null);
                break;
            case 2:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                simpleDialogFragment = new SimpleDialogFragment();
                simpleDialogFragment.titleRes = 2131951689;
                simpleDialogFragment.showIcon = true;
                simpleDialogFragment.setCancelable(true);
                FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                simpleDialogFragment.show(supportFragmentManager2, null);
                break;
            case 3:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                activity.confirmExit();
                break;
            default:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                // Any mode above 3 reloads and follows with mode 2, the second dialog.
                activity.loadTicket(new SupportTicketDetailAction(activity, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
