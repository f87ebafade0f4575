/*
 * Checks the stack kept by ActivityManager.getAppManager, using two empty Activity subclasses.
 * open() creates each activity and registers it on that stack. Every test first calls
 * finishAllActivity, so screens left by an earlier test cannot affect its results.
 */
package cn.sylato.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The add-device and settings flows close the screens before them through the stack.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {
    public static class StepOne extends Activity {
    }

    public static class StepTwo extends Activity {
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Only create() is run, and the activity is registered explicitly because StepOne and
        // StepTwo do nothing to add themselves.
        T activity = Robolectric.buildActivity(type).create().get();
        ActivityManager.getAppManager().addActivity(activity);
        return activity;
    }

    @Test
    public void finishByClassClosesEveryScreenOfThatClassOnly() {
        ActivityManager.getAppManager().finishAllActivity();
        StepOne first = open(StepOne.class);
        StepTwo second = open(StepTwo.class);
        StepOne third = open(StepOne.class);

        // Both StepOne instances must finish while the StepTwo registered between them stays open.
        ActivityManager.getAppManager().finishActivity(StepOne.class);

        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void finishLastSkipsScreensThatClosedThemselves() {
        ActivityManager.getAppManager().finishAllActivity();
        StepOne first = open(StepOne.class);
        StepTwo second = open(StepTwo.class);
        // the top screen leaves by itself (back key); the stack still holds it
        second.finish();

        // Called without an argument, this must pass over the top screen that is already finishing
        // and close the one below it.
        ActivityManager.getAppManager().finishActivity();

        assertTrue(first.isFinishing());
    }

    @Test
    public void finishAllClosesTheWholeStackAndEmptiesIt() {
        ActivityManager.getAppManager().finishAllActivity();
        StepOne first = open(StepOne.class);
        StepTwo second = open(StepTwo.class);

        ActivityManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());

        // a screen opened afterwards is not touched by a finish of screens closed before
        StepOne later = open(StepOne.class);
        ActivityManager.getAppManager().finishActivity(StepTwo.class);
        assertFalse(later.isFinishing());
    }
}
