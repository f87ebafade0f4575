package cn.sylato.fragment;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import apistandin.ApiStandIn;

import app.api.ApiClient;

import cn.sylato.activity.AboutActivity;
import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.WebActivity;
import cn.sylato.activity.my.MyCheckNetActivity;
import cn.sylato.activity.my.MyGuideActivity;
import cn.sylato.activity.my.MySettingActivity;
import cn.sylato.activity.my.PushSettingActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.friend.MyFriendActivity;
import cn.sylato.bean.json.UpdateUserInfoJsonBean;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab after signing in: the header shows the name the server keeps, each entry opens its
 * screen, and binding WeChat without the WeChat app says it must be installed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void headerShowsTheServersNameAndEachEntryOpensItsScreen() throws Exception {
        String token = ServiceJobs.account("mytab@example.com", "pw-my", false, "UID-MYTAB", "Hall");
        UpdateUserInfoJsonBean name = new UpdateUserInfoJsonBean();
        name.setToken(token);
        name.setDisplay_name("Ann");
        JSONObject[] renamed = new JSONObject[1];
        ApiClient.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), name, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                renamed[0] = response;
            }
        });
        idleUntil(() -> renamed[0] != null);

        MainActivity main = ServiceJobs.signIn("mytab@example.com", "pw-my", "UID-MYTAB");
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.nickname_tv) != null);
        assertEquals("Ann", ((TextView) main.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nickname_tv).getVisibility());
        assertEquals("mytab@example.com", ((TextView) main.findViewById(R.id.account_tv)).getText().toString());

        int[] entries = {R.id.guide_ll, R.id.checknet_ll, R.id.about_ll, R.id.faq_ll, R.id.kefu_ll,
                R.id.setting_ll, R.id.push_setting_ll, R.id.friend_ll};
        Class<?>[] screens = {MyGuideActivity.class, MyCheckNetActivity.class, AboutActivity.class, WebActivity.class,
                ContactActivity.class, MySettingActivity.class, PushSettingActivity.class, MyFriendActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "zh")
    public void bindingWeChatWithoutTheWeChatAppSaysToInstallIt() throws Exception {
        ServiceJobs.account("wx@example.com", "pw-wx", false);
        MainActivity main = ServiceJobs.signIn("wx@example.com", "pw-wx");
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.wx_ll) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.wx_ll).getVisibility());
        main.findViewById(R.id.wx_ll).performClick();
        assertEquals(main.getString(R.string.install_wexin), ShadowToast.getTextOfLatestToast());
    }
}
