package tasks;

import app.dashboard.SupportTicketAdapter;

import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

/**
 * Posted by the ticket list's scroll listener when its end is reached: shows the loading row and
 * asks for the next page. Kind 1 is the only kind posted.
 */
public final class SupportTicketsTask implements Runnable {
    public final SupportTicketsActivity activity;
    public final int kind;

    public SupportTicketsTask(SupportTicketsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SupportTicketAdapter adapter = activity.adapter;
        // A page already on its way is not asked for twice.
        if (adapter.isLoading || adapter.isEndReached || !activity.hasMore) {
            return;
        }
        adapter.isLoading = true;
        adapter.notifyItemInserted(adapter.tickets.size());
        activity.loadTickets(++activity.offset);
    }
}
