// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core;
// not served by any registry here).
// Gives the credentials that sign requests to COS.
package com.tencent.qcloud.core.auth;

/**
 * This stub declares no methods. The SDK's interface has getCredentials and refresh.
 */
public interface QCloudCredentialProvider {
}
