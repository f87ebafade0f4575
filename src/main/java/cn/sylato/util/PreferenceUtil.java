/*
 * Singleton with typed get and put methods on the "config" SharedPreferences file. ActivityHelper
 * opens the same file through getPreferences, so both see one set of values. Writes use apply.
 * init stores an application context, used whenever UbiaApplication.context is still null.
 */
package cn.sylato.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sylato.UbiaApplication;

/**
 * The app's settings store: one SharedPreferences file, shared with ActivityHelper's config, so a
 * value put here under a key is what getConfig returns for that key.
 */
public class PreferenceUtil {
    /**
     * Package-private so ActivityHelper in this package opens the same file by name.
     */
    static final String PREFS_NAME = "config";

    private static PreferenceUtil instance;
    private Context context;

    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    /**
     * Must run before any get or put made while UbiaApplication.context is null; otherwise there
     * is no context to open the file with.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // The application context is preferred, so the store follows the running application.
    private SharedPreferences preferences() {
        return getPreferences(UbiaApplication.context != null ? UbiaApplication.context : context);
    }

    public String getString(String key) {
        // A missing key gives "", the same as ActivityHelper.getConfig.
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        // SharedPreferences.getInt throws ClassCastException when the key holds another type, such
        // as a string saved through ActivityHelper.saveConfig.
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
