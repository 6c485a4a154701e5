/*
 * Click handler for the support ticket detail screen whose mode picks one action. It can re-enable
 * list scrolling and reset the input after a dialog, post a delayed startup task, clear the dialog
 * flag, close the screen, or hide the keyboard. Modes 4, 5 and any other value all hide the
 * keyboard.
 */
package app.ui;

import app.util.ViewUtils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.startup.StartupTaskRunnable;

import ca.pridedor.android.library.customViews.MyLinearLayoutManager;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketDetailClickListener implements View.OnClickListener {

    public final SupportTicketDetailActivity activity;
    public final int mode;

    public SupportTicketDetailClickListener(SupportTicketDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SupportTicketDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                MyLinearLayoutManager myLinearLayoutManager = activity.layoutManager;
                if (myLinearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLayoutManager");
                    throw null;
                }
                // Scrolling and the dialogShowing flag are restored together so the list is usable
                // again once the dialog closes; layoutManager must already be set.
                myLinearLayoutManager.scrollEnabled = true;
                activity.dialogShowing = false;
                activity.resetInput();
                break;
            case 1:
                int i = SupportTicketDetailActivity.DEFAULT_CODE;
                // The task runs on the main thread 300 ms after the click, and its mode 16 decides
                // what it does.
                new Handler(Looper.getMainLooper()).postDelayed(new StartupTaskRunnable(activity, 16), 300L);
                break;
            case 2:
                activity.dialogShowing = false;
                break;
            case 3:
                int code = SupportTicketDetailActivity.DEFAULT_CODE;
                activity.finish();
                break;
            case 4:
                ViewUtils.hideKeyboard(activity);
                break;
            case 5:
                ViewUtils.hideKeyboard(activity);
                break;
            default:
                ViewUtils.hideKeyboard(activity);
                break;
        }
    }
}
