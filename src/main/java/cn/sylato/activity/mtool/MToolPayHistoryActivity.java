/*
 * Lists the maintenance tool's payment orders and lets the user pay an unpaid one. Each onResume
 * asks PayManager for the history, and the replies reach payHandler, which fills the list, starts
 * payment or reports a result according to Message.what. Tapping an unpaid row opens a bottom
 * dialog showing the amount. Its pay button calls gotoPay, which for Alipay has PayManager sign
 * the order, hands the signed info to AliPayHelper and reads the outcome in alipayHandler. payType
 * is state shared between the dialog rows and gotoPay, and either result screen replaces this
 * activity.
 */
package cn.sylato.activity.mtool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.pay.PayManager;
import app.pay.PayType;
import butterknife.BindView;

import cn.sylato.activity.my.cloudservice.pay.PayFailedActivity;
import cn.sylato.activity.my.cloudservice.pay.PaySuccessActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.MTool;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.xega.R;

import com.service.pay.json.PayloadResult;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import dialog.BottomPayDialog;
import alipay.AliPayHelper;

public class MToolPayHistoryActivity extends BaseActivity {


    /**
     * Filled through adapter; its row positions are used as indexes into historyList.
     */
    @BindView(R.id.history_lv)
    public ListView historyLv;
    /**
     * Payment method chosen in the dialog. It starts as ALIPAY and, being a field, keeps the last
     * choice across dialogs opened on this screen.
     */
    private PayType payType = PayType.ALIPAY;
    private ServiceHistoryListAdapter adapter;
    /**
     * Orders from the most recent history reply; the field stays null until the first reply
     * arrives.
     */
    private List<MTool.OrderList.Result.DataBean.OrdersBean> historyList;
    private  BottomPayDialog bottomPaydDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs and before initView uses historyLv.
        setContentView(R.layout.activity_pay_record);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_cloud_pay_record_1));
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume, so returning to this screen shows fresh paid
        // states.
        initData();
    }

    private void initView() {
        adapter = new ServiceHistoryListAdapter(this);
        historyLv.setAdapter(adapter);
        historyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an is_paid value of 1 counts as paid; any other value opens the payment
                // dialog for that row.
                boolean orderPaid = historyList.get(position).isIs_paid() == 1 ? true : false;
                if (!orderPaid) {
                    showPayDialog(position);
                }
            }
        });

    }

    private void initData() {
        getPayHistory();
    }




    /**
     * Reads the row's trade number and branches on payType. The Alipay branch shows a wait dialog
     * and signs the order, and payHandler dismisses that dialog when the reply arrives.
     */
    private void gotoPay(int index) {
       String tradeNo = historyList.get(index).getTrade_no();

        switch (payType) {
            case WEIXIN:
                showWaitDialog();

                break;
            case ALIPAY:
                showWaitDialog();
                signOrder(tradeNo);
                break;
        }


    }

    /**
     * Receives the outcome from AliPayHelper as what 99 with a String result. A result containing
     * Success, matched case-sensitively, opens the success screen; anything else opens the failure
     * screen.
     */
    private Handler alipayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //支付宝支付
                case 99:
                    String result = (String) msg.obj;
                    if (result.contains("Success")) {
                        goPayResult(true);
                    } else {
                        goPayResult(false);
                    }
                    break;
            }
            return false;
        }
    });

    private void payAli(String orderInfo) {
        Log.d("dev..orderInfo", "orderInfo=" + orderInfo);
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.pay(this, orderInfo, alipayHandler);
    }


    /**
     * Finishes this activity after starting the result screen, so back from the result does not
     * return to the history list.
     */
    private void goPayResult(boolean isSuccess) {
        Intent intent = new Intent();
        if (isSuccess) {
            intent.setClass(this, PaySuccessActivity.class);
        } else {
            intent.setClass(this, PayFailedActivity.class);
        }
        startActivity(intent);
        finish();
    }


    /**
     * Prefixes the row's price_cny with a yuan sign; for example, an int price of 30 shows ￥30.
     */
    private void showPayAmount(TextView textView, int index) {
        textView.setText("￥" + String.valueOf(historyList.get(index).getPrice_cny()));
    }

    /**
     * Builds the bottom payment dialog for one row. The PayPal and WeChat rows are hidden, leaving
     * Alipay visible, and the dialog is kept in a field so the pay button can dismiss it.
     */
    private void showPayDialog(int index) {
        View root = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
        root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
        root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);

        bottomPaydDialog = new BottomPayDialog(MToolPayHistoryActivity.this);
        bottomPaydDialog.setView(root)
                .setOffsetX(0)
                .setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCanceledOnTouchOutside(true)
                .show();
        TextView amountView = root.findViewById(R.id.pay_amount_tv);
        showPayAmount(amountView, index);

        setPayOnClickListener(root, index, amountView);


    }

    /**
     * Each method row shows only its own check mark, stores its choice in payType and refreshes
     * the amount. When payType is already PAYPAL, the PayPal mark is preselected. The pay button
     * dismisses the dialog and then calls gotoPay with the same row index.
     */
    private void setPayOnClickListener(View root, int index, TextView amountView) {
        switch (payType) {
            case PAYPAL:
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
                showPayAmount(amountView, index);
                break;
        }

        root.findViewById(R.id.cloud_pay_alipay_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);

                payType = PayType.ALIPAY;
                showPayAmount(amountView, index);

            }
        });

        root.findViewById(R.id.cloud_pay_weixin_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                payType = PayType.WEIXIN;
                showPayAmount(amountView, index);

            }
        });

        root.findViewById(R.id.cloud_pay_paypal_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
                payType = PayType.PAYPAL;
                showPayAmount(amountView, index);

            }
        });

        root.findViewById(R.id.cloud_pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPaydDialog.dismiss();
                gotoPay(index);
            }
        });

    }




    /**
     * Requests a signed order for the trade number with the stored token; the reply is delivered
     * to payHandler.
     */
    private void signOrder(String tradeNo) {
        PayManager.getInstance(this).signMToolOrder(getHelper().getConfig("TOKEN"), tradeNo, payHandler);
    }

    /**
     * Shows a wait dialog and requests the history with the stored token. payHandler dismisses the
     * dialog and fills the list when it receives what 6.
     */
    private void getPayHistory() {
        showWaitDialog();
        PayManager.getInstance(this).getMToolPayHistory(getHelper().getConfig("TOKEN"), payHandler);
    }

    private void verifyOrder(PayloadResult result) {
        PayManager.getInstance(this).verifyOrder(result, payHandler);
    }
    /**
     * Copies each field of the order info into a WeChat PayReq and sends it through WxModule;
     * payHandler calls it when a what 5 message carries a WeixinOrder.
     */
    private void payWeixin(WeixinOrder weixinOrder) {
        PayReq request = new PayReq();
        request.appId = weixinOrder.getOrder_info().getAppid();
        Log.d("dev..payWeixin", "appId=" + weixinOrder.getOrder_info().getAppid() + " #############");
        request.partnerId = weixinOrder.getOrder_info().getPartnerid();
        Log.d("dev..payWeixin", "partnerId=" + weixinOrder.getOrder_info().getPartnerid() + " #############");
        request.prepayId = weixinOrder.getOrder_info().getPrepayid();
        Log.d("dev..payWeixin", "prepayId=" + weixinOrder.getOrder_info().getPrepayid() + " #############");
        request.packageValue = weixinOrder.getOrder_info().getPkg();
        Log.d("dev..payWeixin", "packageValue=" + weixinOrder.getOrder_info().getPkg() + " #############");
        request.nonceStr = weixinOrder.getOrder_info().getNoncestr();
        Log.d("dev..payWeixin", "nonceStr=" + weixinOrder.getOrder_info().getNoncestr() + " #############");
        request.timeStamp = weixinOrder.getOrder_info().getTimestamp();
        Log.d("dev..payWeixin", "timeStamp=" + weixinOrder.getOrder_info().getTimestamp() + " #############");
        request.sign = weixinOrder.getOrder_info().getSign();
        Log.d("dev..payWeixin", "sign=" + weixinOrder.getOrder_info().getSign());
        WxModule.getInstance().sendPayReq(request);
    }

    /**
     * Single callback for every PayManager reply. It dismisses the wait dialog first, whatever the
     * message, then dispatches on msg.what; each payload travels in the Bundle under sign, verify
     * or history.
     */
    Handler payHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            dismissWaitDialog();

            switch (msg.what) {
                case 3:  //支付下单
                    Bundle bundle1 = msg.getData();
                    com.service.pay.json.sign.PaySign paySign = (com.service.pay.json.sign.PaySign) bundle1.getSerializable("sign");
                    if (paySign != null) {
                        // The signed order string goes to AliPayHelper, whose outcome comes back
                        // through alipayHandler, not here.
                        payAli(paySign.getOrderInfo());
                    }
                    break;
                case 4://支付校验结果
                    Bundle bundle2 = msg.getData();
                    String  result =  bundle2.getString("verify");
                    // Unlike alipayHandler, this check looks for lowercase success.
                    if (result.contains("success")) {
                        goPayResult(true);
                    } else {
                        goPayResult(false);
                    }
                    break;
                case 5: //微信下单
                    Bundle bundle3 = msg.getData();
                    WeixinOrder weixinOrder = (WeixinOrder) bundle3.getSerializable("sign");
                    if (weixinOrder != null) {
                        payWeixin(weixinOrder);
                    }
                    break;
                case 6:  //获取云服务历史记录
                    Bundle bundle4 = msg.getData();
                    MTool.OrderList.Result result1 = (MTool.OrderList.Result) bundle4.getSerializable("history");
                    if (result1 != null) {
                        List<MTool.OrderList.Result.DataBean.OrdersBean> list =result1.getData().getOrders();
                        // The list is replaced on every load, even when empty, so list positions
                        // keep matching historyList.
                        historyList = new ArrayList<>();
                        historyList.addAll(list);
                        adapter.setData(historyList);
                    }
                    break;

            }
            return false;
        }
    });

}
