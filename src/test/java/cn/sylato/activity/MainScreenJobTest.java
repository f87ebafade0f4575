package cn.sylato.activity;

import static cn.sylato.activity.register.RegisterJobTest.nextStarted;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import apistandin.ApiStandIn;

import cn.sylato.xega.R;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
    }

    /** The row of the list that shows the text, or null. */
    public static View row(ListView list, String text) {
        LoginJobTest.findText(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LoginJobTest.findText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
