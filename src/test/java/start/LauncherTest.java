package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.sylato.activity.LoginActivity;
import cn.sylato.xega.R;

import apistandin.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts as the start command starts it and shows the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The server must be running before launch, since the app talks to it from its first
        // screen.
        ApiStandIn.start();
    }

    @Test
    public void theLauncherOpensTheLoginScreen() throws Exception {
        Activity activity = StartApp.launch();
        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_name_edit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_pwd_edit).getVisibility());
    }
}
