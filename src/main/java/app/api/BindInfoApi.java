/*
 * Sends OAM reports as JSON POSTs under the portal base plus /oam/. It shares ApiClient's client
 * but never calls addCommonHeaders. Each report therefore goes with whatever headers the last
 * ApiClient call left on that client, or none if no call has set any.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import cn.sylato.bean.json.OamBindInfoBean;
import cn.sylato.bean.json.OamPushAckBean;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

/**
 * Reports to the operations (OAM) service: why binding a camera failed, and which pushes arrived.
 * JSON POSTs through ApiClient's shared client.
 */
public class BindInfoApi {
    private static final String TAG = "BindInfoApi";

    /**
     * Created lazily by getInstance; the class holds no other state.
     */
    private static BindInfoApi instance;

    public static BindInfoApi getInstance() {
        if (instance == null) {
            instance = new BindInfoApi();
        }
        return instance;
    }

    private void post(Context context, String relativeUrl, Object bean, AsyncHttpResponseHandler handler) {
        String url = ApiClient.httpsPortalBase + "/oam/" + relativeUrl;
        String json = new Gson().toJson(bean);
        // The whole JSON body is logged along with the URL.
        Log.d(TAG, url + " " + json);
        ByteArrayEntity entity = null;
        try {
            entity = new ByteArrayEntity(json.getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // getInstance also creates ApiClient if needed, so this works even before any portal call.
        ApiClient.getInstance().client.post(context, url, entity, "application/json", handler);
    }

    /**
     * The network state of a camera that could not reach the server while being added.
     */
    public void postBindInfo(Context context, OamBindInfoBean bean, AsyncHttpResponseHandler handler) {
        post(context, "bind_info", bean, handler);
    }

    /**
     * A bind that timed out in the app, before the camera answered.
     */
    public void uploadBindInfo(Context context, OamBindInfoBean bean, AsyncHttpResponseHandler handler) {
        post(context, "bind_timeout", bean, handler);
    }

    public void submitPushAck(Context context, OamPushAckBean bean, AsyncHttpResponseHandler handler) {
        post(context, "push_ack", bean, handler);
    }
}
