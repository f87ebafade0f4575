package com.cysatec.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.adddevice.AddCameraInfoActivity;
import cn.sylato.activity.adddevice.AddCameraMainActivity;
import cn.sylato.activity.adddevice.AddCameraSearchFailActivity;
import cn.sylato.activity.adddevice.AddCameraSearchFailInfoActivity;
import cn.sylato.activity.adddevice.AddCameraWifiActivity;
import cn.sylato.activity.adddevice.AddCarmeraReadyActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.ByteUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.MD5Util;
import cn.sylato.util.MyVoicePlayer;
import cn.sylato.util.SoundPoolUtil;
import cn.sylato.util.UbiaUtil;
import cn.sylato.util.WifiAdmin;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.hisilicon.hisilinkapi.HisiLibApi;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.IOTC.IRegisterUBIAListener;
import com.sylato.IOTC.WiFiDirectConfig;
import com.sylato.alexa.alexaoauth2.AlexaUtil;
import com.sylato.alexa.alexaoauth2.Util;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import org.apache.http.Header;

import app.api.ApiClient;
import app.cache.DeviceDatabase;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import org.json.JSONObject;
import org.json.JSONException;
import wificonfig.WifiConfigHelper;
import manager.DeviceManager;

import voice.StringEncoder;
import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

/**
 * Net-config results arrive through IRegisterUBIAListener, and connection state and IO-control
 * replies arrive through the other two interfaces; those two reach this activity only after
 * registerListeners has run.
 */
public class AddCarmeraSearchActivity extends BaseActivity implements IRegisterUBIAListener, DeviceLoginCallback, IOCtrlCallback {

	static {
		System.loadLibrary("voiceRecog");
	}

	private String devName;

	/**
	 * Comes from the intent's selectUID on the 4G path, from the net-config report, or from the
	 * server's query response; it keys the connection, the database rows and the server calls.
	 */
	private String uid;
	private WifiAdmin wifiAdmin;
	String ssid;
	/**
	 * Filled from the bundle keys ssidStr and key; if either is null, startConfig starts nothing.
	 */
	String wifiPassword;
	private int pkgType;
	private LocalInfo localInfo;
	/**
	 * Holds the last failing net-config report; once it is set, later failures open
	 * AddCameraSearchFailInfoActivity instead of a generic dialog.
	 */
	private DeviceInfo failInfo;
	/**
	 * Read only in getSendData, where the first character has to be a decimal digit or a lowercase
	 * a-f so that it maps to 0-15.
	 */
	private String token;
	private String requestId;
	/**
	 * Session password of 16 characters created in connectCamera; it is sent to the device in
	 * setupDevice, sent to the server as login_pwd and written to the local database.
	 */
	private String sessionTag;
	/**
	 * Set by connectAndAddCamera when the UID already has a database row; it makes setupDevice
	 * fill fewer fields and makes registerDevice update the row instead of inserting one.
	 */
	private boolean existing;

	private AnimationDrawable waveAnimation;
	ImageView animView;
	TextView progressText;
	/**
	 * Seconds left before polling stops; each tick subtracts 5, so 180 reaches exactly 0 after 36
	 * ticks. The value must stay a multiple of 5 because the check is an equality with 0.
	 */
	private int countdown = 180;
	private int maxAttempts = 3;
	/**
	 * Counted by setupHandler: calls 0, 1 and 2 run setupDevice, and later calls post the
	 * connection-fail message 7.
	 */
	private int attemptCount = 0;

	private int installMode = -1;

	private WifiConfigHelper wifiConfigHelper=null;

	/**
	 * The 4G path starts with defaultPassword, or with alternatePassword when suffix is B, and on
	 * state -2005 it switches once to the other password.
	 */
	private String currentPassword;
	private String defaultPassword = "admin";
	private String alternatePassword = "iotCam31";

	private int busyErrorCode = 10016;
	/**
	 * Set in onResume only for pkg 25 and 26; it selects the 4G branches in the callbacks and in
	 * the progress thread.
	 */
	private boolean is4G=false;
    private String suffix;
	/**
	 * Server code that shows the add_camera_other dialog after a bind; CallbackNetConfigStatus
	 * also leaves reports with this code out of failInfo.
	 */
	private int alreadyBoundCode = 30011;
	/**
	 * Parsed from the query response and left at 0 when parsing fails; a link prompt appears only
	 * for service 1 with bound 0.
	 */
	int alexaIsBound,alexaService;
	private DeviceConnection deviceClient;
	private VoicePlayer voicePlayer;
	/**
	 * Makes sure only the first connected state on the Wi-Fi path schedules setupHandler.
	 */
	private boolean connecting;
	/**
	 * The 15-second runnable armed by addDeviceToServer; both server response handlers remove it,
	 * so bindFailed does not also run from the timeout.
	 */
	private Runnable bindTimeout;

	@Override
	public void CallWifiConfigToAddDevice(int ret, Bundle bundle) {
	}

	/**
	 * Outcome of WiFiDirectConfig. If hardware_pkg is 0 and bit 0x01000000 of pcb is clear,
	 * polling stops and a direct connection starts. Otherwise ptype 0 shows the setup-fail dialog.
	 * A positive reason code with a server code other than 30011 is kept in failInfo, except
	 * server code 10019, which is ignored. Reason codes above 20 still try the direct connection;
	 * lower ones open the fail-info screen at once.
	 */
	@Override
	public void CallbackNetConfigStatus(int ptype, int reasoncode,
										DeviceInfo deviceInfo,int serverrspcode) {

		Log.d("navo..CallbackNet",(ptype + "," + deviceInfo.UID + "," +  deviceInfo.hardware_pkg)+","+(deviceInfo.pcb & 0x01000000));
		uid = deviceInfo.UID;
		try {
			if(deviceInfo.hardware_pkg==0 && (deviceInfo.pcb & 0x01000000)==0)
			{
				countdownHandler.removeMessages(0);
				connectAndAddCamera();
			}
			else
			{
				if(ptype==0)
				{
					resultHandler.sendEmptyMessage(3);
				} else if (reasoncode > 0 && serverrspcode!=alreadyBoundCode ) {
					// queryAddDevice shows device_appid_nosupport for the same server code 10019,
					// so this path drops it without storing failInfo.
					if(serverrspcode==10019)
						return;
					this.failInfo=deviceInfo;
					failInfo.reasoncode=reasoncode;
					failInfo.serverrspcode=serverrspcode;
					// Example: reason 25 keeps failInfo and still connects, so mainHandler message
					// 7 or a failed bind shows that report later; reason 5 goes straight to
					// showFailInfo.
					if(reasoncode>20)
					{
						connectAndAddCamera();
					}
					else
					showFailInfo();
				}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void DeviceLoginCallbackToUiInterface(String uuid, byte[] Data,String iccid) {
		// Only the 4G flow copies the ICCID reported at login into deviceClient.deviceInfo; that
		// is where registerDevice and the type-43 log read it.
		if(is4G) {
			deviceClient.deviceInfo.iccid = iccid;
		}
	}

	/**
	 * States -2013, -2004 and 6 restart the connection. State -2005 leads to one password swap on
	 * the 4G path, or to the add_4g_noreset dialog. States 3, 4 and 5 count as connected and move
	 * the flow forward.
	 */
	@Override
	public void DeviceStateCallbackToUiInterface(String uid,int CallbackState) {
		if(CallbackState==-2013)
		{
			deviceClient.restartConnection();
		}
		else if(CallbackState==-2005)
		{
            try {
                Log.d("navo..", "suffix="+suffix);
				if(is4G) {
					// suffix is not null here, because onResume sets it to A whenever it sets
					// is4G. With suffix A the order is default then alternate; with any other
					// suffix it is alternate then default. A second -2005 shows message 5.
					if (suffix.equals("A")) {
						if (currentPassword.equals(defaultPassword)) {
							currentPassword = alternatePassword;
							deviceClient.disconnect();
							deviceClient.connectWithPassword(currentPassword);
						} else {
							mainHandler.sendEmptyMessage(5);
						}
					} else {
						if (currentPassword.equals(alternatePassword)) {
							currentPassword = defaultPassword;
							deviceClient.disconnect();
							deviceClient.connectWithPassword(currentPassword);
						} else {
							mainHandler.sendEmptyMessage(5);
						}
					}
				}else
                    mainHandler.sendEmptyMessage(5);
            } catch (Exception e) {
                mainHandler.sendEmptyMessage(5);
                e.printStackTrace();
            }
            }else if (CallbackState ==-2004||CallbackState==6) {
			deviceClient.restartConnection();
		}else if (CallbackState == 3||CallbackState==4||CallbackState==5) {
			// hasMessages keeps repeated connected states from stacking more than one 2-second
			// hand-off to AddCameraSetupActivity.
			if(is4G){
				if (!mainHandler.hasMessages(1))
					mainHandler.sendEmptyMessageDelayed(1, 2000);
				Log.d("navo..4G", "CONNSTATUS_STARTDEVICECLIENT_4G");
			} else {
				// The first connected state cancels the 15-second connection-fail message 7 and
				// schedules the first setup attempt 2 seconds later.
				if (!connecting) {
					connecting = true;
					mainHandler.removeMessages(7);
					if (!mainHandler.hasMessages(0))
						setupHandler.sendEmptyMessageDelayed(0, 2000);
					Log.d("navo..", "CONNSTATUS_STARTDEVICECLIENT");
				}
			}
		}
	}

	@Override
	public void IOCtrlResultCallback(int sid, int avIndex, int ioType, byte[] data, int length) {
		// device reports that the setup parameters were applied
		if (ioType == 43 && countdownHandler.hasMessages(1)) {
			Log.d("navo..", "配置设备完成:ICCID=" + deviceClient.deviceInfo.iccid);
			countdownHandler.removeCallbacksAndMessages(null);
			resultHandler.removeCallbacksAndMessages(null);
			mainHandler.removeCallbacksAndMessages(null);
			// The device now takes sessionTag as its view password, matching the login_pwd sent to
			// the server.
			deviceClient.deviceInfo.viewPassword = sessionTag;
			countdownHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					addDeviceToServer();
				}
			}, 5000);
		}
	}

	private Handler mainHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
				case 0:
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_setup_fail),getString(R.string.ok), new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(AddCarmeraSearchActivity.this,
                                    AddCameraSearchFailActivity.class);
							startActivity(intent);
							finish();
						}
					});
					break;
				case 1:
					// Detaches this activity from DeviceLoginDispatcher before it finishes, so
					// later login reports are not delivered to it.
					DeviceLoginDispatcher.getInstance().setCallback(null);
					Intent intent = new Intent();
					intent.setClass(AddCarmeraSearchActivity.this,
							AddCameraSetupActivity.class);
					intent.putExtra("selectUID", uid);
					intent.putExtra("pkg", pkgType);
					startActivity(intent);
					finish();
					break;
				case 2:
					// The progress thread posts this once per tick; at 1800 ms per tick, 0 to 100
					// takes 180 seconds, the same span as countdown. The value is clamped at 100.
					progress++;
					if(progress>100)
						progress=100;
					progressText.setText(progress+"%");
					break;
				case 3:
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_findnodevice),getString(R.string.ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							stopDeviceClient();
							Intent intent = new Intent();
							intent.setClass(AddCarmeraSearchActivity.this,
									AddCameraSearchFailActivity.class);
							// Tells the fail screen that a 4G device was not found.
							intent.putExtra("is4G",true);
							startActivity(intent);
							finish();
						}
					});
					break;
				case 5:
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_4g_noreset),getString(R.string.ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							stopDeviceClient();
							finish();
						}
					});
					break;
				case 6:
					// Reconnects with whichever password the 4G swap logic currently holds.
					deviceClient.restartWithPassword(currentPassword);
					break;
				case 7:
					// Posted 15 seconds after connectAndAddCamera, or 2 seconds after the setup
					// attempts run out; a stored net-config failure takes priority over the
					// generic connection_fail dialog.
					if (failInfo != null) {
						showFailInfo();
					} else {
						DialogUtil.getInstance().showAdvancedTextTipDialog(
                                AddCarmeraSearchActivity.this,
								getString(R.string.connection_fail), getString(R.string.ok),
								new DialogUtil.DialogCallback() {

                                    @Override
                                    public void cancel() {
                                        Intent intent = new Intent();
                                        intent.setClass(
                                                AddCarmeraSearchActivity.this,
                                                AddCameraSearchFailActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void commit() {
                                    }

                                    @Override
                                    public void commit(String content) {
                                    }
                                }, getResources().getColor(R.color.text_color_light),
                                Gravity.CENTER);
					}
					break;
			}
			return false;
		}
	});
	/**
	 * Percentage shown in progressText; only message 2 on the handler changes it, while the
	 * progress thread reads it to decide when to stop.
	 */
	int progress = 0;
	/**
	 * Loop flag for startProgressThread; onResume sets it, and stopWifiConfig or reaching 100
	 * clears it.
	 */
	boolean progressRunning = false;
	private Handler countdownHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 查询添加结果
				// Example: 180 becomes 175, 170 and so on; at the 36th tick the loop ends and a
				// direct connection is tried instead of another poll.
				countdown -= 5;
				if (countdown == 0) {
					countdownHandler.removeMessages(0);
					connectAndAddCamera();
				} else {
					queryAddDevice();
					// queryAddDevice is asynchronous, so its handlers run after this resend, and
					// their removeMessages(0) cancels the queued tick.
					countdownHandler.sendEmptyMessageDelayed(0, 5000);
				}
				break;
			case 1:// 连接设备成功，设置参数
				// Fallback when no type-43 reply arrived within 2 seconds of setupDevice: the
				// device is bound using sessionTag anyway.
				deviceClient.deviceInfo.viewPassword=sessionTag;
				addDeviceToServer();
				break;

			}
			return false;
		}
	});
	Handler setupHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// attemptCount is raised after the check, so the fourth message is the first to post
			// message 7.
			if (attemptCount < maxAttempts) {
				setupDevice();
			} else {
				mainHandler.sendEmptyMessageDelayed(7, 2000);
			}
			attemptCount++;
			return false;
		}
	});
	Handler resultHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 2:
					// Used for server code 30011 after a bind and for query status 2; it shows the
					// device's UID with add_camera_other.
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_other)+"\nUID:"+uid,getString(R.string.ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							gotoMain();
						}
					});
					break;
				case 3:
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_setup_fail),getString(R.string.ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(AddCarmeraSearchActivity.this,
									AddCameraSearchFailActivity.class);
							startActivity(intent);
							finish();
						}
					});
					break;
				case 4:
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_setup_family_err),getString(R.string.ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							gotoMain();
						}
					});
					break;
				case 5:
					// The server's response code travels in arg1 and is appended to the retry
					// text.
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_bind_fail_retry)+":"+msg.arg1,getString(R.string.ok), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							gotoMain();
						}
					});
					break;
				case 6:
					// Reached from checkNet when the network check fails, or when a query fails
					// over HTTP.
					dismissWaitDialog();
					try {
						DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_device_network_error),getString(R.string.ok), new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// The dialog is dismissed explicitly before the add-flow
										// screens are finished.
										DialogManager.getInstance().dialog.dismiss();
										gotoMain();
									}
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 7:
					// Reached from checkNet when the network is reachable, so the bind failure is
					// reported as a server error.
					dismissWaitDialog();
					DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_device_server_error),getString(R.string.ok), new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									DialogManager.getInstance().dialog.dismiss();
									gotoMain();
								}
							});
					break;
				default:
					break;
			}
			return false;
		}
	});
	private void registerDevice(int mode) {
		// An existing row gets only its name, sessionTag, zone, ICCID and import flag updated. A
		// new row is inserted with fixed defaults such as the admin login, plus the current time
		// offset and daylight flag; mode is stored as given, and the success path passes 1.
		if (existing) {
			DeviceDatabase db = new DeviceDatabase(AddCarmeraSearchActivity.this);
			db.updateDeviceInfo(uid, devName,
					sessionTag, 1, localInfo.getZoneId(),deviceClient.deviceInfo.iccid,deviceClient.deviceInfo.isImport);
		} else {
			DeviceDatabase db = new DeviceDatabase(AddCarmeraSearchActivity.this);
			db.insertDevice(devName, uid,"", "admin", sessionTag, 3,
					installMode, 19, 1, "1", "admin", 1,
					localInfo.getZoneId(), deviceClient.deviceInfo.iccid,deviceClient.deviceInfo.modelNum, localInfo.getId(),
					mode, 0,true, 0, 0, 0,1,1,DateUtil.getTimeDiff(),UbiaUtil.isDaylightTime()?1:0,"");

		}
	}
	private void startNetConfig(){
		// Security type 0 is sent when the Wi-Fi password is empty, otherwise WifiAdmin's security
		// type. The source port is read once here without waiting, unlike getSendData, which polls
		// until it is non-zero.
		HisiLibApi.setNetworkInfo(("".equals(wifiPassword)?0:wifiAdmin.getSecurity()), WiFiDirectConfig.GetSocketSrcPort(), 1,wifiAdmin.getIPAddress(), ssid, wifiPassword,"hi1131s随身拍5388");
		startWifiHelper();
	}
	private void startConfig(){
		// With a missing SSID or password, neither the listener nor the config is started.
		if(ssid==null || wifiPassword==null)
			return;
		int mode;
		mode = 1;
		// The listener is registered before StartnetConfig so that reports reach
		// CallbackNetConfigStatus; 180000 ms equals the 180-second countdown.
		WiFiDirectConfig.registerUBICListener(this);
		WiFiDirectConfig.StartnetConfig("", ssid, wifiPassword, 180000, mode);
	}
	/**
	 * Builds the tone payload in this order: name length, name, password length, password, the
	 * port as 4 hex digits, the IP as 8 hex digits, then the packed token. Lengths are offset by
	 * 48, so a 5-byte name gives '5' and a 12-character password gives '<'; the name counts bytes
	 * and the password counts chars. The method blocks in 200 ms sleeps, so it must run off the
	 * main thread.
	 */
	private String getSendData(String wifiName, String wifiPw) {
		Log.e("getSendData ", wifiName);
		short socket_src_port = 0;
		int socket_src_ip = 0;
		while (socket_src_port == 0) {
			try {
				Thread.sleep(200);
			} catch (Exception e) {
			}
			socket_src_port = WiFiDirectConfig.GetSocketSrcPort();
			socket_src_ip = WiFiDirectConfig.GetSocketSrcIPAddr();
			Log.e("getSendData ", "socket_src_port.." + socket_src_port + ",,," + socket_src_ip);
		}

		StringBuilder stringBuilder = new StringBuilder();
		try {
			int nWifiNameLenth = new String(wifiName.getBytes(), "UTF-8").getBytes().length;
			int nPasswordLength = wifiPw.length();
			char nLen1 = (char) (nWifiNameLenth + 48);
			stringBuilder.append(nLen1);
			stringBuilder.append(new String(wifiName.getBytes(), "UTF-8"));
			char nLen2 = (char) (nPasswordLength + 48);
			stringBuilder.append(nLen2);
			stringBuilder.append(wifiPw);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String send_data = String.format("%s%04x%08x", stringBuilder.toString(), ByteUtil.htons(socket_src_port), ByteUtil.htonl(socket_src_ip));
		// The token part is appended only when both localInfo and token are present.
		if (localInfo != null && this.token!=null) {
			StringBuilder tockenBuilder = new StringBuilder();
			int zone_id = localInfo.getZoneId();
			// first token character as a hex digit, packed with the zone id into one char
			int nToken1 = token.charAt(0);
			if(nToken1>=97){
				nToken1 = nToken1-97+10;
			}
			else{
				nToken1 = nToken1-48;
			}
			// Example: token b3f… in zone 2 gives 11 | 2<<4 = 43, the char '+', followed by 3f…;
			// only the low 4 bits of the digit survive.
			int code = (nToken1&0xf)|(zone_id<<4);
			tockenBuilder.append((char)code);
			tockenBuilder.append(token.substring(1));
			send_data = send_data + tockenBuilder.toString();
		}
		return send_data;
	}
	public int startWifiHelper(){
		// Each call creates a new helper; stopWifiConfig stops only the latest one.
		wifiConfigHelper = new WifiConfigHelper(this);
		wifiConfigHelper.start();
		return 0;
	}
	private void registerListeners() {
		// The Wi-Fi path calls this before connecting; the 4G path calls it right after starting
		// its connection.
		DeviceLoginDispatcher.getInstance().setCallback(this);
		IOCtrlDispatcher.getInstance().setCallback(this);
	}
	/**
	 * Background loop that posts a progress tick every interval ms while progressRunning is set.
	 * At 100 it clears the flag itself and, for 4G devices, posts the no-device dialog (message
	 * 3).
	 */
	private void startProgressThread(final int interval) {
		new Thread() {
			public void run() {
				while (progressRunning) {
					mainHandler.sendEmptyMessage(2);
					if (progress >= 100) {
						progressRunning = false;
						if (is4G) {
							mainHandler
									.sendEmptyMessage(3);
						}
					}
					try {
						Thread.sleep(interval);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
		}.start();
	}
	private void startConfigFlow() {
		// With 1800 ms per percent, the bar ends at 180 seconds, the same as the config timeout;
		// the other two channels start only when the matching UbiaApplication flags are set.
		startProgressThread(1800);
		startConfig();
		if(UbiaApplication.isSupportHiLinkConfig)
		{
			startNetConfig();
		}
        if(UbiaApplication.isSupportSonicConfig)
		    deSonicConfig();
	}
	private void stopDeviceClient(){
		if (deviceClient != null) {
			deviceClient.disconnect();
		}
	}

	private void addDeviceToServer() {
		// Arms the 15-second bindTimeout before the request; if neither response handler removes
		// it in time, bindFailed runs checkNet.
		countdownHandler.postDelayed(bindTimeout = new Runnable() {
			
			@Override
			public void run() {
				bindFailed();
			}
		}, 15000);
		addDeviceToServerV2(uid,devName,localInfo.getCountry_code(),sessionTag);
	}
	/**
	 * Fills DeviceAddBean with the account TOKEN, family id and the connected device's info:
	 * function flags, type 2 for VR or 0 otherwise, model and firmware versions. It needs a live
	 * deviceClient. Code 0 binds and stores locally, 30011 and 30012 show their dialogs, and other
	 * codes show failInfo or the raw code.
	 */
	private void addDeviceToServerV2(String uid, String devName,String country_code,String loginPwd) {
		DeviceAddBean deviceAddBean = new DeviceAddBean();
		deviceAddBean.setToken(getHelper().getConfig("TOKEN"));
		deviceAddBean.setDevice_uid(uid);
		deviceAddBean.setName(devName);
		deviceAddBean.setLocation(country_code);
		deviceAddBean.setLogin_id("admin");
		deviceAddBean.setLogin_pwd(loginPwd);
		deviceAddBean.setTime_diff(UbiaUtil.getTimeZoneDiffSec());
		deviceAddBean.setFamily_id(localInfo.getId());
		deviceAddBean.setDev_func(deviceClient.deviceInfo.dev_func);
		deviceAddBean.setType(deviceClient.deviceInfo.isVRDevice?2:0);
		deviceAddBean.setModel_num(String.valueOf(deviceClient.deviceInfo.modelNum));
		deviceAddBean.setVer_mwifi(deviceClient.player.intToIpAddress(this, deviceClient.deviceInfo.fwVer4G, false,uid));
		deviceAddBean.setVer_mcu(deviceClient.deviceInfo.mcuVer+"");
		deviceAddBean.setVer_firmware(deviceClient.deviceInfo.firmwareVersion);
		ApiClient.getInstance().addDevice(this,deviceAddBean, new AsyncHttpResponseHandler(){
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				// Removing the timeout first means bindFailed runs once, from here, and checkNet
				// then chooses between the network and server dialogs.
				countdownHandler.removeCallbacks(bindTimeout);
				mainHandler.removeCallbacksAndMessages(null);
				bindFailed();
			}

			@Override
			public void onStart() {
				showWaitDialog();
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				countdownHandler.removeCallbacks(bindTimeout);
				dismissWaitDialog();
				String rspJsonStr = new String(responseBody);
				Log.d("navo..", "registerUser response:"+rspJsonStr);
				// Any response ends broadcasting, whether the bind succeeded or not.
				stopWifiConfig();
				try {
					JSONObject json = new JSONObject(rspJsonStr);
					if (json.toString() != null) {
						int code = json.getInt("code");
						if (code == 0) {
							// On success the zone is refreshed, a sound plays and the device is
							// written to DeviceDatabase before the success dialog appears.
							submitTicket();
							SoundPoolUtil.getInstance().play(AddCarmeraSearchActivity.this, 8);
						    registerDevice(1);
							DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.add_camera_success),getString(R.string.ok), new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											gotoMain();

										}
									});
						} else if (code == alreadyBoundCode) {
							resultHandler.sendEmptyMessage(2);
						}
						else if(code == 30012)
						{
							resultHandler.sendEmptyMessage(4);
						}
						else {
							if(failInfo!=null) {
								showFailInfo();
							}else
							{
								Message message = new Message();
								message.what = 5;
								message.arg1 = code;
								resultHandler.sendMessage(message);
							}
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
	}

	private void bindFailed() {
		checkNet();
	}
	private void checkNet()
	{
		// UbiaUtil.checkNet returns an int[] in msg.obj; a first element of -1, or no result at
		// all, gives the network-error dialog (6), and any other value gives the server-error
		// dialog (7).
		UbiaUtil.checkNet(this, 1, 1000, new Handler(new android.os.Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				int[] result = (int[]) msg.obj;
				if (result != null) {
					if (result[0]==-1)
						resultHandler.sendEmptyMessage(6);
					else
						resultHandler.sendEmptyMessage(7);
				}else
					resultHandler.sendEmptyMessage(6);
				return false;
			}
		}));
	}

	/*
		 * 连接摄像机
		 */
	private void connectAndAddCamera() {
		// Listeners are set first, an existing UID is detected so that setup and storage update
		// rather than insert, and then the device is connected; message 7 fires after 15 seconds
		// unless a connected state removes it.
		registerListeners();
		Log.d("navo...addCamera", "connectAndAddCamera");
		if(hasExist())
		{
			existing=true;
		}
		connectCamera();
		mainHandler.sendEmptyMessageDelayed(7, 15000);
	}
	private void connectCamera() {
		Log.d("navo...addCamera", "connectCamera："+uid);
		// Each connect makes a new 16-character slice of an MD5 over the user name and a
		// SecureRandom long, so repeated attempts get different session passwords.
		sessionTag = MD5Util.string2MD5(getHelper().getConfig("USER_NAME")+new SecureRandom().nextLong()).substring(8, 24);
		// Uses currentPassword, which onResume resets to the default on every resume.
		deviceClient = new DeviceConnection(this,uid,currentPassword);
		deviceClient.connectWithOptions(false, false);
	}
	private boolean hasExist() {
		DeviceDatabase client = new DeviceDatabase(AddCarmeraSearchActivity.this);
		if(client.getDevice(uid)==null)
			return false;
		return true;
	}
	/**
	 * Sends requestId and the account TOKEN. Any HTTP failure stops polling and broadcasting and
	 * shows the network-error dialog. On success, status 0 keeps polling. Among other statuses,
	 * response code 10019 shows device_appid_nosupport, status 1 finishes a bind made by the
	 * device itself, and status 2 shows add_camera_other.
	 */
	private void queryAddDevice() {
		String clientToken = getHelper().getConfig("TOKEN");
		ApiClient mApiClient = ApiClient.getInstance();
		DeviceAddBean deviceAddBean = new DeviceAddBean();
		final DeviceAddBean.AddToken addToken = deviceAddBean.new AddToken();
		addToken.setRequest_id(requestId);
		addToken.setToken(clientToken);
		mApiClient.queryAddDevice(this,addToken, new JsonHttpResponseHandler() { 

					@Override
					public void onFailure(int statusCode,
										  Header[] headers, byte[] response, Throwable t) {
						Log.d("navo..", "onFailure=" + t.getMessage()
								+ ":" + statusCode);
						countdownHandler.removeMessages(0);
						stopWifiConfig();
						resultHandler.sendEmptyMessage(6);
						super.onFailure(statusCode, headers, response, t);
					}

					@Override
					public void onStart() {
						super.onStart();

					}

					@Override
					public void onSuccess(int statusCode, JSONObject json) {
						try {
						String rspJsonStr = json.toString();
						Log.d("navo..queryAddDevice", "response="
								+ rspJsonStr);
						try {
							Gson gson = new Gson();
							DeviceAddBean.AddTokenRequst addTokenRequst = gson.fromJson(rspJsonStr, DeviceAddBean.AddTokenRequst.class);
							int code  =  addTokenRequst.getData().getStatus();
							try {
								// Values that fail to parse keep the earlier values, which start
								// at 0.
								alexaIsBound = Integer.valueOf(addTokenRequst.getData().getAlexa_is_bound());
								alexaService = Integer.valueOf(addTokenRequst.getData().getAlexa_service());
							}catch (NumberFormatException e)
							{
								e.printStackTrace();
							}

							if (code!=0)
							{
								// Any non-zero status ends broadcasting, even when it matches none
								// of the branches below.
								stopWifiConfig();
								if(json.getInt("code")==10019)
								{
									countdownHandler.removeMessages(0);
									DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this,getString(R.string.device_appid_nosupport), getString(R.string.ok), new View.OnClickListener()
									{
										@Override
										public void onClick(View v) {
											gotoMain();

										}});
								}
								else if(code==1)
								{
									// The device registered itself, so the UID comes from the
									// response and submitTicket uses it without a local
									// connection.
									uid = addTokenRequst.getData().getDevice_uid();
									submitTicket();
									countdownHandler.removeMessages(0);
									SoundPoolUtil.getInstance().play(AddCarmeraSearchActivity.this, 8);
									// Empties both the in-memory DeviceManager list and the stored
									// devices in DeviceDatabase.
									DeviceManager.devices.clear();
									new DeviceDatabase(AddCarmeraSearchActivity.this).cleanDevice();
									if (alexaService == 1 && alexaIsBound == 0) {
										DialogManager.getInstance().showConfirmDialogWithSubtitle(AddCarmeraSearchActivity.this, null, getString(R.string.link_alexa)
												, getString(R.string.done), getString(R.string.add_camera_success) + "\n" + getString(R.string.whether_link_Aelxa), new View.OnClickListener() {

													@Override
													public void onClick(View v) {
														DialogManager.getInstance().dismissDialog();
														// Login and the service hand-off run on a worker
														// thread, while gotoMain closes the add-flow screens
														// at once.
														new Thread() {
															public void run() {
																AlexaUtil util = new AlexaUtil();
																String clienUUID = util.loginByPost(getHelper().getConfig("USER_NAME"), getHelper().getConfig("USER_PASSWORD"), "xega");
																Util util_change_apptoapp = new Util();
																util_change_apptoapp.toAlexaService(AddCarmeraSearchActivity.this, util.doesAlexaAppSupportAppToApp(AddCarmeraSearchActivity.this), clienUUID);
																super.run();
															}
														}.start();
														gotoMain();
													}
												}, new View.OnClickListener() {

													@Override
													public void onClick(View v) {
														DialogManager.getInstance().dismissDialog();
														gotoMain();
													}
												});
									} else {
										DialogManager.getInstance().showSimpleTextDialog(AddCarmeraSearchActivity.this, getString(R.string.add_camera_success), getString(R.string.ok), new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												gotoMain();
											}
										});
									}
								}
								else if(code==2)
								{
									uid = addTokenRequst.getData().getDevice_uid();
									countdownHandler.removeMessages(0);
									resultHandler.sendEmptyMessage(2);
								}
							}
						} catch (com.google.gson.JsonParseException json_r) {
							json_r.printStackTrace();
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
	private void setupDevice(){
		// The country code is parsed as hex, so 1F becomes 31 and a non-hex code throws
		// NumberFormatException; it and the zone id are narrowed to short for the player.
		int lbsCode = Integer.parseInt(localInfo.getCountry_code(), 16);
		// An existing device keeps most of its stored fields; a new one is marked online, owned,
		// and hardware_pkg 19.
		if (existing) {
			deviceClient.deviceInfo.Status = getString(R.string.status_online);
			deviceClient.deviceInfo.connect_count = 3;
			deviceClient.deviceInfo.type = 1;
			deviceClient.deviceInfo.viewPassword = currentPassword;
			deviceClient.deviceInfo.nickName = devName;
		} else {
			deviceClient.deviceInfo.Status = getString(R.string.status_online);
			deviceClient.deviceInfo.online = true;
			deviceClient.deviceInfo.UUID = uid;
			deviceClient.deviceInfo.offline = false;
			deviceClient.deviceInfo.lineing = false;
			deviceClient.deviceInfo.device_connect_state = 3;
			deviceClient.deviceInfo.isPublic = false;
			deviceClient.deviceInfo.installmode = installMode;
			deviceClient.deviceInfo.hardware_pkg = 19;
			deviceClient.deviceInfo.nickName = devName;
			deviceClient.deviceInfo.viewPassword = currentPassword;
			deviceClient.deviceInfo.owner = 1;
			deviceClient.deviceInfo.type = 1;
		}
        Log.d("navo...setup","zoneid="+localInfo.getZoneId()+".lbsCode="+lbsCode);
		// This local uid holds the account's USER_KUID_3 config value and hides the field, so that
		// value is what goes to the player, not the device UID.
		String uid = getHelper().getConfig("USER_KUID_3");
		deviceClient.player.setupDevice(devName,currentPassword, sessionTag,installMode, (short) lbsCode, (short)localInfo.getZoneId(),uid);
		// Arms the 2-second message 1 that binds the device if no type-43 reply arrives first.
		countdownHandler.sendEmptyMessageDelayed(1, 2000);
	}
	private void showFailInfo(){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// A null failInfo is caught here, and the screen still opens with a null info extra.
		try {
			intent.putExtra("serverrspcode", failInfo.serverrspcode);
			intent.putExtra("reasoncode", failInfo.reasoncode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		bundle.putSerializable("info", failInfo);
		intent.putExtras(bundle);
		intent.setClass(this, AddCameraSearchFailInfoActivity.class);
		startActivity(intent);
		// The fail screen is started before gotoMain finishes this activity and the earlier
		// add-flow screens.
		gotoMain();
	}
	/**
	 * Called on pause, after a bind response and on query results, so repeats must be harmless;
	 * the helper and voicePlayer are null-checked, and waveAnimation is always set in onCreate.
	 */
	private void stopWifiConfig() {
		progressRunning=false;
		if(wifiConfigHelper!=null)
			wifiConfigHelper.stop();
		if(voicePlayer!=null) {
			voicePlayer.stop();
		}
		WiFiDirectConfig.StopConfig();
		WiFiDirectConfig.unregisterUBICListener(this);
		progressRunning=false;
		waveAnimation.stop();

	}
	@Override
	public void back(View v) {
		stopDeviceClient();
		finish();
	}

	private void submitTicket(){
		// Uses the live connection when one exists; after a bind by polling, a temporary
		// DeviceConnection that holds only the UID makes the same onRefreshRequired call for the
		// zone.
		if(deviceClient!=null)
			deviceClient.onRefreshRequired(localInfo.getZoneId(),"");
		else {
			DeviceConnection client = new DeviceConnection(context);
			client.deviceUid = uid;
			client.onRefreshRequired(localInfo.getZoneId(), "");
		}
	}
	private void gotoMain() {
		// The earlier add-device screens are finished through ActivityManager, so none of them
		// remain after this one closes.
		ActivityManager.getAppManager().finishActivity(AddCameraWifiActivity.class);
		ActivityManager.getAppManager().finishActivity(AddCarmeraReadyActivity.class);
		ActivityManager.getAppManager().finishActivity(AddCameraInfoActivity.class);
		ActivityManager.getAppManager().finishActivity(AddCameraMainActivity.class);
		finish();
	}
	private void deSonicConfig() {
		// Runs on a worker thread because getSendData blocks until a socket port exists.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				voicePlayer = MyVoicePlayer.getInstance();
				int[] freqs = new int[19];
				for (int i = 0; i < 19; i++) {
					// 19 values from 4000 to 6700 in steps of 150, for example i = 18 gives 4000 +
					// 2700.
					freqs[i]=4000+i*150;
				}
				voicePlayer.setFreqs(freqs);
				Log.e("wifi", "StartConfigPlay,,,,"+ssid);
				DataEncoder.setStringEncoder(new StringEncoder() {
					
					@Override
					public String bytes2String(byte[] data, int offset, int length) {
						String temp = null;
						try {
							temp = new String(data, offset, length, "utf-8");
						} catch (UnsupportedEncodingException e) {
						}
						return temp;
					}
					
					@Override
					public byte[] string2Bytes(String data) {
						byte[] bytes = null;
						try {
							bytes = data.getBytes("utf-8");
						} catch (UnsupportedEncodingException e) {
						}
						return bytes;
					}
				});
				// The payload is encoded with the UTF-8 encoder installed above and played with
				// arguments 100 and 3000.
				String data = DataEncoder.encodeString(getSendData(ssid,wifiPassword));
				Log.e("wifi", "StartConfigPlay,,,,End");
				voicePlayer.play(data, 100, 3000);
			}
		}).start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on for the whole pairing wait.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_add_sonic_two);
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.add_connect));
		animView = (ImageView) findViewById(R.id.iv_configure_anim);
		animView.setBackgroundResource(R.drawable.send_sound_wave);
		progressText = (TextView) findViewById(R.id.ivRotateCircleProcess);

		localInfo = (LocalInfo) getIntent().getSerializableExtra("local");
		devName = getIntent().getStringExtra("devName");
		token = getIntent().getStringExtra("token");
		requestId = getIntent().getStringExtra("requestId");
		// The launching intent must carry extras; ssidStr, key and suffix are read from this
		// bundle without a null check.
		Bundle bundle = getIntent().getExtras();
		ssid = bundle.getString("ssidStr");
		wifiPassword = bundle.getString("key");
		wifiAdmin = new WifiAdmin(this);
		pkgType = getIntent().getIntExtra("pkg", 0);
		suffix=bundle.getString("suffix");
		// The wave drawable comes from the background set just above, so it exists before
		// stopWifiConfig can stop it.
		waveAnimation = (AnimationDrawable) animView.getBackground();
		waveAnimation.start();
	}

	@Override
	protected void onDestroy() {
		Log.i("wifi", "WiFiDirectConfig.unregisterUBICListener(this).......");
		mainHandler.removeCallbacksAndMessages(null);
			super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The device is disconnected before the default back handling finishes the activity.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			stopDeviceClient();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Leaving the screen ends broadcasting and polling; a Wi-Fi device connection is closed,
		// while a connection flagged is4GDevice stays open.
		stopWifiConfig();
		countdownHandler.removeMessages(0);
		if(deviceClient!=null && !deviceClient.deviceInfo.is4GDevice)
			deviceClient.disconnect();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		progressRunning=true;
		Log.d("navo..","ssidStr="+ssid+
				"..pkg="+pkgType);
		// Every resume starts from the default password; the 4G branch may change it to the
		// alternate from suffix.
		currentPassword = defaultPassword;
		// pkg 25 and 26 take the 4G flow: the text changes, the suffix picks the starting
		// password, and an existing DeviceConnection found by MainCameraFragment is reused, or a
		// new one is created and added to DeviceManager. Without selectUID nothing starts.
		if (pkgType == 25 || pkgType == 26) {
			TextView textView_1 = (TextView) findViewById(R.id.textView_1);
			textView_1.setText(R.string.add_sonic_setupwifi2);
			TextView textView_2 = (TextView) findViewById(R.id.textView_2);
			textView_2.setText(R.string.add_setup_network_4g);

			ImageView imageView_2 = (ImageView) findViewById(R.id.imageView_2);
			imageView_2.setImageResource(R.mipmap.com_connection_4g);
			TextView textView_3 = (TextView) findViewById(R.id.textView_3);
			textView_3.setText(R.string.add_device_2);
			if(suffix==null)
				suffix="A";
			if(suffix.equals("B"))
				currentPassword = alternatePassword;
			is4G=true;
			String selectUID=getIntent().getStringExtra("selectUID");
			uid = selectUID;
			if (selectUID != null) {
				DeviceConnection temp = MainCameraFragment.findDevice(selectUID);
				if (temp != null) {
					deviceClient = temp;
					deviceClient.connectWithPassword(currentPassword);
				} else {
					deviceClient = new DeviceConnection(this, uid, currentPassword);
					deviceClient.deviceInfo.owner = 1;
					deviceClient.connectWithOptions(false, false);
					DeviceManager.devices.add(deviceClient);
				}
				startProgressThread(1800);
				registerListeners();
			} else
				return;
		} else {
			startConfigFlow();
			// Sent with no delay, so the first query goes out at once and countdown already drops
			// to 175.
			countdownHandler.sendEmptyMessage(0);
		}
	}
}
