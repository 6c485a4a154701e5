package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A support ticket with its top-level comments; replies hang under each comment. A ticket opened
 * from a notification starts with its id alone. Every field has a default, so Gson fills a missing
 * key with it.
 */
data class SupportTicket @JvmOverloads constructor(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,

    @SerializedName("comments")
    val comments: ArrayList<SupportTicketComment> = ArrayList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status)
        dest.writeString(type)
        dest.writeString(message)
        dest.writeString(timestamp)
        dest.writeTypedList(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportTicket> {
            override fun createFromParcel(parcel: Parcel): SupportTicket {
                return SupportTicket(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createTypedArrayList(SupportTicketComment.CREATOR) ?: ArrayList()
                )
            }

            override fun newArray(size: Int): Array<SupportTicket?> {
                return arrayOfNulls(size)
            }
        }
    }
}
