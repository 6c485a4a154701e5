/*
 * Connects the support ticket list to user actions: pull-to-refresh reloads the tickets through
 * the activity with a null argument, and openTicket starts the detail screen for one ticket.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.pridedor.android.library.models.SupportTicket;
import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

public final class SupportTicketsListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SupportTicketsActivity activity;

    public SupportTicketsListener(SupportTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        int i = SupportTicketsActivity.DEFAULT_OFFSET;
        this.activity.loadTickets(null);
    }

    public void openTicket(SupportTicket ticket) {
        int i = SupportTicketsActivity.DEFAULT_OFFSET;
        Activity activity = this.activity;
        Intent intent = new Intent(activity, SupportTicketDetailActivity.class);
        intent.putExtra("extra_support_ticket", ticket);
        // Started for a result with request code 1, so the list activity gets that code back when
        // the detail screen closes; the ticket travels as the extra_support_ticket extra.
        activity.startActivityForResult(intent, 1);
        // The fade pair replaces the default activity animation for this open.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
