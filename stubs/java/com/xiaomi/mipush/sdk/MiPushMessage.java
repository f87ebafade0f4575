// Stand-in for MiPushMessage of the Xiaomi push SDK (com.xiaomi.mipush.sdk, a vendor jar that no
// registry here serves). Xiaomi push is not rebuilt; this is the message that a push
// notification's intent carries, with its payload text.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    /**
     * Only the content is kept here. The SDK's message also carries an id, a title, a description
     * and extras.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
