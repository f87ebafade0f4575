/*
 * Request carrying a token, a device_uid and a product_id, each a string set through its own
 * setter and never read back here.
 */
package cn.sylato.bean.json.sobot;

/**
 * Body of the support-desk product query of a device.
 */
public class ProductInfo {
    String token;

    String device_uid;
    String product_id;

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
