/*
 * Writes calendar events for the current feed through the CalendarContract provider, or refreshes
 * the screen, depending on kind. Kind 0 adds one all-day event on the feed item's closing date.
 * Kind 1 clears the keep-screen-on flag and calls refreshFeed. Any other value adds one event for
 * each entry in the item's dateTimes that has a non-empty date. Every event goes into calendar id
 * 1 with the device's default time zone, and both insert paths end by posting an
 * ArticleLayoutRunnable to the UI thread.
 */
package app.ui

import android.content.ContentValues
import android.provider.CalendarContract
import android.view.WindowManager
import ca.pridedor.android.library.R
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * kind picks the branch in invoke: 0, 1 or any other value. Implementing () -> Unit lets an
 * instance be passed wherever a no-argument function is expected.
 */
class CalendarEventTask(
    val activity: ArticleViewerActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                // The 'Z' is quoted, so it is matched as a literal letter and the text is read in
                // the device's default time zone, not as UTC.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA)
                // parse throws ParseException on text it cannot read, so the null check below
                // covers only the platform-typed result.
                val dt = sdf.parse(activity.feed.feedItem.closingDate)

                if (dt != null) {
                    // Start and end span the closing day from 00:00 to 23:59 local time, and
                    // seconds and milliseconds are left as parsed.
                    val startCal = Calendar.getInstance().apply {
                        time = dt
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                    }

                    val endCal = Calendar.getInstance().apply {
                        time = dt
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                    }

                    val values = ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, startCal.timeInMillis)
                        put(CalendarContract.Events.DTEND, endCal.timeInMillis)
                        put(CalendarContract.Events.ALL_DAY, true)
                        // The title joins headline and position with " - ", and the description
                        // formats close_event_description with the position.
                        put(CalendarContract.Events.TITLE, "${activity.feed.headline} - ${activity.feed.feedItem.position}")
                        put(CalendarContract.Events.DESCRIPTION, activity.getString(R.string.close_event_description, activity.feed.feedItem.position))
                        put(CalendarContract.Events.CALENDAR_ID, 1)
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    }

                    // The returned Uri is not used, and the layout update below is posted only
                    // after the insert returns.
                    activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

                    // runOnUiThread makes the view change run on the UI thread, whatever thread
                    // invoke is called on.
                    activity.runOnUiThread(ArticleLayoutRunnable(activity, 1))
                }
            }
            1 -> {
                // Clearing FLAG_KEEP_SCREEN_ON lets the display time out again before the feed is
                // reloaded.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                activity.refreshFeed()
            }
            else -> {
                val rep = activity.feed

                val pairsOfDates = rep.feedItem.dateTimes

                // tzf reads start and end times as UTC. pdf below keeps the default zone, so the
                // date part is read as a local calendar day.
                val tzf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }

                val pdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA)

                for (pair in pairsOfDates) {
                    // Entries with an empty date are skipped entirely. An empty start or end
                    // string becomes null, and that selects the branch below.
                    val datePart = pair.date.takeIf { it.isNotEmpty() }?.let { pdf.parse(it) } ?: continue

                    val start = pair.startTime.takeIf { it.isNotEmpty() }?.let { tzf.parse(it) }
                    // startCal and endCal are local-time views of the UTC instants, and only their
                    // hour and minute are used. For a start whose clock part reads 14:30 UTC on a
                    // device at UTC-5, HOUR_OF_DAY is 9 and MINUTE is 30.
                    val startCal = start?.let {
                        Calendar.getInstance().apply {
                            time = it
                        }
                    }

                    val end = pair.endTime.takeIf { it.isNotEmpty() }?.let { tzf.parse(it) }
                    val endCal = end?.let {
                        Calendar.getInstance().apply {
                            time = it
                        }
                    }

                    // Exactly one event is inserted for each dated entry. With both times it runs
                    // from start to end; with only a start it runs to 23:59; with only an end it
                    // starts at 00:00; with neither it is an all-day event from 00:00 to 23:59.
                    if (startCal != null && endCal != null) {
                        // The local hour and minute are copied onto the entry's date, so the event
                        // keeps the day from date and the time of day from startTime and endTime.
                        val s = Calendar.getInstance().apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, startCal.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, startCal.get(Calendar.MINUTE))
                        }
                        val e = Calendar.getInstance().apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, endCal.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, endCal.get(Calendar.MINUTE))
                        }
                        val values = ContentValues().apply {
                            put(CalendarContract.Events.DTSTART, s.timeInMillis)
                            put(CalendarContract.Events.DTEND, e.timeInMillis)
                            put(CalendarContract.Events.TITLE, activity.feed.headline)
                            put(CalendarContract.Events.DESCRIPTION, activity.feed.feedItem.body)
                            put(CalendarContract.Events.CALENDAR_ID, 1)
                            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                            put(CalendarContract.Events.EVENT_LOCATION, activity.feed.feedItem.location)
                        }
                        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    } else if (startCal != null) {
                        // Cloning copies the calendar's settings, but setting time to datePart
                        // replaces its instant before the hour and minute are applied.
                        val s = (startCal.clone() as Calendar).apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, startCal.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, startCal.get(Calendar.MINUTE))
                        }
                        val e = (startCal.clone() as Calendar).apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 59)
                        }
                        val values = ContentValues().apply {
                            put(CalendarContract.Events.DTSTART, s.timeInMillis)
                            put(CalendarContract.Events.DTEND, e.timeInMillis)
                            put(CalendarContract.Events.TITLE, activity.feed.headline)
                            put(CalendarContract.Events.DESCRIPTION, activity.feed.feedItem.body)
                            put(CalendarContract.Events.CALENDAR_ID, 1)
                            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                            put(CalendarContract.Events.EVENT_LOCATION, activity.feed.feedItem.location)
                        }
                        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    } else if (endCal != null) {
                        val s = (endCal.clone() as Calendar).apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                        }
                        val e = (endCal.clone() as Calendar).apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, endCal.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, endCal.get(Calendar.MINUTE))
                        }
                        val values = ContentValues().apply {
                            put(CalendarContract.Events.DTSTART, s.timeInMillis)
                            put(CalendarContract.Events.DTEND, e.timeInMillis)
                            put(CalendarContract.Events.TITLE, activity.feed.headline)
                            put(CalendarContract.Events.DESCRIPTION, activity.feed.feedItem.body)
                            put(CalendarContract.Events.CALENDAR_ID, 1)
                            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                            put(CalendarContract.Events.EVENT_LOCATION, activity.feed.feedItem.location)
                        }
                        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    } else {
                        val s = Calendar.getInstance().apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                        }
                        val e = Calendar.getInstance().apply {
                            time = datePart
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 59)
                        }
                        val values = ContentValues().apply {
                            put(CalendarContract.Events.DTSTART, s.timeInMillis)
                            put(CalendarContract.Events.DTEND, e.timeInMillis)
                            // Among the per-entry branches, only this one sets ALL_DAY, as kind 0
                            // does.
                            put(CalendarContract.Events.ALL_DAY, true)
                            put(CalendarContract.Events.TITLE, activity.feed.headline)
                            put(CalendarContract.Events.DESCRIPTION, activity.feed.feedItem.body)
                            put(CalendarContract.Events.CALENDAR_ID, 1)
                            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                            put(CalendarContract.Events.EVENT_LOCATION, activity.feed.feedItem.location)
                        }
                        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    }
                }

                // This runs once after the whole loop, even when every entry was skipped.
                activity.runOnUiThread(ArticleLayoutRunnable(activity, 0))
            }
        }
    }
}
