/*
 * Drives the network diagnosis screen end to end against the ApiStandIn server. An account with no
 * cameras is registered and signed in, and the screen is reached through the My tab's entry. The
 * test then waits for the progress indicator to go away and checks that three rows each show a
 * whole number of milliseconds.
 */
package cn.sylato.activity.my;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The network check from the My tab: it asks the server where the phone is, times each server
 * and shows the time on every row.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCheckNetJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void theCheckShowsATimeForEachServer() throws Exception {
        ServiceJobs.account("net@example.com", "pw-net", false);
        MainActivity main = ServiceJobs.signIn("net@example.com", "pw-net");
        Intent toCheck = ServiceJobs.openFromMyTab(main, R.id.checknet_ll);
        // The intent is the one the My tab entry started, so the screen opens as a user would
        // reach it.
        MyCheckNetActivity check = Robolectric.buildActivity(MyCheckNetActivity.class, toCheck).setup().get();
        assertEquals(check.getString(R.string.network_diagnosis), ((TextView) check.findViewById(R.id.title)).getText().toString());
        // pb11 turning GONE is taken as the end of the check; reading the rows earlier could find
        // them still empty.
        idleUntil(() -> check.findViewById(R.id.pb11).getVisibility() == View.GONE);
        int[] rows = {R.id.textView_1, R.id.textView_6, R.id.textView_11};
        for (int row : rows) {
            // The pattern needs digits followed directly by ms, so 123ms passes while "123 ms" or
            // an empty text fails.
            assertTrue(((TextView) check.findViewById(row)).getText().toString().matches("\\d+ms"));
        }
    }
}
