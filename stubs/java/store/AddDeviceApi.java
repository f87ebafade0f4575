// Stand-in for the Alipay security SDK's SharedPreferences store (an obfuscated class in the SDK,
// named here as the vendored ConfigStore imports it). Not the WorkManager controller of the same
// simple name. Keeps each category in the app's private SharedPreferences file of that name.
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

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
        editor.commit();
    }
}
