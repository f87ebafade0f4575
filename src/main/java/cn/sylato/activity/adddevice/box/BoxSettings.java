/*
 * Shows a box device's identity and firmware versions, lets the user rename it through the web
 * API, and drives firmware updates over the device connection. onCreate looks up the
 * DeviceConnection by the uid extra and registers this activity with the login and IO control
 * dispatchers. It then either fills the screen at once or reconnects, and a later login callback
 * refreshes the versions. Device reports and state changes reach uiHandler as messages, whose what
 * code selects refreshing the labels, stepping a countdown, reporting failure or showing upgrade
 * progress. isUpdating, isUpdataFw and the checkCount and checkingFlag fields on advancedSettings
 * carry the update's state between these handlers.
 */
package cn.sylato.activity.adddevice.box;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ApiClient;
import app.cache.DeviceDatabase;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.DeviceEditBean;
import cn.sylato.bean.json.DeviceEditBean.Result;
import cn.sylato.util.ShowDialogCallback;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.DialogUtil.DialogCallback;
import cn.sylato.widget.MyProgressBar;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sylato.IOTC.Packet;

import org.json.JSONObject;

import manager.DeviceManager;

import org.apache.http.Header;

public class BoxSettings extends BaseActivity implements OnClickListener, DeviceLoginCallback, IOCtrlCallback {
	
	/**
	 * Looked up in onCreate from the uid extra; when no device matches, it stays null and initView
	 * and the version lookups are skipped.
	 */
	private DeviceConnection device;
	/**
	 * Busy indicator shown while an update request is sent; it is dismissed when a progress dialog
	 * replaces it or the request is not sent.
	 */
	private MyProgressBar mProgressBar;
	@BindView(R.id.setting_name_rl)
	public RelativeLayout nameRl;
	@BindView(R.id.setting_checkversion_rl)
	public RelativeLayout settingCheckVersionRl;
	@BindView(R.id.update_btn)
	public TextView updateBtn;
	@BindView(R.id.setting_deviceid_tv)
	public TextView settingIdTv;
	@BindView(R.id.setting_devicename_tv)
	public TextView settingNameTv;
	@BindView(R.id.setting_devicemode_tv)
	public TextView settingModelTv;
	@BindView(R.id.setting_deviceversion_tv)
	public TextView settingVersionTv;
	@BindView(R.id.setting_system_version_tv)
	public TextView systemVersionTv;
	@BindView(R.id.setting_deviceproducts_tv)
	public TextView settingProductsTv;
	private String uid;
	/**
	 * Taken from device.player in onCreate; checkVersion reads its version fields, and uiHandler
	 * and checkVersion both read and write its checkCount and checkingFlag.
	 */
	private AdvancedSettings advancedSettings;
	/**
	 * Set by the first upgrade progress report and cleared when the countdown ends or the update
	 * fails. While it is set, login callbacks skip the refresh, and connection drops lead to a
	 * reconnect or a failure instead of a disconnect.
	 */
	private boolean isUpdating = false;
	/**
	 * Chooses the countdown tick: 1 second after the main firmware update was sent, 3 seconds
	 * after the pending update.
	 */
	private boolean isUpdataFw = false;
	/**
	 * Stays null until showDialog creates it on the first progress report.
	 */
	private ProgressDialog progressDialog;
	
	private void initView() {
		mProgressBar = new MyProgressBar(BoxSettings.this, null);
		nameRl.setOnClickListener(this);
		settingCheckVersionRl.setOnClickListener(this);
		updateBtn.setOnClickListener(this);
		settingIdTv.setText(uid);
		settingNameTv.setText(device.deviceInfo.nickName);
	}

	/**
	 * Device callbacks post here rather than touching views themselves, so label and dialog
	 * changes happen on the thread that created the activity.
	 */
	Handler uiHandler = new Handler(new Callback() {
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				settingIdTv.setText(uid);
				settingModelTv.setText(device.deviceInfo.model);
				settingNameTv.setText(device.deviceInfo.nickName);
				String version = advancedSettings.intToIpAddress(BoxSettings.this, device.deviceInfo.fullFwVer, false,uid);
				settingVersionTv.setText(version);
				Log.d("guo..", "fullFwVer=" + device.deviceInfo.fullFwVer + ":" + advancedSettings.versionToInt("70.0.0.0")
						+ ":" + device.deviceInfo.fwVer4G);
				if (device.deviceInfo.fullFwVer != advancedSettings.versionToInt("70.0.0.0")) {
					systemVersionTv.setText(advancedSettings.intToIpAddress(BoxSettings.this, device.deviceInfo.fwVer4G, false,uid));
				} else {
					systemVersionTv.setText(advancedSettings.intToIpAddress(BoxSettings.this, device.deviceInfo.mcuVer, false,uid));
				}
				settingProductsTv.setText(device.deviceInfo.vendor);
				
				break;
			case 1:
				// Each tick shows checkCount and adds one until it reaches 100, then resets it to
				// 0, clears isUpdating and stops the ticks. For example, starting at 0 with
				// isUpdataFw true, the dialog reads 0% through 99%, one step per second, for about
				// 100 seconds.
				if (advancedSettings.checkCount == 100) {
					advancedSettings.checkCount = 0;
					isUpdating = false;
					progressDialog.dismiss();
					uiHandler.removeMessages(1);
				} else {
					String end = BoxSettings.this.getString(R.string.page10_u_firmware_update_toast);
					progressDialog.setMessage(advancedSettings.checkCount + "%" + "..."+end);
					advancedSettings.checkCount++;
					if(isUpdataFw){
						uiHandler.sendEmptyMessageDelayed(1, 1000);
					}else{
						uiHandler.sendEmptyMessageDelayed(1, 3000);
					}
				}
				
				break;
			case 2:
				// Posted two seconds after the connection reports status 3, 4 or 5 during an
				// update; it resets the update state so a later check can start over.
				progressDialog.dismiss();
				isUpdating = false;
				advancedSettings.checkCount = 0;
				advancedSettings.intToIpAddress(BoxSettings.this, device.deviceInfo.fullFwVer, false,uid);
				advancedSettings.intToIpAddress(BoxSettings.this, device.deviceInfo.fwVer4G, false,uid);
				getHelper().showMessage(R.string.firmware_update_fail);
				break;
			// firmware upgrade report: result code at offset 0, progress at offset 4
			case 4632:
				byte[] data = (byte[]) msg.obj;
				int result = Packet.byteArrayToInt_Little(data, 0);
				Log.d("guo..", "fw result:" + result);
				// A result of 2 stops the countdown and sets checkingFlag, so later reports skip
				// the progress branch, and then shows the download failure.
				if (result == 2) {
					if (progressDialog != null && progressDialog.isShowing()) {
						advancedSettings.checkCount = 0;
						progressDialog.dismiss();
						mProgressBar.dismiss();
						uiHandler.removeMessages(1);
						advancedSettings.checkingFlag = true;
					}
					getHelper().showMessage(R.string.download_fail);
					return false;
				} else {
					// A new dialog is created only if none exists yet or the last one was closed
					// before the countdown began, so repeated reports update a single dialog.
					if (progressDialog == null || (!advancedSettings.checkingFlag && !progressDialog.isShowing())) {
						mProgressBar.dismiss();
						showDialog();
					}
					String strTitle = BoxSettings.this.getText(R.string.page10_u_firmware_updating).toString();
					// While checkingFlag is false the device's own percentage is shown. At 100 or
					// more the flag is set, which hands the dialog to the message 1 countdown, and
					// a reconnect is queued 40 seconds later.
					if (!advancedSettings.checkingFlag) {
						int progress = Packet.byteArrayToInt_Little(data, 4);
						Log.d("guo..", "fw progress:" + progress);
						progressDialog.setMessage(strTitle + progress + "%");
						isUpdating = true;
						if (progress >= 100) {
							if (progressDialog.isShowing()) {
								reconnectHandler.sendEmptyMessageDelayed(0, 40000);
								uiHandler.sendEmptyMessageDelayed(1, 1000);
								advancedSettings.checkingFlag = true;
							}
						}
					}
				}
				break;
			default:
				break;
			}
			return false;
		}

	});
	
	/**
	 * Every message restarts the connection; only what 0 is posted, and the state callback checks
	 * for a pending one so that at most one reconnect is queued.
	 */
	Handler reconnectHandler = new Handler(new Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			device.restartConnection();
			return false;
		}
	});;

	/**
	 * An empty name shows a prompt and keeps the old one, and a name equal to the current nickname
	 * sends nothing; any other name opens the wait dialog and goes to updateDevice.
	 */
	private void showPwdNameDialog() {
		DialogUtil.getInstance().showNamePwdDialog(this, true, new DialogCallback() {

			@Override
			public void commit(String newName) {
				if (TextUtils.isEmpty(newName)) {
					getHelper().showMessage(R.string.add_input_name);
					return;
				}
				if(!device.deviceInfo.nickName.equals(newName)){
					showWaitDialog();
					updateDevice(newName);
				}
			}

			@Override
			public void commit() {
			}

			@Override
			public void cancel() {

			}
		}, null, null);
	}
	
	/**
	 * Sends the new name with the stored token and the uid. The nickname and the local database
	 * row change only when the response has code 0 and parses as a Result, so a failed request
	 * leaves both as they were.
	 */
	private void updateDevice(final String newName) {
		ApiClient api = ApiClient.getInstance();
		DeviceEditBean deviceEditBean = new DeviceEditBean();
		deviceEditBean.setName(newName);
		deviceEditBean.setToken(getHelper().getConfig("TOKEN"));
		deviceEditBean.setDevice_uid(uid);
		api.updateDevice(this, deviceEditBean, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// A failed request dismisses the wait dialog and reports the failure.
				super.onFailure(statusCode, headers, responseBody, error);
				dismissWaitDialog();
				getHelper().showMessage(R.string.fail);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				dismissWaitDialog();
				// A body that is not JSON or lacks code ends in the catch, which only logs the
				// stack trace.
				String reponse = new String(responseBody);
				Log.d("guo..updateDevice", "response=" + reponse);
				try {
					JSONObject json = new JSONObject(reponse);
					int code = json.getInt("code");
					if (code == 0) {
						Gson gson = new Gson();
						Result result = gson.fromJson(reponse, Result.class);
						if (result != null) {
							device.deviceInfo.nickName = newName;
							DeviceDatabase database = new DeviceDatabase(BoxSettings.this);
							// The other columns are written from the current deviceInfo values, so
							// only the name changes.
							database.updateBoxDevice(newName, uid, device.deviceInfo.viewPassword, device.deviceInfo.location,
									device.deviceInfo.zoneid, device.deviceInfo.familyId);
							dismissWaitDialog();
							// Message 0 redraws every label from deviceInfo, which now holds the
							// new nickname.
							uiHandler.sendEmptyMessage(0);
							getHelper().showMessage(R.string.page10_success_to_update_device_name);
							settingNameTv.setText(newName);
						}
					} else {
						getHelper().showMessage(R.string.fail);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void IOCtrlResultCallback(int sessionId, int channel, int avIOCtrlMsgType, byte[] data, int dataSize) {
		updateDataToUI(avIOCtrlMsgType, data);
	}

	/**
	 * Only types 4630 and 4632 with non-null data are forwarded, using the type as the message's
	 * what; for any other type the Message is built but never sent.
	 */
	private void updateDataToUI(int type, byte[] data) {
		Message m = new Message();
		switch (type) {
		case 4630:
			if(data!=null){
				m.obj = data;
				m.what = 4630;
				this.uiHandler.sendMessage(m);
			}
			break;
		case 4632:
			if(data!=null){
				m.obj = data;
				m.what = 4632;
				this.uiHandler.sendMessage(m);
			}
			break;
		}
	}

	/**
	 * The main firmware comes first: if lastFwVersion is newer than fullFwVer, that update is
	 * offered. Only otherwise is latestFwVersion compared with localVersion4g, and a
	 * latestFwVersion of 0 never offers anything. Accepting sends the update and records which one
	 * in isUpdataFw; a send that returns false dismisses the busy indicator.
	 */
	private void checkVersion() {
		Log.d("guo..", "lastVersion=" + advancedSettings.lastFwVersion + ".localVer=" + device.deviceInfo.fullFwVer);
		if (advancedSettings.lastFwVersion > device.deviceInfo.fullFwVer) {
			String msg = getString(R.string.page10_u_firmware_update_newversion) + advancedSettings.lastVersion + " \n"
					+ advancedSettings.lastFirmwareDesc;
			getHelper().showDialog(getString(R.string.page10_u_firmware_update_prompt), msg, new ShowDialogCallback() {
				@Override
				public void callback(boolean click) {
					if (click) {
						mProgressBar.show();
						advancedSettings.checkingFlag = false;
						if (!advancedSettings.sendFirmwareUpdate(false)) {
							mProgressBar.dismiss();
						}else {
							isUpdataFw = true;
						}
						
					} else {
						mProgressBar.dismiss();
					}
				}
			});
		}else {
			Log.d("guo..", "lastSystemVer=" + advancedSettings.latestFwVersion + ".localSystemVer=" + device.deviceInfo.fwVer4G);
			if(advancedSettings.latestFwVersion != 0 && (advancedSettings.latestFwVersion > advancedSettings.localVersion4g)){
				String msg = getString(R.string.page10_u_firmware_update_newversion) + advancedSettings.latestVersion + " \n"
						+ advancedSettings.firmwareDesc;
				getHelper().showDialog(getString(R.string.page10_u_firmware_update_prompt), msg, new ShowDialogCallback() {
					
					@Override
					public void callback(boolean click) {
						if(click){
							advancedSettings.checkingFlag = false;
							if (!advancedSettings.sendPendingFirmwareUpdate()) {
								mProgressBar.dismiss();
							}else {
								isUpdataFw = false;
							}
						}
						else {
							mProgressBar.dismiss();
						}
					}
				});
			}else{
				getHelper().showMessage(R.string.page10_u_firmware_update_lastversion);
			}
		}
	}
	
	@Override
	public void DeviceStateCallbackToUiInterface(String deviceId, int status) {
		switch (status) {
		case 3:
		case 4:
		case 5:
			if(isUpdating){
				uiHandler.removeMessages(1);
				uiHandler.sendEmptyMessageDelayed(2, 2000);
			}
			break;
		case -2013:
		case -2004:
		case 6:
			if(isUpdating&&!reconnectHandler.hasMessages(0)){
				reconnectHandler.sendEmptyMessage(0);
			}else{
				dismissWaitDialog();
				device.disconnect();
			}
			break;
		}
	}

	@Override
	public void DeviceLoginCallbackToUiInterface(String uid, byte[] mData, String verNum) {
		Log.d("guo..getLastVersion", "localVersion4G="+advancedSettings.localVersion4g);
		if(!isUpdating) {
			getLastVersion();
			uiHandler.sendEmptyMessage(0);
		}
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setting_checkversion_rl:
		case R.id.update_btn:
			checkVersion();
			break;
		case R.id.setting_name_rl:
			showPwdNameDialog();
			break;
		default:
			break;
		}
	}

	private void connect(){
		// restartConnection runs on a new thread so onCreate returns without waiting; the login
		// callback fills the screen afterwards.
		new Thread(){
			public void run() {
				device.restartConnection();
			};
		}.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_box_setting);
		super.onCreate(savedInstanceState);
		uid =  getIntent().getStringExtra("uid");
		device = DeviceManager.getDevice(uid);
		// Both dispatchers now send their callbacks to this activity.
		DeviceLoginDispatcher.getInstance().setCallback(this);
		IOCtrlDispatcher.getInstance().setCallback(this);
		// initView reads device.deviceInfo, so it runs only when a device was found.
		if(device!=null){
			initView();
			advancedSettings = device.player;
			// A connected device is shown and queried at once; otherwise connect() reconnects and
			// the login callback does the same work.
			if (device.connected) {
				uiHandler.sendEmptyMessage(0);
				getLastVersion();
			}else{
				connect();
			}
		}
		
	}

	/**
	 * Requests two version checks, one for the device's model number and one for 0; checkVersion
	 * later reads its comparison values from advancedSettings.
	 */
	private void getLastVersion() {
		advancedSettings.checkFirmwareVersionSimple(this, device, getHelper().getConfig("TOKEN"),
				device.deviceInfo.modelNum, false);
		advancedSettings.checkFirmwareVersionSimple(this, device, getHelper().getConfig("TOKEN"),
				0, false);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	public void showDialog() {
		Log.e("SettingActivity...guo", "showDialog");
		// Each call replaces progressDialog with a new spinner that starts at 0% and cannot be
		// closed by touching outside it; it is shown only while the activity is not finishing.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		String strTitle = BoxSettings.this.getText(R.string.page10_u_firmware_updating).toString();
		progressDialog.setMessage(strTitle + "0%");
		progressDialog.setCanceledOnTouchOutside(false);
		if (!isFinishing())
			progressDialog.show();
	}
}
