/*
 * Lists the paid service packages for one device UID or SIM ICCID and takes the user through
 * ordering and paying for one. onCreate reads the "uid" and "service" extras, initView wires the
 * list and buttons, and getService fills the list and makes the first package the default choice.
 * The open button places an order through PayManager; for SIM supplier 4 it first asks for a start
 * date. PayManager's replies arrive on payHandler, which opens the pay dialog, hands a signed
 * order to Alipay or WeChat, or routes a verify result. Alipay's outcome comes back on
 * alipayHandler, and both paths end in goPayResult.
 */
package cn.sylato.activity.mtool;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.activity.my.cloudservice.pay.PayFailedActivity;
import cn.sylato.activity.my.cloudservice.pay.PaySuccessActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.MTool;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.DateUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.widget.MToolServiceListAdapter;
import cn.sylato.xega.R;

import alipay.AliPayHelper;
import app.api.ApiClient;
import app.dialog.DialogManager;
import org.json.JSONObject;
import org.json.JSONException;
import app.pay.PayManager;
import app.pay.PayType;
import dialog.BottomPayDialog;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

public class MToolServiceActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.service_lv)
  public ListView serviceLv;
  @BindView(R.id.open_btn)
  public Button   openBtn;
  @BindView(R.id.uid_tv)
  public TextView uidTv;
  @BindView(R.id.right_tv)
  public TextView rightTv;
  /**
   * Device UID or SIM ICCID from the "uid" extra; a value beginning with "89" is sent as an icc_id
   * and labelled ICCID.
   */
  String uid;
  private MToolServiceListAdapter adapter;

  /**
   * Order from the last successful add-order reply (payHandler code 2); showPayDialog reads its
   * prices and gotoPay its trade number, so neither may run before that reply.
   */
  private MTool.Order.Result order;

  /**
   * Packages from the last successful getService reply; null until then, and the item-click
   * handler iterates it.
   */
  private List<MTool.ServiceList.Result.DataBean.ServicesBean> packages;

  /**
   * Supplier code from the service list; stays 0 until the list arrives, and only 4 routes a SIM
   * order through the start-date picker.
   */
  private int                  supplier;
  private BottomPayDialog      bottomPayDialog;
  /**
   * Start date sent with a supplier-4 SIM order, formatted year-MM-dd once the picker changes it.
   */
  private String               beginDate;
  /**
   * Receives Alipay's result as message 99 with a String in obj; a case-sensitive "Success"
   * anywhere in it counts as paid. Returning false leaves the message unconsumed.
   */
  private Handler alipayHandler = new Handler(new Handler.Callback() {

    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == 99) {
        String valueStr = (String) msg.obj;
        if (valueStr.contains("Success")) {
          goPayResult(true);
        } else {
          goPayResult(false);
        }
      }
      return false;
    }
  });
  /**
   * Receives PayManager replies; the wait dialog is always dismissed first, then the message code
   * picks the next step of the payment flow.
   */
  Handler payHandler = new Handler(new Handler.Callback() {

    @Override
    public boolean handleMessage(Message msg) {
      dismissWaitDialog();
      switch (msg.what) {
        case 5:
          // Code 5: a WeChat order stored under "sign" goes straight to the WeChat pay request.
          WeixinOrder wxOrder = (WeixinOrder) msg.getData()
              .getSerializable("sign");
          if (wxOrder != null) {
            payWeixin(wxOrder);
          }
          break;
        case 3:
          // Code 3: the reply to signOrder; its order info is passed to the Alipay SDK.
          com.service.pay.json.sign.PaySign sign =
              (com.service.pay.json.sign.PaySign) msg.getData().getSerializable("sign");
          if (sign != null) {
            payAli(sign.getOrderInfo());
          }
          break;
        case 2:
          // Code 2: the add-order reply, kept in the field because the pay dialog and gotoPay read
          // it later.
          order = (MTool.Order.Result) msg.getData().getSerializable("order");
          if (order.getCode() != 0) {
            // 获取错误信息
            getHelper().showMessage(order.getMsg());
          } else {
            showPayDialog();
          }
          break;
        case 4:
          // Code 4: a verify string containing lowercase "success" opens the success screen;
          // anything else opens the failure screen.
          String sta = msg.getData().getString("verify");
          if (sta.contains("success")) {
            goPayResult(true);
          } else {
            goPayResult(false);
          }
          break;
        case -1:
          String err = msg.getData().getString("msg");
          getHelper().showMessage(err);
          dismissWaitDialog();
          break;
      }
      return false;
    }
  });
  /**
   * Set only from SIM packages, or when a selected package has no name; sent with SIM orders.
   */
  String         Iccid;
  /**
   * Package identifier ordered by the open button: the name for device services, the package id
   * for SIM ones.
   */
  private String serviceName;
  /**
   * Value of the "service" extra; "sim" switches ordering to the ICCID and hides the pay-record
   * link.
   */
  String         serviceType;

  /**
   * Pay method chosen in the dialog; showPayDialog resets it to ALIPAY each time it opens.
   */
  private PayType payType = PayType.ALIPAY;

  /**
   * Requests the package list for uid with the stored TOKEN, sending uid as icc_id or device_uid
   * according to the "89" prefix. onStart shows the wait dialog, and onSuccess or onFailure hides
   * it.
   */
  private void getService() {
    ApiClient client = ApiClient.getInstance();
    MTool.ServiceList service = new MTool().new ServiceList();
    if (uid.startsWith("89")) {
      service.setIcc_id(uid);
    } else {
      service.setDevice_uid(uid);
    }
    service.setToken(getHelper().getConfig("TOKEN"));
    client.getServiceList(MToolServiceActivity.this, serviceType, service,
        new JsonHttpResponseHandler() {

          @Override
          public void onFailure(Throwable arg0, JSONObject arg1) {
            dismissWaitDialog();
            getHelper().showMessage(R.string.login_neterror);
          }

          @Override
          public void onStart() {
            super.onStart();
            showWaitDialog();
          }

          @Override
          public void onSuccess(int code, JSONObject response) {
              try {
            Log.d("guo..", "getService response:" + response.toString());
            dismissWaitDialog();
            int result = response.getInt("code");
            // Code 0: the whole response is parsed with Gson. When packages exist, the first one
            // becomes the package to order, so tapping open without a selection still orders it;
            // with no packages serviceName stays unset.
            if (result == 0) {
              Gson g = new Gson();
              MTool.ServiceList.Result res = g.fromJson(response.toString(),
                  MTool.ServiceList.Result.class);
              MTool.ServiceList.Result.DataBean resData = res.getData();
              packages = resData.getServices();
              supplier = resData.getSupplier();
              if (packages.size() > 0) {
                adapter.setData(packages);
                if (serviceType.equals("sim")) {
                  serviceName = packages.get(0).getUbia_package_id();
                  Iccid = packages.get(0).getIcc_id();
                } else {
                  serviceName = packages.get(0).getName();
                }
              }
            } else {
              // 10004 shows the login-failed dialog; any other nonzero code shows the server's
              // msg.
              if (result == 10004) {
                DialogManager.getInstance().showLoginFailed(MToolServiceActivity.this);
              } else {
                String msg = response.getString("msg");
                getHelper().showMessage(msg);
              }
            }
              } catch (JSONException e) {
                  e.printStackTrace();
              }
          }
        });
  }

  /**
   * Opens the success or failure screen and finishes this activity, so back navigation does not
   * return to the paid order.
   */
  private void goPayResult(boolean b) {
    Intent it = new Intent();
    if (b) {
      it.setClass(this, PaySuccessActivity.class);
    } else {
      it.setClass(this, PayFailedActivity.class);
    }
    startActivity(it);
    finish();
  }

  /**
   * Only ALIPAY starts a request: signOrder asks for a signature of the current order's trade
   * number, which comes back as code 3 on payHandler. Other pay types do nothing here.
   */
  private void gotoPay() {
    switch (payType) {
      case ALIPAY:
        showWaitDialog();
        signOrder(order.getData().getTrade_no());
        break;
      default:
        break;
    }
  }

  /**
   * uid and serviceType must already be set, since both are dereferenced here.
   */
  private void initView() {
    this.setRightTitle(getString(R.string.my_cloud_pay_record));
    if (uid.startsWith("89")) {
      uidTv.setText(String.format("ICCID:%s", uid));
    } else {
      uidTv.setText(String.format("UID:%s", uid));
    }
    adapter = new MToolServiceListAdapter(this);
    serviceLv.setAdapter(adapter);
    serviceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int position,
          long arg3) {
        // Every row's flag is cleared before the tapped one is set, so at most one package is
        // marked selected.
        for (int i = 0; i < packages.size(); i++) {
          adapter.statusHashMap.put(i, false);
        }
        serviceName = packages.get(position).getName();
        // A package with an empty name is ordered by its package id, and its ICCID is taken as
        // well.
        if (StringUtils.isEmpty(serviceName)) {
          serviceName = packages.get(position).getUbia_package_id();
          Iccid = packages.get(position).getIcc_id();
        }
        adapter.statusHashMap.put(position, true);
        adapter.notifyDataSetChanged();
      }
    });
    rightTv.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(MToolServiceActivity.this, MToolPayHistoryActivity.class);
        startActivity(it);
      }
    });
    if (serviceType.equals("sim")) {
      rightTv.setVisibility(View.GONE);
    }
    openBtn.setText(R.string.my_cloud_price_open);
    openBtn.setOnClickListener(this);
  }

  /**
   * The string is the signed order info from payHandler code 3; AliPayHelper reports back through
   * alipayHandler.
   */
  private void payAli(String prepayId) {
    Log.d("guo..orderInfo","orderInfo="+prepayId);
    AliPayHelper task = new AliPayHelper();
    task.pay(this, prepayId, alipayHandler);
  }

  /**
   * Copies each field of the server's order info into a PayReq, logging each one, and hands the
   * request to WxModule.
   */
  private void payWeixin(WeixinOrder weixinOrder) {
    PayReq req = new PayReq();
    req.appId = weixinOrder.getOrder_info().getAppid();
    Log.d("guo..payWeixin","appId="+weixinOrder.getOrder_info().getAppid()+" #############");
    req.partnerId = weixinOrder.getOrder_info().getPartnerid();
    Log.d("guo..payWeixin","partnerId="+weixinOrder.getOrder_info().getPartnerid()+" #############");
    req.prepayId = weixinOrder.getOrder_info().getPrepayid();
    Log.d("guo..payWeixin","prepayId="+weixinOrder.getOrder_info().getPrepayid()+" #############");
    req.packageValue = weixinOrder.getOrder_info().getPkg();
    Log.d("guo..payWeixin","packageValue="+weixinOrder.getOrder_info().getPkg()+" #############");
    req.nonceStr = weixinOrder.getOrder_info().getNoncestr();
    Log.d("guo..payWeixin","nonceStr="+weixinOrder.getOrder_info().getNoncestr()+" #############");
    req.timeStamp = weixinOrder.getOrder_info().getTimestamp();
    Log.d("guo..payWeixin","timeStamp="+weixinOrder.getOrder_info().getTimestamp()+" #############");
    req.sign = weixinOrder.getOrder_info().getSign();
    Log.d("guo..payWeixin","sign="+weixinOrder.getOrder_info().getSign());
    WxModule.getInstance().sendPayReq(req);
  }


  /**
   * Wires the dialog's pay-method rows: tapping one shows only its check mark, records the choice
   * in payType and refreshes the amount. The pay button runs gotoPay and then dismisses the
   * dialog.
   */
  private void setPayOnClickListener(final View dialogView,
      final double priceUsd, final double priceCny, final TextView amountTv) {
    // 选择美元支付，即PayPal支付
    if (payType == PayType.PAYPAL) {
      dialogView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
      dialogView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
      dialogView.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
      showPayAmount(amountTv, priceUsd, priceCny);
    }
    dialogView.findViewById(R.id.cloud_pay_alipay_rl).setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            dialogView.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
            dialogView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            payType = PayType.ALIPAY;
            showPayAmount(amountTv, priceUsd, priceCny);
          }
        });
    dialogView.findViewById(R.id.cloud_pay_weixin_rl).setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            dialogView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
            dialogView.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
            payType = PayType.WEIXIN;
            showPayAmount(amountTv, priceUsd, priceCny);
          }
        });
    dialogView.findViewById(R.id.cloud_pay_paypal_rl).setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            dialogView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
            dialogView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
            dialogView.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
            payType = PayType.PAYPAL;
            showPayAmount(amountTv, priceUsd, priceCny);
          }
        });
    dialogView.findViewById(R.id.cloud_pay_btn).setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            gotoPay();
            bottomPayDialog.dismiss();
          }
        });
  }

  /**
   * Date picker for a supplier-4 SIM order. OK places the order with beginDate, which defaults to
   * today and cannot be earlier because the minimum date is now. The dialog reuses the
   * bottomPayDialog field, which is assigned before either button can be tapped.
   */
  private void showCel() {
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);

    DatePicker sedate = (DatePicker) dialogView.findViewById(R.id.datepicker);
    sedate.setMinDate(System.currentTimeMillis());
    TextView ok_btn = (TextView) dialogView.findViewById(R.id.ok_btn);
    TextView cancel_btn = (TextView) dialogView.findViewById(R.id.cancel_btn);
    beginDate = DateUtil.formatToEventDateStyle(System.currentTimeMillis());
    ok_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (bottomPayDialog != null) {
          bottomPayDialog.dismiss();
          PayManager manager = PayManager.getInstance(MToolServiceActivity.this);
          manager.addMToolSimOrder(Iccid, getHelper().getConfig("TOKEN"),
              beginDate, serviceName, payHandler);
        }
      }
    });
    cancel_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (bottomPayDialog != null) {
          bottomPayDialog.dismiss();
        }
      }
    });
    // setOnDateChangedListener exists only from API 26, so on older devices beginDate stays
    // today's default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      sedate.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
          String day = "";
          String month = "";
          // DatePicker months are zero-based: month index 0 becomes 1 and is padded to "01", and
          // day 5 becomes "05", giving year-01-05.
          monthOfYear += 1;
          day = String.valueOf(dayOfMonth);
          month = String.valueOf(monthOfYear);
          if (monthOfYear < 10) {
            month = "0" + monthOfYear;
          }
          if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
          }
          beginDate = (year + "-" + month + "-" + day);
        }
      });
    }
    bottomPayDialog = new BottomPayDialog(this);
    bottomPayDialog.setView(dialogView)
        .setOffsetX(0)
        .setOffsetY(0)
        .setShowInterpolator(new BounceInterpolator())
        .setDismissInterpolator(new AnticipateInterpolator())
        .setCancelable(true)
        .show();
  }

  /**
   * Shows the CNY price with a yuan sign; a price of 30.0 reads "￥30.0", because the double is
   * appended directly.
   */
  private void showPayAmount(TextView view, double usd, double cny) {
    view.setText("￥" + cny);
  }

  /**
   * Opens the pay dialog for the current order with payType reset to ALIPAY and the PayPal,
   * Stripe, WeChat and PingPong rows hidden.
   */
  private void showPayDialog() {
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
    payType = PayType.ALIPAY;

    dialogView.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
    dialogView.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
    dialogView.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
    dialogView.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(View.GONE);

    bottomPayDialog = new BottomPayDialog(this);
    bottomPayDialog.setView(dialogView)
        .setOffsetX(0)
        .setOffsetY(0)
        .setShowInterpolator(new BounceInterpolator())
        .setDismissInterpolator(new AnticipateInterpolator())
        .setCancelable(true)
        .show();

    final TextView amountTv = (TextView) dialogView.findViewById(R.id.pay_amount_tv);
    final TextView iccidTv = (TextView) dialogView.findViewById(R.id.iccid_tv);
    double priceUsd = order.getData().getPrice_usd();
    double priceCny = order.getData().getPrice_cny();
    // SIM orders also show the ICCID row beside the price.
    if (serviceType.equals("sim")) {
      iccidTv.setVisibility(View.VISIBLE);
      showSimPayAmount(iccidTv,amountTv, priceCny);
    } else {
      showPayAmount(amountTv, priceUsd, priceCny);
    }
    // payType was just reset to ALIPAY, so the PayPal preselection at the top of
    // setPayOnClickListener never runs from here.
    setPayOnClickListener(dialogView, priceUsd, priceCny, amountTv);
  }

  /**
   * The first view receives the ICCID label and the second the yuan price.
   */
  private void showSimPayAmount(TextView timeAmountTv, TextView flowAmountTv, double priceCny) {
    flowAmountTv.setText("￥" + priceCny);
    timeAmountTv.setText("ICCID:"+Iccid);
  }

  private void signOrder(String tradeNo) {
    PayManager manager = PayManager.getInstance(this);
    manager.signMToolOrder(getHelper().getConfig("TOKEN"), tradeNo, payHandler);
  }

  private void signWxOrder(int trade_no, String tradeNo) {
    PayManager manager = PayManager.getInstance(this);
    manager.signWxOrder(getHelper().getConfig("TOKEN"), trade_no, tradeNo, payHandler);
  }

  /**
   * The open button orders serviceName: device services by uid, SIM services by Iccid. Supplier 4
   * first asks for a start date, and other SIM suppliers send no date. Replies arrive as code 2 on
   * payHandler.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.open_btn) {
      if (serviceType.equals("sim")) {
        if (supplier == 4) {
          showCel();
        } else {
          PayManager manager = PayManager.getInstance(this);
          manager.addMToolSimOrder(Iccid, getHelper().getConfig("TOKEN"), null, serviceName, payHandler);
        }
      } else {
        PayManager manager = PayManager.getInstance(this);
        manager.addMToolOrder(uid, getHelper().getConfig("TOKEN"), serviceName, payHandler);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_mtool_service);
    super.onCreate(savedInstanceState);
    // Both extras are required, because initView and getService dereference uid and serviceType.
    uid = getIntent().getStringExtra("uid");
    serviceType = getIntent().getStringExtra("service");
    initView();
    getService();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
