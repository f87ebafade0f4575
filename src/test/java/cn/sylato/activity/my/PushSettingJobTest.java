/*
 * Walks the push setting screen end to end. It opens from the My tab showing the second entry of
 * the messagetype array, and a tap on the call row starts ViewOfSettingSelect. Picking row 0
 * finishes that list, and its result is passed back by hand so the screen shows the first entry.
 * The test then waits for a request to /api/user/notice_type to reach the server and signs in
 * through the API to read the stored notice_type.
 */
package cn.sylato.activity.my;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import com.cysatec.activity.ViewOfSettingSelect;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Push settings from the My tab: the message type picked in the list is shown and kept on the
 * server, which gives it back at the next sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingJobTest {
    /**
     * Kept from start() so the test can read the requests the server has received.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @Test
    public void theChosenMessageTypeIsKeptOnTheServer() throws Exception {
        ServiceJobs.account("pushtype@example.com", "pw-push", false);
        MainActivity main = ServiceJobs.signIn("pushtype@example.com", "pw-push");
        Intent toPush = ServiceJobs.openFromMyTab(main, R.id.push_setting_ll);
        ActivityController<PushSettingActivity> controller = Robolectric.buildActivity(PushSettingActivity.class, toPush).setup();
        PushSettingActivity push = controller.get();
        String[] types = push.getResources().getStringArray(R.array.messagetype);
        // A new account shows types[1], so picking position 0 is a change the test can see.
        assertEquals(types[1], push.callTv.getText().toString());

        push.callRl.performClick();
        // The tap only records the started intent; the list screen is built from it by hand.
        Intent toList = nextStarted(push);
        ViewOfSettingSelect select = Robolectric.buildActivity(ViewOfSettingSelect.class, toList).setup().get();
        ListView list = select.findViewById(R.id.setting_select_list);
        // Clicks position 0, with a null view and an id of 0.
        list.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        // Robolectric does not carry results between activities on its own, so the list's result
        // code and intent are handed to the push screen here.
        shadowOf(push).receiveResult(toList, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(types[0], push.callTv.getText().toString());

        // the server gives the kept type at the next sign-in
        idleUntil(() -> !server.requests("/api/user/notice_type").isEmpty());
        // Waiting for the notice_type request first keeps this login from running before the save
        // reaches the server. After position 0 was picked, the value read back is 1.
        assertEquals(1, ServiceJobs.login("pushtype@example.com", "pw-push").getInt("notice_type"));
    }
}
