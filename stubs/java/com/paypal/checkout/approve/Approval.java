// Stand-in for the PayPal Checkout Android SDK (com.paypal.checkout). The SDK is served, but its
// resources need Material Components and its dependencies need androidx core 1.6 or later, which
// Debian's aapt (API 29 framework) cannot build; see README "Stand-ins". Payments are not rebuilt:
// no buyer ever approves, so an order stays unpaid.
// A buyer's approval of an order.
package com.paypal.checkout.approve;

public class Approval {

    private final ApprovalData data;

    public Approval(ApprovalData data) {
        this.data = data;
    }

    public ApprovalData getData() {
        return data;
    }
}
