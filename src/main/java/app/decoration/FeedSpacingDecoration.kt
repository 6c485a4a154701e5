package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical feed list, in px: [side] left and right of every row and above the first,
 * [between] between rows, and [bottom] below the last row.
 */
class FeedSpacingDecoration(val side: Int, val between: Int, val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = side
        outRect.right = side
        outRect.top = if (position == 0) side else between
        outRect.bottom = if (position == state.itemCount - 1) bottom else between
    }
}
