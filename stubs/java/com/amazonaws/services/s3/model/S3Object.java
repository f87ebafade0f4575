// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// An object that was got: its content as a stream, and its length (-1 when not known).
package com.amazonaws.services.s3.model;

import java.io.InputStream;

public class S3Object {

    private final InputStream content;
    private final long length;

    public S3Object(InputStream content, long length) {
        this.content = content;
        this.length = length;
    }

    public InputStream getObjectContent() {
        return content;
    }

    public long getContentLength() {
        return length;
    }
}
