/*
 * Sends the user to system settings pages: the app's detail page, or a maker-specific auto-start
 * list. The maker page is picked from Build.MANUFACTURER. If the phone has no such page or it will
 * not open, the app's detail page opens instead. Every launch goes through start, which adds the
 * new-task flag and turns a launch failure into false.
 */
package cn.sylato.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system pages where the user grants the app what it needs to run in the background.
 */
public class IntentUtils {
    private final Context context;

    public IntentUtils(Context context) {
        this.context = context;
    }

    /**
     * The app's own page in the system settings, where its permissions are granted.
     */
    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(intent);
    }

    /**
     * The maker's auto-start list where the phone has one, else the app's own settings page.
     */
    public void jumpAutoRunPage() {
        // Lower-cased so "Xiaomi" or "HUAWEI" match. A null manufacturer becomes "" and goes
        // straight to the default page.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        ComponentName component = null;
        if (maker.equals("xiaomi")) {
            component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (maker.equals("huawei") || maker.equals("honor")) {
            component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (maker.equals("oppo")) {
            component = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (maker.equals("vivo")) {
            component = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        }
        if (component != null) {
            Intent intent = new Intent().setComponent(component);
            // resolveActivity is null when that component is not installed. start can still fail,
            // for example with a SecurityException for a page that cannot be launched. Either way
            // the detail page follows.
            if (intent.resolveActivity(context.getPackageManager()) != null && start(intent)) {
                return;
            }
        }
        jumpPermissionPage();
    }

    private boolean start(Intent intent) {
        // Needed because context may not be an activity, and starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            // The failure is printed and reported as false. jumpPermissionPage ignores that
            // result.
            e.printStackTrace();
            return false;
        }
    }
}
