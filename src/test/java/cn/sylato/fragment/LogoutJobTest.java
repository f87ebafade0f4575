/*
 * Checks logging out from the My tab. The first test confirms the dialog and expects LoginActivity
 * to start, MainActivity to finish and the stored TOKEN to be emptied. It then sends the old token
 * to the server and expects code 10003 back. The second test opens a live view on camera
 * SIMCAM0015 and expects logout to close that connection. One server is started for the whole
 * class, and the first test reads its logged requests.
 */
package cn.sylato.fragment;

import static cn.sylato.activity.my.account.MyAccountJobTest.signInToMyTab;
import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import apistandin.ApiStandIn;

import app.device.DeviceConnection;

import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.util.ActivityHelper;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging out from the my tab: after the confirmation the session's token is gone, on the phone
 * and on the server, the cameras' connections are closed, and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    /**
     * Shared by both tests and started once in startServer, so requests from either test reach the
     * same server.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @Test
    public void loggingOutDropsTheTokenAndOpensTheLoginScreen() throws Exception {
        MainActivity main = signInToMyTab("bye@example.com", "byepass11");
        ActivityHelper settings = new ActivityHelper(main);
        String token = settings.getConfig("TOKEN");
        // An empty token would let the later checks pass without proving anything, so the sign-in
        // must have stored one.
        assertFalse(token.isEmpty());

        main.findViewById(R.id.logout_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.comfirm_del_device_comfirm).performClick();
        // Checked right after the click with no wait, so the login screen starts and main finishes
        // during the confirmation itself.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The local token is cleared at once, but the server call comes later, hence the wait on
        // the logout request below.
        assertEquals("", settings.getConfig("TOKEN"));

        // the server no longer takes the old token
        idleUntil(() -> server.requests("/api/user/logout").stream()
                .anyMatch(r -> token.equals(r.body.optString("token"))));
        // Sends the old token straight to email_auth; the check expects code 10003 in the reply.
        HttpURLConnection conn = (HttpURLConnection) new URL(server.base() + "/api/user/email_auth").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        // With setDoOutput true, writing this UTF-8 JSON body sends the request as a POST.
        conn.getOutputStream().write(new JSONObject().put("token", token).toString().getBytes("UTF-8"));
        try (InputStream in = conn.getInputStream()) {
            assertEquals(10003, new JSONObject(new String(in.readAllBytes(), "UTF-8")).getInt("code"));
        }
    }

    @Test
    public void loggingOutClosesTheCamerasConnections() throws Exception {
        SignedIn.accountWithCamera("bye-cam@example.com", "byepass22", "SIMCAM0015", "Gate");
        MainActivity main = SignedIn.openMain("bye-cam@example.com", "byepass22").get();
        // the live view connects to the camera, and is still open when the user logs out
        SignedIn.openLiveView(main, "Gate");
        // Holds the DeviceConnection for SIMCAM0015 from before the logout, so its connected flag
        // can be read afterwards.
        DeviceConnection camera = MainCameraFragment.findDevice("SIMCAM0015");
        assertTrue(camera.connected);

        // Index 3 is the My tab, where the logout button lives; the button is waited for because
        // the tab's view is built after the click.
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.logout_btn) != null);
        main.findViewById(R.id.logout_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        // Read with no wait after the confirmation, so the connection must close during the logout
        // itself.
        assertFalse(camera.connected);
    }
}
