/*
 * Wraps the payment backend and the Alipay and WeChat SDK launches behind one object whose results
 * reach the caller only as Handler messages. Each request method fills a request bean and sends it
 * through PayApiClient or ApiClient. Its callback reads the JSON "code": a nonzero code becomes a
 * CODE_ERR message carrying "msg", and zero goes through a static dispatch helper to a private
 * parse method. That method turns the body into a bean with Gson, puts it in a Bundle, and sends
 * it with a CODE_* value in Message.what. Because several CODE_* constants share a value, the
 * receiver has to know which request it made.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sylato.activity.WebActivity;
import cn.sylato.bean.json.Card4GPackages;
import cn.sylato.bean.json.MTool;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.service.pay.json.PayloadResult;
import com.service.pay.json.order.Order;
import com.service.pay.json.order.OrderList;
import com.service.pay.json.order.UpgradeOrder;
import com.service.pay.json.product.ServiceList;
import com.service.pay.json.product.ServiceListResult;
import com.service.pay.json.product.SubscriptionServiceList;
import com.service.pay.json.sign.PaySign;
import com.service.pay.paypal.CaptruePaypalOrder;
import com.service.pay.paypal.PaypalOrderInfo;
import com.service.pay.weixin.gsonbean.WeixinOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;

import app.api.ApiClient;
import app.api.PayApiClient;
import alipay.AliPayHelper;

public class PayManager {
	/**
	 * Created by the first getInstance call and kept for the life of the process, so the Context
	 * from that first call is the one used for every later request.
	 */
	private static PayManager instance;
	/**
	 * Every request and the localized error string in signWxOrder use this Context, so one passed
	 * through getInstance stays referenced as long as the singleton lives.
	 */
	private Context context;
	/**
	 * The shared PayApiClient for most requests. The ApiClient-based methods and getPayHistory get
	 * their own client locally and do not use this field.
	 */
	private PayApiClient api;
	
	/**
	 * The constructor is public, so code can create instances apart from the singleton. Each one
	 * holds its own Context.
	 */
	public PayManager(Context context){
		this.context = context;
		api = PayApiClient.getInstance();
	}
	
	/**
	 * The Context argument matters only on the first call. After that the existing instance is
	 * returned, whatever Context is passed.
	 */
	public static PayManager getInstance(Context context){
		if(instance == null){
			instance = new PayManager(context);
		}
		return instance;
	}
	/**
	 * These values are what each result Message carries in Message.what. CODE_PAY_HISTORY and
	 * CODE_MTOOL_ORDER_HISTORY are both 6, so both history requests arrive under one code.
	 */
	public static final int CODE_PAY_HISTORY = 6;
	
	public static final int CODE_SERVICE_LIST = 1;
	/**
	 * CODE_ORDER, CODE_MTOOL_ORDER and CODE_CARD4G_ORDER all equal 2. parseMToolOrder sends
	 * CODE_ORDER, and parseCard4GOrder sends CODE_CARD4G_ORDER, which has the same value.
	 */
	public static final int CODE_ORDER = 2;
	public static final int CODE_PAY_SIGN = 3;
	public static final int CODE_VERIFY = 4;
	public static final int CODE_WEIXIN_SIGN = 5;
	public static final int CODE_MTOOL_ORDER = 2;
	public static final int CODE_MTOOL_ORDER_HISTORY = 6;
	public static final int CODE_CARD4G_ORDER = 2;
	public static final int CODE_PAYPAL_ORDER_INFO = 9;
	public static final int CODE_PAYPAL_CAPTURE = 10;
	/**
	 * Sent by sendError with the error text under the Bundle key "msg". That text may be null when
	 * it comes from a Throwable without a message.
	 */
	public static final int CODE_ERR = -1;
	public static final int CODE_UPGRADE_ORDER = 8;
	public static final int CODE_PAYFAILURE = 11;
	/**
	 * Returns whatever api.buildPaypalSuccessUrl builds from the two arguments.
	 */
	public String buildPaypalSuccessUrl(String token,String orderId)
	{
		return api.buildPaypalSuccessUrl(token, orderId);
	}
	public String buildPaypalCancelUrl(String token,String orderId){
		return api.buildPaypalCancelUrl(token, orderId);
	}
	
	public String buildOrderStatusUrl(String token,String orderId){
		return api.buildOrderStatusUrl(token, orderId);
	}
	/**
	 * Passes its four arguments, in the same order, to api.buildAlipayUrl and returns that URL
	 * unchanged.
	 */
	public String encodeParams(String orderInfo,String imei,String unid,String func){
		return api.buildAlipayUrl(orderInfo, imei, unid, func);
	}
	/**
	 * Opens WebActivity with the URL under "url" and an empty "title". No FLAG_ACTIVITY_NEW_TASK
	 * is set, so Android expects the Context to be an Activity.
	 */
	public void openWebPage(Context context,String url, boolean isClick) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title","");
		context.startActivity(intent);
	}
	/**
	 * Hands the order string and the caller's Handler to a new AliPayHelper. What reaches that
	 * Handler, and when, is decided inside AliPayHelper, not in this class.
	 */
	public void payByOrderInfo(Activity act,String orderInfo,Handler handler){
		Log.d("guo..orderInfo", "orderInfo="+orderInfo);
		AliPayHelper aliPayHelper = new AliPayHelper();
		aliPayHelper.pay(act, orderInfo, handler);
	}
	/**
	 * Copies seven fields of order.getOrder_info() into a WeChat PayReq and sends it. order_info
	 * must be present, or the first getter call throws. The WeixinOrder delivered with
	 * CODE_WEIXIN_SIGN has this shape.
	 */
	public void payWeixin(WeixinOrder order){
		PayReq req=new PayReq();
         req.appId =order.getOrder_info().getAppid();
         Log.d("guo..payWeixin","appId=" +order.getOrder_info().getAppid()+" #############");
         req.partnerId =order.getOrder_info().getPartnerid();
         Log.d("guo..payWeixin","partnerId=" +order.getOrder_info().getPartnerid()+" #############");
         req.prepayId = order.getOrder_info().getPrepayid();
         Log.d("guo..payWeixin","prepayId=" +order.getOrder_info().getPrepayid()+" #############");
         req.packageValue = order.getOrder_info().getPkg();
         Log.d("guo..payWeixin","packageValue=" +order.getOrder_info().getPkg()+" #############");
         req.nonceStr = order.getOrder_info().getNoncestr();
         Log.d("guo..payWeixin","nonceStr=" +order.getOrder_info().getNoncestr()+" #############");
         req.timeStamp = order.getOrder_info().getTimestamp();
         Log.d("guo..payWeixin","timeStamp=" +order.getOrder_info().getTimestamp()+" #############");
         req.sign = order.getOrder_info().getSign();
         Log.d("guo..payWeixin","sign="+order.getOrder_info().getSign());
         // The payment outcome comes back through WxModule and the WeChat SDK callback path, not
         // through any Handler of this class.
         WxModule.getInstance().sendPayReq(req);
	}
	/**
	 * Asks for the products of type "subscription", marked as a non-iOS client, for the given uid.
	 * The result arrives as CODE_SERVICE_LIST, the same code getServiceList uses.
	 */
	public void getSubscriptionServices(String token,String uid,final Handler handler) {
		SubscriptionServiceList list = new SubscriptionServiceList();
		list.setProduct_type("subscription");
		list.setUid(uid);
		list.setIs_ios(false);
		// Only language "zh" is rewritten. Country CN gives "zhs", and any other country, for
		// example zh_TW or zh_HK, gives "zht". Other languages pass through as bare codes such as
		// "en".
		String lang = Locale.getDefault().getLanguage();
		if (lang.equals("zh")) {
			if(!Locale.getDefault().getCountry().equals("CN")) {
				lang = "zht";
			}
			else {
				lang = "zhs";
			}
		} 
		list.setLang(lang);
		api.getSubscriptionServiceList(context, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Decodes the body with the platform default charset.
				String result = new String(responseBody);
				// If the body is not valid JSON, or Gson parsing downstream throws, the exception
				// is swallowed and the Handler receives no message at all.
				try {
					JSONObject json = new JSONObject(result);
					// optInt returns 0 when "code" is missing, so a JSON body without a code is
					// treated as success and parsed.
					int code = json.optInt("code");
					if(code != 0)
					{
						String errorMsg = json.optString("msg");
						dispatchError(PayManager.this, errorMsg, handler);
					}else
					{
						dispatchSubscriptionServiceList(PayManager.this, result,handler);
					}
				} catch (Exception e) {
				}
				
				super.onSuccess(statusCode, headers, responseBody);
			}
			
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// A transport failure becomes CODE_ERR with the Throwable's message, which may be
				// null.
				dispatchError(PayManager.this, error.getMessage(), handler);
				Log.d("guo..", "fail="+error.getMessage());
				super.onFailure(statusCode, headers, responseBody, error);
			}
		}, list);
		
	}
	/**
	 * Sends the token, the uid and the same language mapping as getSubscriptionServices. A code of
	 * 0 delivers a ServiceListResult under "serviceList" with CODE_SERVICE_LIST.
	 */
	public void getServiceList(String token,String uid,final Handler handler) {
		ServiceList list = new ServiceList();
		list.setToken(token);
		list.setUid(uid);
		String lang = Locale.getDefault().getLanguage();
		if (lang.equals("zh")) {
			if(!Locale.getDefault().getCountry().equals("CN")) {
				lang = "zht";
			}
			else {
				lang = "zhs";
			}
		} 
		list.setLang(lang);
		Log.d("guo..", Locale.getDefault().getCountry());
		api.getServiceList(context, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String result = new String(responseBody);
				try {
					JSONObject json = new JSONObject(result);
					Log.d("guo..", "getServiceList response:"+result);
					int code = json.optInt("code");
					if(code != 0)
					{
						String errorMsg = json.optString("msg");
						dispatchError(PayManager.this, errorMsg, handler);
					}else
					{
						dispatchServiceList(PayManager.this, result,handler);
					}
				} catch (Exception e) {
				}
				
				super.onSuccess(statusCode, headers, responseBody);
			}
			
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				dispatchError(PayManager.this, error.getMessage(), handler);
				Log.d("guo..", "fail="+error.getMessage());
				super.onFailure(statusCode, headers, responseBody, error);
			}
		}, list);
		
	}
	/**
	 * Sends order_id_v2 and token to api.signAlipayOrder. Success delivers a PaySign under "sign"
	 * with CODE_PAY_SIGN, and the same error paths as the list requests apply.
	 */
	public void signPaypalOrder(String token,String orderId,final Handler handler) {
		PaySign sign = new PaySign();
		sign.setOrder_id_v2(orderId);
		sign.setToken(token);
		api.signAlipayOrder(context, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				
				String result = new String(responseBody);
				Log.d("guo..", "signOrder response:"+result);
				try {
					JSONObject json = new JSONObject(result);
					int code = json.optInt("code");
					if(code != 0)
					{
						String errorMsg = json.optString("msg");
						dispatchError(PayManager.this, errorMsg, handler);
					}else
					{
						dispatchPaySign(PayManager.this,result,handler);
					}
				} catch (Exception e) {
				}
			
				
				super.onSuccess(statusCode, headers, responseBody);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				dispatchError(PayManager.this, error.getMessage(), handler);
				Log.d("guo..", "signOrder fail="+error.getMessage());
			}
		}, sign);
	}
	/**
	 * Builds a PaySign bean from another package that carries order_id instead of order_id_v2 and
	 * sends it to signMtoolAlipayOrder. The reply is still parsed into the com.service PaySign
	 * type and sent as CODE_PAY_SIGN.
	 */
	public void signMToolOrder(String token,String orderId,final Handler handler) {
		cn.sylato.activity.mtool.PaySign sign = new cn.sylato.activity.mtool.PaySign();
		sign.setOrder_id(orderId);
		sign.setToken(token);
		api.signMtoolAlipayOrder(context, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				
				String result = new String(responseBody);
				Log.d("guo..", "signOrder response:"+result);
				try {
					JSONObject json = new JSONObject(result);
					int code = json.optInt("code");
					if(code != 0)
					{
						String errorMsg = json.optString("msg");
						dispatchError(PayManager.this, errorMsg, handler);
					}else
					{
						dispatchPaySign(PayManager.this,result,handler);
					}
				} catch (Exception e) {
				}
			
				
				super.onSuccess(statusCode, headers, responseBody);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				dispatchError(PayManager.this, error.getMessage(), handler);
				Log.d("guo..", "signOrder fail="+error.getMessage());
			}
		}, sign);
	}
	/**
	 * Checks first that WeChat is installed. If it is not, the Handler gets CODE_ERR with a
	 * localized message and no request is sent. Otherwise both order ids and the token go to the
	 * server, and success yields a WeixinOrder for payWeixin.
	 */
	public void signWxOrder(String token,int orderId,String orderIdV2,final Handler handler) {
		if(!WxModule.getInstance().isInstalled())
		{
			sendError(context.getString(R.string.install_wexin), handler);
			return;
		}
		PaySign sign = new PaySign();
		sign.setOrder_id(orderId);
		sign.setToken(token);
		sign.setOrder_id_v2(orderIdV2);
		api.signWxOrder(context, new JsonHttpResponseHandler() {
			
			@Override
			public void onFailure(Throwable arg0, JSONObject response) {
				super.onFailure(arg0, response);
				dispatchError(PayManager.this, arg0.getMessage(), handler);
				Log.d("guo..signWxOrder", "fail="+arg0.toString());
			}
			
			@Override
			public void onSuccess(JSONObject json) {
				
				// JsonHttpResponseHandler has already parsed the body, so the object is serialized
				// back to a string for Gson and for the dispatch helpers.
				String result = json.toString();
				int code = json.optInt("code");
				Log.d("guo..", "signWxOrder response ="+result);
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					dispatchWeixinSign(PayManager.this,result,handler);
				}
				super.onSuccess(json);
			}
		}, sign);
	}
	/**
	 * Results reach the Handler in three ways. A transport failure sends CODE_VERIFY with the
	 * literal string "fail". A nonzero code sends CODE_ERR. Code 0 sends CODE_VERIFY with the raw
	 * JSON text under "verify", so the receiver must tell "fail" apart from a JSON body.
	 */
	public void verifyOrder(PayloadResult result,final Handler handler) {
		api.verifyAlipay(context, new JsonHttpResponseHandler() {
			
			@Override
			public void onFailure(Throwable arg0, JSONObject response) {
				super.onFailure(arg0, response);
				dispatchVerifyResult(PayManager.this, "fail",handler);
				// Logs response.toString(), so a failure that comes with a null response object
				// throws here after the "fail" message has already been sent.
				Log.d("guo.. verifyOrder", "fail="+response.toString());
			}
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				int code = json.optInt("code");
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					Log.d("guo..verifyOrder", "result="+result);
					dispatchVerifyResult(PayManager.this,result,handler);
				}
				super.onSuccess(json);
			}
		}, result);
	}
	/**
	 * A successful reply is only logged. The Handler hears from this request only when the
	 * transport fails, as CODE_ERR.
	 */
	public void queryWxOrderInfo(String token,int orderId,final Handler handler) {
		WeixinOrder order = new WeixinOrder();
		order.setToken(token);
		order.setOrder_id(orderId);
		api.checkWxOrder(context, new JsonHttpResponseHandler() {
			
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				Log.d("guo..", "wxOrderInfo response ="+result);
			
				super.onSuccess(json);
			}
			
			@Override
			public void onFailure(Throwable error, JSONObject response) {
				super.onFailure(error, response);
				dispatchError(PayManager.this, error.getMessage(), handler);
				Log.d("guo..signWxOrder", "fail="+error.getMessage());
			}
		}, order);
	}
	/**
	 * The token is passed straight to activateSubscriptionPaypal. Only a reply whose code is 0
	 * produces a message: CODE_PAYFAILURE with no Bundle. Any other code, a parse error or a
	 * transport failure sends nothing.
	 */
	public void activateService(String token,final Handler handler) {
		
	
		api.activateSubscriptionPaypal(context, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String result = new String(responseBody);
				try {
					JSONObject json = new JSONObject(result);
					Log.d("guo..activateService", json.toString());
					int code = json.optInt("code");
					if(code ==0)
					{
						dispatchPayFailure(PayManager.this, "", handler);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
			}
		}, token);
	}
	/**
	 * Uses ApiClient rather than the shared PayApiClient. Arguments are stored as follows:
	 * ubiaPackageId into device_uid, beginDate into token, endDate into package_id and iccId into
	 * currency. Code 0 delivers a Card4GPackages.Order.Resp under "order" with value 2. A
	 * transport failure sends nothing.
	 */
	public void addCard4GOrder(final String ubiaPackageId,String beginDate,String endDate,String iccId,final Handler handler) {
		ApiClient api = ApiClient.getInstance();
		Card4GPackages.Order order = new Card4GPackages().new Order();
		order.setDevice_uid(ubiaPackageId);
		order.setToken(beginDate);
		order.setPackage_id(endDate);
		order.setCurrency(iccId);
		api.addCard4GOrder(context, order, new JsonHttpResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int arg0, JSONObject json) {
				Log.d("guo..", "getSimCardService response:"+json.toString());
				String result = json.toString();
				int code = json.optInt("code");
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg,handler);
				}else
				{
					dispatchCard4GOrder(PayManager.this, result,handler);
				}
			}

			
			@Override
			public void onFailure(Throwable arg0, JSONObject arg1) {
				
			}
		});
	}
	/**
	 * Sends device uid, service name and token through ApiClient.addMtOrder. Code 0 delivers
	 * MTool.Order.Result under "order" as CODE_ORDER. A transport failure sends nothing.
	 */
	public void addMToolOrder(final String deviceUid,String token,String serviceName,final Handler handler) {
		ApiClient api = ApiClient.getInstance();
		MTool.Order order = new MTool().new Order();
		order.setDevice_uid(deviceUid);
		order.setService_name(serviceName);
		order.setToken(token);
		api.addMtOrder(context, order, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, JSONObject json) {
				Log.d("guo..", "addMtoolOrder response:"+json.toString());
				String result = json.toString();
				int code = json.optInt("code");
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg,handler);
				}else
				{
					dispatchMToolOrder(PayManager.this, result,handler);
				}
			}

			@Override
			public void onFailure(Throwable arg0, JSONObject arg1) {
				
			}
		});
	}
	/**
	 * Builds the same MTool.Order bean with SIM fields instead (icc id, package id, begin date).
	 * It shares addMToolOrder's result handling, so both requests arrive as CODE_ORDER with the
	 * same bean type.
	 */
	public void addMToolSimOrder(final String iccId,String token,String beginDate,String ubiaPackageId,final Handler handler) {
		ApiClient api = ApiClient.getInstance();
		MTool.Order order = new MTool().new Order();
		order.setIcc_id(iccId);
		order.setUbia_package_id(ubiaPackageId);
		order.setToken(token);
		order.setBegin_date(beginDate);
		api.addCardServiceOrder(context, order, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, JSONObject json) {
				Log.d("guo..", "addMtoolSimOrder response:"+json.toString());
				String result = json.toString();
				int code = json.optInt("code");
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg,handler);
				}else
				{
					dispatchMToolOrder(PayManager.this, result,handler);
				}
			}

			@Override
			public void onFailure(Throwable arg0, JSONObject arg1) {
				
			}
		});
	}
	/**
	 * Only the first entry of serviceIdents is used, and it must be a decimal integer. An empty
	 * list or a non-numeric entry throws synchronously from Integer.valueOf or get, before any
	 * request is sent. The uids list always holds exactly the single uid.
	 */
	public void addOrder(String token,List<String> serviceIdents,String uid,final Handler handler) throws Exception {
		Order order = new Order();
		order.setSp_id(Integer.valueOf(serviceIdents.get(0)));
		order.setUid(uid);
		order.setToken(token);
		order.setIap(false);
		List<String> uids = new ArrayList<String>();
		uids.add(uid);
		order.setUids(uids);
		// The lowercased language tag is tested by substring. "zh-hant-tw" or "zh-hk" gives "zht",
		// and every other tag, including "en-us" or "fr-fr", gives "zhs".
		String lang = Locale.getDefault().toLanguageTag().toLowerCase();
		if(lang.contains("tw") || lang.contains("hk") || lang.contains("hant"))
		{
			lang = "zht";
		}else
		{
			lang = "zhs";
		}
		order.setLang(lang);
		
		api.addOrder(context, new JsonHttpResponseHandler() {
			
			@Override
			public void onFailure(Throwable arg0, JSONObject response) {
				// A transport failure produces no Handler message for this request.
				super.onFailure(arg0, response);
			
			}
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				int code = json.optInt("code");
				Log.d("guo..", "addOrder response:"+result+"..code="+code);
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					dispatchOrder(PayManager.this,result,handler);
				}
				super.onSuccess(json);
			}
		}, order);
	}
	
	/**
	 * The service identifier is fixed to "Ucloud30", and only spId, uid and token vary. Language
	 * mapping is the same substring test as addOrder. Code 0 delivers UpgradeOrder.Resp under
	 * "order" as CODE_UPGRADE_ORDER (8). A transport failure sends nothing.
	 */
	public void addUpgradeOrder(String token,int spId,String uid,final Handler handler) 
	{
		UpgradeOrder order = new UpgradeOrder();
		order.setToken(token);
		order.setUid(uid);
		order.setService_ident("Ucloud30");
		order.setSp_id(spId);
		String lang = Locale.getDefault().toLanguageTag().toLowerCase();
		if(lang.contains("tw") || lang.contains("hk") || lang.contains("hant"))
		{
			lang = "zht";
		}else
		{
			lang = "zhs";
		}
		order.setLang(lang);
		api.upgradeOrder(context, order, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] responseBody) {
				// Decoded with the default charset and parsed inside the try, so malformed JSON is
				// swallowed and no message is sent.
				String result = new String(responseBody);
				try {
					JSONObject json = new JSONObject(result);
					int code = json.optInt("code");
					Log.d("guo..", "addOrder response:"+result+"..code="+code);
					if(code != 0)
					{
						String errorMsg = json.optString("msg");
						dispatchError(PayManager.this, errorMsg, handler);
					}else
					{
						dispatchUpgradeOrder(PayManager.this,result,handler);
					}
				} catch (Exception e) {
				}
				
				super.onSuccess(arg0, arg1, responseBody);
			}
			
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,
					Throwable arg3) {
				super.onFailure(arg0, arg1, arg2, arg3);
			}
		});
	}
	
	/**
	 * Sends the PayPal order id and token to api.capturePaypalOrder. Code 0 delivers
	 * CaptruePaypalOrder.Resp under "capture" as CODE_PAYPAL_CAPTURE. Transport failures become
	 * CODE_ERR.
	 */
	public void createPaypalOrder(String token,String paypalOrderId,final Handler handler) {
		CaptruePaypalOrder order = new CaptruePaypalOrder();
		order.setPaypal_order_id(paypalOrderId);
		order.setToken(token);
		api.capturePaypalOrder(context, new JsonHttpResponseHandler() {
			
			@Override
			public void onFailure(Throwable arg0, JSONObject response) {
				super.onFailure(arg0, response);
				dispatchError(PayManager.this, arg0.getMessage(), handler);
				Log.d("guo..createPaypalOrder", "fail="+arg0.toString());
			}
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				int code = json.optInt("code");
				Log.d("guo..", "createPaypalOrder response ="+result);
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					dispatchPaypalCapture(PayManager.this,result,handler);
				}
				super.onSuccess(json);
			}
		}, order);
	}
	/**
	 * Sends only order_id_v2, with no token, to api.createPaypalOrder. Code 0 delivers a
	 * PaypalOrderInfo under "paypal" as CODE_PAYPAL_ORDER_INFO.
	 */
	public void createPaypalSign(String orderIdV2,final Handler handler) {
		PaySign sign = new PaySign();
		sign.setOrder_id_v2(orderIdV2);
		api.createPaypalOrder(context, new JsonHttpResponseHandler() {
			
			@Override
			public void onFailure(Throwable arg0, JSONObject response) {
				super.onFailure(arg0, response);
				dispatchError(PayManager.this, arg0.getMessage(), handler);
				Log.d("guo..createPaypalOrder", "fail="+arg0.toString());
			}
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				int code = json.optInt("code");
				Log.d("guo..", "createPaypalOrder response ="+result);
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					dispatchPaypalOrderInfo(PayManager.this,result,handler);
				}
				super.onSuccess(json);
			}
		}, sign);
	}
	/**
	 * Fetches history through ApiClient.getOrderList. Code 0 delivers MTool.OrderList.Result under
	 * "history" as CODE_PAY_HISTORY. A transport failure is only logged and the Handler gets
	 * nothing.
	 */
	public void getMToolPayHistory(String token,final Handler handler) {
		MTool.OrderList order = new MTool().new OrderList();
		order.setToken(token);
		ApiClient api = ApiClient.getInstance();
		api.getOrderList(context, order, new JsonHttpResponseHandler() {
			
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				int code = json.optInt("code");
				Log.d("guo..", "getMtoolPayHistory response ="+result);
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					dispatchMToolOrderHistory(PayManager.this,result, handler);
				}
				super.onSuccess(json);
			}
			
			@Override
			public void onFailure(Throwable error, JSONObject response) {
				super.onFailure(error, response);
				Log.d("guo..signWxOrder", "fail="+error.toString());
			}
		});
	}
	/**
	 * Builds a new PayApiClient for this one call instead of using the shared field. Code 0
	 * delivers an OrderList under "history" as CODE_PAY_HISTORY, the same code and key the MTool
	 * history uses.
	 */
	public void getPayHistory(String token,String uid,final Handler handler) {
		Order order = new Order();
		order.setToken(token);
		order.setUid(uid);
		PayApiClient api = new PayApiClient();
		api.getPayHistory(context, new JsonHttpResponseHandler() {
			
			
			@Override
			public void onSuccess(JSONObject json) {
				
				String result = json.toString();
				int code = json.optInt("code");
				Log.d("guo..", "getPayHistory response ="+result);
				if(code != 0)
				{
					String errorMsg = json.optString("msg");
					dispatchError(PayManager.this, errorMsg, handler);
				}else
				{
					dispatchOrderHistory(PayManager.this,result, handler);
				}
				super.onSuccess(json);
			}
			
			@Override
			public void onFailure(Throwable error, JSONObject response) {
				super.onFailure(error, response);
				Log.d("guo..signWxOrder", "fail="+error.toString());
			}
		},order);
	}
	
	
	//获取4g 卡套餐信息
	private void parseCard4GOrder(String json,Handler handler)
	{
		// Gson runs on the calling thread. A JsonSyntaxException here propagates into the network
		// callback that called the dispatch helper.
		Card4GPackages.Order.Resp result = new Gson().fromJson(json, Card4GPackages.Order.Resp.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("order", result);
		msg.setData(b);
		msg.what = CODE_CARD4G_ORDER;
		handler.sendMessage(msg);
	}
	private void parsePayFailure(String json,Handler handler)
	{
		// The JSON argument is ignored. The message carries only its what value and an empty data
		// Bundle.
		Message msg = new Message();
		msg.what = CODE_PAYFAILURE;
		handler.sendMessage(msg);
	}
	//解析Paypal扣款结果
		private void parsePaypalCapture(String json,Handler handler)
		{
			CaptruePaypalOrder.Resp result = new Gson().fromJson(json, CaptruePaypalOrder.Resp.class);
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putSerializable("capture", result);
			msg.setData(b);
			msg.what = CODE_PAYPAL_CAPTURE;
			handler.sendMessage(msg);
		}
		private void parseMToolOrder(String json,Handler handler)
		{
			// Sends CODE_ORDER, not CODE_MTOOL_ORDER, but both equal 2, so receivers see the same
			// value.
			MTool.Order.Result result = new Gson().fromJson(json, MTool.Order.Result.class);
			Log.d("guo..", "parseMToolOrderJson result ="+json);
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putSerializable("order", result);
			msg.setData(b);
			msg.what = CODE_ORDER;
			handler.sendMessage(msg);
		}
		private void parseMToolOrderHistory(String json,Handler handler)
		{
			MTool.OrderList.Result result = new Gson().fromJson(json, MTool.OrderList.Result.class);
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putSerializable("history", result);
			msg.setData(b);
			msg.what = CODE_PAY_HISTORY;
			handler.sendMessage(msg);
		}
	private void parseOrder(String json,Handler handler)
	{
		// The success body is parsed back into the same Order request type that addOrder sent.
		Order order = new Gson().fromJson(json, Order.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("order", order);
		msg.setData(b);
		msg.what = CODE_ORDER;
		handler.sendMessage(msg);
	}
	private void parseOrderHistory(String json,Handler handler)
	{
		OrderList order = new Gson().fromJson(json, OrderList.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("history", order);
		msg.setData(b);
		msg.what = CODE_PAY_HISTORY;
		handler.sendMessage(msg);
	}
	//获取Paypal订单信息
	private void parsePaypalOrderInfo(String json,Handler handler)
	{
		PaypalOrderInfo result = new Gson().fromJson(json, PaypalOrderInfo.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("paypal", result);
		msg.setData(b);
		msg.what = CODE_PAYPAL_ORDER_INFO;
		handler.sendMessage(msg);
	}
	//获取订阅列表
	private void parseServiceList(String json,Handler handler)
	{
		ServiceListResult serviceList = new Gson().fromJson(json, ServiceListResult.class);
		Log.d("guo..", "parseServiceListJson result ="+json);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("serviceList", serviceList);
		msg.setData(b);
		msg.what = CODE_SERVICE_LIST;
		handler.sendMessage(msg);
	}
	//获取订阅列表
	private void parseSubscriptionServiceList(String json,Handler handler)
	{
		// Uses the same "serviceList" key and CODE_SERVICE_LIST as parseServiceList but stores a
		// different class, SubscriptionServiceList.Resp. The receiver must cast according to the
		// request it made.
		SubscriptionServiceList.Resp serviceList = new Gson().fromJson(json, SubscriptionServiceList.Resp.class);
		Log.d("guo..", "parseServiceListSubJson result ="+json);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("serviceList", serviceList);
		msg.setData(b);
		msg.what = CODE_SERVICE_LIST;
		handler.sendMessage(msg);
	}
	private void parsePaySign(String json,Handler handler)
	{
		// Both Alipay signing requests end here, so the reply shape must fit the com.service
		// PaySign class regardless of which request bean was sent.
		PaySign sign = new Gson().fromJson(json, PaySign.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("sign", sign);
		msg.setData(b);
		msg.what = CODE_PAY_SIGN;
		handler.sendMessage(msg);
	}
	
	private void parseUpgradeOrder(String json,Handler handler)
	{
		UpgradeOrder.Resp result = new Gson().fromJson(json, UpgradeOrder.Resp.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("order", result);
		msg.setData(b);
		msg.what = CODE_UPGRADE_ORDER;
		handler.sendMessage(msg);
	}
	private void parseVerifyResult(String json,Handler handler)
	{
		// No parsing: the raw string, either JSON or "fail", is passed through under "verify".
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("verify", json);
		msg.setData(b);
		msg.what = CODE_VERIFY;
		handler.sendMessage(msg);
	}
	//解析微信订单签名信息
	private void parseWeixinSign(String json,Handler handler)
	{
		WeixinOrder sign = new Gson().fromJson(json, WeixinOrder.class);
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("sign", sign);
		msg.setData(b);
		msg.what = CODE_WEIXIN_SIGN;
		handler.sendMessage(msg);
	}
	/**
	 * Error path shared by every request. The text goes under "msg" with what = CODE_ERR (-1).
	 */
	private void sendError(String msg,Handler handler) {
		Message m = new Message();
		Bundle b = new Bundle();
		b.putString("msg", msg);
		m.setData(b);
		m.what = CODE_ERR;
		handler.sendMessage(m);
	}

	/**
	 * Each static dispatch helper forwards to the matching private method of the given instance.
	 * The anonymous callbacks pass PayManager.this, so results always go through the instance that
	 * made the request.
	 */
	static void dispatchCard4GOrder(PayManager w, String results,Handler handler) {
		w.parseCard4GOrder(results,handler);
	}
	static void dispatchPayFailure(PayManager w, String results,Handler handler) {
		w.parsePayFailure(results,handler);
	}
	
	static void dispatchPaypalCapture(PayManager w, String results,Handler handler) {
		w.parsePaypalCapture(results,handler);
	}
	static void dispatchMToolOrder(PayManager w, String results,Handler handler) {
		w.parseMToolOrder(results,handler);
	}
	static void dispatchMToolOrderHistory(PayManager w, String results,Handler handler) {
		w.parseMToolOrderHistory(results,handler);
	}
	static void dispatchOrder(PayManager w, String results,Handler handler) {
		w.parseOrder(results,handler);
	}
	static void dispatchOrderHistory(PayManager w, String results,Handler handler) {
		w.parseOrderHistory(results,handler);
	}
	static void dispatchPaypalOrderInfo(PayManager w, String results,Handler handler) {
		w.parsePaypalOrderInfo(results,handler);
	}
	static void dispatchServiceList(PayManager w, String results,Handler handler) {
		w.parseServiceList(results,handler);
	}
	static void dispatchSubscriptionServiceList(PayManager w, String results,Handler handler) {
		w.parseSubscriptionServiceList(results,handler);
	}
	static void dispatchPaySign(PayManager w, String results,Handler handler) {
		w.parsePaySign(results,handler);
	}
	static void dispatchVerifyResult(PayManager w, String results,Handler handler) {
		w.parseVerifyResult(results,handler);
	}
	static void dispatchWeixinSign(PayManager w, String results,Handler handler) {
		w.parseWeixinSign(results,handler);
	}
	static void dispatchError(PayManager w, String results,Handler handler) {
		w.sendError(results,handler);
	}
	static void dispatchUpgradeOrder(PayManager w, String results,Handler handler) {
		w.parseUpgradeOrder(results,handler);
	}
	
}
