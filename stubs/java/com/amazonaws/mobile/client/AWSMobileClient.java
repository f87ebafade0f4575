// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// The app's AWS client and credentials provider. No Cognito sign-in is had here, so initialize
// answers, straight away on the calling thread, that the user is signed out.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

public final class AWSMobileClient implements AWSCredentialsProvider {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and no awsconfiguration.json is read, unlike the real client.
     */
    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails("SIGNED_OUT"));
    }
}
