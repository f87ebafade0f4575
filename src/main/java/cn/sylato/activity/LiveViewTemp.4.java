package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClient;
import app.callback.CloudFileCallback;
import app.callback.CloudVideoCallback;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginCallback;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlCallback;
import app.callback.PlayerViewCallback;
import app.callback.TimelineCallback;
import app.cloud.CloudListFragment;
import app.device.DeviceConnection;
import butterknife.BindView;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.fragment.LiveEventListFragment;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.AdvancedSettingActivity;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;
import json.JsonResponse;

@SuppressLint({"NewApi"})
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback, DeviceLoginCallback, CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback, CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnClickListener, TimelineCallback {
    @BindView
    public ImageView audioBtn;
    @BindView
    public TextView backLiveTv;
    private int battery;
    @BindView
    public RelativeLayout bottomRl;
    private CloudListFragment cloudSaveVideoListFragment;
    @BindView
    public TextView current_time_txt;
    private DeviceConnection device;
    @BindView
    public LinearLayout dotLl;
    @BindView
    public RelativeLayout downloadBtn;
    @BindView
    public RelativeLayout downloadProRl;
    @BindView
    public ImageView eventBtn;
    private boolean extFuntion;
    @BindView
    public RelativeLayout fullBtn;
    @BindView
    public ImageView fullImg;
    private boolean isApMode;
    private boolean isPlayEvent;
    private boolean isPlayMp4;
    private boolean isSettingBack;
    @BindView
    public LinearLayout landPtzLl;
    @BindView
    public ImageView lightBtn;
    private LiveEventListFragment liveEventListFragment;
    private String mDevUID;
    @BindView
    public ProgressBar mProgressBar;
    @BindView
    public NoScrollViewPager mViewPager;
    @BindView
    public ImageView micLandBtn;
    @BindView
    public GLView monitor;
    @BindView
    public PhotoView photoIv;
    @BindView
    public ImageView photoLandBtn;
    @BindView
    public IjkVideoView play_monitor;
    @BindView
    public RelativeLayout ptzPanelBtn;
    @BindView
    public TextView qualityBtn;
    @BindView
    public RelativeLayout recordFlagLandRl;
    @BindView
    public RelativeLayout recordFlagRl;
    @BindView
    public ImageView recordLandBtn;
    @BindView
    public RelativeLayout seekBarRl;
    @BindView
    public ImageView settingBtnLand;
    @BindView
    public RelativeLayout soundTouchRl;
    @BindView
    public SeekBar time_seek;
    private boolean isTalk = false;
    private boolean isCharge = false;
    private int eventListType = 1;

    // Rearranges the live view for the current orientation. Portrait restores the normal layout
    // with the list panel below the player and clears the fullscreen window flag; any other
    // orientation stretches the player to the whole screen and sets the flag. device must be
    // non-null, because deviceInfo is read without a check in both branches.
    private void fullScreenUI() {
        LayoutParams layoutParam = (LayoutParams) this.seekBarRl.getLayoutParams();
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // 1 is Configuration.ORIENTATION_PORTRAIT; every other value, landscape included, takes
        // the fullscreen path below.
        if (getResources().getConfiguration().orientation == 1) {
            // RelativeLayout rule 3 is BELOW, 8 is ALIGN_BOTTOM and 12 is ALIGN_PARENT_BOTTOM. The
            // seek bar is placed under the player, and the bottom-anchoring rules set by the
            // landscape branch are removed so they don't conflict.
            layoutParam.addRule(3, R.id.play_monitor);
            layoutParam.removeRule(8);
            layoutParam.removeRule(12);
            layoutParam.setMargins(DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f));
            this.seekBarRl.setLayoutParams(layoutParam);
            LayoutParams soundTouchRlParams = (LayoutParams) this.soundTouchRl.getLayoutParams();
            // Rule 2 is ABOVE. It is removed before being added again, so the anchor moves from
            // the seek bar used in landscape to the PTZ button.
            soundTouchRlParams.removeRule(2);
            soundTouchRlParams.addRule(2, R.id.ptz_panel_btn);
            this.soundTouchRl.setLayoutParams(soundTouchRlParams);
            LayoutParams params = (LayoutParams) this.bottomRl.getLayoutParams();
            params.removeRule(12);
            params.addRule(3, R.id.main_rl);
            // -1 is MATCH_PARENT, so the list panel fills the space below main_rl.
            params.height = -1;
            this.bottomRl.setLayoutParams(params);
            this.bottomRl.setVisibility(View.VISIBLE);
            if (this.cloudSaveVideoListFragment != null) {
                this.cloudSaveVideoListFragment.hiddenFileView.setVisibility(View.GONE);
            }
            if (this.liveEventListFragment != null && this.liveEventListFragment.fileHiddenBtn != null) {
                this.liveEventListFragment.fileHiddenBtn.setVisibility(View.GONE);
            }
            // leave full screen
            WindowManager.LayoutParams windowParams = getWindow().getAttributes();
            // -1025 is the complement of 1024 (WindowManager.LayoutParams.FLAG_FULLSCREEN), so
            // this clears only that bit and leaves the other window flags as they were.
            windowParams.flags = windowParams.flags & -1025;
            getWindow().setAttributes(windowParams);
            findViewById(R.id.ti).setVisibility(View.VISIBLE);
            findViewById(R.id.land_ll).setVisibility(View.GONE);
            findViewById(R.id.list_info_ll).setVisibility(View.VISIBLE);
            this.lightBtn.setVisibility(View.VISIBLE);
            this.recordFlagLandRl.setVisibility(View.GONE);
            this.settingBtnLand.setVisibility(View.GONE);
            // recordFlagRl is the portrait recording marker. It mirrors the recorder state so a
            // recording that started in landscape stays visible after rotating back.
            if (this.device != null) {
                if (this.device.getRecorder().isRecording()) {
                    this.recordFlagRl.setVisibility(View.VISIBLE);
                } else {
                    this.recordFlagRl.setVisibility(View.GONE);
                }
            }

            // Playback of an MP4 or an event hides the live control bar. Whether the seek bar
            // shows depends on the timeline mode and on whether a still photo is showing.
            if (this.isPlayMp4 || this.isPlayEvent) {
                findViewById(R.id.ctrl_bar).setVisibility(View.GONE);
                // With timeline 0 the seek bar appears only when no photo is shown. With timeline
                // 1 it appears for MP4 playback but stays INVISIBLE for events, which keeps its
                // space in the layout.
                if (this.photoIv.getVisibility() == View.GONE && this.device.deviceInfo.timeline == 0) {
                    this.seekBarRl.setVisibility(View.VISIBLE);
                } else if (this.device.deviceInfo.timeline == 1 && this.isPlayMp4) {
                    this.seekBarRl.setVisibility(View.VISIBLE);
                    findViewById(R.id.ctrl_bar).setVisibility(View.GONE);
                } else if (this.device.deviceInfo.timeline == 1 && this.isPlayEvent) {
                    this.seekBarRl.setVisibility(View.INVISIBLE);
                    findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
                }
                this.lightBtn.setVisibility(View.GONE);
                if (this.device.deviceInfo.ptz == 1) {
                    this.ptzPanelBtn.setVisibility(View.GONE);
                    this.landPtzLl.setVisibility(View.GONE);
                }
                this.soundTouchRl.setVisibility(View.GONE);
            } else {
                findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
                this.seekBarRl.setVisibility(View.INVISIBLE);
                this.lightBtn.setVisibility(View.VISIBLE);
                if (this.device.deviceInfo.ptz == 1) {
                    this.ptzPanelBtn.setVisibility(View.VISIBLE);
                    this.landPtzLl.setVisibility(View.GONE);
                }
                // The sound-touch panel shows only while talking and only when the saved per-user
                // setting enables it. Both conditions are checked again on each orientation
                // change.
                if (!SharedPreferencesMaganger.isUseSoundTouch(this, getHelper().getConfig("USER_NAME")) || !this.isTalk) {
                    this.soundTouchRl.setVisibility(View.GONE);
                } else {
                    this.soundTouchRl.setVisibility(View.VISIBLE);
                }
                // While a photo is displayed, the control bar is made INVISIBLE rather than GONE,
                // so the views positioned relative to it keep their place.
                if (this.photoIv.getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ctrl_bar).setVisibility(View.INVISIBLE);
                    this.lightBtn.setVisibility(View.GONE);
                }
            }
            // In timeline mode the portrait layout shows the calendar and date picker inside the
            // event list fragment. The landscape branch hides them again.
            if (this.device.deviceInfo.timeline == 1) {
                if (this.liveEventListFragment != null) {
                    this.liveEventListFragment.rootView.findViewById(R.id.calendarView).setVisibility(View.VISIBLE);
                    this.liveEventListFragment.rootView.findViewById(R.id.date_select_rl).setVisibility(View.VISIBLE);
                }
                if (this.extFuntion) {
                    this.dotLl.setVisibility(View.VISIBLE);
                }
                ((LayoutParams) this.backLiveTv.getLayoutParams()).setMargins(0, 0, 0, DialogUtil.dip2px(this, 5.0f));
            }
            ((LayoutParams) this.fullBtn.getLayoutParams()).setMargins(0, 0, 0, 0);
            ((LayoutParams) this.downloadBtn.getLayoutParams()).setMargins(0, 0, 0, 0);
            ((LayoutParams) this.downloadProRl.getLayoutParams()).setMargins(0, 0, 0, 0);
            this.fullImg.setBackgroundResource(R.mipmap.quanpin);
            LayoutParams play_monitorParams = (LayoutParams) this.play_monitor.getLayoutParams();
            // Keeps a 16:9 player the full width of the screen. The integer division truncates
            // first; for example, a width of 1080 gives 1080/16 = 67, then 67*9 = 603 rather than
            // 607.
            play_monitorParams.height = (metrics.widthPixels / 16) * 9;
            play_monitorParams.width = metrics.widthPixels;
            this.play_monitor.setLayoutParams(play_monitorParams);
            LayoutParams monitorParams = (LayoutParams) this.monitor.getLayoutParams();
            monitorParams.height = (metrics.widthPixels / 16) * 9;
            monitorParams.width = metrics.widthPixels;
            // Rule 13 is CENTER_IN_PARENT. Centring applies only to the fullscreen GL view and is
            // added back in the landscape branch.
            monitorParams.removeRule(13);
            // Runs after the monitor size is set so the VR view is rebuilt with the new
            // dimensions.
            changeVrView(this.device.deviceInfo.isVRDevice);
            return;
        }

        // Landscape: the seek bar is anchored to the bottom of the parent and the BELOW rule is
        // removed, since the player now covers the whole screen.
        layoutParam.addRule(12);
        layoutParam.removeRule(3);
        layoutParam.setMargins(DialogUtil.dip2px(this, 10.0f), 0, DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f));
        this.seekBarRl.setLayoutParams(layoutParam);
        LayoutParams soundTouchRlParams = (LayoutParams) this.soundTouchRl.getLayoutParams();
        soundTouchRlParams.removeRule(2);
        soundTouchRlParams.addRule(2, R.id.seek_bar_rl);
        this.soundTouchRl.setLayoutParams(soundTouchRlParams);
        LayoutParams params = (LayoutParams) this.bottomRl.getLayoutParams();
        params.removeRule(3);
        params.addRule(12);
        params.height = (int) getResources().getDimension(R.dimen.x700);
        this.bottomRl.setLayoutParams(params);
        if (this.cloudSaveVideoListFragment != null) {
            this.cloudSaveVideoListFragment.hiddenFileView.setVisibility(View.VISIBLE);
        }
        if (this.liveEventListFragment != null && this.liveEventListFragment.fileHiddenBtn != null) {
            this.liveEventListFragment.fileHiddenBtn.setVisibility(View.VISIBLE);
        }
        // Timeline devices keep a bottom panel in landscape. Its height follows eventListType: 1
        // (set by getEvent) gives the short x150 strip, and any other value (0 from getCloudSave)
        // gives x700.
        if (this.device.deviceInfo.timeline == 1) {
            params = (LayoutParams) this.bottomRl.getLayoutParams();
            params.removeRule(3);
            params.addRule(12);
            if (this.eventListType == 1) {
                params.height = (int) getResources().getDimension(R.dimen.x150);
            } else {
                params.height = (int) getResources().getDimension(R.dimen.x700);
            }
            this.dotLl.setVisibility(View.GONE);
            this.bottomRl.setLayoutParams(params);
            if (this.liveEventListFragment != null) {
                this.liveEventListFragment.rootView.findViewById(R.id.calendarView).setVisibility(View.GONE);
                this.liveEventListFragment.rootView.findViewById(R.id.date_select_rl).setVisibility(View.GONE);
            }
            ((LayoutParams) this.backLiveTv.getLayoutParams()).setMargins(0, 0, 0, DialogUtil.dip2px(this, 30.0f));
            ((LayoutParams) this.landPtzLl.getLayoutParams()).setMargins(0, 0, 0, DialogUtil.dip2px(this, 90.0f));
            LayoutParams fullBtnParams = (LayoutParams) this.fullBtn.getLayoutParams();
            LayoutParams downloadBtnParams = (LayoutParams) this.downloadBtn.getLayoutParams();
            LayoutParams downloadProRlParams = (LayoutParams) this.downloadProRl.getLayoutParams();
            if (this.photoIv.getVisibility() == View.VISIBLE) {
                fullBtnParams.setMargins(0, 0, 0, DialogUtil.dip2px(this, 0.0f));
            } else {
                fullBtnParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.x20));
                downloadBtnParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.x20));
                downloadProRlParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.x20));
            }
            // Switches the pager to its second page whenever landscape is entered on a timeline
            // device.
            this.mViewPager.setCurrentItem(1);
        } else {
            params = (LayoutParams) this.bottomRl.getLayoutParams();
            params.removeRule(3);
            params.addRule(12);
            params.height = (int) getResources().getDimension(R.dimen.x700);
            this.bottomRl.setLayoutParams(params);
            // Devices without a timeline hide the bottom panel completely in landscape.
            this.bottomRl.setVisibility(View.GONE);
            ((LayoutParams) this.fullBtn.getLayoutParams()).setMargins(0, 0, (int) getResources().getDimension(R.dimen.x20), 0);
        }
        // enter full screen
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Sets FLAG_FULLSCREEN (1024). The attributes are only applied by setAttributes further
        // down, after the visibility changes.
        windowParams.flags = windowParams.flags | 1024;
        findViewById(R.id.ti).setVisibility(View.GONE);
        findViewById(R.id.land_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.list_info_ll).setVisibility(View.GONE);
        findViewById(R.id.ctrl_bar).setVisibility(View.GONE);
        this.lightBtn.setVisibility(View.GONE);
        this.recordFlagRl.setVisibility(View.GONE);
        if (this.device != null) {
            if (this.device.getRecorder().isRecording()) {
                this.recordFlagLandRl.setVisibility(View.VISIBLE);
            } else {
                this.recordFlagLandRl.setVisibility(View.GONE);
            }
        }
        getWindow().setAttributes(windowParams);
        if (this.isPlayMp4 || this.isPlayEvent) {
            if (this.device.deviceInfo.ptz == 1) {
                this.ptzPanelBtn.setVisibility(View.GONE);
                this.landPtzLl.setVisibility(View.GONE);
            }
            this.settingBtnLand.setVisibility(View.GONE);
            findViewById(R.id.land_right_ll).setVisibility(View.GONE);
            // During MP4 or event playback the seek bar is shown only when no photo is displayed;
            // otherwise it is INVISIBLE so its space is kept.
            if (this.photoIv.getVisibility() == View.GONE) {
                this.seekBarRl.setVisibility(View.VISIBLE);
            } else {
                this.seekBarRl.setVisibility(View.INVISIBLE);
            }
            this.soundTouchRl.setVisibility(View.GONE);
        } else {
            if (this.device.deviceInfo.ptz == 1) {
                this.ptzPanelBtn.setVisibility(View.GONE);
                this.landPtzLl.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);
            this.micLandBtn.setVisibility(View.VISIBLE);
            this.photoLandBtn.setVisibility(View.VISIBLE);
            this.recordLandBtn.setVisibility(View.VISIBLE);
            this.seekBarRl.setVisibility(View.INVISIBLE);
            // A visible photo hides the PTZ controls and the landscape right-hand buttons, even
            // during live view.
            if (this.photoIv.getVisibility() == View.VISIBLE) {
                if (this.device.deviceInfo.ptz == 1) {
                    this.ptzPanelBtn.setVisibility(View.GONE);
                    this.landPtzLl.setVisibility(View.GONE);
                }
                findViewById(R.id.land_right_ll).setVisibility(View.GONE);
            }
            if (!SharedPreferencesMaganger.isUseSoundTouch(this, getHelper().getConfig("USER_NAME")) || !this.isTalk) {
                this.soundTouchRl.setVisibility(View.GONE);
            } else {
                this.soundTouchRl.setVisibility(View.VISIBLE);
            }
        }
        this.fullImg.setBackgroundResource(R.mipmap.quanpinshouqi);
        LayoutParams play_monitorParams = (LayoutParams) this.play_monitor.getLayoutParams();
        play_monitorParams.width = metrics.widthPixels;
        play_monitorParams.height = metrics.heightPixels;
        this.play_monitor.setLayoutParams(play_monitorParams);
        LayoutParams monitorParams = (LayoutParams) this.monitor.getLayoutParams();
        monitorParams.height = metrics.heightPixels;
        // The height fills the screen and the width follows 16:9, so the width can be larger than
        // the screen and the centring rule crops it evenly on both sides. For example, a height of
        // 1080 gives 1080/9 = 120, then 120*16 = 1920.
        monitorParams.width = (metrics.heightPixels / 9) * 16;
        monitorParams.addRule(13);
    }

    // Switches the UI into event playback. All view and state changes are posted to the UI thread
    // because this can be called from a callback thread. Any exception is only printed, which can
    // leave the UI partly switched.
    private void eventPlay() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Seeking is disabled until playback reports progress. The bar runs from 0 to
                    // the event length in seconds, while totalTime holds the same length in
                    // milliseconds (x1000).
                    LiveViewTemp.this.time_seek.setEnabled(false);
                    LiveViewTemp.setFirstEventTime(LiveViewTemp.this, 0);
                    LiveViewTemp.this.lightBtn.setVisibility(View.GONE);
                    Log.d("ming..liveview", "EVENT_PLAY:timeLength=" + LiveViewTemp.getEventMaxTime(LiveViewTemp.this));
                    LiveViewTemp.this.time_seek.setMax(LiveViewTemp.getEventMaxTime(LiveViewTemp.this));
                    LiveViewTemp.this.time_seek.setProgress(0);
                    LiveViewTemp.setTotalTime(LiveViewTemp.this, LiveViewTemp.getEventMaxTime(LiveViewTemp.this) * 1000);
                    LiveViewTemp.this.current_time_txt.setText(LiveViewTemp.accessTimeData(LiveViewTemp.this, 0));
                    LiveViewTemp.setEventPlaying(LiveViewTemp.this, true);
                    LiveViewTemp.setCurrentTime(LiveViewTemp.this, 0);
                    LiveViewTemp.this.audioBtn.setBackgroundResource(R.mipmap.sound_on);
                    // Message 1001 is sent only after the time fields above are reset, so the
                    // handler starts from zero.
                    LiveViewTemp.getHandler(LiveViewTemp.this).sendEmptyMessage(1001);
                    Log.d("ming..liveview", "EVENT_PLAY:totalTime=" + LiveViewTemp.getTotalTime(LiveViewTemp.this));
                    LiveViewTemp.setIsPlayEvent(LiveViewTemp.this, true);
                    LiveViewTemp.this.mProgressBar.setVisibility(View.VISIBLE);
                    LiveViewTemp.this.backLiveTv.setVisibility(View.VISIBLE);
                    LiveViewTemp.this.qualityBtn.setVisibility(View.GONE);
                    LiveViewTemp.this.seekBarRl.setVisibility(View.VISIBLE);
                    LiveViewTemp.this.findViewById(R.id.ctrl_bar).setVisibility(View.GONE);
                    LiveViewTemp.this.soundTouchRl.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Shows the cloud recording list in the shared container. The fragment is created once for
    // this uid and reused after that. eventListType 0 later makes the landscape panel use the tall
    // x700 height.
    private void getCloudSave() {
        this.bottomRl.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().i();
        this.eventBtn.setBackgroundResource(R.mipmap.event_cloud);
        if (this.cloudSaveVideoListFragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString("uid", this.mDevUID);
            this.cloudSaveVideoListFragment = new CloudListFragment();
            this.cloudSaveVideoListFragment.setArguments(arguments);
        }
        transaction.r(R.id.foundFrameLayout, this.cloudSaveVideoListFragment);
        transaction.i();
        this.eventListType = 0;
    }

    // Shows the on-device event list in the same container. device must be non-null for the
    // nickname. eventListType 1 later selects the short landscape panel.
    private void getEvent() {
        FragmentTransaction transaction = getSupportFragmentManager().i();
        this.eventBtn.setBackgroundResource(R.mipmap.event_device);
        if (this.liveEventListFragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString("uid", this.mDevUID);
            arguments.putString("name", this.device.deviceInfo.nickName);
            this.liveEventListFragment = new LiveEventListFragment();
            this.liveEventListFragment.setArguments(arguments);
        }
        Log.d("ming..", "getEvent.." + this.mDevUID);
        transaction.r(R.id.foundFrameLayout, this.liveEventListFragment);
        transaction.i();
        this.eventListType = 1;
    }

    // Requests the Alexa link status for this device using the stored token. Only a response with
    // code 0 is parsed and passed to the player. A failure only dismisses the wait dialog.
    private void getAlexaStatus() {
        ApiClient apiClient = ApiClient.getInstance();
        AlexaJsonBean alexaJsonBean = new AlexaJsonBean();
        AlexaJsonBean.Alexa alexa = alexaJsonBean.new Alexa();
        alexa.setDevice_uid(this.device.deviceUid);
        alexa.setToken(getHelper().getConfig("TOKEN"));
        apiClient.getAlexaStatus(this, alexa, new JsonHttpResponseHandler() {
            public void onStart() {
                super.onStart();
            }

            public void onSuccess(int statusCode, JsonResponse response) {
                Log.d("ming..", "getAlexaStatus response:" + response.toString());
                if (response.getInt("code") == 0) {
                    Gson gs = new Gson();
                    AlexaJsonBean.Alexa.Resp.DataBean data = gs.fromJson(response.toString(), AlexaJsonBean.Alexa.Resp.class).getData();
                    LiveViewTemp.getDevice(LiveViewTemp.this).player.setAlexaInfo(data.getAlexa_id(), data.getTimestamp_end());
                }
            }

            public void onFailure(Throwable error, JsonResponse response) {
                LiveViewTemp.this.dismissWaitDialog();
            }
        });
    }

    // Opens advanced settings only if the permission check passes. isSettingBack records that the
    // activity was left for settings.
    private void gotoSettings(boolean isSettingUpdate) {
        if (PermissionUtil.checkPermission(this, this.device.deviceInfo, PermissionUtil.permission_setting)) {
            this.isSettingBack = true;
            Intent intent = new Intent(this, AdvancedSettingActivity.class);
            intent.putExtra("dev_uid", this.mDevUID);
            // A charging device is reported as 100 regardless of the last battery value.
            intent.putExtra("battery", this.isCharge ? 100 : this.battery);
            intent.putExtra("apmode", this.isApMode);
            intent.putExtra("update", isSettingUpdate);
            startActivity(intent);
        }
    }
}
