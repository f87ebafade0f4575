// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// S3 client options (transfer acceleration and the like); the stand-in object store ignores them.
package com.amazonaws.services.s3;

public class S3ClientOptions {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setAccelerateModeEnabled(boolean accelerate) {
            return this;
        }

        public S3ClientOptions build() {
            return new S3ClientOptions();
        }
    }
}
