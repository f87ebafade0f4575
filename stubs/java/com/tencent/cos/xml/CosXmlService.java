// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core;
// not served by any registry here).
// The COS client. Object storage is served by the API stand-in: objects are read over HTTP from
// <api.base>/cos/<bucket>/<key>, where api.base is the Java system property; without it there is
// no object store to reach and every request fails as a client error.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {

    /**
     * Arguments are ignored here; unlike the SDK, addresses come from api.base, not the configured
     * region.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
    }

    /** The address of an object, or null when no object store is set. */
    public String getObjectUrl(String bucket, String cosPath) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return null;
        }
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return base.replaceAll("/+$", "") + "/cos/" + bucket + "/" + key;
    }
}
