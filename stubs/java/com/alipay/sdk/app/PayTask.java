// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app). The SDK is served, but without the
// Alipay app it talks to Alipay's own servers and waits on a payment web page, neither of which
// can run here; see README "Stand-ins". Payments are not rebuilt: no buyer pays here. The trade
// ends as paid only when the pay server (the API stand-in at the api.base setting) already holds
// its order paid, which only a test's own markPaid does; otherwise the buyer left the payment
// (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is ignored. The real PayTask uses it to open Alipay's payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the result map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String trade = field(orderInfo, "out_trade_no");
        if (trade != null && paid(trade)) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\""
                    + trade + "\"}}");
            result.put("memo", "");
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }

    private static String field(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Asks the pay server's order page whether the trade is paid. */
    private static boolean paid(String trade) {
        // Without the api.base property, or when the request fails in any way, the order counts as
        // unpaid and payV2 ends in 6001.
        String base = System.getProperty("api.base");
        if (base == null) {
            return false;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/pay/order_status?order_id="
                    + URLEncoder.encode(trade, "UTF-8")).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    page.write(buf, 0, n);
                }
                return new String(page.toByteArray(), StandardCharsets.UTF_8).contains("<p>paid</p>");
            }
        } catch (Exception e) {
            return false;
        }
    }
}
