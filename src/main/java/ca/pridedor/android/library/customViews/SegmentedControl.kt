/*
 * A horizontal bar of equal-width segment buttons with at most one button selected, tracked in
 * selectedButton. addSegment inflates a button and stores its position in tag. Position 0 gets the
 * left background and starts selected, and position 1 gets the right background. setSelectedIndex
 * moves the selected flag by child index, and -1 clears it.
 */
package ca.pridedor.android.library.customViews

import app.viewsupport.SegmentBackgroundProvider
import app.listeners.SegmentListener
import app.ui.clicks.ViewClickHandler
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout

class SegmentedControl(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Width 0 with weight 1 splits the bar evenly. Every button receives this same params object,
     * so changing it for one changes all of them.
     */
    private val buttonParamsLazy: Lazy<LayoutParams> = lazy { LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
    private val bgLeftLazy: Lazy<Drawable> = lazy(SegmentBackgroundProvider(context, 0))
    private val bgRightLazy: Lazy<Drawable> = lazy(SegmentBackgroundProvider(context, 1))

    private val bgLeft: Drawable get() = bgLeftLazy.value
    private val bgRight: Drawable get() = bgRightLazy.value

    private val buttonParams: LayoutParams get() = buttonParamsLazy.value

    var selectedButton: Button? = null

    var selectOnClick: Boolean = true

    var listener: SegmentListener? = null
    
    init {
        orientation = HORIZONTAL
    }

    fun addSegment(position: Int, title: String) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        with(inflater.inflate(2131558514, null) as Button) {
            layoutParams = buttonParams
            text = title
            isAllCaps = false
            tag = position
            // Positions other than 0 and 1 keep whatever background the inflated layout gives
            // them.
            when (position) {
                0 -> {
                    background = bgLeft
                    isSelected = true
                    selectedButton = this
                }
                1 -> background = bgRight
            }
            setOnClickListener(ViewClickHandler(this@SegmentedControl, 5))
            addView(this)
        }
    }

    /**
     * The index is a child index, not the position stored in tag. Out-of-range indexes make
     * getChildAt return null, and non-Button children are also skipped, so the selection stays
     * unchanged in both cases.
     */
    fun setSelectedIndex(index: Int) {
        if (index == -1) {
            selectedButton?.isSelected = false
            selectedButton = null
            return
        }

        val button = getChildAt(index)
        if (button is Button) {
            // The old button is deselected before the new one is set, so choosing the current
            // index leaves it selected.
            selectedButton?.isSelected = false
            selectedButton = null
            selectedButton = button
            selectedButton?.isSelected = true
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
