package com.sylato.alexa.alexaoauth2;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Alexa account link: the link page the Alexa app opens by its address shows the result,
 * and confirming it sends the result to the server, which keeps it for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkJobTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** Opens the address as the system does: the activity that takes it, with it as data. */
    private static LinkActivity open(String address) {
        // A browser link carries CATEGORY_BROWSABLE, so only an activity whose manifest filter
        // also declares it can match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Fails at once if the manifest routes the address elsewhere, or to nothing, for host
        // cn.sylato.xega and path /alexa.
        assertEquals(LinkActivity.class.getName(), taker.activityInfo.name);
        // Making the intent explicit lets buildActivity start the resolved activity while keeping
        // the address as its data.
        view.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
        return Robolectric.buildActivity(LinkActivity.class, view).setup().get();
    }

    @Test
    public void theLinkResultIsSentAndKeptOnTheServer() throws Exception {
        ServiceJobs.account("alexa@example.com", "pw-alexa", false);
        ServiceJobs.signIn("alexa@example.com", "pw-alexa");

        // linkstate carries the result, and the page shows it as given, spelling "sucessed"
        // included.
        LinkActivity linked = open("https://cn.sylato.xega/alexa?linkstate=sucessed&state=s1");
        assertEquals("sucessed", ((TextView) linked.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.VISIBLE, linked.findViewById(R.id.textView).getVisibility());
        linked.findViewById(R.id.button1).performClick();
        assertTrue(linked.isFinishing());
        // idleUntil keeps polling because the send after the click does not finish within the
        // click. A count of 1 means the success was kept.
        idleUntil(() -> server.alexaBound("alexa@example.com") == 1);

        LinkActivity failed = open("https://cn.sylato.xega/alexa?linkstate=failed&state=s2");
        assertEquals(View.GONE, failed.findViewById(R.id.textView).getVisibility());
        failed.findViewById(R.id.button1).performClick();
        // Confirming the failed result replaces the kept state, so the count drops back to 0.
        idleUntil(() -> server.alexaBound("alexa@example.com") == 0);
    }
}
