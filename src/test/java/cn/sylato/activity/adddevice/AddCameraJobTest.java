/*
 * Walks the add-device flows against the ApiStandIn server and the UBICAPIs camera side. Each test
 * signs a new account in with one camera and opens the add screen from the main list. It then
 * steps through the activities by building each started intent with Robolectric and clicking its
 * buttons. Flows that wait on a device or a timer poll with waitFor while advancing the main
 * looper's clock by idleFor, since those screens act on delayed messages. A flow passes when the
 * server records the device with the typed name and the account as owner; the @After closes the
 * main screen held in main.
 */
package cn.sylato.activity.adddevice;

import static cn.sylato.activity.MainScreenJobTest.dialogTitled;
import static cn.sylato.activity.SignedIn.accountWithCamera;
import static cn.sylato.activity.SignedIn.openMain;
import static cn.sylato.activity.SignedIn.row;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static cn.sylato.activity.register.RegisterJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.adddevice.box.BoxCableReady;
import cn.sylato.activity.adddevice.apn.ApnInfoActivity;
import cn.sylato.activity.adddevice.apn.QrCodeAPNActivity;
import cn.sylato.activity.adddevice.box.BoxMain;
import cn.sylato.activity.adddevice.box.BoxWireReady;
import cn.sylato.activity.local.LocalListActivity;
import cn.sylato.activity.MainScreenJobTest;
import cn.sylato.xega.R;

import com.cysatec.activity.AddCameraSetupActivity;
import com.cysatec.activity.AddCarmeraSearchActivity;
import com.sylato.p4p.UBICAPIs;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Adding devices from the camera list: a Wi-Fi camera that reads the QR code or hears the sound
 * (or never reports), a 4G camera by its label, a box on the router's cable.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCameraJobTest {
    private static ApiStandIn server;
    /**
     * Set by toAddScreen and closed after each test; it stays null in the APN test, which never
     * opens the main screen.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** The phone is on its home Wi-Fi and lets the app read which one. */
    @Before
    public void phoneOnHomeWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app reads the Wi-Fi name through WifiManager, which Android only reveals when the
        // location permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(info).setFrequency(2437);
        // Tests can later replace this with phoneOn, which sets only the SSID.
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void closeMainScreen() {
        MainScreenJobTest.close(main);
    }

    /** Signs in and taps add on the camera list. */
    private AddCameraMainActivity toAddScreen(String account) throws Exception {
        accountWithCamera(account, "pw-add", "UID-" + account, "Old");
        main = openMain(account, "pw-add");
        ListView list = main.get().findViewById(R.id.list);
        // The Old row appearing shows that the list has loaded before add is tapped.
        waitFor(() -> row(list, "Old") != null);
        // the first add makes the account's place (from the phone's region) on the server
        main.get().findViewById(R.id.right_image).performClick();
        Intent toMain = nextStarted(main.get());
        assertEquals(AddCameraMainActivity.class.getName(), toMain.getComponent().getClassName());
        // Pauses the main screen as starting another activity would; the QR test resumes it later
        // to see the list refresh.
        main.pause();
        return Robolectric.buildActivity(AddCameraMainActivity.class, toMain).setup().get();
    }

    /** Goes from the add screen through the steps to the Wi-Fi screen. */
    private AddCameraWifiActivity toWifiScreen(String account, String name) throws Exception {
        AddCameraMainActivity choose = toAddScreen(account);
        // Setup leads through the ready screen to the info screen, each one reached by building
        // the intent the screen before it started.
        choose.findViewById(R.id.btnSetup).performClick();
        AddCarmeraReadyActivity ready = Robolectric.buildActivity(AddCarmeraReadyActivity.class, nextStarted(choose)).setup().get();
        ready.findViewById(R.id.btnYes).performClick();
        AddCameraInfoActivity info = Robolectric.buildActivity(AddCameraInfoActivity.class, nextStarted(ready)).setup().get();
        // The info screen must already show the my_home place as the area.
        assertEquals(main.get().getString(R.string.my_home), info.areaTv.getText().toString());
        info.nameEt.setText(name);
        info.addBtn.performClick();
        return Robolectric.buildActivity(AddCameraWifiActivity.class, nextStarted(info)).setup().get();
    }

    @Test
    public void aWifiCameraThatReadsTheQrCodeIsBoundAndListed() throws Exception {
        AddCameraWifiActivity wifi = toWifiScreen("add-qr@example.com", "Porch");
        assertEquals("Home", ((TextView) wifi.findViewById(R.id.edtSSID)).getText().toString());
        ((EditText) wifi.findViewById(R.id.edit_key)).setText("wifi-pass");
        ((EditText) wifi.findViewById(R.id.edtKey_confirm)).setText("wifi-pass");
        // The QR way passes the SSID and a requestId in the started intent; the test later hands
        // that requestId to cameraRegisters along with the new UID.
        wifi.findViewById(R.id.btnQr).performClick();
        Intent toQr = nextStarted(wifi);
        assertEquals(QrCodeShareInfoActivity.class.getName(), toQr.getComponent().getClassName());
        assertEquals("Home", toQr.getStringExtra("ssidStr"));

        ActivityController<QrCodeShareInfoActivity> qr = Robolectric.buildActivity(QrCodeShareInfoActivity.class, toQr).setup();
        ImageView code = qr.get().findViewById(R.id.fq_code_iv);
        // The code image is drawn asynchronously, so the test waits for the drawable.
        waitFor(() -> code.getDrawable() != null);
        assertNotNull("no QR code shown", code.getDrawable());

        // the camera reads the code, joins the Wi-Fi and reports to the server with the token
        UBICAPIs.addCamera("UID-QR-NEW", "cam-pw");
        // The camera has just been added on the UBICAPIs side, and this reports it to the server
        // under the QR screen's requestId.
        server.cameraRegisters(toQr.getStringExtra("requestId"), "UID-QR-NEW");
        String added = qr.get().getString(R.string.add_camera_success);
        waitFor(() -> {
            // Each poll advances the main looper's clock by a second, so the screen's delayed
            // checks for the registration get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return dialogTitled(added) != null;
        });
        Dialog done = dialogTitled(added);
        assertNotNull("no success", done);
        assertEquals("Porch", server.device("UID-QR-NEW").getString("device_name"));
        assertEquals("add-qr@example.com", server.device("UID-QR-NEW").getString("owner"));
        done.findViewById(R.id.cancel_btn).performClick();
        assertTrue(qr.get().isFinishing());

        // Resumes the main screen that toAddScreen paused, before waiting for the new row.
        main.resume();
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Porch") != null);
        assertNotNull("new camera not listed", row(list, "Porch"));

        // the camera is in the account's place, so the place cannot be deleted
        main.get().findViewById(R.id.back).performClick();
        Intent toPlaces = nextStarted(main.get());
        assertEquals(LocalListActivity.class.getName(), toPlaces.getComponent().getClassName());
        LocalListActivity places = Robolectric.buildActivity(LocalListActivity.class, toPlaces).setup().get();
        String home = places.getString(R.string.my_home);
        // row lays the places list out tall, so the home row exists as a child before it is
        // searched.
        View place = row(places.familyLv, home);
        assertNotNull("place not listed", place);
        // Deleting a place that still holds a camera must be refused with the delete_local_exist
        // dialog.
        place.findViewById(R.id.btnDelete).performClick();
        assertNotNull(dialogTitled(places.getString(R.string.delete_local_exist)));
    }

    /** Types the Wi-Fi password twice and taps the sound-wave way. */
    private static AddCarmeraSearchActivity toSoundScreen(AddCameraWifiActivity wifi) throws Exception {
        ((EditText) wifi.findViewById(R.id.edit_key)).setText("wifi-pass");
        ((EditText) wifi.findViewById(R.id.edtKey_confirm)).setText("wifi-pass");
        // The sound way must lead to the search screen, whose intent carries the requestId this
        // flow reports with.
        wifi.findViewById(R.id.btnSonic).performClick();
        Intent toSearch = nextStarted(wifi);
        assertEquals(AddCarmeraSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        return Robolectric.buildActivity(AddCarmeraSearchActivity.class, toSearch).setup().get();
    }

    @Test
    public void aWifiCameraThatHearsTheSoundIsBound() throws Exception {
        // Follows the same path as the QR test up to the Wi-Fi screen, then takes the sound way.
        AddCarmeraSearchActivity search = toSoundScreen(toWifiScreen("sonic@example.com", "Garden"));
        UBICAPIs.addCamera("UID-SONIC-NEW", "cam-pw");
        // Reports the camera under the requestId in the search screen's own intent.
        server.cameraRegisters(search.getIntent().getStringExtra("requestId"), "UID-SONIC-NEW");
        String added = search.getString(R.string.add_camera_success);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return dialogTitled(added) != null;
        });
        assertNotNull("no success", dialogTitled(added));
        assertEquals("Garden", server.device("UID-SONIC-NEW").getString("device_name"));
        assertEquals("sonic@example.com", server.device("UID-SONIC-NEW").getString("owner"));
    }

    @Test
    public void aCameraThatNeverReportsLeadsToTheTroubleshootingSteps() throws Exception {
        AddCameraWifiActivity wifi = toWifiScreen("never@example.com", "Attic");
        // More opens AddCameraMoreActivity, but the Wi-Fi screen is not finished, so the same
        // screen then takes the sound way.
        wifi.findViewById(R.id.more_btn).performClick();
        assertEquals(AddCameraMoreActivity.class.getName(), nextStarted(wifi).getComponent().getClassName());

        AddCarmeraSearchActivity search = toSoundScreen(wifi);
        // the search gives up after three minutes without a report, and the connection after 15 s
        String failed = search.getString(R.string.connection_fail);
        waitFor(() -> {
            // Five-second steps keep the number of polls down: three minutes is 36 of them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return dialogTitled(failed) != null;
        });
        assertNotNull("no failure shown", dialogTitled(failed));
        dialogTitled(failed).findViewById(R.id.cancel_btn).performClick();
        Intent toSteps = nextStarted(search);
        assertEquals(AddCameraSearchFailActivity.class.getName(), toSteps.getComponent().getClassName());
        AddCameraSearchFailActivity steps = Robolectric.buildActivity(AddCameraSearchFailActivity.class, toSteps).setup().get();
        TextView step = steps.findViewById(R.id.content_text);
        // Both steps share one TextView; btnYes replaces tip 1 with tip 2 in place.
        assertEquals(steps.getString(R.string.wifi_device_set_tip_1), step.getText().toString());
        steps.findViewById(R.id.btnYes).performClick();
        assertEquals(steps.getString(R.string.wifi_device_set_tip_2), step.getText().toString());
    }

    /** Runs the main looper's clock until the screen starts the next one. */
    private static Intent nextStartedLater(Activity from) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so the poll keeps it in the array
        // instead of asking again after the wait; each poll first advances the clock 500 ms.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        assertNotNull("nothing started", next[0]);
        return next[0];
    }

    @Test
    public void a4gCameraScannedByItsLabelIsSetUpNamedAndBound() throws Exception {
        String uid = "UBX4G000000000000001";
        String iccid = "89860012345678905555";
        UBICAPIs.Camera camera = UBICAPIs.addCamera(uid, "admin");
        // Copies the 20 ICCID bytes into the camera's record from offset 120; the last assertion
        // expects this value in the server's card_info.
        System.arraycopy(iccid.getBytes(), 0, camera.record, 120, iccid.length());

        AddCameraMainActivity choose = toAddScreen("4g@example.com");
        // The 4G way also passes the ready screen, whose yes opens CaptureActivity to scan the
        // label.
        choose.findViewById(R.id.btn4GSearch).performClick();
        Intent toReady = nextStarted(choose);
        AddCarmeraReadyActivity ready = Robolectric.buildActivity(AddCarmeraReadyActivity.class, toReady).setup().get();
        ready.findViewById(R.id.btnYes).performClick();
        Intent toScan = nextStarted(ready);
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // the phone's camera reads the label on the camera
        shadowOf(ready).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("result", uid + ":admin:admin:0:25"));
        // The scan result handed back to the ready screen must make it finish.
        assertTrue(ready.isFinishing());
        // Forwards the ready screen's result code and intent to the add screen that started it, as
        // returning from an activity started for a result does.
        shadowOf(choose).receiveResult(toReady, shadowOf(ready).getResultCode(), shadowOf(ready).getResultIntent());
        Intent toSearch = nextStarted(choose);
        assertEquals(AddCarmeraSearchActivity.class.getName(), toSearch.getComponent().getClassName());

        // the app connects by the UID and moves on once the camera is online
        AddCarmeraSearchActivity search = Robolectric.buildActivity(AddCarmeraSearchActivity.class, toSearch).setup().get();
        // The search screen moves on after a delay once the camera is online, so nextStartedLater
        // advances the clock instead of reading the next intent at once.
        Intent toSetup = nextStartedLater(search);
        assertEquals(AddCameraSetupActivity.class.getName(), toSetup.getComponent().getClassName());
        AddCameraSetupActivity setup = Robolectric.buildActivity(AddCameraSetupActivity.class, toSetup).setup().get();
        assertEquals(setup.getString(R.string.my_home), setup.areaTv.getText().toString());
        setup.nameEt.setText("Field");
        setup.addBtn.performClick();
        String added = setup.getString(R.string.add_camera_success);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return dialogTitled(added) != null;
        });
        assertNotNull("no success", dialogTitled(added));
        assertEquals("Field", server.device(uid).getString("device_name"));
        assertEquals("4g@example.com", server.device(uid).getString("owner"));
        // The ICCID copied into the record must reach the server as card_info.icc_id.
        assertEquals(iccid, server.device(uid).getJSONObject("card_info").getString("icc_id"));
    }

    @Test
    public void aBoxOnTheRouterCableIsFoundNamedBoundAndShowsItsPairingCode() throws Exception {
        String box = "UBOXCABLE00000000001";
        AddCameraMainActivity choose = toAddScreen("box@example.com");
        // on the router's network there is just the new box
        UBICAPIs.removeAll();
        UBICAPIs.addBox(box, "admin");
        choose.findViewById(R.id.btnRepeater).performClick();
        BoxMain boxMain = Robolectric.buildActivity(BoxMain.class, nextStarted(choose)).setup().get();
        boxMain.findViewById(R.id.cable_btn).performClick();
        Intent toCable = nextStarted(boxMain);
        assertEquals(BoxCableReady.class.getName(), toCable.getComponent().getClassName());

        // the phone searches the router's network, finds the box and connects to it
        BoxCableReady cable = Robolectric.buildActivity(BoxCableReady.class, toCable).setup().get();
        // Steps 1 and 2a start the search; the area text filling in marks that the box was found
        // and step 3 is shown.
        cable.findViewById(R.id.next_btn_1).performClick();
        cable.findViewById(R.id.next_btn_2a).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return cable.areaTv.getText().length() > 0;
        });
        assertEquals(View.VISIBLE, cable.findViewById(R.id.step_3_ll).getVisibility());
        assertEquals(View.GONE, cable.findViewById(R.id.step_2_ll).getVisibility());
        assertEquals(cable.getString(R.string.my_home), cable.areaTv.getText().toString());

        cable.nameEt.setText("Hall box");
        cable.findViewById(R.id.next_btn_3).performClick();
        // add_repeat_tip_27 titles the dialog shown once naming and binding succeed.
        String set = cable.getString(R.string.add_repeat_tip_27);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return dialogTitled(set) != null;
        });
        assertNotNull("box not set up", dialogTitled(set));
        assertEquals("Hall box", server.device(box).getString("device_name"));
        assertEquals("box@example.com", server.device(box).getString("owner"));

        dialogTitled(set).findViewById(R.id.cancel_btn).performClick();
        // Runs the dialog's dismissal before step 4 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        cable.findViewById(R.id.next_btn_4).performClick();
        assertNotNull("no pairing code", cable.qrImg.getDrawable());
    }

    /** Puts the phone on the named Wi-Fi network. */
    private static void phoneOn(String ssid) {
        // Replaces the connection info with one that holds only the SSID, dropping the address and
        // frequency that phoneOnHomeWifi set.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void aBoxOnItsOwnWifiIsMovedToTheHomeWifiNamedAndBound() throws Exception {
        String box = "UBOXWIFI000000000001";
        AddCameraMainActivity choose = toAddScreen("boxwifi@example.com");
        // around the phone there is just the new box, which sees the home network
        UBICAPIs.removeAll();
        // The box reports Home among the networks it can see, which the wire screen then lists.
        UBICAPIs.addBox(box, "admin").wifiNetworks.add("Home");
        // Moves the phone off Home first; it goes back to Home only after the settings screen
        // opens.
        phoneOn("URelay-UBOX");
        choose.findViewById(R.id.btnRepeater).performClick();
        BoxMain boxMain = Robolectric.buildActivity(BoxMain.class, nextStarted(choose)).setup().get();
        boxMain.findViewById(R.id.wifi_btn).performClick();
        Intent toWire = nextStarted(boxMain);
        assertEquals(BoxWireReady.class.getName(), toWire.getComponent().getClassName());

        // on the box's own network the phone finds the box, which lists the networks it sees
        BoxWireReady wire = Robolectric.buildActivity(BoxWireReady.class, toWire).setup().get();
        wire.findViewById(R.id.next_btn_1).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The box's network list loads after the search, so each poll advances the clock 500
            // ms before looking for the Home row.
            return row(wire.wifiLv, "Home") != null;
        });
        View home = row(wire.wifiLv, "Home");
        assertNotNull("home Wi-Fi not listed", home);
        // Clicks the Home row as position 0 and id 0, the only network the box lists.
        wire.wifiLv.performItemClick(home, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, wire.findViewById(R.id.step_3b_ll).getVisibility());
        wire.edtKEY.setText("short");
        wire.findViewById(R.id.next_btn_3b).performClick();
        // The 5-character password is refused with a toast, and the 9-character one set next goes
        // through.
        assertEquals(wire.getString(R.string.password_tooshort_8), ShadowToast.getTextOfLatestToast());
        wire.edtKEY.setText("wifi-pass");
        wire.findViewById(R.id.next_btn_3b).performClick();

        // the box joins the home network; the app asks the user to put the phone there too
        String join = wire.getString(R.string.relay_connect_wifi_tip) + "Home";
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return dialogTitled(join) != null;
        });
        // The box must have received the password typed for Home.
        assertEquals("wifi-pass", UBICAPIs.getCamera(box).wifiPassword);
        dialogTitled(join).findViewById(R.id.cancel_btn).performClick();
        Intent toSettings = nextStarted(wire);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, toSettings.getAction());
        phoneOn("Home");
        // Returns a cancelled result from Wi-Fi settings after the phone has moved to Home, as the
        // user going back from settings would.
        shadowOf(wire).receiveResult(toSettings, Activity.RESULT_CANCELED, null);

        // on the home network the box is found again, then named, bound and set up
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A filled area text shows that the box was found again on Home and step 3 was
            // reached.
            return wire.areaTv.getText().length() > 0;
        });
        assertEquals(View.VISIBLE, wire.findViewById(R.id.step_3_ll).getVisibility());
        wire.nameEt.setText("Garage box");
        wire.findViewById(R.id.next_btn_3).performClick();
        String set = wire.getString(R.string.add_repeat_tip_27);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return dialogTitled(set) != null;
        });
        assertNotNull("box not set up", dialogTitled(set));
        assertEquals("Garage box", server.device(box).getString("device_name"));
        assertEquals("boxwifi@example.com", server.device(box).getString("owner"));
    }

    @Test
    public void apnSettingsOfA4gCameraAreHandedToItAsAQrCode() throws Exception {
        // the page a 4G search that found no camera leads to (after its three minutes)
        Application app = RuntimeEnvironment.getApplication();
        // Builds the failure screen directly with is4G set, instead of waiting out a 4G search.
        AddCameraSearchFailActivity failed = Robolectric.buildActivity(AddCameraSearchFailActivity.class,
                new Intent(app, AddCameraSearchFailActivity.class).putExtra("is4G", true)).setup().get();
        failed.findViewById(R.id.btnapn).performClick();
        Intent toScan = nextStarted(failed);
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // The text of this scan result before the first colon becomes the selectUID that the
        // search screen is given at the end.
        shadowOf(failed).receiveResult(toScan, Activity.RESULT_OK,
                new Intent().putExtra("result", "UBX4GAPN000000000001:admin:admin:0:25:A"));
        Intent toApn = nextStarted(failed);
        assertEquals(ApnInfoActivity.class.getName(), toApn.getComponent().getClassName());

        ApnInfoActivity apn = Robolectric.buildActivity(ApnInfoActivity.class, toApn).setup().get();
        apn.apnNameEt.setText("internet");
        apn.apnUserNameEt.setText("bob");
        apn.okBtn.performClick();
        // a user name without password and authentication is refused
        assertEquals(apn.getString(R.string.add_4g_apn_user_input_complete_tip), ShadowToast.getTextOfLatestToast());
        apn.apnPwdEt.setText("secret");
        apn.apnAuthEt.setText("PAP");
        // With all four fields filled, OK starts the QR screen with the fields joined into one
        // apnInfo string.
        apn.okBtn.performClick();
        Intent toQr = nextStarted(apn);
        assertEquals(QrCodeAPNActivity.class.getName(), toQr.getComponent().getClassName());
        assertEquals("apn:internet,auth:PAP,user:bob,passwd:secret", toQr.getStringExtra("apnInfo"));

        QrCodeAPNActivity qr = Robolectric.buildActivity(QrCodeAPNActivity.class, toQr).setup().get();
        // The code image is ready right after setup, so no wait is needed here.
        assertNotNull("no APN code", ((ImageView) qr.findViewById(R.id.fq_code_iv)).getDrawable());
        qr.findViewById(R.id.btnNext).performClick();
        Intent toSearch = nextStarted(qr);
        assertEquals(AddCarmeraSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        assertEquals("UBX4GAPN000000000001", toSearch.getStringExtra("selectUID"));
    }
}
