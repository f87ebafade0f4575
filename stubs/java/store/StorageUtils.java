package store;

import android.os.Environment;

/**
 * Stand-in for the Alipay security SDK's storage check that the vendored ConfigStore calls under
 * this name.
 */
public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
