/*
 * Tests the day ruler. laidOut() builds a 400 by 100 view for the day starting at DAY_START, with
 * one recorded span from hour 1 to hour 2. The tests move it either by time (scrollToTime) or by a
 * touch-and-drag. They then idle the main looper so posted scroll work runs, and read either the
 * time under the centre or the times sent to the listener.
 */
package com.timeline;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyHorizontalScrollViewTest {
    /**
     * Times here are whole seconds in an int, so the day runs to DAY_START + 86400.
     */
    private static final int DAY_START = 1700000000;

    private MyHorizontalScrollView laidOut() {
        MyHorizontalScrollView view = new MyHorizontalScrollView(RuntimeEnvironment.getApplication());
        // One span, from DAY_START + 3600 to DAY_START + 7200: the day's second hour.
        view.setDay(DAY_START, Collections.singletonList(new int[]{DAY_START + 3600, DAY_START + 7200}));
        // Exact specs fix the size at 400 by 100 whatever the view asks for, so the scroll-to-time
        // arithmetic sees a known width.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);
        return view;
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Both times are now, with no meta state. The point (200, 50) is the middle of the 400 by
        // 100 view.
        return MotionEvent.obtain(now, now, action, 200, 50, 0);
    }

    @Test
    public void playbackTimeIsPutUnderTheCentreLineAcrossTheWholeDay() {
        MyHorizontalScrollView view = laidOut();
        view.scrollToTime(DAY_START + 6 * 3600);
        ShadowLooper.idleMainLooper();
        // Hour 6 must read back to the exact second, so the time-to-scroll conversion loses
        // nothing in either direction.
        assertEquals(DAY_START + 6 * 3600, view.getTimeAtCentre());
        // the last minute of the day still reaches the line
        view.scrollToTime(DAY_START + 86400 - 60);
        ShadowLooper.idleMainLooper();
        assertEquals(DAY_START + 86400 - 60, view.getTimeAtCentre());
    }

    @Test
    public void theTimeTheUserStopsAtIsReportedOnceAndPlaybackDoesNotMoveItMeanwhile() {
        MyHorizontalScrollView view = laidOut();
        final List<Integer> picked = new ArrayList<Integer>();
        view.setOnTimeSelectedListener(new MyHorizontalScrollView.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int time) {
                picked.add(time);
            }
        });
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // The drag between down and up. The test expects a scroll x of 720 to put noon, DAY_START
        // + 43200, under the centre.
        view.scrollTo(720, 0);
        view.onTouchEvent(touch(MotionEvent.ACTION_UP));
        // frames of the clip still playing must not pull the ruler away from the user's pick
        view.scrollToTime(DAY_START + 3600);
        // Half a second of looper time lets any delayed report of the pick run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Exactly one pick: noon. The hour-1 scrollToTime that ran meanwhile neither moved it nor
        // was reported.
        assertEquals(Collections.singletonList(DAY_START + 12 * 3600), picked);
        // a time set by playback is not a pick
        view.scrollToTime(DAY_START + 3600);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, picked.size());
    }
}
