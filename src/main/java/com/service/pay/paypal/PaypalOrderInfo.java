/*
 * Reply holder read through getData().getPaypal_order_id(); code and msg are kept but have no
 * accessors.
 */
package com.service.pay.paypal;

import java.io.Serializable;

/**
 * The create_payment_paypal_app reply: the PayPal order id the server created for an order.
 */
public class PaypalOrderInfo implements Serializable {

    int code;
    String msg;
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {

        String paypal_order_id;

        public String getPaypal_order_id() {
            return paypal_order_id;
        }
    }
}
