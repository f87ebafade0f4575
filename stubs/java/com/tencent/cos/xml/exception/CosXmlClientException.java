// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, not served by any
// registry here).
// A request that failed on this side: no object store, or the connection or file failed.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
