/*
 * Drives LoginActivity through SignedIn's helpers against the server from ApiStandIn and checks
 * where each kind of sign-in leads. A good sign-in opens the main screen listing the account's
 * camera; a bad one keeps the login screen with an error toast. With UbiaApplication.isMTool set,
 * an installer reaches the service tool's main screen, and a tap on the Amazon sign-in keeps the
 * login screen. Started activities are read from the application shadow's queue, which hands each
 * intent out once, so the tests hold it in a one-element array while polling.
 */
package cn.sylato.activity;

import static cn.sylato.activity.SignedIn.accountWithCamera;
import static cn.sylato.activity.SignedIn.findText;
import static cn.sylato.activity.SignedIn.typeAndTapLogin;
import static cn.sylato.activity.register.RegisterJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import apistandin.ApiStandIn;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.mtool.MToolMainActivity;
import cn.sylato.util.MD5Util;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in as a user does it: name and password typed on the login screen, login tapped, then the
 * main screen's camera tab lists the account's cameras. A wrong password keeps the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is kept so the service-tool test can add an installer account to it.
        server = ApiStandIn.start();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signingInOpensTheMainScreenWithTheAccountsCameras() throws Exception {
        accountWithCamera("user@example.com", "pw-user", "UID-LOGIN", "Garden");
        LoginActivity login = typeAndTapLogin("user@example.com", "pw-user");
        // getNextStartedActivity removes what it returns, so the intent is held here for the
        // checks below; the array lets the lambda assign it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("login did not move on", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Moving on finishes the login screen.
        assertTrue(login.isFinishing());

        MainCameraFragment.instance = null; // a fresh start of the app, as in SignedIn.openMain
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        ListView list = main.get().findViewById(R.id.list);
        // Waits until the adapter exists and a row shows the camera's name.
        waitFor(() -> list.getAdapter() != null && findText(list, "Garden"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue("camera not listed", findText(list, "Garden"));
        // The same list must also show the online status text.
        assertTrue("camera not online", findText(list, main.get().getString(R.string.status_online)));
        main.pause().stop().destroy();
    }

    @Test
    public void aWrongPasswordOrUnknownAccountShowsTheErrorAndStaysOnTheLoginScreen() throws Exception {
        accountWithCamera("wrong@example.com", "pw-right", "UID-WRONG", "Porch");
        LoginActivity login = typeAndTapLogin("wrong@example.com", "pw-bad");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.login_pwd_err), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No activity may have been started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // An account the server does not know shows the result code's own message.
        ShadowToast.reset();
        login = typeAndTapLogin("nobody@example.com", "pw-right");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.login_fail_noexist), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theServiceToolBuildSignsAnInstallerInToItsMainScreen() throws Exception {
        // The password is stored as its MD5 hash, and 2 is the level the started screen is
        // expected to carry.
        server.addMtoolAccount("installer", MD5Util.string2MD5("tool-pw"), 2);
        // the service tool is the same app built with this flag
        UbiaApplication.isMTool = true;
        try {
            LoginActivity login = typeAndTapLogin("installer", "bad-pw");
            // In the tool build the register button is hidden.
            assertEquals(View.GONE, login.findViewById(R.id.login_register_btn).getVisibility());
            // showedToast matches any toast shown so far, not only the latest.
            waitFor(() -> ShadowToast.showedToast(context.getString(R.string.login_pwd_err)));
            assertTrue(ShadowToast.showedToast(context.getString(R.string.login_pwd_err)));
            assertFalse(login.isFinishing());

            login = typeAndTapLogin("installer", "tool-pw");
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(MToolMainActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals(2, next[0].getIntExtra("level", 0));
            assertTrue(login.isFinishing());
            MToolMainActivity tool = Robolectric.buildActivity(MToolMainActivity.class, next[0]).setup().get();
            assertEquals(View.VISIBLE, tool.findViewById(R.id.unbind_btn_ll).getVisibility());
        } finally {
            // isMTool is static, so it is put back even when an assertion fails, keeping later
            // tests on the normal build.
            UbiaApplication.isMTool = false;
        }
    }

    @Test
    public void aCancelledAmazonSignInStaysOnTheLoginScreenWithItsMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // performClick returns true only when a click listener handled the tap.
        assertTrue(login.findViewById(R.id.login_with_amazon).performClick());
        waitFor(() -> ShadowToast.showedToast("Login with Amazon is not available"));
        assertTrue(ShadowToast.showedToast("Login with Amazon is not available"));
        assertFalse(login.isFinishing());
        // No screen is started after the failed Amazon sign-in.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
