/*
 * Drives the face feature end to end for an account with one camera named Door. It opens the My
 * tab's face entry and checks that Door, lacking the face service, leads to PayServiceActivity. It
 * then starts the service's trial on the server, and adds, renames and deletes a face through
 * FaceListActivity and FaceAddActivity. Each screen is built with Robolectric from the intent the
 * previous screen started, so the steps must follow the app's navigation order. The cameras
 * SignedIn registers are shared state and are cleared after the test.
 */
package cn.sylato.activity.my.face;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.util.ActivityHelper;
import cn.sylato.xega.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Faces, from the My tab: the cameras are listed with their face service; one without it leads to
 * the plan screen; on one with it a face is added from a photo and a name, renamed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceJobTest {

    @After
    public void tearDown() {
        // Removes the cameras SignedIn set up, so a later test does not start with Door still
        // registered.
        SignedIn.removeCameras();
    }

    private static String text(ListView list, int position, int id) {
        // Builds a fresh row with getView(position, null, list) and reads the TextView with the
        // given id from it. The row comes straight from the adapter, so it shows the adapter's
        // current data even if the ListView has not laid out its children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void facesAreAddedRenamedAndDeletedOnACameraWithTheService() throws Exception {
        ApiStandIn.start();
        SignedIn.accountWithCamera("face-owner@example.com", "pw-faces", "SIMCAM0010", "Door");
        MainActivity main = SignedIn.signIn("face-owner@example.com", "pw-faces");
        SignedIn.listed(main, "Door");
        // Index 3 is the My tab; its face_ll entry exists only once the tab's view is built, hence
        // the wait before the click.
        main.mTabBar.setCurrentTab(3);
        idleUntil(() -> main.findViewById(R.id.face_ll) != null);
        main.findViewById(R.id.face_ll).performClick();
        ActivityController<FaceDeviceListActivity> devices = Robolectric.buildActivity(FaceDeviceListActivity.class, nextStarted(main)).setup();
        ListView list = devices.get().findViewById(R.id.face_device_lv);
        // Door is the account's only camera, so exactly one row is expected once the list has
        // loaded.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Before the trial Door has no face service, so tapping its row opens the plan screen
        // rather than the face list.
        assertEquals(PayServiceActivity.class.getName(), nextStarted(devices.get()).getComponent().getClassName());

        // the face service taken for Door (its trial), on the server
        ServiceJobs.trial(main, new ActivityHelper(main).getConfig("TOKEN"), "SIMCAM0010", "FaceID");

        // Pausing and resuming the device list is expected to reload it, so the row's start time
        // stops showing the my_cloud_ai_unopen text once the trial is seen.
        devices.pause().resume();
        idleUntil(() -> !text(list, 0, R.id.start_time_tv).equals(devices.get().getString(R.string.my_cloud_ai_unopen)));
        list.performItemClick(null, 0, 0);
        ActivityController<FaceListActivity> faces = Robolectric.buildActivity(FaceListActivity.class, nextStarted(devices.get())).setup();
        // A newly opened service has no faces, so the empty view appearing marks the list as
        // loaded.
        idleUntil(() -> faces.get().findViewById(R.id.face_empty_ll).getVisibility() == android.view.View.VISIBLE);

        // add: a photo from the camera app, then a name
        faces.get().addBtn.performClick();
        FaceAddActivity add = Robolectric.buildActivity(FaceAddActivity.class, nextStarted(faces.get())).setup().get();
        // Granting CAMERA lets the dialog's camera choice start the capture intent directly.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.addPhoneBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_rl).performClick();
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No camera app runs, so the test writes a 64x64 JPEG to Xega/face/temp.jpg on external
        // storage before delivering the result, where the capture is expected to land.
        File photo = new File(Environment.getExternalStorageDirectory() + "/Xega/face/", "temp.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 120));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Keeps the button's current drawable, so the wait below can tell when the chosen picture
        // has replaced it.
        Drawable placeholder = add.addPhoneBtn.getDrawable();
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // the question shows once the picture is ready, and the user answers at once; the picture
        // shows on the button
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_del_device_comfirm).performClick();
        idleUntil(() -> add.addPhoneBtn.getDrawable() != placeholder);
        add.faceNameEt.setText("Anna");
        // the ring shows the upload and goes once it is complete
        idleUntil(() -> add.mRingProgressBar.getVisibility() == android.view.View.GONE);
        // Saving is done once the screen is finishing.
        add.addFaceBtn.performClick();
        idleUntil(add::isFinishing);
        // Resuming the face list reloads it, so the new face Anna appears as its only row.
        faces.pause().resume();
        ListView list2 = faces.get().faceLv;
        idleUntil(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 1);
        assertEquals("Anna", text(list2, 0, R.id.face_name_tv));

        // rename
        list2.getAdapter().getView(0, null, list2).findViewById(R.id.face_modify_tv).performClick();
        // The modify button opens FaceAddActivity again, already filled in with the current name,
        // and here it serves as the rename screen.
        FaceAddActivity rename = Robolectric.buildActivity(FaceAddActivity.class, nextStarted(faces.get())).setup().get();
        assertEquals("Anna", rename.faceNameEt.getText().toString());
        rename.faceNameEt.setText("Anna B");
        rename.addFaceBtn.performClick();
        idleUntil(rename::isFinishing);
        faces.pause().resume();
        // There is still one row, now showing the new name after the reload.
        idleUntil(() -> "Anna B".equals(text(list2, 0, R.id.face_name_tv)));

        // delete
        list2.getAdapter().getView(0, null, list2).findViewById(R.id.btnDelete).performClick();
        // Deleting the only face brings the empty view back.
        idleUntil(() -> faces.get().findViewById(R.id.face_empty_ll).getVisibility() == android.view.View.VISIBLE);
    }
}
