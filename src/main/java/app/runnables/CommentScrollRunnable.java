package app.runnables;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.pridedor.android.library.viewControllers.SupportTicketDetailActivity;

/**
 * Brings the comment being replied to into view once the keyboard is up: its row goes to the top
 * of the list, as when the reply input is focused again.
 */
public final class CommentScrollRunnable implements Runnable {
    public final SupportTicketDetailActivity activity;
    public final View itemView;
    public final LinearLayoutManager manager;
    public final int position;

    public CommentScrollRunnable(SupportTicketDetailActivity activity, View itemView, LinearLayoutManager manager, int position) {
        this.activity = activity;
        this.itemView = itemView;
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        // The screen may have been closed during the delay.
        if (activity.isFinishing()) {
            return;
        }
        manager.scrollToPositionWithOffset(position, 0);
    }
}
