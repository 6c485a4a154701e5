/*
 * Holds one date entry, with date, start and end as optional strings under Gson key names, and
 * passes through parcels as three strings in that fixed order.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateRange(
    @SerializedName("date") val date: String? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null
) : Parcelable {

    // Lists only the fields that are set
    override fun toString(): String {
        // When only start "a" and end "b" are set, this gives DateRange(start=a, end=b).
        val list = ArrayList<String>()
        if (date != null) list.add("date=" + date)
        if (start != null) list.add("start=" + start)
        if (end != null) list.add("end=" + end)
        return "DateRange(" + list.joinToString(", ") + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateRange> {
        override fun createFromParcel(parcel: Parcel): DateRange {
            // Reads date, start and end in the order writeToParcel wrote them, and null strings
            // come back null.
            return DateRange(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DateRange?> {
            return arrayOfNulls(size)
        }
    }
}
