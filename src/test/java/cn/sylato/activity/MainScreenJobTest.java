package cn.sylato.activity;

import static cn.sylato.activity.LoginJobTest.accountWithCamera;
import static cn.sylato.activity.LoginJobTest.waitFor;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apistandin.ApiStandIn;

import app.api.ApiClient;
import app.api.Base64Codec;
import app.api.HmacUtil;
import app.api.TokenClient;
import app.cloud.CloudListFragment;

import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.bean.json.LoginJsonBean;
import cn.sylato.fragment.MyFragment;
import cn.sylato.fragment.PhotoFragment;
import cn.sylato.util.ActivityHelper;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.jpeng.jptabbar.JPTabBar;
import com.sylato.p4p.UBICAPIs;

import manager.DeviceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen after signing in: its four tabs, the app config and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** Signs in on the launcher screen as a user does and returns the main screen it opens. */
    public static ActivityController<MainActivity> signIn(String account, String password) throws Exception {
        // each test starts the app afresh: the camera list fragment and the device list are one
        // per process, and Robolectric keeps the statics of earlier tests
        MainCameraFragment.instance = null;
        DeviceManager.devices.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
    }

    /**
     * Adds a camera (a 4G one with its SIM card's ICCID, else "") to a registered account as the
     * app's own add call does, and powers it on.
     */
    public static void addCamera(String account, String password, String uid, String name, String iccid) throws Exception {
        DeviceAddBean device = new DeviceAddBean();
        device.setDevice_uid(uid);
        device.setName(name);
        device.setLogin_id("admin");
        device.setLogin_pwd("cam-pw");
        device.setFamily_id(1);
        device.setIcc_id(iccid);
        addDevice(account, password, device);
        UBICAPIs.addCamera(uid, "cam-pw");
    }

    /** Binds a device to a registered account on the server, as the app's own add call does. */
    public static void addDevice(String account, String password, DeviceAddBean device) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoginJsonBean login = new LoginJsonBean();
        login.setAccount(account);
        login.setPassword(TokenClient.getInstance().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(password, "")))));
        login.setApp("xega");
        LoginJobTest.Answer signedIn = new LoginJobTest.Answer();
        ApiClient.getInstance().login(context, login, signedIn);
        String token = signedIn.await().getJSONObject("data").getString("Token");
        device.setToken(token);
        LoginJobTest.Answer added = new LoginJobTest.Answer();
        ApiClient.getInstance().addDevice(context, device, added);
        assertEquals(0, added.await().getInt("code"));
    }

    /**
     * Closes the main screen and ends the app's process as a test ends: the camera list fragment
     * is one per process (MainCameraFragment.getInstance), and the next test starts a new one.
     */
    public static void close(ActivityController<MainActivity> main) {
        if (main != null) {
            main.pause().stop().destroy();
        }
        MainCameraFragment.instance = null;
    }

    /** The row of the list that shows the text, or null. */
    public static View row(ListView list, String text) {
        // laid out tall enough to hold every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LoginJobTest.findText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Fragment resumedPage(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null && page.getView().getParent() == main.mPager) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void theFourTabsShowTheirPagesAndTheAppConfigIsKept() throws Exception {
        accountWithCamera("tabs@example.com", "pw-tabs", "UID-TABS", "Yard");
        ActivityController<MainActivity> main = signIn("tabs@example.com", "pw-tabs");
        JPTabBar tabs = main.get().findViewById(R.id.tabbar);
        Class<?>[] pages = {MainCameraFragment.class, CloudListFragment.class, PhotoFragment.class, MyFragment.class};
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, main.get().mPager.getCurrentItem());
            Fragment shown = resumedPage(main.get());
            assertNotNull("tab " + i + " shows no page", shown);
            assertEquals(pages[i], shown.getClass());
        }
        // the firmware check period the server's app config gives is kept
        ActivityHelper config = new ActivityHelper(main.get());
        waitFor(() -> config.getIntConfig("FW_VERSION_PERIOD") != 0);
        assertEquals(86400, config.getIntConfig("FW_VERSION_PERIOD"));
        main.pause().stop().destroy();
    }

    @Test
    public void aNewerAppVersionOnTheServerIsOfferedAndUpdateOpensTheStorePage() throws Exception {
        accountWithCamera("update@example.com", "pw-up", "UID-UP", "Gate");
        server.releaseAppVersion("9.0.0");
        try {
            ActivityController<MainActivity> main = signIn("update@example.com", "pw-up");
            String offer = main.get().getString(R.string.has_new_app_version);
            Dialog[] shown = new Dialog[1];
            waitFor(() -> (shown[0] = dialogTitled(offer)) != null);
            assertNotNull("no update offered", shown[0]);
            TextView notes = shown[0].findViewById(R.id.comfirm_del_device_content3);
            assertTrue(notes.getText().toString().startsWith("9.0.0"));
            shown[0].findViewById(R.id.comfirm_del_device_comfirm).performClick();
            Intent store = nextStarted(main.get());
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith(main.get().getPackageName()));
            main.pause().stop().destroy();
        } finally {
            server.releaseAppVersion("1.0.0");
        }
    }

    /** The dialog on show with this title, or null. */
    public static Dialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.text_title);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return dialog;
            }
        }
        return null;
    }
}
