/*
 * Runs the final add-camera step: it shows a QR code and plays a sound. Both carry the Wi-Fi name
 * and key, the local socket port and address from WiFiDirectConfig, and a temporary token. The
 * camera can be found in two ways: a server poll (queryAddDevice) that may report it bound, or a
 * WiFiDirectConfig callback that makes the app connect to the camera, send it an admin setup with
 * a newly generated password, and register it with the server once the camera confirms. addHandler
 * owns the poll and the 15-second timeouts, setupHandler retries the setup command, and uiHandler
 * shows result dialogs. A 5-second Timer enforces the 180-second overall limit.
 */
package cn.sylato.activity.adddevice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.bean.json.DeviceEditBean;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.ByteUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.MD5Util;
import cn.sylato.util.MyVoicePlayer;
import cn.sylato.util.SoundPoolUtil;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.IOTC.IRegisterUBIAListener;
import com.sylato.IOTC.WiFiDirectConfig;
import com.sylato.alexa.alexaoauth2.AlexaUtil;
import com.sylato.alexa.alexaoauth2.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

import app.api.ApiClient;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.cache.DeviceDatabase;
import app.dialog.DialogManager;

import org.json.JSONObject;
import org.json.JSONException;

import manager.DeviceManager;

import voice.StringEncoder;
import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

/**
 * Three listener roles are wired up at runtime. initWiFiDirectConfig registers
 * CallbackNetConfigStatus, and initCallback registers the login/state and IOCtrl callbacks with
 * their dispatchers, so this instance only hears camera events after connectAndAddCamera has run.
 */
public class QrCodeShareInfoActivity extends BaseActivity implements View.OnClickListener, IRegisterUBIAListener, DeviceLoginCallback, IOCtrlCallback {

    /**
     * Message codes for `handler`. CallbackNetConfigStatus sends the literal 191, which matches
     * SETUP_FAIL.
     */
    private static final int SETUP_FAIL = 191;
    private static final int SETUP_TIMEOUT = 19;
    private static final int STS_SNAPSHOT_SAVED = 198;
    private LocalInfo localInfo;
    private String key;
    private String ssidStr;
    /**
     * Seconds left in the overall limit. The timer subtracts 5 per tick, so it hits exactly 0 on
     * the 36th tick. The equality test fires once, and later ticks only drive it negative.
     */
    private int timeOut = 180;
    private ImageView qr_code_iv;
    private boolean isConnected;
    private String selectUidStr = "";
    private DeviceConnection device;
    /**
     * setupHandler sends the setup command at most maxSetupCount times. setupCount is never reset,
     * so the retry budget is three for the whole screen.
     */
    private int maxSetupCount = 3;
    private int setupCount = 0;
    /**
     * Random 16-character password made in connectCamera. It is sent to the camera in setupDevice,
     * to the server in addDeviceToServerV2, and to the local database.
     */
    private String password;
    /**
     * True when the UID is already in the local database; it then selects the update branches in
     * setupDevice and addDeviceToDatabase.
     */
    private boolean isReplaceSetup;
    /**
     * Read from the poll response and tested in addSuccess. Both default to 0, so a failed parse
     * leaves the plain success dialog.
     */
    int alexa_service, alexa_is_bound;
    /**
     * Stays -1 in this class. It is passed as the install mode to the setup command and to the
     * database insert.
     */
    private int faceDirection = -1;

    /**
     * Runs the 180-second countdown. It is cancelled on success, on known server errors, and in
     * onDestroy; a cancelled Timer cannot be rescheduled.
     */
    private Timer timer = new Timer();

    /**
     * Assigned on the deSonicConfig worker thread, so it stays null until the first resume has
     * started playback; stopWifiConfig checks for that.
     */
    private VoicePlayer player;
    /**
     * Message 0 polls the server for bind status, and message 1 registers the camera after it
     * confirms setup. The 15-second timeout runnables are also posted here, so
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private Handler addHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                queryAddDevice();
                // Schedules the next poll 18 seconds out; a "guiding" response replaces it with a
                // 5-second one.
                addHandler.sendEmptyMessageDelayed(0, 18000);
                break;
            case 1:
                // Sent after IOCtrl type 0x002B arrives. The generated password goes into
                // deviceInfo before the server call reads device.deviceInfo.
                device.deviceInfo.viewPassword = password;
                addDeviceToServer();
                break;

            default:
                break;
            }
            return false;
        }
    });

    /**
     * Pixel size of the generated QR bitmap; createQRImage's index math relies on width and height
     * being equal.
     */
    private int QR_WIDTH = 640, QR_HEIGHT = 640;
    /**
     * Last generated QR image, kept so savePhoto can write it to storage.
     */
    Bitmap bitmap;
    private String devName;
    /**
     * Runs on the main thread. It turns countdown, setup-retry and media-scan events into dialogs
     * or a toast, and any exception is only printed.
     */
    private Handler handler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            try {


                switch (msg.what) {
                case SETUP_TIMEOUT:
                    setupTimout();
                    break;
                case SETUP_FAIL:
                    setupFail();
                    break;
                case STS_SNAPSHOT_SAVED:
                	Toast.makeText(QrCodeShareInfoActivity.this, getText(R.string.page30_share_device_qr_hadsaved), Toast.LENGTH_LONG).show();
                    break;
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	;
    
    

    RelativeLayout camera_saveqr_rl;
    ImageView gifView;
    private ImageView left_iv;
    private TextView title;

    @Override
    public void onClick(View v) {
        int vi = v.getId();
        if (vi == R.id.camera_saveqr_rl) {
            savePhoto();
        }
    }

    /**
     * Both come from the launching intent. The token is appended to the QR and sound payload in
     * getSendData, and the request id identifies this attempt in queryAddDevice.
     */
    private String addDeviceTempToken;
    private String addDeviceRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Registered with ActivityManager so gotoMain and other screens can close it by class.
    	ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_setting_device_qr);
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        localInfo = (LocalInfo) getIntent().getSerializableExtra("local");
        devName = getIntent().getStringExtra("devName");
        // Global flag visible to the rest of the app while this setup screen is open.
        UbiaApplication.isSetupDevice = true;
        UbiaUtil.setMaxScreenBrightness(this);
        setTitle(getResources().getString(R.string.add_device_2));
        qr_code_iv = (ImageView) findViewById(R.id.fq_code_iv);
        findViewById(R.id.camera_saveqr_rl).setOnClickListener(this);
        findViewById(R.id.left_ll).setOnClickListener(this);
        gifView = (ImageView) findViewById(R.id.gifView);
        try {
            gifView.setVisibility(View.VISIBLE);
            gifView.setBackgroundResource(R.drawable.gif_anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast assumes gif_anim is an animation-list drawable; it sits outside the try, so a
        // failed setBackgroundResource would surface here.
        AnimationDrawable animationDrawable = (AnimationDrawable) gifView.getBackground();
        animationDrawable.start();
        addDeviceTempToken = getIntent().getStringExtra("token");
        addDeviceRequestId = getIntent().getStringExtra("requestId");
        // Starts at once and then repeats every 5 seconds, counting timeOut down from 180.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                timeOut -= 5;
                if (timeOut == 0) {
                    // Clears pending polls and timeouts first, so no late response or runnable can
                    // override the failure dialog.
                    addHandler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(SETUP_FAIL);
                }

            }
        }, 0, 5000);
        // First poll runs immediately; each poll re-arms the next.
        addHandler.sendEmptyMessage(0);
        findViewById(R.id.camera_saveqr_rl).setVisibility(View.GONE);
        findViewById(R.id.qr_tip_ll).setVisibility(View.VISIBLE);
        // The QR payload can only be built after WiFiDirectConfig has opened its socket, so this
        // thread starts config and then waits for that socket.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initWiFiDirectConfig();
                // getSendData waits for a socket port that initWiFiDirectConfig creates, so it
                // runs on this thread and only the QR image is made on the UI thread.
                final String sendData = getSendData(ssidStr, key, 1);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        createQRImage(sendData);
                    }
                });
            }
        }).start();
        // SoundPoolUtil clip 7 plays on entry; clip 8 plays in addSuccess.
        SoundPoolUtil.getInstance().play(QrCodeShareInfoActivity.this, 7);
    }

    /**
     * Asks the server whether the camera tied to addDeviceRequestId has bound yet, using the saved
     * login token. A response is acted on only when it carries a data object. code 0 with status 0
     * re-polls sooner, and code 0 with status 1 completes the add. Any non-zero code stops the
     * sound, then either shows the unsupported-app dialog (10019), the already-bound dialog
     * (status 2), or setupFail.
     */
    private void queryAddDevice() {
        String token = getHelper().getConfig("TOKEN");
        ApiClient client = ApiClient.getInstance();
        DeviceAddBean.AddToken addToken = new DeviceAddBean().new AddToken();
        addToken.setRequest_id(addDeviceRequestId);
        addToken.setToken(token);
        client.queryAddDevice(QrCodeShareInfoActivity.this, addToken, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                Log.d("dbg..queryAddDevice", "response=" + response);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    int code = jsonResponse.getInt("code");
                    // The same body is parsed twice: org.json reads the top-level code, and Gson
                    // maps the data block to AddTokenRequst.
                    String result = response.toString();
                    Gson gson = new Gson();
                    DeviceAddBean.AddTokenRequst data = gson.fromJson(result, DeviceAddBean.AddTokenRequst.class);
                    if (data.getData() != null) {
                        int status = data.getData().getStatus();
                        try {
                            // These two values are strings in the response. A non-numeric value
                            // keeps the previous field value and does not abort handling of the
                            // status.
                            alexa_is_bound = Integer.valueOf(data.getData().getAlexa_is_bound());
                            alexa_service = Integer.valueOf(data.getData().getAlexa_service());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (code == 0) {
                            if (status == 0) {//引导中
                                // Handler.removeMessages(0) also drops runnables posted to
                                // addHandler, because a posted runnable's message has what 0. The
                                // 18-second poll becomes a 5-second one.
                                addHandler.removeMessages(0);
                                addHandler.sendEmptyMessageDelayed(0, 5000);
                            } else if (status == 1) {//绑定成功
                                // Success stops the sound, the countdown and all addHandler work
                                // before the UID from the response is used. isAddSuccess lets
                                // onResume show the dialog again if the screen was in the
                                // background.
                                stopWifiConfig();
                                timer.cancel();
                                addHandler.removeCallbacksAndMessages(null);
                                isAddSuccess = true;
                                selectUidStr = data.getData().getDevice_uid();
                                addSuccess();
                                submitTicket();
                            }
                        } else {

                            // Every non-zero code stops the sound payload, whatever branch
                            // follows.
                            stopWifiConfig();
                            if (code == 10019) {//不支持的appid
                                addHandler.removeMessages(0);
                                timer.cancel();
                                DialogManager.getInstance().showSimpleTextDialog(QrCodeShareInfoActivity.this,
                                        getString(R.string.device_appid_nosupport), getString(R.string.ok), new android.view.View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                gotoMain();
                                            }
                                        });

                            } else {
                                addHandler.removeMessages(0);
                                // Status 2 with a non-zero code means another account holds the
                                // device. uiHandler message 2 shows the UID taken from this
                                // response.
                                if (status == 2) {//此设备已绑定
                                    selectUidStr = data.getData().getDevice_uid();
                                    timer.cancel();
                                    uiHandler.sendEmptyMessage(2);
                                } else {
                                    setupFail();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A transport failure ends polling and the network config, then shows the
                // network-error dialog through uiHandler message 6.
                Log.d("dbg..", "onFailure=" + error.getMessage() + ":" + statusCode);
                addHandler.removeMessages(0);
                unInitWiFiDirectConfig();
                uiHandler.sendEmptyMessage(6);
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

        });
    }

    /**
     * Called from HTTP callbacks and onResume, so the work is pushed onto the UI thread. It
     * empties the shared DeviceManager.devices list and then shows one of two success dialogs.
     * Each dialog path calls cleanDevice on the local database before gotoMain.
     */
    private void addSuccess() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SoundPoolUtil.getInstance().play(QrCodeShareInfoActivity.this, 8);
                addHandler.removeCallbacksAndMessages(null);
                DeviceManager.devices.clear();

                // The link offer appears only when the service flag is 1 and the bound flag is 0;
                // every other combination gets the plain success dialog.
                if (alexa_service == 1 && alexa_is_bound == 0) {
                    DialogManager.getInstance().showConfirmDialogWithSubtitle(QrCodeShareInfoActivity.this, null,
                            getString(R.string.link_alexa), getString(R.string.done),
                            getString(R.string.add_camera_success) + "\n" + getString(R.string.whether_link_Aelxa),
                            new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().dismissDialog();
                                    new DeviceDatabase(QrCodeShareInfoActivity.this).cleanDevice();
                                    // The login and service lookup make network calls, so they run
                                    // on a plain thread. gotoMain on the next line does not wait
                                    // for it.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            AlexaUtil alexaUtil = new AlexaUtil();
                                            String userName = getHelper().getConfig("USER_NAME");
                                            String password = getHelper().getConfig("USER_PASSWORD");
                                            String email = alexaUtil.loginByPost(userName, password, "acme");
                                            Util alexaServiceUtil = new Util();
                                            boolean isSupport = alexaUtil.doesAlexaAppSupportAppToApp(QrCodeShareInfoActivity.this);
                                            alexaServiceUtil.toAlexaService(QrCodeShareInfoActivity.this, isSupport, email);
                                            super.run();
                                        }
                                    }.start();
                                    gotoMain();
                                }
                            }, new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new DeviceDatabase(QrCodeShareInfoActivity.this).cleanDevice();
                                    DialogManager.getInstance().dismissDialog();
                                    gotoMain();
                                }
                            });
                } else {
                    DialogManager.getInstance().showSimpleTextDialog(QrCodeShareInfoActivity.this,
                            getString(R.string.add_camera_success), getString(R.string.ok),
                            new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        DialogManager.getInstance().dismissDialog();
                                        new DeviceDatabase(QrCodeShareInfoActivity.this).cleanDevice();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    gotoMain();
                                }
                            });
                }
            }
        });
    }

    /**
     * A failed or slow registration is reported by first testing connectivity. checkNet then picks
     * the network-error or server-error dialog.
     */
    private void bindFailed() {
        checkNet();
    }

    /**
     * Finishes the earlier add-device screens by class and then this one, so the user lands on
     * whatever screen preceded the add-device flow.
     */
    private void gotoMain() {
    	ActivityManager.getAppManager().finishActivity(AddCameraWifiActivity.class);
    	ActivityManager.getAppManager().finishActivity(AddCarmeraReadyActivity.class);
    	ActivityManager.getAppManager().finishActivity(AddCameraInfoActivity.class);
    	ActivityManager.getAppManager().finishActivity(AddCameraMainActivity.class);
        finish();
    }

    /**
     * Set only when the poll reports success, and consumed once by onResume.
     */
    private boolean isAddSuccess;

    @Override
    protected void onPause() {
        // Marks the app as backgrounded; onResume reads it to decide whether to repeat the success
        // dialog.
        UbiaApplication.isBackgroundRun = true;
        if (device != null)
            device.disconnect();
        // Only the sound stops on pause. The network config keeps running until
        // unInitWiFiDirectConfig.
        stopWifiConfig();

        SoundPoolUtil.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // The success dialog may have been raised while the activity was not visible, so it is
        // shown again once on return. The flag is cleared first so it is not shown a third time.
        if (UbiaApplication.isBackgroundRun && isAddSuccess) {
            isAddSuccess = false;
            addSuccess();
        }
        // The sound payload is restarted on every resume, matching the stop in onPause.
        deSonicConfig();
        UbiaApplication.isBackgroundRun = false;
        super.onResume();
    }

    /**
     * Runs on the worker thread from onCreate. ssidStr and key are assigned before StartnetConfig
     * is called, so a nonzero socket port seen in getSendData also means these fields have been
     * set.
     */
    private void initWiFiDirectConfig() {
        Bundle bundle = getIntent().getExtras();
        ssidStr = bundle.getString("ssidStr");
        key = bundle.getString("key");
        WiFiDirectConfig.registerUBICListener(this);
        WiFiDirectConfig.StartnetConfig("", ssidStr, key, 120000, 1);
    }

    /**
     * Called by WiFiDirectConfig with the camera it heard from; the UID is always recorded. If
     * hardware_pkg is non-zero or pcb has bit 0x01000000 set, the status and codes decide the
     * path, and otherwise the app connects right away. Example: status 1, reasoncode 25 and
     * serverrspcode 0 store mDevice and connect. reasoncode 5 goes to the failure-info screen
     * instead. A serverrspcode of 30011 or 10019 is ignored here, and the poll reports it.
     */
    @Override
    public void CallbackNetConfigStatus(int status, int reasoncode, DeviceInfo mDevice, int serverrspcode) {
        Log.d("dbg..CallbackNet",
                status + "," + mDevice.UID + "," + mDevice.hardware_pkg + "," + (mDevice.pcb & 0x01000000));
        this.selectUidStr = mDevice.UID;
        if (mDevice.hardware_pkg != 0x00000000 || (mDevice.pcb & 0x01000000) != 0) {
            if (status == 0) {// 引导失败
                // 191 is SETUP_FAIL.
                handler.sendEmptyMessage(191);
            } else if (reasoncode > 0 && serverrspcode != DeviceExistCode && serverrspcode != 10019) {
                // mDevice is kept so later timeouts and server errors can open the detailed
                // failure screen with these codes.
                this.mDevice = mDevice;
                mDevice.reasoncode = reasoncode;
                mDevice.serverrspcode = serverrspcode;
                if (reasoncode > 20) {
                    connectAndAddCamera();
                } else {
                    showFailInfo();
                }
            }
        } else {
            // On this path the camera is reached directly, so the countdown and the next server
            // poll stop here.
            timer.cancel();
            addHandler.removeMessages(0);
            connectAndAddCamera();
        }
    }

    /**
     * Registers the camera callbacks and then connects. A 15-second timeout is armed on
     * addHandler, and DeviceStateCallbackToUiInterface clears addHandler when the camera comes
     * online, which cancels that timeout.
     */
    private void connectAndAddCamera() {
        initCallback();
        Log.d("dbg...addCamera", "connectAndAddCamera");
        // A UID already in the local database means re-setup of a known camera, so update branches
        // are used later instead of inserts.
        if (hasExist()) {//已经添加后的设备引导
            isReplaceSetup = true;
        }
        connectCamera();
        addHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                setupTimout();
            }
        }, 15000);
    }

    private void initCallback() {
        DeviceLoginDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);
    }

    private void connectCamera() {
        Log.d("dbg...addCamera", "connectCamera");
        // A new password per attempt: the MD5 of the user name joined with a random long, cut to
        // characters 8 through 23. The helper's output must be at least 24 characters long, or
        // substring throws.
        password = MD5Util.string2MD5(getHelper().getConfig("USER_NAME") + new SecureRandom().nextLong());
        password = password.substring(8, 8 + 16);
        // Connects to selectUidStr with the login "admin"; the result arrives through
        // DeviceStateCallbackToUiInterface.
        device = new DeviceConnection(this, selectUidStr, "admin");
        device.connectWithOptions(false, false);

    }

    /**
     * Looks up selectUidStr in the local device database; any stored row counts as existing.
     */
    private boolean hasExist() {
        DeviceDatabase database = new DeviceDatabase(this);
        DeviceConnection deviceInfo2 = database.getDevice(selectUidStr);
        return deviceInfo2 != null;
    }

    /**
     * Camera reported by CallbackNetConfigStatus with its reason and server codes. Non-null only
     * on its reasoncode branch, and it steers setupTimout, savePhoto and the registration error
     * handling.
     */
    private DeviceInfo mDevice;

    /**
     * Retries the setup command every 2 seconds until the camera answers with IOCtrl 0x002B, which
     * clears this handler. If the camera comes online at time t, attempts go out at t+2, t+4 and
     * t+6 seconds. The message at t+8 finds the count at 3 and raises SETUP_TIMEOUT.
     */
    Handler setupHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (setupCount < maxSetupCount) {
                // Guards against a second chain: a message already queued means a retry is
                // pending, so this message sends nothing.
                if (!setupHandler.hasMessages(0)) {
                    setupDevice();
                    setupHandler.sendEmptyMessageDelayed(0, 2000);
                    setupCount++;
                }
            } else {
                handler.sendEmptyMessage(SETUP_TIMEOUT);
            }
            return false;
        }
    });

    /**
     * Fills device.deviceInfo for either a known or a new camera, then sends the admin setup with
     * the name, generated password, install mode, region code, zone and user id. Requires device
     * from connectCamera and a non-null localInfo.
     */
    private void setupDevice() {
        // The country code is parsed as hexadecimal: "1F" gives 31. A non-hex string throws
        // NumberFormatException, and the value is cut to a short when sent.
        int lbsCode = Integer.parseInt(localInfo.getCountry_code(), 16);
        // For a known camera only the display fields are refreshed; a new one gets full online
        // state, owner and type.
        if (isReplaceSetup) {
            device.deviceInfo.Status = getString(R.string.status_online);
            device.deviceInfo.connect_count = 3;
            device.deviceInfo.type = 1;
            device.deviceInfo.viewPassword = "admin";
            device.deviceInfo.nickName = devName;
        } else {
            device.deviceInfo.Status = getString(R.string.status_online);
            device.deviceInfo.online = true;
            device.deviceInfo.UUID = selectUidStr;
            device.deviceInfo.offline = false;
            device.deviceInfo.lineing = false;
            device.deviceInfo.device_connect_state = 3;
            device.deviceInfo.isPublic = false;
            device.deviceInfo.installmode = faceDirection;
            device.deviceInfo.hardware_pkg = 19;
            device.deviceInfo.nickName = devName;
            device.deviceInfo.viewPassword = "admin";
            device.deviceInfo.owner = 1;
            device.deviceInfo.type = 1;
        }
        Log.d("dbg...setup", "zoneid=" + localInfo.getZoneId() + ".lbsCode=" + lbsCode);
        // User id stored under USER_KUID_3, sent with the setup so the camera is tied to this
        // account.
        String ubia_user_id = getHelper().getConfig("USER_KUID_3");
        device.player.setupDeviceAdmin(devName, password, faceDirection, (short) lbsCode, (short) localInfo.getZoneId(),
                ubia_user_id);
    }

    /**
     * 30011 is the server code treated as "device already bound" in CallbackNetConfigStatus and
     * addDeviceToServerV2.
     */
    private int DeviceTokenCode = 10016;
    private int DeviceExistCode = 30011;

    @Override
    public void IOCtrlResultCallback(int deviceHandle, int IOCtrlMsgType, int ioctrlType, byte[] data, int ioctrlResult) {
        if (ioctrlType == 0x002B) {
            // IOCtrl 配置完成消息
            Log.d("dbg..", "配置设备完成:ICCID=" + device.deviceInfo.iccid);
            addHandler.removeCallbacksAndMessages(null);
            uiHandler.removeCallbacksAndMessages(null);
            setupHandler.removeCallbacksAndMessages(null);
            device.deviceInfo.viewPassword = password;
            // Registration runs through addHandler message 1, so it is handled on addHandler's
            // thread instead of inside this callback.
            addHandler.sendEmptyMessage(1);
        }

    }

    @Override
    public void DeviceLoginCallbackToUiInterface(String UID, byte[] ipaddress, String viewpwd) {

    }

    @Override
    public void CallWifiConfigToAddDevice(int runningSismartConfig, Bundle data) {
    }

    @Override
    public void DeviceStateCallbackToUiInterface(String UUID, int status) {
        if (UUID.equals(selectUidStr)) {
            switch (status) {
            case -2013:// time out
            case 6: // connect timeout
                Log.d("dbg..", "连接超时");
                break;
            case 3:// online local
            case 4: // online nat
            case 5:// online inter
                Log.d("dbg..", "局域网上线，开始配置设备");
                // isConnected makes the first online report start setup and ignores later ones.
                // Clearing addHandler here also cancels the 15-second connect timeout.
                if (!isConnected) {
                    isConnected = true;
                    addHandler.removeCallbacksAndMessages(null);
                    setupHandler.sendEmptyMessageDelayed(0, 2000);
                }
                break;
            }
        }
    }

    /**
     * Turns the payload into a 640×640 QR bitmap with black and white modules and shows it. An
     * empty or null payload hides the image view. An encoding failure is only printed and leaves
     * the view unchanged.
     */
    public void createQRImage(String url) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                qr_code_iv.setVisibility(View.GONE);
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // UTF-8 is requested so a non-ASCII network name encodes the same way getSendData
            // counted its bytes.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix martix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // Pixels are stored row by row: module (x=3, y=2) lands at index 2×640+3 = 1283.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_HEIGHT; x++) {
                    if (martix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // The bitmap is kept in the field so savePhoto can reuse it.
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            qr_code_iv.setImageBitmap(bitmap);
            qr_code_iv.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops WiFiDirectConfig and offers a setup-failed dialog. OK opens
     * AddCameraSearchFailActivity and closes this screen without passing through gotoMain.
     */
    private void setupFail() {
        unInitWiFiDirectConfig();
        DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                (int) context.getResources().getDimension(R.dimen.x200), getString(R.string.add_camera_setup_fail),
                getString(R.string.ok), new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent();
                        i.setClass(QrCodeShareInfoActivity.this, AddCameraSearchFailActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
    }

    /**
     * If a configuration callback supplied reason codes, the detailed failure screen shows them.
     * Otherwise a generic connection-failed dialog leads to the search-failure screen.
     */
    private void setupTimout() {
        unInitWiFiDirectConfig();
        if (mDevice != null) {
            showFailInfo();
        } else {
            DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                    (int) context.getResources().getDimension(R.dimen.x200), getString(R.string.connection_fail),
                    getString(R.string.ok), new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent();
                            i.setClass(QrCodeShareInfoActivity.this, AddCameraSearchFailActivity.class);
                            startActivity(i);
                            finish();
                        }
                    });
        }

    }

    /**
     * Passes the server and reason codes plus the whole DeviceInfo as "info". The put calls are
     * wrapped because mDevice may be null.
     */
    private void showFailInfo() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        try {
            intent.putExtra("serverrspcode", mDevice.serverrspcode);
            intent.putExtra("reasoncode", mDevice.reasoncode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putSerializable("info", mDevice);
        intent.putExtras(bundle);
        intent.setClass(this, AddCameraSearchFailInfoActivity.class);
        startActivity(intent);
        // Closing the earlier add screens here means Back from the failure-info screen returns
        // past the whole add flow.
        gotoMain();
    }

    /**
     * Stops the network configuration and detaches this listener so no later callbacks reach a
     * finished activity.
     */
    private void unInitWiFiDirectConfig() {
        WiFiDirectConfig.StopConfig();
        WiFiDirectConfig.unregisterUBICListener(this);
    }

    /**
     * Returns a square image 10 pixels larger than the shorter side of the input, with the input
     * drawn 5 pixels in from the top-left. DST_ATOP puts the existing pixels over an opaque white
     * fill, so transparent areas and the border turn white. A 640×640 input gives 650×650.
     */
    public Bitmap bg2WhiteBitmap(Bitmap myBitmap) {
        int width = myBitmap.getWidth() < myBitmap.getHeight() ? myBitmap.getWidth() : myBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width + 10, width + 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(myBitmap, 5, 5, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawRect(0, 0, width + 10, width + 10, paint);
        return bitmap;
    }

    /**
     * Arms a 15-second check that runs bindFailed if registration has not finished, then posts the
     * registration. Success removes what-0 messages from addHandler, which removes this runnable
     * too.
     */
    private void addDeviceToServer() {
        addHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                bindFailed();
            }
        }, 15000);
        addDeviceToServerV2(selectUidStr, devName, localInfo.getCountry_code(), password);
    }

    /**
     * Saves the camera locally. A known camera gets name, password, zone, ICCID and import flag
     * updated; a new one is inserted with the generated password, zone, family id, ICCID, model,
     * bind state and local time offset.
     */
    private void addDeviceToDatabase(int bindState, boolean isImport) {
        if (isReplaceSetup) {
            DeviceDatabase database = new DeviceDatabase(this);
            database.updateDeviceInfo(selectUidStr, devName, password, 1, localInfo.getZoneId(),
                    device.deviceInfo.iccid, device.deviceInfo.isImport);
        } else {
            DeviceDatabase database = new DeviceDatabase(this);
            database.insertDevice(devName, selectUidStr, "", "admin", password, 3, faceDirection, 19, 1, "1", "admin", 1,
                    localInfo.getZoneId(), device.deviceInfo.iccid, device.deviceInfo.modelNum, localInfo.getId(),
                    bindState, 0, isImport, 0, 0, 0, 1, 1, DateUtil.getTimeDiff(),
                    UbiaUtil.isDaylightTime() ? 1 : 0, "");
        }
    }

    /**
     * External storage counts as usable only when fully mounted and writable.
     */
    private static boolean isSDCardValid() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 保存二维码图片
     */
    private void savePhoto() {
        // Does nothing until a configuration callback has set mDevice. It writes the current QR
        // bitmap as a JPEG into DCIM/Camera and asks the media scanner to index it.
        if (null != mDevice) {

            if (isSDCardValid()) {
                File vDirFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/");
                Log.i("IOTCamera", "Image path:" + vDirFolder.getAbsolutePath());

                if (!vDirFolder.exists()) {
                    try {
                        // mkdir creates only the last folder, so DCIM must already exist; a
                        // SecurityException is swallowed and the save is still tried.
                        vDirFolder.mkdir();
                    } catch (SecurityException e) {
                    }
                }

                // getFileNameWithTime gives second-level names, so two saves within one second
                // write the same file.
                String fileName = vDirFolder.getAbsoluteFile() + "/Acme_" + getFileNameWithTime();
                if (bitmap == null) {
                    Log.v("IOTCamera", "this.bitmap is  null------------------");
                }
                if (null != bitmap) {
                    if (saveImage(fileName, bitmap)) {

                        // The scanner calls back off the main thread, so the toast is shown
                        // through `handler`.
                        MediaScannerConnection.scanFile(this, new String[]{fileName.toString()}, new String[]{"image/*"},
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                        Message msg = handler.obtainMessage();
                                        msg.what = STS_SNAPSHOT_SAVED;
                                        handler.sendMessage(msg);
                                    }
                                });
                    }
                }
            } else {
                Toast.makeText(QrCodeShareInfoActivity.this,
                    QrCodeShareInfoActivity.this.getText(R.string.page8_page30_tips_no_sdcard).toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 保存图片
     */
    private boolean saveImage(String fileName, Bitmap mbitmap) {
        // Writes the bitmap as a JPEG at quality 99 to fileName. It returns false only for an
        // already recycled bitmap; every other outcome, including a failed open, returns true.
        Log.i("IOTCamera", "fileName:" + fileName);
        if (null != mbitmap) {
            Log.i("IOTCamera", "mBitmap!=null");
        }
        if (mbitmap.isRecycled()) {
            return false;
        }
        File vFile = new File(fileName);
        try {
            // The result of createNewFile is ignored; FileOutputStream creates or truncates the
            // file anyway.
            vFile.createNewFile();
        } catch (IOException e1) {
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(vFile);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        if (!mbitmap.isRecycled()) {
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 99, outputStream);

            try {
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;

    }

    /**
     * Builds "IMG_" + year + two-digit month and day + "_" + two-digit hour, minute and second +
     * ".jpg". Hour 9, minute 5 and second 7 give "_090507". The month is shifted by 1 because
     * Calendar counts months from 0.
     */
    private static String getFileNameWithTime() {
        Calendar mycal = Calendar.getInstance();
        int year = mycal.get(Calendar.YEAR);

        int month = mycal.get(Calendar.MONTH) + 1;
        int day = mycal.get(Calendar.DAY_OF_MONTH);
        int hour = mycal.get(Calendar.HOUR_OF_DAY);
        int minute = mycal.get(Calendar.MINUTE);
        int second = mycal.get(Calendar.SECOND);
        int millisecond = mycal.get(Calendar.MILLISECOND);

        StringBuffer tmBuff = new StringBuffer();
        tmBuff.append("IMG_");
        tmBuff.append(year);
        if (month < 10) {
            tmBuff.append('0');
        }
        tmBuff.append(month);
        if (day < 10) {
            tmBuff.append('0');
        }
        tmBuff.append(day);
        tmBuff.append('_');
        if (hour < 10) {
            tmBuff.append('0');
        }
        tmBuff.append(hour);
        if (minute < 10) {
            tmBuff.append('0');
        }
        tmBuff.append(minute);
        if (second < 10) {
            tmBuff.append('0');
        }
        tmBuff.append(second);

        tmBuff.append(".jpg");
        return tmBuff.toString();
    }

    /**
     * Registers the camera on the server with the account token, name, country code, "admin"
     * login, generated password, time offset, family id, and firmware, MCU, model and feature
     * fields read from device.deviceInfo. Requires `device` to be connected, since every version
     * field comes from it.
     */
    private void addDeviceToServerV2(String uid, String name, String country_code, String pwd) {
        DeviceAddBean bean = new DeviceAddBean();
        bean.setToken(getHelper().getConfig("TOKEN"));
        bean.setDevice_uid(uid);
        bean.setName(name);
        bean.setLocation(country_code);
        bean.setLogin_id("admin");
        bean.setLogin_pwd(pwd);
        bean.setTime_diff(DateUtil.getTimeDiff());
        // The fwVer4G value is formatted by intToIpAddress before being sent as the Wi-Fi module
        // version.
        bean.setVer_mwifi(device.player.intToIpAddress(QrCodeShareInfoActivity.this,
                device.deviceInfo.fwVer4G, false, uid));
        bean.setVer_mcu(device.deviceInfo.mcuVer + "");
        bean.setVer_firmware(device.deviceInfo.firmwareVersion);
        bean.setFamily_id(localInfo.getId());
        bean.setDev_func(device.deviceInfo.dev_func);
        // Type 2 marks a VR device; every other device is sent as 0.
        bean.setType(device.deviceInfo.isVRDevice ? 2 : 0);
        bean.setModel_num(device.deviceInfo.modelNum + "");
        ApiClient.getInstance().addDevice(QrCodeShareInfoActivity.this, bean, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                dismissWaitDialog();
                String response = new String(responseBody);
                // Any reply from the server ends the countdown and, through removeMessages(0), the
                // pending 15-second bindFailed runnable as well.
                timer.cancel();
                addHandler.removeMessages(0);
                Log.d("dbg..", "registerUser response:" + response);
                try {
                    JSONObject responseInfo = new JSONObject(response);
                    if (responseInfo.toString() != null) {
                        int code = responseInfo.getInt("code");
                        // Code 0 completes the add; 30011 shows the already-bound dialog. If
                        // neither matches, detailed codes win when mDevice exists. Otherwise
                        // message 5 is sent empty, so its arg1 is 0 and the dialog shows ":0".
                        if (code == 0) {
                            addSuccess();
                            submitTicket();
                        } else if (code == DeviceExistCode) {//设备已被绑定
                            uiHandler.sendEmptyMessage(2);
                        } else if (code == 30012) {//家庭账户超过数量
                            uiHandler.sendEmptyMessage(4);
                        } else {
                            if (mDevice != null) {
                                showFailInfo();
                            } else {
                                uiHandler.sendEmptyMessage(5);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A transport failure clears pending dialogs and lets checkNet choose between the
            // network-error and server-error dialogs.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Log.d("dbg..", "addDevice error:" + error.getMessage());
                uiHandler.removeCallbacksAndMessages(null);
                bindFailed();
            }

            @Override
            public void onStart() {
                showWaitDialog();
                super.onStart();
            }
        });
    }

    /**
     * Sends new name, password, country code and family for an existing UID. On code 0 it stores
     * the server's import flag locally as bound and returns to the main screen. Any other code
     * shows the bind-failed dialog with that code in arg1.
     */
    private void updateDeviceToServer(String uid, String name, String country_code, String pwd) {
        ApiClient client = ApiClient.getInstance();
        DeviceEditBean bean = new DeviceEditBean();
        bean.setName(name);
        bean.setLogin_pwd(pwd);
        bean.setLocation(country_code);
        bean.setFamily(String.valueOf(localInfo.getId()));
        bean.setToken(getHelper().getConfig("TOKEN"));
        bean.setDevice_uid(uid);
        client.updateDevice(QrCodeShareInfoActivity.this, bean, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                uiHandler.removeCallbacksAndMessages(null);
                String response = new String(responseBody);
                Log.d("dbg..", "updateDevice response:" + response);
                try {
                    JSONObject responseInfo = new JSONObject(response);
                    int code = responseInfo.getInt("code");
                    if (code == 0) {
                        boolean isImport = responseInfo.getJSONObject("data").getBoolean("import");
                        addDeviceToDatabase(1, isImport);
                        gotoMain();
                    } else {
                        Message msg = new Message();
                        msg.arg1 = code;
                        msg.what = 5;
                        uiHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }
        });
    }

    /**
     * Fetches the first page of the account's devices and checks each returned UID against
     * DeviceManager.devices. One missing UID means setupFail. An empty list or a full match
     * reaches addSuccess.
     */
    private void queryDevice() {
        String token = getHelper().getConfig("TOKEN");
        DeviceListJsonBean.DeviceList deviceListJsonBean = new DeviceListJsonBean().new DeviceList();
        deviceListJsonBean.setPage(1);
        deviceListJsonBean.setType(1);
        deviceListJsonBean.setToken(token);
        httpClient.getDeviceList(QrCodeShareInfoActivity.this, deviceListJsonBean, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                int code = response.getInt("code");
                if (code == 0) {
                    String result = response.toString();
                    Gson gson = new Gson();
                    DeviceListJsonBean.DeviceList.Result data = gson.fromJson(result, DeviceListJsonBean.DeviceList.Result.class);
                    if (data.getData() != null) {
                        List<DeviceListJsonBean.DeviceList.Result.DData.DList> list = data.getData().getList();
                        for (DeviceListJsonBean.DeviceList.Result.DData.DList tem : list) {
                            boolean isExit = false;
                            for (DeviceConnection connection : DeviceManager.devices) {
                                if (connection.deviceInfo.UUID.equals(tem.getDevice_uid())) {
                                    isExit = true;
                                }
                            }
                            if (!isExit) {
                                setupFail();
                                return;
                            }
                        }
                        addSuccess();
                    }
                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Stops every timer-driven path and the network config so nothing calls back into the
     * destroyed activity; setupHandler and the sound player are left as they are.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        addHandler.removeCallbacksAndMessages(null);
        unInitWiFiDirectConfig();
        super.onDestroy();
    }

    /**
     * Routes a setup failure through uiHandler message 3, which calls setupFail on the main
     * thread.
     */
    private void setupFailed() {
        uiHandler.sendEmptyMessage(3);
    }

    /**
     * Shows the final result dialogs on the main thread: 2 already bound (with UID), 3 setup
     * failure, 4 the existing family-limit case, 5 bind failure with arg1, 6 network error, 7
     * server error. Every dialog's OK button ends in gotoMain except case 3, which leads to the
     * search-failure screen.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 2:
                DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                        (int) context.getResources().getDimension(R.dimen.x200),
                        getString(R.string.add_camera_other) + "\nUID:" + selectUidStr, getString(R.string.ok),
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dialog.dismiss();
                                gotoMain();
                            }
                        });
                break;
            case 3:
                setupFail();
                break;
            case 4:
                DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                        (int) context.getResources().getDimension(R.dimen.x200),
                        getString(R.string.add_camera_setup_family_err), getString(R.string.ok),
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dialog.dismiss();
                                gotoMain();
                            }
                        });
                break;
            case 5:
                // arg1 holds the server code when the sender filled it; empty messages show 0.
                int code = msg.arg1;
                DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                        (int) context.getResources().getDimension(R.dimen.x200),
                        getString(R.string.add_camera_bind_fail_retry) + ":" + code, getString(R.string.ok),
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dialog.dismiss();
                                gotoMain();
                            }
                        });
                break;
            case 6://网络连接失败提示
                dismissWaitDialog();
                try {
                    DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                            (int) context.getResources().getDimension(R.dimen.x200),
                            getString(R.string.add_device_network_error), getString(R.string.ok),
                            new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().dialog.dismiss();
                                    gotoMain();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                // Server-error case: the network check passed but the request failed, so the wait
                // dialog from addDeviceToServerV2 is closed first.
                dismissWaitDialog();
                DialogManager.getInstance().showTextDialog(QrCodeShareInfoActivity.this,
                        (int) context.getResources().getDimension(R.dimen.x200),
                        getString(R.string.add_device_server_error), getString(R.string.ok),
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dialog.dismiss();
                                gotoMain();
                            }
                        });
                break;
            }
            return false;
        }
    });

    /**
     * Runs UbiaUtil.checkNet and reads the result as an int array. A null array or a first value
     * of -1 means the network is down (message 6); anything else means the network is up and the
     * server failed (message 7).
     */
    private void checkNet() {
        UbiaUtil.checkNet(this, 1, 1000, new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                int[] delay = (int[]) msg.obj;
                if (delay != null) {
                    if (delay[0] == -1) {
                        uiHandler.sendEmptyMessage(6);//网络连接异常
                    } else {
                        uiHandler.sendEmptyMessage(7);//网络连接正常，服务器异常
                    }
                } else {
                    uiHandler.sendEmptyMessage(6);//网络连接异常
                }
                return false;
            }
        }));
    }

    /**
     * Builds the payload shared by the QR code (type 1) and the sound (type 2). It blocks until
     * WiFiDirectConfig reports a nonzero socket port, checking every 200 ms, so it must not run on
     * the main thread. The port and IP are read in network byte order and printed as 4 and 8 hex
     * digits after the credentials.
     */
    private String getSendData(String ssid, String key, int type) {
        Log.e("getSendData ", ssid);


        short socket_src_port = 0;
        int socket_src_ip = 0;
        // There is no upper limit on the wait; the loop ends only when WiFiDirectConfig has opened
        // its socket.
        while (socket_src_port == 0) {
            try {
                Thread.sleep(200);
            }
            catch (Exception e) {
            }
            socket_src_port = WiFiDirectConfig.GetSocketSrcPort();
            socket_src_ip   = WiFiDirectConfig.GetSocketSrcIPAddr();
            Log.e("getSendData ", "socket_src_port.." + socket_src_port + ",,," + socket_src_ip);
       }

        StringBuilder sb = new StringBuilder();
        try {

            // The SSID length is counted in encoded bytes, but the key length in Java characters.
            // A 4-byte SSID "Home" with key "abc12345" gives "4Home8abc12345".
            int ustr_len = new String(ssid.getBytes(), "UTF-8").getBytes().length;
            int ukey_len = key.length();

            // Each length is one character offset from '0', so lengths above 9 become non-digits:
            // 12 is written as '<'.
            sb.append((char) ('0' + ustr_len));
            sb.append(new String(ssid.getBytes(), "UTF-8"));
            sb.append((char) ('0' + ukey_len));
            sb.append(key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String content = sb.toString();

        // For example, port 0x1F90 and IP 0x0A000001 in host order are appended as their
        // htons/htonl values in lowercase hex, so the suffix is always 12 characters.
        String result = String.format("%s%04x%08x", content, ByteUtil.htons(socket_src_port),
                ByteUtil.htonl(socket_src_ip));

        // The token part is added only when the launching intent supplied a token and localInfo is
        // set; otherwise the payload ends after the address.
        if (addDeviceTempToken != null && localInfo != null) {
            try {
                StringBuilder token = new StringBuilder();
                int zoneId = localInfo.getZoneId();

                if (type == 1) {
                    // QR form: the low 4 bits of the zone id as one character from '0', then the
                    // full token. Zone id 0x25 gives '5'.
                    int flag = zoneId & 0x0F;
                    token.append((char) ('0' + flag));
                    token.append(addDeviceTempToken);
                } else {
                    // 首字符按十六进制字符转换为数值
                    int flag = addDeviceTempToken.charAt(0);

                    // Lowercase letters map to 10–15 and anything else is treated as a digit: 'a'
                    // gives 10 and '7' gives 7.
                    if (flag >= 97)
                        flag = 10 + flag - 97;
                    else
                        flag = flag - 48;

                    // Sound form: zone id in the high bits and the first token digit in the low 4
                    // bits, sent as a single character. Zone 3 with token "a9..." gives 0x3A, ':'
                    // followed by "9...".
                    flag = zoneId << 4 | (flag & 0x0F);
                    token.append((char) (flag));
                    token.append(addDeviceTempToken.substring(1));
                }
                result = result + token.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("token ", "length=" + result.length());
        }
        Log.d("dbg..", "content length=" + result.length());
        return result;
    }

    /**
     * Plays the sound payload on its own thread, because getSendData waits for the config socket.
     * The player is set to 19 tones from 4000 to 6700 Hz in 150 Hz steps, and the strings are
     * encoded as UTF-8.
     */
    private void deSonicConfig() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                player = MyVoicePlayer.getInstance();
                int[] freqs = new int[19];
                for (int i = 0; i < freqs.length; ++i)
                    freqs[i] = 4000 + i * 150;
                player.setFreqs(freqs);

                Log.e("wifi", "StartConfigPlay,,,," + ssidStr);
                // DataEncoder converts between text and bytes through this encoder; a failed
                // conversion returns null.
                StringEncoder enc = new StringEncoder() {
                    public String bytes2String(byte[] bs, int s, int l) {
                        try {
                            return new String(bs, s, l, "utf-8");
                        } catch (UnsupportedEncodingException ignore) {
                        }
                        return null;
                    }

                    public byte[] string2Bytes(String s) {
                        try {
                            return s.getBytes("utf-8");
                        } catch (UnsupportedEncodingException ignore) {
                        }
                        return null;
                    }
                };

                DataEncoder.setStringEncoder(enc);

                // Type 2 packs the zone into the token's first character, so this payload differs
                // from the QR one.
                String enc_clear = getSendData(ssidStr, key, 2);
                String encStr = DataEncoder.encodeString(enc_clear);
                Log.e("wifi", "StartConfigPlay,,,,End");

                player.play(encStr, 100, 3000);
            }
        }).start();

    }

    /**
     * Stops only the sound payload; the network configuration stays active until
     * unInitWiFiDirectConfig.
     */
    private void stopWifiConfig() {
        if (player != null) player.stop();
    }

    /**
     * Tells the camera connection that a refresh is needed for the family's zone. If no connection
     * was opened because the poll reported success first, a temporary connection for the bound UID
     * is made just to send it.
     */
    private void submitTicket() {
        if (device != null) {
            device.onRefreshRequired(localInfo.getZoneId(), "");
        } else {
            DeviceConnection connection = new DeviceConnection(context);
            connection.deviceUid = selectUidStr;
            connection.onRefreshRequired(localInfo.getZoneId(), "");
        }
    }

}
