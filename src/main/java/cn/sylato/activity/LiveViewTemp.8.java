package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.EventResult;
import cn.sylato.bean.FileInfo;
import cn.sylato.fragment.LiveEventListFragment;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.xega.R;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.timeline.MyHorizontalScrollView;
import com.sylato.p4p.UBICAPIs;
import com.sylato.vr.GLView;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import app.cache.DeviceDatabase;
import app.callback.CloudFileCallback;
import app.callback.CloudVideoCallback;
import app.callback.DeviceListCallback;
import app.callback.DeviceListDispatcher;
import app.callback.DeviceLoginCallback;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlCallback;
import app.callback.PlayerViewCallback;
import app.callback.TimelineCallback;
import app.cloud.CloudListFragment;
import app.device.DeviceConnection;
import camera.FrameInfo;
import app.dialog.DialogManager;
import json.JsonResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback,
        DeviceLoginCallback, CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback, CloudVideoCallback,
        CloudVideoAdapter.onSwipeListener, View.OnClickListener, TimelineCallback {
    @BindView
    public TextView LandQualityBtn, qualityBtn;
    @BindView
    public GLView monitor;
    @BindView
    public PhotoView photoIv;
    @BindView
    public ImageView wifiImg, eventBtn, soundtouchBtn, reconnectBtn;
    @BindView
    public RelativeLayout ptzPanelBtn, downloadBtn, seekBarRl,
            bottomRl;
    @BindView
    public TextView backLiveTv;
    @BindView
    public ProgressBar mProgressBar;
    @BindView
    public IjkVideoView play_monitor;
    private DeviceInfo mDevice = null;
    private DeviceConnection device;
    private boolean isTalk = false;
    private boolean isCharge = false;
    private WindowManager.LayoutParams lp;
    private boolean isApMode;

    private String apName;
    private int onlineNum;
    private boolean isSettingBack;
    private int battery;
    private LiveEventListFragment liveEventListFragment;
    private CloudListFragment cloudSaveVideoListFragment;
    private PopupWindow ptzLevelPopWindow;
    private int eventListType = 1;
    private Timer updateInfoTimer, autoSleepTimer, timeoutTimer;
    private int timeOutMs = 3000;
    private boolean isHorizontal;
    private int streamType = 1;
    private int soundTouchType = 0;
    private int[] soundTouchImg = new int[]{R.mipmap.sound_bianshengqi, R.mipmap.soubd_luoli, R.mipmap.sound_dashu};
    private Handler queueHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getDevice(LiveViewTemp.this) != null)
                getDevice(LiveViewTemp.this).dropOnLag = false;
            return false;
        }
    });
    /**
     * 时间轴
     **/
    private boolean isPlayMp4;
    private boolean isPlayEvent;
    private int eventStartTime;
    private int firstEventTime;
    private int eventMaxTime;
    private boolean isDownloadTimeline = false;
    private int totalTime = 0;
    private int currentTime = 0;
    private int mp4Index;
    private int timeLineCurrTime;
    private String mp4Path;
    private Date recordTime;
    private boolean isInitAudio;

    private TimerTask updateInfoTimerTask;

    @Override
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
        // Only callbacks for this activity's device are handled. Every state first drops any
        // pending message 7, so only the latest state decides whether 7 fires.
        if (device != null && uid.equals(device.deviceUid)) {
            uiHandler.removeMessages(7);
            switch (state) {
                case -2005:
                    uiHandler.sendEmptyMessage(-2005);
                    break;
                case 3: // session online
                    if (!isSettingBack) {
                        // The timeout is armed only when none is pending, so repeated
                        // session-online reports do not keep pushing it back. Skipped while
                        // returning from settings.
                        if (!timeOutHandler.hasMessages(0))
                            timeOutHandler.sendEmptyMessageDelayed(0, timeOutMs);
                    }
                    Log.d("guo..", "Live.DeviceStateCallbackToUiInterface.CLI_SESSION_ONLINE");
                    break;
                case 4: // session p2p
                    // Same one-shot arming as above: a pending timeout is kept rather than
                    // restarted.
                    if (!timeOutHandler.hasMessages(0))
                        timeOutHandler.sendEmptyMessageDelayed(0, timeOutMs);
                    Log.d("guo..", "Live.DeviceStateCallbackToUiInterface.CLI_SESSION_P2P");
                    break;
                case 5: // session lan
                    Log.d("guo..", "Live.DeviceStateCallbackToUiInterface.CLI_SESSION_LAN");
                    // In AP mode, a LAN session is the point where the event view is switched.
                    if (isApMode)
                        changeEventHandler.sendEmptyMessage(0);
                    if (!timeOutHandler.hasMessages(0))
                        timeOutHandler.sendEmptyMessageDelayed(0, timeOutMs);
                    break;
                case -2010:
                    uiHandler.sendEmptyMessage(-2010);
                    break;
                case 6:
                    device.restartConnection();
                    break;
                case 7:
                    // Message 7 is sent after timeOutMs (3000 ms), not at once, so a quick change
                    // to another state can still cancel it.
                    uiHandler.sendEmptyMessageDelayed(7, timeOutMs);
                    break;
                default:
                    // Any state not listed posts 7 immediately.
                    uiHandler.sendEmptyMessage(7);
                    break;
            }
        }
    }

    @Override
    public void IOCtrlResultCallback(int sessionId, int avIndex, int type, byte[] resp, int respSize) {
        switch (type) {
            case 897:
                Bundle bundle = new Bundle();
                bundle.putByteArray("data", resp);
                Message message = new Message();
                message.what = type;
                message.setData(bundle);
                uiHandler.sendMessage(message);
                break;
            case 55:
                // Byte 6 of the response decides whether the status is refreshed. The refresh runs
                // on the UI thread through uiHandler.
                if (resp[6] == 0) {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            accessUpdateAlexaStatus(LiveViewTemp.this);
                        }
                    });
                }

                break;
            case 25:
                Log.d("guo...", "UBIA_IO_SET_ELOCK_RESP");
                // Byte 7 of the response carries the status passed on as arg1 of message 215.
                byte status = resp[7];
                Message msg = new Message();
                msg.arg1 = status;
                msg.what = 215;
                uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void OnCloudVideoDownloadState(int state, int totalCount) {
        // Only states 8 and 256 are forwarded as-is. Every other state becomes message 4.
        if (state == 8)
            uiHandler.sendEmptyMessage(8);
        else if (state == 256)
            uiHandler.sendEmptyMessage(256);
        else
            uiHandler.sendEmptyMessage(4);
    }

    @Override
    public void OnLiveCloudVideoFileCallback(final FileInfo file) {
        // Talk, recording, the watchdog and the live stream are stopped off the UI thread before
        // the file is shown. The views below are changed at once without waiting for this.
        new Thread() {
            @Override
            public void run() {
                if (getIsTalk(LiveViewTemp.this))
                    setTalk();
                if (getDevice(LiveViewTemp.this).getRecorder().isRecording())
                    accessSetRecord(LiveViewTemp.this);
                getTimeOutHandler(LiveViewTemp.this).removeCallbacksAndMessages(null);
                getDevice(LiveViewTemp.this).stopVideo();
                try {
                    if (isPlaying(LiveViewTemp.this)) {
                        accessStopPlayMp4(LiveViewTemp.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();
        ptzPanelBtn.setVisibility(View.GONE);
        // The download button shows only when the file's download state is 0.
        if (file.getDownloadStates() == 0)
            downloadBtn.setVisibility(View.VISIBLE);
        else
            downloadBtn.setVisibility(View.GONE);
        findViewById(R.id.live_timeover_rl).setVisibility(View.GONE);
        // Files ending in "jpg" are shown as a still image with the seek bar and control bar
        // hidden. Anything else is played as video.
        if (file.getFileCloudPath().endsWith("jpg")) {
            backLiveTv.setVisibility(View.VISIBLE);
            seekBarRl.setVisibility(View.INVISIBLE);
            findViewById(R.id.ctrl_bar).setVisibility(View.INVISIBLE);
            mp4Index = file.getIndex();
            Log.d("guo..", "mp4Index=" + mp4Index);
            showJpgImg(file);
        } else {
            // The duration is given in seconds and stored in ms, e.g. "30" gives 30000.
            // Integer.valueOf throws NumberFormatException on a non-numeric duration.
            totalTime = Integer.valueOf(file.getDuration()) * 1000;
            mp4Path = file.getFileLocatPath();
            mp4Index = file.getIndex();
            recordTime = file.getRecordTime();
            // Removing 1004 first means only the most recent file is played when files are picked
            // in quick succession.
            mHandler.removeMessages(1004);
            photoIv.setVisibility(View.GONE);
            // If the player is already visible, playback starts 400 ms later through message 1004.
            // Otherwise the player is shown and started directly.
            if (play_monitor.getVisibility()
                    == View.VISIBLE)
                mHandler.sendEmptyMessageDelayed(1004, 400);
            else {
                play_monitor.setVisibility(View.VISIBLE);
                playMp4(1);
            }
            if (UbiaApplication.isSupportPad)
                bottomRl.setVisibility(View.VISIBLE);
            changeVrView(device.info.isVRDevice);
        }
    }

    @Override
    public void OnLiveEventVideoFileCallback(EventResult result) {
        if (isTalk)
            setTalk();
        // Talk and recording are stopped before switching to event playback.
        if (device.getRecorder().isRecording())
            setRecord();
        eventStartTime = result.getStTime();
        eventMaxTime = result.getLength();
        // With the time-over panel hidden, playback starts on a worker thread. Otherwise the
        // device is reconnected first and the panel is hidden.
        if (findViewById(R.id.live_timeover_rl).getVisibility() == View.GONE) {
            new Thread() {
                @Override
                public void run() {
                    accessPlayEventRecord(LiveViewTemp.this);
                }
            }.start();
            ptzPanelBtn.setVisibility(View.GONE);
        } else {
            reconnect();
            findViewById(R.id.live_timeover_rl).setVisibility(View.GONE);
        }


    }

    @Override
    public void TimelineDownloadProgressCallback(int percent, boolean isSuccess) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComplete", isSuccess);
        message.setData(bundle);
        // arg1 carries the percent and the bundle carries whether the download completed, both in
        // message 230.
        message.arg1 = percent;
        message.what = 230;
        uiHandler.sendMessage(message);
    }

    @Override
    public void TimelinePlayStateCallback(boolean state) {
        // true maps to message 228, false to 229.
        if (state)
            uiHandler.sendEmptyMessage(228);
        else
            uiHandler.sendEmptyMessage(229);
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void changeCH() {
        getHelper().saveConfig("SWITCHHD", false);
        stopRecord();
        // Toggles channel 0 and 1. Channel 1 is labelled HD with streamType 1, and channel 0 is SD
        // with streamType 0. Recording is stopped first so it does not span two streams.
        if (mDevice.getChannelIndex() == 0) {
            mDevice.setChannelIndex(1);
            LandQualityBtn.setText(R.string.live_hd);
            qualityBtn.setText(R.string.live_hd);
            streamType = 1;
        } else {
            mDevice.setChannelIndex(0);
            LandQualityBtn.setText(R.string.live_sd);
            qualityBtn.setText(R.string.live_sd);
            streamType = 0;
        }
        if (mProgressBar != null) {
            Log.d("guo..", "显示刷新 ////");
            mProgressBar.setVisibility(View.VISIBLE);
        }
        device.startLiveVideo(mDevice.getChannelIndex());
    }

    public void changeSound(View view) {
        // Cycles 0, 1, 2, 0…, matching the three entries of soundTouchImg. A value above 2 would
        // index past the array.
        soundTouchType++;
        if (soundTouchType > 2)
            soundTouchType = 0;
        soundtouchBtn.setBackgroundResource(soundTouchImg[soundTouchType]);
        device.setSoundMode(soundTouchType);
    }

    public void downloadCloudFile(View v) {
        // During event playback, the timeline at the current frame time is downloaded. Otherwise
        // the selected cloud file at mp4Index is downloaded.
        if (isPlayEvent) {
            liveEventListFragment.downloadTimeline(timeLineCurrTime);
        } else {
            downloadBtn.setVisibility(View.GONE);
            cloudSaveVideoListFragment.adapter.downloadFile(mp4Index);
        }
    }

    public void fileHidden(View v) {
        bottomRl.setVisibility(View.GONE);
    }

    @Override
    public GLView getGlView() {
        return setupMonitor(isHorizontal);
    }

    public void lastsnap() {
        if (device != null) {
            try {
                Bitmap b = null;
                b = device.captureFrame();

                if (b != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // The target size is 200 KB. When the full-quality JPEG exceeds 1 MB, the
                    // target becomes half its size in KB. For example, 3 MB (3145728 bytes) gives
                    // 3145728/1024/2 = 1536 KB.
                    int maxLength = 200;
                    int quality = 100;
                    if (baos.toByteArray().length > 1024 * 1024)
                        maxLength = baos.toByteArray().length / 1024 / 2;
                    // Re-encodes at 100, 90, 80 and so on until the data fits. The first pass
                    // repeats quality 100. If nothing fits, quality goes to 0 and below, so the
                    // loop depends on compress at low quality getting under the target.
                    while (baos.toByteArray().length > maxLength * 1024) {
                        baos.reset();
                        b.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        quality -= 10;
                    }

                    byte[] buffer = baos.toByteArray();
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    DeviceDatabase db = new DeviceDatabase(this);
                    db.saveSnapshot(device.deviceUid, buffer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // The PTZ permission check gates every button here, including the speed choices.
        if (!PermissionUtil.checkPermission(this, device.info, PermissionUtil.permission_ptz))
            return;

        switch (view.getId()) {
            case R.id.ptz_up_btn:
                device.controller.sendPtzCommand(1);
                break;
            case R.id.ptz_down_btn:
                device.controller.sendPtzCommand(2);
                break;
            case R.id.ptz_left_btn:
                device.controller.sendPtzCommand(6);
                break;
            case R.id.ptz_right_btn:
                device.controller.sendPtzCommand(3);
                break;
            case R.id.ptz_low_tv:
                // Speed levels are 1 (low), 2 (medium) and 3 (high). The popup is dismissed before
                // the level is sent.
                device.info.speedLevel = 1;
                ptzLevelPopWindow.dismiss();
                device.controller.setPtzSpeed(0, device.info.speedLevel);
                break;
            case R.id.ptz_medium_tv:
                device.info.speedLevel = 2;
                ptzLevelPopWindow.dismiss();
                device.controller.setPtzSpeed(0, device.info.speedLevel);
                break;
            case R.id.ptz_high_tv:
                device.info.speedLevel = 3;
                ptzLevelPopWindow.dismiss();
                device.controller.setPtzSpeed(0, device.info.speedLevel);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (device != null)
            try {

                fullScreenUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_liveview);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        // The uid is read from "dev_uid", then from "device_uid", and only if both are absent from
        // the push message's "device_uid" field.
        String dev_uid = getIntent().getStringExtra("dev_uid");
        if (dev_uid == null)
            dev_uid = getIntent().getStringExtra("device_uid");
        apName = getIntent().getStringExtra("ap_name");
        timeoutTimer = new Timer();
        // If no frame arrives within 20 s, ReconnectTask shows the reconnect button. The first
        // frame cancels this timer.
        timeoutTimer.schedule(new ReconnectTask(), 20000);
        updateInfoTimer = new Timer();
        // Once started by the first frame, this task refreshes wifi, online count and power every
        // second on the UI thread.
        updateInfoTimerTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        accessUpdateWifi(LiveViewTemp.this);
                        accessUpdateOnlineNum(LiveViewTemp.this);
                        accessUpdatePower(LiveViewTemp.this);
                    }
                });

            }
        };
        MiPushMessage message = (MiPushMessage) getIntent().getSerializableExtra(
                "key_message");
        if (message != null && dev_uid == null) {
            try {

                dev_uid = new JsonResponse(message.getContent()).getString("device_uid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("guo..", "uid=" + dev_uid);
        lp = getWindow().getAttributes();
        lp.screenBrightness = UbiaUtil.getScreenBrightness(this);
        UbiaApplication.isHiCamPlayer = true;
        initIjkPlayer();
        initOnClickListener();
        // AP mode skips initData and instead starts a LAN search. Device list results come back
        // through this activity as the callback.
        if (UbiaUtil.isAPMode(this)) {
            isApMode = true;
            wifiImg.setVisibility(View.GONE);
            eventBtn.setEnabled(false);
            DeviceListDispatcher.getInstance().setCallback(this);
            UBICAPIs.p4p_mgmt_setnetmode(1);
            UBICAPIs.p4p_client_startlansearch(1, 100, 1000);
        } else {
            initData(dev_uid);
            setupMonitor(isHorizontal);
            // eventListType starts at 1, so the event list is switched on at creation.
            if (eventListType == 1) {
                changeEventHandler.sendEmptyMessage(1);
            }
        }
        initPagerView();
        cleanLastActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (monitor != null)
                monitor.deAttachDevice();
            uiHandler.removeCallbacksAndMessages(null);
            if (device != null) {
                if (device.info.timeline == 1 && device.isPlayback)
                    device.stopPlayback();
            }
            // In AP mode, closing this screen exits the whole app. Otherwise only this activity is
            // finished.
            if (isApMode)
                ActivityManager.getAppManager().AppExit(this);
            else
                ActivityManager.getAppManager().finishActivity(this);
            if (updateInfoTimer != null)
                updateInfoTimer.cancel();
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            // autoSleepTimer is cleared after cancel. The other timers keep their references.
            if (autoSleepTimer != null) {
                autoSleepTimer.cancel();
                autoSleepTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFrameInfoCallback(int sessionId, FrameInfo frameInfo, int frameno,
                                    boolean isAudioFrame) {

        // If either view is missing, the progress bar is looked up again and this frame does no UI
        // switching. The check runs on every frame, but the switch happens only while the progress
        // bar or reconnect button is visible.
        if (mProgressBar == null || reconnectBtn == null)
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        else if (mProgressBar.getVisibility() == View.VISIBLE
                || reconnectBtn.getVisibility() == View.VISIBLE) {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            // A TimerTask can be scheduled only once. Later schedules throw IllegalStateException
            // and are ignored here, so the one-second refresh is started only once.
            try {
                updateInfoTimer.schedule(updateInfoTimerTask, 0, 1000);
            } catch (Exception e) {

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    reconnectBtn.setVisibility(View.GONE);
                    // When TfCardIn is 3, the user is asked to format the card. Confirming shows a
                    // 60-second wait dialog and sends the format command.
                    if (getDevice(LiveViewTemp.this).info.TfCardIn == 3) {
                        DialogManager.getInstance().showConfirmDialogWithSubtitle(LiveViewTemp.this, getString(R.string.tf_card_no_format), getString(R.string.yes),
                                getString(R.string.no), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showWaitDialog(60);
                                        DialogManager.getInstance().dismissDialog();
                                        getDevice(LiveViewTemp.this).controller.formatTfCard();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().dismissDialog();
                                    }
                                });
                    }
                }
            });
        }
        int receiveSeq;
        if (isPlayEvent) {
            // During event playback, the timestamp is in seconds and advances the timeline. Only
            // audio frames whose sequence is not 8 are used.
            receiveSeq = frameInfo.getSendSeq();
            timeLineCurrTime = frameInfo.getTimestamp();
            if (isAudioFrame && receiveSeq != 8) {
                if (device.info.timeline == 0) {
                    // With timeline 0, progress is measured from the first frame's timestamp. It
                    // restarts at 0 when time runs backwards or exceeds the file length;
                    // currentTime is in seconds and totalTime in ms. For example, totalTime 30000
                    // allows currentTime up to 30.
                    if (firstEventTime == 0)
                        firstEventTime = timeLineCurrTime;
                    currentTime = timeLineCurrTime - firstEventTime;
                    if (currentTime < 0 || currentTime * 1000 > totalTime) {
                        firstEventTime = timeLineCurrTime;
                        currentTime = 0;
                    }
                }
                if (frameInfo.getEndFlag() == 1) {
                    Log.d("guo..", "isPlayback=" + device.isPlayback);
                    eventEnd();
                } else {
                    MyHorizontalScrollView scrollView = liveEventListFragment.myHorizontalScrollView;
                    if (scrollView != null) {
                        // The timeline scrolls only for the sequence currently playing, and only
                        // while the time stays within the day, before dayStartTime + 86399.
                        if (liveEventListFragment.currentplaySeq == receiveSeq
                                && timeLineCurrTime < (liveEventListFragment.noteInfoData2.dayStartTime + 86400 - 1))
                            scrollView.scrollToTime(timeLineCurrTime);
                    }
                    // Message 205 is throttled to at most one per second.
                    if (!uiHandler.hasMessages(205))
                        uiHandler.sendEmptyMessageDelayed(205, 1000);
                    // Playback ends either on the end flag or when currentTime reaches totalTime
                    // in seconds, for example 30 of 30000 ms.
                    if (currentTime != 0 && totalTime != 0 && currentTime == totalTime / 1000) {
                        eventEnd();
                    }
                }
            }
        } else {
            // 电量、充电状态、在线人数
            try {
                // Power fields are read only when flag bit 0x80 is set. Battery is bits 0–6
                // (0..127), charging is bit 8, and the online count is bits 0–3 (0..15).
                if ((frameInfo.getFlags() & 0x80) == 0x80) {
                    battery = (frameInfo.getPowerState() & 0x7F);
                    isCharge = (frameInfo.getPowerState() & 0x0100) == 0x0100;
                    onlineNum = (frameInfo.getOnlineState() & 0x0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each frame re-arms a 20 s no-frame watchdog, and only for live viewing that is not a
        // return from settings.
        timeOutHandler.removeCallbacksAndMessages(null);
        if (!isSettingBack && !isPlayMp4 && !isPlayEvent) {
            timeOutHandler.removeMessages(1);
            timeOutHandler.sendEmptyMessageDelayed(1, 20 * 1000);
        }
        if (!isSettingBack && !isPlayMp4 && !isPlayEvent && !isDownloadTimeline) {
            // Each frame pushes this back 3 s, so dropOnLag is cleared only after 3 s without
            // frames in live mode.
            queueHandler.removeMessages(1);
            queueHandler.sendEmptyMessageDelayed(1, 3000);
        }
        // Audio setup through message 3 is requested once, on the first frame of any kind.
        if (!isInitAudio) {
            isInitAudio = true;
            uiHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Runs on the Timer thread, so the view changes are posted to the UI thread.
     */
    class ReconnectTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    reconnectBtn.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            });

        }

    }
}
