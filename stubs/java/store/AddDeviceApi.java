package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for the Alipay security SDK's preferences store that the vendored
 * com.alipay.apmobilesecuritysdk.storage.ConfigStore calls under this name (the SDK's own class
 * has no public name). Each file is a private SharedPreferences file of strings.
 */
public class AddDeviceApi {

    public static String readValue(Context context, String file, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void writeValues(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
