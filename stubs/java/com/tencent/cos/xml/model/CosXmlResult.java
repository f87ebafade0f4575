// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, not served by any
// registry here).
// The answer to a request that succeeded.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public final int httpCode;

    public CosXmlResult(int httpCode) {
        this.httpCode = httpCode;
    }
}
