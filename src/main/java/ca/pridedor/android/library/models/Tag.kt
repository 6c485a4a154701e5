/*
 * A feed item's tag that can travel in a Parcel, its three strings written and read in the same
 * order.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A tag of a feed item (same shape as Tag2): id, display text and slug.
 */
data class Tag(

    @SerializedName("id")
    val id: String,

    @SerializedName("tag")
    val tag: String,

    @SerializedName("slug")
    val slug: String

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tag)
        dest.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            // A null string read back becomes an empty one, since the fields cannot hold null.
            // Naming the companion CREATOR gives Java the static field that Parcelable looks for.
            return Tag(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
