// Stand-in for the PayPal Checkout Android SDK (com.paypal.checkout). The SDK is served, but its
// resources need Material Components and its dependencies need androidx core 1.6 or later, which
// Debian's aapt (API 29 framework) cannot build; see README "Stand-ins". Payments are not rebuilt:
// no buyer ever approves, so an order stays unpaid.
// What CreateOrder.create uses to hand over the order to pay.
package com.paypal.checkout.createorder;

public class CreateOrderActions {

    private String orderId;

    /** Pays the order that the app's server already made, by its PayPal id. */
    public void set(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
