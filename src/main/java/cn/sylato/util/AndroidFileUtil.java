/*
 * Builds a snapshot's file name from the current time and two camera values. Each picture gets a
 * time-ordered name that also records how the camera was set up.
 */
package cn.sylato.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the files the app saves.
 */
public class AndroidFileUtil {

    /**
     * A snapshot's name: the time it is taken, then the camera's install mode and hardware
     * package (so a picture of a fisheye camera can be told from others), e.g.
     * "20231213_175000_1_19.jpg".
     */
    public static String getFileNameWithTime(int installmode, int hardwarePkg) {
        // Locale.US keeps the digits ASCII whatever the phone's language; the time is in the
        // phone's zone.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return time + "_" + installmode + "_" + hardwarePkg + ".jpg";
    }
}
