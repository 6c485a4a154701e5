/*
 * Holds one comment of a ticket thread, nested through its replies, and carries whole threads in a
 * Parcel. writeToParcel and CREATOR.createFromParcel handle the same seven values in the same
 * order, recursing through replies. findComment walks such a tree to pick out one comment by its
 * id.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A comment on a support ticket. parents holds the ids of the comments above it, the top-level one
 * first; replies are the comments made under it.
 */
data class SupportTicketComment(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,

    @SerializedName("commenter")
    val commenter: Commenter? = null,

    @SerializedName("parents")
    val parents: ArrayList<String> = ArrayList(),

    @SerializedName("replies")
    val replies: ArrayList<SupportTicketComment> = ArrayList()
) : Parcelable {

    data class Commenter(
        @SerializedName("fullName")
        val fullName: String?,

        @SerializedName("role")
        val role: String?
    )

    /**
     * Commenter is not Parcelable, so its two fields go in as plain strings, and the reader must
     * take every value in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(message)
        dest.writeString(timestamp)
        dest.writeString(commenter?.fullName)
        dest.writeString(commenter?.role)
        dest.writeStringList(parents)
        dest.writeTypedList(replies)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportTicketComment> {
            override fun createFromParcel(parcel: Parcel): SupportTicketComment {
                // Passing this, the creator itself, rebuilds each reply with the same code, so a
                // thread of any depth comes back whole; a missing list becomes an empty one.
                return SupportTicketComment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Commenter(parcel.readString(), parcel.readString()),
                    parcel.createStringArrayList() ?: ArrayList(),
                    parcel.createTypedArrayList(this) ?: ArrayList()
                )
            }

            override fun newArray(size: Int): Array<SupportTicketComment?> {
                return arrayOfNulls(size)
            }
        }

        /** The comment with this id among comments or, at any depth, their replies; null if none. */
        fun findComment(id: String, comments: List<SupportTicketComment>): SupportTicketComment? {
            // The search is depth-first: a comment is checked before its replies, and a whole
            // subtree before the next sibling. For [A with reply B, C], a search for C visits A,
            // then B, then C.
            for (comment in comments) {
                if (comment.id == id) return comment
                findComment(id, comment.replies)?.let { return it }
            }
            return null
        }
    }
}
