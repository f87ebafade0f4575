package cn.sylato.activity.my;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import apistandin.ApiStandIn;

import app.api.ApiClient;
import app.api.Base64Codec;
import app.api.HmacUtil;
import app.api.TokenClient;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.bean.json.LoginJsonBean;
import cn.sylato.xega.R;

import com.cysatec.activity.ViewOfSettingSelect;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Push settings from the My tab: the message type picked in the list is shown and kept on the
 * server, which gives it back at the next sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingJobTest {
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
        assertEquals(types[1], push.callTv.getText().toString());

        push.callRl.performClick();
        Intent toList = nextStarted(push);
        ViewOfSettingSelect select = Robolectric.buildActivity(ViewOfSettingSelect.class, toList).setup().get();
        ListView list = select.findViewById(R.id.setting_select_list);
        list.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        shadowOf(push).receiveResult(toList, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(types[0], push.callTv.getText().toString());

        // the server gives the kept type at the next sign-in
        idleUntil(() -> !server.requests("/api/user/notice_type").isEmpty());
        LoginJsonBean login = new LoginJsonBean();
        login.setAccount("pushtype@example.com");
        login.setPassword(TokenClient.getInstance().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes("pw-push", "")))));
        login.setApp("xega");
        JSONObject[] answer = new JSONObject[1];
        ApiClient.getInstance().login(RuntimeEnvironment.getApplication(), login, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                answer[0] = response;
            }
        });
        idleUntil(() -> answer[0] != null);
        assertEquals(1, answer[0].getJSONObject("data").getInt("notice_type"));
    }
}
