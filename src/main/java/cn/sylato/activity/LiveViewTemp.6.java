package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher.ViewFactory;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import butterknife.BindView;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.FileInfo;
import cn.sylato.bean.LocalInfo;
import cn.sylato.util.AndroidFileUtil;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.MyPagerAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.p4p.UBICAPIs;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.cache.LocalInfoStore;
import app.callback.CloudFileCallback;
import app.callback.CloudVideoCallback;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginCallback;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlCallback;
import app.callback.PlayerViewCallback;
import app.callback.TimelineCallback;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewFactory,
        OnTouchListener, FrameInfoCallback, DeviceLoginCallback, CloudFileCallback,
        PlayerViewCallback, IOCtrlCallback, DeviceListCallback, CloudVideoCallback,
        CloudVideoAdapter.onSwipeListener, View.OnClickListener, TimelineCallback {

    @BindView
    public GLView monitor;
    public ImageView ptzLeftBtn;
    public ImageView ptzUpBtn;
    public ImageView ptzDownBtn;
    public ImageView ptzRightBtn;
    public ImageView ptzZoomInBtn;
    public ImageView ptzZoomOutBtn;
    public ImageView ptzSpeedBtn;
    public LinearLayout ptzLl;

    private View ll_dot;
    private View ll_dot2;
    private int eventStartTime;
    private int eventMaxTime;
    private int firstEventTime;
    private boolean eventPlaying;

    private MyPagerAdapter myAdapter;
    private List<View> viewList = new ArrayList<>();

    @BindView
    public NoScrollViewPager mViewPager;
    @BindView
    public LinearLayout dotLl;
    @BindView
    public ImageView dot1Img;
    @BindView
    public ImageView dot2Img;

    private Timer timeoutTimer;
    @BindView
    public RelativeLayout soundTouchRl;
    public ImageView lockBtn;
    public ImageView lockPtzBtn;

    @BindView
    public ImageView audioBtn;
    @BindView
    public ImageView micBtn;
    @BindView
    public ImageView reconnectBtn;
    @BindView
    public ProgressBar mProgressBar;
    @BindView
    public ImageView lightBtn;

    @BindView
    public ImageView micLandBtn;

    private DeviceConnection device;
    private DeviceInfo mDevice = null;

    private boolean isPlayEvent;
    private boolean isPlayMp4;
    private short seq;
    private boolean isPlaying;
    public boolean isShowPermission;

    private WindowManager.LayoutParams lp;

    @BindView
    public SeekBar briSeekBar;
    @BindView
    public LinearLayout briSeekBarLl;
    @BindView
    public SeekBar volSeekBar;
    @BindView
    public LinearLayout volSeekBarLl;
    @BindView
    public TextView streamTv;

    @BindView
    public ImageView play_btn;
    @BindView
    public IjkVideoView play_monitor;
    @BindView
    public PhotoView photoIv;
    @BindView
    public RelativeLayout seekBarRl;
    @BindView
    public SeekBar time_seek;
    @BindView
    public TextView current_time_txt;
    @BindView
    public TextView total_time_txt;

    private String mp4Path;
    private boolean onSeekbar = false;
    private int totalTime = 0;

    /**
     * Fires once, 20 seconds after a reconnect attempt, and shows the reconnect button again with
     * the spinner hidden if nothing has cleared it; it runs on a timer thread, so view changes go
     * through runOnUiThread.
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

    private void initPagerView() {
        LayoutInflater flater = LayoutInflater.from(this);
        ll_dot = flater.inflate(R.layout.ll_dot, null);
        ll_dot2 = flater.inflate(R.layout.ll_dot_2, null);

        // The first page is ll_dot2, which holds the lock and PTZ controls, and the second is
        // ll_dot; onPageSelected and setCurrentItem(1) rely on this order.
        viewList.clear();
        viewList.add(ll_dot2);
        viewList.add(ll_dot);

        lockBtn = (ImageView) ll_dot2.findViewById(R.id.lock_btn);
        lockPtzBtn = (ImageView) ll_dot2.findViewById(R.id.ptz_lock_btn);
        ptzLl = (LinearLayout) ll_dot2.findViewById(R.id.ptz_ll);
        ptzUpBtn = (ImageView) ll_dot2.findViewById(R.id.ptz_up_btn);
        ptzDownBtn = (ImageView) ll_dot2.findViewById(R.id.ptz_down_btn);
        ptzLeftBtn = (ImageView) ll_dot2.findViewById(R.id.ptz_left_btn);
        ptzRightBtn = (ImageView) ll_dot2.findViewById(R.id.ptz_right_btn);

        ptzSpeedBtn = (ImageView) ll_dot2
                .findViewById(R.id.ptz_level_img);

        ptzZoomInBtn = (ImageView) ll_dot2
                .findViewById(R.id.ptz_zoomin_img);

        // Zoom runs while the button is held: ACTION_DOWN starts it and ACTION_UP stops it. The
        // listener returns true so the up event reaches this listener.
        ptzZoomInBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("ming..onTouch","event.getAction() = "+event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        monitor.zoom(1,null);
                        break;
                    case MotionEvent.ACTION_UP:
                        monitor.stopZoom();
                        break;
                }
                return true;
            }
        });

        ptzZoomOutBtn = (ImageView) ll_dot2
                .findViewById(R.id.ptz_zoomout_img);

        ptzZoomOutBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("ming..onTouch","event.getAction() = "+event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        monitor.zoom(0,null);
                        break;
                    case MotionEvent.ACTION_UP:
                        monitor.stopZoom();
                        break;
                }
                return true;
            }
        });

        myAdapter = new MyPagerAdapter(viewList);
        mViewPager.setAdapter(myAdapter);

        // The limit equals the page count (2), so both control pages stay inflated and their
        // buttons stay usable while the other page is shown.
        mViewPager.setOffscreenPageLimit(viewList.size());

        if (device != null) {
            DeviceInfo deviceInfo = device.deviceInfo;

            // Without PTZ or lock support, the pager opens on the second page (ll_dot) and page
            // swiping is left unchanged; otherwise swiping is turned on and the page dots are
            // shown.
            if (deviceInfo.ptz == 0 && deviceInfo.lock == 0) {
                mViewPager.setCurrentItem(1);
            } else {
                if (deviceInfo.lock == 1) {
                    uiHandler.sendEmptyMessage(216);
                }

                mViewPager.setNoScroll(false);
                dotLl.setVisibility(View.VISIBLE);
            }
        } else {
            mViewPager.setCurrentItem(1);
        }

        mViewPager.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                // Dot 1 is highlighted for page 0 and dot 2 for every other page, matching the two
                // pages in viewList.
                if (arg0 == 0) {
                    dot1Img.setBackgroundResource(R.mipmap.yuan_blue);
                    dot2Img.setBackgroundResource(R.mipmap.yuan2);
                } else {
                    dot1Img.setBackgroundResource(R.mipmap.yuan2);
                    dot2Img.setBackgroundResource(R.mipmap.yuan_blue);
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1,
                                       int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    private void pauseEventRecord() {
        Log.d("ming..event", "pauseEventRecord");
        play_btn.setImageDrawable(getResources().getDrawable(
                R.mipmap.playing_start));
        device.pauseVideo();
        eventPlaying = false;
    }

    private void pauseMp4() {
        if (play_monitor != null) {
            if (!play_monitor.isPlaying()) {
                play_btn.setImageDrawable(getResources().getDrawable(
                        R.mipmap.playing_pause));
                play_monitor.start();
            } else {
                play_btn.setImageDrawable(getResources().getDrawable(
                        R.mipmap.playing_start));
                play_monitor.pause();
            }
        }
    }

    private void playEventRecord() {
        firstEventTime = 0;
        // The stream restarts at eventStartTime, and firstEventTime is reset first so the first
        // frame of this playback can set it again.
        device.startStream(eventStartTime, seq += 3, 0);
        Log.d("ming..event", "playEventRecord:" + eventStartTime);
        eventPlay();
    }

    private void playIjk(int position) {
        try {
            play_monitor.seekTo(position);
            play_monitor.setVideoPath(mp4Path);
            play_monitor.start();
            seekBarRl.setVisibility(View.VISIBLE);
            play_btn.setImageDrawable(getResources().getDrawable(
                    R.mipmap.playing_pause));
            // Any pending 31 is removed before posting a new one, so repeated plays do not start
            // two 500 ms refresh loops at once.
            mp4SeekHandler.removeMessages(31);
            mp4SeekHandler.sendEmptyMessageDelayed(31, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playMp4(int time) {
        new Thread() {
            @Override
            public void run() {
                // The file check runs on a worker thread; the player starts only through message
                // 199 on the UI handler, and only when the MP4 file exists.
                if (!new File(LiveViewTemp.getMp4Path(LiveViewTemp.this)).exists()) {
                    return;
                }
                Log.e("ming..mp4", "playMp4=" + LiveViewTemp.getMp4Path(LiveViewTemp.this)
                        + ".holder=" + LiveViewTemp.getSurfaceHolder(LiveViewTemp.this));
                LiveViewTemp.getUiHandler(LiveViewTemp.this).sendEmptyMessage(199);
            }
        }.start();
    }

    private void resumeEventRecord() {

        play_btn.setImageDrawable(getResources().getDrawable(
                R.mipmap.playing_pause));
        device.resumeVideo();
        eventPlaying = true;
        Log.d("ming..event", "resumeEventRecord:" + eventStartTime);
    }

    private void reconnect() {
        try {
            if (isPlayEvent && device != null) {
                device.stopPlayback();
            }

            if (isPlayMp4 && play_monitor != null && isPlaying) {
                play_monitor.M();
            }

            // The timer is replaced only if one already exists; a cancelled Timer cannot schedule
            // again, so a new instance is needed for each 20 second timeout.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new ReconnectTask(), 20 * 1000);
            }

            backLive();
            reconnectBtn.setVisibility(View.GONE);
            // With no device connection, the LAN search is stopped and started again instead of
            // restarting a device link.
            if (device != null) {
                device.restartConnection();
            } else {
                UBICAPIs.p4p_client_stoplansearch();
                UBICAPIs.p4p_client_startlansearch(1, 100, 1000);
            }
        } catch (Exception e) {
            getHelper().showMessage("Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }


    private void refreshMuteStatus(boolean muted) {
        if (muted) {
            audioBtn.setBackgroundResource(R.mipmap.sound_off);
        } else {
            audioBtn.setBackgroundResource(R.mipmap.sound_on);
        }
    }

    private void refreshRecordStatus(boolean recordStart) {
        if (recordStart) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    /**
     * Message 31 drives the MP4 progress display; refreshSeekBar posts 31 again every 500 ms, so
     * the loop keeps running until message 31 is removed.
     */
    private Handler mp4SeekHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 31) {
                LiveViewTemp.updateSeekBar(LiveViewTemp.this);
            }

            return false;
        }
    });

    private void refreshSeekBar() {
        try {
            int time = play_monitor != null ? play_monitor
                    .getCurrentPosition() : 0;
            // While the user drags the seek bar its thumb is left alone, so the periodic refresh
            // does not snap it back; the time labels still update.
            if (!onSeekbar) {
                time_seek.setProgress(time);
            }
            total_time_txt.setText(timeData(totalTime));
            current_time_txt
                    .setText(timeData(time));

            mp4SeekHandler.sendEmptyMessageDelayed(31, 500);

        } catch (Exception e) {
            Log.d("ming..", "refreshSeekBar error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void refreshTalkStatus(final boolean device_talk) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (device_talk) {
                    if (SharedPreferencesMaganger.isUseSoundTouch(
                            LiveViewTemp.this,
                            getHelper().getConfig("USER_NAME"))) {
                        soundTouchRl.setVisibility(View.VISIBLE);
                    }
                    micBtn.setBackgroundResource(R.mipmap.mic_on);
                    micLandBtn
                            .setBackgroundResource(R.mipmap.mic_btn_land_p);
                } else {
                    soundTouchRl.setVisibility(View.GONE);
                    micBtn.setBackgroundResource(R.mipmap.mic_off);
                    micLandBtn.setBackgroundResource(R.mipmap.mic_btn_land);
                }

                LiveViewTemp.setTalk(LiveViewTemp.this, device_talk);
            }
        });
    }

    private void savePhoto() {
        // Without write permission nothing is saved; isShowPermission records that a permission
        // prompt is pending.
        if (requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION)) {

            isShowPermission = false;

            new Thread() {
                @Override
                public void run() {
                    File file1 = new File(Environment.getExternalStorageDirectory() + "/"
                            + Environment.DIRECTORY_DCIM + "/Orvex");
                    // mkdir creates only the last folder level, so this works only if DCIM already
                    // exists.
                    if (!file1.exists()) {// 创建文件夹
                        try {
                            file1.mkdir();
                        } catch (SecurityException e1) {
                            e1.printStackTrace();
                        }
                    }
                    Bitmap openglBitmap = LiveViewTemp.getDevice(LiveViewTemp.this).captureFrame();
                    Log.d("ming..savePhoto","bitmap="+openglBitmap);
                    String name = "Orvex_"
                            + AndroidFileUtil.getFileNameWithTime(LiveViewTemp.getDeviceInfo(LiveViewTemp.this).installmode,
                            LiveViewTemp.getDeviceInfo(LiveViewTemp.this).hardware_pkg);
                    // A failed frame capture (null bitmap) and a failed save both end in the log
                    // line only; the user sees no message.
                    if(openglBitmap !=null && BitmapUtil.saveImage(LiveViewTemp.this,name,openglBitmap))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LiveViewTemp.this,getText(R.string.live_snapshot_ok), Toast.LENGTH_LONG).show();
                            }
                        });
                    }else
                    {
                        Log.d("ming..","savePhoto fail");
                    }

                }
            }.start();
        } else {
            isShowPermission = true;
        }
    }

    private void seekEventRecord(int seekTime) {
        Log.d("ming..event", "seekEventRecord:" + seekTime + ".."
                + eventStartTime + "/" + eventMaxTime);
        play_btn.setImageDrawable(getResources().getDrawable(
                R.mipmap.playing_pause));
        // The sequence number advances by 3 on every stream request, and playEventRecord does the
        // same, so each request carries a number different from the one before.
        seq += 3;
        // A seek that lands exactly on the end of the event is pulled back 2 units, so the request
        // still falls inside the recording; e.g. start 1000 and length 60 turn a seek to 1060 into
        // 1058.
        if (seekTime == (eventStartTime + eventMaxTime)) {
            seekTime = seekTime - 2; // event seek
        }
        device.changeVideoQuality(seekTime, seq);
        mProgressBar.setVisibility(View.VISIBLE);
        eventPlaying = true;
    }

    private void setBrightness(float brightness, boolean isAutoBrightness) {
        // Every brightness change restarts a 3 second delay for message 202, so the delayed
        // message fires only after 3 seconds with no adjustment.
        uiHandler.removeMessages(202);
        uiHandler.sendEmptyMessageDelayed(202, 3000);
        if (isAutoBrightness) {
            // A negative value means automatic brightness: the current layout params are applied
            // without changing screenBrightness or saving a preference.
            if (brightness < 0) { // auto
                getWindow().setAttributes(lp);
            } else {
                // Slider progress is 0..100, so scale to the 0..1 window range; e.g. 35 becomes
                // 0.35, and anything under 0.1 is lifted to 0.1 so the screen never goes fully
                // dark.
                lp.screenBrightness = brightness * (1f / 100);
                if (lp.screenBrightness > 1) {
                    lp.screenBrightness = 1;
                } else if (lp.screenBrightness < 0.1) {
                    lp.screenBrightness = (0.1f);
                }
                getWindow().setAttributes(lp);
                SharedPreferencesMaganger.setBrightness(LiveViewTemp.this,
                        brightness);
            }
        } else {
            // Opening the brightness slider hides the volume slider, and fixes its range to 0..100
            // to match the percentage stored below.
            if (briSeekBarLl.getVisibility() == View.GONE) {
                briSeekBarLl.setVisibility(View.VISIBLE);
                volSeekBarLl.setVisibility(View.GONE);
                briSeekBar.setMax(100);
            }
            // Gesture deltas are relative: each delta is divided by 255 and added to the current
            // level, so a delta of 51 raises brightness by 0.2, then the result is clamped to
            // 0.1..1.
            lp.screenBrightness = lp.screenBrightness + brightness / 255f;
            if (lp.screenBrightness > 1) {
                lp.screenBrightness = 1;
            } else if (lp.screenBrightness < 0.1) {
                lp.screenBrightness = (0.1f);
            }
            getWindow().setAttributes(lp);

            // Convert back to the 0..100 slider scale, rounding up so 0.101 shows as 11 rather
            // than 10, and store that percentage rather than the raw delta.
            int bri = (int) Math.ceil(lp.screenBrightness * 100);
            briSeekBar.setProgress(bri);

            SharedPreferencesMaganger.setBrightness(LiveViewTemp.this, bri);
        }

    }

    private void setMute() {

        if (isPlayEvent) {
            // In event playback, playbackMuted and audioMuted are switched together and always
            // hold the same value; live view switches only audioMuted.
            if (!device.playbackMuted) {
                device.playbackMuted = true;
                device.audioMuted = true;
                refreshMuteStatus(true);
            } else {
                device.playbackMuted = false;
                device.audioMuted = false;
                refreshMuteStatus(false);
            }
        } else {

            if (!device.audioMuted) {
                device.audioMuted = true;
                refreshMuteStatus(true);
            } else {
                device.audioMuted = false;
                refreshMuteStatus(false);
            }

        }

    }

    private void setRecord() {
        if (requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION)) {
            isShowPermission = false;
            // The recorder state is read at tap time, so one button starts recording when idle and
            // stops it when recording.
            if (!device.getRecorder().isRecording()) {
                refreshRecordStatus(true);
            } else {
                refreshRecordStatus(false);
            }
        } else {
            isShowPermission = true;
        }
    }

    private void setStreamType() {

        if (mDevice != null) {
            // Channel index 0 is shown as SD, and any other index is shown as HD.
            if (mDevice.getChannelIndex() == 0) {
                streamTv.setText(getString(R.string.live_sd));

            } else {
                streamTv.setText(getString(R.string.live_hd));
            }

        }

    }

    private void setVolume(int progress, boolean isAutoVolume) {

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Only one of the two sliders is shown at a time; opening the volume slider hides
        // brightness and sets its range to this device's maximum music volume.
        if (volSeekBarLl.getVisibility() == View.GONE) {
            volSeekBarLl.setVisibility(View.VISIBLE);
            briSeekBarLl.setVisibility(View.GONE);
            volSeekBar.setMax(maxVolume);
        }

        // Same 3 second restart of message 202 as for brightness, so volume and brightness
        // gestures share one delay.
        uiHandler.removeMessages(202);
        uiHandler.sendEmptyMessageDelayed(202, 3000);

        if (isAutoVolume) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        } else {

            // In gesture mode progress is a relative step added to the current stream volume; the
            // volume is read back afterwards because the audio manager may clamp it to 0..max.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume
                    + progress, 0);
            int newVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.d("touchesMoved", "最大 音量2：" + maxVolume + ".."
                    + "当前音量：" + curVolume + ".." + "新音量：" + newVolume);

            volSeekBar.setProgress(newVolume);
        }
    }

    private void showFlowAlert() {
        try {
            DialogManager.getInstance().showConfirmDialogWithSubtitle(
                    LiveViewTemp.this, null, getString(R.string.setting_4g_recharge), getString(R.string.cancel), getString(R.string.flow_will_expired_tip),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (LiveViewTemp.getDevice(LiveViewTemp.this) != null) {
                                    Intent intent = new Intent(LiveViewTemp.this,
                                            SimCardServiceActivity.class);
                                    intent.putExtra("uid", LiveViewTemp.getDevice(LiveViewTemp.this).deviceUid);
                                    intent.putExtra("iccid",
                                            LiveViewTemp.getDevice(LiveViewTemp.this).deviceInfo.iccid);
                                    startActivity(intent);
                                    DialogManager.getInstance().getDialog().dismiss();
                                }
                                // The activity finishes whenever the button is tapped, even with
                                // no device connection and so no service screen to open.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showIccidInvalid() {
        String location = "";
        int familyId = device.deviceInfo.familyId;
        List<LocalInfo> list = new LocalInfoStore(LiveViewTemp.this).queryAll();
        // Only the first stored location whose id matches the device's familyId is used; with no
        // match the message has no location line.
        for (LocalInfo localInfo : list) {
            if (localInfo.getId() == familyId) {
                location = "\n" + localInfo.getCountryName() + "/"
                        + localInfo.getProvince();
                break;
            }
        }

        String SIMCARDSERVER = "";
        // Zones 0 and 4 both show "(CN)", and an unknown zone adds no suffix.
        if (device.deviceInfo.zoneid == 0) {// 中国
            SIMCARDSERVER = "(CN)";
        } else if (device.deviceInfo.zoneid == 1) {// 美国
            SIMCARDSERVER = "(US)";
        } else if (device.deviceInfo.zoneid == 2) {// 欧洲
            SIMCARDSERVER = "(EU)";
        } else if (device.deviceInfo.zoneid == 3) {// 亚洲
            SIMCARDSERVER = "(AS)";
        } else if (device.deviceInfo.zoneid == 4) {// CN
            SIMCARDSERVER = "(CN)";
        } else {
            SIMCARDSERVER = "";
        }
        String info = getString(R.string.live_invalid_iccid);
        DialogManager.getInstance().showSimpleTextDialog(LiveViewTemp.this, info + location + SIMCARDSERVER, getString(R.string.ok),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().dialog.dismiss();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", LiveViewTemp.getDevice(LiveViewTemp.this).deviceUid);
                        intent.putExtras(bundle);
                        // Result code 224 returns the device uid to the caller when the SIM card
                        // is invalid.
                        setResult(224, intent);
                        finish();
                    }
                });
    }

    private void showJpgImg(FileInfo info)
    {
        // Live playback is paused before the still image covers the player, so video does not keep
        // running behind it.
        if(isPlaying)
        {
            play_monitor.pause();
        }
        photoIv.setVisibility(View.VISIBLE);

        Bitmap srcBitmap = info.getThumbnailImg();
        photoIv.setImageBitmap(srcBitmap);
        lightBtn.setVisibility(View.GONE);
    }
}
