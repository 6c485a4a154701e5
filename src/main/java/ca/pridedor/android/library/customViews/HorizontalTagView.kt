/*
 * A horizontally scrolling row of tags whose inner LinearLayout, llTags, is inflated and attached
 * by a property initializer. The init block hides the scrollbar, enables edge fading and puts a
 * click handler on the row. It then adds one invisible placeholder tag with a left margin. setTags
 * rebuilds llTags with one item per title, spacing items by a lazily computed left margin.
 */
package ca.pridedor.android.library.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.action.ActionSupplier
import app.ui.clicks.ViewClickHandler
import ca.pridedor.android.library.databinding.ItemTagHorizontalBinding
import ca.pridedor.android.library.databinding.LayoutTagViewHorizontalBinding

/**
 * This class be used to display small informative labels as horizontally
 * scrollable tags.
 *
 * @property bindingLayout this layout view holds binding views.
 */
class HorizontalTagView(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs) {

    /**
     * The value comes from ActionSupplier with selector 1 through an unchecked cast to Lazy<Int>;
     * its first read happens in init at setMargins.
     */
    private val marginLeftLazy: Lazy<Int> = lazy(ActionSupplier(this, 1)) as Lazy<Int>
    private val tagMarginLeft get() = marginLeftLazy.value
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this binding must
     * stay above init, which reads llTags.
     */
    private val bindingLayout = LayoutTagViewHorizontalBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    init {
        setHorizontalScrollBarEnabled(false)
        setHorizontalFadingEdgeEnabled(true)

        // The row shares one ViewClickHandler built from this view with selector 4.
        bindingLayout.llTags.setOnClickListener(ViewClickHandler(this, 4))

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        bindingLayout.llTags.removeAllViews()
        val horizontalTagBinding = ItemTagHorizontalBinding.inflate(inflater)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the placeholder gets a left margin here, so its reserved width includes that
        // margin.
        layoutParams.setMargins(
            tagMarginLeft,
            0,
            0,
            0
        )
        with(horizontalTagBinding) {
            root.layoutParams = layoutParams
            tagTitle.text = "Hello World"
            root.visibility = INVISIBLE
        }
        bindingLayout.llTags.addView(horizontalTagBinding.root)
    }

    fun setTags(tags: ArrayList<String>) {
        // An empty list returns before clearing, so the placeholder or earlier tags stay visible.
        if (tags.isEmpty()) return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        with(bindingLayout) {
            llTags.removeAllViews()
            tags.forEachIndexed { index, title ->
                val horizontalTagBinding = ItemTagHorizontalBinding.inflate(inflater)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only tags after the first get a left margin, so with titles A, B and C, A sits
                // flush and the gaps fall only between A and B and between B and C.
                if (index > 0) {
                    layoutParams.setMargins(
                        tagMarginLeft,
                        0,
                        0,
                        0
                    )
                }
                horizontalTagBinding.root.layoutParams = layoutParams
                horizontalTagBinding.tagTitle.text = title
                llTags.addView(horizontalTagBinding.root)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
