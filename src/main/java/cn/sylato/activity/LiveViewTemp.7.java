package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.bean.json.DeviceEditBean;
import cn.sylato.util.NetBroadcastReceiver;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.IOTC.AVIOCTRLDEFs;
import com.sylato.p4p.UBICAPIs;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import app.api.ApiClient;
import app.device.DeviceConnection;
import app.callback.CloudFileCallback;
import app.callback.CloudVideoCallback;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginCallback;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlCallback;
import app.callback.PlayerViewCallback;
import app.callback.TimelineCallback;
import app.cache.DeviceDatabase;
import json.JsonResponse;
import manager.DeviceManager;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback, DeviceLoginCallback,
        CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback, CloudVideoCallback, CloudVideoAdapter.onSwipeListener,
        View.OnClickListener, TimelineCallback {

    @BindView
    public TextView LandQualityBtn;

    private Timer autoSleepTimer;

    private int battery;

    @BindView
    public ImageView batteryImg;

    @BindView
    public ImageView batteryImgFlag;

    @BindView
    public ProgressBar batteryPb;

    @BindView
    public TextView batteryTv;

    private DeviceConnection device;

    @BindView
    public LinearLayout dotLl;

    private int eventStartTime;

    private boolean extFuntion;

    private boolean isApMode;

    private boolean isHorizontal;

    private boolean isPlayEvent;

    private boolean isPlayMp4;

    public boolean isShowPermission;

    private boolean lockStatus;

    private String mDevUID;

    @BindView
    public ProgressBar mProgressBar;

    @BindView
    public NoScrollViewPager mViewPager;

    private int onlineNum;

    @BindView
    public TextView onlineNumTv;

    @BindView
    public IjkVideoView play_monitor;

    public ImageView ptzDownBtn;
    public ImageView ptzLeftBtn;

    @BindView
    public RelativeLayout ptzPanelBtn;

    public ImageView ptzRightBtn;
    public ImageView ptzUpBtn;

    @BindView
    public TextView qualityBtn;

    private NetBroadcastReceiver receiver;

    @BindView
    public ImageView reconnectBtn;

    @BindView
    public ImageView recordBtn;

    @BindView
    public RelativeLayout recordFlagLandRl;

    @BindView
    public RelativeLayout recordFlagRl;

    @BindView
    public ImageView recordLandBtn;

    @BindView
    public TextView recordTimeLandTv;

    @BindView
    public TextView recordTimeTv;

    @BindView
    public TextView txtLowPower;

    @BindView
    public ImageView wifiImg;

    private DeviceInfo mDevice = null;

    private boolean isTalk = false;

    private boolean isCharge = false;

    private int[] wiFiViewRec = {R.mipmap.wifi_00, R.mipmap.wifi_01, R.mipmap.wifi_02, R.mipmap.wifi_03, R.mipmap.full_transparent};

    private long recordStartSecCount = 0;

    private void startRecord() {
        if (!device.getRecorder().isRecording()) {
            // The elapsed-seconds counter restarts at zero for each new recording.
            recordStartSecCount = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The recording banner is chosen by the current orientation; the other layout's
                // banner is hidden so only one shows.
                recordFlagRl.setVisibility(View.GONE);
                recordFlagLandRl.setVisibility(View.VISIBLE);
            } else {
                recordFlagRl.setVisibility(View.VISIBLE);
                recordFlagLandRl.setVisibility(View.GONE);
            }
            // Recording needs the decoder's frame size; with no decoder yet the UI still switches
            // to recording state but no recording is started.
            if (device.surfaceDecoder != null) {
                device.startRecording(LiveViewTemp.this, device.surfaceDecoder.mWidth, device.surfaceDecoder.mHeight);
            }
            // Quality cannot change while recording, since the recorder was started with the
            // current frame size.
            qualityBtn.setEnabled(false);
            qualityBtn.setAlpha(0.3f);

            LandQualityBtn.setEnabled(false);
            LandQualityBtn.setAlpha(0.3f);

            recordBtn.setBackgroundResource(R.mipmap.record_on);
            recordLandBtn.setBackgroundResource(R.mipmap.rec_btn_land_p);
            // Starts the recording-time ticker; stopRecord removes message 0 to end it.
            recordHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    private void startTalkDuplex() {
        // Talking needs both the device-side talk permission and the audio-record runtime
        // permission; isShowPermission records that the runtime request is still pending.
        if (PermissionUtil.checkPermission(this, device.deviceInfo, PermissionUtil.permission_talk)) {
            // requestPermission is called here and again below, so it runs twice per call.
            Log.d("trace..", "startTalkDuplex=" + requestPermission(CODE_FOR_RECORD_AUDIO_PERMISSION));
            if (requestPermission(CODE_FOR_RECORD_AUDIO_PERMISSION)) {
                isShowPermission = false;
                device.startSpeaking(LiveViewTemp.this);
                refreshMuteStatus(false);
            } else {
                isShowPermission = true;
            }
        }
    }

    /** Cancels any pending PTZ move and resets its button; returns whether one was pending. */
    private boolean stopAllPtz() {
        boolean isPtzStart = false;
        // Messages 1, 2, 6 and 3 are the pending up, down, left and right moves; each is removed
        // and its button icon reset.
        if (ptzHandler.hasMessages(1)) {
            isPtzStart = true;
            ptzUpBtn.setBackgroundResource(R.mipmap.ptz_up);
            ptzHandler.removeMessages(1);
        }
        if (ptzHandler.hasMessages(2)) {
            isPtzStart = true;
            ptzDownBtn.setBackgroundResource(R.mipmap.ptz_down);
            ptzHandler.removeMessages(2);
        }
        if (ptzHandler.hasMessages(6)) {
            isPtzStart = true;
            ptzLeftBtn.setBackgroundResource(R.mipmap.ptz_left);
            ptzHandler.removeMessages(6);
        }
        if (ptzHandler.hasMessages(3)) {
            isPtzStart = true;
            ptzRightBtn.setBackgroundResource(R.mipmap.ptz_right);
            ptzHandler.removeMessages(3);
        }
        return isPtzStart;
    }

    private void stopMp4() {
        // Message 200 is only posted while an MP4 is playing.
        if (isPlayMp4) {
            uiHandler.sendEmptyMessage(200);
        }
    }

    private void stopPlay() {
        if (device != null) {
            // Recording is stopped before the video stream so the file is closed while frames
            // still match.
            stopRecord();
            device.stopVideo();
            // setTalk is reached only while talking, so it ends the talk session here.
            if (isTalk) {
                setTalk();
            }
            stopMp4();
        }
    }

    private void stopPlayEvent() {
        // Posts messages 204 then 1 to the UI handler, in that order, only while an event
        // recording is playing.
        if (isPlayEvent) {
            uiHandler.sendEmptyMessage(204);
            uiHandler.sendEmptyMessage(1);
        }
    }

    private void stopPlayMp4() {
        // Errors from stopping playback are logged and ignored, so teardown continues.
        try {
            if (play_monitor != null) {
                play_monitor.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRecord() {
        // Only acts while a recording is running, so calling it twice or with no device does
        // nothing.
        if (device != null && device.getRecorder().isRecording()) {
            try {
                recordStartSecCount = 0;
                device.stopRecording();
                // Stops the recording-time ticker started in startRecord.
                recordHandler.removeMessages(0);
                // Has the media scanner index the finished file so it shows in galleries; the
                // toast appears once the scan completes.
                MediaScannerConnection.scanFile(LiveViewTemp.this, new String[] { device.getRecordFilePath() }, new String[] { "video/*" },
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LiveViewTemp.this, getText(R.string.download_success), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
                // Button resets run on the UI thread because this method may be called from other
                // threads.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recordBtn != null) {
                            recordBtn.setBackgroundResource(R.mipmap.record_off);
                            recordLandBtn.setBackgroundResource(R.mipmap.rec_btn_land);
                        }
                        if (recordTimeTv != null) {
                            // The time labels are reset to zero for both layouts.
                            recordTimeLandTv.setText(AVIOCTRLDEFs.secToTime(0));
                            recordTimeTv.setText(AVIOCTRLDEFs.secToTime(0));
                        }
                        recordFlagRl.setVisibility(View.GONE);
                        recordFlagLandRl.setVisibility(View.GONE);
                        qualityBtn.setAlpha(1.0f);
                        qualityBtn.setEnabled(true);

                        LandQualityBtn.setAlpha(1.0f);
                        LandQualityBtn.setEnabled(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void stopTalk() {
        device.releaseTalkThread();
        refreshTalkStatus(false);
    }

    /** Formats a duration in milliseconds as mm:ss. */
    private String timeData(int sec) {
        int second = sec / 1000;
        int minute = second / 60;
        String timeSec;
        if (minute < 10) {
            timeSec = "0" + minute + ":";
        } else {
            timeSec = minute + ":";
        }
        second = second % 60;
        if (second < 10) {
            timeSec += "0" + second;
        } else {
            timeSec += "" + second;
        }
        return timeSec;
    }

    private void updateAlexaStatus() {
        ApiClient apiClient = ApiClient.getInstance();
        AlexaJsonBean bean = new AlexaJsonBean();
        AlexaJsonBean.AlexaUst alexaUst = bean.new AlexaUst();
        alexaUst.setDevice_uid(device.deviceUid);
        alexaUst.setToken(getHelper().getConfig("TOKEN"));
        apiClient.alexaUpdate(LiveViewTemp.this, alexaUst, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, JsonResponse errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JsonResponse response) {
                Log.d("trace..", "updateAlexaStatus response:" + response.toString());
                // Only code 0 is applied; other codes leave the stored Alexa status unchanged.
                int code = response.optInt("code");
                if (code == 0) {
                    String resultStr = response.toString();
                    AlexaJsonBean.AlexaUst.Resp deviceResult = new Gson().fromJson(resultStr, AlexaJsonBean.AlexaUst.Resp.class);
                    device.deviceInfo.alexaStatus = deviceResult.getData().getAlexa_status();
                }
            }
        });
    }

    private void updateDeviceIccid(final String Iccid) {
        ApiClient apiClient = ApiClient.getInstance();
        DeviceEditBean deviceEditBean = new DeviceEditBean();
        deviceEditBean.setToken(getHelper().getConfig("TOKEN"));
        deviceEditBean.setDevice_uid(mDevUID);
        deviceEditBean.setIcc_id(Iccid);
        apiClient.updateDevice(LiveViewTemp.this, deviceEditBean, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("trace..", "updateDevice response:" + error.getMessage());
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String result = new String(responseBody);
                Log.d("trace..", "updateDeviceIccid:" + result);
                try {
                    int code = new JsonResponse(result).getInt("code");
                    // Codes 0 and 10010 are both handled as accepted, but only code 0 is written
                    // to the local database.
                    if (code == 0 || code == 10010) {
                        DeviceEditBean.Result deviceResult = new Gson().fromJson(result, DeviceEditBean.Result.class);
                        uiHandler.sendEmptyMessage(2);
                        boolean isImport = deviceResult.getData().isImportX();
                        device.deviceInfo.iccid = Iccid;
                        device.deviceInfo.isImport = isImport;
                        // A SIM that is not imported shows the invalid-ICCID notice and leaves
                        // receiving unchanged; an imported one turns receiving on.
                        if (!isImport) {
                            showIccidInvalid();
                        } else {
                            device.setReceiveEnabled(true);
                        }
                        if (code == 0)
                            new DeviceDatabase(LiveViewTemp.this).updateDeviceInfo(mDevUID, device.deviceInfo.nickName, device.deviceInfo.viewPassword, 1, device.deviceInfo.zoneid, Iccid, isImport);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateOnlineNum() {
        // A count of zero or less leaves the previous text in place.
        if (onlineNum > 0)
            onlineNumTv.setText(String.valueOf(onlineNum));
    }

    private void updateOnlineTime() {
        // Only one auto-sleep timer is created; it posts message 227 every second after a
        // one-second delay.
        if (autoSleepTimer == null) {
            autoSleepTimer = new Timer();
            autoSleepTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(227);
                }
            }, 1000, 1000);
        }
    }

    private void updatePower() {
        // The battery icon is hidden when hardware_pkg is from 0 to 18 and no level is reported,
        // or when it is 23 and loading is still shown.
        if ((mDevice.hardware_pkg < 19 && mDevice.hardware_pkg >= 0 && battery == 0) || (mDevice.hardware_pkg == 23 && mProgressBar.getVisibility() == View.VISIBLE)) {
            batteryImg.setVisibility(View.GONE);
            txtLowPower.setVisibility(View.GONE);
            return;
        }
        if (batteryImg.getVisibility() == View.GONE) {
            batteryImg.setVisibility(View.VISIBLE);
        }
        // A battery level of 0 means no level was reported, so the previous display is kept.
        if (battery == 0)
            return;
        batteryPb.setProgress(battery);
        batteryTv.setText(String.valueOf(battery));
        if (isCharge) {
            batteryImg.setBackgroundResource(R.mipmap.you00);
            batteryImgFlag.setVisibility(View.VISIBLE);
            setSeekBarColor(getResources().getColor(R.color.color_green));
            // While charging, a shown low-power notice is hidden and the bar colour is then set to
            // red, replacing the green set just before.
            if (txtLowPower.getVisibility() == View.VISIBLE) {
                txtLowPower.setVisibility(View.GONE);
                setSeekBarColor(getResources().getColor(R.color.red));
            }
        } else {
            batteryImgFlag.setVisibility(View.GONE);
            // At 10 or below the low-power notice shows only when no loading or reconnect view is
            // visible, so it never covers them.
            if (battery > 10) {
                if (txtLowPower.getVisibility() == View.VISIBLE) {
                    txtLowPower.setVisibility(View.GONE);
                }
                setSeekBarColor(getResources().getColor(R.color.tab_text_color_nor));
            } else {
                if (txtLowPower.getVisibility() == View.GONE && mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
                    txtLowPower.setVisibility(View.VISIBLE);
                    setSeekBarColor(getResources().getColor(R.color.red));
                }
            }
            batteryImg.setBackgroundResource(R.mipmap.you00);
        }
    }

    private void updateWifi() {
        if (wifiImg != null) {
            // Levels above the table are clamped to the last entry; negative levels are not
            // handled.
            int level = device.getSignalLevel();
            if (level >= wiFiViewRec.length)
                level = wiFiViewRec.length - 1;
            wifiImg.setBackgroundResource(wiFiViewRec[level]);
        }
    }

    private void wifiState() {
        receiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean Connected) {
                // On losing connectivity the receiver unregisters itself and clears the field, so
                // later unregistering with this field passes null.
                if (!Connected) {
                    getHelper().showMessageLong(R.string.login_neterror);
                    unregisterReceiver(receiver);
                    receiver = null;
                }
            }
        });
        registerReceiver(receiver, filter);
    }

    @Override
    public void DeviceListCallbackInterface(String uid, int isApMode) {
        // Clears the device list first so the new connection is its only entry.
        DeviceManager.deviceList.clear();
        device = new DeviceConnection(uid, this);
        // Devices found this way are given install mode 1, hardware package 19 and the AP name
        // before connecting.
        device.deviceInfo.installmode = 1;
        device.deviceInfo.hardware_pkg = 19;
        device.deviceInfo.nickName = UbiaUtil.apName;
        DeviceManager.deviceList.add(device);
        mDevUID = uid;
        mDevice = device.deviceInfo;
        device.connectWithOptions(true, true);
        setupMonitor(isHorizontal);
        // Stops the LAN search once a device is chosen.
        UBICAPIs.p4p_client_stoplansearch();
    }

    @Override
    public void DeviceLoginCallbackToUiInterface(String UID, byte[] FunctionBuffer, final String iccId) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                changeVrView(device.deviceInfo.isVRDevice);
                if (device.deviceInfo.long_power == 1) {
                    findViewById(R.id.battery_rl).setVisibility(View.GONE);
                }
            }
        });

        // A device flagged noAuth4G gets message 225, stops receiving and skips the rest of setup.
        if (device.deviceInfo.noAuth4G == 1) {
            uiHandler.sendEmptyMessage(225);
            device.setReceiveEnabled(false);
            return;
        }
        // The connectivity receiver is no longer needed once logged in; this throws if it was
        // already unregistered.
        unregisterReceiver(receiver);
        if (device.deviceUid.equals(UID)) {
            // Any device with an ICCID is handled as cellular, even if is4GDevice is false.
            if (device.deviceInfo.is4GDevice || !StringUtils.isEmpty(device.deviceInfo.iccid)) {
                // cellular devices show signal bars instead of the Wi-Fi icons
                wiFiViewRec = new int[] { R.mipmap.signal_00, R.mipmap.signal_01, R.mipmap.signal_02, R.mipmap.signal_03, R.mipmap.signal_04,
                        R.mipmap.full_transparent };
                if (!StringUtils.isEmpty(device.deviceInfo.iccid)) {
                    String fwStr4G = device.player.getVersionName(this, device.deviceInfo.fwVer4G, false, null);
                    // The leading number of the cellular firmware version is parsed; a non-numeric
                    // version throws here.
                    int modelNum4G = Integer.valueOf(fwStr4G.split("\\.")[0]);
                    Log.d("trace..", "import=" + device.deviceInfo.isImport + ".modelNum4G=" + modelNum4G);
                    // Receiving is allowed only when the stored ICCID is imported and equals the
                    // one the device reported; otherwise message 224 carries the reported ICCID.
                    if (device.deviceInfo.isImport && device.deviceInfo.iccid.equals(iccId)) {
                        device.setReceiveEnabled(true);
                    } else {
                        device.setReceiveEnabled(false);
                        Message msg = new Message();
                        msg.obj = iccId;
                        msg.what = 224;
                        uiHandler.sendMessage(msg);
                    }
                } else {
                    device.setReceiveEnabled(true);
                }
            } else {
                device.setReceiveEnabled(true);
            }
            Log.d("trace..", "live-getFwRedFlag=" + SharedPreferencesMaganger.getFwRedFlag(this, mDevUID));
            // The update prompt needs a known firmware version, a newer one on the server, and the
            // red flag not cleared for this UID; otherwise message 223 is sent.
            if (device.deviceInfo.fwVer > 0 && device.deviceInfo.serverNewFwVer > device.deviceInfo.fwVer && SharedPreferencesMaganger.getFwRedFlag(this, mDevUID) != 0) {
                String strFWCurrent = device.deviceInfo.firmwareVersion;
                String[] strRegexFWCurrent = strFWCurrent.split("\\.");
                // some 0.7 firmware builds are not offered the update prompt
                if (!device.deviceInfo.firmwareVersion.contains(".0.7.") || (Integer.valueOf(strRegexFWCurrent[3]) >= 58 && Integer.valueOf(strRegexFWCurrent[3]) != 66)) {
                    uiHandler.sendEmptyMessage(222);
                }
            } else {
                uiHandler.sendEmptyMessage(223);
            }
            // Alexa status is fetched only when it is set but not yet activated.
            if (device.deviceInfo.alexaStatus != 0 && device.deviceInfo.alexaActivated == 0) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runGetAlexaStatus();
                    }
                });
            }
            try {
                if (device.deviceInfo.ptz == 1) {
                    extFuntion = true;
                    uiHandler.sendEmptyMessage(220);
                    uiHandler.sendEmptyMessage(218);
                    // In AP mode with PTZ, the pager is reset to its first page and made
                    // swipeable, and the PTZ button is hidden.
                    if (isApMode) {
                        mViewPager.setCurrentItem(0);
                        mViewPager.setNoScroll(false);
                        dotLl.setVisibility(View.VISIBLE);
                        ptzPanelBtn.setVisibility(View.GONE);
                    }
                } else {
                    ptzPanelBtn.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (device.deviceInfo.lock == 1) {
                extFuntion = true;
                uiHandler.sendEmptyMessage(220);
                extFuntion = true;
                // With PTZ, the lock uses message 219; without it, messages 217 or 216 show locked
                // or unlocked.
                if (device.deviceInfo.ptz == 1) {
                    uiHandler.sendEmptyMessage(219);
                } else {
                    if (device.deviceInfo.lockStatus == 1) {
                        lockStatus = true;
                        uiHandler.sendEmptyMessage(217);
                    } else {
                        uiHandler.sendEmptyMessage(216);
                    }
                }
            }
            for (int i = 0; i < FunctionBuffer.length; i++) {
                Log.d("trace..", "FunctionCallback============" + FunctionBuffer[i]);
                if (i == 0) {
                    if (FunctionBuffer[i] == 1) {
                        // Index 0 copies lightmode into lightstatus and posts 212 or 213 from it;
                        // index 1 then reads that value, so the order matters.
                        if ((device.deviceInfo.lightstatus = device.deviceInfo.lightmode) == 1) {
                            uiHandler.sendEmptyMessage(212);
                        } else {
                            uiHandler.sendEmptyMessage(213);
                        }
                    }
                }
                if (i == 1) {
                    if (FunctionBuffer[i] == 1) {
                        if (device.deviceInfo.lightstatus == 0) {
                            uiHandler.sendEmptyMessage(210);
                        } else {
                            uiHandler.sendEmptyMessage(211);
                        }
                    }
                }
            }
        }
        // The guide, firmware and password checks run on the UI thread, even when the UID does not
        // match.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                showGuide();
                runCheckNewFw();
                try {
                    runCheckPassword();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The auto-sleep timer starts only when sleep is on and the time is positive.
        if (device.deviceInfo.autoSleep == 1 && device.deviceInfo.autoSleepTime > 0) {
            updateOnlineTime();
        }
        // A pending event time means playback of that event starts right after login.
        if (eventStartTime != 0) {
            playEventRecord();
        }
    }
}
