// Stand-in for the PayPal Checkout Android SDK (com.paypal.checkout). The SDK is served, but its
// resources need Material Components and its dependencies need androidx core 1.6 or later, which
// Debian's aapt (API 29 framework) cannot build; see README "Stand-ins". Payments are not rebuilt:
// no buyer ever approves, so an order stays unpaid.
// The PayPal-branded pay button.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;

public class PayPalButton extends PaymentButton {

    public PayPalButton(Context context) {
        super(context);
    }

    public PayPalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
