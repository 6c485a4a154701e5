package app.viewsupport

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ca.pridedor.android.library.R

/** The background of a SegmentedControl's segment: side 0 the left one, otherwise the right one. */
class SegmentBackgroundProvider(private val context: Context, private val side: Int) : () -> Drawable {
    override fun invoke(): Drawable =
        ContextCompat.getDrawable(context, if (side == 0) R.drawable.form_segment_left else R.drawable.form_segment_right)!!
}
