/*
 * Decides whether a user may use one feature of a device. The owner always may; anyone else only
 * if the feature's id appears in the device's comma-separated permissions text. checkPermission
 * also shows a toast when the answer is no.
 */
package cn.sylato.util;

import android.content.Context;
import android.widget.Toast;

import cn.sylato.bean.DeviceInfo;
import cn.sylato.xega.R;

/**
 * What a shared device lets its user do. The owner may do everything; anyone else only what the
 * device's permissions list ("1,3,7", the ids the share screen grants) names.
 */
public class PermissionUtil {
    /**
     * The ids as they appear in DeviceInfo.permissions.
     */
    public static final int permission_ptz = 1;
    public static final int permission_talk = 2;
    public static final int permission_playback = 3;
    public static final int permission_alarm = 4;
    public static final int permission_recvmsg = 5;
    public static final int permission_lock = 6;
    public static final int permission_setting = 7;

    public static boolean isPermission(DeviceInfo info, int permission) {
        if (info == null) {
            return false;
        }
        // Only owner == 1 grants everything; any other value goes to the list check.
        if (info.owner == 1) {
            return true;
        }
        if (info.permissions == null) {
            return false;
        }
        // Entries are trimmed and compared as text. "1, 3" grants 3, while "13" grants neither 1
        // nor 3.
        for (String granted : info.permissions.split(",")) {
            if (granted.trim().equals(String.valueOf(permission))) {
                return true;
            }
        }
        return false;
    }

    /**
     * As isPermission, telling the user when the permission is missing.
     */
    public static boolean checkPermission(Context context, DeviceInfo info, int permission) {
        if (isPermission(info, permission)) {
            return true;
        }
        Toast.makeText(context, R.string.no_permission, Toast.LENGTH_SHORT).show();
        return false;
    }
}
