/*
 * Models one entry of a feed reply: an id, a type, an order key and its cells, with non-null
 * getters defaulting to an empty string or an empty list. Parceling writes the three strings, then
 * a 0/1 flag for the cell list and, if set, its size and each cell in turn. createFromParcel reads
 * the same sequence back, delegating each cell to FeedCell.CREATOR.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// Entry within the array keyed to feed or likes
data class FeedItem2(

    @SerializedName("dataId")
    val _dataId: String? = null,

    @SerializedName("type")
    val _type: String? = null,

    @SerializedName("orderKey")
    val _orderKey: String? = null,

    @SerializedName("feedCells")
    val _feedCells: List<FeedCell>? = null
) : Parcelable {

    val dataId: String
        get() = _dataId ?: ""

    val type: String
        get() = _type ?: ""

    val orderKey: String
        get() = _orderKey ?: ""

    val feedCells: List<FeedCell>
        get() = _feedCells ?: emptyList()

    /**
     * Declared outside the constructor, so equals, hashCode, copy and parceling ignore it, and a
     * copy rebuilt from a parcel starts as false.
     */
    var isLiked = false

    // Lists only the fields that are set
    override fun toString(): String {
        val parts = mutableListOf<String>()
        _dataId?.let { parts.add("dataId=$it") }
        _type?.let { parts.add("type=$it") }
        _orderKey?.let { parts.add("orderKey=$it") }
        _feedCells?.let { parts.add("feedCells=" + it.joinToString()) }
        return "FeedItem2(" + parts.joinToString(", ") + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_dataId)
        dest.writeString(_type)
        dest.writeString(_orderKey)
        // For example, two cells are written as 1, 2, then the two cell records, while null is a
        // single 0, so an empty list and null stay distinct after a round trip.
        when (_feedCells) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(_feedCells.size)
                _feedCells.forEach { FeedCell ->
                    FeedCell.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedItem2> {
        override fun createFromParcel(parcel: Parcel): FeedItem2 {
            return FeedItem2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<FeedCell>().apply {
                    parcel.readInt().let {
                        repeat(it) {
                            add(FeedCell.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FeedItem2?> {
            return arrayOfNulls(size)
        }
    }
}
