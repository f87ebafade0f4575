// Stand-in for the Alipay security SDK's storage check (an obfuscated class in the SDK, named here
// as the vendored ConfigStore imports it).
package store;

import android.os.Environment;

public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
