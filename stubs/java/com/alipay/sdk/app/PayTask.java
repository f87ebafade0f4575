// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app). The SDK is served, but without the
// Alipay app it talks to Alipay's own servers and waits on a payment web page, neither of which
// can run here; see README "Stand-ins". Payments are not rebuilt: every payment ends unpaid, with
// the result the SDK gives when the buyer leaves the payment (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the result map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
