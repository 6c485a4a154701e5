/*
 * Builds an event detail screen from the Feed passed in the fragment arguments under "feed". The
 * cover image, disclaimer, date rows and location are each shown or hidden depending on which feed
 * fields are empty. Clicks on the cover go to FeedClickListener2 with code 0, and clicks on the
 * calendar button go to it with code 1. The details view is then given the posted date and tags,
 * and a StartupTaskRunnable with code 11 is posted to run after the view is built.
 */
package app.dashboard2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.viewer.DateFormatter
import ca.pridedor.android.library.R
import ca.pridedor.android.library.databinding.FragmentEventsViewerBinding
import ca.pridedor.android.library.models.Feed
import com.bumptech.glide.Glide
import app.startup.StartupTaskRunnable
import api.calls.ArticleViewerHolder
import app.util.ViewUtils

class EventsViewerFragment : Fragment() {

    lateinit var binding: FragmentEventsViewerBinding
    lateinit var feed: Feed

    lateinit var repository: ArticleViewerHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If the arguments or the "feed" entry are missing, the host activity is finished and null
        // is returned, so the fragment gets no view and binding is never set.
        feed = arguments?.getParcelable<Feed>("feed") ?: run {
            activity?.finish()
            return null
        }

        binding = FragmentEventsViewerBinding.inflate(inflater, container, false)

        // With no cover image, the top image is hidden and all of bottomContainer's margins are
        // set to 0. Otherwise Glide shows the calendar icon while loading and a gray fill if
        // loading fails.
        if (feed.coverImage.isEmpty()) {
            binding.eventCoverImageTop.visibility = View.GONE
            val params = binding.bottomContainer.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.bottomContainer.layoutParams = params
        } else {
            Glide.with(this).load(feed.coverImage)
                .placeholder(R.drawable.ic_baseline_calendar_today_24)
                .error(ColorDrawable(Color.GRAY)).into(binding.backgroundVp)
            // The cover only gets a click listener when there is an image to show.
            ViewUtils.setClickListener(FeedClickListener2(this, 0), binding.ablEventsCoverImage)
        }

        if (feed.citationRequired) binding.llDisclaimer.setVisibility(View.VISIBLE)
        else binding.llDisclaimer.visibility = View.GONE

        binding.eventBody.text = feed.feedItem.body

        val dateTimes = feed.feedItem.dateTimes
        if (dateTimes.isEmpty()) {
            binding.btnCalendarAdd.visibility = View.GONE
        } else {
            // Empty date, start or end strings become null, so an entry adds a row only if at
            // least one of them is set.
            dateTimes.forEach { dateTime ->
                val date = dateTime.date.takeIf { it.isNotEmpty() }?.let { DateFormatter.formatDate(it) }
                // The " - " prefix is used only in front of a time; a row with a date but no times
                // shows the formatted date alone.
                val datePrefix = date?.let { "$it - " } ?: ""
                val startTime =
                    dateTime.startTime.takeIf { it.isNotEmpty() }
                        ?.let { DateFormatter.formatTime(context, it) }
                val endTime = dateTime.endTime.takeIf { it.isNotEmpty() }
                    ?.let { DateFormatter.formatTime(context, it) }

                if (startTime != null || endTime != null || date != null) {
                    // Inflated without a parent, so the row takes its layout params from
                    // eventInfoSection when it is added.
                    val dateTimeText = inflater.inflate(R.layout.layout_events_viewer_date, null) as TextView
                    when {
                        // For example, a date with both times gives "<date> - " followed by the
                        // both-times string, while a start time alone with no date gives just the
                        // start-time string.
                        startTime != null && endTime != null -> {
                            dateTimeText.text = "$datePrefix${
                                getString(
                                    R.string.evt_time_formatter_both,
                                    startTime,
                                    endTime
                                )
                            }"
                        }

                        startTime != null -> {
                            dateTimeText.text =
                                "$datePrefix${getString(R.string.evt_time_formatter_start, startTime)}"
                        }

                        endTime != null -> {
                            dateTimeText.text =
                                "$datePrefix${getString(R.string.evt_time_formatter_end, endTime)}"
                        }

                        date != null -> {
                            dateTimeText.text = date.toString()
                        }
                    }

                    // The last two children of the section stay below the date rows
                    binding.eventInfoSection.addView(
                        dateTimeText, binding.eventInfoSection.childCount - 2
                    )
                }

            }
        }

        // isBlank treats a location made only of whitespace as missing.
        if (!feed.feedItem.location.isBlank()) {
            binding.eventLocation.text = feed.feedItem.location
        } else binding.eventLocation.visibility = View.GONE

        // The section and divider are hidden only when there are no date entries and no location.
        // If entries exist but every field in them is empty, no rows are added, yet the section
        // stays visible.
        if (dateTimes.isEmpty()) if (feed.feedItem.location.isBlank()) {
            binding.eventInfoSection.visibility = View.GONE
            binding.eventBodyDivider.visibility = View.GONE
        }

        // The listener is attached even when the button was hidden above.
        ViewUtils.setClickListener(FeedClickListener2(this, 1), binding.btnCalendarAdd)

        binding.eventsDetails.setPostedDate(feed.publishedOn)
        binding.eventsDetails.setTags(feed.tags)
        // post queues the runnable on the UI thread, so it runs after onCreateView has returned.
        binding.eventsDetails.post(StartupTaskRunnable(binding, 11))

        return binding.root
    }

    companion object
}
