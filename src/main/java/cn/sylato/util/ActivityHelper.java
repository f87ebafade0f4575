/*
 * Gives each screen one object for its common needs: config values, toasts, a yes/no dialog, a
 * version comparison and a new object-store client. Config reads go through getAll, so a key saved
 * with one type can still be read as text, boolean or number. Writes use apply, which is queued,
 * yet a read right after sees the new value in memory. All toasts pass through one private method
 * that moves them to the main thread. The dialog reports its single answer to a
 * ShowDialogCallback.
 */
package cn.sylato.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sylato.oss.OssService;
import cn.sylato.xega.R;

/**
 * What every screen asks of its helper: the app's config (kept in PreferenceUtil's store, so both
 * see the same values), short and long toasts, a confirm dialog and the object-store client.
 */
public class ActivityHelper {
    /**
     * The screen's context. Toasts and dialogs are shown through it, so showDialog needs an
     * activity context.
     */
    private final Context context;

    public ActivityHelper(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call rather than cached; each read reflects the shared file.
     */
    private SharedPreferences preferences() {
        return PreferenceUtil.getPreferences(context);
    }

    /**
     * The value stored under key as text, whatever type it was saved with; "" when none is.
     */
    public String getConfig(String key) {
        // getAll returns entries of every type. A boolean saved by saveConfig(key, true) reads
        // back as "true", and an int 5 reads back as "5".
        Object value = preferences().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public void saveConfig(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void saveConfig(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void saveConfig(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void removeConfig(String key) {
        preferences().edit().remove(key).apply();
    }

    public boolean getBooleanConfig(String key) {
        return getBooleanConfig(key, false);
    }

    /**
     * A string "true" in any case counts as true and any other string as false. A number or a
     * missing key gives defValue.
     */
    public boolean getBooleanConfig(String key, boolean defValue) {
        Object value = preferences().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defValue;
    }

    /**
     * The value stored under key as a number; 0 when none is or it is not a number.
     */
    public int getIntConfig(String key) {
        // A string " 42 " gives 42 after trim; "4.2" or a stored boolean gives 0.
        Object value = preferences().getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * True when the dotted version is below the minimum one. The versions are compared from their
     * last parts, so a leading model number ("3.0.1.20" against "0.1.18") is not counted; a
     * version that cannot be read is not taken as below.
     */
    public boolean getMinVer(String version, String minVersion) {
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(minVersion)) {
            return false;
        }
        String[] ver = version.trim().split("\\.");
        String[] min = minVersion.trim().split("\\.");
        // When version has fewer parts, offset is 0 and its missing parts count as 0. So "1.2"
        // against "1.2.1" compares 0 with 1 and is below.
        int offset = Math.max(0, ver.length - min.length);
        try {
            for (int i = 0; i < min.length; i++) {
                int v = i + offset < ver.length ? Integer.parseInt(ver[i + offset]) : 0;
                int m = Integer.parseInt(min[i]);
                // The first differing part decides. Equal versions fall through to false.
                if (v != m) {
                    return v < m;
                }
            }
        } catch (NumberFormatException e) {
            // Any part that is not a plain integer, such as "2b", ends the check as not below.
            return false;
        }
        return false;
    }

    /**
     * A new client on every call; the caller keeps it.
     */
    public OssService initOSS(String endpoint, String bucket) {
        return new OssService(context, endpoint, bucket);
    }

    public void showMessage(int resId) {
        showToast(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public void showMessage(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showMessageLong(int resId) {
        showToast(context.getString(resId), Toast.LENGTH_LONG);
    }

    public void showMessageLong(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    // Toasts are shown on the main thread, whichever thread asks; an empty message shows none.
    private void showToast(final String message, final int duration) {
        // Both null and "" return here.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // On the main thread the toast is shown at once. From any other thread it is posted to the
        // main looper, since a Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }

    /**
     * Asks the user to confirm: OK answers true, cancel or back answers false.
     */
    public void showDialog(String title, CharSequence message, final ShowDialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button dismisses the dialog without cancelling it, so the
                        // cancel listener does not also answer false.
                        callback.callback(true);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel rather than dismiss, so the cancel listener runs and the callback
                        // gets false through the same path as the back key.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reached by the cancel button and by the back key; both answer false
                        // once.
                        callback.callback(false);
                    }
                })
                .show();
    }
}
