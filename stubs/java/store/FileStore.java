// Stand-in for the Alipay security SDK's file store (an obfuscated class in the SDK, named here as
// the vendored ConfigStore imports it). A category is read from the system property of that name,
// else from the file .SystemConfig/<category> on external storage; ConfigStore clears the property
// and writes the file.
package store;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStore {

    public static String read(String category) {
        String value = System.getProperty(category);
        if (value != null && value.length() > 0) {
            return value;
        }
        if (!StorageUtils.isExternalStorageAvailable()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(),
                ".SystemConfig" + File.separator + category);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
