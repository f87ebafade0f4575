// Stand-in for the PayPal Checkout Android SDK (com.paypal.checkout). The SDK is served, but its
// resources need Material Components and its dependencies need androidx core 1.6 or later, which
// Debian's aapt (API 29 framework) cannot build; see README "Stand-ins". Payments are not rebuilt:
// no buyer ever approves, so an order stays unpaid.
// Called when the buyer taps the button, to name the order.
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
