// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// The app's awsconfiguration.json, as its JSON object.
package com.amazonaws.mobile.config;

import org.json.JSONObject;

public class AWSConfiguration {

    private final JSONObject json;

    public AWSConfiguration(JSONObject json) {
        this.json = json;
    }

    /** The section of that name, or null. */
    public JSONObject optJsonObject(String key) {
        return json.optJSONObject(key);
    }
}
