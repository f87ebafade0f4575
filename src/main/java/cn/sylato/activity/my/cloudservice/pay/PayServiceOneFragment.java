/*
 * Lets a user choose a paid, trial or upgrade service for one device and pay for it through
 * several payment types. The service list is requested from PayManager and handled in payHandler,
 * which filters it by the device's current service and capabilities before handing it to
 * ServiceListAdapter. Expanding a group or tapping a child fills pidList, the open button turns
 * that selection into an order, and a bottom dialog then picks payType, which gotoPay uses to open
 * a web page, launch a browser intent or request a signed order. Signing replies, the Alipay SDK
 * result, PayDispatcher callbacks, device state reports and IOCtrl replies feed back into
 * goPayResult, the Alexa status requests or finishing the host activity.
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

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseFragment;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.DateUtil;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.ServiceListAdapter;
import cn.sylato.xega.R;

import alipay.AliPayHelper;
import app.api.ApiClient;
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
import dialog.BottomPayDialog;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.service.pay.json.order.Order;
import com.service.pay.json.order.UpgradeOrder;
import com.service.pay.json.product.Products;
import com.service.pay.json.product.ServiceList;
import com.service.pay.json.product.ServiceListResult;
import com.service.pay.json.product.Upgrade;
import com.service.pay.json.sign.PaySign;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Receives device state, pay result and IOCtrl replies once initView registers this fragment with
 * the three dispatchers; the handlers below run those replies against the same shared fields as
 * the UI listeners.
 */
public class PayServiceOneFragment extends BaseFragment implements
		View.OnClickListener, DeviceLoginCallback, PayCallback,IOCtrlCallback{
	/**
	 * Message codes read by payHandler; each case takes its payload from the message Bundle under
	 * its own key ("order", "sign", "serviceList", "verify" or "msg").
	 */
	public static final int HANDLER_FAIL = -1;
	public static final int HANDLER_SERVICE = 1;
	public static final int HANDLER_ADDORDER = 2;
	public static final int HANDLER_ALIPAYSIGN = 3;
	public static final int HANDLER_VERIFYORDER = 4;
	public static final int HANDLER_WEIXINSIGN = 5;
	public static final int HANDLER_HISTORY = 6;
	/**
	 * Not a server reply: DeviceStateCallbackToUiInterface posts it one second after states 3, 4
	 * or 5, and its case places the order.
	 */
	public static final int HANDLER_CONNECT = 7;
	public static final int HANDLER_UPGRADEORDER = 8;

	public ExpandableListView serviceLv;
	public TextView nameTv, freeTv;
	public Button openBtn;
	private ProgressDialog progressDialog;
	private ServiceListAdapter listAdapter;
	/**
	 * Starting pay type; initView switches it to ALIPAY for Chinese language, the pay dialogs set
	 * it again, each pay row click overwrites it, and gotoPay and showPayAmount switch on it.
	 */
	private PayType payType = PayType.PAYPAL_WEB; //pay default
	private View rootView;
	ApiClient httpClient = ApiClient.getInstance();
	private DeviceConnection device;
	/**
	 * Selected product ids: group expand and child clicks add, collapse and sibling clicks remove;
	 * addAliPayOrder sends the whole list while upgradeService sends only its first entry.
	 */
	private List<String> pidList = new ArrayList<String>();
	/**
	 * Filtered list from the last HANDLER_SERVICE message; the list listeners index it by group
	 * position, so it must stay the same list the adapter shows.
	 */
	private List<ServiceList> serviceList;
	/**
	 * Set only when the fragment is opened with a "slist" argument; null when it is opened with
	 * plain "uid" and "name" arguments, in which case the expiry checks count 0 days left.
	 */
	private DeviceServiceJsonBean.Data.SList sList;
	private String uid;
	/**
	 * Normal order from HANDLER_ADDORDER; showStripePay prefers it over upgradeOrder when both are
	 * set.
	 */
	private Order order;
	private UpgradeOrder.Resp upgradeOrder;
	private BottomPayDialog bottomPaydDialog;
	/**
	 * True while the last expanded group has ident "Alexa"; it chooses the open-button path, the
	 * pay-dialog choice and whether the screen closes after paying.
	 */
	private boolean isAlexa;
	private Upgrade upgrade;
	/**
	 * The server's current_cloud value; 2 hides "Ucloud7" and keeps "Ucloud30" visible when a free
	 * service is offered.
	 */
	private int currService;
	private boolean needUpgrade;

	/**
	 * The wait dialog is dismissed here so it does not stay up over another screen while a request
	 * is still pending.
	 */
	@Override
	public void onPause() {
		dismissWaitDialog(getActivity());
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Releases the connection fetched from DeviceManager in initView; the null check covers a
		// uid with no known device.
		if (device != null) {
			device.release();
		}
		super.onDestroy();
	}

	private Handler alipayHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// 99: result of the Alipay SDK
			if (msg.what == 99) {
				String msgInfo = (String) msg.obj;
				// The match is case sensitive: only a result string containing "Success" opens the
				// success screen, any other string opens the failure screen.
				if (msgInfo.contains("Success"))
					goPayResult(true);
				else {
					goPayResult(false);
				}
			}
			return false;
		}
	});

	/**
	 * Built with the Looper of the thread that constructs the fragment, so messages posted by
	 * PayManager are handled there and the cases can touch views directly.
	 */
	Handler payHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Every message first dismisses the wait dialog, so each request's spinner ends
			// whether the case succeeds, fails or is ignored.
			dismissWaitDialog(getActivity());
			switch (msg.what) {
			case HANDLER_ADDORDER:
				order = (Order) msg.getData().getSerializable("order");
				// The server code is a string; "0" opens the pay dialog, any other value, for
				// example "40001", only shows the server's message.
				if (Integer.valueOf(order.getCode()) != 0)
					getHelper().showMessage(order.getMsg());
				else
					showPayDialog();
				break;
			case HANDLER_ALIPAYSIGN:
				PaySign paySign = (PaySign) msg.getData().getSerializable(
						"sign");
				// A missing signature ends the flow quietly, with the wait dialog already gone.
				if(paySign != null) {
					payAli(paySign.getOrderInfo());
				}
				break;
			case HANDLER_WEIXINSIGN:
				WeixinOrder weixinOrder = (WeixinOrder) msg.getData()
				.getSerializable("sign");
				if(weixinOrder != null) {
					payWeixin(weixinOrder);
				}
				break;
			case HANDLER_SERVICE:
				try {
					ServiceListResult serviceListResult = (ServiceListResult) msg
							.getData().getSerializable("serviceList");
					// A non-null free_service text is shown highlighted in orange bold.
					if(serviceListResult.getFree_service()!= null) {
						freeTv.setText(serviceListResult.getFree_service());
						freeTv.setTextColor(getResources().getColor(R.color.orange));
						freeTv.getPaint().setFakeBoldText(true);
					}

					// needUpgrade is true only for a device whose cloud ident is "Ucloud7" or
					// "Ucloud", whose status is not "2", and whose current_cloud is 1. Example:
					// ident "Ucloud7", status "1", current_cloud 1 gives true; the same with
					// status "2" gives false.
					if(sList != null && sList.getService().getUcloud().getService_ident()!= null && !sList.getService().getUcloud().getStatus().equals("2"))
						needUpgrade = (sList.getService().getUcloud().getService_ident().equals("Ucloud7") || sList.getService().getUcloud().getService_ident().equals("Ucloud"))  &&  serviceListResult.getCurrent_cloud() == 1;
					else
						needUpgrade = false;

					upgrade = serviceListResult.getUpgrade();
					currService = serviceListResult.getCurrent_cloud();
					serviceList = serviceListResult.getService_list();
					if(serviceList!= null) {
						// Filtering needs device.deviceInfo. Without a connected device record, the list
						// is shown unfiltered.
						if(device != null && device.deviceInfo!= null) {
							// Items are dropped through the iterator so the list can shrink during
							// the loop without a ConcurrentModificationException.
							for (Iterator<ServiceList> iterator = serviceList.iterator(); iterator
									.hasNext();) {
								ServiceList serList = iterator.next();
								// With an upgrade pending only "Ucloud30" is hidden; otherwise the
								// two rules in the else branch apply.
								if(needUpgrade) {
									if(serList.getIdent().equals("Ucloud30"))
										iterator.remove();
								} else {
									//current_cloud=2 and status not "2": hide Ucloud7
									if(sList != null && sList.getService().getUcloud().getService_ident() != null && currService == 2 && !sList.getService().getUcloud().getStatus().equals("2")
											&& serList.getIdent().equals("Ucloud7"))
										iterator.remove();

									// Example: free_service present and current_cloud 1 hides
									// "Ucloud30"; with current_cloud 2 it stays.
									if(serviceListResult.getFree_service()!= null && currService != 2
											&& serList.getIdent().equals("Ucloud30"))
										iterator.remove();
								}
								//noAI: hide FaceID
								if(device.deviceInfo.noAI == 1  && serList.getIdent().equals("FaceID"))
									iterator.remove();

								//no alexa support: hide Alexa
                                if(device.deviceInfo.alexaSupport == 0  && serList.getIdent().equals("Alexa"))
									iterator.remove();
							}
						}
						Log.d("guo..alipay", "serviceList)=" + serviceList);
						// Runs even when filtering was skipped, so the list is shown as the server
						// sent it when no device record is available.
						fillProductToUI();
					}

				} catch (Exception e) {
					// Any failure while reading the result leaves the previous list in the
					// adapter; the wait dialog was already dismissed above.
					e.printStackTrace();
				}
				break;
			case HANDLER_VERIFYORDER:
				String result = msg.getData().getString("verify");
				// This check looks for lowercase "success", unlike the Alipay handler's "Success".
				if (result.contains("success"))
					goPayResult(true);
				else
					goPayResult(false);
				break;
			case HANDLER_HISTORY:
				break;
			case HANDLER_FAIL:
				// Shows the server or request error text carried under the "msg" key.
				String strMsg = msg.getData().getString("msg");
				getHelper().showMessage(strMsg);
				dismissWaitDialog(getActivity());
				break;
			case HANDLER_CONNECT:
				// Places the order once the device has reconnected after an Alexa purchase with
				// alexaStatus 0.
				addAliPayOrder();
				break;
			case HANDLER_UPGRADEORDER:
				// The upgrade reply is used without a code check and goes straight to the upgrade
				// pay dialog.
				upgradeOrder = (UpgradeOrder.Resp) msg.getData().getSerializable("order");
				showPayUpgradeDialog();
				break;
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * The inflated view is kept across calls; a reused view is first detached from its old parent
	 * because a view can have only one parent, and initView runs only on the first inflate, so
	 * requests and registrations happen once per instance.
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
			rootView = inflater.inflate(R.layout.activity_my_cloud_pay, null);
			initView();
			Log.d("guo..PhotoFragment", "cloudListFragment ..onCreateView.");
		}
		return rootView;
	}

	/**
	 * The Alipay SDK result comes back to alipayHandler as message 99.
	 */
	private void payAli(String orderInfo) {
		Log.d("guo..orderInfo", "orderInfo=" + orderInfo);
		AliPayHelper payHelper = new AliPayHelper();
		payHelper.pay(getActivity(), orderInfo, alipayHandler);
	}

	/**
	 * The wait dialog shown here is dismissed by payHandler when the HANDLER_SERVICE reply, or any
	 * other message, arrives.
	 */
	private void getServiceList() {
		PayManager.getInstance(getActivity()).getServiceList(
				getHelper().getConfig("TOKEN"), uid, payHandler);
		showWaitDialog(getActivity());
	}

	/**
	 * Pushes the filtered list and the current payType, upgrade flag and current_cloud into the
	 * adapter, then ends the wait dialog.
	 */
	private void fillProductToUI() {
		listAdapter.setData(serviceList, sList, payType, false, needUpgrade, currService);
		dismissWaitDialog(getActivity());
	}

	/**
	 * getArguments must be non-null: it holds either a serialized "slist" or plain "uid" and
	 * "name" strings.
	 */
	private void initView() {
		nameTv = (TextView) rootView.findViewById(R.id.device_name_tv);
		serviceLv = (ExpandableListView) rootView
				.findViewById(R.id.service_lv);
		freeTv = (TextView) rootView.findViewById(R.id.free_tv);
		openBtn = (Button) rootView.findViewById(R.id.open_btn);
		rootView.findViewById(R.id.ti).setVisibility(View.GONE);

		//cloud service call: uid and name come from the service list item
		sList = (DeviceServiceJsonBean.Data.SList) getArguments()
				.getSerializable("slist");
		if (sList!= null) {
			nameTv.setText(sList.getName());
			uid = sList.getUid();
		} else { //AI service call
			uid = (String) getArguments().getString("uid");
			String name = (String) getArguments().getString("name");
			nameTv.setText(name);
		}
		// Chinese-language users start with ALIPAY; the pay dialogs may change this again.
		if (UbiaUtil.isLanguageCns())
			payType = PayType.ALIPAY; //pay default

		// May return null for an unknown uid; the list filter checks for that, but the Alexa paths
		// read device.deviceInfo directly.
		device = DeviceManager.getDevice(uid);
		// Callbacks are registered before the first request so replies and device events from this
		// point on reach the fragment.
		DeviceLoginDispatcher.getInstance().setCallback(this);
		PayDispatcher.getInstance().setCallback(this);
		IOCtrlDispatcher.getInstance().setCallback(this);

		initEventListener();
		initListView();
		getServiceList();
	}

	private void initEventListener() {
		openBtn.setOnClickListener(this);
	}

	/**
	 * The adapter gets two click listeners: the first reads the clicked view's tag as a
	 * serviceList index for a free trial, the second starts an upgrade.
	 */
	private void initListView() {
		listAdapter = new ServiceListAdapter(getActivity(),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int index = (Integer) v.getTag();
						freeTrial(index);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						upgradeService();
					}
				});
		serviceLv.setAdapter(listAdapter);

		// Listview Group click listener
		serviceLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			// Returning false keeps the default expand and collapse behaviour, which fires the
			// listeners below.
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				return false;
			}
		});

		// Listview Group collapsed listener
		serviceLv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {
				// Collapsing a group unselects every product in it; the open button is disabled
				// only when no product is left selected anywhere.
				for (Products pro : serviceList.get(groupPosition)
						.getProducts()) {
					listAdapter.statusHashMap.put(pro.getId(), Boolean.FALSE);
					pidList.remove(pro.getId());
				}
				listAdapter.notifyDataSetChanged();
				if (pidList.size() == 0) {
					openBtn.setEnabled(false);
					openBtn.setTextColor(getResources().getColor(
							R.color.gray_color));
				}

			}
		});

		serviceLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {

				// Keeps at most one group open; each collapseGroup call also fires the collapse
				// listener, which clears that group's selection.
				for(int i=0; i < serviceList.size(); i++) {
					if (i != groupPosition) {
						serviceLv.collapseGroup(i);
					}
				}

				if(serviceList.get(groupPosition).getIdent().equals("Alexa")) {
					isAlexa = true;
					// An Alexa purchase on a device whose alexaStatus is 0 shows a tip first; the
					// purchase itself stays allowed.
					if(device.deviceInfo.alexaStatus == 0) {
						DialogManager.getInstance().showSimpleTextDialog(getActivity(), getString(R.string.pay_alexaid_first_tip), getString(R.string.ok),null);
					}
				} else
					isAlexa = false;
				// The group's first product is selected automatically, so an expanded group always
				// has a choice and the open button is enabled.
				String productId = serviceList.get(groupPosition).getProducts().get(0).getId();
				listAdapter.statusHashMap.put(productId, Boolean.TRUE);
				pidList.add(productId);
				listAdapter.notifyDataSetChanged();
				openBtn.setEnabled(true);
				openBtn.setTextColor(getResources().getColor(R.color.orange));

			}
		});



		// Listview on child click listener
		serviceLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				// The tapped product toggles and every sibling is unselected, so at most one
				// product per group is selected. Example: products A and B with A selected;
				// tapping B sets A false and B true; tapping B again leaves none selected.
				String productId = serviceList.get(groupPosition)
						.getProducts().get(childPosition).getId();
				for (Products pro : serviceList.get(groupPosition)
						.getProducts()) {
					if(productId.equals(pro.getId())) {
						if(listAdapter.statusHashMap.get(pro.getId()) == true) {
							listAdapter.statusHashMap.put(pro.getId(), Boolean.FALSE);
							pidList.remove(pro.getId());
							Log.d("guo..", "onChildClick 取消选定产品 :" + pro.getId());
						} else {
							listAdapter.statusHashMap.put(pro.getId(), Boolean.TRUE);
							pidList.add(pro.getId());
							Log.d("guo..", "onChildClick 已选定产品 :" + pro.getId());
						}
					} else {
						listAdapter.statusHashMap.put(pro.getId(), Boolean.FALSE);
						pidList.remove(pro.getId());
						Log.d("guo..", "onChildClick 取消选定产品 11:" + pro.getId());
					}
				}
				listAdapter.notifyDataSetChanged();
				// Returning true consumes the click so the list does no default child handling.
				return true;
			}
		});
	}

	/**
	 * Sends every id in pidList as one order; payHandler's HANDLER_ADDORDER case opens the pay
	 * dialog from the reply.
	 */
	private void addAliPayOrder() {
		try {
			PayManager.getInstance(getActivity()).addOrder(
					getHelper().getConfig("TOKEN"), pidList, uid,
					payHandler);
			// This method is also reached from a delayed handler message and dialog clicks, so the
			// wait dialog is posted to the UI thread.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showWaitDialog(getActivity());
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Days of remaining service above which the open button first asks the user to confirm buying
	 * more.
	 */
	private long expireDay = 180;
	private long getExpireDay(String date) {
		long day;
		// The DateUtil value is subtracted from the current time in seconds and divided by 86400.
		// Example: an end 200 days ahead gives 17,280,000 / 86,400 = 200; integer division
		// truncates, and a past end gives a negative count.
		day = (DateUtil.formatToCloudSaveDateStyleMs(date) - System.currentTimeMillis()/1000)/(3600*24);
		return day;
	}


	@Override
	public void onClick(View v) {
		// Both branches confirm first when more than expireDay days remain on the matching
		// service; without sList the count is 0 and no confirm is shown.
		if (v.getId() == R.id.open_btn) {
			if(isAlexa) {
				long day = sList != null ? getExpireDay(sList.getService().getAlexa().getService_end()) : 0;
				if(day > expireDay) {
					String tip = String.format(getString(R.string.days_of_service_left), day);
					DialogManager.getInstance().showConfirm(getActivity(), null, getString(R.string.ok), tip , new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							DialogManager.getInstance().dismissDialog();
							// A device with alexaStatus 0 is reconnected instead of ordering
							// directly; DeviceStateCallbackToUiInterface later posts
							// HANDLER_CONNECT, which places the order.
							if(device.deviceInfo.alexaStatus == 0) {
								showWaitDialog(getActivity());
								device.restartConnection();
							} else
								addAliPayOrder();
						}
					});
				}else {

					if(device.deviceInfo.alexaStatus == 0) {
						showWaitDialog(getActivity());
						device.restartConnection();
					} else
						addAliPayOrder();
				}
			} else {
				long day = sList != null ? getExpireDay(sList.getService().getUcloud().getService_end()) : 0;
				if(day > expireDay) {
					String tip = String.format(getString(R.string.days_of_service_left), day);
					DialogManager.getInstance().showConfirm(getActivity(), null, getString(R.string.ok), tip , new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							DialogManager.getInstance().dismissDialog();
							addAliPayOrder();
						}
					});
				}else {
					addAliPayOrder();
				}
			}
		}
	}

	/**
	 * Wires the pay dialog rows: each row shows only its own check image, sets payType and redraws
	 * the amount in the matching currency, while the pay button passes orderId and payToken to
	 * gotoPay.
	 */
	private void setPayOnClickListener(View rootView, double usdAmount,
			double rmbAmount, TextView amountTv, final int orderId, final String payToken) {

		// For PAYPAL_WEB the web check image is forced visible and the others hidden, replacing
		// the checks set up by the calling dialog.
		if (payType == PayType.PAYPAL_WEB) {
			rootView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
			rootView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
			rootView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
			rootView.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
			rootView.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
			rootView.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);
			showPayAmount(amountTv, usdAmount, rmbAmount);
		}
		final View rView = rootView;
		rootView.findViewById(R.id.cloud_pay_alipay_rl).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rView.findViewById(R.id.alipay_check_img).setVisibility(View.VISIBLE);
						rView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
						payType = PayType.ALIPAY;
						showPayAmount(amountTv, usdAmount, rmbAmount);
					}
				});

		rootView.findViewById(R.id.cloud_pay_weixin_rl).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.weixin_check_img).setVisibility(View.VISIBLE);
						rView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
						payType = PayType.WEIXIN;
						showPayAmount(amountTv, usdAmount, rmbAmount);
					}
				});

		rootView.findViewById(R.id.cloud_pay_paypal_web_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_web_img).setVisibility(View.VISIBLE);
						payType = PayType.PAYPAL_WEB;
						showPayAmount(amountTv, usdAmount, rmbAmount);
					}
				});

		rootView.findViewById(R.id.cloud_pay_paypal_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_img).setVisibility(View.VISIBLE);
						rView.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
						payType = PayType.PAYPAL;
						showPayAmount(amountTv, usdAmount, rmbAmount);
					}
				});

		rootView.findViewById(R.id.cloud_pay_pingpong_rl).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.pingpong_check_img).setVisibility(View.VISIBLE);
						rView.findViewById(R.id.stripe_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
						payType = PayType.PINGPONG;
						showPayAmount(amountTv, usdAmount, rmbAmount);
					}
				});

		rootView.findViewById(R.id.cloud_pay_stripe_rl).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rView.findViewById(R.id.alipay_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.weixin_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.paypal_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.pingpong_check_img).setVisibility(View.GONE);
						rView.findViewById(R.id.stripe_check_img).setVisibility(View.VISIBLE);
						rView.findViewById(R.id.paypal_check_web_img).setVisibility(View.GONE);
						payType = PayType.SRTIPE;
						showPayAmount(amountTv, usdAmount, rmbAmount);
					}
				});

		// gotoPay reads payType as set by the last row clicked, or as left by the dialog setup
		// when no row was clicked.
		rootView.findViewById(R.id.cloud_pay_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gotoPay(orderId, payToken);
						bottomPaydDialog.dismiss();
					}
				});
	}

	/**
	 * The request always uses the "Ucloud" ident; index only picks the entry that is logged.
	 */
	private void freeTrial(final int index) {
		DeviceServiceJsonBean bean = new DeviceServiceJsonBean();
		DeviceServiceJsonBean.Request request = bean.new Request();
		request.setToken(getHelper().getConfig("TOKEN"));
		request.setDevice_uid(uid);
		request.setService_ident("Ucloud");
		Log.d("guo..freeTrial", "Service_ident=" + serviceList.get(index).getIdent());
		httpClient.requestServiceTrial(getActivity(), request,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(Throwable error, JSONObject errorResponse) {
						Log.d("guo..", "freeTrial onFailure:" + error.getMessage());
						// A failed request shows the connection failure text.
						getHelper().showMessage(getString(R.string.connection_fail));
						dismissWaitDialog(getActivity());

					}

					@Override
					public void onStart() {

						super.onStart();
						// The wait dialog starts when the request starts; both onSuccess and
						// onFailure dismiss it.
						showWaitDialog(getActivity());
					}

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						try {
						Log.d("guo..", "freeTrial response:" + response.toString());
						dismissWaitDialog(getActivity());
						int code = response.getInt("code");
						// Code 0 shows the trial tip and closes the host activity on OK; 40001 is
						// passed to ApiClient.showResultToast; any other code is ignored.
						switch (code) {
						case 0:	//success
							DialogManager.getInstance().showSimpleTextDialog(getActivity(),
									getString(R.string.my_cloud_free_tip), getString(R.string.ok), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											
											DialogManager.getInstance().dismissDialog();
											getActivity().finish();
										}
									});
							break;
						case 40001:
							
							ApiClient.showResultToast(getActivity(), code);
							break;
						default:
							break;
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Reports the Alexa change to the server; a failure only dismisses the wait dialog and a
	 * success is only logged.
	 */
	private void updateAlexaStatus() {
		ApiClient httpClient = ApiClient.getInstance();
		AlexaJsonBean bean = new AlexaJsonBean();
		AlexaJsonBean.AlexaUst ust = bean.new AlexaUst();
		ust.setDevice_uid(uid);
		ust.setToken(getHelper().getConfig("TOKEN"));
		httpClient.alexaUpdate(getActivity(), ust,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(Throwable error, JSONObject errorResponse) {
						dismissWaitDialog(getActivity());

					}

					@Override
					public void onStart() {

						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						Log.d("guo..", "getSimCardService response:" + response.toString());

					}
				});
	}
	
	/**
	 * On code 0 the response is parsed with Gson and its alexa id and end timestamp go to
	 * device.player; other codes and JSON errors change nothing.
	 */
	private void getAlexaStatus() {
		ApiClient httpClient = ApiClient.getInstance();
		AlexaJsonBean bean = new AlexaJsonBean();
		AlexaJsonBean.Alexa alexa = bean.new Alexa();
		alexa.setDevice_uid(uid);
		alexa.setToken(getHelper().getConfig("TOKEN"));
		httpClient.getAlexaStatus(getActivity(), alexa,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(Throwable error, JSONObject errorResponse) {
						dismissWaitDialog(getActivity());

					}

					@Override
					public void onStart() {

						super.onStart();
						showWaitDialog(getActivity());
					}

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						try {
						Log.d("guo..", "getAlexaStatus response:" + response.toString());
						dismissWaitDialog(getActivity());
						int code = response.getInt("code");
						switch (code) {
						case 0:
							Gson gson = new Gson();
							AlexaJsonBean.Alexa.Resp resultBean = gson.fromJson(response.toString(),AlexaJsonBean.Alexa.Resp.class);
							AlexaJsonBean.Alexa.Resp.DataBean loginParJsonBean = resultBean.getData();
							device.player.setNameAndId(loginParJsonBean.getAlexa_id(),loginParJsonBean.getTimestamp_end());
							break;
						default:
							break;
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * The result screen always opens; the host activity then closes unless this is an Alexa
	 * purchase with alexaStatus 0 or below.
	 */
	private void goPayResult(boolean isSuccess) {
		Intent intent = new Intent();
		if (isSuccess) {
			intent.setClass(getActivity(), PaySuccessActivity.class);
		} else
			intent.setClass(getActivity(), PayFailedActivity.class);
		startActivity(intent);

		if(!isAlexa) {
			getActivity().finish();
		} else {
			if(device.deviceInfo.alexaStatus > 0)
				getActivity().finish();
		}
	}

	/**
	 * PAYPAL_WEB and PINGPONG open web pages and SRTIPE opens a browser intent; WEIXIN and ALIPAY
	 * first ask for a signed order, whose reply payHandler turns into payWeixin or payAli, so only
	 * those two show the wait dialog.
	 */
	private void gotoPay(int orderId, String payToken) {
		switch (payType) {
		case PAYPAL_WEB:
			showPalPay(payToken);
			break;
		case PINGPONG:
			showPingpongPay(payToken);
			break;
		case SRTIPE:
			showStripePay(orderId);
			break;
		case WEIXIN:
			showWaitDialog(getActivity());
			signWxOrder(orderId, payToken);
			break;
		case ALIPAY:
			showWaitDialog(getActivity());
			signOrder(payToken);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the web page built from the user token and the order's pay token.
	 */
	private void showPalPay(String payToken) {
		dismissWaitDialog(getActivity());
		String token = getHelper().getConfig("TOKEN");
		PayManager.getInstance(getActivity()).openWebPage(getActivity(),
				PayManager.getInstance(getActivity()).buildPaypalCancelUrl(token, payToken), true);
	}

	/**
	 * Opens the order status page for the same user token and pay token, with the final flag set
	 * to false.
	 */
	private void showPingpongPay(String payToken) {
		dismissWaitDialog(getActivity());
		String token = getHelper().getConfig("TOKEN");
		PayManager.getInstance(getActivity()).openWebPage(getActivity(),
				PayManager.getInstance(getActivity()).buildOrderStatusUrl(token, payToken), false);
	}

	/**
	 * Takes the number, first detail's USD amount and subject from order, else from upgradeOrder,
	 * else an empty number with 0.0. Example: an amount of 4.99 is passed as "$4.99"; a whole
	 * amount such as 5 appears as "$5.0".
	 */
	private void showStripePay(int orderId) {
		dismissWaitDialog(getActivity());
		String token = getHelper().getConfig("TOKEN");
		String orderNo = "";
		double usdAmount;
		String subject;
		if (order != null) {
			orderNo = order.getData().getOrder_id();
			usdAmount = ((Order.OrderDetails) order.getData().getDetails().get(0)).getamount_usd();
			subject = order.getData().getSubject();
		} else if (upgradeOrder != null) {
			orderNo = upgradeOrder.getData().getOrder_id();
			usdAmount = ((UpgradeOrder.Resp.DataBean.DetailsBean) upgradeOrder.getData().getDetails()
					.get(0)).getAmount_usd();
			subject = upgradeOrder.getData().getSubject();
		} else {
			usdAmount = 0.0;
			subject = "";
		}
		Uri uri = Uri.parse(PayManager.getInstance(getActivity()).encodeParams(token, orderNo,
				subject, "$" + usdAmount));
		Log.d("guo..Stripe", uri.toString());
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * PAYPAL, PAYPAL_WEB, SRTIPE and PINGPONG show dollars, for example "$2.99 USD"; ALIPAY and
	 * WEIXIN show yuan, for example "￥19.9".
	 */
	private void showPayAmount(TextView amountTv, double usdAmount,
			double rmbAmount) {
		if (payType == PayType.PAYPAL || payType == PayType.PAYPAL_WEB
				|| payType == PayType.SRTIPE || payType == PayType.PINGPONG)
			amountTv.setText("$" + usdAmount + " USD");
		else
			amountTv.setText("￥" + rmbAmount);
	}

	/**
	 * Requests the signed order string for the ALIPAY path; payHandler reads it under the "sign"
	 * key and passes its order info to payAli.
	 */
	private void signOrder(String id) {
		PayManager.getInstance(getActivity()).signPaypalOrder(
				getHelper().getConfig("TOKEN"), id, payHandler);
	}

	/**
	 * The signed WeChat order comes back to payHandler under "sign" and is handed to payWeixin.
	 */
	private void signWxOrder(int orderId, String wxToken) {

		PayManager.getInstance(getActivity()).signWxOrder(
				getHelper().getConfig("TOKEN"), orderId, wxToken, payHandler);
	}

	/**
	 * Requests the order info for the given id; its reply is also delivered to payHandler.
	 */
	private void wxOrderInfo(int orderId) {
		PayManager.getInstance(getActivity()).queryWxOrderInfo(
				getHelper().getConfig("TOKEN"), orderId, payHandler);
	}

	/**
	 * Builds the pay dialog for the order from HANDLER_ADDORDER, so order must already be set when
	 * this runs.
	 */
	private void showPayDialog() {

		final View rootView = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
		// Stripe is hidden whenever the application flag turns it off, before any region rule
		// runs.
		if(!UbiaApplication.isSupportStripe)
			rootView.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(
					View.GONE);

		if (UbiaUtil.isCN(getActivity())) {
			payType = PayType.ALIPAY;
			// Inside CN, PAYPAL_WEB is used when the user name contains "@" while buying Alexa for
			// an Alexa-capable device, or when the language is not Chinese; otherwise only the
			// Alipay and WeChat rows stay, with Stripe, PingPong and PayPal hidden.
			if ((getHelper().getConfig("USER_NAME").contains("@") && isAlexa && device.deviceInfo.alexaSupport == 1)
					|| !UbiaUtil.isLanguageCns()) {
				payType = PayType.PAYPAL_WEB;
				rootView.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(
						View.VISIBLE);
			} else {
				rootView.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(
						View.GONE);
				rootView.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(
						View.GONE);
				rootView.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(
						View.GONE);
			}
		} else {
			// Outside CN the Alipay and WeChat rows appear only when the matching app is
			// installed, and the check image moves to Alipay, else WeChat, else PayPal, while
			// payType itself stays PAYPAL_WEB.
			payType = PayType.PAYPAL_WEB;
			rootView.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.paypal_check_img).setVisibility(
					View.VISIBLE);
			AliPayHelper payHelper = new AliPayHelper();
			if (payHelper.isInstalled(getActivity())) {
				rootView.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(
						View.VISIBLE);
				rootView.findViewById(R.id.alipay_check_img).setVisibility(
						View.VISIBLE);
				rootView.findViewById(R.id.paypal_check_img).setVisibility(
						View.GONE);
				if (WxModule.getInstance().isInstalled())
					rootView.findViewById(R.id.cloud_pay_weixin_rl)
							.setVisibility(View.VISIBLE);
			} else {
				if (WxModule.getInstance().isInstalled()) {
					rootView.findViewById(R.id.cloud_pay_weixin_rl)
							.setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.weixin_check_img).setVisibility(
							View.VISIBLE);
					rootView.findViewById(R.id.paypal_check_img).setVisibility(
							View.GONE);
				}
			}
		}
		bottomPaydDialog = new BottomPayDialog(getActivity());
		bottomPaydDialog.setView(rootView).setOffsetX(0).setOffsetY(0)
				.setShowInterpolator(new BounceInterpolator())
				.setDismissInterpolator(new AnticipateInterpolator()).setCanceledOnTouchOutside(true).show();

		TextView amountTv = (TextView) rootView.findViewById(R.id.pay_amount_tv);

		// The order id and order number passed on here become orderId and payToken in gotoPay.
		double usdAmount = order.getData().getamount_usd();
		double rmbAmount = order.getData().getamount_cny();
		showPayAmount(amountTv, usdAmount, rmbAmount);

		setPayOnClickListener(rootView, usdAmount, rmbAmount, amountTv,
				order.getData().getId(), order.getData().getOrder_id());
	}

	/**
	 * Same layout as showPayDialog but for upgradeOrder; Stripe is always hidden and the CN rule
	 * depends on the locale instead of the user name.
	 */
	private void showPayUpgradeDialog() {

		final View rootView = getLayoutInflater().inflate(R.layout.dialog_cloud_pay, null);
		rootView.findViewById(R.id.cloud_pay_stripe_rl).setVisibility(
					View.GONE);

		if (UbiaUtil.isCN(getActivity())) {
			// The language tag is lowercased before matching. Example: "zh-TW" becomes "zh-tw" and
			// matches "tw", and "zh-Hant-HK" matches as well; "zh-CN" matches none and keeps
			// ALIPAY.
			String lang = Locale.getDefault().toLanguageTag().toLowerCase();
			payType = PayType.ALIPAY;
			if (lang.contains("tw") || lang.contains("hk") || lang.contains("hant")) {
				payType = PayType.PAYPAL_WEB;
				rootView.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(
						View.VISIBLE);
			} else {
				rootView.findViewById(R.id.cloud_pay_paypal_rl).setVisibility(
						View.GONE);
				rootView.findViewById(R.id.cloud_pay_pingpong_rl).setVisibility(
						View.GONE);
			}
		} else {
			payType = PayType.PAYPAL_WEB;
			rootView.findViewById(R.id.cloud_pay_weixin_rl).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.paypal_check_img).setVisibility(
					View.VISIBLE);
			AliPayHelper payHelper = new AliPayHelper();
			if (payHelper.isInstalled(getActivity())) {
				rootView.findViewById(R.id.cloud_pay_alipay_rl).setVisibility(
						View.VISIBLE);
				rootView.findViewById(R.id.alipay_check_img).setVisibility(
						View.VISIBLE);
				rootView.findViewById(R.id.paypal_check_img).setVisibility(
						View.GONE);
				if (WxModule.getInstance().isInstalled())
					rootView.findViewById(R.id.cloud_pay_weixin_rl)
							.setVisibility(View.VISIBLE);
			} else {
				if (WxModule.getInstance().isInstalled()) {
					rootView.findViewById(R.id.cloud_pay_weixin_rl)
							.setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.weixin_check_img).setVisibility(
							View.VISIBLE);
					rootView.findViewById(R.id.paypal_check_img).setVisibility(
							View.GONE);
				}
			}
		}
		bottomPaydDialog = new BottomPayDialog(getActivity());
		bottomPaydDialog.setView(rootView).setOffsetX(0).setOffsetY(0)
				.setShowInterpolator(new BounceInterpolator())
				.setDismissInterpolator(new AnticipateInterpolator()).setCanceledOnTouchOutside(true).show();

		TextView amountTv = (TextView) rootView.findViewById(R.id.pay_amount_tv);

		double usdAmount = upgradeOrder.getData().getAmount_usd();
		double rmbAmount = upgradeOrder.getData().getAmount_cny();
		showPayAmount(amountTv, usdAmount, rmbAmount);

		setPayOnClickListener(rootView, usdAmount, rmbAmount, amountTv,
				upgradeOrder.getData().getId(), upgradeOrder.getData().getOrder_id());
	}

	/**
	 * With nothing selected the first product of the first group is used; only the first selected
	 * id is sent, parsed as an int, and payHandler opens the upgrade dialog from the
	 * HANDLER_UPGRADEORDER reply.
	 */
	private void upgradeService() {
		if(pidList.size() == 0 && serviceList.size()> 0)
			pidList.add(serviceList.get(0).getProducts().get(0).getId());

		PayManager.getInstance(getActivity()).addUpgradeOrder(
				getHelper().getConfig("TOKEN"), Integer.valueOf(pidList.get(0)), uid,
				payHandler);
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showWaitDialog(getActivity());
			}
		});
	}
	/**
	 * Copies each field of the signed order into the SDK's PayReq and hands it to WxModule.
	 */
	private void payWeixin(WeixinOrder weixinOrder) {
		PayReq req = new PayReq();
		req.appId = weixinOrder.getOrder_info().getAppid();
		Log.d("guo..payWeixin", "appId=" + weixinOrder.getOrder_info().getAppid()
				+ " #############");
		req.partnerId = weixinOrder.getOrder_info().getPartnerid();

		Log.d("guo..payWeixin", "partnerId="
				+ weixinOrder.getOrder_info().getPartnerid() + " #############");
		req.prepayId = weixinOrder.getOrder_info().getPrepayid();
		Log.d("guo..payWeixin", "prepayId="
				+ weixinOrder.getOrder_info().getPrepayid() + " #############");
		req.packageValue = weixinOrder.getOrder_info().getPkg();
		Log.d("guo..payWeixin", "packageValue="
				+ weixinOrder.getOrder_info().getPkg() + " #############");
		req.nonceStr = weixinOrder.getOrder_info().getNoncestr();
		Log.d("guo..payWeixin", "nonceStr="
				+ weixinOrder.getOrder_info().getNoncestr() + " #############");
		req.timeStamp = weixinOrder.getOrder_info().getTimestamp();
		Log.d("guo..payWeixin", "timeStamp="
				+ weixinOrder.getOrder_info().getTimestamp() + " #############");
		req.sign = weixinOrder.getOrder_info().getSign();
		Log.d("guo..payWeixin", "sign=" + weixinOrder.getOrder_info().getSign());
		WxModule.getInstance().sendPayReq(req);
	}

	/**
	 * Only an Alexa purchase closes the host activity when payment completes.
	 */
	@Override
	public void payCompleteCallback() {
		if(isAlexa)
			getActivity().finish();
	}

	@Override
	public void payResultCallback(int result) {
		// A result of 0 on an Alexa purchase refreshes the Alexa status from the server; other
		// results do nothing here.
		if(result == 0) {
			if(isAlexa)
				getAlexaStatus();
		}
	}

	@Override
	public void DeviceStateCallbackToUiInterface(String mDid, int paramInt) {
		dismissWaitDialog(getActivity());
		// States 3, 4 and 5 schedule HANDLER_CONNECT after 1000 ms; the hasMessages check keeps
		// several reports within that second from placing more than one order.
		if((paramInt == 3
				|| paramInt == 4
				|| paramInt == 5)
				&& !payHandler.hasMessages(HANDLER_CONNECT))
			payHandler.sendEmptyMessageDelayed(HANDLER_CONNECT, 1000);
		
		// The connection failure message is shown for every state report, including those that
		// schedule the order.
		getHelper().showMessage(getString(R.string.connection_fail));
	}

	@Override
	public void DeviceLoginCallbackToUiInterface(String deviceId, byte[] data,
			String msg) {
	
	}

	@Override
	public void IOCtrlResultCallback(int mUID, int fd, int type, byte[] data,
			int dataSize) {
		// Only type 55 is handled: data must hold at least seven bytes, and a zero at index 6
		// triggers updateAlexaStatus, while other types are ignored.
		switch (type) {
		case 55:
            int param = data[6];//0x00操作成功
            if(param == 0) {
            	updateAlexaStatus();
            }
            break;

		}
	}
}
