/*
 * Handles the reply to the IP-info request started by UbiaUtil.checkNet. A failed request sends a
 * locale-based default country to the caller's Handler. A successful one hands the JSON to a
 * CountryCodeThread, which matches the country code.
 */
package cn.sylato.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import org.apache.http.Header;

class CheckNetCallback extends JsonHttpResponseHandler {
    final Context context;
    /**
     * type holds checkNet's mUserID and mode holds its seq; both go unchanged to the UbiaUtil
     * dispatch methods.
     */
    final int type;
    final int mode;
    final Handler handler;

    CheckNetCallback(Context context, int type, int mode, Handler handler) {
        this.context = context;
        this.type = type;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable e) {
        Log.d("guo,,", "checkNet onFailure:" + e.getMessage());
        // The fallback result is posted to the handler before the superclass failure handling
        // runs.
        UbiaUtil.dispatchDefaultCountry(type, mode, handler);
        super.onFailure(statusCode, headers, responseBody, e);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // Matching and the handler message happen on a new thread, so onSuccess returns at once.
        CountryCodeThread countryCodeThread = new CountryCodeThread(this, response);
        countryCodeThread.start();
    }

}
