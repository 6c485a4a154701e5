package ca.pridedor.android.library.models

import com.google.gson.annotations.SerializedName

/**
 * The type-specific body of a Feed (its "feedItem"): news and event text, event dates and
 * location, job details, the document attachment. Absent keys read as "" / false / empty.
 */
data class FeedItem(
    @SerializedName("body") val _body: String? = null,
    @SerializedName("location") val _location: String? = null,
    @SerializedName("dateTimes") val _dateTimes: List<DateTime>? = null,
    @SerializedName("salary") val _salary: String? = null,
    @SerializedName("employer") val _employer: String? = null,
    @SerializedName("position") val _position: String? = null,
    @SerializedName("type") val _type: String? = null,
    @SerializedName("closingDate") val _closingDate: String? = null,
    @SerializedName("externalUrl") val _externalUrl: String? = null,
    @SerializedName("qualifications") val _qualifications: List<String>? = null,
    @SerializedName("responsibilities") val _responsibilities: List<String>? = null,
    @SerializedName("contact") val _contact: String? = null,
    @SerializedName("attachment") val _attachment: String? = null,
    @SerializedName("withApproval") val _withApproval: Boolean? = null,
    @SerializedName("emails") val _emails: List<String>? = null
) {
    // Job position type.
    enum class Type { FULL_TIME, PART_TIME, CONTRACT, SEASONAL, TEMPORARY, CASUAL, INTERNSHIP, APPRENTICESHIP, OTHER }

    // One event date with optional start and end times (ISO-8601 strings).
    data class DateTime(
        @SerializedName("date") val _date: String? = null,
        @SerializedName("startTime") val _startTime: String? = null,
        @SerializedName("endTime") val _endTime: String? = null
    ) {
        val date: String get() = _date ?: ""
        val startTime: String get() = _startTime ?: ""
        val endTime: String get() = _endTime ?: ""
    }

    val body: String get() = _body ?: ""
    val location: String get() = _location ?: ""
    val dateTimes: List<DateTime> get() = _dateTimes ?: emptyList()
    val salary: String get() = _salary ?: ""
    val employer: String get() = _employer ?: ""
    val position: String get() = _position ?: ""
    val type: Type get() = Type.values().firstOrNull { it.name == _type?.uppercase() } ?: Type.OTHER
    val closingDate: String get() = _closingDate ?: ""
    val externalUrl: String get() = _externalUrl ?: ""
    val qualifications: List<String> get() = _qualifications ?: emptyList()
    val responsibilities: List<String> get() = _responsibilities ?: emptyList()
    val contact: String get() = _contact ?: ""
    val attachment: String get() = _attachment ?: ""
    val withApproval: Boolean get() = _withApproval ?: false
    val emails: List<String> get() = _emails ?: emptyList()
}
