/*
 * Walks the user through adding a relay box over Wi-Fi. While the phone is on the box's own URelay
 * network, it finds the box by LAN search, connects, asks the box for nearby Wi-Fi networks and
 * sends it the chosen network's key. It then waits for the phone to rejoin that network and find
 * the box again. Once the box is back online it registers the box with the server, pushes the
 * returned token and settings to it, and finally asks it for its bells and shows a QR code for
 * them. Device callbacks post numbered messages to Handlers, which switch the visible step
 * layouts, and delayed messages serve as timeouts that are removed when the awaited reply arrives.
 */
package cn.sylato.activity.adddevice.box;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ApiClient;
import app.api.TokenClient;
import app.cache.DeviceDatabase;
import app.cache.LocalInfoStore;
import app.callback.DeviceListCallback;
import app.callback.DeviceListDispatcher;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import org.json.JSONObject;
import manager.DeviceManager;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.WifiInfo;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.util.ByteUtil;
import cn.sylato.util.MD5Util;
import cn.sylato.util.NetBroadcastReceiver;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.util.WifiAdmin;
import cn.sylato.widget.BoxDeviceListAdapter;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.WifiListAdapter;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sylato.IOTC.Packet;
import com.sylato.p4p.UBICAPIs;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.Header;

/**
 * Becomes the callback of the device-list, login/state and I/O control dispatchers in
 * searchRepeater, so those callbacks and the click handlers share the fields below as the state of
 * the whole flow.
 */
public class BoxWireReady extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, DeviceListCallback, DeviceLoginCallback, IOCtrlCallback {
	private PopupWindow deviceNamePopWindow;
	@BindView(R.id.step_3b_tip_tv)
	public TextView connectWifiTipTv;
	@BindView(R.id.device_name_et)
	public TextView nameEt;
	@BindView(R.id.step_3_tip_tv)
	public TextView deviceInfoTipTv;
	@BindView(R.id.edtKey)
	public EditText edtKEY;
	@BindView(R.id.add_area_tv)
	public TextView areaTv;
	@BindView(R.id.step_3c_tip_tv)
	public TextView wifiNameTipTv;
	@BindView(R.id.step_2a_tip_tv)
	public TextView wifiTipTv;
	@BindView(R.id.search_top_img)
	public ImageView searchTopImg;
	@BindView(R.id.search_top_img1)
	public ImageView searchTopImg1;
	@BindView(R.id.refresh_tv)
	public TextView refreshBellTv;
	@BindView(R.id.setting_wifi_tv)
	public TextView settingWifiTv;
	@BindView(R.id.refresh_wifi_tv)
	public TextView refreshWifiTv;
	@BindView(R.id.wifi_lv)
	public ListView wifiLv;
	@BindView(R.id.bell_lv)
	public ListView bellLv;
	/**
	 * Count the box reports at byte 4 of its bell-list reply; the parse loop is also capped by how
	 * many records fit in the reply.
	 */
	private int bellCount;
	private BoxDeviceListAdapter adapter;
	/**
	 * Bells parsed from the box's list reply; cleared and refilled on each reply, then renamed
	 * from the server's device list.
	 */
	private List<DeviceConnection> bellDeviceList = new ArrayList<DeviceConnection>();
	/**
	 * Connection to the box, created or loaded in connecctBox; every command to the box in this
	 * flow goes through its player.
	 */
	private DeviceConnection boxDevice;
	/**
	 * password is sent with registration and setup; country is the chosen area's upper-cased code;
	 * boxUid is set by the first LAN search hit; boxToken comes from the server's add-device reply
	 * and is passed to the box in setupDevice.
	 */
	private String password, country, boxUid, boxToken;
	private int familyId, maxSetupCount = 3, setupCount = 0;
	@BindView(R.id.qr_iv)
	public ImageView qrImg;
	private List<WifiInfo> wifiList = new ArrayList<WifiInfo>();
	private WifiListAdapter wifiListAdapter;
	private WifiInfo wifiInfo;
	/**
	 * Set to 2 once the phone is sent to join the box's new network; in state 2, connection
	 * failures end the flow and coming online shows the naming step, while in state 1 failures
	 * restart the connection and coming online requests the Wi-Fi list.
	 */
	private int startFlag = 1;// 1-连接局域网，2-连接Wifi
	private ProgressDialog connectProgressDialog;
	private NetBroadcastReceiver netReceiver;
	/**
	 * True when the box UID is already stored locally, so setupDevice updates the stored box
	 * instead of adding a new one.
	 */
	private boolean isReplaceSetup;
	/**
	 * Message 1 repeats the LAN search; it is posted 15 s after the phone reaches the target
	 * Wi-Fi, so the box has time to appear there.
	 */
	Handler addHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					invokeAddDeviceToServer(BoxWireReady.this);
					break;
				case 1:
					invokeSearchRepeater(BoxWireReady.this);
					break;
			}
			return false;
		}
	});
	Handler setupHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (getSetupCount(BoxWireReady.this) >= getMaxSetupCount(BoxWireReady.this))
				setupHandler.sendEmptyMessageDelayed(0, 5000);
			setSetupCount(BoxWireReady.this, getSetupCount(BoxWireReady.this) + 1);
			return false;
		}
	});
	/**
	 * All view changes from device callbacks go through this handler by message number, so they
	 * run on the activity's thread; several numbers double as delayed timeouts that are cancelled
	 * with removeMessages when the awaited reply comes first.
	 */
	Handler uiHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					// 0 shows and 1 hides the connect progress dialog; the null checks cover
					// messages sent before showConnectDialog has created it.
					if (getConnectProgressDialog(BoxWireReady.this) != null && !getConnectProgressDialog(BoxWireReady.this).isShowing())
						getConnectProgressDialog(BoxWireReady.this).show();
					break;
				case 1:
					if (getConnectProgressDialog(BoxWireReady.this) != null && getConnectProgressDialog(BoxWireReady.this).isShowing())
						getConnectProgressDialog(BoxWireReady.this).dismiss();
					break;
				case 2:
					// 2 reveals the searching step; 3, sent after a Wi-Fi row is picked, swaps to
					// the key step and names the picked SSID.
					findViewById(R.id.step_3a_ll).setVisibility(View.VISIBLE);
					break;
				case 3:
					findViewById(R.id.step_3a_ll).setVisibility(View.GONE);
					findViewById(R.id.step_3b_ll).setVisibility(View.VISIBLE);
					connectWifiTipTv.setText(String.format(getString(R.string.add_repeat_tip_14), getWifiInfo(BoxWireReady.this).ssid));
					break;
				case 4:
					// 4 follows a bell-list reply: show the parsed bells, then fetch the account's
					// devices to replace their names.
					adapter.setData(bellDeviceList);
					loadMyCameraListFromWebServer();
					break;
				case 5:
					getHelper().showMessage(R.string.add_camera_other);
					break;
				case 6:
					getHelper().showMessage(R.string.connection_fail);
					break;
				case 7:
					getHelper().showMessage(R.string.add_repeat_tip_13);
					break;
				case 8:
					// 8 is posted for box state -2005; its dialog only offers going back to the
					// main screen.
					DialogManager.getInstance().showSimpleTextDialog(BoxWireReady.this, BoxWireReady.this.getString(R.string.add_4g_noreset), BoxWireReady.this.getString(R.string.ok), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogManager.getInstance().dialog.dismiss();
							invokeGotoMain(BoxWireReady.this, 0);
						}
					});
					break;
				case 9:
					wifiListAdapter.setData(wifiList);
					break;
				case 10:
					// 10 is the 60 s timeout armed by searchRepeater; stopSearchRepeater removes
					// it once the box is found.
					DialogManager.getInstance().showSimpleTextDialog(BoxWireReady.this, BoxWireReady.this.getString(R.string.add_repeat_tip_19), BoxWireReady.this.getString(R.string.ok), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							invokeGotoMain(BoxWireReady.this, 0);
						}
					});
					break;
				case 11:
					// 11 is the three-minute timeout armed after the Wi-Fi key is sent; it is
					// removed when the box comes online on the new network, otherwise step 3d
					// appears naming the target SSID.
					if (getConnectProgressDialog(BoxWireReady.this) != null && getConnectProgressDialog(BoxWireReady.this).isShowing())
						getConnectProgressDialog(BoxWireReady.this).dismiss();
					wifiNameTipTv.setText(String.format(getString(R.string.add_repeat_tip_21), getWifiInfo(BoxWireReady.this).ssid));
					findViewById(R.id.step_3d_ll).setVisibility(View.VISIBLE);
					break;
				// 12 is sent when the box is online again after the switch; it shows the naming
				// step, and when only one area exists that area is selected automatically, so
				// next_btn_3 passes its country check.
				case 12:
					if (getConnectProgressDialog(BoxWireReady.this) != null && getConnectProgressDialog(BoxWireReady.this).isShowing())
						getConnectProgressDialog(BoxWireReady.this).dismiss();
					findViewById(R.id.step_3a_ll).setVisibility(View.GONE);
					findViewById(R.id.step_3b_ll).setVisibility(View.GONE);
					findViewById(R.id.step_3c_ll).setVisibility(View.GONE);
					findViewById(R.id.step_3_ll).setVisibility(View.VISIBLE);
					deviceInfoTipTv.setText(String.format(getString(R.string.add_repeat_tip_15), getWifiInfo(BoxWireReady.this).ssid));
					localInfos = new LocalInfoStore(BoxWireReady.this).queryAll();
					if (localInfos.size() == 1) {
						areaTv.setText(localInfos.get(0).getLocalName());
						setArea(localInfos.get(0));
						localInfo = localInfos.get(0);
					}
					connectWifiTipTv.setText(String.format(getWifiInfo(BoxWireReady.this).ssid, getString(R.string.add_repeat_tip_15)));
					break;
				// 13 shows the bell step; it is reached from the confirm button of message 17's
				// dialog.
				case 13:
					findViewById(R.id.step_2_ll).setVisibility(View.GONE);
					findViewById(R.id.step_3_ll).setVisibility(View.GONE);
					findViewById(R.id.step_4_ll).setVisibility(View.VISIBLE);
					break;
				case 14:
					findViewById(R.id.step_3c_ll).setVisibility(View.VISIBLE);
					break;
				case 15:
					dismissWaitDialog();
					break;
				case 16:
					// 16 is the 30 s Wi-Fi list timeout, also posted at once when the box reports
					// zero networks; removeMessages drops duplicates so only one prompt shows, and
					// confirming re-requests the list and re-arms the same timeout.
					uiHandler.removeMessages(16);
					dismissWaitDialog();
					DialogManager.getInstance().showConfirm(BoxWireReady.this, null, BoxWireReady.this.getString(R.string.add_repeat_tip_8), BoxWireReady.this.getString(R.string.add_repeat_tip_25), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogManager.getInstance().dialog.dismiss();
							showWaitDialog();
							invokeGetSsidList(BoxWireReady.this);
							uiHandler.sendEmptyMessageDelayed(16, 30000);
						}
					});
					break;
				case 17:
					// 17 waits for the user to acknowledge the finished setup before moving to the
					// bell step.
					DialogManager.getInstance().showSimpleTextDialog(BoxWireReady.this, BoxWireReady.this.getString(R.string.add_repeat_tip_27), BoxWireReady.this.getString(R.string.ok), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							uiHandler.sendEmptyMessage(13);
							DialogManager.getInstance().dialog.dismiss();
						}
					});
					break;
				case 18:
					// 18 maps a server status in arg1 to text, with the server message from obj
					// put in front; for example status 500 falls to the default branch and the
					// text ends with the retry string followed by ":500".
					int statusCode = msg.arg1;
					String msgString = (String) msg.obj;
					String errMsg = "";
					switch (statusCode) {
						case -1:
							errMsg = msgString + "\n" + getString(R.string.remove_camera_failed);
							break;
						case 30011:
							errMsg = getString(R.string.add_camera_other);
							break;
						case 30012:
							errMsg = msgString + "\n" + getString(R.string.add_camera_setup_family_err);
							break;
						default:
							errMsg = msgString + "\n" + getString(R.string.add_camera_bind_fail_retry) + ":" + statusCode;
							break;
					}
					// A dialog already open from DialogManager is closed first so the error
					// replaces it.
					if (DialogManager.getInstance().dialog.isShowing())
						DialogManager.getInstance().dialog.dismiss();
					DialogManager.getInstance().showSimpleTextDialog(BoxWireReady.this, errMsg, BoxWireReady.this.getString(R.string.ok), null);
					break;
				case 19:
					// 解析中继返回的SSID和密码
					byte[] recvData = (byte[]) msg.obj;
					// 19 carries the box's relay credentials. Byte 0 is the SSID length, byte 1
					// the key length plus one, and byte 2 a flag; the SSID starts at offset 4 and
					// the key at the fixed offset 68. Replies shorter than 4 bytes are dropped.
					if (recvData == null || recvData.length < 4)
						break;
					byte ssidLen = recvData[0];
					int pskLen = recvData[1] - 1;
					byte flag = recvData[2];
					// Both slices must fit the reply. With byte 0 = 5 and byte 1 = 9, ssidLen is 5
					// and pskLen is 8, so the SSID is bytes 4 to 8 and the key is bytes 68 to 75;
					// a reply shorter than 76 bytes is ignored.
					if (ssidLen < 0 || ssidLen > 64 || 4 + ssidLen > recvData.length || pskLen < 0 || 4 + 64 + pskLen > recvData.length)
						break;
					byte[] ssid = new byte[ssidLen];
					System.arraycopy(recvData, 4, ssid, 0, ssidLen);
					byte[] psk = new byte[pskLen];
					System.arraycopy(recvData, 4 + 64, psk, 0, pskLen);
					String ssidName = ByteUtil.getString(ssid);
					String pskString = ByteUtil.getString(psk);
					Log.d("guo..", "ssid=" + ssidName + ",ssidLen=" + ssidLen + ",pskLen=" + pskLen);
					// 生成二维码
					invokeCreateRelayQrCode(BoxWireReady.this, ssidName, ssidLen, pskString, pskLen);
					break;
			}
			return false;
		}
	});
	private List<LocalInfo> localInfos;
	private LocalInfo localInfo;
	private DeviceDatabase deviceDB;
	private boolean isExistFailed;
	private ObjectAnimator objectAnimator;
	/**
	 * Posted 1 s after the LAN search finds the box; the hasMessages check in the search callback
	 * keeps repeated hits from queuing more than one connect.
	 */
	Handler connectHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			invokeConnectBox(BoxWireReady.this);
			return false;
		}
	});

	/**
	 * Registers the box as type 1, with the typed name and the chosen country as location; it
	 * reads the model number from boxDevice, so connecctBox must have run first.
	 */
	private void addDeviceToServer() {
		addDeviceToServer(boxUid, nameEt.getText().toString(), country, password, 1, boxDevice.deviceInfo.modelNum + "");
	}

	/**
	 * Reuses the box stored locally when there is one, which marks this as a replacement setup and
	 * resets its view password to admin; otherwise it builds a new connection with admin. Either
	 * way the password later sent to the server and box is the UID from index 12 on, so a
	 * 20-character UID gives its last 8 characters.
	 */
	private void connecctBox() {
		DeviceDatabase db = new DeviceDatabase(this);
		boxDevice = db.getLocalBoxDevice(boxUid);
		if (boxDevice != null) {
			isReplaceSetup = true;
			boxDevice.deviceInfo.viewPassword = "admin";
		} else {
			boxDevice = new DeviceConnection(this, boxUid, "admin", true);
			password = boxDevice.deviceUid.substring(12);
			boxDevice.deviceInfo.nickName = nameEt.getText().toString();
		}
		password = boxDevice.deviceUid.substring(12);
		// The outcome arrives asynchronously in DeviceStateCallbackToUiInterface.
		boxDevice.connectWithOptions(false, false);
	}

	/**
	 * Marks a replacement setup when the UID is already in the local database, then connects.
	 */
	private void connectAndAddBox(DeviceConnection device) {
		if (hasExist(device.deviceUid))
			isReplaceSetup = true;
		else
			isReplaceSetup = false;
		Log.d("guo..", "connectAndAddBox:" + device.deviceUid + "." + device.connected);
		device.connectWithOptions(false, false);
	}

	/**
	 * 连接Wifi
	 */
	private void connectWifi() {
		// On API 29 and later the user joins the network through system Wi-Fi settings with
		// request code 100, and onActivityResult resumes the flow.
		if (android.os.Build.VERSION.SDK_INT >= 29) {
			((Activity) BoxWireReady.this).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only the cancel callback acts: it opens settings and sets startFlag to 2, so
					// the returning result is handled.
					final DialogUtil.DialogCallback callback = new DialogUtil.DialogCallback() {
						@Override
						public void commit() {
						}

						@Override
						public void cancel() {
							startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
							startFlag = 2;
						}

						@Override
						public void commit(String msg) {
						}
					};
					DialogUtil.getInstance().showAdvancedTextTipDialog(BoxWireReady.this, BoxWireReady.this.getString(R.string.relay_connect_wifi_tip) + getWifiInfo(BoxWireReady.this).ssid, BoxWireReady.this.getString(R.string.notify_tip_yes), callback, getResources().getColor(R.color.text_color_light), Gravity.CENTER);
				}
			});
		} else {
			Log.d("guo..", "netContent：" + wifiInfo.ssid);
			// Below API 29, a connectivity receiver checks every network change while WifiAdmin
			// joins the target network directly.
			final NetBroadcastReceiver receiver = new NetBroadcastReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			Log.v("guo.", "connectWifi = " + wifiInfo.ssid);
			receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
				@Override
				public void netContent(boolean flag) {
					final WifiAdmin wifiAdmin = new WifiAdmin(BoxWireReady.this);
					Log.d("guo..", "netContent：" + flag + ".SSID=" + wifiAdmin.getSSID());
					startFlag = 2;
					if (flag) {
						// Quotes are stripped so a quoted SSID matches the plain name. On the
						// target network the Wi-Fi timeout is dropped, the LAN search is scheduled
						// 15 s later (at most once), and the receiver unregisters itself.
						if (wifiAdmin.getSSID().replace("\"", "").equals(getWifiInfo(BoxWireReady.this).ssid)) {
							uiHandler.removeMessages(11);
							deviceInfoTipTv.setText(String.format(getString(R.string.add_repeat_tip_15), getWifiInfo(BoxWireReady.this).ssid));
							if (!addHandler.hasMessages(1))
								addHandler.sendEmptyMessageDelayed(1, 15000);
							unregisterReceiver(receiver);
							netReceiver = null;
						} else {
							// 删除连接
							Log.d("guo..", "netContent：" + getWifiInfo(BoxWireReady.this).ssid);
							// On any other network the current one is dropped and the target added
							// again, so each later change event retries until the SSID matches.
							wifiAdmin.disconnectWifi(wifiAdmin.getNetworkId());
							wifiAdmin.addAndEnableNetwork(getWifiInfo(BoxWireReady.this).ssid, edtKEY.getText().toString(), getWifiInfo(BoxWireReady.this).authMode);
						}
					} else
						wifiAdmin.addAndEnableNetwork(getWifiInfo(BoxWireReady.this).ssid, edtKEY.getText().toString(), getWifiInfo(BoxWireReady.this).authMode);
				}
			});
			// Kept in netReceiver so onDestroy can unregister it if the match never happens.
			registerReceiver(receiver, filter);
			netReceiver = receiver;
			WifiAdmin wifiAdmin = new WifiAdmin(this);
			wifiAdmin.addAndEnableNetwork(wifiInfo.ssid, edtKEY.getText().toString(), wifiInfo.authMode);//自动连接
		}
	}

	/**
	 * Default QR for the box's own network: the SSID is URelay- plus the first four UID
	 * characters, and the key is the UID from index 12, upper-cased.
	 */
	private void createDefaultQRImage() {
		String ssid = "URelay-" + boxUid.substring(0, 4);
		char ssidlen = (char) boxUid.length();
		String psk = boxUid.substring(12).toUpperCase();
		char psklen = (char) psk.length();
		createRelayQrCode(ssid, ssidlen, psk, psklen);
	}

	private void createRelayQrCode(String ssid, int ssidlen, String psk, int psklen) {
		// The payload is ';', the SSID, one character for the key length, the key, one character
		// for the UID length, then the UID; each length is offset by 48, so a key length of 8
		// becomes '8' and a 20-character UID gives 'D'.
		String content = ";" + ssid + (char) (psklen + 48) + psk + (char) (boxUid.length() + 48) + boxUid;
		try {
			final int QR_WIDTH = 640, QR_HEIGHT = 640;
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			QRCodeWriter writer = new QRCodeWriter();
			// 把输入的文本转为二维码
			BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			// Dark modules become opaque black and light ones opaque white; indexing rows by
			// QR_HEIGHT works because the bitmap is square.
			for (int y = 0; y < QR_HEIGHT; y++) for (int x = 0; x < QR_WIDTH; x++) {
				if (matrix.get(x, y))
					pixels[y * QR_HEIGHT + x] = 0xff000000;
				else pixels[y * QR_HEIGHT + x] = 0xffffffff;
			}
			Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			qrImg.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Message 15 dismisses the wait dialog after 10 s if no bell list arrives; the list itself
	 * comes back as I/O control reply 35.
	 */
	private void getDeviceList() {
		Log.d("guo..", "搜索设备列表");
		uiHandler.sendEmptyMessageDelayed(15, 10000);
		boxDevice.player.searchDevices();
	}

	private TokenClient getHttpToken() {
		String token = getHelper().getConfig("TOKEN");
		String token_secret = getHelper().getConfig("TOKEN_SECRET");
		return new TokenClient(token, token_secret);
	}

	/**
	 * The list is cleared before the request so a refresh does not append to old rows; the reply
	 * arrives as I/O control 45.
	 */
	private void getSsidList() {
		Log.d("guo..", "搜索Wifi列表");
		wifiList.clear();
		if (boxDevice != null) boxDevice.player.searchWifi();
	}

	/**
	 * From the key step, back returns to the Wi-Fi list; from any other step it closes the
	 * activity.
	 */
	private void goBack() {
		if (findViewById(R.id.step_3b_ll).getVisibility() == View.VISIBLE) {
			findViewById(R.id.step_3a_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.step_3b_ll).setVisibility(View.GONE);
		} else finish();
	}

	/**
	 * Status 1 with isExistFailed posts a notice first. Leaving then disconnects the box, calls
	 * cleanDevice, empties DeviceManager.devices, hides the progress dialog and finishes with
	 * RESULT_OK.
	 */
	private void gotoMain(int status) {
		if (status == 1 && isExistFailed) uiHandler.sendEmptyMessage(7);
		setResult(RESULT_OK);
		if (boxDevice != null) {
			boxDevice.disconnect();
			new DeviceDatabase(this).cleanDevice();
			DeviceManager.devices.clear();
		}
		uiHandler.sendEmptyMessage(1);
		finish();
	}

	private boolean hasExist(String uid) {
		return new DeviceDatabase(this).getDevice(uid) != null;
	}

	/**
	 * The Wi-Fi list starts empty; rows come from the reply-45 parser and are shown through
	 * message 9.
	 */
	private void initView() {
		setTitle(getString(R.string.add_repeater));
		wifiListAdapter = new WifiListAdapter(this);
		wifiLv.setAdapter(wifiListAdapter);
		wifiListAdapter.setData(wifiList);
		wifiLv.setOnItemClickListener(this);
	}

	/**
	 * 从服务器获取设备列表，更新中继下设备的名称
	 */
	private void loadMyCameraListFromWebServer() {
		// Only rows whose belong value equals boxUid count as this box's bells. Missing ones are
		// added to the local database, existing ones are updated, and matching entries in
		// bellDeviceList take the server name.
		String my_web_token = getHelper().getConfig("TOKEN");
		DeviceListJsonBean.DeviceList device_list = new DeviceListJsonBean().new DeviceList();
		device_list.setPage(1);
		device_list.setToken(my_web_token);
		ApiClient.getInstance().getMyDeviceList(this, device_list, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String responseString = new String(responseBody);
				try {
					JSONObject jsonObj = new JSONObject(responseString);
					String r = jsonObj.toString();
					Log.d("guo..getMyDeviceList", r);
					int code = jsonObj.getInt("code");
					// A non-zero code leaves the list untouched and the wait dialog open.
					if (code == 0) {
						Gson gson = new Gson();
						DeviceListJsonBean.DeviceList.Result result = gson.fromJson(r, DeviceListJsonBean.DeviceList.Result.class);
						if (result.getData() != null) {
							List<DeviceListJsonBean.DeviceList.Result.DData.DList> mList = result.getData().getList();
							if (mList != null) for (int ni = 0; ni < mList.size(); ni++) {
								String uid = mList.get(ni).getDevice_uid();
								String nickName = mList.get(ni).getName();
								String pwd = mList.get(ni).getCam_pwd();
								String user = mList.get(ni).getCam_user();
								String location = mList.get(ni).getLocation();
								int zone_id = mList.get(ni).getZone_id();
								int familyID = mList.get(ni).getFamily();
								DeviceConnection d = new DeviceConnection(BoxWireReady.this);
								d.deviceUid = uid;
								d.deviceInfo.nickName = nickName;
								d.deviceInfo.viewAccount = user;
								d.deviceInfo.viewPassword = pwd;
								d.deviceInfo.UID = uid;
								d.deviceInfo.location = location;
								d.deviceInfo.zoneid = zone_id;
								d.deviceInfo.familyId = familyID;
								if (getBoxUid(BoxWireReady.this).equals(mList.get(ni).getBelong())) {
									if (getDeviceDB(BoxWireReady.this).getDevice(uid) == null) {
										// The model number arrives as a string; a non-numeric
										// value throws into the catch below, which dismisses the
										// wait dialog and skips the remaining rows.
										int modelNum = Integer.valueOf(mList.get(ni).getModel_num());
										getDeviceDB(BoxWireReady.this).addDevice(nickName, uid, getBoxUid(BoxWireReady.this), "admin", pwd, 2, 3, 19, 1, "1", "admin", 1, zone_id, "", modelNum, familyID, (UbiaUtil.isDaylightTime() ? 1 : 0));
									} else
										getDeviceDB(BoxWireReady.this).updateDeviceInfo(uid, nickName, pwd, 1, zone_id, "", true);
									for (DeviceConnection device : (List<DeviceConnection>) getBellDeviceList(BoxWireReady.this)) {
										if (uid.equals(device.deviceUid)) {
											Log.d("guo..", "添加设备:" + nickName);
											device.deviceInfo.nickName = nickName;
										}
									}
								}
							}
							// The adapter is refreshed from the same list objects, now carrying
							// the server names.
							adapter.setData(bellDeviceList);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissWaitDialog();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				// String.valueOf keeps the log call working when the error message is null.
				Log.d("guo..getMyDeviceList", String.valueOf(error.getMessage()));
				dismissWaitDialog();
			}
		});
	}

	/**
	 * Turns the view to 359 degrees over 2 s, linearly and without end; onCreate starts it on the
	 * searching image.
	 */
	void rotation(View view) {
		objectAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{359.f});
		objectAnimator.setDuration(2000);
		objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		objectAnimator.setInterpolator(linearInterpolator);
		objectAnimator.start();
	}

	/**
	 * 搜索中继
	 */
	private void searchRepeater() {
		Log.d("guo..", "搜索中继....");
		// This activity is set as the callback of all three dispatchers before the search starts,
		// so search hits, state changes and command replies reach it.
		DeviceLoginDispatcher.getInstance().setCallback(this);
		DeviceListDispatcher.getInstance().setCallback(this);
		IOCtrlDispatcher.getInstance().setCallback(this);
		// The three values are passed to p4p_client_startlansearch as given; message 10 after 60 s
		// ends the flow if nothing is found.
		int tryTime = 2;
		int waitTime = 60;
		int interval = 1000;
		UBICAPIs.p4p_client_startlansearch(tryTime, waitTime, interval);
		uiHandler.sendEmptyMessageDelayed(10, 60000);
	}

	/**
	 * 选择区域
	 */
	private void setArea(LocalInfo info) {
		// The code is upper-cased for registration; setupDevice later parses the same code as
		// hexadecimal, so a code that is not hex makes the setup thread throw.
		country = info.getCountry_code().toUpperCase();
		familyId = info.getId();
		Log.d("guo..Country_code:", country);
	}

	/**
	 * 配置中继
	 */
	private void setupDevice(final DeviceConnection device) {
		// Runs off the UI thread. It writes the box to the local database (an update when
		// isReplaceSetup is true, an add otherwise), then sends the name, password, country, zone
		// and server token to the box; the flow continues when reply 33 arrives.
		new Thread() {
			@Override
			public void run() {
				// For example, a country code of "1A" parses to 26 and is sent as a short.
				int country = Integer.valueOf(getLocalInfo(BoxWireReady.this).getCountry_code(), 16);
				device.deviceInfo.Status = getString(R.string.status_online);
				device.deviceInfo.online = true;
				device.deviceInfo.offline = false;
				device.deviceInfo.lineing = false;
				device.deviceInfo.connect_count = 3;
				device.deviceInfo.isPublic = false;
				device.deviceInfo.type = 2;
				device.deviceInfo.viewPassword = getPassword(BoxWireReady.this);
				device.deviceInfo.owner = 1;
				device.deviceInfo.hardware_pkg = 19;
				if (isReplaceSetup(BoxWireReady.this)) new DeviceDatabase(BoxWireReady.this).updateBoxDevice(nameEt.getText().toString(), getBoxUid(BoxWireReady.this), getPassword(BoxWireReady.this), getCountry(BoxWireReady.this), (short) getLocalInfo(BoxWireReady.this).getZoneId(), getFamilyId(BoxWireReady.this)); else
					new DeviceDatabase(BoxWireReady.this).addBoxDevice(nameEt.getText().toString(), getBoxUid(BoxWireReady.this), getPassword(BoxWireReady.this), getCountry(BoxWireReady.this), (short) getLocalInfo(BoxWireReady.this).getZoneId(), getFamilyId(BoxWireReady.this));
				String force = getHelper().getConfig("USER_KUID_3");
				device.player.setupDeviceWithServer(nameEt.getText().toString(), getPassword(BoxWireReady.this), 2, (short) country, (short) getLocalInfo(BoxWireReady.this).getZoneId(), "", "", getBoxToken(BoxWireReady.this), force);
				Log.d("guo..", "配置中继:" + device.deviceUid);
			}
		}.start();
	}

	/**
	 * Lists the areas loaded by message 12; picking one sets country, familyId and localInfo
	 * together, which next_btn_3 and addDeviceToServer rely on.
	 */
	private void showAreaDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
		final PopupWindow popupWindow = new PopupWindow(view, DialogUtil.dip2px(UbiaApplication.context, 300f), android.view.WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setContentView(view);
		ListView familyLv = (ListView) view.findViewById(R.id.family_lv);
		String[] s = new String[localInfos.size()];
		for (int ni = 0; ni < localInfos.size(); ni++) {
			s[ni] = localInfos.get(ni).getLocalName();
		}
		familyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				areaTv.setText(localInfos.get(position).getLocalName());
				setArea(localInfos.get(position));
				localInfo = localInfos.get(position);
				popupWindow.dismiss();
			}
		});
		familyLv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, s));
		popupWindow.showAsDropDown(findViewById(R.id.add_area_ll));
	}

	/**
	 * The popup holds preset names; selectName fills the name field and closes it.
	 */
	private void showNameDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_device_name, null);
		deviceNamePopWindow = new PopupWindow(view, DialogUtil.dip2px(UbiaApplication.context, 350f), android.view.WindowManager.LayoutParams.WRAP_CONTENT, true);
		deviceNamePopWindow.setContentView(view);
		deviceNamePopWindow.showAsDropDown(findViewById(R.id.device_name_ll));
	}

	/**
	 * Orders the list with the strongest signal first.
	 */
	private void sortWifiList() {
		try {
			Collections.sort(wifiList, new Comparator<WifiInfo>() {
				public int compare(WifiInfo arg0, WifiInfo arg1) {
					return arg0.rssi > arg1.rssi ? -1 : 1;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also drops the 60 s failure timeout so it cannot fire after the box is found.
	 */
	private void stopSearchRepeater() {
		UBICAPIs.p4p_client_stoplansearch();
		uiHandler.removeMessages(10);
	}

	/**
	 * Accepts the first UID found when none is known yet, and afterwards only the known box; the
	 * connect is deferred 1 s through connectHandler and queued at most once.
	 */
	@Override
	public void DeviceListCallbackInterface(String uid, int arg1) {
		Log.d("guo..", "搜索到中继...." + uid + ".." + boxUid);
		if (boxUid == null || boxUid.equals(uid)) {
			boxUid = uid;
			stopSearchRepeater();
			if (!connectHandler.hasMessages(0)) connectHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	public void DeviceLoginCallbackToUiInterface(String arg0, byte[] arg1, String arg2) {
	}

	/**
	 * State -2005 ends with the no-reset dialog. For the box, states -2004, -2003, -2013 and 6 end
	 * the flow when startFlag is 2 and restart the connection otherwise. States 3 to 5 request the
	 * Wi-Fi list when startFlag is 1; otherwise they drop the Wi-Fi timeout and show the naming
	 * step.
	 */
	@Override
	public void DeviceStateCallbackToUiInterface(String uid, int state) {
		switch (state) {
			case -2005:
				uiHandler.sendEmptyMessage(8);
				break;
			case -2004:
			case -2003:
			case -2013:
			case 6:
				if (uid.equals(boxDevice.deviceUid)) {
					if (startFlag == 2) {
						Log.d("guo..", "连接中继超时");
						uiHandler.sendEmptyMessage(6);
						gotoMain(0);
					} else boxDevice.restartConnection();
				}
				break;
			case 3:// 在线
			case 4:// 在线
			case 5:// 在线
				Log.d("guo..", "局域网上线:" + uid);
				if (uid.equals(boxUid)) {
					if (startFlag == 1) {
						Log.d("guo..", "局域网上线，开始搜索wifi");
						getSsidList();
					} else {
						uiHandler.removeMessages(11);
						Log.d("guo..", "局域网上线，配置中继页面");
						uiHandler.sendEmptyMessage(12);
					}
				}
				break;
		}
	}

	/**
	 * Replies are keyed by flag. 131 carries relay credentials for the QR code, 129 makes the
	 * phone follow the box to the new Wi-Fi, and 43 starts server registration. 33 finishes setup,
	 * while 45 and 35 carry the Wi-Fi and bell lists. All view work goes through uiHandler.
	 */
	@Override
	public void IOCtrlResultCallback(int status, int arg1, int flag, byte[] result, int arg3) {
		if (flag == 131) {
			Message m = new Message();
			m.obj = result;
			m.what = 19;
			uiHandler.sendMessage(m);
		}
		if (flag == 129) {
			Log.d("guo..", "中继切网完成");
			// The old connection is closed before the phone joins the network the box was just
			// given.
			boxDevice.disconnect();
			connectWifi();
		}
		if (flag == 43) {
			Log.d("guo..", "配置设备完成");
			addHandler.removeMessages(0);
			addDeviceToServer();
		}
		if (flag == 37) Log.d("guo..", "添加设备完成");
		if (flag == 33) {
			addHandler.removeMessages(0);
			Log.d("guo..", "配置中继完成");
			// Setup is done: the box's view password becomes the generated one, the progress
			// dialog closes, and message 17 leads to the bell step.
			boxDevice.deviceInfo.viewPassword = password;
			uiHandler.removeMessages(1);
			uiHandler.sendEmptyMessage(1);
			uiHandler.sendEmptyMessage(17);
		}
		if (flag == 45) {
			dismissWaitDialog();
			// Drops every pending uiHandler message, including the 30 s list timeout and the
			// dismissal timers.
			uiHandler.removeCallbacksAndMessages(null);
			Log.d("guo..", "搜索到Wifi列表");
			// The reply holds a count at byte 4 and up to 7 records of 68 bytes from offset 8. A
			// short reply is copied only as far as it reaches, and the zero-filled rest reads as
			// empty records.
			int ssidSize = 68;
			int wifiCount = 7;
			byte[] cTempData = new byte[wifiCount * ssidSize];
			if (result[4] == 0) uiHandler.sendEmptyMessage(16);
			System.arraycopy(result, 8, cTempData, 0, Math.min(wifiCount * ssidSize, Math.max(0, result.length - 8)));
			String ssidString;
			try {
				for (int ni = 0; ni < wifiCount; ni++) {
					byte[] ssid = new byte[ssidSize];
					System.arraycopy(cTempData, ni * ssidSize, ssid, 0, ssidSize);
					// Bytes 0 to 63 hold the name, byte 64 its length plus one, then auth mode,
					// rssi and a valid byte. For example, byte 64 = 6 gives a 5-byte name; a
					// length past 64 is treated as 0, so that record is skipped.
					int ssidlen = ssid[64];
					if (ssidlen > 0) ssidlen -= 1;
					if (ssidlen < 0 || ssidlen > 64) ssidlen = 0;
					byte[] ssidBuff = new byte[ssidlen];
					System.arraycopy(ssid, 0, ssidBuff, 0, ssidlen);
					ssidString = new String(ssidBuff, "UTF-8");
					byte authMode = ssid[65];
					byte rssi = ssid[66];
					byte valid = ssid[67];
					if (ssidlen > 0 && valid == 1 && ssidString.length() > 0) {
						WifiInfo info = new WifiInfo();
						info.ssid = ssidString;
						info.rssi = rssi;
						info.authMode = authMode;
						wifiList.add(info);
					}
					Log.d("guo..", "搜索到Wifi列表,ssidLen=" + ssidlen + ",ssid=" + ssidString + ",authMode=" + authMode + ".rssi=" + rssi + ",valid=" + valid);
				}
				sortWifiList();
				uiHandler.sendEmptyMessage(9);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (flag == 35) {
			uiHandler.removeMessages(1);
			uiHandler.sendEmptyMessage(1);
			// The count comes from byte 4. Records of 24 bytes follow from offset 8: a 20-byte
			// UID, the type at byte 20 and a little-endian status at byte 22. maxCount bounds the
			// loop by the reply size, so a 56-byte reply allows (56-8)/24 = 2 records whatever the
			// count says.
			bellCount = result[4];
			Log.d("guo..", "中继搜索到设备列表,count=" + bellCount);
			int bufSize = 20 + 2 + 2;
			byte[] cTempData = new byte[8 * bufSize];
			byte[] cPSK = new byte[20];
			dismissWaitDialog();
			int maxCount = Math.min(8, Math.max(0, result.length - 8) / bufSize);
			System.arraycopy(result, 8, cTempData, 0, maxCount * bufSize);
			String threeNumString;
			bellDeviceList.clear();
			for (int ni = 0; ni < bellCount && ni < maxCount; ++ni) {
				try {
					byte[] CamSnap = new byte[bufSize];
					System.arraycopy(cTempData, ni * bufSize, CamSnap, 0, bufSize);
					System.arraycopy(CamSnap, 0, cPSK, 0, 20);
					threeNumString = new String(cPSK, "UTF-8");
					int camType = CamSnap[20];
					short camStatus = Packet.byteArrayToShort_Little(CamSnap, 22);
					Log.d("guo..", "中继搜索到设备列表:uid=" + threeNumString + ",type=" + camType + ",state=" + camStatus);
					// Each bell gets a connection object with the admin password; names are filled
					// in later from the server list.
					DeviceConnection d = new DeviceConnection(this, threeNumString, "admin");
					d.deviceUid = threeNumString;
					d.deviceInfo.UUID = threeNumString;
					d.deviceInfo.UID = threeNumString;
					d.deviceInfo.viewPassword = "admin";
					d.deviceInfo.status = camStatus;
					bellDeviceList.add(d);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			uiHandler.sendEmptyMessage(4);
		}
	}

	/**
	 * Coming back from system Wi-Fi settings (request 100) with startFlag 2 drops the Wi-Fi
	 * timeout and schedules the LAN search 15 s later, at most once.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (startFlag == 2 && requestCode == 100) {
			uiHandler.removeMessages(11);
			deviceInfoTipTv.setText(String.format(getString(R.string.add_repeat_tip_15), wifiInfo.ssid));
			if (!addHandler.hasMessages(1)) addHandler.sendEmptyMessageDelayed(1, 15000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_area_ll:
			case R.id.add_area_tv:
				showAreaDialog();
				break;
			case R.id.back:
				if (findViewById(R.id.step_3b_ll).getVisibility() == View.VISIBLE) {
					findViewById(R.id.step_3a_ll).setVisibility(View.VISIBLE);
					findViewById(R.id.step_3b_ll).setVisibility(View.GONE);
				} else finish();
				break;
			case R.id.finish_btn:
				gotoMain(0);
				break;
			// If the phone is already on a URelay network, the search starts at once with the 30 s
			// list timeout; otherwise the step asking the user to join it stays visible.
			case R.id.next_btn_1:
				// 搜索中继
				wifiTipTv.setText(String.format(getString(R.string.add_repeat_tip_17), "URelay"));
				findViewById(R.id.step_2a_ll).setVisibility(View.VISIBLE);
				findViewById(R.id.step_1_ll).setVisibility(View.GONE);
				setTitle(getString(R.string.add_repeater_title_1));
				WifiAdmin wifiAdmin = new WifiAdmin(this);
				if (wifiAdmin.getSSID().contains("URelay") && wifiAdmin.checkState() == WifiManager.WIFI_STATE_ENABLED) {
					showWaitDialog();
					uiHandler.sendEmptyMessage(2);
					uiHandler.sendEmptyMessageDelayed(16, 30000);
					searchRepeater();
				} else findViewById(R.id.step_2a_ll).setVisibility(View.VISIBLE);
				break;
			case R.id.next_btn_2a:
				wifiAdmin = new WifiAdmin(this);
				setTitle(getString(R.string.add_repeater_title_1));
				if (wifiAdmin.getSSID().contains("URelay") && wifiAdmin.checkState() == WifiManager.WIFI_STATE_ENABLED) {
					findViewById(R.id.step_1_ll).setVisibility(View.GONE);
					findViewById(R.id.step_2a_ll).setVisibility(View.GONE);
					showWaitDialog();
					uiHandler.sendEmptyMessage(2);
					searchRepeater();
					uiHandler.sendEmptyMessageDelayed(16, 30000);
				} else
					DialogManager.getInstance().showSimpleTextDialog(BoxWireReady.this, String.format(getString(R.string.add_repeat_tip_17), "URelay"), BoxWireReady.this.getString(R.string.ok), null);
				break;
			case R.id.next_btn_3:
				//设置中继密码
				password = MD5Util.string2MD5(getHelper().getConfig("USER_NAME") + new SecureRandom().nextLong()).substring(8, 24);
				if (nameEt.getText().toString().length() == 0) {
					getHelper().showMessage(getString(R.string.add_input_name));
					return;
				}
				if (country == null) {
					getHelper().showMessage(getString(R.string.add_select_area));
					return;
				}
				showConnectDialog(getString(R.string.add_repeat_tip_20));
				// The progress dialog is closed after 5 s even if registration is still pending;
				// later replies close it again.
				uiHandler.sendEmptyMessageDelayed(1, 5000);
				addDeviceToServer();
				break;
			case R.id.no_btn_3c:
			case R.id.setting_wifi_tv:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;
			// Path for a user who joins the network by hand: set startFlag to 2, arm the
			// three-minute timeout, show step 3c and search again.
			case R.id.next_btn_3c:
				startFlag = 2;
				uiHandler.sendEmptyMessageDelayed(11, 3 * 60 * 1000);
				uiHandler.sendEmptyMessage(14);
				findViewById(R.id.step_3d_ll).setVisibility(View.GONE);
				settingWifiTv.setClickable(false);
				searchRepeater();
				break;
			case R.id.next_btn_3b:
				//连接WIFI
				if (wifiInfo.authMode != 6) {
					if (StringUtils.isEmpty(edtKEY.getText().toString())) {
						getHelper().showMessage(R.string.add_repeat_tip_22);
						return;
					}
					if (edtKEY.getText().toString().length() < 8) {
						getHelper().showMessage(R.string.password_tooshort_8);
						return;
					}
				}
				uiHandler.sendEmptyMessageDelayed(11, 3 * 60 * 1000);
				uiHandler.sendEmptyMessage(14);
				// Reply 129 follows when the box has taken the profile, and it moves the phone to
				// the same network.
				boxDevice.player.setWifiProfile(wifiInfo.ssid, edtKEY.getText().toString(), wifiInfo.authMode);
				break;
			case R.id.refresh_tv:
				showWaitDialog();
				getDeviceList();
				break;
			case R.id.refresh_wifi_tv:
				// Message 15 closes the wait dialog after 15 s if the list never arrives.
				uiHandler.sendEmptyMessageDelayed(15, 15000);
				showWaitDialog();
				getSsidList();
				break;
			case R.id.next_btn_4:
				// Shows the default QR, asks the box for its bells and starts relaying; reply 131
				// and reply 35 update the screen later.
				createDefaultQRImage();
				boxDevice.player.searchDevices();
				boxDevice.player.startRelay();
				findViewById(R.id.step_4_ll).setVisibility(View.GONE);
				findViewById(R.id.step_4a_ll).setVisibility(View.VISIBLE);
				findViewById(R.id.foot).setVisibility(View.GONE);
				setTitle(getResources().getString(R.string.add_device_2));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Shared step wiring comes first, then the Wi-Fi steps only this screen has.
		createSteps(savedInstanceState, R.layout.activity_add_box_wire);
		findViewById(R.id.next_btn_3b).setOnClickListener(this);
		findViewById(R.id.next_btn_3c).setOnClickListener(this);
		findViewById(R.id.no_btn_3c).setOnClickListener(this);
		findViewById(R.id.refresh_wifi_tv).setOnClickListener(this);
		rotation(searchTopImg1);
		initView();
	}

	/**
	 * Sets the layout and the steps BoxCableReady shares: search, name and area, bells, QR code.
	 */
	void createSteps(Bundle savedInstanceState, int layout) {
		// setContentView runs before super.onCreate, so the layout's views already exist when the
		// base class's onCreate runs.
		setContentView(layout);
		super.onCreate(savedInstanceState);
		findViewById(R.id.next_btn_1).setOnClickListener(this);
		findViewById(R.id.next_btn_2a).setOnClickListener(this);
		findViewById(R.id.next_btn_3).setOnClickListener(this);
		findViewById(R.id.next_btn_4).setOnClickListener(this);
		findViewById(R.id.finish_btn).setOnClickListener(this);
		findViewById(R.id.add_area_ll).setOnClickListener(this);
		findViewById(R.id.add_area_tv).setOnClickListener(this);
		findViewById(R.id.refresh_tv).setOnClickListener(this);
		findViewById(R.id.setting_wifi_tv).setOnClickListener(this);
		deviceDB = new DeviceDatabase(this);
		adapter = new BoxDeviceListAdapter(this);
		bellLv.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		// Tears down the connection, the receiver if still registered, pending handler messages
		// and the LAN search, so timeouts and search results stop once the screen is gone.
		if (boxDevice != null) boxDevice.disconnect();
		if (netReceiver != null) {
			unregisterReceiver(netReceiver);
			netReceiver = null;
		}
		uiHandler.removeCallbacksAndMessages(null);
		addHandler.removeCallbacksAndMessages(null);
		stopSearchRepeater();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The picked row supplies the SSID and auth mode used by the key step and by connectWifi.
		wifiInfo = wifiList.get(position);
		uiHandler.sendEmptyMessage(3);
		Log.d("guo..", "选择WiFi=" + wifiInfo.ssid);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through goBack, so the key step returns to the list instead of closing the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called from layout clicks on the preset name rows; showNameDialog must have created the
	 * popup first.
	 */
	public void selectName(View v) {
		if (v.getId() == R.id.name_1_ll || v.getId() == R.id.name_1_tv) nameEt.setText(R.string.frontdoor);
		if (v.getId() == R.id.name_2_ll || v.getId() == R.id.name_2_tv) nameEt.setText(R.string.livingroom);
		if (v.getId() == R.id.name_3_ll || v.getId() == R.id.name_3_tv) nameEt.setText(R.string.backdoor);
		deviceNamePopWindow.dismiss();
	}

	/**
	 * The dialog is created once and reused; showing it goes through message 0.
	 */
	public void showConnectDialog(String str) {
		if (connectProgressDialog == null) {
			connectProgressDialog = new ProgressDialog(this);
			connectProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//进度圈
			connectProgressDialog.setCanceledOnTouchOutside(false);
		}
		connectProgressDialog.setMessage(str);
		uiHandler.sendEmptyMessage(0);
	}

	public void showDeviceName(View v) {
		showNameDialog();
	}

	/**
	 * Needs localInfo from an area selection, whose id becomes the family id, and boxDevice for
	 * the firmware version and function flags.
	 */
	private void addDeviceToServer(final String uid, String nickName, String location, String password, int type, String modelNum) {
		Log.d("guo..", "addDeviceToServer...");
		DeviceAddBean bean = new DeviceAddBean();
		bean.setToken(getHelper().getConfig("TOKEN"));
		bean.setDevice_uid(uid);
		bean.setType(type);
		bean.setName(nickName);
		bean.setBelong("");
		bean.setLocation(location);
		bean.setModel_num(modelNum);
		bean.setLogin_id("admin");
		bean.setLogin_pwd(password);
		bean.setTime_diff(UbiaUtil.getTimeZoneDiffSec());
		bean.setFamily_id(localInfo.getId());
		bean.setVersion(boxDevice.deviceInfo.firmwareVersion);
		bean.setDev_func(boxDevice.deviceInfo.dev_func);
		ApiClient.getInstance().addDevice(this, bean, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				Log.d("guo..", uid + " addDeviceToServer response:" + new String(responseBody));
				addHandler.removeMessages(2);
				try {
					String responseString = new String(responseBody);
					JSONObject jsonObj = new JSONObject(responseString);
					int code = jsonObj.getInt("code");
					// On code 0 the device token is kept and setup of the box starts; any other
					// code closes the progress dialog and shows the code.
					if (code == 0) {
						JSONObject data = jsonObj.getJSONObject("data");
						if (data != null) {
							boxToken = data.getString("device_token");
							Log.d("guo..", "添加设备完成");
						}
						Log.d("guo..", "添加设备完成，开始配置中继");
						invokeSetupDevice(BoxWireReady.this, getBoxDevice(BoxWireReady.this));
					} else {
						uiHandler.sendEmptyMessage(1);
						getHelper().showMessage(getString(R.string.add_camera_bind_fail_retry) + ":" + code);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}

			// A network failure closes the progress dialog and shows a network error; no retry is
			// scheduled.
			@Override
			public void onFailure(int statusCode, Throwable error, String content) {
				uiHandler.sendEmptyMessage(1);
				getHelper().showMessage(getString(R.string.login_neterror));
			}
		});
	}

	/**
	 * Static accessors let the handler callbacks and anonymous classes above read and write this
	 * activity's fields through the passed instance.
	 */
	static String getPassword(BoxWireReady boxWireReady) {
		return boxWireReady.password;
	}

	static int getSetupCount(BoxWireReady boxWireReady) {
		return boxWireReady.setupCount;
	}

	static WifiInfo getWifiInfo(BoxWireReady boxWireReady) {
		return boxWireReady.wifiInfo;
	}

	static List getWifiList(BoxWireReady boxWireReady) {
		return boxWireReady.wifiList;
	}

	static WifiListAdapter getWifiListAdapter(BoxWireReady boxWireReady) {
		return boxWireReady.wifiListAdapter;
	}

	static void setBoxToken(BoxWireReady boxWireReady, String s) {
		boxWireReady.boxToken = s;
	}

	static void setLocalInfo(BoxWireReady boxWireReady, LocalInfo localInfo) {
		boxWireReady.localInfo = localInfo;
	}

	static void setLocalInfos(BoxWireReady boxWireReady, List localInfos) {
		boxWireReady.localInfos = localInfos;
	}

	static void setSetupCount(BoxWireReady boxWireReady, int ni) {
		boxWireReady.setupCount = ni;
	}

	static void setStartFlag(BoxWireReady boxWireReady, int ni) {
		boxWireReady.startFlag = ni;
	}

	/**
	 * Static forwarders to the private steps, called from the handlers and callbacks.
	 */
	static void invokeAddDeviceToServer(BoxWireReady boxWireReady) {
		boxWireReady.addDeviceToServer();
	}

	static void invokeConnectBox(BoxWireReady boxWireReady) {
		boxWireReady.connecctBox();
	}

	static void invokeCreateRelayQrCode(BoxWireReady boxWireReady, String s, int ni, String s1, int i2) {
		boxWireReady.createRelayQrCode(s, ni, s1, i2);
	}

	static void invokeGetSsidList(BoxWireReady boxWireReady) {
		boxWireReady.getSsidList();
	}

	static void invokeGotoMain(BoxWireReady boxWireReady, int ni) {
		boxWireReady.gotoMain(ni);
	}

	static void invokeLoadMyCameraList(BoxWireReady boxWireReady) {
		boxWireReady.loadMyCameraListFromWebServer();
	}

	static void invokeSearchRepeater(BoxWireReady boxWireReady) {
		boxWireReady.searchRepeater();
	}

	static void invokeSetArea(BoxWireReady boxWireReady, LocalInfo info) {
		boxWireReady.setArea(info);
	}

	static void invokeSetupDevice(BoxWireReady boxWireReady, DeviceConnection d) {
		boxWireReady.setupDevice(d);
	}

	static BoxDeviceListAdapter getAdapter(BoxWireReady boxWireReady) {
		return boxWireReady.adapter;
	}

	static List getBellDeviceList(BoxWireReady boxWireReady) {
		return boxWireReady.bellDeviceList;
	}

	static DeviceConnection getBoxDevice(BoxWireReady boxWireReady) {
		return boxWireReady.boxDevice;
	}

	static String getBoxToken(BoxWireReady boxWireReady) {
		return boxWireReady.boxToken;
	}

	static String getBoxUid(BoxWireReady boxWireReady) {
		return boxWireReady.boxUid;
	}

	static ProgressDialog getConnectProgressDialog(BoxWireReady boxWireReady) {
		return boxWireReady.connectProgressDialog;
	}

	static String getCountry(BoxWireReady boxWireReady) {
		return boxWireReady.country;
	}

	static DeviceDatabase getDeviceDB(BoxWireReady boxWireReady) {
		return boxWireReady.deviceDB;
	}

	static int getFamilyId(BoxWireReady boxWireReady) {
		return boxWireReady.familyId;
	}

	static boolean isReplaceSetup(BoxWireReady boxWireReady) {
		return boxWireReady.isReplaceSetup;
	}

	static LocalInfo getLocalInfo(BoxWireReady boxWireReady) {
		return boxWireReady.localInfo;
	}

	static List getLocalInfos(BoxWireReady boxWireReady) {
		return boxWireReady.localInfos;
	}

	static int getMaxSetupCount(BoxWireReady boxWireReady) {
		return boxWireReady.maxSetupCount;
	}

}
