/*
 * Scroll listener that triggers loading of the next page of support tickets. On each downward
 * scroll it checks whether the last loaded item is on screen. While the activity reports hasMore,
 * it then posts a SupportTicketsTask to the tickets RecyclerView.
 */
package api.calls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridedor.android.library.databinding.ActivitySupportTicketsBinding;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;

import tasks.SupportTicketsTask;

/**
 * Loads more support tickets when the list is scrolled down to its end and more are available.
 */
public final class SupportTicketsScrollListener extends RecyclerView.OnScrollListener {
   public final RecyclerView recyclerView;
   public final SupportTicketsActivity activity;

   public SupportTicketsScrollListener(RecyclerView recyclerView, SupportTicketsActivity activity) {
      super();
      this.recyclerView = recyclerView;
      this.activity = activity;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Reads the layout manager of the RecyclerView given at construction, not the callback's
      // argument; a manager that is not a LinearLayoutManager makes this a no-op.
      RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
      LinearLayoutManager linearLayoutManager;
      if (lm instanceof LinearLayoutManager) {
         linearLayoutManager = (LinearLayoutManager) lm;
      } else {
         linearLayoutManager = null;
      }

      if (linearLayoutManager == null) {
         return;
      }

      if (dy > 0) {
         int visibleItemCount = linearLayoutManager.getChildCount();
         int totalItemCount = linearLayoutManager.getItemCount();
         int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
         SupportTicketsActivity activity = this.activity;
         // Example: 6 visible rows starting at position 14 give 20, which meets a total of 20
         // items, so a load is posted; starting at position 13 the sum is 19 and nothing happens.
         if (activity.hasMore && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            ActivitySupportTicketsBinding binding = activity.binding;
            // Posting queues the task on the view's message queue instead of running it inside the
            // scroll callback.
            binding.rvSupportTickets.post(new SupportTicketsTask(activity, 1));
         }
      }
   }
}
