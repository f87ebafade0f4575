/*
 * Enumerates the payment methods a pay dialog offers, one constant for each method.
 */
package app.pay;

/**
 * The payment method picked in a pay dialog. PAYPAL is the PayPal SDK button, PAYPAL_WEB, SRTIPE
 * (Stripe) and PINGPONG are web pages, ALIPAY and WEIXIN are the two app SDKs.
 */
public enum PayType {
    PAYPAL,
    PAYPAL_WEB,
    ALIPAY,
    WEIXIN,
    SRTIPE,
    PINGPONG
}
