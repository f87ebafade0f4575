/*
 * Shows a device's purchasable service products in an expandable list, lets the user pick one
 * product per group, places a new or upgrade order and pays it with a method chosen in a bottom
 * dialog. onCreate requests the product list, and every PayManager result comes back as a message
 * to payHandler, whose switch drives the next step: fill the list, show the pay dialog, start a
 * payment SDK or open a result screen. pidList, payType, isAlexa, order and upgradeOrder are
 * shared state. List listeners and dialogs write them, and the pay methods read them. For an Alexa
 * purchase the device connection may first be restarted, and the device-state callback then posts
 * a delayed message that places the order.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.WebActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.DateUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.ServiceListAdapter;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.paymentbutton.PayPalButton;
import com.service.pay.json.PayloadResult;
import com.service.pay.json.order.Order;
import com.service.pay.json.order.UpgradeOrder;
import com.service.pay.json.product.Products;
import com.service.pay.json.product.ServiceList;
import com.service.pay.json.product.ServiceListResult;
import com.service.pay.json.product.Upgrade;
import com.service.pay.json.sign.PaySign;
import com.service.pay.paypal.CaptruePaypalOrder;
import com.service.pay.paypal.PaypalOrderInfo;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.api.ApiClient;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.PayCallback;
import app.callback.PayDispatcher;
import app.dialog.DialogManager;
import app.device.DeviceConnection;
import app.pay.PayManager;
import app.pay.PayType;

import dialog.BottomPayDialog;
import alipay.AliPayHelper;
import org.json.JSONObject;
import org.json.JSONException;
import manager.DeviceManager;

/**
 * Registers itself with three dispatcher singletons in onCreate, so device-state, payment-result
 * and IO-control events reach the callback methods near the end of the class.
 */
public class PayServiceActivity extends BaseActivity implements View.OnClickListener, DeviceLoginCallback, PayCallback, IOCtrlCallback {
    @BindView(R.id.service_lv)
    public ExpandableListView serviceLv;
    /**
     * Service summary passed in the "slist" extra; null when the activity is started with plain
     * "uid" and "name" extras instead, yet the service-list and open-button paths read it without
     * a null check.
     */
    private DeviceServiceJsonBean.Data.SList sList;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.device_name_tv)
    public TextView nameTv;
    @BindView(R.id.open_btn)
    public Button openBtn;
    @BindView(R.id.free_tv)
    public TextView freeTv;
    ApiClient httpClient = ApiClient.getInstance();
    private boolean isAlexa;
    private DeviceConnection device;
    private ServiceListAdapter listAdapter;
    /**
     * Message "what" codes switched on in payHandler; each PayManager call is given payHandler and
     * reports back with one of these.
     */
    public static final int HANDLER_FAIL = -1;
    public static final int HANDLER_SERVICE = 1;
    public static final int HANDLER_ADDORDER = 2;
    public static final int HANDLER_ALIPAYSIGN = 3;
    public static final int HANDLER_VERIFYORDER = 4;
    public static final int HANDLER_WEIXINSIGN = 5;
    public static final int HANDLER_HISTORY = 6;
    public static final int HANDLER_CONNECT = 7;
    public static final int HANDLER_UPGRADEORDER = 8;
    public static final int HANDLER_PAYPALORDER = 9;
    public static final int HANDLER_CAPTUREPAYPAL = 10;
    public static final int HANDLER_ACTIVITED_SERVIER = 11;
    /**
     * Product groups from the server after filtering in HANDLER_SERVICE; group positions in the
     * list listeners index into this list, so it must match what the adapter shows.
     */
    private List<ServiceList> serviceList;
    /**
     * Ids of the currently selected products; addAliPayOrder sends the whole list, while
     * upgradeService uses only the first entry. Entries are removed with List.remove, which drops
     * a single occurrence.
     */
    private List<String> pidList = new ArrayList<>();
    private Upgrade upgrade;
    /**
     * Copied from the server's current_cloud field; the filtering in HANDLER_SERVICE only
     * distinguishes the values 1 and 2.
     */
    private int currService;
    /**
     * Starting payment method; the pay dialogs overwrite it by region and language, and each
     * method row in the dialog overwrites it again on click.
     */
    private PayType payType = PayType.PAYPAL_WEB;
    private String uid;
    /**
     * True only when the device's current Ucloud ident is "Ucloud" or "Ucloud7", its status is not
     * "2" and current_cloud is 1; the adapter and the group filter both read it.
     */
    private boolean needUpgrade;
    /**
     * Compared in onClick with the whole-day count from getExpireDay: 181 days left shows the
     * confirm dialog, while 180 goes straight to ordering.
     */
    private long expireDay = 180;//在剩余半年时开启时，提示
    /**
     * Set by HANDLER_ADDORDER; showStripePay prefers it over upgradeOrder when both are non-null.
     */
    private Order order;
    private ProgressDialog progressDialog;
    private BottomPayDialog bottomPaydDialog;
    private UpgradeOrder.Resp upgradeOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and nameTv is used right after the base call,
        // so the bound view fields must be populated by the time it returns; keep this order.
        setContentView(R.layout.activity_my_cloud_pay);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_cloud));
        // getExtras() must be non-null here, so every launch of this screen needs at least one
        // extra.
        sList = (DeviceServiceJsonBean.Data.SList) getIntent().getExtras().getSerializable("slist");
        if (sList != null) {
            nameTv.setText(sList.getName());
            uid = sList.getUid();
        } else {
            uid = getIntent().getStringExtra("uid");
            String name = getIntent().getStringExtra("name");
            nameTv.setText(name);
        }
        // Chinese-language users start on Alipay; everyone else keeps the PayPal web default.
        if (UbiaUtil.isLanguageCns()) {
            payType = PayType.ALIPAY;
        }
        device = DeviceManager.getDevice(uid);
        setRightTitle(getString(R.string.my_cloud_pay_record));
        // These registrations route later device, payment and IO events to this instance, so they
        // have to happen before the connection restart or any payment can start.
        DeviceLoginDispatcher.getInstance().setCallback(this);
        PayDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);

        // Listeners and the adapter are wired before getServiceList, so the list can be filled as
        // soon as the HANDLER_SERVICE reply arrives.
        initEventListener();
        initListView();
        getServiceList();
    }

    private void initEventListener() {
        openBtn.setOnClickListener(this);
        // Opens the payment history for the same uid this screen was opened with.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("uid", uid);
                i.setClass(PayServiceActivity.this, PayHistoryActivity.class);
                startActivity(i);
            }
        });

    }

    private void initListView() {
        // The first listener handles the adapter's free-trial buttons and the second its upgrade
        // button.
        listAdapter = new ServiceListAdapter(PayServiceActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to store the group position as an Integer tag on the
                // trial button; any other tag type makes this cast throw.
                int position = (int) v.getTag();
                freeTrial(position);


            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeService();
            }
        });
        serviceLv.setAdapter(listAdapter);

        // Returning false leaves expand and collapse to the list's default handling, which in turn
        // fires the expand and collapse listeners below.
        serviceLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        serviceLv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Deselects every product of the collapsed group and drops their ids from pidList,
                // so no hidden product stays in the order.
                List<Products> list = serviceList.get(groupPosition).getProducts();
                for (Products products : list) {
                    listAdapter.statusHashMap.put(products.getId(), false);
                    pidList.remove(products.getId());
                }
                listAdapter.notifyDataSetChanged();
                // With nothing left selected, the open button is disabled and greyed out; it is
                // re-enabled only by expanding a group.
                if (pidList.size() == 0) {
                    openBtn.setEnabled(false);
                    openBtn.setTextColor(getResources().getColor(R.color.gray_color));
                }

            }
        });
        serviceLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    // Collapses every other group so only one is open at a time; the collapse
                    // listener above clears their selections.
                    int count = serviceList.size();
                    for (int i = 0; i < count; i++) {
                        if (i != groupPosition) {
                            serviceLv.collapseGroup(i);
                        }
                    }
                    ServiceList s = serviceList.get(groupPosition);
                    // isAlexa follows the last expanded group and is not reset on collapse, so it
                    // decides the branch taken in onClick, goPayResult and the pay callbacks.
                    // device must be non-null here for an Alexa group.
                    if (s.getIdent().equals("Alexa")) {
                        isAlexa = true;
                        // An alexaStatus of 0 only triggers an information dialog here; the
                        // connection restart itself happens when the open button is pressed.
                        if (device.deviceInfo.alexaStatus == 0) {
                            DialogManager.getInstance().showSimpleTextDialog(PayServiceActivity.this, getString(R.string.pay_alexaid_first_tip), getString(R.string.ok), (View.OnClickListener) null);
                        }
                    } else {
                        isAlexa = false;
                    }

                    // Expanding a group selects its first product by default, so the open button
                    // is usable right away; an empty product list throws
                    // IndexOutOfBoundsException, which this catch does not handle.
                    Products product = s.getProducts().get(0);//默认选中情况
                    String pid = product.getId();
                    listAdapter.statusHashMap.put(pid, true);
                    pidList.add(pid);
                    listAdapter.notifyDataSetChanged();
                    openBtn.setEnabled(true);
                    openBtn.setTextColor(getResources().getColor(R.color.orange));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        serviceLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Keeps at most one selection per group: the clicked product is toggled, and every
                // sibling is forced off and removed from pidList.
                String partId = serviceList.get(groupPosition).getProducts().get(childPosition).getId();
                List<Products> list = serviceList.get(groupPosition).getProducts();
                for (Products product : list) {
                    if (partId.equals(product.getId())) {//选定
                        // The stored Boolean is unboxed here, so each product id must already have
                        // an entry in statusHashMap.
                        if (listAdapter.statusHashMap.get(product.getId())) {//已选定
                            listAdapter.statusHashMap.put(product.getId(), false);
                            pidList.remove(product.getId());
                            Log.d("guo..", "onChildClick 取消选定产品 :" + product.getId());
                        } else {
                            listAdapter.statusHashMap.put(product.getId(), true);
                            pidList.add(product.getId());
                            Log.d("guo..", "onChildClick 已选定产品 :" + product.getId());
                        }
                    } else {
                        listAdapter.statusHashMap.put(product.getId(), false);
                        pidList.remove(product.getId());
                        Log.d("guo..", "onChildClick 取消选定产品 11:" + product.getId());
                    }
                }
                listAdapter.notifyDataSetChanged();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    private void upgradeService() {
        // With nothing selected, the upgrade falls back to the first product of the first group;
        // with an empty serviceList, pidList.get(0) below throws.
        if (pidList.size() == 0 && serviceList.size() > 0) {
            pidList.add(serviceList.get(0).getProducts().get(0).getId());
        }

        // Only the first selected id is sent, and it must parse as an int or parseInt throws
        // NumberFormatException before any request is made.
        PayManager.getInstance(PayServiceActivity.this).addUpgradeOrder(getHelper().getConfig("TOKEN"), Integer.parseInt(pidList.get(0)), uid, payHandler);

        // runOnUiThread runs the Runnable immediately when already on the UI thread, so the wait
        // dialog shows right after the request is queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWaitDialog();
            }
        });
    }


    private void freeTrial(int position) {
        DeviceServiceJsonBean jsonBean = new DeviceServiceJsonBean();
        DeviceServiceJsonBean.Request request = jsonBean.new Request();

        request.setToken(getHelper().getConfig("TOKEN"));
        request.setDevice_uid(uid);
        // The service ident is fixed to "Ucloud"; the clicked position only appears in the log
        // line below.
        request.setService_ident("Ucloud");
        Log.d("guo..freeTrial", "Service_ident=" + serviceList.get(position).getIdent());

        httpClient.requestServiceTrial(this, request, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("guo..", "freeTrial response:" + response.toString());
                dismissWaitDialog();
                int code = response.getInt("code");
                // A non-zero code is turned into a message by ApiClient.showResultToast; only code
                // 0 counts as a granted trial.
                if (code != 0) {
                    ApiClient.showResultToast(PayServiceActivity.this, code);
                } else {
                    // Dismissing this dialog also finishes the activity, so the caller sees the
                    // updated service state.
                    DialogManager.getInstance().showSimpleTextDialog(PayServiceActivity.this, getString(R.string.my_cloud_free_tip), getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismissDialog();
                            finish();
                        }
                    });

                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                Log.d("guo..", "freeTrial onFailure:" + error.getMessage());
                getHelper().showMessage(R.string.my_cloud_free_success);
                dismissWaitDialog();
            }
        });
    }

    private void getServiceList() {
        // The reply arrives as HANDLER_SERVICE, and handling any message dismisses the wait dialog
        // shown next.
        PayManager.getInstance(PayServiceActivity.this).getServiceList(getHelper().getConfig("TOKEN"), uid, payHandler);
        showWaitDialog();
    }

    private void getAlexaStatus() {
        ApiClient api = ApiClient.getInstance();
        AlexaJsonBean alexaJsonBean = new AlexaJsonBean();
        AlexaJsonBean.Alexa alexa = alexaJsonBean.new Alexa();
        alexa.setDevice_uid(uid);
        alexa.setToken(getHelper().getConfig("TOKEN"));
        api.getAlexaStatus(this, alexa, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("guo..", "getAlexaStatus response:" + response.toString());
                dismissWaitDialog();
                int code = response.getInt("code");
                // Only code 0 is parsed into the Gson bean; other codes are silently ignored apart
                // from the dismissed dialog.
                if (code == 0) {
                    AlexaJsonBean.Alexa.Resp bean = new Gson().fromJson(response.toString(), AlexaJsonBean.Alexa.Resp.class);
                    AlexaJsonBean.Alexa.Resp.DataBean data = bean.getData();
                    // Hands the Alexa id and its end timestamp to the device's player object.
                    device.player.setNameAndId(data.getAlexa_id(), data.getTimestamp_end());
                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                dismissWaitDialog();

            }
        });
    }

    private void updateAlexaStatus() {
        ApiClient api = ApiClient.getInstance();
        AlexaJsonBean alexaJsonBean = new AlexaJsonBean();
        AlexaJsonBean.AlexaUst alexa = alexaJsonBean.new AlexaUst();
        alexa.setDevice_uid(uid);
        alexa.setToken(getHelper().getConfig("TOKEN"));
        // Notifies the server about the device's Alexa state without waiting for a result; success
        // is only logged.
        api.alexaUpdate(this, alexa, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("guo..", "getSimCardService response:" + response.toString());
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                dismissWaitDialog();

            }
        });
    }

    private void addAliPayOrder() {
        try {
            // Places one order for all ids in pidList; the payment method is chosen afterwards in
            // the dialog opened by HANDLER_ADDORDER.
            PayManager.getInstance(this).addOrder(getHelper().getConfig("TOKEN"), pidList, uid, payHandler);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Built in a field initializer, so it binds to the Looper of the thread constructing the
     * activity, the main thread, and every case may touch views directly.
     */
    Handler payHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every reply, success or failure, closes the wait dialog before its case runs.
            dismissWaitDialog();
            switch (msg.what) {
                case HANDLER_SERVICE:
                    try {
                        ServiceListResult result = (ServiceListResult) msg.getData().getSerializable("serviceList");
                        if (result.getFree_service() != null) {
                            freeTv.setText(result.getFree_service());
                            freeTv.setTextColor(getResources().getColor(R.color.orange));
                            freeTv.getPaint().setFakeBoldText(true);//加粗
                        }

                        // Example: ident "Ucloud7", status "1" and current_cloud 1 give
                        // needUpgrade true, and a status of "2" always gives false.
                        if (sList.getService().getUcloud().getService_ident() != null && !sList.getService().getUcloud().getStatus().equals("2")) {
                            needUpgrade = (sList.getService().getUcloud().getService_ident().equals("Ucloud7") || sList.getService().getUcloud().getService_ident().equals("Ucloud")) && result.getCurrent_cloud() == 1;
                        } else {
                            needUpgrade = false;
                        }

                        upgrade = result.getUpgrade();
                        currService = result.getCurrent_cloud();
                        serviceList = result.getService_list();
                        if (serviceList != null) {
                            // Groups are filtered only when the device and its deviceInfo are
                            // known; otherwise the full server list is shown.
                            if (device != null && device.deviceInfo != null) {
                                Iterator<ServiceList> list = serviceList.iterator();
                                while (list.hasNext()) {
                                    ServiceList s = list.next();

                                    // While upgrading, the "Ucloud30" group is hidden.
                                    if (needUpgrade) {//升级情况下，需删除
                                        if (s.getIdent().equals("Ucloud30")) {
                                            list.remove();
                                        }
                                    } else {
                                        // With current_cloud 2 and a Ucloud status other than "2",
                                        // the "Ucloud7" group is hidden.
                                        if (sList.getService().getUcloud().getService_ident() != null && currService == 2 && !sList.getService().getUcloud().getStatus().equals("2") && s.getIdent().equals("Ucloud7")) {
                                            list.remove();
                                        }

                                        // When the server offers a free service and current_cloud
                                        // is not 2, the "Ucloud30" group is hidden.
                                        if (result.getFree_service() != null && currService != 2) {
                                            if (s.getIdent().equals("Ucloud30")) {
                                                list.remove();
                                            }
                                        }
                                    }

                                    // Devices flagged noAI == 1 never see the "FaceID" group, and
                                    // devices with alexaSupport == 0 never see the "Alexa" group,
                                    // whatever the branch above decided.
                                    if (device.deviceInfo.noAI == 1 && s.getIdent().equals("FaceID")) {
                                        list.remove();
                                    }

                                    if (device.deviceInfo.alexaSupport == 0 && s.getIdent().equals("Alexa")) {
                                        list.remove();
                                    }
                                }
                            }

                            Log.d("guo..alipay", "serviceList)=" + serviceList);
                            // Pushes the filtered list, sList, payType and the upgrade flags to
                            // the adapter.
                            fillProductToUI();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case HANDLER_ADDORDER:
                    order = (Order) msg.getData().getSerializable("order");
                    // The order code arrives as a string and must be numeric; Integer.valueOf
                    // throws otherwise, and this case has no catch.
                    int code = Integer.valueOf(order.getCode());
                    if (code != 0) {
                        getHelper().showMessage(order.getMsg());
                    } else {
                        showPayDialog();
                    }
                    break;
                case HANDLER_ALIPAYSIGN:
                    PaySign sign = (PaySign) msg.getData().getSerializable("sign");
                    if (sign != null) {
                        // The Alipay result is reported to alipayHandler, not payHandler.
                        PayManager.getInstance(context).payByOrderInfo(PayServiceActivity.this, sign.getOrderInfo(), alipayHandler);
                    }
                    break;
                case HANDLER_WEIXINSIGN:
                    WeixinOrder wOrder = (WeixinOrder) msg.getData().getSerializable("sign");
                    if (wOrder != null) {
                        PayManager.getInstance(context).payWeixin(wOrder);
                    }
                    break;
                case HANDLER_VERIFYORDER:
                    String verify = msg.getData().getString("verify");
                    // Case-sensitive substring test: "success" anywhere in the reply counts as
                    // paid, while "Success" does not.
                    if (verify.contains("success")) {
                        goPayResult(true);
                    } else {
                        goPayResult(false);
                    }
                    break;
                case HANDLER_FAIL:
                    String info = msg.getData().getString("msg");
                    getHelper().showMessage(info);
                    dismissWaitDialog();
                    break;
                case HANDLER_CONNECT:
                    // Posted by DeviceStateCallbackToUiInterface after a connection restart, so
                    // the order is placed once the device has reported back.
                    addAliPayOrder();
                    break;
                case HANDLER_UPGRADEORDER:
                    upgradeOrder = (UpgradeOrder.Resp) msg.getData().getSerializable("order");
                    // Stores the upgrade order before showing the dialog, since
                    // showPayUpgradeDialog and showStripePay read the field.
                    showPayUpgradeDialog();
                    break;
                case HANDLER_PAYPALORDER:
                    PaypalOrderInfo paypal = (PaypalOrderInfo) msg.getData().getSerializable("paypal");
                    if (paypal != null) {
                        // The server-created PayPal order id is what the PayPal button later hands
                        // to the SDK.
                        showPaypalButton(paypal.getData().getPaypal_order_id());
                    }
                    break;
                case HANDLER_CAPTUREPAYPAL:
                    CaptruePaypalOrder.Resp paypalOrder = (CaptruePaypalOrder.Resp) msg.getData().getSerializable("capture");
                    Log.d("guo..", "paypalOrder=" + paypalOrder + ",paypalOrder.getPrompt_message()=" + paypalOrder.getData().getPrompt_message());
                    // An empty prompt message counts as failure; otherwise a case-insensitive
                    // "success" match decides, so "Payment SUCCESS" opens the success screen.
                    if (StringUtils.isEmpty(paypalOrder.getData().getPrompt_message())) {
                        goPayResult(false);
                    } else {
                        try {
                            if (paypalOrder.getData().getPrompt_message().toLowerCase().contains("success")) {
                                goPayResult(true);
                            } else {
                                goPayResult(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Receives the Alipay outcome as message 99 with the result string in obj; other message codes
     * are ignored.
     */
    private Handler alipayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 99) {
                String result = (String) msg.obj;
                // Case-sensitive: only a result containing "Success" opens the success screen.
                if (result.contains("Success")) {//成功
                    goPayResult(true);
                } else {
                    goPayResult(false);
                }
            }
            return false;
        }
    });

    /**
     * Opens the success or failure screen for every payment path.
     */
    private void goPayResult(boolean isSuccess) {
        Intent i = new Intent();
        if (isSuccess) {
            i.setClass(this, PaySuccessActivity.class);
        } else {
            i.setClass(this, PayFailedActivity.class);
        }
        startActivity(i);
        // The activity stays open only for an Alexa purchase on a device whose alexaStatus is
        // still 0 or lower, so the callbacks registered in onCreate can still reach it.
        if (!isAlexa || device.deviceInfo.alexaStatus > 0) {
            finish();
        }
    }

    /**
     * Whole days between now and the given end date: the current Unix time in seconds is
     * subtracted and the gap is divided by 86400 (60*60*24), truncating toward zero. For example,
     * a gap of 200*86400+5 gives 200, and a past date gives zero or a negative count.
     */
    private long getExpireDay(String expire) {
        long now = System.currentTimeMillis() / 1000;

        long expireTime = DateUtil.formatToCloudSaveDateStyleMs(expire);

        long gap = expireTime - now;
        long day = gap / (60 * 60 * 24);
        return day;
    }

    private void fillProductToUI() {
        // The false argument and the upgrade flags are passed through unchanged; the adapter
        // decides how they change the rows.
        listAdapter.setData(serviceList, sList, payType, false, needUpgrade, currService);
        dismissWaitDialog();
    }

    @Override
    protected void onDestroy() {
        if (device != null) {
            // Releases the device connection taken in onCreate when the screen goes away.
            device.disconnect();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_btn:
                if (isAlexa) {
                    // For Alexa, the Alexa service end date decides whether the remaining-days
                    // confirm is shown first.
                    long day = getExpireDay(sList.getService().getAlexa().getService_end());
                    if (day > expireDay) {//在剩余半年时开启时，提示
                        String tip = String.format(getString(R.string.days_of_service_left), day);
                        DialogManager.getInstance().showConfirm(PayServiceActivity.this, null, getString(R.string.ok), tip, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismissDialog();
                                // With alexaStatus 0, the connection is restarted and the order
                                // waits for DeviceStateCallbackToUiInterface to post
                                // HANDLER_CONNECT; otherwise the order is placed at once.
                                if (device.deviceInfo.alexaStatus == 0) {
                                    showWaitDialog();
                                    device.restartConnection();
                                } else {
                                    addAliPayOrder();
                                }
                            }
                        });
                    } else if (device.deviceInfo.alexaStatus == 0) {
                        showWaitDialog();
                        device.restartConnection();
                    } else {
                        addAliPayOrder();
                    }
                } else {
                    // Non-Alexa groups use the Ucloud end date and always order directly, with no
                    // connection restart.
                    long day = getExpireDay(sList.getService().getUcloud().getService_end());
                    if (day > expireDay) {//在剩余半年时开启时，提示
                        String tip = String.format(getString(R.string.days_of_service_left), day);
                        DialogManager.getInstance().showConfirm(PayServiceActivity.this, null, getString(R.string.ok), tip, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismissDialog();
                                addAliPayOrder();
                            }
                        });
                    } else {
                        addAliPayOrder();
                    }
                }
                break;
        }
    }

    @Override
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
        dismissWaitDialog();
        // Only states 3, 4 and 5 schedule the order; it runs one second later on payHandler.
        if (state == 3 || state == 4 || state == 5) {
            // The hasMessages check stops repeated state reports from queuing more than one
            // pending order within that second.
            if (!payHandler.hasMessages(HANDLER_CONNECT)) {
                payHandler.sendEmptyMessageDelayed(HANDLER_CONNECT, 1000);
            }
        }
        getHelper().showMessage(getString(R.string.connection_fail));
    }

    @Override
    public void DeviceLoginCallbackToUiInterface(String uid, byte[] devicePwd, String deviceName) {
    }


    @Override
    public void payResultCallback(int ret) {
        // A return code of 0 after an Alexa purchase refreshes the device's Alexa status from the
        // server.
        if (ret == 0 && isAlexa) {
            getAlexaStatus();
        }
    }

    @Override
    public void payCompleteCallback() {
        // Non-Alexa purchases were already finished in goPayResult, so only the Alexa flow ends
        // here.
        if (isAlexa) {
            finish();
        }
    }

    @Override
    public void IOCtrlResultCallback(int sessionId, int type, int serType, byte[] result, int isSet) {
        // An IO-control reply of type 55 with byte 6 equal to zero triggers an Alexa status
        // update; result must hold at least seven bytes.
        if (serType == 55 && result[6] == 0) {
            updateAlexaStatus();
        }
    }

    private void showPayDialog() {
        View root = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);

        // The Stripe row is hidden when the application does not support Stripe.
        if (!UbiaApplication.isSupportStripe) {
            root.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
        }

        if (UbiaUtil.isCN(this)) {//中国
            /*根据条件显示目前支持的支付宝、微信和PayPal*/
            payType = PayType.ALIPAY;
            // In China, PayPal web is used either for an Alexa purchase by an email-style user
            // name on an Alexa-capable device, or when the app language is not Chinese. Otherwise
            // only the Alipay and WeChat rows stay visible.
            if ((getHelper().getConfig("USER_NAME").contains("@") && isAlexa && device.deviceInfo.alexaSupport == 1)
                    || !UbiaUtil.isLanguageCns()) {

                payType = PayType.PAYPAL_WEB;
                root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
                root.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
                root.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(View.GONE);

            }
        } else {//海外
            // Outside China, PayPal web is the default, and the Alipay and WeChat rows appear only
            // when those apps are installed, with Alipay's checkmark taking precedence over
            // WeChat's.
            payType = PayType.PAYPAL_WEB;
            root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
            root.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.GONE);
            root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
            if (new AliPayHelper().isInstalled(this)) {
                root.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.VISIBLE);
                root.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                if (WxModule.getInstance().isInstalled()) {
                    root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.VISIBLE);
                }
            } else if (WxModule.getInstance().isInstalled()) {
                root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.VISIBLE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            }


        }

        bottomPaydDialog = new BottomPayDialog(this);
        bottomPaydDialog
                .setView(root)
                .setOffsetX(0)
                .setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCanceledOnTouchOutside(true)
                .show();

        TextView amountTv = (TextView) root.findViewById(R.id.pay_amount_tv);

        // Both currencies are captured once; showPayAmount picks which one to show for the current
        // payType.
        double amount_usd = order.getData().getamount_usd();
        double amount_cny = order.getData().getamount_cny();
        showPayAmount(amountTv, amount_usd, amount_cny);

        // The database id and the order-number string are both passed on, because gotoPay needs
        // different ones for different methods.
        setPayOnClickListener(root, amount_usd, amount_cny, amountTv, order.getData().getId(), order.getData().getOrder_id());
    }

    private void setPayOnClickListener(View root, double amount_usd, double amount_cny, TextView amountTv, int orderId, String orderInfo) {
        // When payType is PAYPAL_WEB, every checkmark set by the caller is replaced by the web
        // PayPal mark, so the visible mark matches payType.
        if (payType == PayType.PAYPAL_WEB) {
            root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
            root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
            root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
            root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
            root.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);
            showPayAmount(amountTv, amount_usd, amount_cny);
        }

        // Each method row clears all six checkmarks except its own, sets payType and refreshes the
        // amount in that method's currency; for example, choosing WeChat shows "￥" plus the CNY
        // amount.
        root.findViewById(R.id.cloud_pay_alipay_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);

                payType = PayType.ALIPAY;
                showPayAmount(amountTv, amount_usd, amount_cny);
            }
        });
        root.findViewById(R.id.cloud_pay_pingpong_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.pingpong_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);

                payType = PayType.PINGPONG;
                showPayAmount(amountTv, amount_usd, amount_cny);
            }
        });
        root.findViewById(R.id.cloud_pay_weixin_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
                payType = PayType.WEIXIN;
                showPayAmount(amountTv, amount_usd, amount_cny);
            }
        });

        root.findViewById(R.id.cloud_pay_paypal_web_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);
                payType = PayType.PAYPAL_WEB;
                showPayAmount(amountTv, amount_usd, amount_cny);
            }
        });

        root.findViewById(R.id.cloud_pay_paypal_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);


                payType = PayType.PAYPAL;
                showPayAmount(amountTv, amount_usd, amount_cny);
            }
        });

        root.findViewById(R.id.cloud_pay_stripe_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
                root.findViewById(R.id.stripe_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);

                payType = PayType.SRTIPE;
                showPayAmount(amountTv, amount_usd, amount_cny);
            }
        });

        // The pay button acts on whatever payType was last set, then closes the dialog.
        root.findViewById(R.id.cloud_pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPay(orderId, orderInfo);
                bottomPaydDialog.dismiss();
            }
        });
    }

    private void showPayUpgradeDialog() {
        View root = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
        // The upgrade dialog never offers Stripe, whatever the application flag says.
        root.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
        if (UbiaUtil.isCN(this)) {//中国
            /*根据条件显示目前支持的支付宝、微信和PayPal*/
            String systemLanguage = Locale.getDefault().toLanguageTag().toLowerCase();
            payType = PayType.ALIPAY;
            // Traditional-Chinese locales use PayPal web: a tag such as "zh-hant-tw" matches
            // "hant". Other China-region users see neither PayPal nor PingPong.
            if (systemLanguage.contains("tw") || systemLanguage.contains("hk") || systemLanguage.contains("hant")) {
                payType = PayType.PAYPAL_WEB;
                root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
                root.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(View.GONE);
            }
        } else {//海外
            payType = PayType.PAYPAL_WEB;
            root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
            root.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.GONE);
            root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
            if (new AliPayHelper().isInstalled(this)) {
                root.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.VISIBLE);
                root.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                if (WxModule.getInstance().isInstalled()) {
                    root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.VISIBLE);
                }
            } else if (WxModule.getInstance().isInstalled()) {
                root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.VISIBLE);
                root.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            }


        }

        bottomPaydDialog = new BottomPayDialog(this);
        bottomPaydDialog
                .setView(root)
                .setOffsetX(0)
                .setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCanceledOnTouchOutside(true)
                .show();

        TextView amountTv = (TextView) root.findViewById(R.id.pay_amount_tv);

        // Uses the upgrade order's amounts and ids in place of the regular order's.
        double amount_usd = upgradeOrder.getData().getAmount_usd();
        double amount_cny = upgradeOrder.getData().getAmount_cny();
        showPayAmount(amountTv, amount_usd, amount_cny);

        setPayOnClickListener(root, amount_usd, amount_cny, amountTv, upgradeOrder.getData().getId(), upgradeOrder.getData().getOrder_id());
    }

    private void showPayAmount(TextView amountTv, double amount_usd, double amount_cny) {
        // PayPal, PayPal web, Stripe and PingPong show USD and the rest show CNY. The doubles are
        // concatenated as they are, so 10 prints as "$10.0 USD".
        if (payType == PayType.PAYPAL || payType == PayType.PAYPAL_WEB || payType == PayType.SRTIPE || payType == PayType.PINGPONG) {
            amountTv.setText("$" + amount_usd + " USD");
        } else {
            amountTv.setText("￥" + amount_cny);
        }
    }

    private void signOrder(String orderId) {
        PayManager.getInstance(PayServiceActivity.this).signPaypalOrder(getHelper().getConfig("TOKEN"), orderId, payHandler);
    }

    private void signWxOrder(int id, String orderId) {
        PayManager.getInstance(PayServiceActivity.this).signWxOrder(getHelper().getConfig("TOKEN"), id, orderId, payHandler);
    }

    private void gotoPay(int id, String orderId) {
        // Alipay and WeChat go through a server signing call and show a wait dialog until
        // payHandler answers; the other methods open a page, a dialog or the SDK directly.
        switch (payType) {
            case PAYPAL:
                createPaypal(orderId);
                break;
            case PAYPAL_WEB:
                showPalPay(orderId);
                break;
            case WEIXIN:
                showWaitDialog();
                signWxOrder(id, orderId);
                break;
            case ALIPAY:
                showWaitDialog();
                signOrder(orderId);
                break;
            case SRTIPE:
                showStripePay(id);
                break;
            case PINGPONG:
                showPingpongPay(orderId);
                break;
        }
    }

    private void createPaypal(String orderId) {
        showWaitDialog();
        // The server's reply reaches payHandler, which shows the PayPal button for the returned
        // order id.
        PayManager.getInstance(this).createPaypalSign(orderId, payHandler);
    }

    private void showPalPay(String orderId) {
        dismissWaitDialog();
        String token = getHelper().getConfig("TOKEN");
        PayManager payManager = PayManager.getInstance(this);
        PayManager payManager2 = PayManager.getInstance(context);
        // Builds a URL from the login token and order number and opens it, passing true for PayPal
        // web and false for PingPong.
        String s = payManager2.buildPaypalCancelUrl(token, orderId);
        payManager.openWebPage(this, s, true);
    }

    private void showStripePay(int id) {
        dismissWaitDialog();
        String token = getHelper().getConfig("TOKEN");
        String out_trade_no = "";
        double amount_usd = 0.0;
        String name = "";
        // Uses the regular order when present, falling back to the upgrade order.
        if (order != null) {
            out_trade_no = order.getData().getOrder_id();
            List<Order.OrderDetails> detailsList = order.getData().getDetails();
            // Only the first detail line's USD amount is sent; for example, a first detail of 4.99
            // becomes "$4.99", and an empty details list throws.
            amount_usd = detailsList.get(0).getamount_usd();
            name = order.getData().getSubject();
        } else if (upgradeOrder != null) {
            out_trade_no = upgradeOrder.getData().getOrder_id();
            List<UpgradeOrder.Resp.DataBean.DetailsBean> detailsList = upgradeOrder.getData().getDetails();
            amount_usd = detailsList.get(0).getAmount_usd();
            name = upgradeOrder.getData().getSubject();
        }
        PayManager payManager = PayManager.getInstance(this);
        // The token, order number, subject and amount are encoded into the URL opened in
        // WebActivity with an empty title.
        String url = payManager.encodeParams(token, out_trade_no, name, "$" + amount_usd);


        Intent i = new Intent(this, WebActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", "");
        startActivity(i);

    }

    private void showPingpongPay(String orderId) {
        dismissWaitDialog();
        String token = getHelper().getConfig("TOKEN");
        PayManager payManager = PayManager.getInstance(this);
        PayManager payManager2 = PayManager.getInstance(context);
        // PingPong goes to the order-status URL for this order number instead of the PayPal cancel
        // URL.
        String s = payManager2.buildOrderStatusUrl(token, orderId);
        payManager.openWebPage(this, s, false);
    }

    @Override
    protected void onPause() {
        dismissWaitDialog();

        // Closes the pay dialog whenever the screen pauses, including when a payment app or web
        // page comes to the front, so returning shows the bare list.
        if (bottomPaydDialog != null && bottomPaydDialog.isShowing()) {
            bottomPaydDialog.dismiss();
        }
        super.onPause();
    }

    private void showPaypalButton(String token) {
        // Replaces any open pay dialog with one holding only the PayPal button.
        if (bottomPaydDialog != null) {
            bottomPaydDialog.dismiss();
        }

        try {
            View paypalRoot = getLayoutInflater().inflate(R.layout.dialog_paypal_button, null);

            PayPalButton paypalButton = paypalRoot.findViewById(R.id.payPalButton);
            bottomPaydDialog = new BottomPayDialog(this);
            bottomPaydDialog
                    .setView(paypalRoot)
                    .setOffsetX(0)
                    .setOffsetY(0)
                    .setShowInterpolator(new BounceInterpolator())
                    .setDismissInterpolator(new AnticipateInterpolator())
                    .setCanceledOnTouchOutside(true)
                    .show();

            paypalButton.setup(new CreateOrder() {
                @Override
                public void create(CreateOrderActions actions) {
                    try {
                        // Hands the server-created order id to the SDK instead of building an
                        // order on the client.
                        actions.set(token);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new OnApprove() {
                @Override
                public void onApprove(Approval approval) {

                    Log.d("guo..", "onApprove:" + approval.getData().getOrderId());
                    // After buyer approval, the approved PayPal order id is sent to the server
                    // with the login token; the server's reply reaches payHandler.
                    PayManager.getInstance(PayServiceActivity.this).createPaypalOrder(getHelper().getConfig("TOKEN"), approval.getData().getOrderId(), payHandler);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void wxOrderInfo(int id) {
        PayManager.getInstance(this).queryWxOrderInfo(getHelper().getConfig("TOKEN"), id, payHandler);
    }

    private void payAli(String orderInfo) {
        Log.d("guo..orderInfo", "orderInfo=" + orderInfo);
        // The Alipay result comes back to alipayHandler as message 99.
        new AliPayHelper().pay(this, orderInfo, alipayHandler);
    }

    private void payWeixin(WeixinOrder order) {
        // Copies each field of the server-signed order info into a WeChat OpenSDK PayReq
        // unchanged, because the signature covers these exact values.
        PayReq req = new PayReq();
        req.appId = order.getOrder_info().getAppid();

        Log.d("guo..payWeixin", "appId=" + order.getOrder_info().getAppid() + " #############");
        req.partnerId = order.getOrder_info().getPartnerid();

        Log.d("guo..payWeixin", "partnerId=" + order.getOrder_info().getPartnerid() + " #############");
        req.prepayId = order.getOrder_info().getPrepayid();

        Log.d("guo..payWeixin", "prepayId=" + order.getOrder_info().getPrepayid() + " #############");
        req.packageValue = order.getOrder_info().getPkg();

        Log.d("guo..payWeixin", "packageValue=" + order.getOrder_info().getPkg() + " #############");
        req.nonceStr = order.getOrder_info().getNoncestr();

        Log.d("guo..payWeixin", "nonceStr=" + order.getOrder_info().getNoncestr() + " #############");
        req.timeStamp = order.getOrder_info().getTimestamp();

        Log.d("guo..payWeixin", "timeStamp=" + order.getOrder_info().getTimestamp() + " #############");
        req.sign = order.getOrder_info().getSign();

        Log.d("guo..payWeixin", "sign=" + order.getOrder_info().getSign());

        // WxModule sends the request to the WeChat app; this method does not wait for the payment
        // outcome.
        WxModule.getInstance().sendPayReq(req);
    }


    private void verifyOrder(PayloadResult sign) {
        // The verification reply comes back as HANDLER_VERIFYORDER, where it is matched against
        // "success".
        PayManager.getInstance(this).verifyOrder(sign, payHandler);
    }
}
