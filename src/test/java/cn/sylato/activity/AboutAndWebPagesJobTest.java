/*
 * Follows the My tab and the login screen to the pages they open, checking each step by the intent
 * it starts. nextStarted reads the intent, and the next screen is built from it with Robolectric,
 * so each screen is reached the way the app reaches it. ApiStandIn is started once for the class,
 * before any sign-in.
 */
package cn.sylato.activity;

import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.UBell.BuildConfig;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.register.RegisterNameActivity;
import cn.sylato.xega.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About (from the My tab) shows the app and its version; help (My tab), terms and privacy (the
 * register screen's links) open the web page screen with their titles and addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndWebPagesJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Each screen here shows its heading in a view with id title.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    /** Opens the web page screen and checks its title and the page it loads. */
    private static void assertPage(Intent toWeb, int title, int url) {
        // The intent must target WebActivity before a WebActivity is built from it.
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, toWeb).setup().get();
        assertEquals(web.getString(title), title(web));
        WebView view = web.findViewById(R.id.web_view);
        // The expected address is the url resource with its format placeholder filled by "xega",
        // and the WebView must have loaded exactly that.
        assertEquals(String.format(web.getString(url), "xega"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aboutAndTheWebPagesOpenWithTheirTitles() throws Exception {
        ServiceJobs.account("about@example.com", "pw-about", false);
        MainActivity main = ServiceJobs.signIn("about@example.com", "pw-about");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                ServiceJobs.openFromMyTab(main, R.id.about_ll)).setup().get();
        assertEquals(about.getString(R.string.my_about), title(about));
        // The version line is the app name, then " V", then the build's version name.
        assertEquals(about.getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME,
                ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
        // Help is clicked on the main screen itself, so its intent is then read from main.
        main.findViewById(R.id.faq_ll).performClick();
        assertPage(nextStarted(main), R.string.my_faq, R.string.faq_url);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_btn).performClick();
        RegisterNameActivity register = Robolectric.buildActivity(RegisterNameActivity.class, nextStarted(login)).setup().get();
        // The protocol text holds clickable spans in order: the first opens the terms, the second
        // the privacy page.
        Spanned protocol = (Spanned) register.protocolTv.getText();
        ClickableSpan[] links = protocol.getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(register.protocolTv);
        assertPage(nextStarted(register), R.string.register_protocol_title_1, R.string.term_service_url);
        links[1].onClick(register.protocolTv);
        assertPage(nextStarted(register), R.string.register_protocol_title_2, R.string.privacy_url);
    }
}
