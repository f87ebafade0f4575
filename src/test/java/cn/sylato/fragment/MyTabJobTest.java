/*
 * Drives the fourth tab of the signed-in main screen through three Robolectric tests. All of them
 * use the server that ApiStandIn starts once for the class. The first test renames the account on
 * the server before signing in. It then checks the header and taps every entry, pairing each entry
 * with the activity it should start by index in two parallel arrays. The other two tests create an
 * account, sign in, open the same tab and wait until its WeChat row is laid out. Then they either
 * click that row or hand WXEntryActivity sign-in results built by fromWeChat.
 */
package cn.sylato.fragment;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import apistandin.ApiStandIn;

import app.api.ApiClient;

import cn.sylato.UBell.BuildConfig;
import cn.sylato.activity.AboutActivity;
import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.WebActivity;
import cn.sylato.activity.my.MyCheckNetActivity;
import cn.sylato.activity.my.MyGuideActivity;
import cn.sylato.activity.my.MySettingActivity;
import cn.sylato.activity.my.PushSettingActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.friend.MyFriendActivity;
import cn.sylato.bean.json.UpdateUserInfoJsonBean;
import cn.sylato.icamplus.wxapi.WXEntryActivity;
import cn.sylato.xega.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab after signing in: the header shows the name the server keeps, each entry opens its
 * screen, binding WeChat without the WeChat app says it must be installed, and WeChat's sign-in
 * result, through its entry screen, binds the account (a bound one asks before rebinding).
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the first test, so every test in the class reaches the same server and
        // each creates its own account on it.
        ApiStandIn.start();
    }

    @Test
    public void headerShowsTheServersNameAndEachEntryOpensItsScreen() throws Exception {
        // The returned token authorises the rename request below; the account is created before
        // any sign-in so the name can be changed first.
        String token = ServiceJobs.account("mytab@example.com", "pw-my", false, "UID-MYTAB", "Hall");
        UpdateUserInfoJsonBean name = new UpdateUserInfoJsonBean();
        name.setToken(token);
        name.setDisplay_name("Ann");
        ServiceJobs.Answer renamed = new ServiceJobs.Answer();
        ApiClient.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), name, renamed);
        // Blocks until the server has answered the rename, so the sign-in that follows loads the
        // new name rather than racing the update.
        renamed.await();

        MainActivity main = ServiceJobs.signIn("mytab@example.com", "pw-my", "UID-MYTAB");
        // Child 3 of the tab bar is the tab under test; its views are inflated after the click,
        // hence the wait for nickname_tv before reading it.
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.nickname_tv) != null);
        assertEquals("Ann", ((TextView) main.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nickname_tv).getVisibility());
        assertEquals("mytab@example.com", ((TextView) main.findViewById(R.id.account_tv)).getText().toString());

        // entries[i] must start screens[i]: the two arrays are read in step, so an entry added
        // here needs its activity at the same index. The FAQ row is expected to open WebActivity.
        int[] entries = {R.id.guide_ll, R.id.checknet_ll, R.id.about_ll, R.id.faq_ll, R.id.kefu_ll,
                R.id.setting_ll, R.id.push_setting_ll, R.id.friend_ll};
        Class<?>[] screens = {MyGuideActivity.class, MyCheckNetActivity.class, AboutActivity.class, WebActivity.class,
                ContactActivity.class, MySettingActivity.class, PushSettingActivity.class, MyFriendActivity.class};
        for (int i = 0; i < entries.length; i++) {
            SignedIn.tapShown(main.findViewById(entries[i]));
            // nextStarted(main) yields the next activity main started; each round checks only the
            // launch its own tap caused.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    /**
     * The zh qualifier resolves both the toast and R.string.install_wexin from the Chinese
     * resources, so the comparison stays text against text.
     */
    @Test
    @Config(qualifiers = "zh")
    public void bindingWeChatWithoutTheWeChatAppSaysToInstallIt() throws Exception {
        ServiceJobs.account("wx@example.com", "pw-wx", false);
        MainActivity main = ServiceJobs.signIn("wx@example.com", "pw-wx");
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.wx_ll) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.wx_ll).getVisibility());
        // No WeChat app is installed in the test environment, so the click is expected to end in
        // the install toast rather than a launch.
        main.findViewById(R.id.wx_ll).performClick();
        assertEquals(main.getString(R.string.install_wexin), ShadowToast.getTextOfLatestToast());
    }

    /** What WeChat sends the app's entry screen after the user signed in there. */
    private static Intent fromWeChat(String code) {
        // The state is BuildConfig.APPNAME and only the code varies between calls, so the two
        // results in the bind test differ by their code alone.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = BuildConfig.APPNAME;
        Bundle extras = new Bundle();
        // Writes the response into the extras that the entry screen reads back.
        resp.toBundle(extras);
        // The content string, the number 0x28000000 and the package name each appear twice below,
        // as extras and as the arguments of the checksum extra's call, so any change must be made
        // in both places.
        String content = "weixin://sendresp?appid=" + BuildConfig.WeiXinAPPID;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    /**
     * The first result reaches an unbound account and must end in the success toast. The second,
     * with another code, arrives once the account is bound and must raise the confirm dialog
     * instead.
     */
    @Test
    public void aWeChatSignInResultBindsTheAccountAndABoundOneAsksFirst() throws Exception {
        ServiceJobs.account("wxbind@example.com", "pw-wxbind", false);
        MainActivity main = ServiceJobs.signIn("wxbind@example.com", "pw-wxbind");
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.wx_ll) != null);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("wx-code-1")).setup().get();
        // The entry screen finishes as soon as it has passed the result on; the bind completes
        // later, so the success toast is awaited rather than asserted.
        assertTrue(entry.isFinishing());
        idleUntil(() -> main.getString(R.string.my_account_wx_success).equals(ShadowToast.getTextOfLatestToast()));

        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("wx-code-2")).setup();
        // The wait needs a showing dialog that contains comfirm_del_device_content3, so an
        // unrelated dialog cannot end it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_content3) != null);
        assertEquals(main.getString(R.string.my_account_wx_already),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_content3)).getText().toString());
    }
}
