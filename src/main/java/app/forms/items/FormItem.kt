package app.forms.items

import android.text.InputType
import app.dashboard2.FormsViewerFragment
import ca.pridedor.android.library.R
import ca.pridedor.android.library.models.FormDate
import ca.pridedor.android.library.models.FormDateTime
import ca.pridedor.android.library.models.FormTime

/** What a form row holds; FormsViewerFragment reads and fills answers by it. */
enum class FormItemType { HEADER, CITATION, TEXT, EMAIL, RADIO, DROPDOWN, CHOICE, DATE, DATE_ONLY, DATE_TIME, TEXT_AREA, TOGGLE, SIGNATURE, SUBMIT }

/**
 * One row of a form. viewType is the FormAdapter row layout; id is the node input's id, which the
 * answers are keyed by. valid is set once the row is answered: a required row must be valid
 * before the form is sent. showError shows the row's "required" note.
 */
open class FormItem(private val type: FormItemType, val viewType: Int) {
    @JvmField var id: String = ""
    @JvmField var label: String = ""
    @JvmField var description: String = ""
    @JvmField var placeholder: String = ""
    @JvmField var required: Boolean = false
    @JvmField var showError: Boolean = false
    @JvmField var valid: Boolean = false

    fun itemType(): FormItemType = type

    fun asText(): TextItem = this as TextItem
    fun asRadio(): RadioItem = this as RadioItem
    fun asChoice(): ChoiceItem = this as ChoiceItem
    fun asDropdown(): DropdownItem = this as DropdownItem
    fun asDate(): DateItem = this as DateItem
    fun asDateOnly(): DateOnlyItem = this as DateOnlyItem
    fun asDateTime(): DateTimeItem = this as DateTimeItem
    fun asSignature(): SignatureItem = this as SignatureItem
}

/** A title with an optional description, in the given text appearances; textColor -1 is the default. */
class HeaderItem : FormItem(FormItemType.HEADER, 1) {
    @JvmField var textStyleRes: Int = R.style.TextAppearance_BodyExtraBold
    @JvmField var descriptionStyle: Int = R.style.TextAppearance_BodyLight1
    @JvmField var textColor: Int = -1
}

/** The citation notice shown above a form that asks for one. */
class CitationItem : FormItem(FormItemType.CITATION, 14)

/** A typed answer: single line (view 4) or multi-line (view 2). */
open class TextItem(type: FormItemType = FormItemType.TEXT, viewType: Int = 4) : FormItem(type, viewType) {
    @JvmField var value: String = ""
    @JvmField var inputType: Int = InputType.TYPE_CLASS_TEXT
}

class EmailItem : TextItem(FormItemType.EMAIL, 4) {
    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}

class TextAreaItem : TextItem(FormItemType.TEXT_AREA, 2)

/** One of options, picked in a dialog; -1 is none. */
class RadioItem : FormItem(FormItemType.RADIO, 6) {
    @JvmField var options: List<String> = emptyList()
    @JvmField var selectedIndex: Int = -1
}

/** One of the first two options, picked on a segmented control. */
class DropdownItem : FormItem(FormItemType.DROPDOWN, 3) {
    @JvmField var options: List<String> = emptyList()
    @JvmField var selectedIndex: Int = 0
}

/** Any of options, in option order. */
class ChoiceItem : FormItem(FormItemType.CHOICE, 7) {
    @JvmField var options: List<String> = emptyList()
    @JvmField var selectedIndices: ArrayList<Int> = ArrayList()
}

/** A DATE input: a time of day, picked on the time picker row. */
class DateItem : FormItem(FormItemType.DATE, 8) {
    @JvmField var value: FormTime = FormTime()
}

/** A DATE_ONLY input, picked on the date picker row. */
class DateOnlyItem : FormItem(FormItemType.DATE_ONLY, 0) {
    @JvmField var value: FormDate = FormDate()
}

/** A date then a time, picked one after the other. */
class DateTimeItem : FormItem(FormItemType.DATE_TIME, 9) {
    @JvmField var value: FormDateTime = FormDateTime()
}

class ToggleItem : FormItem(FormItemType.TOGGLE, 10) {
    @JvmField var checked: Boolean = false
}

/** A drawn signature, as Base64 PNG. */
class SignatureItem : FormItem(FormItemType.SIGNATURE, 12) {
    @JvmField var value: String = ""
}

/** The send and cancel buttons; fragment is the form they act for. */
class SubmitItem : FormItem(FormItemType.SUBMIT, 11) {
    @JvmField var fragment: FormsViewerFragment? = null
}
