/*
 * Checks how a device's owner flag and its comma-joined list of granted ids decide each action. It
 * also checks that the checking call tells the user by a toast when an action is refused.
 * Robolectric supplies the application and records the toasts.
 */
package cn.sylato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sylato.bean.DeviceInfo;
import cn.sylato.xega.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    @Test
    public void theOwnerMayDoEverythingASharedUserOnlyWhatWasGranted() {
        DeviceInfo shared = new DeviceInfo();
        // With owner 0 the answer comes from the list alone. The three granted ids cover ptz,
        // playback and setting, while talk and recvmsg are refused.
        shared.owner = 0;
        // the share screen stores the granted ids comma-joined
        shared.permissions = "1,3,7";
        assertTrue(PermissionUtil.isPermission(shared, PermissionUtil.permission_ptz));
        assertTrue(PermissionUtil.isPermission(shared, PermissionUtil.permission_playback));
        assertTrue(PermissionUtil.isPermission(shared, PermissionUtil.permission_setting));
        assertFalse(PermissionUtil.isPermission(shared, PermissionUtil.permission_talk));
        assertFalse(PermissionUtil.isPermission(shared, PermissionUtil.permission_recvmsg));

        // With no list at all, every action is refused for a shared user.
        shared.permissions = null;
        assertFalse(PermissionUtil.isPermission(shared, PermissionUtil.permission_ptz));

        DeviceInfo own = new DeviceInfo();
        own.owner = 1;
        assertTrue(PermissionUtil.isPermission(own, PermissionUtil.permission_lock));
    }

    @Test
    public void aMissingPermissionIsToldToTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo shared = new DeviceInfo();
        // owner keeps its default value here, and talk is refused below, so this device is judged
        // by its list just like a shared one.
        shared.permissions = "3";

        assertTrue(PermissionUtil.checkPermission(app, shared, PermissionUtil.permission_playback));
        // A granted action shows no toast at all.
        assertNull(ShadowToast.getLatestToast());

        assertFalse(PermissionUtil.checkPermission(app, shared, PermissionUtil.permission_talk));
        assertEquals(app.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
    }
}
