/*
 * Models a tag with id, tag text and slug, all non-null, and parcels them as three strings in that
 * order.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Tag2(

    @SerializedName("id")
    val id: String,

    @SerializedName("tag")
    val tag: String,

    @SerializedName("slug")
    val slug: String

) : Parcelable {

    override fun toString(): String {
        return "Tag2(id='$id', tag='$tag', slug='$slug')"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tag)
        dest.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag2> {
        override fun createFromParcel(parcel: Parcel): Tag2 {
            // The !! makes reading throw NullPointerException if any of the three strings comes
            // back null, since every field must be non-null.
            return Tag2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tag2?> {
            return arrayOfNulls(size)
        }
    }
}
