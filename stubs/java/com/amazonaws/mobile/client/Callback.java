// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// The outcome of an AWSMobileClient call.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
