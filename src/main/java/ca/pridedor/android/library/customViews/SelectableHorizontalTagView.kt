/*
 * A horizontal scroll view that inflates a tag row and fills it with one invisible placeholder
 * tag. The placeholder gets a lazily computed left margin. The row binding exists only as a local
 * in init, so the class keeps no reference to it once construction ends.
 */
package ca.pridedor.android.library.customViews

import app.action.ActionSupplier
import app.listeners.TagListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import ca.pridedor.android.library.databinding.ItemTagHorizontalBinding
import ca.pridedor.android.library.databinding.LayoutTagViewHorizontalBinding

/**
 * This class be used to display small informative labels as horizontally
 * scrollable elements.
 */

class SelectableHorizontalTagView(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs) {

    /**
     * The value comes from ActionSupplier with selector 2 through an unchecked cast, and it is
     * first read by setMargins below.
     */
    private val marginLeftLazy: Lazy<Int> = lazy(ActionSupplier(this, 2)) as Lazy<Int>
    private val tagMarginLeft get() = marginLeftLazy.value

    // No listener is kept: reads give null and writes are ignored.
    var tagListener: TagListener?
        get() = null
        set(value) {}

    init {
        // Passing true attaches the row as this scroll view's child; HorizontalScrollView accepts
        // only one direct child.
        val bindingLayout = LayoutTagViewHorizontalBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        setHorizontalScrollBarEnabled(false)
        setHorizontalFadingEdgeEnabled(true)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        with(bindingLayout) {
            llTags.removeAllViews()
            val horizontalTagBinding = ItemTagHorizontalBinding.inflate(inflater)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(
                tagMarginLeft,
                0,
                0,
                0
            )
            with(horizontalTagBinding) {
                root.layoutParams = layoutParams
                tagTitle.text = "Hello World"
                // INVISIBLE keeps the placeholder's size, including its left margin, in the
                // measured row.
                root.visibility = INVISIBLE
            }
            llTags.addView(horizontalTagBinding.root)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
