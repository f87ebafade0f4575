/*
 * Builds the JSON bodies of the account and device calls, adds the held token, and posts each body
 * through ApiClient's shared HTTP client with an HMAC signature header. Each public call fills a
 * LinkedHashMap in a fixed key order and hands it to post. Post appends the token, serializes the
 * map once with Gson and signs that same string under tokenSecret, so the signature covers exactly
 * the text that is sent. The token pair is instance state, so setToken must run before any call
 * that needs a session; getInstance gives one lazily made shared instance.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import cn.sylato.bean.json.DeviceListJsonBean;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

/**
 * Holds the user's token pair (the one of the session, or a temporary one while registering) and
 * sends the account calls that are signed with it. Requests go through ApiClient's shared client,
 * whose token header is the token set here.
 */
public class TokenClient {
    private static final String TAG = "TokenClient";

    /**
     * Key of the password transform; the server keeps passwords in this form.
     */
    private static final String PASSWORD_KEY = "xega";

    /**
     * Made on the first getInstance call; the constructors can still make separate instances that
     * carry their own token pair.
     */
    private static TokenClient instance;

    private String token;
    private String tokenSecret;

    public TokenClient() {
    }

    public TokenClient(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public static TokenClient getInstance() {
        if (instance == null) {
            instance = new TokenClient();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    /**
     * Both values are set together because post sends token and signs with tokenSecret in the same
     * request.
     */
    public void setToken(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    /**
     * Turns the Base64 HMAC of a password into the form the server stores and compares: its
     * HMAC-SHA1 under the app key, in Base64.
     */
    public String encrypt(String password) {
        return HmacUtil.hmacSha1String(PASSWORD_KEY, password);
    }

    /**
     * Signs the body: the signature is the HMAC of the JSON under the token secret.
     */
    private void post(Context context, String relativeUrl, LinkedHashMap<String, Object> params, AsyncHttpResponseHandler handler) {
        // Put into the caller's own map and added last, so the map passed in is changed and token
        // is always the final key in the JSON.
        params.put("token", token);
        // The JSON is built once, and that one string is both signed and sent; LinkedHashMap keeps
        // the keys in the order the callers put them.
        String json = new Gson().toJson(params);
        // Joined with a single slash, so relativeUrl must not start with one, as in
        // "oauth/register".
        String url = ApiClient.httpsPortalBase + "/" + relativeUrl;
        Log.d(TAG, url);
        ByteArrayEntity entity = null;
        try {
            entity = new ByteArrayEntity(json.getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The header value is the HMAC of the exact json string sent below; a null secret is
        // passed to HmacUtil as an empty string rather than as null.
        Header[] headers = {new BasicHeader("X-Ubia-Auth-Signature", HmacUtil.hmacSha1String(tokenSecret == null ? "" : tokenSecret, json))};
        // The shared client sends the request asynchronously, and the reply goes to the handler.
        ApiClient.getInstance().client.post(context, url, headers, entity, "application/json", handler);
    }

    public void registerAccount(String account, String password, String code, String accountType, JsonHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("account", account);
        // The password is never sent as typed: its HMAC bytes are Base64-encoded to text, and that
        // text then goes through encrypt.
        params.put("password", encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(password, "")))));
        params.put("code", code);
        params.put("account_type", accountType);
        params.put("app", "xega");
        // No Context is passed for the account calls.
        post(null, "oauth/register", params, handler);
    }

    /**
     * Binds a camera to the account by uid and device password (the manual add).
     */
    public void addDevice(String account, String password, String uid, String name, String country, JsonHttpResponseHandler handler) {
        // The parameter order differs from the longer overload (password is second here and fifth
        // there), although both post to the same endpoint.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("account", account);
        params.put("device_uid", uid);
        params.put("name", name);
        params.put("location", country);
        params.put("login_pwd", password);
        post(null, "oauth/device_add", params, handler);
    }

    /**
     * The fuller add sends the same fields as the short one, plus time_diff, family_id, belong,
     * version and icc_id, all as strings.
     */
    public void addDevice(String account, String uid, String name, String location, String password, String timeDiff,
                          String familyId, String belong, String version, String iccid, AsyncHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("account", account);
        params.put("device_uid", uid);
        params.put("name", name);
        params.put("location", location);
        params.put("login_pwd", password);
        params.put("time_diff", timeDiff);
        params.put("family_id", familyId);
        params.put("belong", belong);
        params.put("version", version);
        params.put("icc_id", iccid);
        post(null, "oauth/device_add", params, handler);
    }

    public void deleteDevice(Context context, DeviceListJsonBean bean, JsonHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // bean must be non-null; clear_cloud is sent exactly as the bean holds it.
        params.put("device_uid", bean.getUid());
        params.put("clear_cloud", bean.getClear_cloud());
        post(context, "oauth/device_delete", params, handler);
    }

    /**
     * Turns the device's voice-call service on (1) or off (0).
     */
    public void voipServiceDeviceOperate(String uid, int operate, JsonHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("device_uid", uid);
        // operate goes into the JSON as a number, not a string.
        params.put("operate", operate);
        post(null, "oauth/voip_device", params, handler);
    }
}
