/*
 * Lists cloud-service entries from the server and opens a payment screen for the tapped one.
 * onCreate sets the layout and calls initView, which reads an optional "uid" extra, creates the
 * adapter and wires item taps. onResume sends the request every time the screen comes to the
 * front, so the list is refreshed after returning from a payment screen. The response handler and
 * the tap handler share serviceInfos: a tap position indexes the same list that was last given to
 * the adapter.
 */
package cn.sylato.activity.my.cloudservice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.activity.my.cloudservice.pay.PayServiceMainActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.ServiceDeviceListAdapter;
import cn.sylato.xega.R;

import app.api.ApiClient;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import org.json.JSONObject;
import org.json.JSONException;
import manager.DeviceManager;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class DeviceServiceListActivity extends BaseActivity {
	
	@BindView(R.id.device_lv)
	public ListView deviceLv;
	
	/**
	 * Holds the entries behind the adapter. It must always be the list last passed to
	 * adapter.setData, or taps open the wrong entry.
	 */
	List<DeviceServiceJsonBean.Data.SList> serviceInfos = new ArrayList<>();
	
	ServiceDeviceListAdapter adapter;
	ApiClient httpClient = ApiClient.getInstance();
	
	/**
	 * Null when the launching intent has no "uid" extra, in which case every returned entry is
	 * shown.
	 */
	private String uid;

	private void getDeviceService(){
		
		DeviceListJsonBean requestInfo = new DeviceListJsonBean();
		requestInfo.setToken(getHelper().getConfig("TOKEN"));
		
		// The wait dialog shown in onStart is dismissed in both onSuccess and onFailure.
		httpClient.getFaceId(
				DeviceServiceListActivity.this, 
				requestInfo, 
				new JsonHttpResponseHandler() {
					
					@Override
					public void onStart() {
						super.onStart();
						showWaitDialog();
					}
					
					@Override
					public void onSuccess(int statusCode,
										  JSONObject response) {
						try {
						Log.d("dbg..", "getDeviceService response:" + response.toString());
						// Dismissed before any parsing, so a nonzero code or a failed parse still
						// clears the dialog.
						DeviceServiceListActivity.this.dismissWaitDialog();
						
						// With a nonzero code nothing changes and the previous list stays on
						// screen.
						if(response.getInt("code") == 0){
							try {
								Gson gson = new Gson();
								DeviceServiceJsonBean responseInfo = gson.fromJson(response.toString(),
										DeviceServiceJsonBean.class);
								String msg = responseInfo.getMsg();
								
								if(msg.equals("success")){
									List<DeviceServiceJsonBean.Data.SList> sList = responseInfo.getData().getList();
									if(sList != null) {
										// With a device uid given, only that device's service is shown
										if (uid != null) {
											for (DeviceServiceJsonBean.Data.SList tSList : sList) {
												// If no entry matches, serviceInfos and the adapter
												// keep their earlier contents. Example: uid "A" and
												// a response [B, A] leave serviceInfos as [A].
												if (tSList.getUid().equals(uid)) {
													serviceInfos.clear();
													serviceInfos.add(tSList);
													adapter.setData(serviceInfos);
													break;
												}
											}
										} else {
											// The reference is replaced rather than copied into,
											// so tap positions map directly onto the server list.
											serviceInfos = sList;
											adapter.setData(serviceInfos);
										}
									}
								} else {
									// Any msg other than "success" is shown to the user as
									// received.
									getHelper().showMessage(msg);
								}
							} catch (Exception e) {
							}
							
						}
						
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(Throwable error, JSONObject errorResponse) {
						DeviceServiceListActivity.this.dismissWaitDialog();
					}
				});
	}
	
	private void initView() {
		// Read here, before the first request, because onResume runs after onCreate.
		uid = getIntent().getStringExtra("uid");
		adapter = new ServiceDeviceListAdapter(this);
		deviceLv.setAdapter(adapter);
		deviceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DeviceServiceJsonBean.Data.SList sList = serviceInfos.get(position);
				DeviceConnection dc = DeviceManager.getDevice(sList.getUid());
				// A device not known to DeviceManager makes the tap do nothing.
				if (dc != null) {
					// A no_cloud value of 1 shows a notice dialog instead of opening a payment
					// screen.
					if (dc.deviceInfo.no_cloud == 1) {
						DialogManager.getInstance().showSimpleTextDialog(DeviceServiceListActivity.this, getString(R.string.no_support_cloudvideo_by_law), getString(R.string.ok), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogManager.getInstance().dismissDialog();
							}
						});
					} else {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("slist", sList);
						intent.putExtras(bundle);
						// PayServiceActivity opens when UbiaUtil.isLanguageCns() is true or
						// UbiaApplication.isSupportSubscription is false. Otherwise the two-page
						// PayServiceMainActivity opens, and both receive the entry under "slist".
						if (UbiaUtil.isLanguageCns() || !UbiaApplication.isSupportSubscription) {
							intent.setClass(DeviceServiceListActivity.this, PayServiceActivity.class);
						} else {
							intent.setClass(DeviceServiceListActivity.this, PayServiceMainActivity.class);
						}
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_cloud);
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.my_cloud));
		// initView runs after super.onCreate and relies on deviceLv being set by then.
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		getDeviceService();
	}
}
