/*
 * Carries one feed cell, with Gson key names matching each property, and passes it between
 * components as a Parcelable. writeToParcel and createFromParcel must handle fields in the same
 * order with the same markers, because the parcel holds no field names. Each nested list of Tag2,
 * DateRange or FeedItem2 is written as a 0 flag for null, or as a 1 flag, its size, then each
 * element through that element's own writeToParcel.
 */
package ca.pridedor.android.library.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CellData(
    @SerializedName("published") val published: String? = null,
    @SerializedName("group") val group: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("tags") val tags: List<Tag2>? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("dates") val dates: List<DateRange>? = null,
    @SerializedName("contentGroups") val contentGroups: List<String>? = null,
    @SerializedName("value") val value: List<FeedItem2>? = null
) : Parcelable {

    // Lists only the fields that are set
    override fun toString(): String {
        // When only title "A" and type "news" are set, this gives CellData(title=A, type=news); an
        // empty list still appears, as tags=.
        val list = ArrayList<String>()
        if (published != null) list.add("published=" + published)
        if (group != null) list.add("group=" + group)
        if (title != null) list.add("title=" + title)
        if (src != null) list.add("src=" + src)
        if (body != null) list.add("body=" + body)
        if (tags != null) list.add("tags=" + tags.joinToString())
        if (type != null) list.add("type=" + type)
        if (date != null) list.add("date=" + date)
        if (dates != null) list.add("dates=" + dates.joinToString())
        if (contentGroups != null) list.add("contentGroups=" + contentGroups.joinToString())
        if (value != null) list.add("value=" + value.joinToString())
        return "CellData(" + list.joinToString(", ") + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(published)
        parcel.writeString(group)
        parcel.writeString(title)
        parcel.writeString(src)
        parcel.writeString(body)
        // Two tags give 1, 2, then each tag's own fields; a null list gives a single 0.
        if (tags == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeString(date)
        if (dates == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dates.size)
            dates.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // No flag is needed here, since writeStringList records null itself and
        // createStringArrayList reads it back.
        parcel.writeStringList(contentGroups)
        if (value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(value.size)
            value.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CellData> {
        override fun createFromParcel(parcel: Parcel): CellData {
            return CellData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Reached only after a 1 flag; it reads the size written next, then exactly
                    // that many tags, so the following readString lines up with type.
                    val size = parcel.readInt()
                    ArrayList<Tag2>(size).apply {
                        repeat(size) {
                            add(Tag2.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<DateRange>(size).apply {
                        repeat(size) {
                            add(DateRange.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<FeedItem2>(size).apply {
                        repeat(size) {
                            add(FeedItem2.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<CellData?> {
            return arrayOfNulls(size)
        }
    }
}
