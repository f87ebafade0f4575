/*
 * Downloads files for the app in two ways and reports the outcome through an Android Handler.
 * requestVideoUrl asks the app's API for a video URL, then downloadFromUrl streams that URL
 * through OkHttp into memory and saveFile writes it to shared storage. downloadFromCos instead
 * pulls an object through the COS TransferManager straight into DCIM. Results go out as handler
 * message codes 4, 5, 6 and 256, or, when requestVideoUrl supplied an adapter, as an adapter row
 * update plus a dispatcher call. adapter and position are instance state written by
 * requestVideoUrl and read later by saveFile, so a later request overwrites them before an earlier
 * download has been saved.
 */
package cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.api.ApiClient;
import app.callback.CloudVideoDispatcher;
import cn.sylato.UbiaApplication;
import cn.sylato.bean.FileInfo;
import cn.sylato.bean.json.CVideoUrlBean;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.FileUtils;
import cn.sylato.widget.CloudVideoAdapter;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.apache.http.Header;

public class TxCloudOss {
    /**
     * When null, saveFile uses the Downloads branch and reports through the handler instead of the
     * adapter.
     */
    private CloudVideoAdapter adapter;
    private int position;

    private Handler handler;
    private CosXmlService cosService;
    private TransferManager transferManager;
    /**
     * Non-null while a COS download is running or paused; downloadFromCos starts nothing while it
     * is set.
     */
    private COSXMLDownloadTask downloadTask;


    public TxCloudOss(Context context, String region, String secretId, String secretKey){
        // clearCache is true, so each new instance replaces the cached client for this region with
        // one built from these keys.
        cosService = CosServiceCache.getService(context, region, secretId, secretKey, true);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosService, transferConfig);

    }

    /**
     * Chooses name and folder by whether an adapter is set: with one, ".txt" is stripped and DCIM
     * is used; without one, the name is kept and Downloads is used. It then writes the bytes,
     * records the local path on fileInfo and reports completion either as handler message 256
     * carrying fileInfo or as an adapter and dispatcher update.
     */
    private void saveFile(byte[] data, FileInfo fileInfo) {
        String fileName;   /**文件名*/
        String fileDir;
        if (adapter != null) {
            fileName = "" + fileInfo.getFileName().replace(".txt", ""); /**文件名*/
            fileDir = Environment.DIRECTORY_DCIM;
        } else {
            fileName = fileInfo.getFileName(); /**文件名*/
            fileDir = Environment.DIRECTORY_DOWNLOADS;
        }
        try {
            Log.d(UbiaApplication.LOG_TAG, "writeFile:fileName=" + fileName);
            String filePath;
            // From Android R onward the bytes go through the MediaStore helper; older versions
            // write a file directly under external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BitmapUtil.saveFileByMediaStore(UbiaApplication.context, fileName, fileDir, data);
                filePath = Environment.getExternalStorageDirectory()
                        + "/" + fileDir + ""
                        + fileName;
            } else {
                filePath = Environment.getExternalStorageDirectory()
                        + "/" + fileDir + ""
                        + "";
                FileUtils.createFile(UbiaApplication.context,filePath, fileName, data, data.length);
                filePath =  filePath + fileName;
            }
            fileInfo.setFileLocatPath(filePath);

        } catch (IOException e) {
            // An IOException reports code 4 and returns early, so no completion message or adapter
            // update follows.
            if (handler != null)
                handler.sendEmptyMessage(4);
            e.printStackTrace();
            return;
        }
        if (adapter == null) {
            if (handler != null) {
                Message msg = new Message();
                msg.what = 256;
                msg.obj = fileInfo;
                handler.sendMessage(msg);
            }
        } else {
            fileInfo.setDownloadStates(2);    /**完成*/
            // Row position is the one stored by the latest requestVideoUrl call; 100 is passed as
            // the progress value.
            adapter.updateDownloadState(position, 100);
            CloudVideoDispatcher.getInstance().OnCloudVideoDownloadState(256, 100);
        }
    }

    /**
     * The request is enqueued, so this returns at once; both callbacks run on an OkHttp background
     * thread, which is why results reach the caller only through handler messages and saveFile
     * also runs off the main thread.
     */
    public void downloadFromUrl(
            Context context,
            String url,
            FileInfo fileInfo) {
        OkHttpClient   networkClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        networkClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    handler.sendEmptyMessage(4);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 203 and any status of 300 or above count as failure
                if (response.code() == 203 || response.code() >= 300) {
                    Log.d("dev..download","fail");
                    // Reading the body as a string consumes it; the method returns right after, so
                    // nothing reads it again.
                    Log.d("dev..download", response.body().string());
                    if (handler != null) {
                        handler.sendEmptyMessage(4);
                    }
                    return;
                }
                // The whole response is gathered in memory in 2048-byte chunks before saveFile
                // gets it, so memory use grows with file size.
                InputStream inputStream = response.body().byteStream();
                int haveRead = 0;
                long total = response.body().contentLength();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] readBuffer = new byte[2048];
                int len = 0;
                while ((len=inputStream.read(readBuffer)) != -1) {
                    haveRead += len;
                    long progress = haveRead * 100L / total;
                    try {
                        bo.write(readBuffer, 0, len);
                        bo.flush();
                    } catch (IOException e) {
                        if (handler != null) {
                            handler.sendEmptyMessage(4);
                        }
                        e.printStackTrace();
                    }
                }
                byte[] data = bo.toByteArray();
                saveFile(data, fileInfo);
            }
        });
    }

    /**
     * Does nothing while a previous task is still held. Otherwise it downloads the object named by
     * getImg from the file's bucket into DCIM, under a local name made by string replacements on
     * the cloud path. Success stores the local path as the temp path and sends message 5 carrying
     * fileInfo; failure sends message 6.
     */
    public void downloadFromCos(
            Context context,
            final FileInfo fileInfo) {
        if (downloadTask == null) {
            String fileName = fileInfo.getFileCloudPath().replace(".jpg", ".tmp")
                    .replace("/video", "/jpg")
                    .replace("", ".jpg");
            String dirPath = Environment.getExternalStorageDirectory()
                    + "/" + Environment.DIRECTORY_DCIM + "";

            downloadTask = transferManager.download(context, fileInfo.getBucket_name(), fileInfo.getImg(),
                    dirPath, fileName);
            downloadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // A paused task stays referenced so a later call will not start a second
                    // download; any other failure clears it so the next call can retry.
                    if (downloadTask.getTaskState() != TransferState.PAUSED) downloadTask = null;
                    if (handler != null) handler.sendEmptyMessage(6);
                    if (clientException != null) clientException.printStackTrace();
                    if (serviceException != null) serviceException.printStackTrace();
                }

                @SuppressLint("")
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Cleared before notifying, so a handler that reacts to message 5 can start
                    // another download at once.
                    downloadTask = null;
                    fileInfo.setFileLocatTempPath(dirPath + "/" + fileName);
                    if (handler != null) {
                        Message msg = new Message();
                        msg.obj = fileInfo;
                        msg.what = 5;
                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * Stores adapter and position first so the later saveFile knows which branch and row to use;
     * passing a null adapter sends the result as message 256 instead. The request bean is filled
     * from fileInfo, and on a reply with code 0 the parsed video URL is handed to downloadFromUrl.
     */
    public void requestVideoUrl(Context context, FileInfo fileInfo, int position, CloudVideoAdapter adapter) {
        this.adapter = adapter;
        this.position = position;

        CVideoUrlBean bean;
        bean = new CVideoUrlBean();
        bean.setEndpoint(fileInfo.getEnd_point());
        bean.setBucket_name(fileInfo.getBucket_name());
        bean.setCloud_provider("2_tencent");
        bean.setGuid(fileInfo.getUuid());
        bean.setImage(fileInfo.getFileCloudPath());
        bean.setUid(fileInfo.getUid());

        ApiClient.getInstance().getCloudVideoUrl(context,
                bean,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        if (handler != null) {
                            handler.sendEmptyMessage(4);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String responseStr = new String(responseBody);
                            Log.d("", "getVideoUrl response:" + responseStr);
                            JSONObject response = new JSONObject(responseStr);
                            // Only a code of 0 leads to a download; any other code sends message
                            // 4.
                            if (response.getInt("code") == 0) {
                                Gson gson = new Gson();
                                CVideoUrlBean.Resp resp = gson.fromJson(responseStr, CVideoUrlBean.Resp.class);
                                String url = resp.getData().getVideo_url();
                                downloadFromUrl(context, url, fileInfo);

                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(4);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        super.onSuccess(statusCode, headers, responseBody);
                    }
                });
    }

    /**
     * May be left null; every send in this class checks for null and skips the message.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
