package ca.pridedor.android.library.models

import java.text.DateFormat
import java.util.Calendar

/**
 * A date answer of a form, as DatePickerDialog gives it (month zero-based). year -1 means none
 * picked yet. Stored in answers as epoch milliseconds (local midnight).
 */
class FormDate(var year: Int = -1, var month: Int = 0, var dayOfMonth: Int = 1) {

    val isEmpty: Boolean get() = year == -1

    val isNotEmpty: Boolean get() = !isEmpty

    val epochDate: Long
        get() = Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }.timeInMillis

    fun setFromEpoch(epoch: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = epoch }
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun toString(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(epochDate)
}

/**
 * A time answer of a form, as TimePickerDialog gives it. hourOfDay -1 means none picked yet.
 * Stored in answers as milliseconds since midnight.
 */
class FormTime(var hourOfDay: Int = -1, var minute: Int = 0) {

    val isEmpty: Boolean get() = hourOfDay == -1

    val isNotEmpty: Boolean get() = !isEmpty

    val epochDate: Long get() = (hourOfDay * 60L + minute) * 60_000L

    fun setFromEpoch(epoch: Long) {
        hourOfDay = (epoch / 3_600_000L).toInt()
        minute = (epoch / 60_000L % 60).toInt()
    }

    /** HH:mm, the form the backend reads. */
    fun toHumanReadableString(): String = String.format("%02d:%02d", hourOfDay, minute)

    /** The time in the device's 12 or 24 hour format. */
    fun toLocalizedString(context: android.content.Context): String {
        val calendar = Calendar.getInstance().apply { clear(); set(Calendar.HOUR_OF_DAY, hourOfDay); set(Calendar.MINUTE, minute) }
        return android.text.format.DateFormat.getTimeFormat(context).format(calendar.time)
    }
}

/**
 * A date-time answer of a form: the date, then the time picked after it. Stored in answers as
 * epoch milliseconds.
 */
class FormDateTime(var date: FormDate = FormDate(), var time: FormTime = FormTime()) {

    val isEmpty: Boolean get() = date.isEmpty || time.isEmpty

    val epochDate: Long get() = Calendar.getInstance().apply { clear(); set(date.year, date.month, date.dayOfMonth, this@FormDateTime.time.hourOfDay, this@FormDateTime.time.minute) }.timeInMillis

    fun setFromEpoch(epoch: Long) {
        date.setFromEpoch(epoch)
        val calendar = Calendar.getInstance().apply { timeInMillis = epoch }
        time = FormTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    fun toHumanReadableString(): String = "$date ${time.toHumanReadableString()}"

    fun toLocalizedString(context: android.content.Context): String = "$date ${time.toLocalizedString(context)}"
}
