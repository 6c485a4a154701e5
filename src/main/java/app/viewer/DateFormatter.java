/*
 * Turns timestamp strings of the form "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" into display text: a short
 * date, a clock time, or both joined by " @ ". formatDateRange reuses formatDate for the date part
 * and repeats formatTime's parse-and-format steps for the start field. Every pattern uses
 * Locale.CANADA. The two time paths parse in UTC and format in the device zone, while formatDate
 * parses and formats in the device zone.
 */
package app.viewer;

import android.content.Context;

import ca.pridedor.android.library.models.DateRange;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    /**
     * Input that does not match the pattern gives today's date instead of an error. The 'Z' is
     * matched only as a literal, so the printed date is the calendar day written in the string.
     */
    public static String formatDate(String str) {
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA).parse(str);
            if (time == null) {
                time = new Date();
            }
        } catch (Exception e) {
            time = new Date();
        }
        // The month is abbreviated and the day is not zero-padded, so day 5 prints as "5" after
        // the short month name.
        String formatted = new SimpleDateFormat("MMM d, y", Locale.CANADA).format(time);
        return formatted;
    }

    public static String formatTime(Context context, String str) {
        try {
            Locale locale = Locale.CANADA;
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            // Parsing in UTC and then formatting in the default zone shifts the time to local
            // time: 14:05Z prints as "09:05 AM" on a device at UTC-5.
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = parser.parse(str);
            if (parsed == null) {
                parsed = new Date();
            }
            boolean is24Hour = false;
            // With a null context the 12-hour pattern is used.
            if (context != null && android.text.format.DateFormat.is24HourFormat(context)) {
                is24Hour = true;
            }
            String pattern = is24Hour ? "HH:mm" : "hh:mm a";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
            if (!is24Hour) {
                DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
                // Fixing the markers keeps them as "AM"/"PM" whatever the locale's own symbols
                // are.
                dateFormatSymbols.setAmPmStrings(new String[]{"AM", "PM"});
                simpleDateFormat.setDateFormatSymbols(dateFormatSymbols);
            }
            String formatted = simpleDateFormat.format(parsed);
            return formatted;
        } catch (Throwable t) {
            // A parse failure reaches the caller as an undeclared checked exception, unlike
            // formatDate, which falls back to the current date.
            throw sneakyThrow(t);
        }
    }

    public static String formatDateRange(Context ctx, DateRange dateRange) {
        try {
            String date = dateRange.getDate();
            // A null date gives "", and a null start gives only the date. Otherwise the result
            // reads like "<date> @ 09:05 AM".
            if (date == null) {
                return "";
            }
            String formattedDate = formatDate(date);
            String start = dateRange.getStart();
            if (start == null) {
                return formattedDate;
            }
            Locale locale = Locale.CANADA;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = simpleDateFormat.parse(start);
            if (parsed == null) {
                return formattedDate;
            }
            boolean is24Hour = false;
            if (ctx != null && android.text.format.DateFormat.is24HourFormat(ctx)) {
                is24Hour = true;
            }
            String pattern = is24Hour ? "HH:mm" : "hh:mm a";
            SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, locale);
            if (!is24Hour) {
                DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
                dateFormatSymbols.setAmPmStrings(new String[]{"AM", "PM"});
                timeFormat.setDateFormatSymbols(dateFormatSymbols);
            }
            return formattedDate + " @ " + timeFormat.format(parsed);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it, as Kotlin code does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java infers T as RuntimeException at each call site, so callers need no throws clause.
        // They write "throw sneakyThrow(t)" only so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
