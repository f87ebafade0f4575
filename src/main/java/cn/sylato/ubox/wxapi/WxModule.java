/*
 * Keeps one WeChat API object in a static field. getInstance creates it lazily, or initWxAPI
 * creates it directly from a context's application context. Every send method checks that field
 * first, so a pay or login request made before any context was available is dropped quietly
 * instead of failing. Login asks for the user-info scope and tags the request with the app's name
 * as its state.
 */
package cn.sylato.ubox.wxapi;

import android.content.Context;
import android.util.Log;

import cn.sylato.UBell.BuildConfig;
import cn.sylato.UbiaApplication;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One WeChat API for the whole app, registered with the app's WeChat id. The entry activities
 * hand their intents to api; pay and login requests go out through sendReq.
 */
public class WxModule {
    private static final String TAG = "WxModule";

    /**
     * Static and public so the entry activities can read it. It is null until initWxAPI has run.
     */
    public static IWXAPI api;

    private static WxModule instance;

    /**
     * Creates the API from the application context when initWxAPI has not run yet, so a WeChat
     * callback that starts the app still finds it.
     */
    public static WxModule getInstance() {
        if (instance == null) {
            instance = new WxModule();
        }
        // UbiaApplication.context may still be null this early; api then stays null and later
        // requests are ignored.
        if (api == null && UbiaApplication.context != null) {
            instance.initWxAPI(UbiaApplication.context);
        }
        return instance;
    }

    public void initWxAPI(Context context) {
        // The application context is used so the API never holds on to a single screen.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), BuildConfig.WeiXinAPPID, true);
        boolean registered = api.registerApp(BuildConfig.WeiXinAPPID);
        Log.d(TAG, "registerApp=" + registered);
    }

    public boolean isInstalled() {
        return api != null && api.isWXAppInstalled();
    }

    public void sendPayReq(PayReq req) {
        if (api != null) {
            api.sendReq(req);
        }
    }

    /**
     * Asks WeChat for a login code; it comes back through WXEntryActivity.
     */
    public void wxLogin() {
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state travels with the request and comes back with the login answer.
        req.state = BuildConfig.APPNAME;
        api.sendReq(req);
    }
}
