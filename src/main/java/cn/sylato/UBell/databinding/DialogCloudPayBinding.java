/*
 * Binds the views of the dialog_cloud_pay layout: several row containers, each with its own image
 * and check image, plus a title, an amount text, an iccid text and a button. inflate creates the
 * views and passes the root to bind. bind looks up 24 children in a fixed order and throws, naming
 * the first one absent. The root must be a LinearLayout. The binding only exposes the views; which
 * row is active or which check image shows is left to the code holding the fields.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only after all 24 lookups succeed, so no field is ever null.
 */
public final class DialogCloudPayBinding {
    private final LinearLayout rootView;

    public final ImageView alipayCheckImg;

    public final ImageView alipayImg;

    public final RelativeLayout cloudPayAlipayRl;

    public final Button cloudPayBtn;

    /**
     * Typed as RelativeLayout, not Button, so only View and ViewGroup methods apply to it.
     */
    public final RelativeLayout cloudPayPaypalBtn;

    /**
     * The only field ending in Rl that is a LinearLayout. Changing its tag in the layout means
     * changing this type and the matching cast in bind together.
     */
    public final LinearLayout cloudPayPaypalRl;

    public final RelativeLayout cloudPayPaypalWebBtn;

    public final RelativeLayout cloudPayPingpongRl;

    public final RelativeLayout cloudPayStripeRl;

    public final RelativeLayout cloudPayWeixinRl;

    public final TextView iccidTv;

    public final ImageView mastercardImg;

    public final TextView payAmountTv;

    public final TextView payDialogTitle;

    public final ImageView paypalCheckImg;

    public final ImageView paypalCheckWebImg;

    public final ImageView paypalImg;

    public final ImageView pingpongCheckImg;

    public final ImageView pingpongImg;

    public final ImageView stripeCheckImg;

    public final ImageView stripeImg;

    public final ImageView visaImg;

    public final ImageView weixinCheckImg;

    public final ImageView weixinImg;

    /**
     * The 24 view parameters follow the order of the call in bind. Many share ImageView or
     * RelativeLayout, so a swap would compile and bind the wrong view without any error.
     */
    private DialogCloudPayBinding(LinearLayout rootView, ImageView alipayCheckImg,
            ImageView alipayImg, RelativeLayout cloudPayAlipayRl, Button cloudPayBtn,
            RelativeLayout cloudPayPaypalBtn, LinearLayout cloudPayPaypalRl,
            RelativeLayout cloudPayPaypalWebBtn, RelativeLayout cloudPayPingpongRl,
            RelativeLayout cloudPayStripeRl, RelativeLayout cloudPayWeixinRl, TextView iccidTv,
            ImageView mastercardImg, TextView payAmountTv, TextView payDialogTitle,
            ImageView paypalCheckImg, ImageView paypalCheckWebImg, ImageView paypalImg,
            ImageView pingpongCheckImg, ImageView pingpongImg, ImageView stripeCheckImg,
            ImageView stripeImg, ImageView visaImg, ImageView weixinCheckImg, ImageView weixinImg) {
        this.rootView = rootView;
        this.alipayCheckImg = alipayCheckImg;
        this.alipayImg = alipayImg;
        this.cloudPayAlipayRl = cloudPayAlipayRl;
        this.cloudPayBtn = cloudPayBtn;
        this.cloudPayPaypalBtn = cloudPayPaypalBtn;
        this.cloudPayPaypalRl = cloudPayPaypalRl;
        this.cloudPayPaypalWebBtn = cloudPayPaypalWebBtn;
        this.cloudPayPingpongRl = cloudPayPingpongRl;
        this.cloudPayStripeRl = cloudPayStripeRl;
        this.cloudPayWeixinRl = cloudPayWeixinRl;
        this.iccidTv = iccidTv;
        this.mastercardImg = mastercardImg;
        this.payAmountTv = payAmountTv;
        this.payDialogTitle = payDialogTitle;
        this.paypalCheckImg = paypalCheckImg;
        this.paypalCheckWebImg = paypalCheckWebImg;
        this.paypalImg = paypalImg;
        this.pingpongCheckImg = pingpongCheckImg;
        this.pingpongImg = pingpongImg;
        this.stripeCheckImg = stripeCheckImg;
        this.stripeImg = stripeImg;
        this.visaImg = visaImg;
        this.weixinCheckImg = weixinCheckImg;
        this.weixinImg = weixinImg;
    }

    /**
     * Same object as getRootView, typed as a plain View for callers that need no LinearLayout
     * methods.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static DialogCloudPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The root is added before bind, so a
     * missing id throws with the root already in parent.
     */
    public static DialogCloudPayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cloud_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that holds all 24 ids and has a LinearLayout root. The first id absent
     * in the order below stops the lookups.
     */
    public static DialogCloudPayBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.alipay_check_img;
            ImageView alipayCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (alipayCheckImg == null) {
                break missingId;
            }

            id = R.id.alipay_img;
            ImageView alipayImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (alipayImg == null) {
                break missingId;
            }

            id = R.id.cloud_pay_alipay_rl;
            RelativeLayout cloudPayAlipayRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayAlipayRl == null) {
                break missingId;
            }

            // A view with this id that is not a Button throws ClassCastException at this cast, not
            // the missing-view error.
            id = R.id.cloud_pay_btn;
            Button cloudPayBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayBtn == null) {
                break missingId;
            }

            id = R.id.cloud_pay_paypal_btn;
            RelativeLayout cloudPayPaypalBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayPaypalBtn == null) {
                break missingId;
            }

            // Cast to LinearLayout to match the field, while the other row containers are cast to
            // RelativeLayout.
            id = R.id.cloud_pay_paypal_rl;
            LinearLayout cloudPayPaypalRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayPaypalRl == null) {
                break missingId;
            }

            // A separate required view from cloud_pay_paypal_btn; both must exist for binding to
            // succeed.
            id = R.id.cloud_pay_paypal_web_btn;
            RelativeLayout cloudPayPaypalWebBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayPaypalWebBtn == null) {
                break missingId;
            }

            id = R.id.cloud_pay_pingpong_rl;
            RelativeLayout cloudPayPingpongRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayPingpongRl == null) {
                break missingId;
            }

            id = R.id.cloud_pay_stripe_rl;
            RelativeLayout cloudPayStripeRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayStripeRl == null) {
                break missingId;
            }

            id = R.id.cloud_pay_weixin_rl;
            RelativeLayout cloudPayWeixinRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudPayWeixinRl == null) {
                break missingId;
            }

            // Required like every other child, so a layout variant that drops this text view
            // cannot be bound at all.
            id = R.id.iccid_tv;
            TextView iccidTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iccidTv == null) {
                break missingId;
            }

            id = R.id.mastercard_img;
            ImageView mastercardImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mastercardImg == null) {
                break missingId;
            }

            id = R.id.pay_amount_tv;
            TextView payAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payAmountTv == null) {
                break missingId;
            }

            id = R.id.pay_dialog_title;
            TextView payDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payDialogTitle == null) {
                break missingId;
            }

            // Each check image is a required view separate from its row. A layout without one of
            // the rows must drop both lookups here, their fields, and the constructor parameters.
            id = R.id.paypal_check_img;
            ImageView paypalCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paypalCheckImg == null) {
                break missingId;
            }

            // Looked up apart from paypal_check_img, so the layout needs both ids.
            id = R.id.paypal_check_web_img;
            ImageView paypalCheckWebImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paypalCheckWebImg == null) {
                break missingId;
            }

            id = R.id.paypal_img;
            ImageView paypalImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paypalImg == null) {
                break missingId;
            }

            id = R.id.pingpong_check_img;
            ImageView pingpongCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pingpongCheckImg == null) {
                break missingId;
            }

            id = R.id.pingpong_img;
            ImageView pingpongImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pingpongImg == null) {
                break missingId;
            }

            id = R.id.stripe_check_img;
            ImageView stripeCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stripeCheckImg == null) {
                break missingId;
            }

            id = R.id.stripe_img;
            ImageView stripeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stripeImg == null) {
                break missingId;
            }

            // This image and mastercard_img belong to no row field; they are still required.
            id = R.id.visa_img;
            ImageView visaImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (visaImg == null) {
                break missingId;
            }

            id = R.id.weixin_check_img;
            ImageView weixinCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (weixinCheckImg == null) {
                break missingId;
            }

            id = R.id.weixin_img;
            ImageView weixinImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (weixinImg == null) {
                break missingId;
            }

            // The root cast runs only after all children were found. If the root is not a
            // LinearLayout, a ClassCastException replaces the missing-view error.
            return new DialogCloudPayBinding((LinearLayout) rootView, alipayCheckImg, alipayImg,
                cloudPayAlipayRl, cloudPayBtn, cloudPayPaypalBtn, cloudPayPaypalRl,
                cloudPayPaypalWebBtn, cloudPayPingpongRl, cloudPayStripeRl, cloudPayWeixinRl,
                iccidTv, mastercardImg, payAmountTv, payDialogTitle, paypalCheckImg,
                paypalCheckWebImg, paypalImg, pingpongCheckImg, pingpongImg, stripeCheckImg,
                stripeImg, visaImg, weixinCheckImg, weixinImg);
        }
        // For example, with weixin_img absent, every earlier lookup succeeds, id equals
        // R.id.weixin_img, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException although the cause is a layout lacking a view, so callers
        // catching only other exception types will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
