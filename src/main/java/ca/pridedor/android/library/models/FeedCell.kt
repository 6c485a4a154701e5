/*
 * Models one cell of a feed entry as Gson reads it, keeping the raw nullable fields and exposing
 * non-null getters that fall back to an empty string or a default CellData. Parceling writes the
 * type string first, then a 0/1 flag and, only when the flag is 1, the nested data;
 * createFromParcel reads them back in that same order.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedCell(
    @SerializedName("cellType")
    val _cellType: String? = null,

    @SerializedName("data")
    val _data: CellData? = null
) : Parcelable {

    val cellType: String
        get() = _cellType ?: ""

    val data: CellData
        get() = _data ?: CellData()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_cellType)
        // The flag keeps an absent _data apart from a present one, and the reader must consume
        // this int before any CellData bytes.
        when (_data) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                _data.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedCell> {
        override fun createFromParcel(parcel: Parcel): FeedCell {
            return FeedCell(
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else CellData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<FeedCell?> {
            return arrayOfNulls(size)
        }
    }

    // Lists only the fields that are set
    override fun toString(): String {
        val parts = mutableListOf<String>()
        _cellType?.let { parts.add("cellType=$it") }
        _data?.let { parts.add("data=$it") }
        return "FeedCell(" + parts.joinToString(", ") + ")"
    }
}
