package cn.sylato.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.callback.CloudFileCallback;
import app.callback.CloudVideoCallback;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginCallback;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlCallback;
import app.callback.PlayerViewCallback;
import app.callback.TimelineCallback;
import app.device.DeviceConnection;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.fragment.LiveEventListFragment;
import cn.sylato.util.NetBroadcastReceiver;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.vr.GLView;
import guide.GuideDialog;
import guide.GuideStep;
import guide.NotchUtils;
import java.util.Locale;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback, DeviceLoginCallback, CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback, CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnClickListener, TimelineCallback {
    public boolean isShowPermission;
    @BindView
    public GLView monitor;
    @BindView
    public IjkVideoView play_monitor;
    @BindView
    public LinearLayout dotLl;
    @BindView
    public RelativeLayout downloadBtn;
    @BindView
    public LinearLayout briSeekBarLl;
    @BindView
    public LinearLayout volSeekBarLl;
    @BindView
    public ImageView lightBtn;
    @BindView
    public TextView LandQualityBtn;
    @BindView
    public ImageView audioBtn;
    @BindView
    public ImageView photoBtn;
    @BindView
    public ImageView micBtn;
    @BindView
    public ImageView recordBtn;
    @BindView
    public ImageView eventBtn;
    @BindView
    public TextView batteryTv;
    @BindView
    public ProgressBar batteryPb;
    @BindView
    public RelativeLayout downloadProRl;
    @BindView
    public TextView qualityBtn;
    @BindView
    public ImageView settingBtn;
    @BindView
    public NoScrollViewPager mViewPager;
    private DeviceInfo mDevice = null;
    private boolean isTalk = false;
    private String mDevUID;
    private boolean isLockOpen = false;
    private int eventListType = 1;
    private boolean isSeekBarClick;
    private boolean defaultMute;
    private int streamType = 1;
    private PopupWindow ptzLevelPopWindow;
    private boolean isHorizontal;
    private DeviceConnection device;
    private boolean lockStatus;
    private String lockPwd;
    /**
     * Any message on this handler turns off frame dropping on lag for the current device; the
     * message content is ignored.
     */
    private Handler queueHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (device != null) {
                device.dropOnLag = false;
            }
            return false;
        }
    });
    private boolean isPlayMp4;
    private int firstEventTime;
    private LiveEventListFragment liveEventListFragment;
    private NetBroadcastReceiver receiver;
    private boolean isPlayEvent;
    private boolean isApMode;
    private boolean isDownloadTimeline;
    private boolean isSettingBack;
    private boolean extFuntion;
    private GuideDialog.Builder builder;
    private boolean isPlaying;
    private SurfaceHolder holder;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (device != null) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // While a permission dialog is showing, the activity pauses but playback, callbacks and
        // the connection are kept, so returning from the dialog does not need a full reconnect.
        if (!isShowPermission) {
            stopPlay();
            stopPlayEvent();
            lastsnap();
            // The connection is kept when returning from settings or when background running is
            // enabled; only a real exit from the live view disconnects the device.
            if (!isSettingBack && !UbiaApplication.isBackgroundRun && device != null) {
                Log.d("guo..Live", " onDestroy...stopClient.....");
                if (stopAllPtz()) {
                    device.player.ptzControl(0, device.deviceInfo.speedLevel);
                    // Waits half a second after sending the stop so the PTZ command can reach the
                    // camera before disconnect() tears the session down; removing the sleep can
                    // leave the camera still moving.
                    SystemClock.sleep(500);
                }
                device.disconnect();
            }
            deInitCallback();
        }
        UbiaApplication.currentDeviceLive = "";
        // Pending handler messages are dropped on every pause, including the permission case, so
        // no delayed UI or queue work runs against a paused activity.
        queueHandler.removeCallbacksAndMessages(null);
        changeEventHandler.removeCallbacksAndMessages(null);
        timeOutHandler.removeCallbacksAndMessages(null);
        // The receiver is nulled only after a successful unregister; an IllegalArgumentException
        // means it was not registered, and it is logged rather than crashing the pause.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
                receiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("guo..", "onRequestPermissionsResult:" + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission in the request is inspected, so a denial of a later permission
        // in the same request shows no tip.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // From Android 13 storage access is requested as READ_MEDIA_IMAGES instead of
            // WRITE_EXTERNAL_STORAGE, so the storage tip is keyed to whichever one this OS version
            // asks for.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (permissions[0].equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    showPermissionTip(getString(R.string.permission_tip_write));
                }
            } else {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionTip(getString(R.string.permission_tip_write));
                }
            }
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                showPermissionTip(getString(R.string.permission_tip_audio));
            }
        }

    }

    @Override
    protected void onResume() {
        if (UbiaUtil.isAPMode(this)) {
            setTitle(UbiaUtil.apName);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (device != null)
                setTitle(device.deviceInfo.nickName);
            try {
                fullScreenUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        wifiState();
        // isShowPermission is cleared below on every resume, so this block is skipped only for the
        // resume that follows a permission dialog.
        if (!isShowPermission) {
            initCallback();
            uiHandler.sendEmptyMessage(1);
            setupMonitor(isHorizontal);
            // A fresh entry reloads mute and quality preferences and starts the stream; a return
            // from settings keeps the current channel and only refreshes the event list.
            if (!isSettingBack) {
                defaultMute = SharedPreferencesMaganger.getDefaultMuteLive(this, getHelper().getConfig("USER_NAME"));

                if (defaultMute) {
                    // With default mute on, the icon shows muted only if the device is already
                    // muted or the app is in AP mode; otherwise the sound-on icon is shown.
                    if ((device != null && device.audioMuted) || UbiaUtil.isAPMode(this)) {
                        audioBtn.setBackgroundResource(R.mipmap.sound_off);
                    } else {
                        audioBtn.setBackgroundResource(R.mipmap.sound_on);
                    }
                } else {
                    audioBtn.setBackgroundResource(R.mipmap.sound_on);
                }
                streamType = SharedPreferencesMaganger.getDefaultVideoQuality(this, getHelper().getConfig("USER_NAME"));
                // Stream type 0 is shown as SD; any other stored value is shown as HD.
                if (streamType == 0) {
                    LandQualityBtn.setText(R.string.live_sd);
                    qualityBtn.setText(R.string.live_sd);
                } else {
                    LandQualityBtn.setText(R.string.live_hd);
                    qualityBtn.setText(R.string.live_hd);
                }
                // Only mDevice is checked here, yet device is also used; both are assumed to be
                // set together.
                if (mDevice != null) {
                    mDevice.setChannelIndex(streamType);
                    device.startLiveVideo(streamType);
                    device.connectWithOptions(true, true);
                }
            } else {
                if (lightBtn.getVisibility() == View.GONE) {
                    lightBtn.setVisibility(View.VISIBLE);
                }
                if (eventListType == 1) {
                    liveEventListFragment = null;
                    // Devices reporting timeline 1 hide the download controls after returning from
                    // settings.
                    if (device.deviceInfo.timeline == 1) {
                        downloadProRl.setVisibility(View.GONE);
                        downloadBtn.setVisibility(View.GONE);
                    }
                    getEvent();
                }
                isSettingBack = false;
                device.startLiveVideo(mDevice.getChannelIndex());
                if (isApMode) {
                    device.connectWithOptions(true, true);
                }
            }
            Log.d("guo.live.", "device:" + device);
            UbiaApplication.currentDeviceLive = mDevUID;
            UbiaApplication.isBackgroundRun = false;
            // A changed lock password invalidates the cached one, so the next unlock asks for it
            // again.
            if (getHelper().getConfig("isChangeLockPwd") != null && getHelper().getConfig("isChangeLockPwd").equals("True")) {
                isLockOpen = false;
                getHelper().removeConfig("isChangeLockPwd");
            }
            // Entering the live view clears all of this app's notifications.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != manager) {
                manager.cancelAll();
            }
        }
        isShowPermission = false;
        settingBtn.setBackgroundResource(R.mipmap.tab_set_pre);
        //电量显示
        if (!getHelper().getBooleanConfig("BATTERYDIPSPLAY", false)) {
            batteryTv.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // The IJK player is stopped and released on stop so that native decoder resources are
        // freed while the activity is not visible.
        play_monitor.stopPlayback();
        play_monitor.release(true);
        IjkMediaPlayer.native_profileEnd();
        super.onStop();
    }

    /**
     * Tints only layer 0 of the battery bar's progress drawable; the progress drawable must be a
     * LayerDrawable or the cast throws.
     */
    public void setSeekBarColor(int color) {
        ProgressBar seekbar = batteryPb;
        ((LayerDrawable) seekbar.getProgressDrawable()).getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC);
        seekbar.invalidate();
    }

    /**
     * The first matching state wins: pressed gets nofocusColor and any enabled state gets
     * focusColor. Below API 21 nothing is changed.
     */
    public void setSelectorDrawable(ImageView iv, int nofocusColor, int focusColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            int[][] state = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}};
            int[] colors = new int[]{nofocusColor, focusColor};
            ColorStateList colorStateList = new ColorStateList(state, colors);
            iv.setBackgroundTintList(colorStateList);
        }
    }

    /**
     * If the audio permission is not yet granted, a request is raised and isShowPermission is set,
     * so the following onPause keeps the session alive.
     */
    protected void setTalk() {
        if (requestPermission(CODE_FOR_RECORD_AUDIO_PERMISSION)) {
            isShowPermission = false;
            if (!isTalk) {
                // Starting talk also unmutes playback so two-way audio is heard.
                device.startTalk(this);
                refreshTalkStatus(true);
                device.audioMuted = false;
                refreshMuteStatus(false);

            } else {
                stopTalk();
            }
        } else {
            isShowPermission = true;
        }
    }

    /**
     * Rebinds the GL view to the current device on every resume; if device, view or device info is
     * missing, the view is returned without a device attached.
     */
    public GLView setupMonitor(boolean mWideScreen) {
        Log.i("guo..", "setUpMonitor 重新加载 device:" + device);

        // The view is looked up by id when view binding has not filled the field.
        if (monitor == null) {
            monitor = findViewById(R.id.monitorLayout);
        }
        if (device != null && monitor != null && mDevice != null) {
            device.setViewCallback(this);
            device.glView = monitor;
            monitor.attachDevice(mDevice);
            monitor.setDevice(device);
            monitor.setCameraPutModel(2);
            monitor.setCameraHardware_pkg(mDevice.hardware_pkg);
            monitor.setHorizontal(mWideScreen);
        } else {
            Log.i("guo..black", "setUpMonitor :monitor=" + monitor);
        }
        return monitor;
    }

    @Override
    public void showError(String error) {
        // Errors are only logged here; the message 2 sent to the UI handler decides what the user
        // sees.
        uiHandler.sendEmptyMessage(2);
        Log.d("guo..showError", error);
    }

    /**
     * Runs at most once per activity (builder stays set) and only in portrait. The first visit
     * shows the full tour; later visits may show only the extension or HD-switch step; otherwise
     * brightness is restored.
     */
    public void showGuide() {

        if (builder == null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (SharedPreferencesMaganger.isNeedGuile(this, "GUIDE_LIVE")) {
                // Marked as shown before the dialog opens, so an interrupted tour is not repeated.
                SharedPreferencesMaganger.setGuilded(this, "GUIDE_LIVE");
                // The seek bars are made visible so the guide can highlight them; they are hidden
                // again as their steps are clicked or the guide is confirmed.
                briSeekBarLl.setVisibility(View.VISIBLE);
                volSeekBarLl.setVisibility(View.VISIBLE);
                View view = View.inflate(this, R.layout.guideview_slide, null);
                View view2 = View.inflate(this, R.layout.guideview_left, null);
                View view3 = View.inflate(this, R.layout.guideview_left, null);
                View view4 = View.inflate(this, R.layout.guideview_left, null);
                View view5 = View.inflate(this, R.layout.guideview_right, null);
                View view6 = View.inflate(this, R.layout.guideview_bottom, null);
                View view7 = View.inflate(this, R.layout.guideview_bottom, null);
                View view8 = View.inflate(this, R.layout.guideview_bottom, null);
                View view9 = View.inflate(this, R.layout.guideview_bottom, null);
                int padding = DialogUtil.dip2px(this, 10);
                int statusBarHeight = NotchUtils.getStatusBarHeight(this);
                builder = new GuideDialog.Builder();
                builder.setDismissListener(new GuideDialog.DismissListener() {
                    @Override
                    public void onConfirm() {
                        briSeekBarLl.setVisibility(View.GONE);
                        volSeekBarLl.setVisibility(View.GONE);
                        showSwitchHdGuide();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                builder.addStep(new GuideStep.Builder().setTarget(briSeekBarLl).setShape(1)
                        .setTipWithText(view2, view2.findViewById(R.id.textView), getString(R.string.guild_live_light_tips))
                        .setClickable(true).setOffsets(0, padding, 0, 0).setPadding(0, 0, 0, 0).setClickListener(new GuideStep.ClickListener() {
                            @Override
                            public void onClick() {
                                briSeekBarLl.setVisibility(View.GONE);
                            }
                        }).setPosition(4).build());
                builder.addStep(new GuideStep.Builder().setTarget(volSeekBarLl).setShape(1)
                        .setTipWithText(view9, view9.findViewById(R.id.textView), getString(R.string.guild_live_vloum_tips))
                        .setClickable(true).setOffsets(0, padding, 0, 0).setPadding(0, 0, 0, 0).setClickListener(new GuideStep.ClickListener() {
                            @Override
                            public void onClick() {
                                volSeekBarLl.setVisibility(View.GONE);
                                setBrightness(SharedPreferencesMaganger.getBrightness(LiveViewTemp.this), true);
                            }
                        }).setPosition(4).build());
                builder.addStep(new GuideStep.Builder().setTarget(qualityBtn).setShape(1)
                        .setTipWithText(view3, view3.findViewById(R.id.textView), getString(R.string.guild_live_stream_tips))
                        .setClickable(true).setOffsets(0, padding, 0, 0).setPadding(padding, padding, padding, padding).setPosition(4).build());
                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(audioBtn)
                        .setTipWithText(view4, view4.findViewById(R.id.textView), getString(R.string.guild_live_voice_tips))
                        .setClickable(true).setOffsets(0, padding, 0, 0).setPadding(padding, padding, padding, padding).setPosition(4).build());
                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(photoBtn)
                        .setTipWithText(view6, view6.findViewById(R.id.textView), getString(R.string.guild_live_snap_tips)).setClickable(true)
                        .alignTo(padding, photoBtn).setPadding(padding, padding, padding, padding).setPosition(4).build());
                // For Arabic the talk and record steps are left out of the tour.
                if (!Locale.getDefault().getLanguage().equals("ar")) {
                    builder.addStep(new GuideStep.Builder().setShape(1).setTarget(micBtn)
                            .setTipWithText(view7, view7.findViewById(R.id.textView), getString(R.string.guild_live_talk_tips))
                            .setClickable(true).alignTo(padding, micBtn).setPadding(padding, padding / 2, padding, padding / 2).setPosition(4).build());
                    builder.addStep(new GuideStep.Builder().setShape(1).setTarget(recordBtn)
                            .setTipWithText(view8, view8.findViewById(R.id.textView), getString(R.string.guild_live_record_tips))
                            .setClickable(true).alignTo(padding, recordBtn).setPadding(padding, padding, padding, padding).setPosition(4).build());
                }
                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(eventBtn)
                        .setTipWithText(view5, view5.findViewById(R.id.textView), getString(R.string.guild_live_video_tips))
                        .setClickable(true).setOffsets(0, padding * 4 - statusBarHeight, -eventBtn.getWidth(), 0).setPadding(padding, padding, padding, padding).setPosition(1).build());
                // The PTZ step is added only for devices with extFuntion, and its own flag is
                // recorded separately from the main tour.
                if (extFuntion && SharedPreferencesMaganger.isNeedGuile(LiveViewTemp.this, "GUIDE_LIVE_EXT")) {
                    SharedPreferencesMaganger.setGuilded(LiveViewTemp.this, "GUIDE_LIVE_EXT");
                    builder.addStep(new GuideStep.Builder().setShape(1).setTarget(dotLl).enableDashed()
                            .setTipWithText(view, view.findViewById(R.id.textView), getString(R.string.guild_live_ptz_tips))
                            .setClickable(true).alignTo(padding, dotLl).setPadding(padding, padding, padding, padding).setPosition(3).build());
                }
                builder.setCancelable(false).build();
                builder.build().show(getSupportFragmentManager(), "live");
            } else if (SharedPreferencesMaganger.isNeedGuile(LiveViewTemp.this, "GUIDE_LIVE_EXT") || getHelper().getBooleanConfig("SWITCHHD")) {
                if (extFuntion && SharedPreferencesMaganger.isNeedGuile(LiveViewTemp.this, "GUIDE_LIVE_EXT")) {
                    SharedPreferencesMaganger.setGuilded(LiveViewTemp.this, "GUIDE_LIVE_EXT");
                    View view = View.inflate(LiveViewTemp.this, R.layout.guideview_slide, null);
                    int padding = DialogUtil.dip2px(LiveViewTemp.this, 10);
                    builder = new GuideDialog.Builder();
                    builder.addStep(new GuideStep.Builder().setShape(1).setTarget(dotLl)
                            .setTipWithText(view, view.findViewById(R.id.textView), getString(R.string.guild_live_ptz_tips))
                            .setClickable(true).alignTo(padding, dotLl).enableDashed().setPadding(padding, padding, padding, padding).setPosition(3).build());
                    builder.setCancelable(false).build();
                    builder.build().show(getSupportFragmentManager(), "live");
                } else {
                    showSwitchHdGuide();
                }
            } else {
                setBrightness(SharedPreferencesMaganger.getBrightness(this), true);
            }
        }
    }

    /**
     * Each call creates a new popup and replaces the stored reference; the current speed level 1,
     * 2 or 3 is highlighted, and other values leave nothing highlighted.
     */
    public void showLevelDialog(View v) {
        final View ptzLevelView = View.inflate(this, R.layout.dialog_ptz_level, null);
        int width = (int) getResources().getDimension(R.dimen.x800);
        ptzLevelPopWindow = new PopupWindow(ptzLevelView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ptzLevelPopWindow.setTouchable(true);
        ptzLevelPopWindow.setFocusable(true);
        ptzLevelPopWindow.showAtLocation(ptzLevelView, Gravity.CENTER, 0, 0);
        ptzLevelPopWindow.showAsDropDown(ptzLevelView, 100, 100);
        TextView tvLow = ptzLevelView.findViewById(R.id.ptz_low_tv);
        tvLow.setOnClickListener(this);
        TextView tvMedium = ptzLevelView.findViewById(R.id.ptz_medium_tv);
        tvMedium.setOnClickListener(this);
        TextView tvHigh = ptzLevelView.findViewById(R.id.ptz_high_tv);
        tvHigh.setOnClickListener(this);
        TextView tvCancel = ptzLevelView.findViewById(R.id.cancel_btn);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptzLevelPopWindow.dismiss();
            }
        });
        if (device.deviceInfo.speedLevel == 1) {
            tvLow.setBackgroundColor(getResources().getColor(R.color.bg_gary_page));

        }
        if (device.deviceInfo.speedLevel == 2) {
            tvMedium.setBackgroundColor(getResources().getColor(R.color.bg_gary_page));

        }
        if (device.deviceInfo.speedLevel == 3) {
            tvHigh.setBackgroundColor(getResources().getColor(R.color.bg_gary_page));

        }
    }

    public void showPtzPanel(View view) {

        mViewPager.setCurrentItem(0);
    }

    public void showSwitchHdGuide() {
        // The HD guide is shown only when the SWITCHHD flag is set and the quality button is
        // visible; cancelling it switches the channel.
        if (getHelper().getBooleanConfig("SWITCHHD") && qualityBtn.getVisibility() == View.VISIBLE) {
            builder = new GuideDialog.Builder();
            View view = View.inflate(LiveViewTemp.this, R.layout.guideview_left, null);
            int padding = DialogUtil.dip2px(LiveViewTemp.this, 10);
            builder = new GuideDialog.Builder();
            builder.setDismissListener(new GuideDialog.DismissListener() {
                @Override
                public void onCancel() {
                    changeCH();
                }

                @Override
                public void onConfirm() {

                }
            });
            builder.addStep(new GuideStep.Builder().setTarget(qualityBtn).setShape(1)
                    .setTipWithTextColor(view, view.findViewById(R.id.textView), getString(R.string.guild_live_stream_tips), Color.WHITE)
                    .setClickable(false).setOffsets(0, padding, 0, 0).setPadding(padding, padding, padding, padding).setPosition(4).setTextVisible(false).build());
            builder.setCancelable(false).build();
            builder.build().show(getSupportFragmentManager(), "live");
        }
    }

    /**
     * The lock state is toggled before the command is sent, so cancelling the password dialog
     * leaves lockStatus flipped without any command having been sent.
     */
    public void unLock(View view) {
        if (!PermissionUtil.checkPermission(this, device.deviceInfo, PermissionUtil.permission_lock))
            return;
        lockStatus = !lockStatus;
        int i = lockStatus ? 1 : 0;
        // Once the password is known, it is reused directly; otherwise it is asked for, and the
        // command is sent with the entered text.
        if (isLockOpen) {
            device.player.lockControl(i, lockPwd);
        } else {
            DialogUtil.getInstance().showLockPwdEditTipDialog(LiveViewTemp.this, getString(R.string.setting_lock_pwd), new DialogUtil.DialogCallback() {
                @Override
                public void commit() {

                }

                @Override
                public void commit(String content) {
                    lockPwd = content;
                    int i = lockStatus ? 1 : 0;
                    device.player.lockControl(i, lockPwd);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


}
