/*
 * Shows the cloud subscription plans for one device and runs the purchase flow from choosing a
 * plan to a payment channel. initView reads the device from the fragment arguments, registers the
 * fragment as a callback with three dispatchers, and asks PayManager for the subscription
 * services. PayManager replies through payHandler, whose message codes move each step along: list
 * loaded, order created, sign received, upgrade order built, service activated. Product choices in
 * the expandable list collect in pidList and are mirrored in the adapter's statusHashMap, while
 * isSubscribe matches the open button to the device's latest auto-subscribe record. Pressing the
 * button creates an order, creates an upgrade order or resumes a suspended subscription, depending
 * on the label it shows at that moment.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sylato.activity.WebActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.DateUtil;
import cn.sylato.widget.ServiceListAdapter;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.service.pay.json.order.Order;
import com.service.pay.json.order.UpgradeOrder;
import com.service.pay.json.product.Products;
import com.service.pay.json.product.ServiceList;
import com.service.pay.json.product.SubscriptionServiceList;
import com.service.pay.json.product.Upgrade;
import com.service.pay.json.sign.PaySign;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import alipay.AliPayHelper;
import app.api.ApiClient;
import dialog.BottomPayDialog;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.PayCallback;
import app.callback.PayDispatcher;
import app.device.DeviceConnection;
import manager.DeviceManager;
import app.dialog.DialogManager;
import org.json.JSONObject;
import org.json.JSONException;
import app.pay.PayManager;
import app.pay.PayType;

/**
 * Serves as the click listener for the open button and as the callback target for device login,
 * payment and IO control events. All UI work happens through payHandler and alipayHandler on the
 * thread that created the fragment.
 */
public class PayServiceSubFragment extends BaseFragment implements View.OnClickListener ,DeviceLoginCallback,PayCallback,IOCtrlCallback {
    /**
     * Message codes that payHandler switches on. Whatever posts to payHandler must use these exact
     * values. HANDLER_HISTORY and any unknown code fall through with no effect.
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
    public static final int HANDLER_ACTIVITED_SERVIER=11;
    public TextView  nameTv;
    public ExpandableListView serviceLv;
    public Button openBtn;
    public TextView freeTv;
    private View rootView;
    /**
     * Starts as PAYPAL and changes only when a channel row in the pay dialog is tapped. It is a
     * field, so a channel picked in one dialog carries over to the next. It chooses both the
     * currency shown by showPayAmount and the branch taken by gotoPay.
     */
    private PayType payType= PayType.PAYPAL;
    private BottomPayDialog bottomPaydDialog;
    private ProgressDialog progressDialog;
    private String uid;
    private Order order;
    private int currService;
    /**
     * Pay id of the device's most recent auto-subscribe record. isSubscribe sets it when it offers
     * an upgrade or a resume, and onClick passes it to activateService on the resume path.
     */
    private String payId;
    /**
     * Rebuilt on every HANDLER_SERVICE message. Its indexes match the group positions of
     * serviceLv, because the same list is handed to the adapter. Every list listener indexes into
     * it by group position.
     */
    private List<ServiceList> serviceList;
    private Upgrade upgrade;
    /**
     * Device record passed in the arguments. It can be null when the fragment is opened with only
     * a uid and name. In that case isSubscribe hits an exception inside its try and returns 0.
     */
    private DeviceServiceJsonBean.Data.SList sList;
    ApiClient httpClient = ApiClient.getInstance();
    private ServiceListAdapter listAdapter;
    private DeviceConnection device;
    private boolean isAlexa;
    private UpgradeOrder.Resp upgradeOrder;
    /**
     * Product ids currently selected. addAliPayOrder sends the whole list, upgradeService uses
     * only its first element, and the collapse listener disables the open button once the list is
     * empty.
     */
    private List<String> pidList=new ArrayList<String>();
    private long  expireDay=180;

    /**
     * Receives AliPayHelper's results. Only what == 99 is handled: its obj is a String, and any
     * text containing "Success" (capital S) counts as a paid order.
     */
    private Handler alipayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==99) {
                String orderInfo = (String)msg.obj;
                if(orderInfo.contains("Success"))
                    goPayResult(true);
                else
                    goPayResult(false);

            }
            return false;
        }
    });

    /**
     * Created with no explicit Looper, so it is bound to the thread that builds the fragment.
     * Every PayManager request in this class passes this handler, so replies are handled here in
     * sequence.
     */
    Handler payHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Runs before the switch so that every reply, failure included, clears any wait dialog
            // that an earlier request opened.
            dismissWaitDialog(getActivity());
            switch (msg.what) {
                case HANDLER_FAIL:
                    // Failure replies carry their text in the data bundle under "msg". Success
                    // replies carry their payload as a Serializable under a case-specific key.
                    String errMsg = msg.getData().getString("msg");
                    getHelper().showMessage(errMsg);
                    dismissWaitDialog(getActivity());
                    break;
                case HANDLER_ALIPAYSIGN:
                    // A missing sign leaves the flow stopped with the dialog already dismissed,
                    // and the user is not told.
                    PaySign alipay = (PaySign) msg.getData().getSerializable("sign");
                    if (alipay != null)
                        payAli(alipay.getOrderInfo());
                    break;
                case HANDLER_WEIXINSIGN:
                    WeixinOrder weixinOrder = (WeixinOrder) msg.getData().getSerializable("sign");
                    if (weixinOrder != null)
                        payWeixin(weixinOrder);
                    break;
                case HANDLER_SERVICE:
                    // Any malformed reply is caught and logged here, such as null data or an
                    // amount that is not a number. The previous list then stays in the adapter.
                    try {
                        SubscriptionServiceList.Resp  resp= (SubscriptionServiceList.Resp) msg.getData().getSerializable("serviceList");
                        List<SubscriptionServiceList.Resp.DataBean.ServiceListBean> lists= resp.getData().getService_list();
                        serviceList = new ArrayList<ServiceList>();
                        // Services whose product list is null or empty are skipped, so they never
                        // become groups and cannot be expanded.
                        for(SubscriptionServiceList.Resp.DataBean.ServiceListBean list:lists){
                            if(list.getProducts()==null)
                                continue;
                            if(list.getProducts()!=null&&list.getProducts().size()==0)
                                continue;
                            ServiceList se=new ServiceList();
                            se.setName(list.getName());
                            se.setDesc(list.getDesc());
                            se.setIdent(list.getIdent());
                            List<Products> products=new ArrayList<>();

                            for(SubscriptionServiceList.Resp.DataBean.ServiceListBean.ProductsBean productsBean:list.getProducts()){
                                Products product=new Products();
                                // The day count is stored as text, for example 30 becomes "30".
                                product.setDay_num(String.valueOf(productsBean.getDays()));
                                // For each product, the first detail that is a subscription and
                                // has Android pay channels supplies the price and id, and the loop
                                // stops there. For example, details [{is_subscription false},
                                // {true, channels present, amount "9.9", id "12"}] give a CNY and
                                // USD amount of 9.9 and id "12". If no detail qualifies, the
                                // product keeps its default amount and id.
                                for(SubscriptionServiceList.Resp.DataBean.ServiceListBean.ProductsBean.ProductDetailsBean productDetailsBean:productsBean.getProduct_details()){
                                    if(productDetailsBean.isIs_subscription()){
                                        if(productDetailsBean.getAndroid_subscription_pay_channels()!=null){
                                            product.setAmount_cny(Float.valueOf(productDetailsBean.getAmount()));
                                            product.setAmount_usd(Float.valueOf(productDetailsBean.getAmount()));
                                            product.setId(productDetailsBean.getId());
                                            break;
                                        }
                                    }

                                }

                                products.add(product);
                            }
                            se.setProducts(products);
                            serviceList.add(se);
                        }
                        // Upgrade services are appended after the regular ones, so the group
                        // positions of regular services do not depend on whether upgrades exist.
                        if(resp.getData().getUpgrade_service_list()!=null&&resp.getData().getUpgrade_service_list().size()>0){
                            addUpgradeServer(resp.getData().getUpgrade_service_list());
                        }


                        if (serviceList != null) {
                            Log.d("dev..alipay", "serviceList)="+serviceList);
                            fillProductToUI();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    break;
                case HANDLER_ADDORDER:
                    // The order code arrives as a string and is parsed as an int. 0 opens the
                    // PayPal web page for the new order_id. Any other code shows the server's msg.
                    order = (Order) msg.getData().getSerializable("order");
                    int res=Integer.valueOf(order.getCode());
                    if(res==0)
                        showPalPay(order.getData().getOrder_id());
                    else
                        getHelper().showMessage(order.getMsg());
                    break;
                case HANDLER_VERIFYORDER:
                    // Unlike the Alipay path, this check looks for lowercase "success" anywhere in
                    // the verify text.
                    String result = msg.getData().getString("verify");
                    if (result.contains("success"))
                        goPayResult(true);
                    else
                        goPayResult(false);
                    break;
                // Posted by DeviceStateCallbackToUiInterface after a one-second delay. It creates
                // an order from whatever is in pidList at that moment.
                case HANDLER_CONNECT:
                    addAliPayOrder();
                    break;
                case HANDLER_UPGRADEORDER:
                        // Kept in a field because showPayUpgradeDialog and showStripePay read it
                        // after this message has been handled.
                        upgradeOrder= (UpgradeOrder.Resp) msg.getData().getSerializable("order");
                        showPayUpgradeDialog();
                    break;
                case HANDLER_ACTIVITED_SERVIER:
                    dismissWaitDialog(getActivity());
                    // Reply to activateService. Confirming the dialog finishes the host activity.
                    DialogManager.getInstance().showSimpleTextDialog(getActivity(), getString(R.string.success),getString(R.string.ok), new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            getActivity().finish();
                        }
                    });
                    break;
                case HANDLER_HISTORY:
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Keeps one rootView for the fragment's whole life. On a later call the view is detached from
     * its old parent, because a View already attached to a parent cannot be added to another.
     * initView, and with it the first service request, therefore runs only once per instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.activity_my_cloud_pay,null);
            initView();
            Log.d("dev..PhotoFragment", "cloudListFragment ..onCreateView.");
        }

        return rootView;
    }

    @Override
    public void onPause(){
        // Closes the wait dialog when the fragment leaves the foreground, so the spinner is not
        // left on a window that is no longer visible.
        dismissWaitDialog(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // device is null when DeviceManager has no entry for uid, so the disconnect is guarded.
        if(device!=null)
            device.disconnect();
        super.onDestroy();
    }

    private void initEventListener() {
        openBtn.setOnClickListener(this);
    }

    /**
     * Asynchronous request. The reply arrives as HANDLER_SERVICE, or as HANDLER_FAIL, through
     * payHandler.
     */
    private void getServiceList() {
        PayManager.getInstance(getActivity()).getSubscriptionServices(getHelper().getConfig("TOKEN"), uid, payHandler);
        showWaitDialog(getActivity());
    }

    /**
     * Creates one order covering every product id in pidList, and the reply is handled in
     * HANDLER_ADDORDER. The wait dialog is posted with runOnUiThread so this method can be called
     * from any thread. A detached fragment makes getActivity() return null, and that exception is
     * caught here.
     */
    private void addAliPayOrder() {
        try {
            PayManager.getInstance(getActivity()).addOrder(getHelper().getConfig("TOKEN"), pidList, uid, payHandler);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showWaitDialog(getActivity());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Finishes the host activity after starting the result screen, so Back does not return to the
     * plan list.
     */
    private void goPayResult(boolean isSuccess) {
        Intent i = new Intent();
        if (isSuccess)
            i.setClass(getActivity(), PaySuccessActivity.class);
        else
            i.setClass(getActivity(), PayFailedActivity.class);
        startActivity(i);
        getActivity().finish();
    }


    /**
     * Maps upgrade services the same way as regular ones, using the same first-qualifying-detail
     * rule. Here, though, a service with an empty product list is still added, as a group with no
     * children. serviceList must already exist, which HANDLER_SERVICE makes sure of before calling
     * this.
     */
    private void addUpgradeServer(List<SubscriptionServiceList.Resp.DataBean.UpgradeServiceListBean> listBeans){
        for(SubscriptionServiceList.Resp.DataBean.UpgradeServiceListBean list:listBeans){
            ServiceList se=new ServiceList();
            se.setName(list.getName());
            se.setDesc(list.getDesc());
            se.setIdent(list.getIdent());
            List<Products> products=new ArrayList<>();
            for(SubscriptionServiceList.Resp.DataBean.UpgradeServiceListBean.ProductsBeanX productsBean:list.getProducts()){
                Products product=new Products();
                product.setDay_num(String.valueOf(productsBean.getDays()));
                for(SubscriptionServiceList.Resp.DataBean.UpgradeServiceListBean.ProductsBeanX.ProductDetailsBeanX productDetailsBean:productsBean.getProduct_details()){
                    if(productDetailsBean.isIs_subscription()){
                        if(productDetailsBean.getAndroid_subscription_pay_channels()!=null){
                            product.setAmount_cny(Float.valueOf(productDetailsBean.getAmount()));
                            product.setAmount_usd(Float.valueOf(productDetailsBean.getAmount()));
                            product.setId(productDetailsBean.getId());
                            break;
                        }
                    }

                }

                products.add(product);
            }
            se.setProducts(products);
            serviceList.add(se);
        }
    }


    /**
     * currService is the last expanded group, or 0 before any expansion. The adapter receives the
     * device record and the current pay type so it can draw prices and states.
     */
    private void fillProductToUI(){
        listAdapter.setData(serviceList, sList, payType, true,false,currService);
        dismissWaitDialog(getActivity());
    }

    // 0: no blocking subscription, 1: subscription in progress or upgrade offered, 2: suspended subscription
    private int  isSubscribe(String ident,int group,int child){
        // Only the last auto_subscribe entry matters; earlier entries are ignored. Besides
        // returning the code, this method changes openBtn's text, color and enabled state as a
        // side effect.
        try {
            if(sList.getService().getUcloud().getAuto_subscribe()!=null){
                int list_size=sList.getService().getUcloud().getAuto_subscribe().size();
                if(list_size>0){
                    // A latest record on any channel other than "paypal" blocks the button for
                    // every plan, whatever ident is passed.
                    if(!sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getChannel().equals("paypal")){
                        openBtn.setEnabled(false);
                        openBtn.setTextColor(getResources().getColor(R.color.gray_color));
                        openBtn.setText(R.string.camera_subscription_in_progress);
                        return 1;
                    }

                    Log.d("dev..isSubscribe",sList.getService().getUcloud().getService_ident()+"//"+ident);
                    // Active states. An upgrade is offered only when the current service ident
                    // lacks "30" and the group's ident contains it. Otherwise the plan is blocked
                    // only if it is the same service with the same cycle.
                    if (sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getState().equals("2_activating") || sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getState().equals("3_activated")) {
                        if(!sList.getService().getUcloud().getService_ident().contains("30")&&ident.contains("30")){
                            payId=sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getPay_id();//取最后一次
                            openBtn.setEnabled(true);
                            openBtn.setTextColor(getResources().getColor(R.color.orange));
                            openBtn.setText(R.string.my_cloud_upgrade);
                            return 1;

                        }else {
                            Log.d("dev..Cycle_month()",sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()+"//"+child);
                            if(ident.equals(sList.getService().getUcloud().getService_ident())){
                                // Child positions map to billing cycles: child 0 to 1 month, 1 to
                                // 6 and 2 to 12. For example, an active 6-month record with child
                                // 1 selected disables the button and returns 1. Child 0 with that
                                // same record re-enables "open" and, with no suspended state, ends
                                // by returning 0.
                                if (sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()==1&&child == 0
                                        ||sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()==6&&child == 1
                                        ||sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()==12&&child == 2) {
                                    openBtn.setEnabled(false);
                                    openBtn.setTextColor(getResources().getColor(R.color.gray_color));
                                    openBtn.setText(R.string.camera_subscription_in_progress);
                                    return 1;
                                }else{
                                    openBtn.setText(R.string.my_cloud_price_open);
                                    openBtn.setEnabled(true);
                                    openBtn.setTextColor(getResources().getColor(R.color.orange));
                                }
                            }
                        }


                    }
                    Log.d("dev..","getState="+sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getState()+"isSubscribe:"+ident+".."+sList.getService().getUcloud().getService_ident());

                    // Suspended states. For the same service ident this always returns 2. The
                    // resume label and payId are set only when the cycle matches the selected
                    // child; otherwise the button offers a fresh "open".
                    if(sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getState().equals("4_suspending")||sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getState().equals("5_suspended")){
                        if(ident.equals(sList.getService().getUcloud().getService_ident())){
                            if (sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()==1&&child == 0
                                    ||sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()==6&&child == 1
                                    ||sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getCycle_month()==12&&child == 2){
                                payId=sList.getService().getUcloud().getAuto_subscribe().get(list_size-1).getPay_id();
                                openBtn.setText(R.string.camera_subscription_in_resume);
                            }else {
                                openBtn.setText(R.string.my_cloud_price_open);
                            }
                            openBtn.setEnabled(true);
                            openBtn.setTextColor(getResources().getColor(R.color.orange));
                            return 2;
                        }

                    }
                }

            }
        }catch (Exception e){
            // Exceptions such as a null sList or missing nested fields are swallowed, and the
            // method falls through to 0, which callers treat as freely purchasable.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The reply arrives as HANDLER_ACTIVITED_SERVIER on success. The id is the payId saved by
     * isSubscribe.
     */
    private  void activateService(String id){
        showWaitDialog(getActivity());
        PayManager.getInstance(getActivity()).activateService(id,payHandler);
    }


    private long getExpireDay(String time_expire){
        long formatDay=(DateUtil.formatToCloudSaveDateStyleMs(time_expire)-System.currentTimeMillis()/1000)/(24*60*60);
        return  formatDay;
    }

    /**
     * id is the group position taken from the button tag and is used only in the log. The request
     * always asks for the "Ucloud" service on this device.
     */
    private void freeTrial(int id){
        DeviceServiceJsonBean.Request request=new DeviceServiceJsonBean().new Request();

        request.setToken(getHelper().getConfig("TOKEN"));
        request.setDevice_uid(uid);
        request.setService_ident("Ucloud");
        Log.d("dev..freeTrial","Service_ident="+serviceList.get(id).getIdent());
        httpClient.requestServiceTrial(getActivity(), request, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(getActivity());
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("dev..", "freeTrial response:" + response.toString());
                dismissWaitDialog(getActivity());
                // A reply without "code" throws JSONException, which is caught. Code 0 shows a
                // dialog that finishes the activity, 40001 shows ApiClient's toast, and any other
                // code only closes the wait dialog.
                int code=response.getInt("code");
                switch (code) {
                    case 0:
                        DialogManager.getInstance().showSimpleTextDialog(getActivity(), getString(R.string.my_cloud_free_tip), getString(R.string.ok), new View.OnClickListener(){

                            @Override
                            public void onClick(View view) {
                                DialogManager.getInstance().dismissDialog();
                                getActivity().finish();
                            }
                        });
                        break;
                    case 40001:
                        ApiClient.showResultToast(getActivity(),code);
                        break;
                        default:
                            break;

                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                Log.d("dev..","freeTrial onFailure:"+error.getMessage());
                getHelper().showMessage(R.string.my_cloud_free_success);
                dismissWaitDialog(getActivity());
            }
        });
    }
    private void getAlexaStatus(){
        ApiClient httpClient = ApiClient.getInstance();
        AlexaJsonBean alexaJsonBean=new AlexaJsonBean();
        AlexaJsonBean.Alexa alexa=alexaJsonBean.new Alexa();
        alexa.setDevice_uid(uid);
        alexa.setToken(getHelper().getConfig("TOKEN"));
        httpClient.getAlexaStatus(getActivity(), alexa, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(getActivity());
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("dev..", "getAlexaStatus response:" + response.toString());
                dismissWaitDialog(getActivity());
                int code = response.getInt("code");
                if (code == 0) {
                    AlexaJsonBean.Alexa.Resp.DataBean bean=  new Gson().fromJson(response.toString(), AlexaJsonBean.Alexa.Resp.class).getData();
                    device.player.setNameAndId(bean.getAlexa_id(), bean.getTimestamp_end());
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                dismissWaitDialog(getActivity());

            }
        });
    }
    /**
     * Reports the device's current state to the server. The reply is only logged, and no retry is
     * made on failure.
     */
    private void updateAlexaStatus(){
        ApiClient httpClient = ApiClient.getInstance();
        AlexaJsonBean alexaJsonBean=new AlexaJsonBean();
        AlexaJsonBean.AlexaUst alexaUst=alexaJsonBean.new AlexaUst();
        alexaUst.setDevice_uid(uid);
        alexaUst.setToken(getHelper().getConfig("TOKEN"));
        httpClient.alexaUpdate(getActivity(), alexaUst, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dev..", "getSimCardService response:" + response.toString());
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                dismissWaitDialog(getActivity());

            }
        });
    }


    /**
     * The adapter takes two extra listeners. The first reads the group position from the view tag,
     * which must be an Integer for the cast to int, and starts a free trial. The second starts an
     * upgrade order.
     */
    private void initListView() {
           listAdapter=new ServiceListAdapter(getActivity(), new View.OnClickListener(){

               @Override
               public void onClick(View view) {

                   int free_id=(int)view.getTag();
                   freeTrial(free_id);

               }
           },new View.OnClickListener(){

               @Override
               public void onClick(View view) {
                   upgradeService();

               }
           });
           serviceLv.setAdapter(listAdapter);

        // Returning false lets ExpandableListView perform its default expand or collapse, which
        // fires the listeners below.
        serviceLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });

        // Deselects every product of the collapsed group. For example, a group holding p1 and p2
        // with p2 selected ends with both marked false and p2 removed. If pidList is then empty,
        // the open button is greyed out and disabled.
        serviceLv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                for(Products products:serviceList.get(i).getProducts()){
                    listAdapter.statusHashMap.put(products.getId(), false);
                    pidList.remove(products.getId());

                }
                listAdapter.notifyDataSetChanged();
                if(pidList.size()==0){
                    Log.d("dev..","onGroupCollapse");
                    openBtn.setEnabled(false);
                    openBtn.setTextColor(getResources().getColor(R.color.gray_color));
                }
            }
        });

        serviceLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPos) {
                // Recorded so that fillProductToUI passes the expanded group to the adapter on the
                // next list refresh.
                currService=groupPos;
                if(isSubscribe(serviceList.get(groupPos).getIdent(),groupPos,0)==0){
                    Log.d("dev..","oonGroupExpand:isSubscribe = 0");
                    openBtn.setText(R.string.my_cloud_price_open);
                    openBtn.setEnabled(true);
                    openBtn.setTextColor(getResources().getColor(R.color.orange));
                }
                    // The first product of the new group is selected before the other groups are
                    // collapsed. Collapsing them triggers the collapse listener, which removes
                    // only those groups' ids, so the new selection survives and at most one group
                    // holds selections.
                    if (serviceList.size() > 0) {
                        try {
                            // A group with no products throws IndexOutOfBoundsException here,
                            // which is caught, leaving nothing selected for it.
                            String id=serviceList.get(groupPos).getProducts().get(0).getId();
                            listAdapter.statusHashMap.put(id, true);
                            pidList.add(id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        for(int i=0;i<serviceList.size();i++){
                            if(i!=groupPos){
                                serviceLv.collapseGroup(i);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    }
            }
        });
        // Toggles the tapped product and clears its siblings, so a group has at most one selected
        // product. For example, with a selected and b tapped, a becomes false and is removed, and
        // b becomes true and is added. Returning true marks the click as handled.
        serviceLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j,
                                        long l) {
                String productId = serviceList.get(i).getProducts().get(j).getId();

                if(isSubscribe(serviceList.get(i).getIdent(),i,j)==0){
                    openBtn.setText(R.string.my_cloud_price_open);
                    openBtn.setEnabled(true);
                    openBtn.setTextColor(getResources().getColor(R.color.orange));
                }

                for (Products products:serviceList.get(i).getProducts()) {
                    if (productId.equals(products.getId())){//给选中的列表控件添加标识
                        if (listAdapter.statusHashMap.get(products.getId())) {
                            listAdapter.statusHashMap.put(products.getId(), false);
                            pidList.remove(products.getId());
                            Log.d("dev..", "onChildClick 取消选定产品 :" + products.getId());

                        } else {
                            listAdapter.statusHashMap.put(products.getId(), true);

                            pidList.add(products.getId());
                            Log.d("dev..", "onChildClick 已选定产品 :" + products.getId());
                        }
                    }else {
                        listAdapter.statusHashMap.put(products.getId(), false);
                        pidList.remove(products.getId());
                        Log.d("dev..", "onChildClick 取消选定产品 11:" + products.getId());
                    }
                }

                listAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }


    /**
     * Views must be found before initEventListener and initListView use them. initListView must
     * run before getServiceList so the adapter exists when HANDLER_SERVICE calls fillProductToUI.
     */
    private void initView() {
        nameTv= (TextView) rootView.findViewById(R.id.device_name_tv);
        serviceLv= (ExpandableListView) rootView.findViewById(R.id.service_lv);
        freeTv= (TextView) rootView.findViewById(R.id.free_tv);
        openBtn= (Button) rootView.findViewById(R.id.open_btn);
        rootView.findViewById(R.id.ti).setVisibility(View.GONE);
        // Arguments come in two shapes: a serialized "slist" record, or a plain "uid" plus "name"
        // pair.
        sList= (DeviceServiceJsonBean.Data.SList) getArguments().getSerializable("slist");
        if(sList!=null) {
            nameTv.setText(sList.getName());
            uid=sList.getUid();
        } else{
            uid = getArguments().getString("uid");
            String name = getArguments().getString("name");
            nameTv.setText(name);
        }

        device= DeviceManager.getDevice(uid);
        // Registers this fragment with the device login, pay and IO control dispatchers, so their
        // events reach the callback methods at the end of the class.
        DeviceLoginDispatcher.getInstance().setCallback(this);
        PayDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);
        initEventListener();
        initListView();
        getServiceList();

    }


    /**
     * The result comes back to alipayHandler and is checked there for "Success".
     */
    private void payAli(final String orderInfo) {
        Log.d("dev..orderInfo", "orderInfo="+orderInfo);
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.pay(getActivity(), orderInfo, alipayHandler);
    }

    /**
     * Copies each signed field of the server's order_info into the SDK request and hands it to
     * WxModule. The payment result is not handled in this class.
     */
    private void payWeixin(WeixinOrder weixinOrder){
        PayReq payReq = new PayReq();
        payReq.appId = weixinOrder.getOrder_info().getAppid();
        Log.d("dev..payWeixin", "appId="+weixinOrder.getOrder_info().getAppid()+" #############");
        payReq.partnerId = weixinOrder.getOrder_info().getPartnerid();
        Log.d("dev..payWeixin", "partnerId="+weixinOrder.getOrder_info().getPartnerid()+" #############");
        payReq.prepayId = weixinOrder.getOrder_info().getPrepayid();
        Log.d("dev..payWeixin", "prepayId="+weixinOrder.getOrder_info().getPrepayid()+" #############");
        payReq.packageValue = weixinOrder.getOrder_info().getPkg();
        Log.d("dev..payWeixin", "packageValue="+weixinOrder.getOrder_info().getPkg()+" #############");
        payReq.nonceStr = weixinOrder.getOrder_info().getNoncestr();
        Log.d("dev..payWeixin", "nonceStr="+weixinOrder.getOrder_info().getNoncestr()+" #############");
        payReq.timeStamp = weixinOrder.getOrder_info().getTimestamp();
        Log.d("dev..payWeixin", "timeStamp="+weixinOrder.getOrder_info().getTimestamp()+" #############");
        payReq.sign = weixinOrder.getOrder_info().getSign();
        Log.d("dev..payWeixin", "sign="+weixinOrder.getOrder_info().getSign());
        WxModule.getInstance().sendPayReq(payReq);
    }

    private void signWxOrder(int id,String orderId) {
        PayManager.getInstance(getActivity()).signWxOrder(getHelper().getConfig("TOKEN"), id, orderId,payHandler);
    }

    /**
     * Precondition: pidList must hold at least one id, and its first entry must parse as an int.
     * The reply arrives as HANDLER_UPGRADEORDER and opens the upgrade pay dialog.
     */
    private void upgradeService(){
        PayManager.getInstance(getActivity()).addUpgradeOrder(getHelper().getConfig("TOKEN"), Integer.valueOf(pidList.get(0)), uid, payHandler);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWaitDialog(getActivity());
            }
        });
    }
    private void wxOrderInfo(int id) {
        PayManager.getInstance(getActivity()).queryWxOrderInfo(getHelper().getConfig("TOKEN"), id,payHandler);
    }

    /**
     * ALIPAY and WEIXIN first need a server-signed order, so a wait dialog covers that request and
     * payHandler continues the flow. PAYPAL opens the web page directly. SRTIPE opens the browser
     * with encoded order parameters.
     */
    private void gotoPay(int id,String orderId) {
        switch (payType) {
            case ALIPAY:
                showWaitDialog(getActivity());
                signOrder(orderId);
                break;
            case PAYPAL:
                showPalPay(orderId);
                break;
            case SRTIPE:
                showStripePay(id);
                break;
            case WEIXIN:
                showWaitDialog(getActivity());
                signWxOrder(id,orderId);
                break;
            default:
                break;
        }
    }

    private void showPayDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
        v.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
        v.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
        v.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.GONE);
        bottomPaydDialog = new BottomPayDialog(getActivity());
        bottomPaydDialog.setView(v)
                .setOffsetX(0).setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCancelable(true).show();
        TextView amount = (TextView) v.findViewById(R.id.pay_amount_tv);
        double usd = order.getData().getamount_usd();
        double cny = order.getData().getamount_cny();
        showPayAmount(amount, usd, cny);
        setPayOnClickListener(v, usd, cny, amount, order.getData().getId(),order.getData().getOrder_id());
    }
    /**
     * All four channel rows are hidden, so the only live control is the pay button, and payment
     * uses whatever payType currently holds (PAYPAL unless changed earlier).
     */
    private void showPayUpgradeDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
        v.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
        v.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.GONE);
        v.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
        v.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
        TextView tv= (TextView) v.findViewById(R.id.pay_dialog_title);
        tv.setText(R.string.my_cloud_upgrade);
        bottomPaydDialog = new BottomPayDialog(getActivity());
        bottomPaydDialog.setView(v)
                .setOffsetX(0).setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCancelable(true).show();
        TextView amount = (TextView) v.findViewById(R.id.pay_amount_tv);
        double usd = upgradeOrder.getData().getAmount_usd();
        double cny = upgradeOrder.getData().getAmount_cny();
        showPayAmount(amount, usd, cny);
        setPayOnClickListener(v, usd, cny, amount, upgradeOrder.getData().getId(),upgradeOrder.getData().getOrder_id());
    }
    /**
     * Each channel row shows only its own check mark, stores its pay type and redraws the amount
     * in that channel's currency. The pay button dispatches gotoPay with this dialog's id and
     * orderId and then closes the dialog.
     */
    private void setPayOnClickListener(final View v,final double usd, final double cny,
                                       final TextView amount, final int id,final String orderId) {
        if (payType == PayType.PAYPAL) {
            v.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
            v.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
            v.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
            v.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
            showPayAmount(amount, usd, cny);
        }
        v.findViewById(R.id.cloud_pay_alipay_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                v.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
                v.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                payType = PayType.ALIPAY;
                showPayAmount(amount, usd, cny);
            }
        });

        v.findViewById(R.id.cloud_pay_weixin_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                v.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
                v.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                payType = PayType.WEIXIN;
                showPayAmount(amount, usd, cny);
            }
        });
        v.findViewById(R.id.cloud_pay_paypal_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                v.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
                v.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
                payType = PayType.PAYPAL;
                showPayAmount(amount, usd, cny);
            }
        });
        v.findViewById(R.id.cloud_pay_stripe_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                v.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
                v.findViewById(R.id.stripe_check_img).setVisibility(View.VISIBLE);
                payType = PayType.SRTIPE;
                showPayAmount(amount, usd, cny);
            }
        });

        v.findViewById(R.id.cloud_pay_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoPay(id,orderId);
                bottomPaydDialog.dismiss();
            }
        });

    }
    /**
     * Builds the page URL from the token and order id through PayManager and opens it in
     * WebActivity with an empty title. Any exception is logged and nothing opens.
     */
    private void showPalPay(String orderId) {
        dismissWaitDialog(getActivity());
        String access_token = getHelper().getConfig("TOKEN");
        try {
            String url = PayManager.getInstance(getActivity())
                    .buildPaypalSuccessUrl(access_token, orderId);
            Intent i = new Intent(getActivity(),
                    WebActivity.class);
            i.putExtra("url", url);
            i.putExtra("title", "");
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The order from HANDLER_ADDORDER takes priority over the upgrade order, and the price is the
     * USD amount of the first detail line. For example, 4.99 is sent as "$4.99". With neither
     * order set, empty strings and "$0.0" are encoded.
     */
    private void showStripePay(int id) {
        dismissWaitDialog(getActivity());
        String access_token = getHelper().getConfig("TOKEN");
        String orderNum = "";
        double price = 0;
        String subject = "";
        if (order != null) {
            orderNum = order.getData().getOrder_id();
            price = order.getData().getDetails().get(0).getamount_usd();
            subject = order.getData().getSubject();
        } else if (upgradeOrder != null) {
            orderNum = upgradeOrder.getData().getOrder_id();
            price = upgradeOrder.getData().getDetails().get(0).getAmount_usd();
            subject = upgradeOrder.getData().getSubject();
        }

        Uri uri = Uri.parse(PayManager.getInstance(getActivity()).encodeParams(access_token,orderNum, subject,"$"+price));
        Log.d("dev..Stripe", uri.toString());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    private void signOrder(String orderId) {
        PayManager.getInstance(getActivity()).signPaypalOrder(
                getHelper().getConfig("TOKEN"), orderId ,payHandler);
    }


    /**
     * PAYPAL and SRTIPE show USD, and other channels show CNY. The double is appended with Java's
     * default formatting, so 9.9 shows as "$9.9 USD" and 10 shows as "￥10.0".
     */
    private void showPayAmount(TextView amount, double usd, double cny) {
        if (payType == PayType.PAYPAL || payType == PayType.SRTIPE)
            amount.setText("$" + usd + " USD");
        else
            amount.setText("￥" + cny);
    }

    @Override
    public void onClick(View v) {
        // The action is chosen by comparing the button's current text with localized strings that
        // isSubscribe sets. The upgrade and resume labels must therefore stay distinct from each
        // other and from the open label. Any other text creates a new order.
        switch (v.getId()) {
            case R.id.open_btn:
                Button  btn=(Button) v;
                if(btn.getText().toString().equals(getString(R.string.my_cloud_upgrade))){
                    upgradeService();
                } else if(btn.getText().toString().equals(getString(R.string.camera_subscription_in_resume))) {
                    activateService(payId);
                }else {
                    addAliPayOrder();
                }
                break;
        }
    }

    @Override
    public void DeviceLoginCallbackToUiInterface(String contactId, byte[] contactPassword, String status) {

    }

    @Override
    public void DeviceStateCallbackToUiInterface(final String contactId, final int connectState) {
        dismissWaitDialog(getActivity());
        // Connection states 3, 4 and 5 schedule one HANDLER_CONNECT after 1000 ms. The hasMessages
        // check stops repeated callbacks from stacking several order requests. The
        // connection-failure text is shown for every reported state.
        if (connectState == 3 || connectState == 4 || connectState == 5){
            if (!payHandler.hasMessages(HANDLER_CONNECT)){
                payHandler.sendEmptyMessageDelayed(HANDLER_CONNECT,1000);
            }
        }

        getHelper().showMessage(getString(R.string.connection_fail));
    }

    @Override
    public void payResultCallback(int result) {
        if (result == 0 && isAlexa) {
            getAlexaStatus();
        }
    }

    @Override
    public void payCompleteCallback() {
        if (isAlexa) {
            getActivity().finish();
        }
    }

    @Override
    public void IOCtrlResultCallback(int callbackable, int commandType, int ioType, byte[] msg, int nRes) {
        // The && means msg is indexed only when ioType is 55, and then it must hold at least seven
        // bytes.
        if (ioType == 55 && msg[6] == 0)
            updateAlexaStatus();
    }

}
