// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core;
// not served by any registry here).
// The settings of a CosXmlService (region, https); the stand-in service reads them from api.base
// instead.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    /**
     * Settings are discarded here, unlike the SDK builder, which keeps them.
     */
    public static class Builder {

        public Builder setRegion(String region) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
