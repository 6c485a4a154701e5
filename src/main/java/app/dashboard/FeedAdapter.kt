/*
 * Turns a list of feed items into dashboard rows for a RecyclerView: regular cards, featured
 * cards, single announcements, a horizontal pinned carousel, and one trailing row that shows
 * either empty-feed text, a loading spinner or end-of-feed text. The row count and each row's kind
 * come from shared state, namely the feedItems list and the loading, loadingMore and endOfFeed
 * flags. setFeedItems, removeItem and showEndOfFeed change that state before sending the matching
 * notify calls. Binding walks each item's feedCells in order and fills the holder's views, so cell
 * order matters. The carousel is a nested PinnedAdapter kept in pinnedAdapter, and regular cards
 * cache their measured image heights by position in itemHeights.
 */
package app.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper

import app.decoration.SpacingItemDecoration
import app.util.ViewUtils
import app.viewer.DateFormatter

import ca.pridedor.android.library.R
import ca.pridedor.android.library.customViews.OuterRecyclerView
import ca.pridedor.android.library.databinding.ItemDashboard2Binding
import ca.pridedor.android.library.databinding.ItemDashboardAlertBinding
import ca.pridedor.android.library.databinding.ItemDashboardEmptyBinding
import ca.pridedor.android.library.databinding.ItemDashboardEndlessBinding
import ca.pridedor.android.library.databinding.ItemDashboardFeatured2Binding
import ca.pridedor.android.library.databinding.ItemDashboardPinnedCarouselBinding
import ca.pridedor.android.library.databinding.ItemDashboardPinnedSingleBinding
import ca.pridedor.android.library.models.FeedItem2
import ca.pridedor.android.library.models.Tag2
import ca.pridedor.android.library.models.isAnnouncement
import ca.pridedor.android.library.models.isCellGroup
import ca.pridedor.android.library.models.isFeatured
import ca.pridedor.android.library.models.isGroup
import ca.pridedor.android.library.models.isImgThumbnail
import ca.pridedor.android.library.models.isPinned
import ca.pridedor.android.library.models.isPrivateGroup
import ca.pridedor.android.library.models.isPublishedDate
import ca.pridedor.android.library.models.isTagList
import ca.pridedor.android.library.models.isTextBody
import ca.pridedor.android.library.models.isTextDate
import ca.pridedor.android.library.models.isTextDateRange
import ca.pridedor.android.library.models.isTextTitle

import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

/**
 * context supplies drawables, strings and display metrics for every bind. hideLikeButton hides the
 * heart button on all three card kinds. emptyFeedText and endOfFeedText are only ever set on the
 * trailing empty and endless rows.
 */
class FeedAdapter(
    val context: Context,
    @JvmField val hideLikeButton: Boolean,
    val emptyFeedText: String,
    val endOfFeedText: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable and null until assigned; exposed as a plain Java field.
     */
    @JvmField var listener: FeedItemCallback? = null
    /**
     * While true, getItemCount returns 0, so the list shows no rows at all. setFeedItems clears it
     * before its insert notifications, so the new count and the notified range line up.
     */
    @JvmField var loading = false
    /**
     * Rows 0 to size - 1 map one-to-one onto this list; the optional trailing empty or endless row
     * sits at index size and has no entry here. setFeedItems and removeItem change it together
     * with the matching notify calls, which direct edits from outside would skip.
     */
    @JvmField val feedItems: MutableList<FeedItem2> = mutableListOf()

    /**
     * True while the next page is being fetched; the endless row shows a spinner.
     */
    @JvmField var loadingMore = false

    /**
     * True when there is nothing more to load; the endless row shows the end-of-feed text.
     */
    @JvmField var endOfFeed = false

    /**
     * Horizontal position the pinned carousel scrolls back to on each bind, applied with a 25dp
     * offset; setFeedItems resets it to 0.
     */
    @JvmField var scrollPosition = 0
    /**
     * Kept across binds so the carousel row reuses one adapter and its items while the outer row
     * is rebound. It is null until the first carousel bind, and setFeedItems nulls it so that the
     * next bind builds a fresh one from the new data.
     */
    @JvmField var pinnedAdapter: PinnedAdapter? = null
    /**
     * Maps an adapter position to the pixel height measured for that regular card's content, so a
     * rebind can size the image card at once instead of waiting for layout. The full-replace path
     * of setFeedItems clears it.
     */
    @JvmField val itemHeights: MutableMap<Int, Int> = LinkedHashMap()

    init {
        // Stable ids are switched on in the constructor, before any RecyclerView registers as an
        // observer. RecyclerView throws if this setting is changed once observers exist, and it
        // relies on getItemId to tell rows apart across updates.
        setHasStableIds(true)
    }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    companion object {
        const val SINGLE_ANNOUNCEMENT = 1
        const val FEED = 2
        const val PINNED_CAROUSEL = 3
        const val FEATURED = 4
        const val EMPTY = 5
        const val ENDLESS = 6
    }

    /**
     * Rows backed by an item get a Long id derived from the item's dataId. The carousel, empty and
     * endless rows get the fixed ids 3, 5 and 6 whatever their content. Because this calls
     * getItemViewType, it follows the same position rules, including the trailing row at index
     * feedItems.size.
     */
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            SINGLE_ANNOUNCEMENT, FEED -> {
                // Drops the dashes, keeps the first 15 characters and reads them as base 16.
                // Fifteen hex digits are at most 60 bits, so the value always fits a positive
                // Long. For "12345678-9abc-def0-1234" the kept text is "123456789abcdef", giving
                // 0x123456789abcdef. Text shorter than 15 characters after stripping, or text with
                // non-hex characters, throws instead.
                feedItems[position].dataId
                    .replace("-", "")
                    .subSequence(0, 15)
                    .toString()
                    .toLong(16)
            }
            PINNED_CAROUSEL -> 3
            // Same derivation as for regular and announcement rows, so an item's id does not
            // depend on which of these three kinds it binds as.
            FEATURED -> {
                feedItems[position].dataId
                    .replace("-", "")
                    .subSequence(0, 15)
                    .toString()
                    .toLong(16)
            }
            EMPTY -> 5
            ENDLESS -> 6
            else -> -1
        }
    }

    /**
     * Checks run top to bottom and the first match wins. An empty list makes every position EMPTY,
     * and a list holding only one announcement makes position 1 EMPTY. Otherwise, position
     * feedItems.size is ENDLESS when either paging flag is set. For other positions, an item that
     * is both featured and pinned reads as FEATURED, and pinned wins over announcement.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            feedItems.isEmpty() -> {
                return EMPTY
            }
            // This test comes before the endless checks, so a feed of one announcement keeps
            // showing the empty text at position 1 even while loadingMore or endOfFeed is set;
            // getItemCount adds that row in both cases.
            feedItems.size == 1 && feedItems[0].isAnnouncement() && position == 1 -> {
                return EMPTY
            }
            // Both flags map the same index to ENDLESS; the bound holder then reads loadingMore to
            // choose between the spinner and the end text.
            loadingMore && position == feedItems.size -> return ENDLESS
            endOfFeed && position == feedItems.size -> return ENDLESS
            feedItems[position].isFeatured() -> return FEATURED
            feedItems[position].isPinned() -> return PINNED_CAROUSEL
            feedItems[position].isAnnouncement() -> return SINGLE_ANNOUNCEMENT
            else -> return FEED
        }
    }

    /**
     * Row count from the flags: 0 while loading, size + 1 when a trailing row is needed, and size
     * otherwise. For example, 10 items with loadingMore give 11, an empty list with no flags gives
     * 1, a single announcement with no flags gives 2, and 10 items with no flags give 10.
     */
    override fun getItemCount(): Int {
        if (loading) return 0 // No rows while loading
        // Covers the empty and announcement-only feeds when neither paging flag is set. With a
        // flag set, the next line adds the same extra row, which getItemViewType still labels
        // EMPTY for these two feed shapes.
        if ((feedItems.isEmpty() || feedItems.size == 1 && feedItems[0].isAnnouncement()) &&
            !loadingMore && !endOfFeed
        ) return feedItems.size + 1 // "empty text" row
        if (loadingMore || endOfFeed) return feedItems.size + 1 // "endless" row

        return feedItems.size
    }

    /**
     * Inflates the view binding for the requested type and wraps it in the matching holder.
     * Holders are then reused for any row of that type, which is why onBindViewHolder resets views
     * before filling them.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            FEED -> {
                // attachToParent is false because RecyclerView adds the returned view itself.
                val itemBinding = ItemDashboard2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                Feed2ViewHolder(itemBinding)
            }
            PINNED_CAROUSEL -> {
                val itemBinding = ItemDashboardPinnedCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PinnedCarouselViewHolder(itemBinding)
            }
            FEATURED -> {
                val itemBinding = ItemDashboardFeatured2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                FeaturedViewHolder(itemBinding)
            }
            SINGLE_ANNOUNCEMENT -> {
                val itemBinding = ItemDashboardAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlertViewHolder(itemBinding)
            }
            EMPTY -> {
                val itemBinding = ItemDashboardEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(itemBinding)
            }
            ENDLESS -> {
                val itemBinding = ItemDashboardEndlessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EndlessViewHolder(itemBinding)
            }
            else -> throw RuntimeException("Unknown View Type '$viewType'")
        }
    }

    /**
     * Dispatches on the holder class rather than on getItemViewType. Each branch reads
     * feedItems[position], except the empty and endless rows, which read only adapter fields.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Feed2ViewHolder -> {

                val dataItem = feedItems[position]

                // A recycled holder still shows the previous item's type text, body icons and
                // optional sections, so they are cleared or hidden here. Only cells that need them
                // turn them back on.
                holder.typeText.text = ""
                holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.eventDatesLayout.visibility = View.GONE
                holder.jobDateLayout.visibility = View.GONE
                holder.groupText.visibility = View.GONE
                holder.bodyText.visibility = View.GONE
                holder.tagsScrollView.visibility = View.GONE

                // A group item wins over a private group: the else-if shows a single label even
                // when both tests pass. The icon's bounds are set from the drawable's own size
                // before it is attached.
                if (dataItem.isGroup()) {
                    val icon = context.getDrawable(R.drawable.ic_group)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    holder.groupText.text = context.getString(R.string.feed_group)
                    holder.groupText.visibility = View.VISIBLE
                } else if (dataItem.isPrivateGroup()) {
                    val icon = context.getDrawable(R.drawable.ic_group_private)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    holder.groupText.text = context.getString(R.string.feed_private_group)
                    holder.groupText.visibility = View.VISIBLE
                }

                // Both are filled while walking the cells and used after the loop. isForms is set
                // only by a "docs" group cell, and imgSrc keeps the src of the last thumbnail
                // cell.
                var isForms = false
                var imgSrc: String? = null
                dataItem.feedCells.forEach { cell ->
                    if (cell.isCellGroup()) {
                        // The group string is shown exactly as received, while the icon choice
                        // compares it in lower case, so "Forms", "FORMS" and "forms" all get the
                        // form icon.
                        holder.typeText.text = cell.data.group
                        when (cell.data.group?.lowercase()) {
                            "forms" -> {
                                val icon = context.getDrawable(R.drawable.ic_form)?.apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                                // Converts 6dp with the display density and truncates the result.
                                // At density 2.0 this gives 12 pixels; at 2.625 it gives 15.75,
                                // truncated to 15.
                                val px = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                ).toInt()
                                holder.bodyText.compoundDrawablePadding = px
                                holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                            }
                            "docs" -> {
                                val icon = context.getDrawable(R.drawable.ic_doc)?.apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                                val px = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                ).toInt()
                                holder.bodyText.compoundDrawablePadding = px
                                holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                                // The flag drives the image-icon check for body cells that come
                                // after this cell. A body cell earlier in feedCells is bound
                                // before the flag flips, so it ends up with the doc icon set here
                                // rather than the image icon.
                                isForms = true
                            }
                        }
                    } else if (cell.isTextTitle()) {
                        holder.titleText.text = cell.data.title
                    } else if (cell.isTextBody()) {
                        if (cell.data.body.isNullOrBlank()) {
                            holder.bodyText.visibility = View.GONE
                        } else {
                            holder.bodyText.visibility = View.VISIBLE
                            holder.bodyText.text = cell.data.body
                            // When the flag is set and the body text ends in jpeg or jpg (ignoring
                            // case), the doc icon is replaced by the image icon. "photo.JPG"
                            // matches, while "photo.png" keeps the doc icon.
                            if (isForms && (cell.data.body?.endsWith("jpeg", ignoreCase = true) == true ||
                                    cell.data.body?.endsWith("jpg", ignoreCase = true) == true)
                            ) {
                                val icon = context.getDrawable(R.drawable.ic_image)?.apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                                val px = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                ).toInt()
                                holder.bodyText.compoundDrawablePadding = px
                                holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                            }
                        }
                    } else if (cell.isImgThumbnail()) {
                        // Only recorded here; the Glide request after the loop uses it, so with
                        // several thumbnail cells the last one wins.
                        imgSrc = cell.data.src
                    } else if (cell.isPublishedDate()) {
                        val dateStr = cell.data.published
                        holder.dateText.text = if (dateStr.isNullOrEmpty()) {
                            "-"
                        } else {
                            // The trailing Z is a quoted literal, so the pattern reads no zone
                            // from the text. Setting UTC makes the parsed instant treat the
                            // timestamp as UTC.
                            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA).apply {
                                timeZone = TimeZone.getTimeZone("UTC")
                            }
                            // If parse yields null, the current time is used instead, which
                            // renders as a zero-elapsed relative string.
                            val date = serverFormat.parse(dateStr) ?: Date()
                            // Formats the gap to the current clock with abbreviated units and no
                            // minimum resolution. A post made two hours earlier shows a short "2
                            // hours ago"-style string.
                            DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL)
                        }
                    } else if (cell.isTagList()) {
                        // All tag names are joined into one string, so tags "news" and "events"
                        // become "news, events". A null or empty tag list, or names that join to
                        // empty text, leave the tag strip hidden from the reset above.
                        val tagText = cell.data.tags?.joinToString(", ") { tag -> tag.tag }
                        if (!tagText.isNullOrEmpty()) {
                            val layoutInflater = LayoutInflater.from(context)
                            // Inflating against tagsLayout with attach set to false still gives
                            // the view FrameLayout layout params, which is what lets the cast on
                            // the next line succeed.
                            val tagView = layoutInflater.inflate(R.layout.item_tag, holder.tagsLayout, false) as TextView
                            val lp = tagView.layoutParams as FrameLayout.LayoutParams
                            lp.gravity = Gravity.CENTER_VERTICAL
                            tagView.layoutParams = lp
                            tagView.text = tagText
                            holder.tagsScrollView.visibility = View.VISIBLE
                            // Clearing first keeps a recycled holder from stacking the previous
                            // item's tag view next to this one.
                            holder.tagsLayout.removeAllViews()
                            holder.tagsLayout.addView(tagView)
                        }
                    } else if (cell.isTextDate()) {
                        cell.data.date?.let {
                            holder.jobDateLayout.visibility = View.VISIBLE
                            // No time zone is set here, so the text is read in the device's
                            // default zone rather than in UTC as in the published-date branch.
                            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA)
                            // A string that fails to parse, or a null result, falls back to the
                            // current date instead of failing the bind.
                            val date = try {
                                serverFormat.parse(it) ?: Date()
                            } catch (ignored: Exception) {
                                Date()
                            }
                            // Renders an abbreviated month name, the unpadded day and the year,
                            // using Canadian English formatting.
                            val dateStamp = SimpleDateFormat("MMM d, y", Locale.CANADA).format(date)
                            holder.jobDateText.text = dateStamp
                        }
                    } else if (cell.isTextDateRange()) {
                        // Only the first range is formatted and shown, and only when it has a
                        // date; any further entries just make the "more" text visible. An empty
                        // list, or a first entry with a null date, leaves the section hidden from
                        // the reset above.
                        cell.data.dates?.let { eventDates ->
                            if (eventDates.isNotEmpty() && eventDates[0].date != null) {
                                holder.eventDatesLayout.visibility = View.VISIBLE
                                holder.eventDateText.text = DateFormatter.formatDateRange(context, eventDates[0])
                                if (eventDates.size == 1) {
                                    holder.eventDatesMoreText.visibility = View.GONE
                                } else {
                                    holder.eventDatesMoreText.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                val imageView = holder.imageView
                // A non-empty source loads the remote image, and null or empty falls back to the
                // bundled splash image. Either way each bind starts a new Glide request on the
                // view, which replaces whatever the recycled view showed.
                if (imgSrc.isNullOrEmpty().not()) {
                    // Passing the ImageView ties the request to that view. The gradient shows
                    // while loading, the image is scaled to fit inside at most 1024 by 1024
                    // pixels, and a gray fill shows on failure. The listener receives the holder
                    // and this adapter.
                    Glide.with(imageView)
                        .load(imgSrc)
                        .placeholder(R.drawable.bg_gradient)
                        .centerInside()
                        .override(1024)
                        .error(ColorDrawable(Color.GRAY))
                        .listener(ResourceReadyListener(holder, this))
                        .into(imageView)
                } else {
                    // Same pattern for the placeholder image, but center-cropped and with a
                    // different listener type, which also receives the holder and the adapter.
                    Glide.with(imageView)
                        .load(R.drawable.image_placeholder_splash)
                        .centerCrop()
                        .listener(ImageLoadListener(holder, this))
                        .into(imageView)
                }

                // The selected state drives the heart button's look. Visibility is set in both
                // branches, so a recycled holder cannot keep the other state.
                val isLiked: Boolean = dataItem.isLiked
                holder.heartButton.isSelected = isLiked
                if (hideLikeButton) holder.heartButton.visibility = View.GONE
                else holder.heartButton.visibility = View.VISIBLE

                // A cached height for this position is applied straight to the image card; only a
                // cache miss goes through the posted measurement below.
                itemHeights[position]
                    ?.let { height ->
                        holder.imageCard.layoutParams.height = height
                    }
                    ?: run {
                        // Measure the row once it is laid out and cache the image height
                        holder.contentLayout
                            .post {
                                // Runs after the next layout pass, when contentLayout has its real
                                // height. requestLayout is needed because changing
                                // layoutParams.height alone does not trigger a new layout.
                                val postedHeight = holder.contentLayout.height
                                holder.imageCard.layoutParams.height = postedHeight
                                holder.imageCard.requestLayout()
                                // Stored under the holder's position at the moment the runnable
                                // runs, which can differ from the bound position if rows shifted
                                // in between.
                                itemHeights[holder.adapterPosition] = postedHeight
                            }
                    }
            }
            is PinnedCarouselViewHolder -> {
                // The carousel's cards come from the first cell's value list. If that value is
                // null, nothing here runs and the carousel keeps whatever adapter it had.
                val itemData = feedItems[position]
                itemData.feedCells[0]
                    .data.value
                    ?.let { value ->
                        val pa = pinnedAdapter
                        val recyclerView = holder.recyclerView
                        if (pa == null) {
                            // The first carousel bind builds the adapter, fills it with the value
                            // list, and stores it in pinnedAdapter for later binds and for
                            // removeItem.
                            pinnedAdapter = PinnedAdapter().apply {
                                val size = items.size
                                if (size > 0) {
                                    items.clear()
                                    notifyItemRangeRemoved(0, size)
                                }
                                items.addAll(value)
                                notifyItemRangeInserted(0, items.size)
                            }
                            recyclerView.adapter = pinnedAdapter
                            // The posted scroll waits until the new adapter's cards are laid out;
                            // the direct scroll after this block also runs right away.
                            recyclerView.post {
                                val lm = recyclerView.layoutManager as LinearLayoutManager
                                lm.scrollToPositionWithOffset(scrollPosition, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, context.resources.displayMetrics).toInt())
                            }
                        } else {
                            // An existing adapter is refreshed only when the new list has the same
                            // number of entries. With a different count, its items stay as they
                            // were until setFeedItems drops the adapter.
                            if (value.size == pa.items.size) {
                                pa.items.clear()
                                pa.items.addAll(value)
                                // The non-null payload marks a partial change, so the default item
                                // animator rebinds the same card views instead of crossfading
                                // them.
                                pa.notifyItemRangeChanged(0, value.size, Any())
                            }
                        }
                        // Applied on every bind, so a rebound carousel returns to scrollPosition,
                        // offset 25dp from the start edge; at density 2.0 that offset is 50
                        // pixels.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(
                            scrollPosition,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, context.resources.displayMetrics).toInt()
                        )
                        // Clearing first keeps repeated binds of this row from stacking one more
                        // scroll listener each time.
                        recyclerView.clearOnScrollListeners()
                        recyclerView.addOnScrollListener(FeedScrollListener(this@FeedAdapter))
                    }
            }
            is FeaturedViewHolder -> {

                // Same flow as the regular card, but without the image-height cache, and with the
                // cover image loaded through the context.
                val dataItem = feedItems[position]

                holder.eventDatesLayout.visibility = View.GONE
                holder.jobDateLayout.visibility = View.GONE
                holder.groupText.visibility = View.GONE
                holder.bodyText.visibility = View.GONE
                holder.tagsScrollView.visibility = View.GONE

                if (dataItem.isGroup()) {
                    val icon = context.getDrawable(R.drawable.ic_group)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    holder.groupText.text = context.getString(R.string.feed_group)
                    holder.groupText.visibility = View.VISIBLE
                } else if (dataItem.isPrivateGroup()) {
                    val icon = context.getDrawable(R.drawable.ic_group_private)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    holder.groupText.text = context.getString(R.string.feed_private_group)
                    holder.groupText.visibility = View.VISIBLE
                }

                // Cells are checked with a when, so each cell takes only its first matching
                // branch.
                var imgSrc: String? = null
                var isForms = false
                dataItem.feedCells.forEach { cell ->
                    when {
                        // Same UTC parse and abbreviated relative formatting as in the regular
                        // card.
                        cell.isPublishedDate() -> {
                            val dateStr = cell.data.published
                            holder.dateText.text = if (dateStr.isNullOrEmpty()) {
                                "-"
                            } else {
                                val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA).apply {
                                    timeZone = TimeZone.getTimeZone("UTC")
                                }
                                val date = serverFormat.parse(dateStr) ?: Date()
                                DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL)
                            }
                        }
                        cell.isCellGroup() -> {
                            holder.typeText.text = cell.data.group
                            when (cell.data.group?.lowercase()) {
                                "forms" -> {
                                    val icon = context.getDrawable(R.drawable.ic_form)?.apply {
                                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    }
                                    val px = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                    ).toInt()
                                    holder.bodyText.compoundDrawablePadding = px
                                    holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                                }
                                "docs" -> {
                                    val icon = context.getDrawable(R.drawable.ic_doc)?.apply {
                                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    }
                                    val px = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                    ).toInt()
                                    holder.bodyText.compoundDrawablePadding = px
                                    holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                                    isForms = true
                                }
                            }
                        }
                        cell.isTextTitle() -> {
                            holder.titleText.text = cell.data.title
                        }
                        cell.isTextBody() -> {
                            if (cell.data.body.isNullOrBlank()) {
                                holder.bodyText.visibility = View.GONE
                            } else {
                                holder.bodyText.visibility = View.VISIBLE
                                holder.bodyText.text = cell.data.body
                                if (isForms && (cell.data.body?.endsWith("jpeg", ignoreCase = true) == true ||
                                        cell.data.body?.endsWith("jpg", ignoreCase = true) == true)
                                ) {
                                    val icon = context.getDrawable(R.drawable.ic_image)?.apply {
                                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    }
                                    val px = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                    ).toInt()
                                    holder.bodyText.compoundDrawablePadding = px
                                    holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                                }
                            }
                        }
                        cell.isImgThumbnail() -> {
                            imgSrc = cell.data.src
                        }
                        cell.isPublishedDate() -> {
                            val dateStr = cell.data.published

                            holder.dateText.text = if (dateStr.isNullOrEmpty()) {
                                "-"
                            } else {
                                val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA).apply {
                                    timeZone = TimeZone.getTimeZone("UTC")
                                }
                                val date = serverFormat.parse(dateStr) ?: Date()
                                DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL)
                            }
                        }
                        cell.isTagList() -> {
                            val tagText = cell.data.tags?.joinToString(", ") { tag -> tag.tag }
                            if (!tagText.isNullOrEmpty()) {
                                val layoutInflater = LayoutInflater.from(context)
                                val tagView = layoutInflater.inflate(R.layout.item_tag, holder.tagsLayout, false) as TextView
                                val lp = tagView.layoutParams as FrameLayout.LayoutParams
                                lp.gravity = Gravity.CENTER_VERTICAL
                                tagView.layoutParams = lp
                                tagView.text = tagText
                                holder.tagsScrollView.visibility = View.VISIBLE
                                holder.tagsLayout.removeAllViews()
                                holder.tagsLayout.addView(tagView)
                            }
                        }
                        cell.isTextDate() -> {
                            cell.data.date?.let {
                                holder.jobDateLayout.visibility = View.VISIBLE
                                val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA)
                                val date = try {
                                    serverFormat.parse(it) ?: Date()
                                } catch (ignored: Exception) {
                                    Date()
                                }
                                val dateStamp = SimpleDateFormat("MMM d, y", Locale.CANADA).format(date)
                                holder.jobDateText.text = dateStamp
                            }
                        }
                        cell.isTextDateRange() -> {
                            cell.data.dates?.let { eventDates ->
                                if (eventDates.isNotEmpty() && eventDates[0].date != null) {
                                    holder.eventDatesLayout.visibility = View.VISIBLE
                                    holder.eventDateText.text = DateFormatter.formatDateRange(context, eventDates[0])
                                    if (eventDates.size == 1) {
                                        holder.eventDatesMoreText.visibility = View.GONE
                                    } else {
                                        holder.eventDatesMoreText.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }

                // Glide is tied to the context here rather than to the view. It uses the same
                // placeholder, scaling and error fill as the regular card, and no listener.
                if (imgSrc.isNullOrEmpty().not()) {
                    Glide.with(context)
                        .load(imgSrc)
                        .placeholder(R.drawable.bg_gradient)
                        .centerInside()
                        .override(1024)
                        .error(ColorDrawable(Color.GRAY))
                        .into(holder.coverImage)
                } else {
                    Glide.with(context)
                        .load(R.drawable.image_placeholder_splash)
                        .into(holder.coverImage)
                }

                val isLiked: Boolean = dataItem.isLiked
                holder.heartButton.isSelected = isLiked
                if (hideLikeButton) holder.heartButton.visibility = View.GONE
                else holder.heartButton.visibility = View.VISIBLE
            }
            is EmptyViewHolder -> {
                // Only the text is set; EMPTY rows have no item behind them.
                holder.emptyText.text = emptyFeedText
            }
            is EndlessViewHolder -> {
                // The same row shows the spinner while loadingMore is set and the end-of-feed text
                // otherwise, which after showEndOfFeed means endOfFeed is set.
                if (loadingMore) {
                    holder.loadingLayout.visibility = View.VISIBLE
                    holder.endOfFeedLayout.visibility = View.GONE
                } else {
                    holder.loadingLayout.visibility = View.GONE
                    holder.endOfFeedLayout.visibility = View.VISIBLE
                    holder.endOfFeedText.text = endOfFeedText
                }
            }
            is AlertViewHolder -> {

                // Title and body start hidden, and each is shown only if the item has the matching
                // cell. A body cell with empty text still makes the body view visible.
                val dataItem = feedItems[position]
                holder.titleText.visibility = View.GONE
                holder.bodyText.visibility = View.GONE
                dataItem.feedCells.forEach {
                    if (it.isTextTitle()) {
                        holder.titleText.visibility = View.VISIBLE
                        holder.titleText.text = it.data.title
                    }
                    if (it.isTextBody()) {
                        holder.bodyText.visibility = View.VISIBLE
                        holder.bodyText.text = it.data.body
                    }
                }
            }
        }
    }

    /**
     * Moves the feed into the end state in one of two ways, depending on whether the endless row
     * is already on screen as a spinner.
     */
    fun showEndOfFeed() {
        // Switch the endless row from a spinner to the end-of-feed text.
        if (loadingMore) {
            // The row at index feedItems.size already exists, so it is only rebound with a payload
            // and the count stays at size + 1.
            endOfFeed = true
            loadingMore = false
            notifyItemChanged(feedItems.size, Any())
        } else {
            // Insert the row unless the last row already is an empty or endless row.
            val currentType = getItemViewType(itemCount - 1)
            // currentType was read before this flag is set. Afterwards, the last row would already
            // report ENDLESS and the insert would be skipped.
            endOfFeed = true
            // With 10 regular items and no flags, the last row is a FEED row, so a row is inserted
            // at 10 and the count becomes 11. With an empty feed, the only row is EMPTY, so
            // nothing is inserted and that row keeps showing the empty text.
            if (currentType != EMPTY && currentType != ENDLESS) {
                notifyItemInserted(feedItems.size)
            }
        }
    }

    /**
     * Holds the single text view of the EMPTY row; it is not inner because it needs nothing from
     * the adapter.
     */
    class EmptyViewHolder(
        binding: ItemDashboardEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val emptyText: TextView = binding.itemFeedEmpty
    }

    /**
     * Holds both states of the trailing row, so onBindViewHolder can switch between them by
     * visibility alone.
     */
    class EndlessViewHolder(
        binding: ItemDashboardEndlessBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val loadingLayout: LinearLayout = binding.llLoading
        @JvmField val endOfFeedLayout: LinearLayout = binding.llEndFeed
        @JvmField val endOfFeedText: TextView = binding.tvEndFeed
    }

    /**
     * Adapter of the pinned carousel. Inner so it can read the outer adapter's context and settings.
     */
    inner class PinnedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Pixel height forced on every pinned card; 0 means no override, so the layout's own
         * height is used.
         */
        var cardHeight = 0
        /**
         * The carousel's cards. The outer adapter fills the list on the first bind, replaces it on
         * same-size rebinds, and removes entries from it in removeItem.
         */
        @JvmField val items: MutableList<FeedItem2> = mutableListOf()
        /**
         * Exposes the outer adapter as a plain field for code that holds only this adapter.
         */
        @JvmField val feedAdapter: FeedAdapter = this@FeedAdapter

        override fun getItemCount(): Int = items.size
        /**
         * Same hex derivation as the outer adapter's getItemId, applied to this adapter's own
         * items list.
         */
        override fun getItemId(position: Int): Long {
            return items[position]
                .dataId
                .replace("-", "")
                .subSequence(0, 15)
                .toString()
                .toLong(16)
        }

        /**
         * Card holder for one pinned item. Its listeners are wired once at creation and receive
         * the holder; the heart button's listener also receives both adapters.
         */
        inner class PinnedSingleViewHolder(val binding: ItemDashboardPinnedSingleBinding) : RecyclerView.ViewHolder(binding.root) {
            @JvmField val adapter: PinnedAdapter = this@PinnedAdapter

            @JvmField val coverImage: ImageView = binding.itemFeedCoverImagePinned
            @JvmField val typeText: TextView = binding.itemFeedTypePinned
            @JvmField val groupText: TextView = binding.tvGroup
            @JvmField val heartButton: ImageButton = binding.itemFeedHeartPinned
            @JvmField val titleText: TextView = binding.itemFeedTitlePinned
            @JvmField val bodyText: TextView = binding.body
            @JvmField val eventDatesLayout: LinearLayout = binding.llEventDates
            @JvmField val eventDateText: TextView = binding.tvEventDate
            @JvmField val eventDatesMoreText: TextView = binding.tvEventDatesMore
            @JvmField val jobDateLayout: LinearLayout = binding.llJobDate
            @JvmField val jobDateText: TextView = binding.tvJobDate
            @JvmField val tagsLayout: LinearLayout = binding.itemTagsPinned
            @JvmField val tagsRecyclerView: RecyclerView = binding.recyclerViewTagsPinned

            init {
                // The listener objects are cast to the (View) -> Unit function type that
                // ViewUtils.setClickListener is called with. The cast succeeds only if the class
                // implements that function type.
                ViewUtils.setClickListener(FeedActionClickListener(this, 0) as (View) -> Unit, binding.root)
                binding.root.setOnLongClickListener(FeedItemLongClickListener(this, 0))

                ViewUtils.setClickListener(MultiActionListener(this@FeedAdapter, this@PinnedSingleViewHolder, this@PinnedAdapter, 0) as (View) -> Unit, heartButton)

                // A move or scroll on the tag list asks its parent not to intercept, so the
                // horizontal carousel does not take over a drag meant for the tags.
                tagsRecyclerView.setOnTouchListener { v, event ->
                    event.action.let { action ->
                        when (action) {
                            MotionEvent.ACTION_SCROLL, MotionEvent.ACTION_MOVE -> {
                                v?.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the tag list still scrolls
                    // itself.
                    return@setOnTouchListener false
                }
            }
        }

        /**
         * Sizes the card and resets its optional sections, then fills them from the item's cells
         * like the regular card. The differences are that the published date is ignored and tags
         * become a horizontal list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder as PinnedSingleViewHolder) {
                val items = items
                // With more than one card, each is made narrower than the screen so the next card
                // peeks in. On a 1080-pixel-wide screen at density 2.625, 60dp is 157.5, truncated
                // to 157, leaving cards 923 pixels wide. A lone card keeps its layout width.
                if (items.size > 1) {
                    val displayWidth = context.resources.displayMetrics.widthPixels
                    val singleCardMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 60f, context.resources.displayMetrics
                    ).toInt()
                    val rootParams = binding.root.layoutParams
                    rootParams.width = displayWidth - singleCardMargin
                    binding.root.layoutParams = rootParams
                }
                // Writes layoutParams back only when the height differs, which avoids an extra
                // layout request on every bind.
                if (cardHeight > 0) {
                    val params = binding.cardViewPinned.layoutParams
                    if (params.height != cardHeight) {
                        params.height = cardHeight
                        binding.cardViewPinned.layoutParams = params
                    }
                }
                val dataItem = items[position]

                // The recycled holder's optional sections start hidden, and cells below turn them
                // back on.
                eventDatesLayout.visibility = View.GONE
                jobDateLayout.visibility = View.GONE
                groupText.visibility = View.GONE
                bodyText.visibility = View.GONE
                tagsLayout.visibility = View.GONE

                var isForms = false
                var imgSrc: String? = null
                dataItem.feedCells.forEach { cell ->
                    if (cell.isCellGroup()) {
                        typeText.text = cell.data.group
                        when (cell.data.group?.lowercase()) {
                            "forms" -> {
                                val icon = context.getDrawable(R.drawable.ic_form)?.apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                                val px = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                ).toInt()
                                bodyText.compoundDrawablePadding = px
                                bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                            }
                            "docs" -> {
                                val icon = context.getDrawable(R.drawable.ic_doc)?.apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                                val px = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                ).toInt()
                                bodyText.compoundDrawablePadding = px
                                bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                                isForms = true
                            }
                        }
                    } else if (cell.isTextTitle()) {
                        titleText.text = cell.data.title
                    } else if (cell.isTextBody()) {
                        if (cell.data.body.isNullOrBlank()) {
                            bodyText.visibility = View.GONE
                        } else {
                            bodyText.visibility = View.VISIBLE
                            bodyText.text = cell.data.body
                            if (isForms && (cell.data.body?.endsWith("jpeg", ignoreCase = true) == true ||
                                    cell.data.body?.endsWith("jpg", ignoreCase = true) == true)
                            ) {
                                val icon = context.getDrawable(R.drawable.ic_image)?.apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                                val px = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                                ).toInt()
                                bodyText.compoundDrawablePadding = px
                                bodyText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                            }
                        }
                    } else if (cell.isImgThumbnail()) {
                        imgSrc = cell.data.src
                    } else if (cell.isPublishedDate()) {
                        // Pinned cards don't show the published date.
                    } else if (cell.isTagList()) {
                        // A fresh adapter and horizontal layout manager are set on each bind. The
                        // adapter gets the tags, a BackgroundTask built from the outer adapter and
                        // this item, and the tag list itself.
                        if (!cell.data.tags.isNullOrEmpty()) {
                            tagsLayout.visibility = View.VISIBLE
                            val tags: List<Tag2> = cell.data.tags ?: emptyList()
                            val stateListener = BackgroundTask(this@FeedAdapter, 0, dataItem)
                            val adapter = InnerTagAdapter(tags, stateListener, tagsRecyclerView)
                            tagsRecyclerView.layoutManager = LinearLayoutManager(tagsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                            tagsRecyclerView.adapter = adapter
                        }
                    } else if (cell.isTextDate()) {
                        cell.data.date?.let {
                            jobDateLayout.visibility = View.VISIBLE
                            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA)
                            val date = try {
                                serverFormat.parse(it) ?: Date()
                            } catch (ignored: Exception) {
                                Date()
                            }
                            val dateStamp = SimpleDateFormat("MMM d, y", Locale.CANADA).format(date)
                            jobDateText.text = dateStamp
                        }
                    } else if (cell.isTextDateRange()) {
                        cell.data.dates?.let { eventDates ->
                            if (eventDates.isNotEmpty() && eventDates[0].date != null) {
                                eventDatesLayout.visibility = View.VISIBLE
                                eventDateText.text = DateFormatter.formatDateRange(context, eventDates[0])
                                if (eventDates.size == 1) {
                                    eventDatesMoreText.visibility = View.GONE
                                } else {
                                    eventDatesMoreText.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                // Same remote-or-splash image choice as the featured card.
                if (imgSrc.isNullOrEmpty().not()) {
                    Glide.with(context)
                        .load(imgSrc)
                        .placeholder(R.drawable.bg_gradient)
                        .centerInside()
                        .override(1024)
                        .error(ColorDrawable(Color.GRAY))
                        .into(coverImage)
                } else {
                    Glide.with(context)
                        .load(R.drawable.image_placeholder_splash)
                        .into(coverImage)
                }

                val isLiked: Boolean = dataItem.isLiked
                heartButton.isSelected = isLiked
                if (hideLikeButton) heartButton.visibility = View.GONE
                else heartButton.visibility = View.VISIBLE
            }
        }

        /**
         * This adapter has a single view type, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemPinnedSingle = ItemDashboardPinnedSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PinnedSingleViewHolder(itemPinnedSingle)
        }
    }

    /**
     * Holds the title and body of an announcement row.
     */
    inner class AlertViewHolder(
        binding: ItemDashboardAlertBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val titleText: TextView = binding.title
        @JvmField val bodyText: TextView = binding.body
    }

    /**
     * Regular card holder. It wires click, long-click, tag and heart listeners once at creation,
     * and keeps its touch state in downX and downY per holder.
     */
    inner class Feed2ViewHolder(
        binding: ItemDashboard2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val feedAdapter: FeedAdapter = this@FeedAdapter
        /**
         * Touch-down point in the tag strip's coordinates, compared on each move to decide whether
         * the drag is horizontal.
         */
        var downX = 0f
        var downY = 0f
        @JvmField val contentLayout: RelativeLayout = binding.rl1
        @JvmField val imageCard: CardView = binding.image
        @JvmField val imageView: ImageView = binding.ivImage
        @JvmField val typeText: TextView = binding.itemFeedType
        @JvmField val groupText: TextView = binding.tvGroup
        @JvmField val dateText: TextView = binding.itemFeedDate
        @JvmField val heartButton: ImageButton = binding.itemFeedHeart
        @JvmField val titleText: TextView = binding.title
        @JvmField val bodyText: TextView = binding.body
        @JvmField val eventDatesLayout: LinearLayout = binding.llEventDates
        @JvmField val eventDateText: TextView = binding.tvEventDate
        @JvmField val eventDatesMoreText: TextView = binding.tvEventDatesMore
        @JvmField val jobDateLayout: LinearLayout = binding.llJobDate
        @JvmField val jobDateText: TextView = binding.tvJobDate
        @JvmField val tagsScrollView: HorizontalScrollView = binding.itemTags
        @JvmField val tagsLayout: FrameLayout = binding.tagsLayout
        /**
         * The system's minimum distance, in pixels, before a move counts as a drag.
         */
        val touchSlop: Int = ViewConfiguration.get(itemView.context).scaledTouchSlop

        init {
            // Match the image height to the laid-out row and cache it
            contentLayout.post {
                val postedHeight = binding.rl1.height
                // A zero height, seen before the row is laid out, is skipped so that neither the
                // card nor the cache gets 0.
                if (postedHeight > 0) {
                    imageCard.layoutParams.height = postedHeight
                    // This runs once per holder at creation; later binds rely on the cache or on
                    // the posted measurement in onBindViewHolder.
                    itemHeights[adapterPosition] = postedHeight
                }
            }
            // Root and tag-strip clicks share one listener class, told apart by the second
            // argument.
            ViewUtils.setClickListener(FeedItemClickListener(this, 0), binding.root)
            binding.root.setOnLongClickListener(FeedItemLongClickListener(this, 1))
            ViewUtils.setClickListener(FeedItemClickListener(this, 1), tagsLayout)
            // Keep horizontal tag scrolls from being taken over by the parent list
            tagsScrollView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = abs(event.x - downX)
                        val dy = abs(event.y - downY)
                        // For example, with a touch slop of 24, a touch down at (100, 200) and a
                        // move to (130, 205) give dx 30 and dy 5, so the parent list is told not
                        // to intercept. A move to (110, 240) gives dx 10 and is left to the
                        // parent.
                        if (dx > touchSlop && dx > dy) {
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                // false leaves the event to the scroll view, so it still scrolls.
                false
            }
            // The heart gets its own handler, built from this adapter, a code and the holder.
            ViewUtils.setClickListener(UiActionHandler(this@FeedAdapter, 1, this) as (View) -> Unit, heartButton)
        }
    }

    /**
     * Featured card holder. It has the same listener layout as the regular card, but uses the open
     * listener and different codes, and does no height measurement.
     */
    inner class FeaturedViewHolder(
        binding: ItemDashboardFeatured2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val feedAdapter: FeedAdapter = this@FeedAdapter
        var downX = 0f
        var downY = 0f
        @JvmField val coverImage: ImageView = binding.itemFeedCoverImageFeatured
        @JvmField val typeText: TextView = binding.itemFeedTypeFeatured
        @JvmField val groupText: TextView = binding.tvGroup
        @JvmField val dateText: TextView = binding.itemFeedDateFeatured
        @JvmField val heartButton: ImageButton = binding.itemFeedHeartFeatured
        @JvmField val titleText: TextView = binding.itemFeedTitleFeatured
        @JvmField val bodyText: TextView = binding.body
        @JvmField val eventDatesLayout: LinearLayout = binding.llEventDates
        @JvmField val eventDateText: TextView = binding.tvEventDate
        @JvmField val eventDatesMoreText: TextView = binding.tvEventDatesMore
        @JvmField val jobDateLayout: LinearLayout = binding.llJobDate
        @JvmField val jobDateText: TextView = binding.tvJobDate
        @JvmField val tagsScrollView: HorizontalScrollView = binding.itemTagsFeatured
        @JvmField val tagsLayout: FrameLayout = binding.itemTagsLayoutFeatured
        val touchSlop: Int = ViewConfiguration.get(itemView.context).scaledTouchSlop

        init {
            ViewUtils.setClickListener(FeedItemOpenListener(this, 0), binding.root)
            binding.root.setOnLongClickListener(FeedItemLongClickListener(this, 2))
            ViewUtils.setClickListener(FeedItemOpenListener(this, 1), binding.itemTagsLayoutFeatured)
            // Keep horizontal tag scrolls from being taken over by the parent list
            tagsScrollView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = abs(event.x - downX)
                        val dy = abs(event.y - downY)
                        if (dx > touchSlop && dx > dy) {
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                false
            }
            ViewUtils.setClickListener(UiActionHandler(this@FeedAdapter, 2, this) as (View) -> Unit, heartButton)
        }
    }

    /**
     * Sets up the carousel list once per holder with a horizontal layout, spacing between cards
     * and paging snap; the adapter itself is set during bind.
     */
    inner class PinnedCarouselViewHolder(
        binding: ItemDashboardPinnedCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val recyclerView: OuterRecyclerView = binding.recyclerView

        init {
            // PagerSnapHelper settles on one card per fling and centers it.
            val snapHelper: SnapHelper = PagerSnapHelper()
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // A 10dp gap is passed to the spacing decoration; at density 3.0 that is 30 pixels.
            val spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
            ).toInt()
            // Adding the decoration here rather than in bind keeps rebinding from adding another
            // gap each time.
            recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
            snapHelper.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Removes the feed item with the given id, also from the pinned carousel.
     *
     * @param feedId [String]
     */
    fun removeItem(feedId: String) {
        // Walks every item. A match on dataId records its row index, with a later duplicate
        // overwriting an earlier one. Each pinned item that is not itself the match has its
        // carousel searched for the id.
        var positionToDelete = -1
        feedItems.forEachIndexed { position, feedItem ->
            when {
                feedItem.dataId == feedId -> {
                    positionToDelete = position
                }
                // Only the first carousel entry with the id is removed, and only if the carousel
                // adapter exists.
                feedItem.isPinned() -> {
                    pinnedAdapter?.let { pa ->
                        pa.items
                            .indexOfFirst { pinItem -> pinItem.dataId == feedId }
                            .takeIf { it > -1 }
                            ?.let { pindex ->
                                pa.items.removeAt(pindex)
                                pa.notifyItemRemoved(pindex)
                            }
                    }
                }
                else -> {}
            }
        }
        if (positionToDelete > -1) {
            // The count is taken before the removal, so the next check can see whether a trailing
            // empty row appeared.
            val countBefore = itemCount
            feedItems.removeAt(positionToDelete)
            notifyItemRemoved(positionToDelete)
            // Removing one row normally drops the count by one. An equal count means the feed
            // turned empty or announcement-only and gained the empty row. For example,
            // [announcement, post] has a count of 2; removing the post leaves [announcement],
            // still with a count of 2, so a row is inserted at index 1.
            if (!loading && itemCount == countBefore) {
                // The empty-text row now appears below the remaining items.
                notifyItemInserted(feedItems.size)
            }
        }
    }

    /**
     * Replaces the whole feed by one of three paths: a refresh with equal content, a first fill of
     * an empty feed, or a full replace. Apart from the equal refresh and the early return for
     * empty-on-empty, every call resets scrollPosition, drops pinnedAdapter and clears loading.
     */
    fun setFeedItems(feedItems: List<FeedItem2>) {
        val items2 = this.feedItems
        // This is List equality, so each FeedItem2 is compared with equals, in order; an empty
        // current list never takes this path.
        if (items2.isNotEmpty() && items2 == feedItems) {
            // With a carousel present, a positive scroll position goes back to 0, so the rebound
            // carousel starts at its first card.
            if (scrollPosition > 0 && pinnedAdapter != null) {
                scrollPosition = 0
            }
            items2.clear()
            items2.addAll(feedItems)
            // Rebinds every current row, including the trailing one, with a payload so views
            // update in place; the loading and paging flags are left as they were.
            notifyItemRangeChanged(0, itemCount, Any())
            return
        }
        // Here the current feed shows at most one empty row, or no rows at all while loading.
        if (items2.isEmpty() && !loadingMore && !endOfFeed) {
            if (!loading && items2.isEmpty()) {
                // An empty feed replacing an empty feed changes nothing on screen, so the method
                // returns with the empty row still in place and scrollPosition, pinnedAdapter and
                // loading untouched.
                if (feedItems.isEmpty()) {
                    return
                }
                // Remove the "empty text" row
                notifyItemRemoved(0)
            }
        } else {
            // Counted before clearing so that the removal covers every visible row, trailing row
            // included; while loading, this count is 0.
            val toRemove = itemCount
            items2.clear()
            // Cached heights belong to the old rows' positions, so they are discarded with them.
            itemHeights.clear()
            loadingMore = false
            endOfFeed = false
            notifyItemRangeRemoved(0, toRemove)
        }
        scrollPosition = 0
        // With the adapter dropped, the next carousel bind builds a fresh one from the new items'
        // value list.
        pinnedAdapter = null
        items2.addAll(feedItems)
        loading = false
        // An empty new list inserts the single empty row at 0; when loading was true, nothing was
        // removed, so the count goes from 0 to 1. Otherwise all new item rows are inserted, so
        // replacing 3 old items with 5 new ones means 3 removals followed by 5 insertions.
        if (feedItems.isEmpty()) {
            // Show the "empty text" row
            notifyItemInserted(0)
        } else {
            notifyItemRangeInserted(0, feedItems.size)
        }
    }

}
