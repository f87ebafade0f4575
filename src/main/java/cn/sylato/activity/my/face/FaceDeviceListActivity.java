/*
 * Lists the user's devices whose face-recognition service records come back from the server, and
 * sends a tap either to payment or to the face list. Each onResume calls getDeviceService, which
 * sends the stored token and keeps only records whose uid matches a device in
 * DeviceManager.devices with noAI equal to 0. It then hands the shared serviceInfos list to the
 * adapter. The click listener indexes that same list, so adapter rows and serviceInfos must stay
 * in the same order.
 */
package cn.sylato.activity.my.face;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import app.api.ApiClient;
import app.dialog.DialogManager;
import app.device.DeviceConnection;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean.Data.SList;
import cn.sylato.util.ActivityManager;
import cn.sylato.widget.FaceDeviceListAdapter;
import cn.sylato.xega.R;
import org.json.JSONObject;
import manager.DeviceManager;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class FaceDeviceListActivity extends BaseActivity {
	@BindView(R.id.face_device_lv)
	public ListView deviceLv;
	ApiClient httpClient = ApiClient.getInstance();
	private FaceDeviceListAdapter adapter;
	/**
	 * Filled only by getDeviceService; the click listener reads it by row position.
	 */
	List<SList> serviceInfos = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_face_device);
		super.onCreate(savedInstanceState);
		initData();
		initView();

	}

	private void initView() {
		setTitle(getString(R.string.face));
		// The adapter gets the list while it is still empty; rows appear only after a successful
		// response in getDeviceService.
		adapter = new FaceDeviceListAdapter(this);
		adapter.setData(serviceInfos);
		deviceLv.setAdapter(adapter);

		deviceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SList info = serviceInfos.get(position);
				DeviceConnection con = DeviceManager.getDevice(info.getUid());
				// Without a started face service the user is sent to the payment screen
				if(info.getService().getFaceID().getService_start() == null){
					Intent intent2 = new Intent();
					Bundle b = new Bundle();
					// The extras carry the device nickname from the DeviceManager connection and
					// the record's uid.
					b.putSerializable("name", con.deviceInfo.nickName);
					b.putSerializable("uid", info.getUid());
					intent2.putExtras(b);
					intent2.setClass(FaceDeviceListActivity.this, PayServiceActivity.class);
					startActivity(intent2);
				}else{
					Intent intent2 = new Intent();
					// FaceListActivity reads this uid extra to decide which device's faces to
					// load.
					intent2.putExtra("uid", serviceInfos.get(position).getUid());
					intent2.setClass(FaceDeviceListActivity.this, FaceListActivity.class);
					startActivity(intent2);
				}
			}

		});
	}

	private void initData() {
	}

	private void getDeviceService() {

		DeviceListJsonBean bean = new DeviceListJsonBean();
		bean.setToken(getHelper().getConfig("TOKEN"));
		httpClient.getFaceId(this, bean, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, JSONObject response) {
				dismissWaitDialog();
			}

			@Override
			public void onStart() {
				super.onStart();
				showWaitDialog();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				Log.d("dev..", "getDeviceService response:" + response.toString());
				dismissWaitDialog();
				try {
					JSONObject res = new JSONObject(response.toString());
					// Code 10004 shows the login-failed dialog and leaves the current list
					// untouched; any other code falls through to the msg check.
					if (res.getInt("code") == 10004) {
						DialogManager.getInstance().showLoginFailed(FaceDeviceListActivity.this);
					} else {

						Gson gson = new Gson();
						DeviceServiceJsonBean gsonBean = gson.fromJson(response.toString(),
								DeviceServiceJsonBean.class);
						String msg = gsonBean.getMsg();
						// Only the exact msg success updates the list; any other msg is shown to
						// the user as received.
						if (msg.equals("success")) {
							List<SList> deviceInfos = gsonBean.getData().getList();
							if (deviceInfos != null) {

								serviceInfos.clear();
								// Keep only services of known devices that support AI
								for (DeviceConnection connection : DeviceManager.devices) {
									// The outer loop runs over known devices, so results follow
									// DeviceManager.devices order, and a uid the server lists
									// twice is added twice. Example: devices A (noAI 0) and B
									// (noAI 1) with server list B, A, C give just A.
									for (SList list : deviceInfos) {
										if (connection.deviceUid.equals(list.getUid())
												&& connection.deviceInfo.noAI == 0) {
											serviceInfos.add(list);
										}
									}
								}
								adapter.setData(serviceInfos);
							}
						} else {
							getHelper().showMessage(msg);
						}

					}

				} catch (Exception e) {
					// A parse failure is only logged, so the previously shown list stays as it
					// was.
					e.printStackTrace();
				}
			}

		});

	}

	@Override
	public void onResume() {
		// Refreshing here reloads the services each time the screen comes back to the front, such
		// as after the payment screen.
		getDeviceService();
		super.onResume();

	}

}
