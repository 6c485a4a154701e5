/*
 * Each time scrolling comes to rest, records the first fully visible item position in the
 * adapter's scrollPosition.
 */
package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedScrollListener(val adapter: FeedAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            // This is NO_POSITION (-1) when no item is fully visible.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            adapter.scrollPosition = position
        }
    }
}
