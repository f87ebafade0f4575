package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.fragment.LiveEventListFragment;
import cn.sylato.interfaceManager.LiveViewTouchMoveCallBackInterface_Manager;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.ShowDialogCallback;
import cn.sylato.util.StringUtils;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.AdvancedSettingActivity;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;
import app.callback.CloudFileDispatcher;
import app.callback.CloudVideoCallback;
import app.callback.CloudVideoDispatcher;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.PlayerViewCallback;
import app.callback.IOCtrlCallback;
import app.callback.CloudFileCallback;
import app.callback.TimeDispatcher;
import app.callback.TimelineCallback;
import app.callback.TimelineDispatcher;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements View.OnClickListener, DeviceLoginCallback, PlayerViewCallback, IOCtrlCallback, FrameInfoCallback, DeviceListCallback, View.OnTouchListener,
        TimelineCallback, CloudVideoAdapter.onSwipeListener, ViewSwitcher.ViewFactory, CloudFileCallback, CloudVideoCallback {

    // 控制栏底部
    @BindView(R.id.downloadBtn)
    public RelativeLayout downloadBtn;
    @BindView(R.id.back_live_tv)
    public TextView backLiveTv;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    total_time_txt.setText(accessTimeData(LiveViewTemp.this, getTotalTime(LiveViewTemp.this)));
                    play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_pause));
                    break;
                case 1002:
                    setIsPlaying(LiveViewTemp.this, true);
                    // The seek bar is only moved while the user is not dragging it, so a drag is
                    // not pulled back mid-gesture.
                    if (!getOnSeekbar(LiveViewTemp.this)) {
                        time_seek.setProgress(getCurrentTime(LiveViewTemp.this));
                    }
                    current_time_txt.setText(accessTimeData(LiveViewTemp.this, getCurrentTime(LiveViewTemp.this)));
                    if (play_monitor != null) {
                        // The position is read after the labels are drawn, so what is shown always
                        // trails the player by one 100 ms tick.
                        setCurrentTime(LiveViewTemp.this, play_monitor.getCurrentPosition());
                    }
                    // Reposts itself every 100 ms, so this progress loop keeps running until
                    // message 1002 is removed from the time handler.
                    getTimeHandler(LiveViewTemp.this).sendEmptyMessageDelayed(1002, 100);
                    break;
                case 1003:
                    play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_start));
                    break;
                case 1004:
                    // The IJK player is only started for MP4 playback when the HiCam player is
                    // enabled.
                    if (isPlayMp4(LiveViewTemp.this) && UbiaApplication.isHiCamPlayer) {
                        accessPlayIjk(LiveViewTemp.this, 1);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the handler's own handleMessage run after this callback.
            return false;
        }
    });
    // 预览
    @BindView(R.id.monitor)
    public GLView monitor;
    // 预览mp4
    @BindView(R.id.play_monitor)
    public IjkVideoView play_monitor;
    @BindView(R.id.media_req_pb)
    public ProgressBar mProgressBar;
    @BindView(R.id.photo_iv)
    public PhotoView photoIv;
    @BindView(R.id.light_btn)
    public ImageView lightBtn;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;

    @BindView(R.id.current_time)
    public TextView current_time_txt;
    @BindView(R.id.total_time)
    public TextView total_time_txt;
    @BindView(R.id.time_seek)
    public SeekBar time_seek;
    @BindView(R.id.play_btn)
    public ImageView play_btn;
    @BindView(R.id.reconnect_btn)
    public ImageView reconnectBtn;
    //全屏
    @BindView(R.id.fullBtn)
    public RelativeLayout fullBtn;

    //************** 录像事件列表 **************/
    private LiveEventListFragment liveEventListFragment;
    // 0:event 1:云存储
    private int eventListType = 1;
    private DeviceConnection device;
    private String defaultPwd = "";
    private AdvancedSettings advancedSettings;
    private boolean isPlayMp4;//正在播放mp4文件
    private boolean isPlayEvent;//正在播放事件列表
    //获取设备频繁停止异常处理
    private Handler timeOutHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case 0: {
                    getDevice(LiveViewTemp.this).stopVideo();
                    if (!isPlayMp4(LiveViewTemp.this)) {
                        // Sleeps on the thread that created this handler for 100 ms between
                        // stopping and restarting the live stream; in MP4 playback the stream is
                        // only stopped.
                        SystemClock.sleep(100);
                        getDevice(LiveViewTemp.this).startLiveVideo(getStreamType(LiveViewTemp.this));
                    }

                    break;
                }
                case 1: {
                    // No refresh is shown while the settings page, MP4 playback or event playback
                    // is active.
                    if (isSettingBack(LiveViewTemp.this) || isPlayMp4(LiveViewTemp.this) || isPlayEvent(LiveViewTemp.this)) {// 如果在回放页面，高级设置界面 的时候，不显示刷新
                        return false;
                    }
                    getUiHandler(LiveViewTemp.this).sendEmptyMessage(7);
                }
                break;
            }
            return false;
        }
    });

    //云录像和事件切换
    private Handler changeEventHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case 0: {


                    runGetEvent(LiveViewTemp.this);

                    break;
                }
                case 1: {


                    runGetCloudSave(LiveViewTemp.this);
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    private int totalTime = 0;
    private int currentTime = 0;
    IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Error and completion take the same path: message 33 to the UI handler, stop the MP4
            // seek message 31 and clear the playing flag.
            getUiHandler(LiveViewTemp.this).sendEmptyMessage(33);

            getMp4SeekHandler(LiveViewTemp.this).removeMessages(31);

            setIsPlaying(LiveViewTemp.this, false);
            return false;
        }
    };
    IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {

            getUiHandler(LiveViewTemp.this).sendEmptyMessage(33);
            getMp4SeekHandler(LiveViewTemp.this).removeMessages(31);

            setIsPlaying(LiveViewTemp.this, false);

            Log.e("guo..mp4", "onFinish");
        }
    };
    int ptzInterval = 300;
    Handler ptzHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 is the stop command and is sent once, never repeated.
                    getDevice(LiveViewTemp.this).player.sendPtzCommand(0, getDevice(LiveViewTemp.this).deviceInfo.speedLevel);
                    break;
                case 1:
                case 2:
                case 3:
                case 6:
                    getDevice(LiveViewTemp.this).player.sendPtzCommand(msg.what, getDevice(LiveViewTemp.this).deviceInfo.speedLevel);
                    // Resends the same direction every ptzInterval (300 ms) for as long as the
                    // button is held; only the clear on ACTION_UP ends the loop.
                    ptzHandler.sendEmptyMessageDelayed(msg.what, ptzInterval);
                    break;
            }
            return false;
        }
    });
    long ptzOnTouchStartTime;
    @BindView(R.id.ptz_panel_btn)
    public RelativeLayout ptzPanelBtn;

    @BindView(R.id.land_ptz_ll)
    public LinearLayout landPtzLl;
    View.OnTouchListener ptzOnTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ptzHandler.removeMessages(1);
                    int speedLevel = 0;

                    ptzOnTouchStartTime = System.currentTimeMillis();
                    boolean havePermission = PermissionUtil.checkPermission(LiveViewTemp.this, getDevice(LiveViewTemp.this).deviceInfo, PermissionUtil.permission_ptz);
                    if (!havePermission) {
                        // Without PTZ permission the touch is still consumed, but no command is
                        // sent and the pager is not locked.
                        return true;
                    }
                    // Swiping the pager is blocked while a direction is held and re-enabled on
                    // ACTION_UP.
                    mViewPager.setNoScroll(true);
                    switch (v.getId()) {
                        case R.id.ptz_left_btn:
                            speedLevel = getDevice(LiveViewTemp.this).deviceInfo.speedLevel;
                            Log.d("guo..", "ptz left,level=" + speedLevel + ",direction=6");
                            v.setBackgroundResource(R.mipmap.ptz_left_highlight);
                            // The first command goes out immediately below, and the repeat starts
                            // 300 ms later, so a held button sends at 0, 300, 600 ms and so on.
                            ptzHandler.sendEmptyMessageDelayed(6, ptzInterval);
                            getDevice(LiveViewTemp.this).player.sendPtzCommand(6, speedLevel);
                            break;
                        case R.id.ptz_right_btn:
                            speedLevel = getDevice(LiveViewTemp.this).deviceInfo.speedLevel;
                            Log.d("guo..", "ptz right,level=" + speedLevel + ",direction=3");
                            v.setBackgroundResource(R.mipmap.ptz_right_highlight);
                            ptzHandler.sendEmptyMessageDelayed(3, ptzInterval);
                            getDevice(LiveViewTemp.this).player.sendPtzCommand(3, speedLevel);
                            break;
                        case R.id.ptz_up_btn:
                            speedLevel = getDevice(LiveViewTemp.this).deviceInfo.speedLevel;
                            Log.d("guo..", "ptz up,level=" + speedLevel + ",direction=1");
                            v.setBackgroundResource(R.mipmap.ptz_up_highlight);
                            ptzHandler.sendEmptyMessageDelayed(1, ptzInterval);
                            getDevice(LiveViewTemp.this).player.sendPtzCommand(1, speedLevel);
                            break;
                        case R.id.ptz_down_btn:
                            speedLevel = getDevice(LiveViewTemp.this).deviceInfo.speedLevel;
                            Log.d("guo..", "ptz down,level=" + speedLevel + ",direction=2");
                            v.setBackgroundResource(R.mipmap.ptz_down_highlight);
                            ptzHandler.sendEmptyMessageDelayed(2, ptzInterval);
                            getDevice(LiveViewTemp.this).player.sendPtzCommand(2, speedLevel);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mViewPager.setNoScroll(false);
                    // Clears both the repeating direction messages and any delayed stop still
                    // pending from an earlier short press, before a new stop is decided below.
                    ptzHandler.removeCallbacksAndMessages(null);
                    switch (v.getId()) {
                        case R.id.ptz_left_btn:
                            Log.d("guo..", "ptz left stop");
                            v.setBackgroundResource(R.mipmap.ptz_left);
                            break;
                        case R.id.ptz_right_btn:
                            Log.d("guo..", "ptz right stop");
                            v.setBackgroundResource(R.mipmap.ptz_right);
                            break;
                        case R.id.ptz_up_btn:
                            Log.d("guo..", "ptz up stop");
                            v.setBackgroundResource(R.mipmap.ptz_up);
                            break;
                        case R.id.ptz_down_btn:
                            Log.d("guo..", "ptz down stop");
                            v.setBackgroundResource(R.mipmap.ptz_down);
                            break;
                        default:
                            break;
                    }
                    long nowTime = System.currentTimeMillis();
                    // A press shorter than 1000 ms gets its stop command (0) 500 ms after release;
                    // a longer hold is stopped at once.
                    if (nowTime - ptzOnTouchStartTime < 1000) {
                        ptzHandler.sendEmptyMessageDelayed(0, 500);
                    } else {
                        getDevice(LiveViewTemp.this).player.sendPtzCommand(0, getDevice(LiveViewTemp.this).deviceInfo.speedLevel);
                    }
                    break;
                }
            }
            return true;
        }
    };


    private void backLive() {

        try {
            if (mProgressBar.getVisibility() == View.GONE) {
                Log.d("guo..", "显示刷新 ////222,isPlayEvent=" + isPlayEvent);
                mProgressBar.setVisibility(View.VISIBLE);

            }
            // 隐藏控制栏底部
            downloadBtn.setVisibility(View.GONE);
            backLiveTv.setVisibility(View.GONE);
            reconnectBtn.setVisibility(View.GONE);
            photoIv.setVisibility(View.GONE);

            // 显示灯
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                lightBtn.setVisibility(View.VISIBLE);
            }


            // Event playback and MP4 playback each post their own UI message; the control bar is
            // shown directly only when no MP4 is playing.
            if (isPlayEvent) {
                uiHandler.sendEmptyMessage(204);
            }
            if (isPlayMp4) {

                uiHandler.sendEmptyMessage(200);
            } else {
                // 显示控制栏
                findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
            }


            // Only timeline devices refresh the event thumbnails from the fragment.
            if (device.deviceInfo.timeline == 1) {
                if (liveEventListFragment != null) {
                    liveEventListFragment.getEventBitmap(null);
                }
            }


            // Portrait shows the PTZ panel button; landscape shows the landscape PTZ row and the
            // right-side column instead.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (device.deviceInfo.ptz == 1) {
                    ptzPanelBtn.setVisibility(View.VISIBLE);
                }
            } else {

                if (device.deviceInfo.ptz == 1) {
                    landPtzLl.setVisibility(View.VISIBLE);
                }
                findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void changeEventList() {
        // 查看云录像
        if (eventListType == 1) {
            getCloudSave();
        } else {
            //  查看event
            getEvent();
        }
    }

    /**
     * fullScreen 全屏
     */
    private void changeVrView(boolean fullScreen) {

        DisplayMetrics dm_l = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm_l);
        if (fullScreen) {

            //画框
            ViewGroup.LayoutParams mP = monitor.getLayoutParams();
            // fullScreen is always true in this branch, so the height equals the screen width and
            // the view is square, e.g. 1080 x 1080.
            mP.height = (fullScreen ? dm_l.widthPixels : dm_l.widthPixels / 16 * 9);
            mP.width = dm_l.widthPixels;
            monitor.setLayoutParams(mP);
            //live回放
            mP = play_monitor.getLayoutParams();
            mP.height = (fullScreen ? dm_l.widthPixels : dm_l.widthPixels / 16 * 9);
            mP.width = dm_l.widthPixels;
            play_monitor.setLayoutParams(mP);
            fullBtn.setVisibility(View.GONE);
        } else {

            ViewGroup.LayoutParams mP = monitor.getLayoutParams();
            mP.width = dm_l.widthPixels;
            // Integer division runs before the multiply, e.g. width 1080 gives 1080 / 16 = 67,
            // then 67 * 9 = 603, not 607.5.
            mP.height = mP.width / 16 * 9;
            monitor.setLayoutParams(mP);
            mP = play_monitor.getLayoutParams();
            mP.width = dm_l.widthPixels;
            mP.height = mP.width / 16 * 9;
            play_monitor.setLayoutParams(mP);
            fullBtn.setVisibility(View.VISIBLE);
        }
    }

    private void checkICCID(String iccid) {
        if (StringUtils.isEmpty(iccid)) {
            // An empty ICCID turns reception on; a different one is stored; one equal to the
            // stored ICCID shows the invalid notice.
            device.setReceiveEnabled(true);
        } else if (!iccid.equals(device.deviceInfo.iccid)) {
            updateDeviceIccid(iccid);
        } else {
            showIccidInvalid();
        }
    }

    private void checkNewFw() {
        advancedSettings = device.player;
        Log.d("guo..", "checkNewFw:" + device.deviceInfo.firmwareVersion);
        try {
            DeviceInfo devInfo = device.deviceInfo;
            // Only 4G devices with a non-empty ICCID are checked.
            if (devInfo.is4GDevice && !StringUtils.isEmpty(devInfo.iccid)) {
                // Two firmware ranges trigger the check, each bounded as isVersionOlder defines:
                // older than "11.9" but not older than "7.67", or older than "11.25" but not older
                // than "11.11".
                boolean need11_9checkFwVer = advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "11.9")
                        && !advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "7.67");
                boolean need11_25checkFwVer = advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "11.25")
                        && !advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "11.11");
                if (need11_9checkFwVer || need11_25checkFwVer) {
                    advancedSettings.checkFirmwareVersion(this, device, getHelper().getConfig("TOKEN"), device.deviceInfo.modelNum, 0, null, null, false, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // The prompt appears only when the result is positive and the latest
                            // version is known, positive and greater than the current one.
                            if (msg.arg1 > 0 && getDevice(LiveViewTemp.this).deviceInfo.fwVer > 0 && getDevice(LiveViewTemp.this).deviceInfo.lastFwVer > 0 && getDevice(LiveViewTemp.this).deviceInfo.lastFwVer > getDevice(LiveViewTemp.this).deviceInfo.fwVer) {
                                StringBuilder builder = new StringBuilder(getString(R.string.page10_u_firmware_update_newversion));
                                builder.append(getAdvancedSettings(LiveViewTemp.this).lastVersion).append(" \n").append(getAdvancedSettings(LiveViewTemp.this).lastFirmwareDesc);
                                getHelper().showDialog(getString(R.string.page10_u_firmware_update_prompt), builder.toString(), new ShowDialogCallback() {
                                    @Override
                                    public void callback(boolean yes) {
                                        if (yes) {
                                            // A battery level at or below
                                            // UbiaApplication.OTABATTERY blocks the update; the
                                            // "30" in the tip text is replaced with that limit.
                                            if (getBattery(LiveViewTemp.this) <= UbiaApplication.OTABATTERY) {//低电不允许升级
                                                int mPowerLimit = UbiaApplication.OTABATTERY;//限制的电池百分比
                                                DialogUtil.getInstance().showTextTipDialog(LiveViewTemp.this,
                                                        getString(R.string.live_lowpower_ota).replace("30", mPowerLimit + ""), getString(R.string.ok), null);
                                            } else {
                                                runGotoSettings(LiveViewTemp.this, true);
                                            }
                                        }
                                    }
                                });
                            }
                            return false;
                        }
                    }));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPassword() {
        //切换默认密码
        if (defaultPwd.equals("admin")) {
            int zone = 0;
            switch (device.deviceInfo.zoneid) {
                case 1:
                    zone = 226;
                    break;
                case 2:
                    zone = 81;
                    break;
                case 3:
                    zone = 107;
                    break;
                case 4:
                // zoneid 0 and 4 share the same zone value; any other id falls to 0.
                case 0:
                    zone = 45;
                    break;
                default:
                    zone = 0;
                    break;
            }
            // zone and zoneid are narrowed to short to match the call.
            device.player.setupDeviceAdmin(device.deviceInfo.nickName, device.deviceInfo.viewPassword, device.deviceInfo.workMode, (short) zone, (short) device.deviceInfo.zoneid, device.deviceInfo.kuid);
            defaultPwd = device.deviceInfo.viewPassword;
        }
    }

    /*清空其他activity，把当前activity加入管理*/
    private void cleanLastActivity() {

        // Earlier instances of this class are finished before this one is registered, so the new
        // instance is not closed by its own call.
        ActivityManager.getAppManager().finishActivity(LiveViewTemp.class);
        ActivityManager.getAppManager().finishActivity(AdvancedSettingActivity.class);
        ActivityManager.getAppManager().addActivity(this);


    }

    private void deInitCallback() {
        TimeDispatcher.getInstance().setCallback(null);
        DeviceLoginDispatcher.getInstance().setCallback(null);
        // The cloud file callback is cleared only when this activity owns it, so a callback set by
        // another screen is kept; the other dispatchers are cleared unconditionally.
        if (CloudFileDispatcher.getInstance().getCallback() != null) {
            if (CloudFileDispatcher.getInstance().getCallback() == this) {
                CloudFileDispatcher.getInstance().setCallback(null);
            }
        }
        IOCtrlDispatcher.getInstance().setCallback(null);
        CloudVideoDispatcher.getInstance().setCallback(null);
        LiveViewTouchMoveCallBackInterface_Manager.getInstance().setmCallback(null);
        TimelineDispatcher.getInstance().setCallback(null);
    }

    private void eventEnd() {

        runOnUiThread(() -> {
            try {
                // Timeline devices only show a message when play ends during playback; other
                // devices reset the event time, seek bar, audio queue and playback state.
                if (getDevice(LiveViewTemp.this).deviceInfo.timeline == 1) {
                    if (getDevice(LiveViewTemp.this).isPlayback) {
                        getHelper().showMessageLong(R.string.play_end);
                    }
                } else {
                    setFirstEventTime(LiveViewTemp.this, 0);
                    getUiHandler(LiveViewTemp.this).removeMessages(205);
                    // The seek bar stays disabled until event playback starts again.
                    time_seek.setEnabled(false);

                    setEventPlaying(LiveViewTemp.this, false);
                    // 时间
                    current_time_txt.setText(accessTimeData(LiveViewTemp.this, 0));

                    setCurrentTime(LiveViewTemp.this, 0);
                    // 时间进度
                    time_seek.setProgress(0);

                    // 清理音频队列
                    getDevice(LiveViewTemp.this).clearAudioQueue();

                    // 停止播放事件
                    getDevice(LiveViewTemp.this).stopPlayback();

                    // 设置播放按钮
                    play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_start));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
