// Stand-in for the WeChat app on the phone (package com.tencent.mm), which is not rebuilt; the app
// talks to it through the served WeChat open SDK. A test installs it in Robolectric's package
// manager (signed with the certificate the SDK checks for, naming its pay entry as WeChat does) and
// hands it the pay request the SDK started; it answers the way WeChat calls back: an intent to the
// app's wxapi.WXPayEntryActivity that IWXAPI.handleIntent turns into a PayResp. No buyer pays
// here: the payment ends as paid only when the pay server (the API stand-in at the api.base
// setting) already holds its order paid, which only a test's own markPaid does; otherwise the
// buyer left it unfinished (errCode ERR_USER_CANCEL).
package wechatstandin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric tests call install first, then pass intents that isPayRequest accepts to answer,
 * which reads the PayReq, asks the pay server's order page for the result and replies through
 * MMessageActV2 under WeChat's package name.
 */
public class WeChatStandIn {
    public static final String PACKAGE = "com.tencent.mm";
    private static final String PAY_ENTRY = PACKAGE + ".pay.PayEntryActivity";

    /** Installs WeChat on the phone. */
    public static void install(Context phone) throws Exception {
        // The certificate WeChat is signed with: the SDK refuses a com.tencent.mm signed otherwise.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = PACKAGE;
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = PACKAGE;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        shadowOf(phone.getPackageManager()).installPackage(weChat);
    }

    /** Whether the intent is a pay request the SDK sent to WeChat. */
    public static boolean isPayRequest(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getPackageName().equals(PACKAGE)
                && intent.getComponent().getClassName().equals(PAY_ENTRY);
    }

    /** Takes the pay request, lets the buyer pay or leave, and calls the asking app back. */
    public static void answer(Context phone, Intent request) throws Exception {
        PayReq req = new PayReq();
        req.fromBundle(request.getExtras());
        PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        resp.transaction = req.transaction;
        // Unlike WeChat, which can also return ERR_COMM, this stub gives only ERR_OK or
        // ERR_USER_CANCEL; an unset api.base or a missing prepayId counts as unpaid.
        resp.errCode = paid(req.prepayId) ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle reply = new Bundle();
        resp.toBundle(reply);
        reply.putString("wx_token_key", "com.tencent.mm.openapi.token");
        String app = request.getStringExtra("_mmessage_appPackage");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app;
        args.targetClassName = app + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://payresult?prepayid=" + req.prepayId;
        args.bundle = reply;
        // Sent from WeChat's own package, as the SDK's channel names its sender.
        MMessageActV2.send(new ContextWrapper(phone) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }

    /** Asks the pay server's order page whether the trade is paid. */
    private static boolean paid(String trade) throws Exception {
        String base = System.getProperty("api.base");
        if (base == null || trade == null) {
            return false;
        }
        try (InputStream in = new URL(base + "/pay/order_status?order_id=" + URLEncoder.encode(trade, "UTF-8")).openStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                page.write(buf, 0, n);
            }
            return new String(page.toByteArray(), StandardCharsets.UTF_8).contains("<p>paid</p>");
        }
    }
}
