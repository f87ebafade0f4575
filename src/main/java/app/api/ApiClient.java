/*
 * Builds every portal request the same way. A call picks a path, then buildApiUrl or buildV2ApiUrl
 * first refreshes the shared client's headers from the last known context and the TokenClient
 * token. post then turns the bean into a UTF-8 JSON body with Gson and hands it to the one
 * KeepingHttpClient. Answers go only to the caller's handler; nothing here reads them. The headers
 * live on the shared client, so each value stays until the next call replaces it. The sobot calls
 * use another base but refresh the same headers.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import cn.sylato.bean.DeviceInfoBean;
import cn.sylato.bean.json.AccountLinkJsonBean;
import cn.sylato.bean.json.AccountPwdJsonBean;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.bean.json.CVideoUrlBean;
import cn.sylato.bean.json.CalendarJsonBean;
import cn.sylato.bean.json.Card4GInfo;
import cn.sylato.bean.json.Card4GPackages;
import cn.sylato.bean.json.CheckVerJsonBean;
import cn.sylato.bean.json.CloudSaveListJsonBean;
import cn.sylato.bean.json.DeregisterBean;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.bean.json.DeviceEditBean;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.bean.json.DynamicJsonBean;
import cn.sylato.bean.json.FamilyJsonBean;
import cn.sylato.bean.json.FriendJsonBean;
import cn.sylato.bean.json.LoginJsonBean;
import cn.sylato.bean.json.MTool;
import cn.sylato.bean.json.NoticeBean;
import cn.sylato.bean.json.RegionJsonBean;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.bean.json.UpdateRemarkJsonBean;
import cn.sylato.bean.json.UpdateUserInfoJsonBean;
import cn.sylato.bean.json.UserAuthBean;
import cn.sylato.bean.json.VersionCheck;
import cn.sylato.bean.json.WxBindBean;
import cn.sylato.bean.json.sobot.ProductInfo;
import cn.sylato.bean.json.sobot.TicketBean;
import cn.sylato.bean.json.sobot.TicketTitleBean;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

/**
 * The portal client: one shared AsyncHttpClient, every call a JSON POST of its bean to a path
 * under the portal base, with the same call-context and token headers as PayApiClient.
 */
public class ApiClient {
    private static final String TAG = "ApiClient";

    /**
     * The server all bases hang off. The Java system property api.base points the app at another
     * server (the tests and the start set it to the API stand-in).
     */
    public static final String apiBase = System.getProperty("api.base", "https://api.server.example");

    public static String httpsPortalBase = apiBase + "/api";
    public static String httpPortalBase = plainBase() + "/api";
    public static String httpsDevBase = apiBase + "/dev/api";
    // The pay bases end with '/', as PayApiClient.buildLegacyApiUrl expects.
    public static String httpsPayBase = apiBase + "/pay/";
    /**
     * Same rule as httpPortalBase, ending in /pay/ to match httpsPayBase.
     */
    public static String httpPayBase = plainBase() + "/pay/";
    /**
     * Full URLs hanging off apiBase directly, not off httpsPayBase, though they share its /pay
     * path.
     */
    public static String payPingpongUrl = apiBase + "/pay/order_status";
    public static String paypalSubUrl = apiBase + "/pay/paypal_return";
    public static String usChannelPoUrl = apiBase + "/pay/paypal_cancel";
    public static String usChannelSUrl = apiBase + "/pay/stripe";
    /**
     * The ticket calls post here, outside the /api portal base.
     */
    public static String sobotBase = apiBase + "/sobot";

    /**
     * Name of the SharedPreferences file whose USER_UUID goes into the call-context header.
     */
    public static final String CONFIG_PREFS = "config";

    /**
     * Filled by getInstance on first use. BindInfoApi reaches the shared client through it too.
     */
    public static ApiClient instance;

    /**
     * Used by every portal call here and by BindInfoApi. addCommonHeaders sets its headers, and
     * they stay on it between requests.
     */
    public AsyncHttpClient client;

    /**
     * Context of the last call, for the calls that are not handed one.
     */
    private Context appContext;

    public ApiClient() {
        // The keeping client holds each response handler until its finish message has run, so the
        // anonymous handlers the callers pass are not lost.
        client = new KeepingHttpClient(createSchemeRegistry());
        // Milliseconds, so requests give up after 15 seconds.
        client.setTimeout(15000);
    }

    public static ApiClient getInstance() {
        // Created lazily; every later call returns the same object and so the same client and
        // headers.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private static String plainBase() {
        return apiBase.startsWith("https://") ? "http://" + apiBase.substring(8) : apiBase;
    }

    /**
     * HTTP on 80 and HTTPS on 443 with the platform's socket factories.
     */
    public static SchemeRegistry createSchemeRegistry() {
        SchemeRegistry registry = new SchemeRegistry();
        // A URL with no port uses 80 for http and 443 for https through these registrations.
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        return registry;
    }

    /**
     * Shows the message for a result code the portal answers with; an unknown code is shown as
     * a failure with its number.
     */
    public static void showResultToast(Context context, int code) {
        String message;
        // Several codes share one message; for example 107 and 20002 both show login_fail_noexist.
        // Any code not listed, such as 404, shows the fail text followed by ":404".
        switch (code) {
            case 107:
            case 20002:
                message = context.getString(R.string.login_fail_noexist);
                break;
            case 302:
            case 20005:
                message = context.getString(R.string.login_pwd_err);
                break;
            case 10001:
            case 10005:
                message = context.getString(R.string.register_password_format_err);
                break;
            case 10004:
                message = context.getString(R.string.chekcode_send_failure);
                break;
            case 10008:
                message = context.getString(R.string.reset_validate_err);
                break;
            case 10009:
                message = context.getString(R.string.add_repeat);
                break;
            case 20003:
                message = context.getString(R.string.register_exist_tip);
                break;
            case 20007:
                message = context.getString(R.string.password_diff);
                break;
            default:
                message = context.getString(R.string.fail) + ":" + code;
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public String toJson(Object data) {
        // A new Gson for each call; by Gson's default, fields that are null are left out of the
        // JSON.
        return new Gson().toJson(data);
    }

    /**
     * Runs before every request, because the headers it sets on the shared client are the ones the
     * next request sends.
     */
    private void addCommonHeaders(Context context) {
        if (context != null) {
            // The application context is kept rather than an Activity. If getApplicationContext
            // returns null, the given context is kept.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        String versionName = "";
        String userUuid = "";
        // When no call has ever given a context, appContext is null and both version and uuid go
        // out as empty strings.
        if (appContext != null) {
            try {
                versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences config = appContext.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE);
            // A missing USER_UUID gives an empty uuid value in the header.
            userUuid = config.getString("USER_UUID", "");
        }
        // Only the language part of the locale, for example "en", not the country.
        String language = Locale.getDefault().getLanguage();
        // addHeader replaces the earlier value of the same name. The header reads, for example,
        // source=app&app=xega&ver=<versionName>&osver=<release>&os=android&uuid=&lang=en. The
        // values are joined as they are, without encoding.
        client.addHeader("X-UbiaAPI-CallContext", "source=" + "app" + "&app=" + "xega" + "&ver=" + versionName + "&osver=" + Build.VERSION.RELEASE + "&os=android&uuid=" + userUuid + "&lang=" + language);
        // The session token is the one TokenClient holds; without one no token header is sent.
        String token = TokenClient.getInstance().getToken();
        if (token != null && token.length() > 0) {
            client.addHeader("X-Ubia-Auth-UserToken", token);
        } else {
            // Removing the header is needed because client headers persist. Without this, a token
            // from an earlier call would still be sent after it was cleared.
            client.removeHeader("X-Ubia-Auth-UserToken");
        }
    }

    private String buildApiUrl(Context context, String relativeUrl) {
        // Called for its side effect before the URL is used, so the headers are in place when post
        // sends.
        addCommonHeaders(context);
        return httpsPortalBase + "/" + relativeUrl;
    }

    private String buildV2ApiUrl(Context context, String relativeUrl) {
        addCommonHeaders(context);
        return httpsPortalBase + "/v2/" + relativeUrl;
    }

    private ByteArrayEntity createJsonEntity(String json) {
        ByteArrayEntity entity = null;
        try {
            // Java always supports UTF-8, so the catch below is not expected to run. If it did,
            // the entity would be null.
            entity = new ByteArrayEntity(json.getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }

    private void post(Context context, String url, String json, AsyncHttpResponseHandler handler) {
        // Only the part before the first '?' is logged, so a token in the query, as in
        // submitTicket, never reaches the log.
        Log.d(TAG, "POST " + url.split("\\?", 2)[0]);
        // loopj applies the client headers that addCommonHeaders just set to this request.
        client.post(context, url, createJsonEntity(json), "application/json", handler);
    }

    private void postApi(Context context, String relativeUrl, Object bean, AsyncHttpResponseHandler handler) {
        // Java evaluates the arguments left to right, so the headers are refreshed before the bean
        // is serialised and before the request is sent.
        post(context, buildApiUrl(context, relativeUrl), toJson(bean), handler);
    }

    private void postV2Api(Context context, String relativeUrl, Object bean, AsyncHttpResponseHandler handler) {
        post(context, buildV2ApiUrl(context, relativeUrl), toJson(bean), handler);
    }

    // Account: temporary token, register, login, passwords, user info.

    public void getTempToken(Context context, String app, JsonHttpResponseHandler handler) {
        // A LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are
        // put; here the body is {"app":...}.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("app", app);
        postApi(context, "temp_token", params, handler);
    }

    public void getVerificationImage(Context context, RegisterJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/captcha", bean, handler);
    }

    public void getVerificationCode(Context context, RegisterJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/verify_code", bean, handler);
    }

    public void validVerificationCode(Context context, RegisterJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/verify_code_check", bean, handler);
    }

    public void registerV2(Context context, RegisterJsonBean bean, JsonHttpResponseHandler handler) {
        // The only account calls on the v2 path are registration and login; the rest use the plain
        // /api path.
        postV2Api(context, "user/register", bean, handler);
    }

    /**
     * Registration by e-mail with the captcha of getVerificationImage instead of a sent code.
     */
    public void registerV3(Context context, RegisterJsonBean bean, JsonHttpResponseHandler handler) {
        postV2Api(context, "user/register_captcha", bean, handler);
    }

    public void login(Context context, LoginJsonBean bean, JsonHttpResponseHandler handler) {
        // Sent with whatever token TokenClient holds at that moment. An empty token means no token
        // header at all.
        postV2Api(context, "user/login", bean, handler);
    }

    public void logout(Context context, String token, JsonHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // The token travels in the body as well as in the header that addCommonHeaders may add.
        params.put("token", token);
        postApi(context, "user/logout", params, handler);
    }

    public void changePassword(Context context, AccountPwdJsonBean bean, JsonHttpResponseHandler handler) {
        // Both password calls take the same bean but post to different endpoints.
        postApi(context, "user/change_pwd", bean, handler);
    }

    public void modifyPassword(Context context, AccountPwdJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/reset_pwd", bean, handler);
    }

    public void removeAccount(Context context, DeregisterBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/deregister", bean, handler);
    }

    public void updateUserInfo(Context context, UpdateUserInfoJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/info_update", bean, handler);
    }

    public void registerUser(Context context, UserAuthBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/email_auth", bean, handler);
    }

    public void registerByEmail(Context context, UserAuthBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/email_auth_send", bean, handler);
    }

    public void bindWxAccount(Context context, WxBindBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/wx_bind", bean, handler);
    }

    public void linkAccount(Context context, AccountLinkJsonBean bean, AsyncHttpResponseHandler handler) {
        // Takes a plain AsyncHttpResponseHandler, so the caller gets the raw bytes, not parsed
        // JSON.
        postApi(context, "user/link_account", bean, handler);
    }

    public void getRegion(Context context, boolean thirdParty, RegionJsonBean bean, JsonHttpResponseHandler handler) {
        // Only a second name for queryRegion.
        queryRegion(context, thirdParty, bean, handler);
    }

    /**
     * thirdParty is true on the follow-up query that carries the content fetched from the region
     * page the first query named.
     */
    public void queryRegion(Context context, boolean thirdParty, RegionJsonBean bean, JsonHttpResponseHandler handler) {
        // thirdParty is only logged. Both kinds of query post the same bean to the same path.
        Log.d(TAG, "queryRegion thirdParty=" + thirdParty);
        postApi(context, "region", bean, handler);
    }

    public void getByUrl(Context context, String url, AsyncHttpResponseHandler handler) {
        // The headers, token included, are set even though the URL is a full one given by the
        // caller and may point at any host.
        addCommonHeaders(context);
        client.get(context, url, handler);
    }

    public void requestThirdPartyUrl(Context context, String url, AsyncHttpResponseHandler handler) {
        // A fresh client for each call, so none of the shared client's headers (call context or
        // token) go with this request.
        AsyncHttpClient thirdPartyClient = new KeepingHttpClient(createSchemeRegistry());
        thirdPartyClient.setTimeout(15000);
        thirdPartyClient.get(context, url, handler);
    }

    public void getIpInfo(Context context, JsonHttpResponseHandler handler) {
        // An empty map serialises to {}, so the body is an empty JSON object.
        postApi(context, "ip_info", new LinkedHashMap<String, Object>(), handler);
    }

    /**
     * Reports a failed step of the register flow with the phone's model; the answer is not read.
     */
    public void reportMobileInfo(Context context, String step, String account) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("step", step);
        params.put("account", account);
        // The form is "MANUFACTURER - MODEL" from android.os.Build.
        params.put("mobile", Build.MANUFACTURER + " - " + Build.MODEL);
        params.put("os_version", Build.VERSION.RELEASE);
        // A bare handler is passed because the answer is not read.
        postApi(context, "mobile_info", params, new AsyncHttpResponseHandler());
    }

    // App: configuration and version check.

    public void getAppConfig(Context context, JsonHttpResponseHandler handler) {
        // Body {} like getIpInfo.
        postApi(context, "app/config", new LinkedHashMap<String, Object>(), handler);
    }

    public void checkNewVersion(Context context, VersionCheck bean, JsonHttpResponseHandler handler) {
        postApi(context, "app/version_check", bean, handler);
    }

    public void checkVersion(Context context, CheckVerJsonBean bean, AsyncHttpResponseHandler handler) {
        // A firmware check under the device path, although it sits next to the app checks.
        postApi(context, "device/firmware_check", bean, handler);
    }

    // Devices.

    public void getDeviceList(Context context, DeviceListJsonBean.DeviceList bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/device_list", bean, handler);
    }

    public void getMyDeviceList(Context context, DeviceListJsonBean.DeviceList bean, AsyncHttpResponseHandler handler) {
        // Same endpoint and body type as getDeviceList.
        postApi(context, "user/device_list", bean, handler);
    }

    /**
     * The v2 list takes no body: the user is the one of the token header.
     */
    public void getDeviceListV2(Context context, JsonHttpResponseHandler handler) {
        postV2Api(context, "user/device_list", new LinkedHashMap<String, Object>(), handler);
    }

    public void getMyDeviceInfo(Context context, DeviceInfoBean bean, JsonHttpResponseHandler handler) {
        // The v2 device calls take a bean, unlike getDeviceListV2.
        postV2Api(context, "user/device_info", bean, handler);
    }

    public void getDynamicInfo(Context context, DynamicJsonBean bean, JsonHttpResponseHandler handler) {
        postV2Api(context, "user/device_dynamic", bean, handler);
    }

    public void addDevice(Context context, DeviceAddBean bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/device_add", bean, handler);
    }

    public void addDeviceToken(Context context, DeviceAddBean.AddToken bean, JsonHttpResponseHandler handler) {
        // Both add calls take the same AddToken bean type.
        postApi(context, "user/device_add_token", bean, handler);
    }

    public void queryAddDevice(Context context, DeviceAddBean.AddToken bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/device_add_query", bean, handler);
    }

    public void updateDevice(Context context, DeviceEditBean bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/device_update", bean, handler);
    }

    public void setNotice(Context context, NoticeBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/device_notice", bean, handler);
    }

    public void setNoticeType(Context context, NoticeBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/notice_type", bean, handler);
    }

    // Services: trial, service list of a device, Alexa, face, cloud recordings.

    public void getDeviceService(Context context, DeviceListJsonBean bean, JsonHttpResponseHandler handler) {
        // Same bean type as getFaceId, different endpoint.
        postApi(context, "user/device_service", bean, handler);
    }

    public void getFaceId(Context context, DeviceListJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/face_service", bean, handler);
    }

    public void requestServiceTrial(Context context, DeviceServiceJsonBean.Request bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/service_trial", bean, handler);
    }

    public void getAlexaStatus(Context context, AlexaJsonBean.Alexa bean, JsonHttpResponseHandler handler) {
        postApi(context, "alexa/status", bean, handler);
    }

    public void alexaAccountStatus(Context context, AlexaJsonBean.Alexa bean, JsonHttpResponseHandler handler) {
        postApi(context, "alexa/account_status", bean, handler);
    }

    public void alexaUpdate(Context context, AlexaJsonBean.AlexaUst bean, JsonHttpResponseHandler handler) {
        postApi(context, "alexa/update", bean, handler);
    }

    public void getCloudSaveList(Context context, CloudSaveListJsonBean.CloudList bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/cloud_list", bean, handler);
    }

    public void getCalendarEvent(Context context, CalendarJsonBean bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/cloud_calendar", bean, handler);
    }

    public void deleteCloud(Context context, CloudSaveListJsonBean.DeleteCloud bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/cloud_delete", bean, handler);
    }

    public void getCloudVideoUrl(Context context, CVideoUrlBean bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/cloud_video_url", bean, handler);
    }

    // Places (families).

    public void getFamilyList(Context context, FamilyJsonBean.FamilyList bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/family_list", bean, handler);
    }

    public void addFamily(Context context, FamilyJsonBean.Family bean, JsonHttpResponseHandler handler) {
        // Same endpoint as getFamily; the bean decides what the server does.
        postApi(context, "user/family", bean, handler);
    }

    /**
     * Adds, edits or deletes a place, as the bean's type says.
     */
    public void getFamily(Context context, FamilyJsonBean.Family bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/family", bean, handler);
    }

    // Friends and sharing.

    public void getFriendList(Context context, FriendJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/friend_list", bean, handler);
    }

    public void addFriend(Context context, FriendJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/friend", bean, handler);
    }

    public void getEmailUserCandidates(Context context, FriendJsonBean bean, AsyncHttpResponseHandler handler) {
        postApi(context, "user/email_candidates", bean, handler);
    }

    public void updateFriendRemark(Context context, UpdateRemarkJsonBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/friend_remark", bean, handler);
    }

    public void shareDevice(Context context, ShareJsonBean.Share bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/share", bean, handler);
    }

    public void unshareDevice(Context context, ShareJsonBean.UnShare bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/unshare", bean, handler);
    }

    public void getDeviceShares(Context context, ShareJsonBean.ShareDeviceUser bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/share_list", bean, handler);
    }

    public void getDeviceShareInfo(Context context, ShareJsonBean.ShareDeviceUser bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/share_info", bean, handler);
    }

    public void updateShareDeviceUser(Context context, ShareJsonBean.ShareDeviceUser bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/share_update", bean, handler);
    }

    public void updateSharePermission(Context context, ShareJsonBean.SharePermission bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/share_permissions", bean, handler);
    }

    public void getVerifyShareDeviceList(Context context, ShareJsonBean.VerifyShareDeviceList bean, AsyncHttpResponseHandler handler) {
        // Answers through a plain AsyncHttpResponseHandler, as raw bytes.
        postApi(context, "user/share_pending", bean, handler);
    }

    public void verifyDeviceShare(Context context, ShareJsonBean.VerifyShare bean, JsonHttpResponseHandler handler) {
        postApi(context, "user/share_verify", bean, handler);
    }

    // SIM cards and their packages.

    public void query4GCard(Context context, Card4GInfo bean, JsonHttpResponseHandler handler) {
        postApi(context, "card/info", bean, handler);
    }

    public void query4GPackages(Context context, Card4GPackages bean, JsonHttpResponseHandler handler) {
        postApi(context, "card/packages", bean, handler);
    }

    public void addCard4GOrder(Context context, Card4GPackages.Order bean, JsonHttpResponseHandler handler) {
        postApi(context, "card/order_add", bean, handler);
    }

    /**
     * Takes no context, so it uses appContext from the last call that supplied one, and the
     * headers built from it.
     */
    public void querySimCardInfo(String iccid, JsonHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("icc_id", iccid);
        // Before any call has supplied a context, appContext is null here.
        postApi(appContext, "card/sim_info", params, handler);
    }

    public void queryCardState(String iccid, JsonHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("icc_id", iccid);
        // Same context rule as querySimCardInfo.
        postApi(appContext, "card/state", params, handler);
    }

    // The maintenance tool (mtool).

    public void mtLogin(Context context, MTool.User bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/login", bean, handler);
    }

    public void mtLogout(Context context, MTool.User bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/logout", bean, handler);
    }

    public void importOrcMtool(Context context, MTool.Request bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/device_import", bean, handler);
    }

    public void unbindMtDevice(Context context, MTool.Request bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/device_unbind", bean, handler);
    }

    /**
     * The services of one type for a device or SIM card.
     */
    public void getServiceList(Context context, String serviceType, MTool.ServiceList bean, JsonHttpResponseHandler handler) {
        // Writes the type into the caller's bean, so the bean keeps that type after the call.
        bean.setType(serviceType);
        postApi(context, "mt/service_list", bean, handler);
    }

    public void addMtOrder(Context context, MTool.Order bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/order_add", bean, handler);
    }

    public void addCardServiceOrder(Context context, MTool.Order bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/card_order_add", bean, handler);
    }

    public void getOrderList(Context context, MTool.OrderList bean, JsonHttpResponseHandler handler) {
        postApi(context, "mt/order_list", bean, handler);
    }

    // Support tickets.

    public void getSobotInfo(Context context, ProductInfo bean, AsyncHttpResponseHandler handler) {
        postApi(context, "sobot/product_info", bean, handler);
    }

    public void getTicketProductInfo(Context context, ProductInfo bean, AsyncHttpResponseHandler handler) {
        // Same endpoint and bean as getSobotInfo.
        postApi(context, "sobot/product_info", bean, handler);
    }

    public void getTicketTitle(Context context, TicketTitleBean bean, JsonHttpResponseHandler handler) {
        postApi(context, "sobot/ticket_title", bean, handler);
    }

    /**
     * The tickets the user (by uuid) has submitted, with their replies.
     */
    public void getTicketList(Context context, String userUuid, JsonHttpResponseHandler handler) {
        // This call does not go through buildApiUrl, so it sets the headers itself.
        addCommonHeaders(context);
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // The uuid passed in is sent, not the USER_UUID from the config file, though the header
        // still carries that one.
        params.put("partnerid", userUuid);
        post(context, sobotBase + "/ticket_list", toJson(params), handler);
    }

    public void submitTicket(Context context, String token, TicketBean bean, JsonHttpResponseHandler handler) {
        addCommonHeaders(context);
        // The token is appended to the query as given. post's log drops everything after '?'.
        post(context, sobotBase + "/ticket_add?token=" + token, toJson(bean), handler);
    }

    /**
     * Sends the file as a multipart form; a missing file fails the handler at once.
     */
    public void uploadTicketFile(File file, String token, AsyncHttpResponseHandler handler) {
        // Like the SIM calls, this uses appContext for both the headers and the request.
        addCommonHeaders(appContext);
        RequestParams params = new RequestParams();
        params.put("token", token);
        try {
            // RequestParams.put with a File throws FileNotFoundException when the file does not
            // exist.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            // Status 0, no headers and no body. The failure goes to the handler directly, since no
            // request was made.
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        // Because params hold a file, loopj sends a multipart form rather than JSON, and the token
        // goes as a form field.
        client.post(appContext, sobotBase + "/upload", params, handler);
    }
}
