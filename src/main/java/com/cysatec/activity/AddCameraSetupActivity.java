/*
 * Drives the last step of adding a camera. The user picks an area and a name; the app connects to
 * the device, sends an admin setup with a random password, registers the device with the server,
 * then stores it locally and closes the add-device screens. A 4G device starts setup polling at
 * once, while any other device starts only after DeviceStateCallbackToUiInterface reports state 3,
 * 4 or 5. pollHandler repeats setupDevice until IOCtrlResultCallback sees type 43, which clears
 * every pending handler message and schedules addDeviceToServer five seconds later. timeoutHandler
 * holds 15-second failure timers for the connect and bind stages, and uiHandler turns message
 * numbers into the progress dialog and the result dialogs.
 */
package com.cysatec.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.adddevice.AddCameraMainActivity;
import cn.sylato.activity.adddevice.AddCameraWifiActivity;
import cn.sylato.activity.adddevice.AddCarmeraReadyActivity;
import cn.sylato.activity.adddevice.apn.ApnInfoActivity;
import cn.sylato.activity.adddevice.apn.QrCodeAPNActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.ByteUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.MD5Util;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SoundPoolUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import app.api.ApiClient;
import app.cache.DeviceDatabase;
import app.cache.LocalInfoStore;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import manager.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.List;

import org.apache.http.Header;

/**
 * Add Camera Setup Activity - 4G FLOW
 */
public class AddCameraSetupActivity extends BaseActivity implements DeviceLoginCallback, IOCtrlCallback {

    /**
     * Shows the name of the selected area; it is filled from the area list, either automatically
     * when only one entry exists or from the area popup.
     */
    @BindView(R.id.add_area_tv)
    public TextView areaTv;
    @BindView(R.id.add_area_ll)
    public RelativeLayout areaLL;

    /**
     * The device name typed or picked by the user; it must be non-empty and at most 32 bytes, and
     * it is read again at each setup, save and server call.
     */
    @BindView(R.id.device_name_et)
    public EditText nameEt;

    /**
     * Eye icons loaded with bounds already set; nothing else in this class reads them.
     */
    private Drawable eyeDrawable;
    private Drawable eyeGrayDrawable;

    /**
     * Set only in the 4G branch of connectCamera; it decides whether the server reply's data block
     * (import flag, alexa entry, server_context) is read before finishing.
     */
    private boolean is4GFlow;
    /**
     * Created fresh by showConnectDialog and shown or dismissed only through uiHandler messages 0
     * and 1, so those messages do nothing before the first connect attempt.
     */
    private ProgressDialog connectDialog;

    private int normalRetryCount = 4;
    private int maxRetryLimit = 4;
    private int retryCount = 0;

    /**
     * Upper-cased hex area code from the chosen LocalInfo; addCamera treats null as "no area
     * chosen yet" and refuses to continue.
     */
    private String countryCode;
    private int areaId;
    /**
     * Device connection looked up by UID, or created in connectCamera when the lookup failed; most
     * later steps dereference it without a null check, so they rely on connectCamera having run.
     */
    private DeviceConnection cameraController;
    private int hardwarePkg;
    /**
     * Stays -1 in this class and is passed unchanged to the setup command and to the local insert.
     */
    private int installMode = -1;

    /**
     * Defaults to empty so that setArea and the callbacks can compare and upper-case it even when
     * the intent carried no extras.
     */
    private String deviceUid = "";

    @BindView(R.id.add_btn)
    public TextView addBtn;

    private PopupWindow nameDialog;

    /**
     * Chosen area; it is assigned together with a setArea call, so a non-null countryCode implies
     * localInfo is set for setupDevice and the save and server steps.
     */
    private LocalInfo localInfo;
    private List<LocalInfo> localInfoList;

    /**
     * Generated once per connectCamera call and reused as the setup password, the stored password
     * and the server login password, so all three stay equal.
     */
    private String randomPassword;
    /**
     * True when the local database already holds this UID; it switches setupDevice and
     * saveDeviceInfo between updating and inserting.
     */
    private boolean deviceExists;
    /**
     * Copied from byte 32 of the type-43 reply and only logged.
     */
    private int useKuid;
    /**
     * Holds the 15-second timers: setupFailed after a connect attempt and bindFailed after a
     * server call. Success paths clear it with removeCallbacksAndMessages(null).
     */
    private Handler timeoutHandler = new Handler();

    /**
     * Guards against repeated device-state callbacks starting a second polling chain.
     */
    private boolean setupStarted;

    private int pollLimit = 3; // setup attempts, one every 2 seconds
    private int pollCount = 0;
    /**
     * Each message runs one setup attempt and schedules the next one. With a limit of 3, attempts
     * run at 0, 2 and 4 seconds, and the fourth message at 6 seconds shows the 4G connection
     * failure dialog (message 3). A type-43 reply clears this handler first and so ends the chain.
     */
    Handler pollHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (pollCount < pollLimit) {
                setupDevice();
                pollHandler.sendEmptyMessageDelayed(0, 2 * 1000);
                pollCount++;
            } else {
                uiHandler.sendEmptyMessage(3);
            }
            return false;
        }
    });

    /**
     * Every dialog change goes through here by message number: 0 shows and 1 dismisses the
     * progress dialog, and 2 to 7 show a one-button dialog whose button returns to the main screen
     * via gotoMain.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (connectDialog != null) {
                        connectDialog.show();
                    }
                    break;

                case 1:
                    if (connectDialog != null) {
                        connectDialog.dismiss();
                    }
                    break;

                case 2:
                    // Reached for server code 30011; the text ends with the device UID so the user
                    // can tell which camera is meant.
                    DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, getString(R.string.add_camera_other) + "\nUID:" + deviceUid, getString(R.string.ok), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismissDialog();
                            gotoMain();
                        }
                    });
                    break;
                case 3:
                    DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, getString(R.string.connection_fail_4g), getString(R.string.ok), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismissDialog();
                            gotoMain();
                        }
                    });
                    break;
                case 4:
                    DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, getString(R.string.add_camera_setup_family_err), getString(R.string.ok), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismissDialog();
                            gotoMain();
                        }
                    });
                    break;
                case 5:
                    // Reached for any nonzero server code not handled separately; the text appends
                    // msg.arg1 after a colon.
                    DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, (getString(R.string.add_camera_bind_fail_retry) + ":" + msg.arg1), getString(R.string.ok), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismissDialog();
                            gotoMain();
                        }
                    });
                    break;
                case 6:
                    // If showing the dialog throws, the catch still calls gotoMain, so the flow
                    // ends either way.
                    try {
                        DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, getString(R.string.device_appid_nosupport), getString(R.string.ok), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismissDialog();
                                gotoMain();
                            }
                        });
                    } catch (Exception e) {
                        gotoMain();
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    try {
                        DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, getString(R.string.add_camera_unauthorized), getString(R.string.ok), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismissDialog();
                                gotoMain();
                            }
                        });
                    } catch (Exception e) {
                        gotoMain();
                        e.printStackTrace();
                    }
                    break;

            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getCameraInfo looks up views by id and writes to areaTv, so the layout has to be in
        // place before it runs.
        setContentView(R.layout.activity_add_sonic_three);
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
        setTitle(getString(R.string.add_setup_network_4g));
        // Registers this activity as the single receiver of login and IO-control callbacks;
        // onDestroy clears both by setting null.
        initCallback();
        getCameraInfo();
        initRightDrawable();
        SoundPoolUtil.getInstance().play(this, 4);
    }

    private void initCallback() {
        DeviceLoginDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);
    }

    private void initRightDrawable() {
        eyeDrawable = this.getResources().getDrawable(R.mipmap.com_eye);
        eyeGrayDrawable = this.getResources().getDrawable(R.mipmap.com_eye_gray);

        // Bounds match the intrinsic size so the drawables can be drawn at their natural size
        // without further measuring.
        eyeDrawable.setBounds(0, 0, eyeDrawable.getIntrinsicWidth(), eyeDrawable.getIntrinsicHeight());
        eyeGrayDrawable.setBounds(0, 0, eyeGrayDrawable.getIntrinsicWidth(), eyeGrayDrawable.getIntrinsicHeight());

    }

    private void getCameraInfo() {
        // Sets the application-wide flag when this screen opens; nothing in this class resets it.
        UbiaApplication.isSetupDevice = true;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            deviceUid = bundle.getString("selectUID");
            hardwarePkg = bundle.getInt("pkg");
            // Reuses the connection already found for this UID; it is null when the UID is
            // unknown, and connectCamera then creates one.
            cameraController = MainCameraFragment.findDevice(deviceUid);
        }
        LocalInfoStore localInfoStore = new LocalInfoStore(this);
        localInfoList = localInfoStore.queryAll();
        // Only a single stored area is chosen automatically; with none or several, the user must
        // pick one before addCamera proceeds.
        if (localInfoList.size() == 1) {
            areaTv.setText(localInfoList.get(0).getLocalName());
            setArea(localInfoList.get(0));
            localInfo = localInfoList.get(0);
        }

        // With no extras or an unknown UID the controller is null here, and the default
        // layout is kept.
        if (this.cameraController != null && this.cameraController.deviceInfo.is4GDevice) {
            // 4g ipc view interface
            ((TextView) findViewById(R.id.textView_1)).setText(R.string.add_sonic_setupwifi2);
            ((ImageView) findViewById(R.id.imageView_2)).setImageResource(R.mipmap.com_connection_search);
            ((TextView) findViewById(R.id.textView_2)).setText(R.string.add_setup_network_4g);
            ((TextView) findViewById(R.id.textView_2)).setTextColor(getResources().getColor(R.color.theme_color));
            ((ImageView) findViewById(R.id.imageView_2)).setImageResource(R.mipmap.com_connection_4g);
            ((ImageView) findViewById(R.id.imageView_3)).setImageResource(R.mipmap.connection_information);
            ((TextView) findViewById(R.id.textView_3)).setText(R.string.add_device_2);
            ((TextView) findViewById(R.id.textView_3)).setTextColor(getResources().getColor(R.color.theme_color));
        }
    }

    private void setArea(LocalInfo localInfo) {
        // The code is parsed as hex, so for example "1A" is stored as 26 under the key
        // "COUNTRYCODE" plus the upper-cased UID. A code that is not valid hex throws
        // NumberFormatException here.
        countryCode = localInfo.getCountry_code().toUpperCase();
        areaId = localInfo.getId();
        Log.d("sam..Country_code:", countryCode);
        PreferenceUtil.getInstance().putInt("COUNTRYCODE" + deviceUid.toUpperCase(), Integer.parseInt(countryCode, 16));
    }

    @OnClick
    public void addCamera() {
        Log.d("sam...addCamera", "device=" + cameraController);
        // Checks run in order: area first, then a non-empty name, then the byte length in
        // validateNameAndConnect.
        if (countryCode == null) {
            this.getHelper().showMessage(getString(R.string.add_select_area));
            return;
        }
        if (nameEt.getText().toString().length() == 0) {
            this.getHelper().showMessage(getString(R.string.add_input_name));
            return;
        }
        validateNameAndConnect();
    }

    private void validateNameAndConnect() {
        // Length counts encoded bytes, not characters; with Android's UTF-8 default, eleven
        // three-byte characters make 33 bytes and are rejected, while 32 ASCII letters pass.
        if (nameEt.getText().toString().getBytes().length > 32) {
            this.getHelper().showMessage(R.string.page10_success_to_update_device_name_long);
            return;
        }
        connectAndAddCamera();

    }

    private void connectAndAddCamera() {
        Log.d("sam...addCamera", "connectAndAddCamera");
        // Decided before connecting so that setupDevice and saveDeviceInfo later update the
        // existing entry instead of inserting a new one.
        if (hasExist()) {
            deviceExists = true;
        }
        connectCamera();
        // Shows the 4G connection failure dialog after 15 seconds unless a type-43 reply or
        // addSuccess clears timeoutHandler first.
        timeoutHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                setupFailed();

            }
        }, 15 * 1000);
    }

    private boolean hasExist() {
        DeviceDatabase deviceDatabase = new DeviceDatabase(this);
        if (deviceDatabase.getDevice(deviceUid) != null) {
            return true;
        }
        return false;
    }



    private void connectCamera() {
        Log.d("sam...addCamera", "connectCamera");
        // Hashes the user name with a random long and keeps characters 8 to 23 of the result,
        // giving a 16-character password.
        randomPassword = MD5Util.string2MD5(this.getHelper().getConfig("USER_NAME") + new SecureRandom().nextLong()).substring(8, 24);
        showConnectDialog();
        if (cameraController != null) {
            // A 4G device is polled for setup right away; any other device first connects as
            // admin, and polling waits for an online state from DeviceStateCallbackToUiInterface.
            if (cameraController.deviceInfo.is4GDevice) {
                is4GFlow = true;
                pollHandler.sendEmptyMessage(0);
            } else {
                cameraController.deviceInfo.viewPassword = "admin";
                cameraController.connectWithOptions(false, false);
            }
        } else {
            // No known connection for this UID: a new one is opened with the admin password and
            // follows the same state-callback path.
            cameraController = new DeviceConnection(this, deviceUid, "admin");
            cameraController.connectWithOptions(false, false);
        }

    }

    private void addSuccess() {
        SoundPoolUtil.getInstance().play(this, 8);
        // Saved with flag 1 before the dialog is dismissed and the bind timeout is cancelled; the
        // cancel keeps bindFailed from also firing.
        saveDeviceInfo(1);
        uiHandler.sendEmptyMessage(1);
        timeoutHandler.removeCallbacksAndMessages(null);
        // Passes the chosen zone and the ICCID to the connection after the save.
        cameraController.onRefreshRequired(localInfo.getZoneId(), cameraController.deviceInfo.iccid);
        DialogManager.getInstance().showSimpleTextDialog(AddCameraSetupActivity.this, getString(R.string.add_camera_success), getString(R.string.ok), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoMain();
            }
        });

    }

    private void bindFailed() {
        // Saves with flag 0 and leaves; reached when the bind timer expires without a server
        // success reply.
        saveDeviceInfo(0);
        gotoMain();
    }

    private void setupDevice() {
        // Hex-parsed like in setArea, then narrowed to short for the setup command; "1A" gives 26.
        int deviceAreaId = Integer.parseInt(localInfo.getCountry_code(), 16);
        // A device already stored locally only gets its display fields refreshed; a new one gets
        // its full initial state, including UID, owner flag, install mode and hardware package.
        if (deviceExists) {
            cameraController.deviceInfo.Status = getString(R.string.status_online);
            cameraController.deviceInfo.connect_count = 3;
            cameraController.deviceInfo.type = 1;
            cameraController.deviceInfo.viewPassword = "admin";
            cameraController.deviceInfo.nickName = nameEt.getText().toString();
        } else {
            cameraController.deviceInfo.Status = getString(R.string.status_online);
            cameraController.deviceInfo.online = true;
            cameraController.deviceInfo.UUID = deviceUid;
            cameraController.deviceInfo.offline = false;
            cameraController.deviceInfo.lineing = false;
            cameraController.deviceInfo.device_connect_state = 3;
            cameraController.deviceInfo.isPublic = false;
            cameraController.deviceInfo.installmode = installMode;
            cameraController.deviceInfo.hardware_pkg = hardwarePkg;
            cameraController.deviceInfo.nickName = nameEt.getText().toString();
            cameraController.deviceInfo.viewPassword = "admin";
            cameraController.deviceInfo.owner = 1;
            cameraController.deviceInfo.type = 1;
        }
        Log.d("sam...setup", "zoneid=" + localInfo.getZoneId() + ".lbsCode=" + deviceAreaId);
        String kuid = this.getHelper().getConfig("USER_KUID_3");
        // Sends name, random password, install mode, area code and zone id together with the
        // stored KUID; every poll attempt resends the same values.
        cameraController.player.setupDeviceAdmin(nameEt.getText().toString(), randomPassword, installMode, (short) deviceAreaId, (short) localInfo.getZoneId(), kuid);
    }

    private void setupFailed() {
        uiHandler.sendEmptyMessage(3);

    }

    private void gotoMain() {
        uiHandler.sendEmptyMessage(1);
        // Without a connection or device info, it only dismisses the progress dialog and leaves
        // the add-device screens open.
        if (this.cameraController == null || this.cameraController.deviceInfo == null)
            return;
        // Closes every screen of the add-device flow, this one last.
        ActivityManager.getAppManager().finishActivity(AddCameraWifiActivity.class);
        ActivityManager.getAppManager().finishActivity(AddCarmeraReadyActivity.class);
        ActivityManager.getAppManager().finishActivity(QrCodeAPNActivity.class);
        ActivityManager.getAppManager().finishActivity(ApnInfoActivity.class);
        ActivityManager.getAppManager().finishActivity(AddCameraMainActivity.class);
        ActivityManager.getAppManager().finishActivity(AddCarmeraSearchActivity.class);
        ActivityManager.getAppManager().finishActivity(AddCameraSetupActivity.class);
    }


    @Override
    public void DeviceLoginCallbackToUiInterface(String uid, byte[] data, String extra) {
    }

    @Override
    public void DeviceStateCallbackToUiInterface(String uui, int state) {
        // Callbacks for other UIDs are ignored because the dispatcher delivers them to this single
        // receiver.
        if (uui.equals(deviceUid)) {
            switch (state) {
                case -2013:
                    Log.d("sam..", "连接超时");
                    break;
                case 3:
                case 4:
                case 5:
                    Log.d("sam..", "局域网上线，开始配置设备");
                    // States 3, 4 and 5 may arrive several times; only the first starts the
                    // polling chain, two seconds later.
                    if (!setupStarted) {
                        setupStarted = true;
                        pollHandler.sendEmptyMessageDelayed(0, 2 * 1000);
                    }
                    break;
                case 6:
                    Log.d("sam..", "连接超时");
                    break;
            }
        }
    }

    @Override
    public void IOCtrlResultCallback(int session, int channel, int type, byte[] data, int size) {
        if (type == 69) {//UBIA_IO_SET_AICONTEXT_RESP
            // Byte 6 of the reply is read and only logged.
            final byte result = data[6];
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    Log.d("sam..", "UBIA_IO_SET_AICONTEXT_RESP,result=" + result);
                }
            });
        }
        // Arrives after setNameAndId in the server success path; refreshing the status ends in
        // addSuccess whether that request succeeds or fails.
        if (type == 55) {
            // refresh the Alexa status, then finish adding
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    updateAlexaStatus();
                }
            });
        }


        if (type == 43) {
            // setup done: read the KUID flag and the ICCIDs, then register the device
            useKuid = data[32];
            Log.d("sam..", "配置设备完成:ICCID=" + cameraController.deviceInfo.iccid + ",useKuid=" + useKuid);

            try {
                // Clearing all three handlers stops further setup attempts, the 15-second connect
                // timeout and any queued dialog message before registration begins.
                uiHandler.removeCallbacksAndMessages(null);
                timeoutHandler.removeCallbacksAndMessages(null);
                pollHandler.removeCallbacksAndMessages(null);

                byte IccInfoOrNumStatus = data[54];
                byte[] ICCID = new byte[24];
                // Bytes 8 to 31 (24 bytes) hold the main ICCID, and bytes 34 to 53 (20 bytes) the
                // secondary one.
                System.arraycopy(data, 8, ICCID, 0, 24);
                cameraController.deviceInfo.mainiccid = ByteUtil.getString(ICCID);

                byte[] subICCD = new byte[20];
                System.arraycopy(data, 34, subICCD, 0, 20);
                cameraController.deviceInfo.subiccid = ByteUtil.getString(subICCD);
                // From here on, the device's view password is the random password just configured.
                cameraController.deviceInfo.viewPassword = randomPassword;
                // Registration with the server starts five seconds after the setup reply.
                uiHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        addDeviceToServer();
                    }
                }, 5 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Stores the device locally (updated when it already exists, inserted otherwise),
     * then clears the cached device list and the stored devices.
     *
     * @param connectFlag 1 after a successful bind, 0 after a failed one
     */
    private void saveDeviceInfo(int connectFlag) {
        // connectFlag only reaches insertDevice; the update path writes the fixed arguments shown.
        if (deviceExists) {
            DeviceDatabase deviceDatabase = new DeviceDatabase(this);
            deviceDatabase.updateDeviceInfo(deviceUid, nameEt.getText().toString(), randomPassword, 1, localInfo.getZoneId(), cameraController.deviceInfo.iccid, cameraController.deviceInfo.isImport);
        } else {
            DeviceDatabase deviceDatabase = new DeviceDatabase(this);
            deviceDatabase.insertDevice(nameEt.getText().toString(), deviceUid, "", "admin", randomPassword, 3, installMode, hardwarePkg, 1, "1", "admin", 1, localInfo.getZoneId(), cameraController.deviceInfo.iccid, cameraController.deviceInfo.modelNum, areaId, connectFlag, 0, cameraController.deviceInfo.isImport, 0, 0, 0, 1, 1, DateUtil.getTimeDiff(), UbiaUtil.isDaylightTime() ? 1 : 0, "");
        }

        // Clears the in-memory device list and the database's stored devices after the write.
        DeviceManager.devices.clear();
        DeviceDatabase deviceDatabase = new DeviceDatabase(this);
        deviceDatabase.cleanDevice();
    }

    private void addDeviceToServer() {
        // Starts the bind timer: without a server success reply within 15 seconds, bindFailed
        // saves with flag 0 and leaves.
        timeoutHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                bindFailed();
            }
        }, 15 * 1000);
        addDeviceToServerV2(deviceUid, nameEt.getText().toString(), countryCode, randomPassword);
    }

    private void addDeviceToServerV2(String uid, String name, String location, String pwd) {
        final DeviceAddBean bean = new DeviceAddBean();
        bean.setToken(this.getHelper().getConfig("TOKEN"));
        bean.setDevice_uid(uid);
        bean.setName(name);
        bean.setLocation(location);
        bean.setLogin_id("admin");
        bean.setLogin_pwd(pwd);
        // The 4G firmware version number is converted to a dotted string through the player before
        // sending.
        bean.setVer_m4g(cameraController.player.intToIpAddress(AddCameraSetupActivity.this, cameraController.deviceInfo.fwVer4G, false, uid));
        bean.setVer_mcu(cameraController.deviceInfo.mcuVer + "");
        bean.setVer_firmware(cameraController.deviceInfo.firmwareVersion);
        bean.setType(cameraController.deviceInfo.vrexttype);
        bean.setTime_diff(UbiaUtil.getTimeZoneDiffSec());
        bean.setFamily_id(this.localInfo.getId());
        bean.setEnable_dst(UbiaUtil.isDaylightTime() ? 1 : 0);
        bean.setVersion(cameraController.deviceInfo.firmwareVersion);
        bean.setNotice(true);
        // icc_id is sent only when the device reported a non-empty ICCID, while both ICCIDs from
        // the setup reply are always set.
        if (!StringUtils.isEmpty(cameraController.deviceInfo.iccid))
            bean.setIcc_id(cameraController.deviceInfo.iccid);

        bean.setIccid_1(cameraController.deviceInfo.mainiccid);
        bean.setIccid_2(cameraController.deviceInfo.subiccid);
        bean.setModel_num(cameraController.deviceInfo.modelNum + "");
        bean.setDev_func(cameraController.deviceInfo.dev_func);
        ApiClient.getInstance().addDevice(this, bean, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the wait dialog is dismissed here; the pending bind timer still ends the
                // flow after 15 seconds.
                super.onFailure(statusCode, headers, responseBody, error);
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                dismissWaitDialog();
                String str = new String(response);
                Log.d("sam..", "registerUser response:" + str);
                try {
                    JSONObject json = new JSONObject(str);
                    String jsonText = json.toString();
                    // Any parsed reply cancels the bind timer, so from here each code must lead to
                    // its own exit.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    if (jsonText != null) {
                        int code = json.optInt("code");
                        if (code == 0) {
                            if (is4GFlow) {
                                JSONObject dataJson = json.optJSONObject("data");
                                if (dataJson != null) {
                                    // In the 4G flow, the import flag is stored before the local
                                    // save so that saveDeviceInfo writes it.
                                    cameraController.deviceInfo.isImport = dataJson.optBoolean("import");
                                    try {
                                        JSONObject jsonAlexa = dataJson.optJSONObject("alexa");
                                        String alexa_eid = jsonAlexa.getString("alexa_id");
                                        int status = jsonAlexa.getInt("status");
                                        int timestampEnd = jsonAlexa.getInt("timestamp_end");
                                        // With status 1, the name and id are sent to the device
                                        // and this method returns without addSuccess; completion
                                        // then depends on the type-55 reply in
                                        // IOCtrlResultCallback. A missing alexa entry throws
                                        // inside the try and falls through to server_context.
                                        if (status == 1) {
                                            cameraController.player.setNameAndId(alexa_eid, timestampEnd);
                                            return;
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        // The array text is stripped of brackets and split on
                                        // commas, so "[3,7]" gives 3 and 7 for setAiContext. Fewer
                                        // than two numbers throws and is caught.
                                        String server_context = dataJson.getJSONArray("server_context").toString().replace("[", "").replace("]", "");
                                        cameraController.player.setAiContext(Integer.parseInt(server_context.split(",")[0]), Integer.parseInt(server_context.split(",")[1]));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            addSuccess();

                        } else if (code == 30011) {
                            uiHandler.sendEmptyMessage(2);
                        } else if (code == 30012) {
                            uiHandler.sendEmptyMessage(4);
                        } else if (code == 30017) {
                            uiHandler.sendEmptyMessage(7);
                        } else {
                            uiHandler.sendEmptyMessage(5);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void updateAlexaStatus() {
        ApiClient apiClient = ApiClient.getInstance();
        AlexaJsonBean alexaJsonBean = new AlexaJsonBean();
        AlexaJsonBean.AlexaUst alexaUst = alexaJsonBean.new AlexaUst();
        // The status is requested for the connection's own UID with the stored token.
        alexaUst.setDevice_uid(cameraController.deviceUid);
        alexaUst.setToken(this.getHelper().getConfig("TOKEN"));
        apiClient.alexaUpdate(AddCameraSetupActivity.this, alexaUst, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                // A failed status request still completes the add, so the flow never stalls at
                // this step.
                addSuccess();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                Log.d("sam..", "updateAlexaStatus response:" + json.toString());
                // The status is copied into the device info only for code 0 and a parseable body;
                // addSuccess runs in every case.
                if (json.optInt("code") == 0) {
                    try {
                        String str = json.toString();
                        AlexaJsonBean.AlexaUst.Resp resp = new Gson().fromJson(str, AlexaJsonBean.AlexaUst.Resp.class);
                        cameraController.deviceInfo.alexaStatus = resp.getData().getAlexa_status();
                    } catch (com.google.gson.JsonParseException e) {
                        e.printStackTrace();
                    }
                }
                addSuccess();

            }
        });
    }

    private void showNameDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_device_name, null);
        // The popup is 350 dp wide, converted to pixels, and focusable so it takes touches until
        // dismissed.
        nameDialog = new PopupWindow(view, DialogUtil.dip2px(UbiaApplication.context, 350), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        nameDialog.setContentView(view);
        nameDialog.showAsDropDown(findViewById(R.id.device_name_ll));


    }

    @OnClick
    public void showDeviceName() {
        showNameDialog();
    }

    /**
     * Either the row or its text view sets the matching preset name. The popup must have been
     * opened by showNameDialog first, since nameDialog is dismissed without a null check.
     */
    public void selectName(View view) {
        if (view.getId() == R.id.name_1_ll || view.getId() == R.id.name_1_tv) {// front door
            nameEt.setText(R.string.frontdoor);
        }
        if (view.getId() == R.id.name_2_ll || view.getId() == R.id.name_2_tv) {// living
            // room
            nameEt.setText(R.string.livingroom);
        }
        if (view.getId() == R.id.name_3_ll || view.getId() == R.id.name_3_tv) {// back
            // door
            nameEt.setText(R.string.backdoor);
        }

        nameDialog.dismiss();
    }

    public void showConnectDialog() {
        // A new dialog is built on each call and shown through uiHandler message 0, which replaces
        // connectDialog so message 1 dismisses the newest one.
        connectDialog = new ProgressDialog(AddCameraSetupActivity.this);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setMessage(getText(R.string.add_connect).toString());
        connectDialog.setCanceledOnTouchOutside(false);
        uiHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending timers and poll attempts are dropped before the connection closes, so none of
        // them runs against a destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null);
        pollHandler.removeCallbacksAndMessages(null);
        IOCtrlDispatcher.getInstance().setCallback(null);
        DeviceLoginDispatcher.getInstance().setCallback(null);
        SoundPoolUtil.getInstance().stop();
        if (cameraController != null) {
            cameraController.disconnect();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the add-device screens through gotoMain and still passes the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoMain();
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({
            R.id.add_area_ll
    })
    public void onViewClicked(View view) {
        showAreaDialog();
    }

    private void showAreaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
        final PopupWindow popupWindow = new PopupWindow(view, (int) this.getResources().getDimension(R.dimen.x800), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        ListView listview = view.findViewById(R.id.family_lv);
        // The names array follows localInfoList's order, so a clicked position selects the same
        // LocalInfo.
        String[] localName = new String[localInfoList.size()];
        for (int i = 0; i < localInfoList.size(); i++) {
            localName[i] = localInfoList.get(i).getLocalName();
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaTv.setText(localInfoList.get(position).getLocalName());
                // Selecting an area sets the country code, area id and stored preference, then the
                // LocalInfo used by setup and registration.
                setArea(localInfoList.get(position));
                localInfo = localInfoList.get(position);
                Log.d("sam...setup", "localInfo=" + localInfo.getZoneId() + " " + localInfo.getCountryName() + " " + localInfo.getLocalName());
                popupWindow.dismiss();
            }
        });
        listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, localName));
        popupWindow.showAsDropDown(findViewById(R.id.add_area_ll));

    }
}
