/*
 * One class serves both directions of the WeChat order call. The app sets token and order_id
 * before sending and reads order_info from the reply. The OrderInfo getters hand its fields back
 * exactly as they were received.
 */
package com.service.pay.weixin.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat order: the request carries token and order_id (wxpay_check), the wxpay reply carries
 * the server-signed order_info that goes into a PayReq unchanged.
 */
public class WeixinOrder implements Serializable {

    int code;
    String msg;
    String token;
    int order_id;
    OrderInfo order_info;

    public OrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Holds the reply's signed payment fields. None of them has a setter, so they stay as parsed.
     */
    public class OrderInfo implements Serializable {

        String appid;
        String partnerid;
        String prepayid;
        /**
         * The key "package" is a Java keyword, so the field is named pkg.
         */
        @SerializedName("package")
        String pkg;
        String noncestr;
        /**
         * Kept as a String, as received, and passed on without conversion.
         */
        String timestamp;
        String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPkg() {
            return pkg;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
