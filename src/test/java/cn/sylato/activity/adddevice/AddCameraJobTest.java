package cn.sylato.activity.adddevice;

import static cn.sylato.activity.LoginJobTest.accountWithCamera;
import static cn.sylato.activity.LoginJobTest.waitFor;
import static cn.sylato.activity.MainScreenJobTest.dialogTitled;
import static cn.sylato.activity.MainScreenJobTest.row;
import static cn.sylato.activity.MainScreenJobTest.signIn;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.MainScreenJobTest;
import cn.sylato.xega.R;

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
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Adding cameras from the camera list: a Wi-Fi camera that reads the QR code or hears the sound.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCameraJobTest {
    private static ApiStandIn server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** The phone is on its home Wi-Fi and lets the app read which one. */
    @Before
    public void phoneOnHomeWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void closeMainScreen() {
        MainScreenJobTest.close(main);
    }

    /** Signs in, taps add on the camera list and goes through the steps to the Wi-Fi screen. */
    private AddCameraWifiActivity toWifiScreen(String account, String name) throws Exception {
        accountWithCamera(account, "pw-add", "UID-" + account, "Old");
        main = signIn(account, "pw-add");
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Old") != null);
        // the first add makes the account's place (from the phone's region) on the server
        main.get().findViewById(R.id.right_image).performClick();
        Intent toMain = nextStarted(main.get());
        assertEquals(AddCameraMainActivity.class.getName(), toMain.getComponent().getClassName());
        main.pause();
        AddCameraMainActivity choose = Robolectric.buildActivity(AddCameraMainActivity.class, toMain).setup().get();
        choose.findViewById(R.id.btnSetup).performClick();
        AddCarmeraReadyActivity ready = Robolectric.buildActivity(AddCarmeraReadyActivity.class, nextStarted(choose)).setup().get();
        ready.findViewById(R.id.btnYes).performClick();
        AddCameraInfoActivity info = Robolectric.buildActivity(AddCameraInfoActivity.class, nextStarted(ready)).setup().get();
        assertEquals(main.get().getString(R.string.my_home), info.areaTv.getText().toString());
        info.nameEt.setText(name);
        info.addBtn.performClick();
        return Robolectric.buildActivity(AddCameraWifiActivity.class, nextStarted(info)).setup().get();
    }

    @Test
    public void aWifiCameraThatReadsTheQrCodeIsBoundAndListed() throws Exception {
        AddCameraWifiActivity wifi = toWifiScreen("qr@example.com", "Porch");
        assertEquals("Home", ((TextView) wifi.findViewById(R.id.edtSSID)).getText().toString());
        ((EditText) wifi.findViewById(R.id.edit_key)).setText("wifi-pass");
        ((EditText) wifi.findViewById(R.id.edtKey_confirm)).setText("wifi-pass");
        wifi.findViewById(R.id.btnQr).performClick();
        Intent toQr = nextStarted(wifi);
        assertEquals(QrCodeShareInfoActivity.class.getName(), toQr.getComponent().getClassName());
        assertEquals("Home", toQr.getStringExtra("ssidStr"));

        ActivityController<QrCodeShareInfoActivity> qr = Robolectric.buildActivity(QrCodeShareInfoActivity.class, toQr).setup();
        ImageView code = qr.get().findViewById(R.id.fq_code_iv);
        waitFor(() -> code.getDrawable() != null);
        assertNotNull("no QR code shown", code.getDrawable());

        // the camera reads the code, joins the Wi-Fi and reports to the server with the token
        UBICAPIs.addCamera("UID-QR-NEW", "cam-pw");
        server.cameraRegisters(toQr.getStringExtra("requestId"), "UID-QR-NEW");
        String added = qr.get().getString(R.string.add_camera_success);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return dialogTitled(added) != null;
        });
        Dialog done = dialogTitled(added);
        assertNotNull("no success", done);
        assertEquals("Porch", server.device("UID-QR-NEW").getString("device_name"));
        assertEquals("qr@example.com", server.device("UID-QR-NEW").getString("owner"));
        done.findViewById(R.id.cancel_btn).performClick();
        assertTrue(qr.get().isFinishing());

        main.resume();
        ListView list = main.get().findViewById(R.id.list);
        waitFor(() -> row(list, "Porch") != null);
        assertNotNull("new camera not listed", row(list, "Porch"));
    }

    /** Types the Wi-Fi password twice and taps the sound-wave way. */
    private static AddCarmeraSearchActivity toSoundScreen(AddCameraWifiActivity wifi) throws Exception {
        ((EditText) wifi.findViewById(R.id.edit_key)).setText("wifi-pass");
        ((EditText) wifi.findViewById(R.id.edtKey_confirm)).setText("wifi-pass");
        wifi.findViewById(R.id.btnSonic).performClick();
        Intent toSearch = nextStarted(wifi);
        assertEquals(AddCarmeraSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        return Robolectric.buildActivity(AddCarmeraSearchActivity.class, toSearch).setup().get();
    }

    @Test
    public void aWifiCameraThatHearsTheSoundIsBound() throws Exception {
        AddCarmeraSearchActivity search = toSoundScreen(toWifiScreen("sonic@example.com", "Garden"));
        UBICAPIs.addCamera("UID-SONIC-NEW", "cam-pw");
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
        wifi.findViewById(R.id.more_btn).performClick();
        assertEquals(AddCameraMoreActivity.class.getName(), nextStarted(wifi).getComponent().getClassName());

        AddCarmeraSearchActivity search = toSoundScreen(wifi);
        // the search gives up after three minutes without a report, and the connection after 15 s
        String failed = search.getString(R.string.connection_fail);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return dialogTitled(failed) != null;
        });
        assertNotNull("no failure shown", dialogTitled(failed));
        dialogTitled(failed).findViewById(R.id.cancel_btn).performClick();
        Intent toSteps = nextStarted(search);
        assertEquals(AddCameraSearchFailActivity.class.getName(), toSteps.getComponent().getClassName());
        AddCameraSearchFailActivity steps = Robolectric.buildActivity(AddCameraSearchFailActivity.class, toSteps).setup().get();
        TextView step = steps.findViewById(R.id.content_text);
        assertEquals(steps.getString(R.string.wifi_device_set_tip_1), step.getText().toString());
        steps.findViewById(R.id.btnYes).performClick();
        assertEquals(steps.getString(R.string.wifi_device_set_tip_2), step.getText().toString());
    }
}
