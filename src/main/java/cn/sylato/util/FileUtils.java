/*
 * Saves a received byte buffer as a file under a given folder and returns that file.
 */
package cn.sylato.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes downloaded files to storage.
 */
public class FileUtils {

    /**
     * Writes the first len bytes of data to dirPath/fileName, creating the folder when missing.
     */
    public static File createFile(Context context, String dirPath, String fileName, byte[] data, int len)
            throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // An existing file with that name is truncated and overwritten.
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data, 0, len);
        } finally {
            // Closed in finally, so a failed write does not leave the stream open; the IOException
            // still reaches the caller.
            out.close();
        }
        return file;
    }
}
