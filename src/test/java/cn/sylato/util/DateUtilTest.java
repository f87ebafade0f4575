/*
 * Pins the default time zone to GMT+8 around each test, so the date helpers that use the phone's
 * zone give fixed epoch seconds and zone offsets.
 */
package cn.sylato.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtilTest {
    private TimeZone saved;

    @Before
    public void setZone() {
        saved = TimeZone.getDefault();
        // The zone is kept here and put back in restoreZone, because the default zone is shared by
        // every test running in the same JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void cloudDatesAreSecondsInThePhonesZone() {
        // 2024-05-03 00:00 at GMT+8 is 2024-05-02 16:00 UTC
        assertEquals(1714665600L, DateUtil.formatToCloudSaveDateStyleMs("2024-05-03"));
        // the calendar builds dates from ints, without leading zeros
        assertEquals(1714665600L, DateUtil.formatToCloudSaveDateStyleMs("2024-5-3"));
        // an expiry with a time of day keeps it
        assertEquals(1714665600L + 3600 * 13 + 60 * 30, DateUtil.formatToCloudSaveDateStyleMs("2024-05-03 13:30:00"));
        // Text that does not parse as a date yields 0 instead of throwing.
        assertEquals(0, DateUtil.formatToCloudSaveDateStyleMs("never"));
        // the day text the list shows parses back to the day's start
        assertEquals(1714665600L, DateUtil.formatToCloudSaveDateStyleMs(DateUtil.formatToEventDateStyle(1714665600000L + 5000)));
    }

    @Test
    public void deviceZonesAreOffsetsFromUtc() {
        // getTimeDiff follows the default zone set above and counts seconds east of UTC.
        assertEquals(8 * 3600, DateUtil.getTimeDiff());
        assertEquals("08:00", DateUtil.secondToTime(8 * 3600));
        assertEquals("05:30", DateUtil.secondToTime(5 * 3600 + 1800));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        String today = day.format(new Date());
        // The offset -18000 seconds names a zone five hours west. The expected day comes from a
        // formatter set to that same zone, so both sides read the same clock.
        assertEquals(today, DateUtil.formatToEventDateStyle(-5 * 3600));
        assertEquals(today, DateUtil.formatToEventDateStyleGMT("GMT-" + DateUtil.secondToTime(5 * 3600)));
    }
}
