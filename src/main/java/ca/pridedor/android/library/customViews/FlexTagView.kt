/*
 * A wrapping tag list built on FlexboxLayout that flows labels onto new lines as each row fills.
 * The init block reads a text colour from styled attributes and derives a faint background from
 * it. It then turns on wrapping and adds one invisible "Hello World" placeholder tag. addTags
 * swaps every child for one inflated tag per title, and each tag gets the shared colours and the
 * lazily computed end and bottom margins.
 */
package ca.pridedor.android.library.customViews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.viewsupport.TagViewInitializer
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.ItemTagFlexBinding
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class FlexTagView(
    context: Context,
    attrs: AttributeSet
) : FlexboxLayout(context, attrs) {

    /**
     * The margin value comes from TagViewInitializer with selector 0, and the bottom margin below
     * uses selector 1. Both are first read by the setMargins call in init, so they are resolved
     * during construction.
     */
    private val marginEndLazy: Lazy<Int> = lazy(TagViewInitializer(this, 0))

    private val marginBottomLazy: Lazy<Int> = lazy(TagViewInitializer(this, 1))

    private val tagMarginEnd get() = marginEndLazy.value
    private val tagMarginBottom get() = marginBottomLazy.value

    private val tagTextColor: Int
    private val tagBackgroundColor: Int

    init {
        // Index 0 of the TagView styleable gives the text colour, falling back to a colour
        // resource; the TypedArray must be recycled once both colours are read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TagView)
        tagTextColor = attributes.getColor(
            0,
            ContextCompat.getColor(context, 2131100511)
        )

        // Integer maths gives 255 * 15 / 100 = 38 (0x26), so a text colour of 0xFF3366CC yields a
        // background of 0x263366CC: same RGB at about 15% opacity.
        tagBackgroundColor = ColorUtils.setAlphaComponent(tagTextColor, 255 * 15 / 100)
        attributes.recycle()

        flexWrap = FlexWrap.WRAP

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        removeAllViews()
        val flexTagBinding = ItemTagFlexBinding.inflate(inflater)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0,
            0,
            tagMarginEnd,
            tagMarginBottom
        )

        with(flexTagBinding) {
            root.layoutParams = layoutParams
            tagTitle.text = "Hello World"
            // INVISIBLE rather than GONE keeps the placeholder's measured size, so the view
            // occupies one tag's space before any real tags arrive.
            root.visibility = View.INVISIBLE
        }
        addView(flexTagBinding.root)
    }

    fun addTags(tags: ArrayList<String?>) {
        // An empty list leaves the current children, whether the placeholder or earlier tags,
        // untouched.
        if (tags.isEmpty()) return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Clearing first makes each call replace the previous tags instead of appending to them.
        removeAllViews()

        for (title in tags) {
            val layout = inflater.inflate(2131558518, null) as LinearLayout
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // mutate() gives each tag its own drawable state, so setColor here does not recolour
            // other users of the same drawable. If the drawable is not a GradientDrawable, the
            // safe cast yields null and the tag is given no background.
            val tagBackground = context.getDrawable(2131230847)?.mutate() as? GradientDrawable
            tagBackground?.setColor(tagBackgroundColor)

            layoutParams.setMargins(
                0,
                0,
                tagMarginEnd,
                tagMarginBottom
            )
            layout.layoutParams = layoutParams
            // The !! throws if the inflated layout has no view with this id.
            val textView = layout.findViewById<TextView>(R.id.tag_view_text)!!
            textView.text = title
            textView.setTextColor(tagTextColor)
            layout.setBackground(tagBackground)
            addView(layout)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
