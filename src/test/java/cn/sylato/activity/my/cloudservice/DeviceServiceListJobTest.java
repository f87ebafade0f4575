/*
 * Checks the My cloud list against the ApiStandIn server. An account with two cameras is made,
 * with the free cloud trial on the first camera only. It is signed in until both cameras are
 * loaded, and the list screen is opened from the My tab's cloud entry. Each row is read by asking
 * the adapter for that row's view.
 */
package cn.sylato.activity.my.cloudservice;

import static cn.sylato.activity.my.cloudservice.ServiceJobs.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.xega.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "My cloud" from the My tab lists each of the account's cameras with its cloud service and the
 * dates the server keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceListJobTest {
    @After
    public void leaveTheApp() {
        // Closes the main screen and clears the statics that the next test's fresh app would not
        // have.
        ServiceJobs.close();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    static String row(ListView list, int position, int id) {
        // Asking the adapter for a new view, with no recycled one, reads a row whether or not the
        // list has laid it out yet.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCloudListsEachCameraWithItsServiceDates() throws Exception {
        ServiceJobs.account("mycloud@example.com", "pw-cloud", true, "UID-CLOUD1", "Garden", "UID-CLOUD2", "Porch");
        MainActivity main = ServiceJobs.signIn("mycloud@example.com", "pw-cloud", "UID-CLOUD1", "UID-CLOUD2");
        Intent toList = ServiceJobs.openFromMyTab(main, R.id.cloud_ll);
        // The cloud entry must start the service list screen and nothing else.
        assertEquals(DeviceServiceListActivity.class.getName(), toList.getComponent().getClassName());

        DeviceServiceListActivity screen = Robolectric.buildActivity(DeviceServiceListActivity.class, toList).setup().get();
        ListView list = screen.deviceLv;
        // The list fills after the server answers; await waits until both cameras are in it.
        await(() -> list.getAdapter().getCount() == 2);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        long now = System.currentTimeMillis();
        assertEquals("Garden", row(list, 0, R.id.device_name_tv));
        // 86400000 ms is one day, so the window ends seven days after now. Both ends are written
        // as yyyy/MM/dd in the US locale.
        assertEquals(screen.getString(R.string.my_cloud_save) + " " + screen.getString(R.string.my_cloud_device_state,
                day.format(new Date(now)), day.format(new Date(now + 7 * 86400000L))), row(list, 0, R.id.ucloud_status_tv));
        assertEquals("Porch", row(list, 1, R.id.device_name_tv));
        // Porch got no trial, so its row shows the not-opened text with no dates.
        assertEquals(screen.getString(R.string.my_cloud_save_unopen), row(list, 1, R.id.ucloud_status_tv));
    }
}
