package cn.sylato.activity.share;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.my.friend.MyFriendActivity;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.OfflineSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import manager.DeviceManager;

/**
 * Sharing a camera: the owner shares it with another account as family, the share list shows
 * that account, its permissions are changed; the other account accepts and gets the camera in
 * its list; the owner revokes the share.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /**
     * Clears the cameras set up by SignedIn after each test so later tests start with none.
     */
    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    /** The owner's share list of the camera, opened from the camera row's settings. */
    private static ActivityController<ShareListActivity> shareList(String account, String password) throws Exception {
        // Signs in afresh each call, so calling this after the friend has signed in switches the
        // app back to the owner.
        MainActivity main = SignedIn.signIn(account, password);
        SignedIn.row(main, "Hall").findViewById(R.id.list_settings_btn).performClick();
        OfflineSettingActivity settings = Robolectric.buildActivity(OfflineSettingActivity.class, nextStarted(main)).setup().get();
        settings.shareRl.performClick();
        // Returns the controller, not just the activity, so the caller can pause and resume the
        // screen to reload its list.
        return Robolectric.buildActivity(ShareListActivity.class, nextStarted(settings)).setup();
    }

    private static String row(ListView list, int id) {
        // Always reads the first row, built fresh from the adapter, so it works before the list
        // has been laid out.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void aSharedCameraReachesTheOtherAccountUntilRevoked() throws Exception {
        // Started inside the test, so the share requests read from it below are only those this
        // test makes.
        ApiStandIn server = ApiStandIn.start();
        SignedIn.accountWithCamera("friend@example.com", "pw-friend", "SIMCAM0006", "Desk");
        SignedIn.accountWithCamera("sharer@example.com", "pw-sharer", "SIMCAM0005", "Hall");

        ActivityController<ShareListActivity> listed = shareList("sharer@example.com", "pw-sharer");
        ShareListActivity shares = listed.get();
        shares.shareBtn.performClick();
        ShareConfigActivity config = Robolectric.buildActivity(ShareConfigActivity.class, nextStarted(shares)).setup().get();
        config.shareAccountEt.setText("friend@example.com");
        config.shareNextBtn.performClick();
        // The permission choices appear only after the entered account has been checked, so the
        // family button is pressed only then.
        idleUntil(() -> config.findViewById(R.id.share_permission_ll).getVisibility() == View.VISIBLE);
        config.shareFamilyBtn.performClick();
        idleUntil(config::isFinishing);

        // The share list is reloaded when the screen resumes, and the test then waits for the new
        // share to show.
        listed.pause().resume();
        idleUntil(() -> shares.shareLv.getAdapter().getCount() == 1);
        assertEquals("1", shares.sharedTv.getText().toString());
        assertTrue(row(shares.shareLv, R.id.share_alias_tv).contains("friend@example.com"));

        // permissions: the first one switched on
        shares.shareLv.performItemClick(null, 0, 0);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.permission_lv) != null);
        Dialog permissions = ShadowDialog.getLatestDialog();
        ListView choices = permissions.findViewById(R.id.permission_lv);
        ((CheckBox) choices.getAdapter().getView(0, null, choices).findViewById(R.id.pre_status_checkbox)).setChecked(true);
        permissions.findViewById(R.id.permission_save).performClick();
        // Exactly one share_update request is expected, and its permissions field must include
        // "1".
        idleUntil(() -> server.requests("/api/user/share_update").size() == 1);
        assertTrue(server.requests("/api/user/share_update").get(0).body.optString("permissions").contains("1"));

        // the other account accepts it among its friends and sees the camera
        MainActivity friend = SignedIn.signIn("friend@example.com", "pw-friend");
        // Tab index 3 holds the friend entry, and index 0 the device list used below.
        friend.mTabBar.setCurrentTab(3);
        idleUntil(() -> friend.findViewById(R.id.friend_ll) != null);
        friend.findViewById(R.id.friend_ll).performClick();
        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class, nextStarted(friend)).setup().get();
        ExpandableListView offers = friends.friendLv;
        // One group with one child is expected: the single offer from the owner.
        idleUntil(() -> offers.getExpandableListAdapter() != null && offers.getExpandableListAdapter().getGroupCount() == 1
                && offers.getExpandableListAdapter().getChildrenCount(0) == 1);
        offers.getExpandableListAdapter().getChildView(0, 0, true, null, offers).findViewById(R.id.share_in_accept_tv).performClick();
        friend.mTabBar.setCurrentTab(0);
        idleUntil(() -> friend.findViewById(R.id.list) != null);
        SignedIn.listed(friend, "Hall");

        // revoked by the owner: the friend's next list has no Hall
        ShareListActivity again = shareList("sharer@example.com", "pw-sharer").get();
        idleUntil(() -> again.shareLv.getAdapter().getCount() == 1);
        // The pause control on the only row revokes the share, and the list then empties.
        again.shareLv.getAdapter().getView(0, null, again.shareLv).findViewById(R.id.share_pause_tv).performClick();
        idleUntil(() -> again.shareLv.getAdapter().getCount() == 0);
        SignedIn.listed(SignedIn.signIn("friend@example.com", "pw-friend"), "Desk");
        // After signing in again the friend has only Desk, and no device carries the owner's uid.
        assertTrue(DeviceManager.devices.stream().noneMatch(d -> "SIMCAM0005".equals(d.deviceUid)));
    }
}
