// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// Gives the credentials that sign requests.
package com.amazonaws.auth;

/**
 * Lacks the real getCredentials and refresh methods.
 */
public interface AWSCredentialsProvider {
}
