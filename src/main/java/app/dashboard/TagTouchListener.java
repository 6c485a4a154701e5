/*
 * Consumes every touch event it receives by returning true, and keeps its drag state in the
 * holder's lastX and hasMoved fields. A down event records the start x. Move events scroll the
 * list once a single step exceeds 5 pixels. An up event either fires the click callback or hands
 * interception back to the parent.
 */
package app.dashboard;

import android.view.MotionEvent;
import android.view.View;

// Horizontal drags scroll the inner list; a touch released without dragging counts as a click.
public final class TagTouchListener implements View.OnTouchListener {
    public final InnerTagAdapter.TagViewHolder holder;
    public final InnerTagAdapter adapter;

    public TagTouchListener(InnerTagAdapter.TagViewHolder holder, InnerTagAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int viewType = InnerTagAdapter.TagViewHolder.VIEW_TYPE;
        int action = motionEvent.getAction();
        InnerTagAdapter.TagViewHolder holder = this.holder;
        // Action codes 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE; cancel
        // and every other action do nothing.
        if (action != 0) {
            InnerTagAdapter adapter = this.adapter;
            if (action != 1) {
                if (action == 2) {
                    // The step is measured from the previous move event, not from the down event.
                    // lastX updates even when the step is below the threshold, so a slow drag of
                    // at most 5 px per event never scrolls. Example: a move from 100 to 108
                    // scrolls by -8, so the content follows the finger.
                    float x = motionEvent.getX() - holder.lastX;
                    holder.lastX = motionEvent.getX();
                    if (Math.abs(x) > 5.0f) {
                        holder.hasMoved = true;
                        // Blocking interception keeps an outer scrolling parent from taking over
                        // the gesture while the tags are dragged.
                        adapter.innerRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                        adapter.innerRecyclerView.scrollBy(-((int) x), 0);
                    }
                }
            } else if (!holder.hasMoved) {
                adapter.onItemClick.invoke();
            } else {
                adapter.innerRecyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            holder.lastX = motionEvent.getX();
            holder.hasMoved = false;
        }
        return true;
    }
}
