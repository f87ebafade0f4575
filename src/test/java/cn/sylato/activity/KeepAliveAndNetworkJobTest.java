/*
 * Drives the app through Robolectric from the login screen onward, against the server started by
 * ApiStandIn, to check two behaviours: whether FrontService is started and stopped as the main
 * screen goes to the background and back, depending on the message type chosen in push settings,
 * and what the live view shows when connectivity drops. signIn and chooseMessageType build each
 * activity by hand from the intent the previous one started. They move the controllers through
 * their lifecycle in the order the system would, because Robolectric does not do this on its own.
 * Static state in MainCameraFragment and DeviceManager is reset before each test.
 */
package cn.sylato.activity;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import apistandin.ApiStandIn;

import cn.sylato.activity.my.PushSettingActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import com.cysatec.activity.ViewOfSettingSelect;
import com.cysatec.fragment.MainCameraFragment;
import com.keeplife.FrontService;
import com.sylato.p4p.UBICAPIs;

import manager.DeviceManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Keep-alive: with calls chosen as the message type, the foreground service runs while every
 * screen is in the background and stops when one comes back; with plain notifications it does
 * not run. Network: live view, still connecting, says so when the phone loses its network.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveAndNetworkJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** Each test is a new start of the app, with the camera tab made afresh. */
    @Before
    public void freshStart() {
        // MainCameraFragment.instance and DeviceManager.devices are static, so without this the
        // camera tab and cameras of an earlier test would carry over and signIn's wait on the
        // camera count would see stale data.
        MainCameraFragment.instance = null;
        DeviceManager.devices.clear();
    }

    /**
     * Types the credentials, taps login and builds MainActivity from the intent the login screen
     * started. cameras is how many devices the account should load, and the method blocks in
     * idleUntil until DeviceManager.devices holds exactly that many.
     */
    private ActivityController<MainActivity> signIn(String account, String password, int cameras) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_name_edit)).setText(account);
        ((EditText) login.get().findViewById(R.id.login_pwd_edit)).setText(password);
        login.get().findViewById(R.id.login_btn).performClick();
        Intent toMain = nextStarted(login.get());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // The login screen is torn down only after the main screen is set up, matching the order
        // in which the system replaces one activity with another.
        login.pause().stop().destroy();
        idleUntil(() -> DeviceManager.devices.size() == cameras);
        return main;
    }

    /** Picks a message type on the push settings screen opened from the My tab, then closes it. */
    private void chooseMessageType(ActivityController<MainActivity> main, int type) throws Exception {
        Intent toPush = ServiceJobs.openFromMyTab(main.get(), R.id.push_setting_ll);
        // main is paused before the push screen is created and stopped after it, the order of a
        // real forward transition.
        main.pause();
        ActivityController<PushSettingActivity> push = Robolectric.buildActivity(PushSettingActivity.class, toPush).setup();
        main.stop();
        push.get().callRl.performClick();
        Intent toList = nextStarted(push.get());
        ActivityController<ViewOfSettingSelect> select = Robolectric.buildActivity(ViewOfSettingSelect.class, toList).setup();
        ((ListView) select.get().findViewById(R.id.setting_select_list)).performItemClick(null, type, 0);
        // ViewOfSettingSelect was built directly rather than started for a result, so its result
        // code and intent are handed to the push screen by hand.
        shadowOf(push.get()).receiveResult(toList, shadowOf(select.get()).getResultCode(), shadowOf(select.get()).getResultIntent());
        select.pause().stop().destroy();
        // Going back reverses the forward order: the push screen finishes and pauses, main
        // restarts and resumes, then the push screen stops and is destroyed.
        push.get().finish();
        push.pause();
        main.restart().resume();
        push.stop().destroy();
    }

    @Test
    public void theKeepAliveServiceRunsOnlyWhileEveryScreenIsInTheBackground() throws Exception {
        ServiceJobs.account("keep@example.com", "pw-keep", false);
        ActivityController<MainActivity> main = signIn("keep@example.com", "pw-keep", 0);

        chooseMessageType(main, 1);
        main.pause().stop();
        // With plain notifications chosen, sending every screen to the background must start no
        // service at all.
        assertNull("runs with plain notifications", shadowOf(app).getNextStartedService());
        main.restart().resume();

        chooseMessageType(main, 0);
        // Drops services recorded earlier, so the next check sees only what this background
        // transition started.
        shadowOf(app).clearStartedServices();
        main.pause().stop();
        assertEquals(FrontService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        main.restart().resume();
        // Coming back to the foreground must stop the same service.
        assertEquals(FrontService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void liveViewSaysSoWhenThePhoneLosesItsNetworkWhileConnecting() throws Exception {
        ServiceJobs.account("net2@example.com", "pw-net2", false, "UIDNET00001", "Attic");
        // UBICAPIs is emptied so no camera answers, and the live view is still connecting when the
        // network goes.
        UBICAPIs.removeAll();
        ActivityController<MainActivity> main = signIn("net2@example.com", "pw-net2", 1);
        ListView list = main.get().findViewById(R.id.list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent toLive = nextStarted(main.get());
        assertEquals(LiveViewTemp.class.getName(), toLive.getComponent().getClassName());
        ActivityController<LiveViewTemp> live = Robolectric.buildActivity(LiveViewTemp.class, toLive).setup();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus the CONNECTIVITY_ACTION broadcast is how the loss of the
        // phone's network is reported to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> app.getString(R.string.login_neterror).equals(ShadowToast.getTextOfLatestToast()));
        // The message is shown while the screen stays open rather than finishing.
        assertTrue(!live.get().isFinishing());
        live.pause().stop().destroy();
    }
}
