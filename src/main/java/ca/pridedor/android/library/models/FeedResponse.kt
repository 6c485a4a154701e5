package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedResponse(

    @SerializedName("feed")
    val _feed: List<FeedItem2>? = null,

    @SerializedName("likes")
    val _likes: List<FeedItem2>? = null

) : Parcelable {

    val feed: List<FeedItem2>
        get() = _feed ?: emptyList()

    val likes: List<FeedItem2>
        get() = _likes ?: emptyList()

    /**
     * feed is written wholly before likes, each as a 0/1 presence flag, a count, then the items.
     * With two feed items and likes null the parcel holds 1, 2, item, item, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (_feed) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(_feed.size)
                _feed.forEach { feedItem ->
                    feedItem.writeToParcel(dest, flags)
                }
            }
        }
        when (_likes) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(_likes.size)
                _likes.forEach { likes ->
                    likes.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedResponse> {
        override fun createFromParcel(parcel: Parcel): FeedResponse {
            return FeedResponse(
                if (parcel.readInt() == 0) null else mutableListOf<FeedItem2>().apply {
                    parcel.readInt().also {
                        repeat(it) {
                            add(FeedItem2.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<FeedItem2>().apply {
                    parcel.readInt().also {
                        repeat(it) {
                            add(FeedItem2.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FeedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
