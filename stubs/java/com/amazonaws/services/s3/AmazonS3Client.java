// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// The S3 client. Object storage is served by the API stand-in: objects are read over HTTP from
// <api.base>/s3/<bucket>/<key>, where api.base is the Java system property; without it there
// are no credentials and no object store, and each call fails as Amazon's client does then.
package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AmazonS3Client implements AmazonS3 {

    /**
     * The provider is ignored, so no request is signed, while the real client signs each one with
     * its credentials.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    public void setS3ClientOptions(S3ClientOptions options) {
    }

    /** Opens the object; the caller reads and closes its content. */
    @Override
    public S3Object getObject(GetObjectRequest request) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            throw new AmazonClientException("Unable to load AWS credentials: no object store is set (api.base)", null);
        }
        String key = request.getKey().startsWith("/") ? request.getKey().substring(1) : request.getKey();
        String url = base.replaceAll("/+$", "") + "/s3/" + request.getBucketName() + "/" + key;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                conn.disconnect();
                throw new AmazonServiceException("GET " + url + ": " + code);
            }
            return new S3Object(conn.getInputStream(), conn.getContentLengthLong());
        } catch (IOException e) {
            throw new AmazonClientException("GET " + url + " failed", e);
        }
    }
}
