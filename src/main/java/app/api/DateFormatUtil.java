/*
 * Two formatters that each build a new SimpleDateFormat per call, so no formatter is shared
 * between threads.
 */
package app.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings of the API: request timestamps and the times shown from server UTC values.
 */
public class DateFormatUtil {
    /**
     * The request timestamp form, e.g. 20240131235959.
     */
    public static String format(long millis) {
        // Locale.US keeps ASCII digits whatever the phone's language; the time zone is still the
        // phone's.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(millis));
    }

    /**
     * A time in the phone's zone, e.g. 2024-01-31 23:59:59.
     */
    public static String formatTime(long millis) {
        // The phone's locale may change the digits used.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
