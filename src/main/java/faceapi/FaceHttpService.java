/*
 * Sends a camera's face-recognition requests as signed form POSTs. Each public method builds its
 * RequestParams starting from the device UID, chooses the host from the zone id, and passes
 * everything to post. post adds the user key, signs the whole parameter string and sends it
 * through ApiClient's shared async client. Results reach the caller only through the handler it
 * passed in. An image is uploaded first, and createFace then takes the image name from that
 * upload's answer; modify and delete identify a face by its token.
 */
package faceapi;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.HmacUtil;

import cn.sylato.UBell.BuildConfig;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * The face-recognition service of a camera: face images, and the named faces made from them.
 * Zones 0 and 4 are served by the default host, the others by the alternate one; thumbnails are
 * relative to the same host. Form POSTs through ApiClient's shared client, signed with the app's
 * face key.
 */
public class FaceHttpService {
    private static final String TAG = "FaceHttpService";

    /**
     * These are static and non-final, so they can be repointed. Both strings are built once from
     * ApiClient.apiBase when the class loads, so a later change to apiBase does not reach them.
     */
    public static String defaultBaseUrl = ApiClient.apiBase + "/face/";
    public static String alternateBaseUrl = ApiClient.apiBase + "/face-eu/";

    /**
     * Created lazily, and the Context of the first caller is kept for every later call that does
     * not pass its own.
     */
    private static FaceHttpService instance;

    private final Context context;

    private FaceHttpService(Context context) {
        this.context = context;
    }

    public static FaceHttpService getInstance(Context context) {
        if (instance == null) {
            instance = new FaceHttpService(context);
        }
        return instance;
    }

    /**
     * Zones 0 and 4 map to defaultBaseUrl and every other zone maps to alternateBaseUrl; for
     * example, zone 2 gives the /face-eu/ path.
     */
    private static String baseUrl(int zoneId) {
        return zoneId == 0 || zoneId == 4 ? defaultBaseUrl : alternateBaseUrl;
    }

    /**
     * This changes the caller's params. The user key is added before signing, so the X-Face-Sign
     * value, an HMAC-SHA1 keyed by FACESECRET, covers it together with the uid and the other
     * fields.
     */
    private void post(Context requestContext, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        params.put("userkey", BuildConfig.FACEUSERKEY);
        Log.d(TAG, url + " " + params);
        Header[] headers = {new BasicHeader("X-Face-Sign", HmacUtil.hmacSha1String(BuildConfig.FACESECRET, params.toString()))};
        ApiClient.getInstance().client.post(requestContext, url, headers, params, null, handler);
    }

    private RequestParams deviceParams(String uid) {
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        return params;
    }

    public void requestFaceList(String uid, int zoneId, JsonHttpResponseHandler handler) {
        post(context, baseUrl(zoneId) + "face_list", deviceParams(uid), handler);
    }

    /**
     * Uploads a picture; the answer names the stored image, which createFace then uses.
     */
    public void uploadFaceImage(String uid, int zoneId, File image, AsyncHttpResponseHandler handler) {
        // uid is always the first field of every request.
        RequestParams params = deviceParams(uid);
        try {
            // Adding the file can fail before any request is made; the catch below handles that
            // case.
            params.put("image", image);
        } catch (FileNotFoundException e) {
            // A file that cannot be opened never reaches the network: the exception goes straight
            // to the handler's failure path with status 0, no headers and no body.
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        post(context, baseUrl(zoneId) + "face_image", params, handler);
    }

    public void createFace(String uid, int zoneId, String faceName, String imageName, JsonHttpResponseHandler handler) {
        RequestParams params = deviceParams(uid);
        params.put("facename", faceName);
        params.put("imagename", imageName);
        post(context, baseUrl(zoneId) + "face_create", params, handler);
    }

    /**
     * Unlike the other calls, modify and delete post under the requestContext the caller passes,
     * not the stored Context.
     */
    public void modifyFace(String uid, int zoneId, String faceToken, String faceName, Context requestContext, JsonHttpResponseHandler handler) {
        RequestParams params = deviceParams(uid);
        params.put("facetoken", faceToken);
        params.put("facename", faceName);
        post(requestContext, baseUrl(zoneId) + "face_modify", params, handler);
    }

    public void deleteFace(String uid, int zoneId, String faceToken, Context requestContext, JsonHttpResponseHandler handler) {
        RequestParams params = deviceParams(uid);
        params.put("facetoken", faceToken);
        post(requestContext, baseUrl(zoneId) + "face_delete", params, handler);
    }
}
