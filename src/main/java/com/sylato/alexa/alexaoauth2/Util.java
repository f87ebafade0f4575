/*
 * Parses a JSON response string and, when its state is 1, opens alexa_app_url or lwa_fallback_url
 * (chosen by useAlexaApp) from the given activity with an ACTION_VIEW intent, then returns
 * "success". Otherwise it returns the response's msg, or an empty string when parsing fails.
 */
package com.sylato.alexa.alexaoauth2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {


    public String toAlexaService( Activity activity,boolean useAlexaApp,String jsonStr) {
        // Handle the response and also launch the Alexa app
        // to complete the authentication.

        try {
            JSONObject json= new JSONObject( jsonStr);
            String lwa_url = json.optString("lwa_fallback_url");
            String alexa_app_url = json.optString("alexa_app_url");

            // optInt yields 0 for a missing state, so only an explicit 1 launches a URL.
            if (json.optInt("state") == 1) {

                Uri uri;

                if (useAlexaApp) {
                    uri = Uri.parse(alexa_app_url);
                    Log.e("alexa_app_url",alexa_app_url );
                } else {
                    uri = Uri.parse(lwa_url);
                    Log.e("lwa_fallback_url",lwa_url );
                }
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return  "success";
            } else {
                // getString throws JSONException when msg is missing, which lands in the catch and
                // returns "".
                return  json.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return  "";
        }



    }


}
