// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core;
// not served by any registry here).
// Credentials from a secret id and key, valid for the given seconds; the stand-in object store
// needs no signature, so they are not used.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
    }
}
