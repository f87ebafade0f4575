/*
 * Checks that MySettingActivity keeps its check boxes per signed-in user. open() registers a fresh
 * account, signs in and follows the My tab's setting entry. The first user flips three boxes that
 * start checked and one that starts unchecked. A new instance built without an intent must then
 * read those values back, and a second account opened afterwards must see the defaults.
 */
package cn.sylato.activity.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * App settings from the My tab: the switches a user turns are there again when the screen is
 * reopened, and another user signing in on the phone gets his own.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Each call registers the given account, so each user name must be new to the server.
     */
    private static MySettingActivity open(String account, String password) throws Exception {
        ServiceJobs.account(account, password, false);
        MainActivity main = ServiceJobs.signIn(account, password);
        Intent toSettings = ServiceJobs.openFromMyTab(main, R.id.setting_ll);
        return Robolectric.buildActivity(MySettingActivity.class, toSettings).setup().get();
    }

    @Test
    public void switchesAreKeptPerUserAndReadBackOnReopening() throws Exception {
        MySettingActivity settings = open("set1@example.com", "pw-set1");
        // These are the defaults for a new user: these three start checked and playbackMuteCb
        // starts unchecked.
        assertTrue(settings.muteCb.isChecked());
        assertTrue(settings.ringCb.isChecked());
        assertTrue(settings.vibrateCb.isChecked());
        settings.muteCb.performClick();
        settings.ringCb.performClick();
        settings.vibrateCb.performClick();
        settings.playbackMuteCb.performClick();
        // Finishing the screen ends its first instance before the second one is built.
        settings.finish();

        // This instance is built with no intent, so the values it shows can only come from what
        // the first instance kept.
        ActivityController<MySettingActivity> again = Robolectric.buildActivity(MySettingActivity.class).setup();
        assertFalse(again.get().muteCb.isChecked());
        assertFalse(again.get().ringCb.isChecked());
        assertFalse(again.get().vibrateCb.isChecked());
        assertTrue(again.get().playbackMuteCb.isChecked());

        // ServiceJobs.signIn closes the first user's main screen before this sign-in. A second
        // user who sees the defaults shows that the values are not shared between users.
        MySettingActivity other = open("set2@example.com", "pw-set2");
        assertTrue(other.muteCb.isChecked());
        assertTrue(other.ringCb.isChecked());
        assertTrue(other.vibrateCb.isChecked());
        assertFalse(other.playbackMuteCb.isChecked());
    }
}
