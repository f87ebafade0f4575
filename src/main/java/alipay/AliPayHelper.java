/*
 * Starts an Alipay payment on a worker thread and reports the result back through the caller's
 * Handler. It also checks for the Alipay app by its package name. The two calls are independent:
 * pay does not check for the app itself, so a caller that needs the check must call isInstalled
 * first.
 */
package alipay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a server-signed order string to the Alipay SDK. The SDK call blocks, so it runs on its
 * own thread; its result goes back to the caller's handler as message 99 with the result text
 * in obj (the screens look for "Success" in it).
 */
public class AliPayHelper {
    private static final String TAG = "AliPayHelper";

    public static final int SDK_PAY_FLAG = 99;

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public void pay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The PayTask is built and run entirely on the worker thread, because payV2 blocks
                // until the SDK returns.
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Log.d(TAG, "pay result=" + result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The whole result map is sent as its text form. If payV2 returned null,
                // String.valueOf gives the string "null", so obj is never null.
                msg.obj = String.valueOf(result);
                // The message is handled on the thread of the handler's looper, not on this worker
                // thread.
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * True when the Alipay app is installed on this phone.
     */
    public boolean isInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, so reaching the next line means it is present.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
