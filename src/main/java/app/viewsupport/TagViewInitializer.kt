package app.viewsupport

import android.util.TypedValue
import android.view.View

/**
 * The margins between the tags of a tag view, in pixels: kind 0 the end margin, kind 1 the bottom
 * margin (7dp each, as the other tag views use).
 */
class TagViewInitializer(private val view: View, private val kind: Int) : () -> Int {
    override fun invoke(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, view.resources.displayMetrics).toInt()
}
