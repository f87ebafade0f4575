/*
 * Sends payment requests as JSON POST bodies through one shared asynchronous HTTP client and hands
 * each response to the caller's handler. The requests cover orders, product and service lists,
 * order history, upgrades, and signing, verifying and capturing Alipay, WeChat Pay and PayPal
 * payments. Each request method first gets its URL from one of three builders, and every builder
 * also rewrites the common headers on the shared client, so the headers are current before the
 * post. Bodies are Gson output or a hand-built string, wrapped as a UTF-8 entity. The build…Url
 * methods only format web-page URLs with a token and an order id and send nothing.
 */
package app.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.sylato.UbiaApplication;
import cn.sylato.manager.UserManager;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.service.pay.json.PayloadResult;
import com.service.pay.json.order.Order;
import com.service.pay.json.order.UpgradeOrder;
import com.service.pay.json.product.ServiceList;
import com.service.pay.json.product.SubscriptionServiceList;
import com.service.pay.json.sign.PaySign;
import com.service.pay.paypal.CaptruePaypalOrder;
import com.service.pay.weixin.gsonbean.WeixinOrder;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

public class PayApiClient {
    /**
     * Shared by every request; headers set by addCommonHeaders live on this client rather than on
     * one request, so they also apply to later posts until they are rewritten.
     */
    private AsyncHttpClient httpClient;

    public static PayApiClient instance;

    /**
     * The 15000 ms timeout is set once here and applies to every request this instance sends.
     */
    public PayApiClient() {
        httpClient = new KeepingHttpClient(ApiClient.createSchemeRegistry());
        httpClient.setTimeout(15000);
    }

    /**
     * Created on the first call and reused afterwards; instance is public, so it can also be read
     * or set directly.
     */
    public static PayApiClient getInstance() {
        if (instance == null) {
            instance = new PayApiClient();
        }
        return instance;
    }

    /**
     * Uses a default Gson, so null fields are left out of the JSON rather than written as null.
     */
    public String toJson(Object data) {
        Gson gson = new Gson();
        String str = gson.toJson(data);
        return str;
    }

    /**
     * Posts the order to the v2 user/order_add path; the log call builds the URL a second time,
     * which only rewrites the same headers again.
     */
    public void addOrder(Context context, JsonHttpResponseHandler handler, Order mOrder) {
        String url = buildV2ApiUrl("user/order_add");
        Log.d("zed..addOrder", buildV2ApiUrl("user/order_add/") + toJson(mOrder));
        httpClient.post(context, url, createJsonEntity(toJson(mOrder)), "application/json", handler);
    }

    /**
     * Unlike getServiceList, this goes to the unversioned portal path user/product_purchasable.
     */
    public void getSubscriptionServiceList(Context context, AsyncHttpResponseHandler handler, SubscriptionServiceList json) {
        String url = buildApiUrl("user/product_purchasable");
        Log.d("zed..getServiceListSub", url + toJson(json));
        httpClient.post(context, url, createJsonEntity(toJson(json)), "application/json", handler);
    }


    public void getServiceList(Context context, AsyncHttpResponseHandler handler, ServiceList json) {
        String url = buildV2ApiUrl("service_list");
        Log.d("zed..getServiceListV2", url + toJson(json));
        httpClient.post(context, url, createJsonEntity(toJson(json)), "application/json", handler);
    }


    /**
     * Reuses the Order type as the query body for user/order_list on the unversioned portal path.
     */
    public void getPayHistory(Context context, JsonHttpResponseHandler handler, Order mOrder) {
        String url = buildApiUrl("user/order_list");
        Log.d("zed..", "getPayHistory =" + toJson(mOrder));
        httpClient.post(context, url, createJsonEntity(toJson(mOrder)), "application/json", handler);
    }

    /**
     * Legacy pay paths are resolved by buildLegacyApiUrl, whose base can differ from the portal
     * base.
     */
    public void signAlipayOrder(Context context, AsyncHttpResponseHandler handler, PaySign paySign) {
        String url = buildLegacyApiUrl("alipaySign");
        Log.d("zed..signOrder", url + toJson(paySign));
        httpClient.post(context, url, createJsonEntity(toJson(paySign)), "application/json", handler);
    }

    /**
     * Takes the PaySign type from the mtool activity package rather than the JSON package, and
     * Gson serializes whatever fields that type has.
     */
    public void signMtoolAlipayOrder(Context context, AsyncHttpResponseHandler handler, cn.sylato.activity.mtool.PaySign paySign) {
        String url = buildLegacyApiUrl("mt/biz/alipaySign");
        Log.d("zed..signOrder", url + toJson(paySign));
        httpClient.post(context, url, createJsonEntity(toJson(paySign)), "application/json", handler);
    }

    public void verifyAlipay(Context context, JsonHttpResponseHandler handler, PayloadResult payResult) {
        String url = buildLegacyApiUrl("alipayVerify");
        Log.d("zed..alipay", "alipayVerify:" + toJson(payResult));
        httpClient.post(context, url, createJsonEntity(toJson(payResult)), "application/json", handler);
    }

    public void signWxOrder(Context context, JsonHttpResponseHandler handler, PaySign paySign) {
        String url = buildLegacyApiUrl("wxpay");
        Log.d("zed..", "signWxOrder =" + toJson(paySign));
        httpClient.post(context, url, createJsonEntity(toJson(paySign)), "application/json", handler);
    }

    /**
     * Same flow as the other posts, but without a log line.
     */
    public void checkWxOrder(Context context, JsonHttpResponseHandler handler, WeixinOrder order) {
        String url = buildLegacyApiUrl("wxpay_check");
        httpClient.post(context, url, createJsonEntity(toJson(order)), "application/json", handler);
    }

    /**
     * Values are appended as given, with no URL encoding, so callers must pass query-safe strings;
     * the app and system parameters are fixed.
     */
    public String buildAlipayUrl(String token, String order, String prod, String price) {
        return ApiClient.usChannelSUrl + "?token=" + token + "&order_id=" + order + "&prod=" + prod + "&price=" + price + "&app=xega&system=android";
    }

    /**
     * Same query shape as buildPaypalCancelUrl, differing only in the base URL; the order id goes
     * in order_id_v2.
     */
    public String buildPaypalSuccessUrl(String token, String orderId) {
        return String.format("%s?token=%s&order_id_v2=%s&app=%s&system=android", ApiClient.paypalSubUrl, token, orderId, "xega");
    }

    public String buildPaypalCancelUrl(String token, String orderId) {
        return String.format("%s?token=%s&order_id_v2=%s&app=%s&system=android", ApiClient.usChannelPoUrl, token, orderId, "xega");
    }

    /**
     * Here the order id goes in orderId, not order_id_v2 as in the PayPal URLs.
     */
    public String buildOrderStatusUrl(String token, String orderId) {
        return String.format("%s?token=%s&orderId=%s&app=%s&system=android", ApiClient.payPingpongUrl, token, orderId, "xega");
    }

    /**
     * Only the v2 order id is sent, in a hand-built JSON object; the id is inserted as is, with no
     * escaping, so it must not contain quotes or backslashes.
     */
    public void createPaypalOrder(Context context, AsyncHttpResponseHandler handler, PaySign paySign) {
        String url = buildLegacyApiUrl("create_payment_paypal_app");
        Log.d("zed..createPaypalOrder", url + "{\"order_id\": \"" + paySign.getOrder_id_v2() + "\"}");
        httpClient.post(context, url, createJsonEntity("{\"order_id\": \"" + paySign.getOrder_id_v2() + "\"}"), "application/json", handler);
    }

    public void capturePaypalOrder(Context context, AsyncHttpResponseHandler handler, CaptruePaypalOrder captruePaypalOrder) {
        String url = buildLegacyApiUrl("capture_paypal_order");
        Log.d("zed..capturePaypalOrder", url + toJson(captruePaypalOrder));
        httpClient.post(context, url, createJsonEntity(toJson(captruePaypalOrder)), "application/json", handler);
    }

    /**
     * The body is built by hand as in createPaypalOrder, with the same rule on quotes in
     * ubiaPayId.
     */
    public void activateSubscriptionPaypal(Context context, AsyncHttpResponseHandler handler, String ubiaPayId) {
        String url = buildLegacyApiUrl("activate_subscription_paypal");
        String jsonStr = "{\"ubia_pay_id\":\"" + ubiaPayId + "\"}";
        Log.d("zed..getServiceListSub", "activate_subscription_paypal" + jsonStr);
        httpClient.post(context, url, createJsonEntity(jsonStr), "application/json", handler);
    }


    /**
     * Posts the UpgradeOrder as the body of v2 user/upgrade_order; the log line runs after the
     * post is queued and rebuilds the URL.
     */
    public void upgradeOrder(Context context, UpgradeOrder json, AsyncHttpResponseHandler handler) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        putCommonParams(params);
        String url = buildV2ApiUrl("user/upgrade_order");
        httpClient.post(context, url, createJsonEntity(toJson(json)), "application/json", handler);
        Log.d("zed..", "upgradeOrder json:" + buildV2ApiUrl("user/upgrade_order") + toJson(json));
    }

    /**
     * Fills the keys in insertion order: the current time formatted by DateFormatUtil, fixed
     * platform and version values, and empty uuid, sign and app_id.
     */
    private void putCommonParams(LinkedHashMap<String, Object> params) {
        Date date = new Date();
        long milisecond = date.getTime();
        String timestampStr = DateFormatUtil.format(milisecond);
        params.put("timestamp", timestampStr);
        params.put("platform", "Android");
        params.put("version", "v1");
        params.put("uuid", "");
        params.put("sign", "");
        params.put("app_id", "");
    }

    /**
     * Builds the call-context header from the app version name, Build.VERSION.RELEASE, the stored
     * USER_UUID config value and the default locale's language, e.g. lang=en for an English
     * locale.
     */
    private void addCommonHeaders() {
        String versionName = UbiaUtil.getLocalVersionName(UbiaApplication.context);
        String osVer = Build.VERSION.RELEASE;
        String userUuid = new ActivityHelper(UbiaApplication.context).getConfig("USER_UUID");

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        httpClient.addHeader("X-UbiaAPI-CallContext", "source=" + "app" + "&app=" + "xega" + "&ver=" + versionName + "&osver=" + osVer + "&os=android&uuid=" + userUuid + "&lang=" + language);
        // The token header is added only when a token exists, and removed from the shared client
        // otherwise.
        if (!StringUtils.isEmpty(UserManager.getInstance().getUser().getUserToken())) {
            httpClient.addHeader("X-Ubia-Auth-UserToken", UserManager.getInstance().getUser().getUserToken());
        } else {
            httpClient.removeHeader("X-Ubia-Auth-UserToken");
        }
    }

    /**
     * With the test-server flag set, the static https base is overwritten with the dev base for
     * the rest of the process, and only the https branch reads it. For example, "user/order_list"
     * becomes httpsPortalBase + "/user/order_list".
     */
    private String buildApiUrl(String relativeUrl) {
        addCommonHeaders();
        if (UbiaApplication.isUseTestServer)
            ApiClient.httpsPortalBase = ApiClient.httpsDevBase;
        if (UbiaApplication.isHttps) {
            return ApiClient.httpsPortalBase + "/" + relativeUrl;
        } else {
            return ApiClient.httpPortalBase + "/" + relativeUrl;
        }
    }

    /**
     * Same as buildApiUrl but inserts "/v2/", so "service_list" becomes the base +
     * "/v2/service_list".
     */
    private String buildV2ApiUrl(String relativeUrl) {
        addCommonHeaders();
        if (UbiaApplication.isUseTestServer)
            ApiClient.httpsPortalBase = ApiClient.httpsDevBase;
        if (UbiaApplication.isHttps) {
            return ApiClient.httpsPortalBase + "/v2/" + relativeUrl;
        } else {
            return ApiClient.httpPortalBase + "/v2/" + relativeUrl;
        }
    }

    /**
     * Test-server mode returns a fixed dev URL and ignores isHttps; otherwise relativeUrl is
     * appended to the pay base with no "/" inserted.
     */
    private String buildLegacyApiUrl(String relativeUrl) {
        addCommonHeaders();
        if (UbiaApplication.isUseTestServer) {
            return "http://dev.server.example:8003/api/" + relativeUrl;
        } else {
            if (UbiaApplication.isHttps) {
                return ApiClient.httpsPayBase + relativeUrl;
            } else {
                return ApiClient.httpPayBase + relativeUrl;
            }
        }
    }

    /**
     * UTF-8 is supported on every Java platform, so the catch does not run in practice and the
     * entity is not null; the content type is set here and is also passed to post.
     */
    private ByteArrayEntity createJsonEntity(String json) {
        ByteArrayEntity entity = null;
        try {
            entity = new ByteArrayEntity(json.getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
