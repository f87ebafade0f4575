// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// The sign-in state of the app's user; here it is always signed out.
package com.amazonaws.mobile.client;

public class UserStateDetails {

    private final String userState;

    UserStateDetails(String userState) {
        this.userState = userState;
    }

    @Override
    public String toString() {
        return userState;
    }
}
