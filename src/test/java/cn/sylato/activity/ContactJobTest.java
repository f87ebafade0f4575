/*
 * Follows one support ticket from the My tab through ContactActivity's TicketFragment, checking
 * both the form and the requests ApiStandIn records. The camera and the title come from popup
 * lists, the LED state from a dialog, and the photo from a capture intent whose output the test
 * writes itself before returning RESULT_OK. idleUntil keeps running the main looper until its
 * condition holds, so each step waits for the server exchange it depends on. The same signed-in
 * main screen later opens settings, and clearing the cache there must empty the folder that took
 * the photo's copies.
 */
package cn.sylato.activity;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.my.MySettingActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.fragment.TicketFragment;
import cn.sylato.xega.R;

import java.io.File;
import java.io.FileFilter;
import java.io.OutputStream;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Support from the My tab: a ticket with a camera and a title picked from the server's lists, a
 * description, the LED state and a photo is kept by the desk and listed; one without a
 * description is refused. Clearing the cache in the app settings then removes the photo's copies.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobTest {
    /**
     * Kept so the test can read back the requests each path received, with their JSON bodies.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** Taps a row of the drop-down list the form shows. */
    private static void pickFromList(int position) {
        // Reads whichever popup opened last, so it must follow the click that opened the wanted
        // list.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.family_lv);
        list.performItemClick(null, position, 0);
    }

    @Test
    public void aTicketWithPhotoIsKeptAndListedAndOneWithoutDescriptionIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ServiceJobs.account("help@example.com", "pw-help", false, "UIDHELP0001", "Door");
        MainActivity main = ServiceJobs.signIn("help@example.com", "pw-help", "UIDHELP0001");
        Intent toContact = ServiceJobs.openFromMyTab(main, R.id.kefu_ll);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, toContact).setup().get();
        TicketFragment form = contact.ticketFragment;

        form.uidImg.performClick();
        // Row 0 is the account's only camera, UIDHELP0001.
        pickFromList(0);
        assertEquals("UIDHELP0001", form.uidEt.getText().toString());
        // The titles come from the server, so the list is only opened after it has been requested.
        idleUntil(() -> !server.requests("/api/sobot/ticket_title").isEmpty());
        // Clicks again each round until the popup shows all three titles, since the list can still
        // be filling after the request.
        idleUntil(() -> {
            form.titleImg.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .<ListView>findViewById(R.id.family_lv).getCount() == 3;
        });
        pickFromList(1);
        assertEquals("video", form.titleEt.getText().toString());

        form.statusImg.performClick();
        Dialog led = ShadowDialog.getLatestDialog();
        // Picks position 2, the third LED state, and confirms; the animated status image must then
        // be visible.
        led.<GridView>findViewById(R.id.status_gv).performItemClick(null, 2, 0);
        led.findViewById(R.id.status_submit_btn).performClick();
        assertEquals(View.VISIBLE, form.statusGifImg.getVisibility());

        // an empty description is refused, and the wait dialog goes with the refusal
        form.submitBtn.performClick();
        // Later exactly one ticket_add request is counted, so this refused submission never
        // reached the server.
        idleUntil(() -> contact.getString(R.string.kefu_input_question_detail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // a photo taken with the camera app
        GridView photos = form.getView().findViewById(R.id.upload_img_gv);
        // Unmeasured, the grid has no size and makes no child views; at 480×400 it has room for at
        // least the first cell.
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 480, 400);
        // The first cell opens a dialog whose camera row starts the capture intent.
        photos.getChildAt(0).findViewById(R.id.item_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_rl).performClick();
        Intent toCamera = nextStarted(contact);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Acts as the camera app: writes a 64×48 JPEG to the URI the intent named, then hands back
        // RESULT_OK.
        try (OutputStream out = contact.getContentResolver().openOutputStream(output)) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3366cc);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(contact).receiveResult(toCamera, Activity.RESULT_OK, null);
        // The returned photo is uploaded, and the wait ends once /sobot/upload has been requested.
        idleUntil(() -> !server.requests("/sobot/upload").isEmpty());

        // 50 rounds of idling plus 10 ms sleeps, about half a second, give the upload's reply time
        // to come back before submitting.
        for (int i = 0; i < 50; i++) {
            idleUntil(() -> true);
            Thread.sleep(10);
        }
        form.contentEt.setText("The picture stays black at night");
        form.submitBtn.performClick();
        // Success is a dialog with a text_title view; waiting for it makes sure ticket_add was
        // sent before its body is read.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_title) != null);
        JSONObject sent = server.requests("/sobot/ticket_add").get(0).body;
        assertEquals("video", sent.getString("ticket_title"));
        assertEquals("The picture stays black at night", sent.getString("ticket_content"));
        // file_str must be non-empty and end with a semicolon.
        assertTrue(sent.getString("file_str").matches(".+;"));
        assertTrue(sent.toString().contains("UIDHELP0001"));

        // Closing the dialog brings up the list, which must show the one stored ticket.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        ListView list = (ListView) contact.listFragment.getView();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, server.requests("/sobot/ticket_add").size());

        // the photo's copies are the app's cache: clearing it in the app settings empties the folder
        File temp = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Xega/temp");
        // Only files count, so subfolders left behind don't keep the later check from reaching
        // zero.
        FileFilter files = File::isFile;
        assertTrue(temp.listFiles(files).length > 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class,
                ServiceJobs.openFromMyTab(main, R.id.setting_ll)).setup().get();
        settings.cacheLl.performClick();
        // Clearing ends with a dialog whose title reads the cache-success text; the folder is
        // checked only after that.
        idleUntil(() -> {
            TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.text_title);
            return tip != null && settings.getString(R.string.my_setting_cache_success).equals(tip.getText().toString());
        });
        assertEquals(0, temp.listFiles(files).length);
    }
}
