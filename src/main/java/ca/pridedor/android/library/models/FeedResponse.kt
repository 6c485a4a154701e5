/*
 * Holds a feed reply's two lists of entries, feed and likes, with non-null getters that default to
 * empty lists. Parceling writes each list as a 0/1 presence flag followed, when present, by its
 * size and its entries, feed before likes, and createFromParcel must read them in that order.
 * Extension functions at the end classify entries by their type and cells by their cellType, using
 * exact, case-sensitive string matches.
 */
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0; a feed of three items writes 1, 3, then three FeedItem2
        // records.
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

// Kinds of feed entries and of their cells, as the feed reply names them in "type" and "cellType".
fun FeedItem2.isPinned(): Boolean = type == "PINNED"
fun FeedItem2.isFeatured(): Boolean = type == "FEATURED"
fun FeedItem2.isAnnouncement(): Boolean = type == "ANNOUNCEMENT"
// The access of an item is the "type" of its group cell: PUBLIC, PRIVATE or GROUP.
fun FeedItem2.isGroup(): Boolean = feedCells.any { it.isCellGroup() && it.data.type == "GROUP" }
fun FeedItem2.isPrivateGroup(): Boolean = feedCells.any { it.isCellGroup() && it.data.type == "PRIVATE" }
fun FeedCell.isCellGroup(): Boolean = cellType == "GROUP"
fun FeedCell.isTextTitle(): Boolean = cellType == "TEXT_TITLE"
fun FeedCell.isTextBody(): Boolean = cellType == "TEXT_BODY"
fun FeedCell.isImgThumbnail(): Boolean = cellType == "IMG_THUMBNAIL"
fun FeedCell.isPublishedDate(): Boolean = cellType == "PUBLISHED_DATE"
fun FeedCell.isTagList(): Boolean = cellType == "TAG_LIST"
fun FeedCell.isTextDate(): Boolean = cellType == "TEXT_DATE"
fun FeedCell.isTextDateRange(): Boolean = cellType == "TEXT_DATE_RANGE"
