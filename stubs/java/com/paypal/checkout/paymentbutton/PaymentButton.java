// Stand-in for the PayPal Checkout Android SDK (com.paypal.checkout). The SDK is served, but its
// resources need Material Components and its dependencies need androidx core 1.6 or later, which
// Debian's aapt (API 29 framework) cannot build; see README "Stand-ins". Payments are not rebuilt:
// no buyer ever approves, so an order stays unpaid.
// The pay button: a tap asks CreateOrder for the order, then the PayPal page would take the
// buyer's approval; no PayPal page can be shown here, so OnApprove is never called.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

public class PaymentButton extends Button {

    public PaymentButton(Context context) {
        this(context, null);
    }

    /**
     * Fixed text and colors, whereas the SDK's button shows the PayPal logo and takes its color,
     * shape and label from XML attributes.
     */
    public PaymentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("PayPal");
        setAllCaps(false);
        setTextColor(0xFF003087);
        setBackgroundColor(0xFFFFC439);
    }

    public void setup(final CreateOrder createOrder, final OnApprove onApprove) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateOrderActions actions = new CreateOrderActions();
                createOrder.create(actions);
                Log.d("PaymentButton", "order " + actions.getOrderId() + ": PayPal checkout is not available, not approved");
            }
        });
    }
}
