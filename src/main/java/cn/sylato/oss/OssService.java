/*
 * Every public async method starts its own Thread. That thread reads an object with get or writes
 * one with put, both of which build the address through objectUrl, and saves the downloaded bytes
 * to disk with save when needed. Results go through send to the handler stored by setHandler,
 * except that uploads report to the handler passed in the call, and downloadVideo reports to the
 * adapter and CloudVideoDispatcher. retryCount is the one mutable counter, and it is shared by
 * every downloadVideo call on the same instance.
 */
package cn.sylato.oss;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sylato.bean.FileInfo;
import cn.sylato.util.BitmapUtil;
import cn.sylato.widget.CloudVideoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.callback.CloudVideoDispatcher;
import app.cache.DeviceDatabase;

/**
 * Object store client for the avatars, face photos, event pictures and cloud clips, over plain
 * HTTP: objects are read with GET and written with PUT at <endpoint>/<bucket>/<key>. When the
 * "api.base" system property is set, <api.base>/oss takes the endpoint's place (the API stand-in
 * keeps the objects). Results reach the
 * handler with the codes S3Oss uses: 5/6 for a picture, 256/4 for a clip, 0/-1 for an upload.
 */
public class OssService {
    private static final String TAG = "dev..OssService";
    private final Context context;
    private final String endpoint;
    private final String bucket;
    private Handler aliHandler;
    /**
     * Counts failed downloadVideo attempts. It is reset to zero only when the third failure is
     * reported.
     */
    private int retryCount = 0;

    public OssService(Context context, String endpoint, String bucket) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucket = bucket;
    }

    /**
     * Until a handler is set, results are dropped.
     */
    public void setHandler(Handler aliHandler) {
        this.aliHandler = aliHandler;
    }

    /**
     * Trims one trailing slash from the base and one leading slash from the key so that exactly
     * one slash joins them; for example, endpoint "E/", bucket "b" and key "/a.jpg" give
     * "E/b/a.jpg". The system property is read on every call, so changing it affects the next
     * request.
     */
    private URL objectUrl(String key) throws IOException {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            base = endpoint;
        } else {
            base = base + "/oss";
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (key.startsWith("/")) {
            key = key.substring(1);
        }
        return new URL(base + "/" + bucket + "/" + key);
    }

    /**
     * Only status 200 counts as success here, so any other code, even another 2xx one, throws with
     * that code.
     */
    private byte[] get(String key) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) objectUrl(key).openConnection();
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("GET " + key + ": " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Always labels the body image/jpeg, whatever the file holds. The file is streamed in 8 KB
     * chunks rather than read whole.
     */
    private void put(String key, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) objectUrl(key).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "image/jpeg");
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            // Integer division by 100 accepts any 2xx code; for example, 201 / 100 = 2 passes,
            // while 404 / 100 = 4 throws.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("PUT " + key + ": " + conn.getResponseCode());
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Creates missing parent folders first, then overwrites any existing file with the same name.
     */
    private static void save(byte[] data, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }

    /**
     * arg1 carries the FileInfo index for the success codes and 0 for failures; when no handler is
     * set, nothing is sent.
     */
    private void send(int what, Object obj, int arg1) {
        if (aliHandler != null) {
            Message msg = aliHandler.obtainMessage(what, obj);
            msg.arg1 = arg1;
            aliHandler.sendMessage(msg);
        }
    }

    /**
     * Fetches the event picture of fileInfo into its thumbnail: 5 with the FileInfo (and its index
     * in arg1) when done, 6 on failure.
     */
    public void asyncGetImg(FileInfo fileInfo) {
        asyncGetImg(fileInfo, true);
    }

    /**
     * As asyncGetImg(FileInfo); with isThumbnail false the large picture is fetched instead.
     */
    public void asyncGetImg(final FileInfo fileInfo, final boolean isThumbnail) {
        new Thread() {
            @Override
            public void run() {
                // The isThumbnail flag chooses which cloud path is read, but the decoded bitmap is
                // stored as the thumbnail in both cases.
                String key = isThumbnail ? fileInfo.getFileImgCloudPath() : fileInfo.getFileHdpImgCloudPath();
                try {
                    byte[] data = get(key);
                    fileInfo.setThumbnailImg(BitmapFactory.decodeByteArray(data, 0, data.length));
                    // Runs on the worker thread; the receiving Handler delivers the message on its
                    // own thread.
                    send(5, fileInfo, fileInfo.getIndex());
                } catch (Exception e) {
                    Log.d(TAG, "download failed=" + key);
                    send(6, null, 0);
                }
            }
        }.start();
    }

    /**
     * Downloads a cloud clip into Downloads/Xega under its file name: 256 with the FileInfo when
     * done, 4 on failure (and the file is marked not synced).
     */
    public void asyncGetVideo(final FileInfo fileInfo, Activity activity) {
        new Thread() {
            @Override
            public void run() {
                try {
                    byte[] data = get(fileInfo.getFileCloudPath());
                    // The status is set as soon as the bytes arrive, before the file is written.
                    fileInfo.setStatus(2);
                    File file = new File(Environment.getExternalStorageDirectory() + "/"
                            + Environment.DIRECTORY_DOWNLOADS + "/Xega", fileInfo.getFileName());
                    save(data, file);
                    send(256, fileInfo, fileInfo.getIndex());
                } catch (Exception e) {
                    Log.d(TAG, "download failed=" + fileInfo.getFileCloudPath());
                    fileInfo.setSyncState(0);
                    send(4, null, 0);
                }
            }
        }.start();
    }

    /**
     * Saves a cloud clip (or, for status 4, its large picture) into the album, reporting progress
     * to the adapter's row and to CloudVideoDispatcher; a download is tried three times.
     */
    public void downloadVideo(final Context context, final FileInfo fileInfo, final int index,
                              final CloudVideoAdapter adapter) {
        new Thread() {
            @Override
            public void run() {
                // Status 4 picks the large picture path; any other status downloads the clip.
                String key = fileInfo.getStatus() == 4 ? fileInfo.getFileHdpImgCloudPath() : fileInfo.getFileCloudPath();
                // The saved name is the fixed prefix plus the file name with ".txt" replaced by
                // ".mp4", so "a.txt" becomes "Lumo_Cloud_a.mp4".
                String name = "Lumo_Cloud_" + fileInfo.getFileName().replace(".txt", ".mp4");
                try {
                    byte[] data = get(key);
                    save(data, new File(Environment.getExternalStorageDirectory() + "/"
                            + Environment.DIRECTORY_DCIM + "/Xega", name));
                    // Called after the bytes are on disk so that the album picks up the finished
                    // file.
                    BitmapUtil.syncAlbumVideo(context, name);
                    fileInfo.setDownloadStates(2);
                    adapter.updateDownloadState(index, 100);
                    CloudVideoDispatcher.getInstance().OnCloudVideoDownloadState(256, 100);
                } catch (Exception e) {
                    // A failure raises the shared counter. The first two failures start a new
                    // attempt on a new thread; the third resets the counter to 0 and reports -1,
                    // so there are three attempts in all.
                    retryCount++;
                    if (retryCount == 3) {
                        retryCount = 0;
                        adapter.updateDownloadState(index, -1);
                        CloudVideoDispatcher.getInstance().OnCloudVideoDownloadState(4, -1);
                    } else {
                        downloadVideo(context, fileInfo, index, adapter);
                    }
                }
            }
        }.start();
    }

    /**
     * Uploads dirPath + fileName under the key fileName: 0 on the handler when done, -1 on
     * failure.
     */
    public void asyncPutIconImg(final String dirPath, final String fileName, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The key is the bare file name, so the object lands at <bucket>/<fileName>,
                    // and the local folder only says where to read it from.
                    put(fileName, new File(dirPath, fileName));
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    Log.d(TAG, "upload failed=" + fileName);
                    handler.sendEmptyMessage(-1);
                }
            }
        }.start();
    }

    /**
     * Fetches the user's avatar (uuid.jpg) into the local picture store under the user's uuid,
     * where the account screen reads it.
     */
    public void asyncGetIconImg(final String uuid) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The avatar key is uuid plus ".jpg". Any failure, including a non-200 reply,
                    // is only logged, and no result is reported to anyone.
                    byte[] data = get(uuid + ".jpg");
                    new DeviceDatabase(context).saveSnapshot(uuid, data);
                } catch (Exception e) {
                    Log.d(TAG, "no avatar for " + uuid);
                }
            }
        }.start();
    }
}
