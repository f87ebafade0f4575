package app.cloud;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import apistandin.ApiStandIn;

import app.api.ApiClient;
import cn.sylato.activity.LiveViewControlsJobTest;
import cn.sylato.activity.LoginJobTest;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.Mp4PlayActivity;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cloud tab: a camera without the cloud service offers it (the purchase screen); with it, a
 * day's recordings from the server are listed, the calendar asks for the days that have some,
 * one plays and one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudJobTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        LiveViewControlsJobTest.closeMainScreen();
    }

    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void theCloudTabOffersTheServiceThenListsPlaysAndDeletesTheDaysRecordings() throws Exception {
        LoginJobTest.accountWithCamera("cloud@example.com", "pw-user", "UID-CLOUD", "Porch");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = LiveViewControlsJobTest.signIn("cloud@example.com");
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
        CloudListFragment cloud = main.cloudSaveVideoListFragment;
        idleUntil(() -> cloud.getView() != null);
        View tab = cloud.getView();

        // no service yet: the tab offers it and leads to the purchase screen
        idleUntil(() -> shown(tab.findViewById(R.id.no_service_ll)));
        tab.findViewById(R.id.open_service_tv).performClick();
        Intent toPay = nextStarted(main);
        assertEquals(PayServiceActivity.class.getName(), toPay.getComponent().getClassName());

        // the owner took the free trial there; the camera uploaded two recordings today
        DeviceServiceJsonBean.Request trial = new DeviceServiceJsonBean().new Request();
        trial.setDevice_uid("UID-CLOUD");
        trial.setService_ident("Ucloud");
        trial.setToken(main.getHelper().getConfig("TOKEN"));
        JSONObject[] answer = new JSONObject[1];
        ApiClient.getInstance().requestServiceTrial(main, trial, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                answer[0] = response;
            }
        });
        idleUntil(() -> answer[0] != null);
        assertEquals(0, answer[0].getInt("code"));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 1);
        long morning = today.getTimeInMillis() / 1000;
        server.addCloudFile("UID-CLOUD", "rec-a", morning);
        server.addCloudFile("UID-CLOUD", "rec-b", morning + 60);

        // the day before and back again: today's recordings are listed
        tab.findViewById(R.id.last_day).performClick();
        Thread.sleep(600);
        tab.findViewById(R.id.next_day).performClick();
        ListView list = tab.findViewById(R.id.video_list);
        idleUntil(() -> shown(list) && list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // the calendar asks which days of the month have recordings
        int asked = server.requests("user/cloud_calendar").size();
        tab.findViewById(R.id.right_image).performClick();
        idleUntil(() -> server.requests("user/cloud_calendar").size() > asked);
        ShadowDialog.getLatestDialog().findViewById(R.id.calendar_ok).performClick();

        int listed = server.requests("user/cloud_list").size();

        // one plays
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Thread.sleep(1100);
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        Intent toPlay = nextStarted(main);
        assertEquals(Mp4PlayActivity.class.getName(), toPlay.getComponent().getClassName());
        assertTrue(toPlay.getStringExtra("path").contains("rec-"));

        // one is deleted, on the server too
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.comfirm_del_device_comfirm).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        tab.findViewById(R.id.last_day).performClick();
        Thread.sleep(600);
        tab.findViewById(R.id.next_day).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1 && server.requests("user/cloud_list").size() > listed);
    }
}
