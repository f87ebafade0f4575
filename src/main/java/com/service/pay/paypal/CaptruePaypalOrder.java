/*
 * Request and reply shapes for capturing a PayPal order. The app fills token and paypal_order_id
 * through setters and reads the reply only through Resp.getData(), since code and msg have no
 * accessors.
 */
package com.service.pay.paypal;

import java.io.Serializable;

/**
 * Capture request for an approved PayPal order; Resp is the reply, whose prompt message tells
 * whether the capture succeeded.
 */
public class CaptruePaypalOrder implements Serializable {

    String token;
    String paypal_order_id;

    public void setPaypal_order_id(String paypal_order_id) {
        this.paypal_order_id = paypal_order_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing CaptruePaypalOrder.
     */
    public class Resp implements Serializable {

        int code;
        String msg;
        DataBean data;

        public DataBean getData() {
            return data;
        }

        public class DataBean implements Serializable {

            String prompt_message;

            public String getPrompt_message() {
                return prompt_message;
            }
        }
    }
}
