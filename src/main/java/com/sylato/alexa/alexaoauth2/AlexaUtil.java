/*
 * Both methods are stateless. loginByPost builds its URL from ApiClient.httpsPortalBase and leaves
 * parsing of the reply to the caller. doesAlexaAppSupportAppToApp reads only the installed
 * package's version code.
 */
package com.sylato.alexa.alexaoauth2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.api.ApiClient;

/**
 * Alexa account linking: signs the user in to the portal's Alexa service and tells whether the
 * Alexa app can take the link itself (app-to-app) or the web page must be used.
 */
public class AlexaUtil {
    private static final String TAG = "dev..AlexaUtil";
    private static final String ALEXA_APP_PACKAGE = "com.amazon.dee.app";
    // The first Alexa app version that accepts app-to-app account linking.
    private static final int ALEXA_APP_TO_APP_VERSION = 866607211;

    /**
     * Blocking: posts the account to the portal and returns its answer (a JSON text with state,
     * alexa_app_url and lwa_fallback_url), or "" on failure. Call it off the UI thread.
     */
    public String loginByPost(String userName, String password, String appName) {
        try {
            JSONObject body = new JSONObject();
            body.put("account", userName);
            body.put("password", password);
            body.put("app", appName);
            // Each call opens its own connection, so calls share no state.
            HttpURLConnection conn = (HttpURLConnection) new URL(ApiClient.httpsPortalBase + "/alexa/login").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream out = conn.getOutputStream();
            // The body must be fully written and closed before getInputStream() reads the
            // response.
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // For an error status (400 and up), getInputStream() throws, so the method returns ""
            // just as it does for a network or JSON failure. Callers cannot tell an error from an
            // empty body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            conn.disconnect();
            return result.toString("UTF-8");
        } catch (Exception e) {
            Log.d(TAG, "loginByPost failed: " + e.getMessage());
            return "";
        }
    }

    public boolean doesAlexaAppSupportAppToApp(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the Alexa app is not installed, and
            // that maps to false.
            PackageInfo info = context.getPackageManager().getPackageInfo(ALEXA_APP_PACKAGE, 0);
            // A version code at or above the threshold counts as supporting app-to-app; exactly
            // 866607211 returns true.
            return info.versionCode >= ALEXA_APP_TO_APP_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
