/*
 * The caller sets order_id, order_id_v2 and token before posting. The reply is read through
 * getOrderInfo and getOrder_id_v2. order_id and token have only setters.
 */
package com.service.pay.json.sign;

import java.io.Serializable;

/**
 * Sign request and reply for an order keyed by its numeric id and its v2 id. The reply's
 * order_info is the signed string handed to the Alipay SDK. Field names match the JSON keys.
 */
public class PaySign implements Serializable {

    String order_info;
    int order_id;
    String order_id_v2;
    String token;

    public String getOrderInfo() {
        return order_info;
    }

    public String getOrder_id_v2() {
        return order_id_v2;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_id_v2(String order_id_v2) {
        this.order_id_v2 = order_id_v2;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
