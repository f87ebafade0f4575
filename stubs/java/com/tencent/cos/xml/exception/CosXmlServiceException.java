// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, not served by any
// registry here).
// A request that the object store refused, with its HTTP status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    /**
     * The status code is dropped here; the SDK exception keeps it.
     */
    public CosXmlServiceException(int statusCode, String message) {
        super(message);
    }
}
