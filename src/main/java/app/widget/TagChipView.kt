package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.clicks.ViewClickHandler
import ca.pridedor.android.library.databinding.ViewRadioButtonTagBinding
import ca.pridedor.android.library.models.Tag
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A tag shown as a checkable chip; the view's tag holds the Tag it stands for.
 */
class TagChipView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, mask: Int, marker: DefaultConstructorMarker?) :
        this(context, if (mask and 2 != 0) null else attrs)

    val binding = ViewRadioButtonTagBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.radioButtonTag.text
        set(value) { binding.radioButtonTag.text = value }

    var isChecked: Boolean
        get() = binding.radioButtonTag.isChecked
        set(value) { binding.radioButtonTag.isChecked = value }

    val chipTag: Tag?
        get() = tag as? Tag

    init {
        binding.radioButtonTag.setOnClickListener(ViewClickHandler(this, 6))
        // The chip takes the tap: a radio button would check itself before the handler flips it.
        binding.radioButtonTag.isClickable = false
    }

    override fun performClick(): Boolean = binding.radioButtonTag.callOnClick()
}
