/*
 * Lists a device's paid-service orders and lets the user pay an unpaid one through the chosen
 * method. onCreate reads the device uid and wires the list, and onResume reloads the history. An
 * item click opens the method dialog, and its pay button calls gotoPay, which starts the flow for
 * the current payType. Server and SDK replies arrive as Messages on payHandler, or on
 * alipayHandler for the Alipay result. Either path ends in the success or failure screen.
 * historyList, payType, index and isAlexa are shared across these steps. An Alexa order on a
 * device with alexaSupport 0 first restarts the connection and reopens the dialog from the state
 * callback.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.app.ProgressDialog;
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

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.WebActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.ServiceHistoryListAdapter;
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
import com.service.pay.json.order.OrderList;
import com.service.pay.json.order.OrderList.OrderData;
import com.service.pay.json.sign.PaySign;
import com.service.pay.paypal.CaptruePaypalOrder;
import com.service.pay.paypal.PaypalOrderInfo;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import alipay.AliPayHelper;
import app.api.ApiClient;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.PayCallback;
import app.callback.PayDispatcher;
import app.device.DeviceConnection;
import dialog.BottomPayDialog;
import org.json.JSONObject;
import org.json.JSONException;
import manager.DeviceManager;
import app.pay.PayManager;
import app.pay.PayType;

/**
 * Receives device state, payment and IO control results from the three dispatchers that onCreate
 * registers it with.
 */
public class PayHistoryActivity extends BaseActivity implements DeviceLoginCallback, PayCallback, IOCtrlCallback {

	/**
	 * initView dereferences this list, so it must already be bound when onCreate reaches initView.
	 */
	@BindView(R.id.history_lv)
	public ListView historyLv;

	private ServiceHistoryListAdapter adapter;

	private BottomPayDialog bottomPaydDialog;
	/**
	 * Orders with at least one detail entry, rebuilt from each history reply. List positions index
	 * into it, and it stays null until the first reply arrives.
	 */
	private List<OrderData> historyList;
	/**
	 * Read by gotoPay and showPayAmount. showPayDialog resets it per region, and the method rows
	 * in the dialog overwrite it when tapped.
	 */
	private PayType payType = PayType.PAYPAL;
	/**
	 * Position of the Alexa order saved before a reconnect, so the dialog can reopen for it on
	 * message 7.
	 */
	private int index;
	private String uid;
	private DeviceConnection device;
	/**
	 * Set on every item click from the order subject. showPayDialog and payResultCallback read it
	 * afterwards.
	 */
	private boolean isAlexa;

	private ProgressDialog progressDialog;

	/**
	 * The signed PayPal order returns as message 9, which opens the PayPal button dialog.
	 */
	private void createPaypal(String orderId) {
		showWaitDialog();
		PayManager.getInstance(this).createPaypalSign(orderId, payHandler);
	}

	/**
	 * Posts the uid and token. On code 0 it copies the Alexa id and end timestamp into
	 * device.player. A reply without "code" throws a JSONException, which is only printed.
	 */
	private void getAlexaStatus(){
		ApiClient jsonHelper = ApiClient.getInstance();
		AlexaJsonBean.Alexa pa = new AlexaJsonBean().new Alexa();
		pa.setDevice_uid(uid);
		pa.setToken(getHelper().getConfig("TOKEN"));

		jsonHelper.getAlexaStatus(this, pa, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(Throwable arg0, JSONObject arg1) {
				dismissWaitDialog();
			}

			@Override
			public void onStart() {
				super.onStart();
				showWaitDialog();
			}

			@Override
			public void onSuccess(int arg0, JSONObject response) {
				try {
				Log.d("guo..", "getAlexaStatus response:"+response.toString());
				dismissWaitDialog();
				// The reply is read twice: getInt for the code, then Gson over its string form for
				// the typed data.
				if (response.getInt("code") == 0) {
					Gson gson = new Gson();
					AlexaJsonBean.Alexa.Resp pres = gson.fromJson(response.toString(), AlexaJsonBean.Alexa.Resp.class);

					AlexaJsonBean.Alexa.Resp.DataBean data = pres.getData();
					device.player.setNameAndId(data.getAlexa_id(), data.getTimestamp_end());

				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The order list returns on payHandler as message 6.
	 */
	private void getPayHistory(String uid) {
		showWaitDialog();
		PayManager.getInstance(this).getPayHistory(getHelper().getConfig("TOKEN"), uid, payHandler);
	}

	/**
	 * Finishes this screen, so going back from the result screen does not return to the history
	 * list.
	 */
	private void goPayResult(boolean result) {
		Intent intent = new Intent();
		if (result) {
			intent.setClass(this, PaySuccessActivity.class);
		} else {
			intent.setClass(this, PayFailedActivity.class);
		}
		startActivity(intent);
		finish();
	}

	/**
	 * Example: with ALIPAY, signOrder replies as message 3, which pays with alipayHandler and
	 * yields message 99. WEIXIN replies as message 5, and PAYPAL as message 9. PAYPAL_WEB,
	 * PINGPONG and SRTIPE open a page directly without waiting for a reply.
	 */
	private void gotoPay(int position) {
		// The numeric id is passed only for WEIXIN signing, while every other flow uses the order
		// id string.
		int id = historyList.get(position).getId();
		String orderId = historyList.get(position).getOrder_id();
		switch (payType) {
			case ALIPAY:
				showWaitDialog();
				signOrder(orderId);
				break;
			case PAYPAL:
				createPaypal(orderId);
				break;
			case PAYPAL_WEB:
				showPalPay(orderId);
				break;
			case SRTIPE:
				showStripePay(position);
				break;
			case PINGPONG:
				showPingpongPay(orderId);
				break;
			case WEIXIN:
				showWaitDialog();
				signWxOrder(id, orderId);
				break;
			default:
				break;
		}
	}

	private void initData(String uid) {
		getPayHistory(uid);
	}

	/**
	 * The CN default set here is overwritten anyway when showPayDialog runs.
	 */
	private void initView() {
		if (UbiaUtil.isCN(this)) {
			payType = PayType.ALIPAY;
		}
		adapter = new ServiceHistoryListAdapter(this);
		historyLv.setAdapter(adapter);

		historyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The status string is parsed with Integer.valueOf, so a non-numeric status
				// throws. Only status 0 opens any payment path.
				int status = Integer.valueOf(historyList.get(position).getStatus());
				isAlexa = historyList.get(position).getSubject().equals("Alexa");
				if (status == 0) {
					// An Alexa order does nothing when the device is null. With alexaSupport 0 it
					// reconnects first, and otherwise it opens the dialog at once.
					if (isAlexa) {
						if (device != null) {
							if (device.deviceInfo.alexaSupport == 0) {
								// remember the item and reconnect; the dialog is opened from the state callback
								index = position;
								device.restartConnection();
							} else {
								showPayDialog(position);
							}
						}
					} else {
						showPayDialog(position);
					}


				}
			}
		});

	}

	private void payAli(String orderInfo) {
		Log.d("guo..orderInfo", "orderInfo=" + orderInfo);

		AliPayHelper aliPayHelper = new AliPayHelper();
		aliPayHelper.pay(this, orderInfo, alipayHandler);

	}

	/**
	 * Copies each order_info field into a WeChat PayReq and sends it through WxModule.
	 */
	private void payWeixin(WeixinOrder order) {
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
		WxModule.getInstance().sendPayReq(req);
	}

	/**
	 * Each method row works like a radio option. It shows its own check image, hides the other
	 * five, sets payType, and redraws the amount so the currency follows the method.
	 */
	private void setPayOnClickListener(View root, int position, TextView amountTv) {
		// When payType is already PAYPAL_WEB, the check images set in showPayDialog are replaced
		// so that only the web PayPal mark shows.
		if (payType == PayType.PAYPAL_WEB) {
			root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
			root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
			root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
			root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
			root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
			root.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);
			showPayAmount(amountTv, position);
		}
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
				showPayAmount(amountTv, position);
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
				showPayAmount(amountTv, position);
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
				showPayAmount(amountTv, position);
			}
		});
		root.findViewById(R.id.cloud_pay_paypal_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
				root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
				root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
				payType = PayType.PAYPAL;
				showPayAmount(amountTv, position);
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
				showPayAmount(amountTv, position);
			}
		});
		root.findViewById(R.id.cloud_pay_stripe_rl).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				root.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
				root.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
				root.findViewById(R.id.stripe_check_img).setVisibility(View.VISIBLE);
				payType = PayType.SRTIPE;
				showPayAmount(amountTv, position);
			}
		});
		// Uses the position captured when the dialog was built, so the order paid is the one that
		// was clicked.
		root.findViewById(R.id.cloud_pay_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomPaydDialog.dismiss();
				gotoPay(position);
			}
		});
	}

	/**
	 * Builds a PayPal URL from the token and order id and opens it with flag true; showPingpongPay
	 * passes false.
	 */
	private void showPalPay(String orderId) {
		dismissWaitDialog();
		String token = getHelper().getConfig("TOKEN");
		String url = PayManager.getInstance(context).buildPaypalCancelUrl(token, orderId);
		PayManager.getInstance(PayHistoryActivity.this).openWebPage(PayHistoryActivity.this, url, true);
	}

	/**
	 * Example: PAYPAL with amount_usd 4.99 shows "$4.99 USD", and ALIPAY with amount_cny 30 shows
	 * "￥30". ALIPAY and WEIXIN use CNY, while all other types use USD.
	 */
	private void showPayAmount(TextView amountTv, int position) {
		if (payType == PayType.PAYPAL || payType == PayType.PAYPAL_WEB || payType == PayType.SRTIPE || payType == PayType.PINGPONG) {
			amountTv.setText("$" + String.valueOf(historyList.get(position).getamount_usd()) + " USD");
		} else {
			amountTv.setText("￥" + String.valueOf(historyList.get(position).getamount_cny()));
		}
	}

	/**
	 * Picks the starting payType and the visible rows by region, then shows the dialog and
	 * attaches the row listeners.
	 */
	private void showPayDialog(int position) {
		View root = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
		if (!UbiaApplication.isSupportStripe) {
			root.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
		}
		if (UbiaUtil.isCN(this)) {
			payType = PayType.ALIPAY;
			// isAlexa is tested before device, so device is dereferenced only for Alexa orders,
			// and the item click reaches here for those only with a non-null device. An
			// email-style user name with a supporting device, or a non-Cns language, switches to
			// PAYPAL_WEB.
			if ((getHelper().getConfig("USER_NAME").contains("@") && isAlexa && device.deviceInfo.alexaSupport == 1) || !UbiaUtil.isLanguageCns()) {
				payType = PayType.PAYPAL_WEB;
				root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.VISIBLE);
			} else {
				root.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(View.GONE);
				root.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(View.GONE);
				root.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(View.GONE);
			}
		} else {
			// Outside CN, payType stays PAYPAL_WEB even when the Alipay or WeChat rows are
			// revealed. setPayOnClickListener therefore resets the check marks to web PayPal.
			payType = PayType.PAYPAL_WEB;
			root.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(View.GONE);
			root.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(View.GONE);
			root.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
			AliPayHelper aliPayHelper = new AliPayHelper();
			if (aliPayHelper.isInstalled(this)) {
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
		bottomPaydDialog.setView(root).setOffsetY(0).setOffsetX(0).setShowInterpolator(new BounceInterpolator())
				.setDismissInterpolator(new AnticipateInterpolator()).setCancelable(true).show();
		// The same TextView goes to setPayOnClickListener, so row taps update this amount.
		TextView amountTv = (TextView) root.findViewById(R.id.pay_amount_tv);
		showPayAmount(amountTv, position);

		setPayOnClickListener(root, position, amountTv);

	}

	/**
	 * Replaces the method dialog with a PayPal button dialog. CreateOrder hands the server's
	 * PayPal order id to the SDK. onApprove sends the approved id with the token for capture, and
	 * the result returns as message 10.
	 */
	private void showPaypalButton(String orderId) {
		if (bottomPaydDialog != null) {
			bottomPaydDialog.dismiss();
		}
		try {
			View root = getLayoutInflater().inflate(R.layout.dialog_paypal_button, null);
			PayPalButton payPalButton = root.findViewById(R.id.payPalButton);
			bottomPaydDialog = new BottomPayDialog(this);
			bottomPaydDialog.setView(root).setOffsetY(0).setOffsetX(0).setShowInterpolator(new BounceInterpolator())
					.setDismissInterpolator(new AnticipateInterpolator()).setCancelable(true).show();

			payPalButton.setup(new CreateOrder() {
				@Override
				public void create(CreateOrderActions createOrderActions) {
					createOrderActions.set(orderId);
				}
			}, new OnApprove() {
				@Override
				public void onApprove(Approval approval) {
					Log.d("guo..", "onApprove:" + approval.getData().getOrderId());
					PayManager.getInstance(PayHistoryActivity.this).createPaypalOrder(getHelper().getConfig("TOKEN"), approval.getData().getOrderId(), payHandler);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showPingpongPay(String orderId) {
		dismissWaitDialog();
		String token = getHelper().getConfig("TOKEN");
		String url = PayManager.getInstance(context).buildOrderStatusUrl(token, orderId);
		PayManager.getInstance(PayHistoryActivity.this).openWebPage(PayHistoryActivity.this, url, false);
	}

	/**
	 * Sends the token, order id, subject and "$" plus the first detail's amount_usd to
	 * encodeParams. The first detail exists because message 6 drops orders without details.
	 */
	private void showStripePay(int position) {
		dismissWaitDialog();
		try {
			String token = getHelper().getConfig("TOKEN");
			String url = PayManager.getInstance(this).encodeParams(token, historyList.get(position).getOrder_id(), historyList.get(position).getSubject(), "$" + ((Order.OrderDetails) historyList.get(position).getDetails().get(0)).getamount_usd());
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("url", url);
			// The page opens with an empty title.
			intent.putExtra("title", "");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used for ALIPAY; the signed reply arrives as message 3.
	 */
	private void signOrder(String orderId) {
		PayManager.getInstance(this).signPaypalOrder(getHelper().getConfig("TOKEN"), orderId, payHandler);
	}

	private void signWxOrder(int mainId, String orderId) {
		PayManager.getInstance(this).signWxOrder(getHelper().getConfig("TOKEN"), mainId, orderId, payHandler);
	}

	/**
	 * Sends the uid and token. A successful reply is only logged, and no wait dialog is shown at
	 * the start.
	 */
	private void updateAlexaStatus(){
		ApiClient jsonHelper = ApiClient.getInstance();
		AlexaJsonBean.AlexaUst pa = new AlexaJsonBean().new AlexaUst();
		pa.setDevice_uid(uid);
		pa.setToken(getHelper().getConfig("TOKEN"));

		jsonHelper.alexaUpdate(this, pa, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(Throwable arg0, JSONObject arg1) {
				dismissWaitDialog();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int arg0, JSONObject response) {
				Log.d("guo..", "getSimCardService response:"+response.toString());
			}
		});
	}

	/**
	 * The verification text returns as message 4.
	 */
	private void verifyOrder(PayloadResult payloadResult) {
		PayManager.getInstance(this).verifyOrder(payloadResult, payHandler);
	}

	/**
	 * Every message first dismisses the wait dialog. The what code then selects the step, unknown
	 * codes are ignored, and returning false leaves the Message otherwise unhandled.
	 */
	Handler payHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			dismissWaitDialog();
			switch (msg.what) {
				// Error replies carry the text to show under "msg".
				case -1:
					String message = msg.getData().getString("msg");
					getHelper().showMessage(message);
					break;
				case 3:
					PaySign sign = (PaySign) msg.getData().getSerializable("sign");
					if (sign != null) {
						PayManager.getInstance(context).payByOrderInfo(PayHistoryActivity.this, sign.getOrderInfo(), alipayHandler);
					}
					break;
				// The result counts as success only when the reply text contains "success".
				case 4:
					String verifyResp = msg.getData().getString("verify");
					if (verifyResp.contains("success")) {
						goPayResult(true);
					} else {
						goPayResult(false);
					}
					break;
				case 5:
					WeixinOrder wxSign = (WeixinOrder) msg.getData().getSerializable("sign");
					if (wxSign != null) {
						PayManager.getInstance(context).payWeixin(wxSign);
					}
					break;
				case 6:
					// Only messages 6, 9 and 10 carry typed replies; each is read from the bundle
					// by its key.
					OrderList list = (OrderList) msg.getData().getSerializable("history");
					if (list != null) {
						List<OrderData> tempList = list.getData();
						// A fresh list replaces the old one on each reload. Example: five orders,
						// one with empty details, give four rows.
						historyList = new ArrayList<OrderData>();
						for (OrderData od: tempList) {
							if (od.getDetails().size() > 0) {
								historyList.add(od);
							}
						}
						// The adapter always gets the filtered list, even when it is empty, so list
						// positions keep matching historyList.
						adapter.setData(historyList);

					}
					break;
				// Posted by the state callback after a reconnect, it opens the dialog for the
				// saved index.
				case 7:
					showPayDialog(index);
					break;
				case 9:
					PaypalOrderInfo paypalOrder = (PaypalOrderInfo) msg.getData().getSerializable("paypal");
					if (paypalOrder != null) {
						showPaypalButton(paypalOrder.getData().getPaypal_order_id());
					}

					break;
				case 10:
					CaptruePaypalOrder.Resp capturePaypalOrder = (CaptruePaypalOrder.Resp) msg.getData().getSerializable("capture");
					Log.d("guo..", "paypalOrder="+capturePaypalOrder +","+ "paypalOrder.getPrompt_message()="+capturePaypalOrder.getData().getPrompt_message());
					// An empty prompt counts as failure. Otherwise the check ignores case, so
					// "Payment SUCCESS" counts as success.
					if(!StringUtils.isEmpty(capturePaypalOrder.getData().getPrompt_message())){
						try {
							if (capturePaypalOrder.getData().getPrompt_message().toLowerCase().contains("success")) {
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
	 * Only what 99 is handled, and its obj is the result string. This check is case-sensitive on
	 * "Success", unlike message 10.
	 */
	private Handler alipayHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 99:
					String str = (String) msg.obj;
					if (str.contains("Success")) {
						goPayResult(true);
					} else {
						goPayResult(false);
					}
					break;

				default:
					break;
			}
			return false;
		}
	});

	/**
	 * The uid extra selects the device, and device lookups can leave it null, which the Alexa
	 * paths check for. The callbacks are registered after initView, so the list is wired before
	 * any dispatcher reply arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_record);
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.my_cloud_pay_record_1));

		uid = getIntent().getStringExtra("uid");
		device = DeviceManager.getDevice(uid);

		initView();

		DeviceLoginDispatcher.getInstance().setCallback(this);
		PayDispatcher.getInstance().setCallback(this);
		IOCtrlDispatcher.getInstance().setCallback(this);
	}

	/**
	 * Closes the wait and method dialogs so neither stays open over a paused screen.
	 */
	@Override
	protected void onPause() {
		dismissWaitDialog();
		if (bottomPaydDialog != null && bottomPaydDialog.isShowing()) {
			bottomPaydDialog.dismiss();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		// The history reloads on every return, for example after closing a web payment page, so
		// order statuses refresh.
		super.onResume();

		if (uid != null) {
			initData(uid);
		}

	}

	@Override
	public void DeviceLoginCallbackToUiInterface(String uid, byte[] gid, String psw) {

	}

	/**
	 * States 3, 4 and 5 queue message 7 after 1000 ms. The hasMessages check stops several state
	 * updates within that second from opening duplicate dialogs. The failure text is shown for
	 * every state.
	 */
	@Override
	public void DeviceStateCallbackToUiInterface(String uid, int state) {
		dismissWaitDialog();
		if (state == 3 || state == 4 || state == 5) {
			if (!payHandler.hasMessages(7)) {
				payHandler.sendEmptyMessageDelayed(7, 1000);
			}
		}
		getHelper().showMessage(getString(R.string.connection_fail));
	}

	/**
	 * Only pay_type 0 on an Alexa order refreshes the Alexa status from the server.
	 */
	@Override
	public void payResultCallback(int pay_type) {
		if (pay_type == 0 && isAlexa) {
			getAlexaStatus();
		}
	}

	@Override
	public void payCompleteCallback() {

	}

	/**
	 * A type 55 result whose byte at offset 6 is zero triggers the Alexa status update.
	 */
	@Override
	public void IOCtrlResultCallback(int sessionChannel, int avChannel, int type, byte[] resultBuffer, int resultSize) {
		if (type == 55 && resultBuffer[6] == 0) {
			updateAlexaStatus();
		}
	}
}
