// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, not served by any
// registry here).
// Downloads one object to a file with an HTTP GET, then tells the listener, which may be set
// after the task has started: an outcome that comes first waits for it.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class COSXMLDownloadTask {

    private final CosXmlRequest request;
    private final String url;
    private final File file;
    /**
     * This stub only ever moves through WAITING, IN_PROGRESS, COMPLETED and FAILED, because it has
     * no pause, resume or cancel. The SDK's transfer tasks offer all three.
     */
    private volatile TransferState state = TransferState.WAITING;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLDownloadTask(String bucket, String cosPath, String url, File file) {
        this.request = new CosXmlRequest(bucket, cosPath);
        this.url = url;
        this.file = file;
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                state = TransferState.IN_PROGRESS;
                try {
                    finish(fetch(), null, null);
                } catch (CosXmlServiceException e) {
                    finish(null, null, e);
                } catch (CosXmlClientException e) {
                    finish(null, e, null);
                }
            }
        }, "COSXMLDownloadTask").start();
    }

    private CosXmlResult fetch() throws CosXmlClientException, CosXmlServiceException {
        if (url == null) {
            throw new CosXmlClientException("no object store is set (api.base)", null);
        }
        try {
            // The GET carries no signature in this stub. The SDK signs every request with the
            // credentials its provider gives.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new CosXmlServiceException(code, "GET " + url + ": " + code);
                }
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                // The file is always rewritten from its first byte here. The SDK's download task
                // can resume a partly written file.
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                return new CosXmlResult(code);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            throw new CosXmlClientException("GET " + url + " failed", e);
        }
    }

    private void finish(CosXmlResult result, CosXmlClientException clientException,
                        CosXmlServiceException serviceException) {
        CosXmlResultListener l;
        synchronized (this) {
            this.result = result;
            this.clientException = clientException;
            this.serviceException = serviceException;
            state = result != null ? TransferState.COMPLETED : TransferState.FAILED;
            l = listener;
        }
        if (l != null) {
            deliver(l);
        }
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean done;
        synchronized (this) {
            this.listener = listener;
            done = state == TransferState.COMPLETED || state == TransferState.FAILED;
        }
        if (done && listener != null) {
            deliver(listener);
        }
    }

    public TransferState getTaskState() {
        return state;
    }
}
