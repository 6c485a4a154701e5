package app.ui;

import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import N4.a_2;

import O4.j_2;

import y4.s_2;

/**
 * Modes 0 and 4 (the default) both call loadTicket. Mode 0 passes mode 1 as the callback, and any
 * other mode passes mode 2. Modes 1 and 2 differ only in the dialog title.
 */
public final class SupportTicketDetailAction implements a_2 {

    public final SupportTicketDetailActivity activity;
    public final int mode;

    public SupportTicketDetailAction(SupportTicketDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        int i;
        SimpleDialogFragment simpleDialogFragment;

        SupportTicketDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                activity.loadTicket(new SupportTicketDetailAction(activity, 1));
                break;
            // m(true) is applied before p shows the dialog. The icon is shown, unlike the
            // profile-edit dialogs.
            case 1:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                simpleDialogFragment = new SimpleDialogFragment();
                simpleDialogFragment.titleRes = 2131951692;
                simpleDialogFragment.showIcon = true;
                simpleDialogFragment.m(true);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
                simpleDialogFragment.p(supportFragmentManager, null);
                break;
            case 2:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                simpleDialogFragment = new SimpleDialogFragment();
                simpleDialogFragment.titleRes = 2131951689;
                simpleDialogFragment.showIcon = true;
                simpleDialogFragment.m(true);
                FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                j_2.d(supportFragmentManager2, "getSupportFragmentManager(...)");
                simpleDialogFragment.p(supportFragmentManager2, null);
                break;
            // Mode 3 hands off to confirmExit and does not finish directly.
            case 3:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                activity.confirmExit();
                break;
            default:
                i = SupportTicketDetailActivity.DEFAULT_CODE;
                activity.loadTicket(new SupportTicketDetailAction(activity, 2));
                break;
        }
        return s_2.a;
    }
}
