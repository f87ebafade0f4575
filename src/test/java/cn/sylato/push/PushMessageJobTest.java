/*
 * Drives MessageDealReceiver through EventNotify.eventNotifyCB, called the same way by push().
 * Before that, account() creates an account whose cameras each have a notice set. notification()
 * and opens() read back what the NotificationManager shadow holds and the intent behind a
 * notification's content PendingIntent. freshReceiver clears the receiver's static instance before
 * each test. The doorbell test also uploads a JPEG to the server and sets a media info provider,
 * so the call screen can show the picture and ring.
 */
package cn.sylato.push;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import app.api.ApiClient;
import app.cache.DeviceDatabase;

import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.bean.json.NoticeBean;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.IOTC.EventNotify;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Push messages as the push library hands them to the app (EventNotify's callback): a camera
 * event notifies and opens that camera; the account messages do what the receiver says for each;
 * the receipts reach the server; a doorbell call rings with the camera's picture until answered
 * or declined.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {
    /**
     * Kept from startServer so tests can build URLs from its base and inspect the requests it
     * received.
     */
    private static ApiStandIn server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** Each test is a new start of the app, where the receiver is made afresh. */
    @Before
    public void freshReceiver() throws Exception {
        // Reflection clears the private static messageDealReceiver, so the next push builds a new
        // receiver instead of reusing one from an earlier test.
        Field instance = MessageDealReceiver.class.getDeclaredField("messageDealReceiver");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Waits for the server's answer to a setup call. */
    private static void call(java.util.function.Consumer<JsonHttpResponseHandler> request) throws Exception {
        // The Answer serves as the response handler; await returns the JSON body, and any code
        // other than 0 fails the setup before the test proper starts.
        ServiceJobs.Answer answer = new ServiceJobs.Answer();
        request.accept(answer);
        assertEquals(0, answer.await().getInt("code"));
    }

    /** An account on the server whose cameras send their messages, as the add-camera flow leaves them. */
    private String account(String account, String password, String... uidsAndNames) throws Exception {
        String token = ServiceJobs.account(account, password, false, uidsAndNames);
        // uidsAndNames alternates uid and name, so the loop steps by 2 and sets a notice of type 1
        // on each uid only.
        for (int i = 0; i < uidsAndNames.length; i += 2) {
            NoticeBean on = new NoticeBean();
            on.setToken(token);
            on.setDevice_uid(uidsAndNames[i]);
            on.setType(1);
            call(handler -> ApiClient.getInstance().setNotice(app, on, handler));
        }
        return token;
    }

    private static void push(String uid, String value, String aiResult, int event) {
        // Only uid, value, aiResult and the event number vary between calls; the time is the
        // current epoch second and the remaining arguments are fixed.
        new EventNotify().eventNotifyCB(uid, value, aiResult, event, 0, (int) (System.currentTimeMillis() / 1000), 1, 80);
    }

    /** The shown notification with this text, or null. */
    private Notification notification(String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into a string, so a notification without text is
            // skipped rather than throwing.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    private static Intent opens(Notification n) {
        // Robolectric records the intent a PendingIntent was made from, which is what tapping the
        // notification would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aCameraEventShowsANotificationThatOpensTheCamera() throws Exception {
        account("event@example.com", "pw-event", "UIDEVENT0001", "Yard");
        ServiceJobs.signIn("event@example.com", "pw-event", "UIDEVENT0001");
        push("UIDEVENT0001", "pir.jpg", "", 1);
        Notification n = notification(app.getString(R.string.cloud_type_P));
        assertNotNull("no notification", n);
        assertEquals(LiveViewTemp.class.getName(), opens(n).getComponent().getClassName());
        assertEquals("UIDEVENT0001", opens(n).getStringExtra("dev_uid"));

        // a camera the account does not have is not announced
        push("UIDOTHER0001", "pir.jpg", "", 2);
        // A uid that is not on the account must produce no notification, checked through the text
        // event 2 would use.
        assertNull(notification(app.getString(R.string.cloud_type_A)));
    }

    @Test
    public void accountMessagesDoWhatEachSaysAndTheirReceiptsReachTheServer() throws Exception {
        account("portal@example.com", "pw-portal", "UIDPORT0001", "Gate", "UIDPORT0002", "Shed");
        ServiceJobs.signIn("portal@example.com", "pw-portal", "UIDPORT0001", "UIDPORT0002");
        // The device database is read directly to see the status changes the receiver writes.
        DeviceDatabase db = new DeviceDatabase(app);

        // Each push is asserted right after the call with no wait, so the receiver must handle
        // these messages before eventNotifyCB returns.
        push("UIDPORT0001", "Gate", "bob@example.com", MessageDealReceiver.MSG_FRIEND);
        assertNotNull(notification(app.getString(R.string.event_type_101)));
        push("UIDPORT0001", "Gate", "", MessageDealReceiver.MSG_OFFLINE);
        assertEquals(0, db.getDevice("UIDPORT0001").deviceInfo.status);
        push("UIDPORT0001", "Gate", "", MessageDealReceiver.MSG_ONLINE);
        assertEquals(1, db.getDevice("UIDPORT0001").deviceInfo.status);
        push("UIDPORT0002", "Shed", "bob@example.com", MessageDealReceiver.MSG_CANCAL_SHARE);
        assertNotNull(notification(app.getString(R.string.event_type_202, "bob@example.com")));
        // Cancelling the share must both notify, with the account in the text, and remove the
        // second camera from the database.
        assertNull("unshared camera kept", db.getDevice("UIDPORT0002"));
        // For a ticket message the value becomes the notification text, and aiResult is passed on
        // as ContactActivity's tolist extra.
        push("Support", "Your camera is fixed", "1", MessageDealReceiver.MSG_TICKET);
        Intent ticket = opens(notification("Your camera is fixed"));
        assertEquals(ContactActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("1", ticket.getStringExtra("tolist"));
        push("", "", "", MessageDealReceiver.MSG_NEWAPP);
        Intent newApp = opens(notification(app.getString(R.string.event_type_502)));
        assertEquals(MainActivity.class.getName(), newApp.getComponent().getClassName());

        // the main screen the notification opens sends the receipts of all six
        Robolectric.buildActivity(MainActivity.class, newApp).setup();
        idleUntil(() -> !server.requests("/api/oam/push_ack").isEmpty());
        JSONObject ack = server.requests("/api/oam/push_ack").get(0).body;
        // All six pushes above must be acknowledged in the first request, and its first entry
        // carries the first camera's uid.
        assertEquals(6, ack.getJSONArray("list").length());
        assertEquals("UIDPORT0001", ack.getJSONArray("list").getJSONObject(0).getString("device_uid"));
    }

    @Test
    public void aDoorbellCallShowsThePictureAndRingsUntilAnsweredOrDeclined() throws Exception {
        // the account takes its messages as calls
        NoticeBean calls = new NoticeBean();
        calls.setToken(account("bell@example.com", "pw-bell", "UIDBELL0001", "Front door"));
        calls.setNotice_type(1);
        call(handler -> ApiClient.getInstance().setNoticeType(app, calls, handler));
        ServiceJobs.signIn("bell@example.com", "pw-bell", "UIDBELL0001");
        // the camera has put its picture of the caller in the store of its region (zone 1)
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 32×24 JPEG; its width is checked on the call screen to prove this picture was shown.
        Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The upload path ends in ring.jpg, the same name the push carries as its value, so the
        // two must change together.
        HttpURLConnection put = (HttpURLConnection) new URL(server.base() + "/oss/xega-us/UIDBELL0001/jpg/ring.jpg").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(jpeg.toByteArray());
        }
        assertEquals(200, put.getResponseCode());
        // Every media source reports 3000 ms and no preparation delay, which lets the ringtone
        // start and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        // Event 0 is the call; ring() picks up the PhoneCallActivity the receiver starts.
        push("UIDBELL0001", "ring.jpg", "", 0);
        PhoneCallActivity call = ring();
        assertEquals("Front door", ((TextView) call.findViewById(R.id.camera_name_tv)).getText().toString());
        assertEquals(call.getString(R.string.cloud_type_R), ((TextView) call.findViewById(R.id.camera_event_tv)).getText().toString());
        ImageView picture = call.findViewById(R.id.thumbnail_img);
        idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(32, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertTrue(call.mMediaPlayer.isPlaying());
        // Declining must finish the screen, release the player so that the field becomes null, and
        // stop the vibration.
        call.findViewById(R.id.caneJB).performClick();
        assertTrue(call.isFinishing());
        assertNull("still ringing", call.mMediaPlayer);
        assertTrue(!shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // Waits just over a second so the second push, timed in whole epoch seconds, carries a
        // later time than the first.
        Thread.sleep(1100);
        push("UIDBELL0001", "ring.jpg", "", 0);
        PhoneCallActivity again = ring();
        // seeLV answers the call by starting LiveViewTemp for this camera under the device_uid
        // extra and finishing the call screen.
        again.findViewById(R.id.seeLV).performClick();
        Intent live = shadowOf(again).getNextStartedActivity();
        assertEquals(LiveViewTemp.class.getName(), live.getComponent().getClassName());
        assertEquals("UIDBELL0001", live.getStringExtra("device_uid"));
        assertTrue(again.isFinishing());
    }

    /** The call screen the receiver starts. */
    private PhoneCallActivity ring() throws Exception {
        // A one-element array lets the lambda hand out the intent it polled; each poll takes the
        // next started activity, passing over any that is not the call screen.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(PhoneCallActivity.class.getName()));
        return Robolectric.buildActivity(PhoneCallActivity.class, started[0]).setup().get();
    }
}
