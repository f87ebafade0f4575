/*
 * Lists the data-plan packages for a SIM card identified by the intent's "uid" and "iccid" extras
 * and takes payment for the chosen one. getService fetches the packages and preselects the first,
 * and list taps change the selected package id and currency. The open button asks PayManager to
 * create an order, and the reply comes back on payHandler. A successful order opens a bottom
 * dialog where the user picks a payment method, then gotoPay dispatches on payType to a signing
 * request, an in-app PayPal button or a web page. payHandler and alipayHandler turn the final
 * result into either a success tip that closes the screen or a move to PayFailedActivity.
 */
package cn.sylato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.my.cloudservice.pay.PayFailedActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.Card4GPackages;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.SimCardServiceListAdapter;
import cn.sylato.xega.R;

import app.api.ApiClient;
import app.pay.PayManager;
import app.pay.PayType;
import dialog.BottomPayDialog;
import alipay.AliPayHelper;
import org.json.JSONObject;
import org.json.JSONException;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.paymentbutton.PayPalButton;
import com.paypal.checkout.paymentbutton.PaymentButton;
import com.service.pay.json.sign.PaySign;
import com.service.pay.paypal.CaptruePaypalOrder;
import com.service.pay.paypal.PaypalOrderInfo;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

/**
 * Implements OnClickListener only for the open button; the rows of the pay dialog get their own
 * anonymous listeners in setPayOnClickListener.
 */
public class SimCardServiceActivity extends BaseActivity implements View.OnClickListener  {
    /**
     * iccid
     */
    String iccid;
    @BindView(R.id.iccid_tv)
    public TextView iccidTv;
    /**
     * 服务列表view
     */
    @BindView(R.id.service_lv)
    public ListView serviceLv;
    /**
     * 开通
     */
    @BindView(R.id.open_btn)
    public Button openBtn;

    /**
     * 适配器
     */
    private SimCardServiceListAdapter adapter;

    /**
     * Filled by getService and read by the list's item click, which indexes it by the tapped
     * position, so it must hold the same list the adapter was given.
     */
    private List<Card4GPackages.Resp.DataBean.PackagesBean> packages;

    /**
     * Starts as ALIPAY but is overwritten in showPayDialog before the dialog appears, then changed
     * by the dialog's rows; gotoPay reads it when the pay button is pressed.
     */
    private PayType payType = PayType.ALIPAY;

    /**
     * 流量套餐id
     */
    private String packagesId;

    /**
     * 支付币种
     */
    private String currency;

    /**
     * Holds whichever bottom dialog is current: the method picker from showPayDialog or the PayPal
     * button dialog from showPaypalButton, so onPause can dismiss either one.
     */
    private BottomPayDialog bottomPayDialog;

    /**
     * Device uid from the launching intent; it is sent both with the package query and with the
     * order request.
     */
    String uid;
    String json = "{\"code\":0,\"data\":{\"id\":10,\"ident\":\"4G\",\"name\":\"4G流量套餐\",\"packages\":[{\"name\":\"12个月畅享套餐\",\"price\":199,\"flow\":61440,\"days\":360,\"package_id\":\"60G-Y-CT#31-P907550#LzL\",\"note\":\"用于常常上线查看或云存储触发较多（60G\\/360天）\"},{\"name\":\"6个月畅享套餐\",\"price\":119,\"flow\":30720,\"days\":180,\"package_id\":\"30G-HY-CT#31-P907550#e7s\",\"note\":\"用于较少上线查看,云存储触发较少（30G\\/180天)\"},{\"name\":\"12个月基础套餐\",\"price\":99.9,\"flow\":12288,\"days\":360,\"package_id\":\"12G-Y-CT#31-P907550#kYW\",\"note\":\"用于较少上线查看,云存储触发较少(12G\\/360天)\"},{\"name\":\"6个月基础套餐\",\"price\":69.9,\"flow\":6144,\"days\":180,\"package_id\":\"6G-HY-CT#31-P907550#Clb\",\"note\":\"用于较少上线查看,云存储触发较少(6G\\/180天)\"},{\"name\":\"30天流量加油\",\"price\":14.9,\"flow\":3072,\"days\":30,\"package_id\":\"3G-M-CT#31-P907550#XrH\",\"note\":\"用于流量不足时临时补充流量(3G\\/30天)\"}]},\"msg\":\"success\"}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the base onCreate already
        // has the content view in place.
        setContentView(R.layout.activity_4g_service);
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        iccid = getIntent().getStringExtra("iccid");
        initView();
        // The query is asynchronous, so packagesId and currency stay null until its success
        // callback runs.
        getService();

    }

    private void initView() {
        setTitle(getString(R.string.setting_4g_iccid));
        iccidTv.setText(iccid);
        adapter = new SimCardServiceListAdapter(SimCardServiceActivity.this);
        serviceLv.setAdapter(adapter);

        // Single-choice selection is kept in the adapter's statusHashMap: every index is cleared
        // first, then only the tapped position is marked true.
        serviceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < packages.size(); i++) {
                    adapter.statusHashMap.put(i, false);
                }
                // If the tapped package has an empty price list, get(0) throws after packagesId is
                // already updated; currency then keeps its previous value and the new row is never
                // marked or redrawn.
                try {
                    packagesId = packages.get(position).getPackage_id();
                    // Only the first entry of the price list decides the currency sent with the
                    // order.
                    currency = packages.get(position).getPrice_list().get(0).getCurrency();
                    adapter.statusHashMap.put(position, true);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        UbiaApplication.isGetDeviceList = true;
        openBtn.setOnClickListener(this);

    }

    private void getService() {
        ApiClient apiClient = ApiClient.getInstance();

        Card4GPackages card4GPackages = new Card4GPackages();
        card4GPackages.setDevice_uid(uid);
        card4GPackages.setToken(getHelper().getConfig("TOKEN"));
        // Callbacks come back on the handler's thread; onStart shows the wait dialog and both
        // onSuccess and onFailure dismiss it.
        apiClient.query4GPackages(SimCardServiceActivity.this, card4GPackages, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("dev..", "getSimCardService response:" + response.toString());
                dismissWaitDialog();
                // A code of 0 means success; any other code shows the server's "msg" text and
                // leaves the list empty.
                if(response.getInt("code") == 0){
                    Gson gson = new Gson();
                    // Gson maps the whole response onto Card4GPackages.Resp, so the JSON fields
                    // must match that bean's names.
                    Card4GPackages.Resp mCard4GPackages = gson.fromJson(response.toString(), Card4GPackages.Resp.class);
                    Card4GPackages.Resp.DataBean dataBean = mCard4GPackages.getData();
                    packages = dataBean.getPackages();
                    // With an empty package list nothing is shown and packagesId and currency stay
                    // as they were.
                    if(packages.size() > 0) {
                        try {
                            adapter.setData(packages);
                            // Preselects the first package, so pressing the open button without a
                            // tap still orders package 0.
                            packagesId = packages.get(0).getPackage_id();
                            currency = packages.get(0).getPrice_list().get(0).getCurrency();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    String msg  = response.getString("msg");
                    getHelper().showMessage(msg);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                dismissWaitDialog();
                // Network failures show a generic error and do not retry; the list stays empty.
                getHelper().showMessage(R.string.login_neterror);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Closes the wait dialog and any open pay dialog when the screen leaves the foreground, so
        // neither is left attached to a paused activity.
        dismissWaitDialog();
        if(bottomPayDialog != null && bottomPayDialog.isShowing()){
            bottomPayDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The order uses whatever packagesId and currency were last set; if the package query has
        // not succeeded they are still null and are passed as such.
        if(v.getId()==R.id.open_btn){
            PayManager payManager = PayManager.getInstance(SimCardServiceActivity.this);
            payManager.addCard4GOrder(uid, getHelper().getConfig("TOKEN"), packagesId, currency, payHandler);
        }
    }

    /**
     * Set by the order-created message (case 2) and read afterwards by showPayDialog,
     * showPayAmount, gotoPay and showStripePay, so those steps depend on that message having
     * arrived first.
     */
    private Card4GPackages.Order.Resp order;
    /**
     * Receives every step of the order and payment chain from PayManager, keyed by msg.what; the
     * callback returns false, so Handler's own handleMessage also runs after it.
     */
    Handler payHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dismisses the wait dialog up front for every message code, since each step shows it
            // before handing work to PayManager.
            dismissWaitDialog();
            switch (msg.what) {
                // Error path: the text under "msg" in the bundle is shown and nothing else
                // happens.
                case -1:
                    String retMsg = msg.getData().getString("msg");
                    getHelper().showMessage(retMsg);
                    dismissWaitDialog();
                    break;
                case 2:
                    order = (Card4GPackages.Order.Resp) msg.getData().getSerializable("order");
                    // Order creation can succeed at the transport level yet carry a nonzero code;
                    // then only the message is shown and no pay dialog opens.
                    if(order.getCode() !=0 ){
                        getHelper().showMessage(order.getMsg());
                    }else{
                        showPayDialog();
                    }
                    break;
                case 3://用户获取签名后的支付信息，主要针对支付宝支付
                    PaySign paySign = (PaySign) msg.getData().getSerializable("sign");
                    if (paySign != null) {
                        // Hands the signed order string to PayManager, whose result is posted to
                        // alipayHandler rather than payHandler.
                        PayManager.getInstance(context).payByOrderInfo(
                                SimCardServiceActivity.this, paySign.getOrderInfo(), alipayHandler);
                    }
                    break;
                case 4:
                    // Plain substring test on the "verify" text, case-sensitive: "success" passes,
                    // while "Success" or "fail" leads to the failure screen.
                    boolean success = msg.getData().getString("verify").contains("success") ? true : false;
                    if (success) {
                        goPayResult(true);
                    } else {
                        goPayResult(false);
                    }
                    break;
                case 5:
                    WeixinOrder weixinOrder = (WeixinOrder) msg.getData().getSerializable("sign");
                    if (weixinOrder != null) {
                        // A null WeixinOrder is ignored silently, so no result screen follows in
                        // that case.
                        PayManager.getInstance(context).payWeixin(weixinOrder);
                    }
                    break;
                case 9:
                    PaypalOrderInfo paypalOrderInfo = (PaypalOrderInfo) msg.getData().getSerializable("paypal");
                    if (paypalOrderInfo != null) {
                        // Opens the PayPal button dialog with the PayPal order id from the
                        // server's reply.
                        showPaypalButton(paypalOrderInfo.getData().getPaypal_order_id());
                    }
                    break;
                case 10:
                    CaptruePaypalOrder.Resp paypalOrder = (CaptruePaypalOrder.Resp) msg.getData().getSerializable("capture");
                    Log.d("dev..","paypalOrder=" + paypalOrder + ",paypalOrder.getPrompt_message()=" + paypalOrder.getData().getPrompt_message());
                    // An empty prompt message counts as failure without any further check.
                    if (!StringUtils.isEmpty(paypalOrder.getData().getPrompt_message())) {
                        try {
                            //包含success
                            boolean mSuccess = paypalOrder.getData().getPrompt_message().toLowerCase().contains("success") ? true : false;
                            if (mSuccess) {
                                goPayResult(true);
                            } else {
                                goPayResult(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        goPayResult(false);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Shows the wait dialog before the request; the reply arrives on payHandler, which dismisses
     * it first thing.
     */
    private void createPaypal(String orderId) {
        showWaitDialog();
        PayManager.getInstance(SimCardServiceActivity.this).createPaypalSign(orderId, payHandler);
    }

    /**
     * Receives the result of the Alipay flow; only code 99 is handled, with the result string in
     * msg.obj.
     */
    private Handler alipayHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 99:
                    String resultInfo = (String) msg.obj;
                    // Case-sensitive test for "Success"; any other text, including a lower-case
                    // "success", goes to the failure screen.
                    if (resultInfo.contains("Success")) {
                        goPayResult(true);
                    } else {
                        goPayResult(false);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Ends the payment chain: success shows a tip dialog whose cancel callback closes this screen,
     * failure opens PayFailedActivity and closes this screen right away.
     */
    private void goPayResult(boolean success) {
        if (success) {
            // Posted to the UI thread because goPayResult can be reached from handler callbacks,
            // and the dialog must be built on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.getInstance().showAdvancedTextTipDialog(SimCardServiceActivity.this,getString(R.string.traffic_rechange_success),  getString(R.string.ok), new DialogUtil.DialogCallback() {

                        @Override
                        public void commit(String edittext) {

                        }

                        @Override
                        public void commit() {
                        }

                        // Only cancel closes the screen; both commit callbacks leave it open.
                        @Override
                        public void cancel() {
                            finish();
                        }
                    }, getResources().getColor(R.color.text_black),3);
                }
            });
        } else {
            // finish() follows startActivity, so going back from the failure screen skips this
            // one.
            Intent intent = new Intent();
            intent.setClass(this, PayFailedActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts the Alipay SDK payment directly with an already signed order string; the outcome goes
     * to alipayHandler.
     */
    private void payAli(String orderInfo) {
        Log.d("dev..orderInfo", "orderInfo=" + orderInfo);
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.pay(SimCardServiceActivity.this, orderInfo, alipayHandler);
    }

    /**
     * Copies each field of the server's signed order_info into a PayReq one for one and sends it
     * through WxModule; the fields must stay exactly as the server signed them.
     */
    private void payWeixin(WeixinOrder order) {
        PayReq payReq = new PayReq();
        payReq.appId = order.getOrder_info().getAppid();
        Log.d("dev..payWeixin", "appId=" + order.getOrder_info().getAppid() + " #############");
        payReq.partnerId = order.getOrder_info().getPartnerid();
        Log.d("dev..payWeixin", "partnerId=" + order.getOrder_info().getPartnerid() + " #############");
        payReq.prepayId = order.getOrder_info().getPrepayid();
        Log.d("dev..payWeixin", "prepayId=" + order.getOrder_info().getPrepayid() + " #############");
        payReq.packageValue = order.getOrder_info().getPkg();
        Log.d("dev..payWeixin", "packageValue=" + order.getOrder_info().getPkg() + " #############");
        payReq.nonceStr = order.getOrder_info().getNoncestr();
        Log.d("dev..payWeixin", "nonceStr=" + order.getOrder_info().getNoncestr() + " #############");
        payReq.timeStamp = order.getOrder_info().getTimestamp();
        Log.d("dev..payWeixin", "timeStamp=" + order.getOrder_info().getTimestamp() + " #############");
        payReq.sign = order.getOrder_info().getSign();
        Log.d("dev..payWeixin", "sign=" + order.getOrder_info().getSign());
        WxModule.getInstance().sendPayReq(payReq);
    }

    /**
     * Opens a web page built from the user token and order id instead of an in-app flow; no result
     * message is posted to payHandler from here.
     */
    private void showPalPay(String orderId) {
        dismissWaitDialog();
        String userToken = getHelper().getConfig("TOKEN");
        PayManager.getInstance(SimCardServiceActivity.this).openWebPage(SimCardServiceActivity.this, PayManager.getInstance(context).buildPaypalCancelUrl(userToken, orderId), true);
    }

    /**
     * Same pattern as showPalPay, but with the order status URL and false as the last openWebPage
     * argument.
     */
    private void showPingpongPay(String orderId) {
        dismissWaitDialog();
        String userToken = getHelper().getConfig("TOKEN");
        PayManager.getInstance(SimCardServiceActivity.this).openWebPage(SimCardServiceActivity.this, PayManager.getInstance(context).buildOrderStatusUrl(userToken, orderId), false);
    }

    /**
     * Does nothing if no order has been created yet; otherwise builds a web URL from token, order
     * id, subject and a display amount and opens it in WebActivity with an empty title.
     */
    private void showStripePay() {
        if (order != null) {
            String orderId = order.getData().getOrder_id();
            // Any currency other than "CNY" gets "$", so for a CNY order with amount 99.9 the
            // amount sent is "￥99.9".
            String symbol = order.getData().getCurrency().equals("CNY") ? "￥" : "$";
            String skuName = order.getData().getSubject();
            String amount = symbol  + order.getData().getAmount();
            String token = getHelper().getConfig("TOKEN");

            String stripeUrl = PayManager.getInstance(this).encodeParams(token, orderId, skuName, amount);
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", stripeUrl);
            intent.putExtra("title", "");
            startActivity(intent);
        }
    }

    /**
     * Despite its name this is the ALIPAY route in gotoPay; it requests a signed order from
     * PayManager with the user token, and the result arrives on payHandler.
     */
    private void signOrder(String orderId) {
        PayManager.getInstance(SimCardServiceActivity.this).signPaypalOrder(getHelper().getConfig("TOKEN"), orderId, payHandler);
    }

    /**
     * Passes both the numeric order id and the order id string, as the signWxOrder call needs
     * both.
     */
    private void signWxOrder(int id, String orderId) {
        PayManager.getInstance(SimCardServiceActivity.this).signWxOrder(getHelper().getConfig("TOKEN"), id, orderId, payHandler);
    }


    /**
     * Builds the payment-method picker from a fresh layout each time, hiding rows by region,
     * language and installed apps, then picks a default payType before showing it.
     */
    private void showPayDialog() {
        View view = (View) getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
        //判断是否支持stripe支付方式
        if (!UbiaApplication.isSupportStripe) {
            view.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
        }
        // In the CN region with a Chinese-language setting only the Alipay and WeChat rows remain
        // and Alipay is the default; in the CN region with another language, PAYPAL_WEB is the
        // default and no row is hidden here.
        if (UbiaUtil.isCN(this)) {
            payType = PayType.PAYPAL_WEB;
            if (UbiaUtil.isLanguageCns()) {
                payType = PayType.ALIPAY;
                view.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
                view.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
                view.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(View.GONE);
            }
        } else {
            // Outside CN the default is always PAYPAL_WEB; the Alipay and WeChat rows are hidden
            // and then shown again only if the matching app is installed.
            payType = PayType.PAYPAL_WEB;
            view.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
            view.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.GONE);
            view.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
            // 如果手机安装了支付宝，则显示支付宝支付
            AliPayHelper aliPayHelper = new AliPayHelper();
            // With Alipay installed, its row and check mark appear, plus the WeChat row if WeChat
            // is also installed; otherwise WeChat alone can bring its own row and check mark.
            if (aliPayHelper.isInstalled(SimCardServiceActivity.this)) {
                view.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.VISIBLE);
                view.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                if (WxModule.getInstance().isInstalled()) {
                    view.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.VISIBLE);
                }
            } else if (WxModule.getInstance().isInstalled()) {
                view.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.VISIBLE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            }
        }
        // The new dialog replaces the field, so the old dialog object is no longer referenced.
        bottomPayDialog = new BottomPayDialog(SimCardServiceActivity.this);
        bottomPayDialog.setView(view).setOffsetX(0)
                .setOffsetY(0).setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator()).setCancelable(true).show();

        //设置支付金额
        TextView amountView = (TextView) view.findViewById(R.id.pay_amount_tv);
        // order must already be set by case 2; both amounts are passed on, while the displayed
        // text itself is built by showPayAmount.
        double amount_usd = order.getData().getAmount_usd();
        double amount_cny = order.getData().getAmount_cny();
        showPayAmount(amountView, amount_usd, amount_cny);

        setPayOnClickListener(view, amount_usd, amount_cny, amountView);
    }

    /**
     * Shows the order's amount with "￥" for CNY and "$" for any other currency, for example
     * "$14.9".
     */
    private void showPayAmount(TextView tv, double amount_usd, double amount_cny) {
        if (order != null) {
            String symbol = order.getData().getCurrency().equals("CNY") ? "￥" : "$";
            tv.setText(symbol + order.getData().getAmount());
        }
    }

    /**
     * Each row's listener moves the check mark to its own row, sets payType and refreshes the
     * amount, so the visible check tracks the method that gotoPay will use.
     */
    private void setPayOnClickListener(View view, double amount_usd, double amount_cny, TextView amountView) {
        // Runs after showPayDialog, so with a PAYPAL_WEB default any check mark shown there is
        // replaced: outside CN with Alipay installed the Alipay check is hidden again and only the
        // web PayPal check stays, matching payType.
        if (payType == PayType.PAYPAL_WEB) {
            view.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
            view.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
            view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            view.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
            view.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);

            showPayAmount(amountView, amount_usd, amount_cny);
        }

        // This listener leaves stripe_check_img untouched.
        view.findViewById(R.id.cloud_pay_pingpong_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.pingpong_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
                payType = PayType.PINGPONG;
                showPayAmount(amountView, amount_usd, amount_cny);
            }
        });

        view.findViewById(R.id.cloud_pay_alipay_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
                view.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                payType = PayType.ALIPAY;
                showPayAmount(amountView, amount_usd, amount_cny);
            }
        });

        view.findViewById(R.id.cloud_pay_weixin_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
                view.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                payType = PayType.WEIXIN;
                showPayAmount(amountView, amount_usd, amount_cny);
            }
        });

        view.findViewById(R.id.cloud_pay_paypal_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
                view.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                payType = PayType.PAYPAL;
                showPayAmount(amountView, amount_usd, amount_cny);
            }
        });

        view.findViewById(R.id.cloud_pay_paypal_web_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                payType = PayType.PAYPAL_WEB;
                showPayAmount(amountView, amount_usd, amount_cny);
            }
        });

        view.findViewById(R.id.cloud_pay_stripe_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.stripe_check_img).setVisibility(View.VISIBLE);
                view.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
                view.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                view.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                payType = PayType.SRTIPE;
                showPayAmount(amountView, amount_usd, amount_cny);
            }
        });

        // gotoPay runs before the dismiss, so the chosen payType and the order are used while the
        // dialog is still showing.
        view.findViewById(R.id.cloud_pay_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoPay();
                bottomPayDialog.dismiss();
            }
        });

    }

    /**
     * Every branch except SRTIPE reads order.getData() directly, so it relies on the order created
     * earlier; the ALIPAY and WEIXIN branches show the wait dialog because their replies come back
     * on payHandler.
     */
    private void gotoPay() {
        switch (payType) {
            case ALIPAY://支付宝支付
                showWaitDialog();
                signOrder(order.getData().getOrder_id());
                break;
            case WEIXIN://微信支付
                showWaitDialog();
                signWxOrder(order.getData().getId(), order.getData().getOrder_id());
                break;
            case PAYPAL://paypal支付
                // The PayPal branch requests a PayPal order; its reply (case 9) opens the in-app
                // PayPal button.
                createPaypal(order.getData().getOrder_id());
                break;
            case PAYPAL_WEB:
                showPalPay(order.getData().getOrder_id());
                break;
            case SRTIPE://stripe支付
                showStripePay();
                break;
            case PINGPONG:
                showPingpongPay(order.getData().getOrder_id());
                break;
        }
    }

    /**
     * Replaces the method picker with a dialog holding only the PayPal button; the button uses the
     * server-created order id, and approval sends the approved id back to the server.
     */
    private void showPaypalButton(String orderId) {
        if (bottomPayDialog != null) bottomPayDialog.dismiss();
        try {
            View v = (View) getLayoutInflater().inflate(R.layout.dialog_paypal_button, null);
            PaymentButton payPalButton = (PayPalButton) v.findViewById(R.id.payPalButton);
            bottomPayDialog = new BottomPayDialog(SimCardServiceActivity.this);
            bottomPayDialog.setView(v).setOffsetX(0)
                    .setOffsetY(0).setShowInterpolator(new BounceInterpolator())
                    .setDismissInterpolator(new AnticipateInterpolator()).setCancelable(true).show();
            // The CreateOrder callback does not build an order on the device; it passes on the id
            // the server already returned.
            payPalButton.setup(
                    new CreateOrder() {
                        @Override
                        public void create(CreateOrderActions createOrderActions) {
                            createOrderActions.set(orderId);
                        }
                    },
                    new OnApprove() {
                        @Override
                        public void onApprove(Approval approval) {
                            Log.d("dev..", "onApprove:" + approval.getData().getOrderId());
                            // Asks PayManager to complete the approved order; the reply is posted
                            // to payHandler, where case 10 reads its prompt message.
                            PayManager.getInstance(SimCardServiceActivity.this).createPaypalOrder(getHelper().getConfig("TOKEN"), approval.getData().getOrderId(), payHandler);
                        }
                    }
            );
        } catch (Exception e) {
            // Any failure while building or showing the button dialog is only printed, leaving the
            // user with no dialog and no result screen.
            e.printStackTrace();
        }
    }
}
