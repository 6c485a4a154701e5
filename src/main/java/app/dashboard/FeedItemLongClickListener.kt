/*
 * Handles long presses on three kinds of feed rows, chosen by the type passed with the view
 * holder. Every branch follows the same steps: give up when the holder has no adapter position,
 * vibrate for 50 ms, compute the centre of the pressed view in screen coordinates, and pass the
 * row's FeedItem2 with that point to the feed adapter's listener. The branches differ only in the
 * holder class they cast to and the list they read: the pinned adapter's items for pinned rows,
 * and the FeedAdapter's feedItems otherwise.
 */
package app.dashboard

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.pridedor.android.library.models.FeedItem2
import android.os.VibrationEffect

class FeedItemLongClickListener(val viewHolder: RecyclerView.ViewHolder, val type: Int) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (type) {
            TYPE_PINNED_SINGLE_VIEW_HOLDER -> {
                val holder = viewHolder as FeedAdapter.PinnedAdapter.PinnedSingleViewHolder
                val pos = holder.adapterPosition
                // NO_POSITION means the holder no longer maps to an item. Returning false leaves
                // the long press unconsumed and skips the vibration.
                if (pos == RecyclerView.NO_POSITION) {
                    return false
                }
                val v = holder.adapter.feedAdapter.context.getSystemService(
                    Context.VIBRATOR_SERVICE
                ) as Vibrator
                // VibrationEffect exists from API 26; older devices use the duration-only vibrate
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(50)
                }

                // Get the view's position on screen
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Dividing by 2f keeps half pixels: a view at screen (100, 400) sized 201 by 80
                // gives an origin of (200.5, 440.0).
                val preview_origin_x = location[0] + view.width / 2f
                val preview_origin_y = location[1] + view.height / 2f

                // Get the FeedItem to send to the listener
                val pinnedAdapter = holder.adapter
                val listener = pinnedAdapter.feedAdapter.listener
                // Without a listener, the press is still consumed and the vibration has already
                // happened.
                if (listener != null) {
                    // pos indexes the pinned adapter's own list, not the outer feed's list.
                    val feedItem: FeedItem2 = pinnedAdapter.items[pos]
                    listener.onItemTouch(feedItem, view, preview_origin_x, preview_origin_y)
                }
            }

            TYPE_FEED2_VIEW_HOLDER -> {
                val holder = viewHolder as FeedAdapter.Feed2ViewHolder
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    return false
                }
                val v = holder.feedAdapter.context.getSystemService(Context.VIBRATOR_SERVICE)
                        as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(50)
                }

                // Get the view's position on screen
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val preview_origin_x = location[0] + view.width / 2f
                val preview_origin_y = location[1] + view.height / 2f

                // Get the FeedItem to send to the listener
                val feedAdapter = holder.feedAdapter
                val listener = feedAdapter.listener
                if (listener != null) {
                    val feedItem: FeedItem2 = feedAdapter.feedItems[pos]
                    listener.onItemTouch(feedItem, view, preview_origin_x, preview_origin_y)
                }
            }

            else -> {
                // Reached for TYPE_FEATURED_VIEW_HOLDER and for any other unmatched type; the cast
                // throws ClassCastException if the holder is not a FeaturedViewHolder.
                val holder = viewHolder as FeedAdapter.FeaturedViewHolder
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    return false
                }
                val v = holder.feedAdapter.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(50)
                }

                // Get the view's position on screen
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val preview_origin_x = location[0] + view.width / 2f
                val preview_origin_y = location[1] + view.height / 2f

                // Get the FeedItem to send to the listener
                val feedAdapter: FeedAdapter = holder.feedAdapter
                val listener = feedAdapter.listener
                if (listener != null) {
                    val feedItem: FeedItem2 = feedAdapter.feedItems[pos]
                    listener.onItemTouch(feedItem, view, preview_origin_x, preview_origin_y)
                }
            }
        }
        // Returned after every branch that found a position, so the long press is consumed.
        return true
    }

    companion object {
        const val TYPE_PINNED_SINGLE_VIEW_HOLDER: Int = 0
        const val TYPE_FEED2_VIEW_HOLDER: Int = 1
        /**
         * This value is handled by the else branch; onLongClick never compares against it
         * directly.
         */
        const val TYPE_FEATURED_VIEW_HOLDER: Int = 2
    }
}
