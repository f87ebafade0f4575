// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, not served by any
// registry here).
// A request to COS: the bucket and the object's path in it.
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    @Override
    public String toString() {
        return bucket + "/" + cosPath;
    }
}
