/*
 * Exercises friend requests between two accounts that each own a camera and reach their friends
 * screen through the friends helper. The asker sends a request from AddFriendActivity, with the
 * account either typed or filled in by the QR scanner. The asked side sees the request as a group
 * with a verify row; it accepts, sets a remark through the account update screen and deletes the
 * friend. After each change the friends screen is paused and resumed so it reloads, and group
 * waits for the expected group count before returning the first group's view.
 */
package cn.sylato.activity.my.friend;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.adddevice.CaptureActivity;
import cn.sylato.activity.my.account.MyAccountActivityUpdate;
import cn.sylato.xega.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends: one account asks another by its typed account (an unknown one is refused), the other
 * accepts, gives it a remark name and deletes it; an account is also asked by the code of it the
 * scanner reads.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendJobTest {

    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    /** The friends screen of a signed-in account, opened from the My tab. */
    static ActivityController<MyFriendActivity> friends(String account, String password) throws Exception {
        MainActivity main = SignedIn.signIn(account, password);
        main.mTabBar.setCurrentTab(3);
        idleUntil(() -> main.findViewById(R.id.friend_ll) != null);
        main.findViewById(R.id.friend_ll).performClick();
        return Robolectric.buildActivity(MyFriendActivity.class, nextStarted(main)).setup();
    }

    /**
     * Waits until the adapter exists with exactly count groups, then returns group 0's view. For
     * count 0 it returns null, which callers use to wait until the list is empty.
     */
    private static View group(MyFriendActivity screen, int count) throws Exception {
        idleUntil(() -> screen.friendLv.getExpandableListAdapter() != null && screen.friendLv.getExpandableListAdapter().getGroupCount() == count);
        ExpandableListAdapter adapter = screen.friendLv.getExpandableListAdapter();
        return count == 0 ? null : adapter.getGroupView(0, false, null, screen.friendLv);
    }

    @Test
    public void aFriendIsAskedAcceptedRemarkedAndDeleted() throws Exception {
        ApiStandIn.start();
        SignedIn.accountWithCamera("pal@example.com", "pw-pal", "SIMCAM0007", "Den");
        SignedIn.accountWithCamera("me@example.com", "pw-me", "SIMCAM0008", "Lobby");

        ActivityController<MyFriendActivity> mine = friends("me@example.com", "pw-me");
        mine.get().addBtn.performClick();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, nextStarted(mine.get())).setup().get();
        // An unknown account gets a toast, and the add screen stays open.
        add.friendNameTv.setText("nobody@example.com");
        add.nextBtn.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(add.isFinishing());
        add.friendNameTv.setText("pal@example.com");
        add.nextBtn.performClick();
        // A known account is sent the request, and the add screen finishes.
        idleUntil(add::isFinishing);
        mine.pause().resume();
        View asked = group(mine.get(), 1);
        assertEquals("pal@example.com", ((TextView) asked.findViewById(R.id.name_tv)).getText().toString());
        // On the asker's side, the request shows with its verify row visible.
        assertEquals(View.VISIBLE, asked.findViewById(R.id.friend_verify_ll).getVisibility());

        ActivityController<MyFriendActivity> pals = friends("pal@example.com", "pw-pal");
        // The asked account taps yes on its pending request. The wait reads a fresh group view
        // until the verify row is gone.
        group(pals.get(), 1).findViewById(R.id.friend_verify_yes_tv).performClick();
        idleUntil(() -> pals.get().friendLv.getExpandableListAdapter().getGroupView(0, false, null, pals.get().friendLv)
                .findViewById(R.id.friend_verify_ll).getVisibility() == View.GONE);

        // friend_icon opens the account update screen, used here to set the friend's remark name.
        group(pals.get(), 1).findViewById(R.id.friend_icon).performClick();
        MyAccountActivityUpdate remark = Robolectric.buildActivity(MyAccountActivityUpdate.class, nextStarted(pals.get())).setup().get();
        ((EditText) remark.findViewById(R.id.nickname_et)).setText("Neighbour");
        remark.findViewById(R.id.save_btn).performClick();
        idleUntil(remark::isFinishing);
        pals.pause().resume();
        // After the reload, the remark replaces the account name in name_tv.
        idleUntil(() -> "Neighbour".equals(((TextView) pals.get().friendLv.getExpandableListAdapter()
                .getGroupView(0, false, null, pals.get().friendLv).findViewById(R.id.name_tv)).getText().toString()));

        // delete_btn removes the friend; group(…, 0) then waits for the empty list.
        group(pals.get(), 1).findViewById(R.id.delete_btn).performClick();
        group(pals.get(), 0);
    }

    /** A preview frame (NV21) of the camera pointed at a QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is drawn at the frame's shorter side, 480 for 640×480, so it fills the top-left
        // square.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(width, height), Math.min(width, height));
        // NV21 holds width×height luma bytes followed by half as many interleaved chroma bytes:
        // 640×480 gives 307,200 + 153,600 = 460,800.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma. Only the luma plane is overwritten below, so the chroma plane
        // stays grey.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules become luma 0 and everything else 255, so pixels right of or below
                // the code square are white.
                frame[y * width + x] = (byte) (x < code.getWidth() && y < code.getHeight() && code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aFriendIsAskedByTheScannedCodeOfItsAccount() throws Exception {
        ApiStandIn.start();
        SignedIn.accountWithCamera("scanned@example.com", "pw-scanned", "SIMCAM0013", "Shed");
        SignedIn.accountWithCamera("scanner@example.com", "pw-scanner", "SIMCAM0014", "Loft");
        ActivityController<MyFriendActivity> mine = friends("scanner@example.com", "pw-scanner");
        mine.get().addBtn.performClick();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, nextStarted(mine.get())).setup().get();
        add.scanBtn.performClick();
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // the phone's camera hands the scanner a preview of the other phone's code
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        // The frame is handed over as if from the preview callback; the scanner decodes it at once
        // and finishes with a result.
        capture.onPreviewFrame(frame("scanned@example.com", 640, 480), camera);
        assertTrue(capture.isFinishing());
        // The scanner's result code and intent are passed back to the add screen as its activity
        // result, which fills in the account name.
        shadowOf(add).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("scanned@example.com", add.friendNameTv.getText().toString());

        add.nextBtn.performClick();
        idleUntil(add::isFinishing);
        mine.pause().resume();
        // The scanned account appears as the one group on the asker's list.
        assertEquals("scanned@example.com", ((TextView) group(mine.get(), 1).findViewById(R.id.name_tv)).getText().toString());
    }
}
