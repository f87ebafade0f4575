/*
 * Formats and parses the date strings the app shows, uses in file names and sends to its server.
 * Every call makes a fresh SimpleDateFormat with Locale.US, so digits stay ASCII and no formatter
 * is shared between threads. The zone-specific variants shift the instant or pick a zone, then use
 * the same format step.
 */
package cn.sylato.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the screens show and send them. Times in and out are in the phone's time zone unless a
 * method names another; "seconds" are Unix seconds.
 */
public class DateUtil {

    private static String format(String pattern, long timeMs, TimeZone zone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(zone);
        return sdf.format(new Date(timeMs));
    }

    /**
     * The phone's offset from UTC in seconds, without daylight saving (sent apart as a flag).
     */
    public static int getTimeDiff() {
        // A phone set to UTC+08:00 gives 28800; a daylight-saving shift is never included.
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    /**
     * Unix seconds of a "yyyy-MM-dd HH:mm:ss" time or of the start of a "yyyy-MM-dd" day; 0 when
     * the text is neither.
     */
    public static long formatToCloudSaveDateStyleMs(String date) {
        if (date == null) {
            return 0;
        }
        // The full form is tried first. parse may accept a leading part of the text, so matching
        // "yyyy-MM-dd" first would silently drop the time from a full date-time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // Parsed in the phone's zone. getTime is in milliseconds, so dividing by 1000
                // gives seconds.
                return new SimpleDateFormat(pattern, Locale.US).parse(date.trim()).getTime() / 1000;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return 0;
    }

    public static String formatToEventDateStyle(long timeMs) {
        return format("yyyy-MM-dd", timeMs, TimeZone.getDefault());
    }

    /**
     * Today's date where the clock runs timeDiff seconds ahead of UTC, e.g. a device's zone.
     */
    public static String formatToEventDateStyle(int timeDiff) {
        // The offset is added to now and the result formatted as UTC. With timeDiff 28800 this
        // gives the date on a UTC+8 clock. 1000L makes the multiplication long.
        return format("yyyy-MM-dd", System.currentTimeMillis() + timeDiff * 1000L, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Today's date in the zone given as "GMT+08:00".
     */
    public static String formatToEventDateStyleGMT(String timeZone) {
        // TimeZone.getTimeZone falls back to GMT for an id it cannot read, so a malformed zone
        // string yields the UTC date.
        return format("yyyy-MM-dd", System.currentTimeMillis(), TimeZone.getTimeZone(timeZone));
    }

    public static String formatToNormalStyle(long timeMs) {
        return format("yyyy-MM-dd HH:mm:ss", timeMs, TimeZone.getDefault());
    }

    public static String formatHttpParamStyle(long timeMs) {
        return format("yyyyMMddHHmmss", timeMs, TimeZone.getDefault());
    }

    public static String formatToEventFileName(long timeMs) {
        return format("yyyyMMdd_HHmmss", timeMs, TimeZone.getDefault());
    }

    /**
     * Seconds as "HH:mm", e.g. 28800 gives "08:00" and 19800 gives "05:30".
     */
    public static String secondToTime(int seconds) {
        // Minutes are what remains after whole hours; leftover seconds are dropped. 90000 gives
        // "25:00", not wrapped into a day.
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }
}
