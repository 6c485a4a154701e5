package ca.pridedor.android.library.models

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import ca.pridedor.android.library.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One feed item as the detail endpoints return it under "feedItem": the common header fields, and
 * in its own "feedItem" the body of its type (news, event, job, document or form). Gson fills the
 * nullable underscored fields; the getters give "" / false / empty lists when a key is absent.
 */
data class Feed(
    @SerializedName("id") val _id: String? = null,
    @SerializedName("type") val _type: String? = null,
    @SerializedName("headline") val _headline: String? = null,
    @SerializedName("tagline") val _tagline: String? = null,
    @SerializedName("coverImage") val _coverImage: String? = null,
    @SerializedName("publishedOn") val _publishedOn: String? = null,
    @SerializedName("citationRequired") val _citationRequired: Boolean? = null,
    @SerializedName("access") val _access: String? = null,
    @SerializedName("tags") val _tags: List<Tag>? = null,
    @SerializedName("feedItem") val _feedItem: FeedItem? = null
) : Parcelable {

    enum class FeedItemType { JOB, NEWS, EVENTS, DOCUMENT, FORM, UNKNOWN }

    val id: String get() = _id ?: ""
    val headline: String get() = _headline ?: ""
    val tagline: String get() = _tagline ?: ""
    val coverImage: String get() = _coverImage ?: ""
    val publishedOn: String get() = _publishedOn ?: ""
    val citationRequired: Boolean get() = _citationRequired ?: false
    val access: String get() = _access ?: ""
    val tags: ArrayList<Tag> get() = ArrayList(_tags ?: emptyList())
    val feedItem: FeedItem get() = _feedItem ?: FeedItem()

    // The "type" string names the constant; anything else is UNKNOWN.
    val feedItemType: FeedItemType
        get() = FeedItemType.values().firstOrNull { it.name == _type?.uppercase() } ?: FeedItemType.UNKNOWN

    fun getHumanReadableType(resources: Resources): String = when (feedItemType) {
        FeedItemType.JOB -> resources.getString(R.string.feed_type_job)
        FeedItemType.NEWS -> resources.getString(R.string.feed_type_news)
        FeedItemType.EVENTS -> resources.getString(R.string.feed_type_events)
        FeedItemType.DOCUMENT -> resources.getString(R.string.feed_type_document)
        FeedItemType.FORM -> resources.getString(R.string.feed_type_form)
        FeedItemType.UNKNOWN -> ""
    }

    // Parcelled as its JSON, the same shape Gson reads from the backend.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Feed> {
        override fun createFromParcel(parcel: Parcel): Feed {
            return Gson().fromJson(parcel.readString(), Feed::class.java)
        }

        override fun newArray(size: Int): Array<Feed?> {
            return arrayOfNulls(size)
        }
    }
}

// Access label of the item: members of a group, or private.
fun isAccessGroup(feed: Feed): Boolean = feed.access.equals("GROUP", ignoreCase = true)

fun isAccessPrivate(feed: Feed): Boolean = feed.access.equals("PRIVATE", ignoreCase = true)
