package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.BindView;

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
import event.EventBitmapData;
import app.protocol.AdvancedSettings;
import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.util.NetBroadcastReceiver;
import cn.sylato.widget.CloudVideoAdapter;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory,
        View.OnTouchListener, FrameInfoCallback, DeviceLoginCallback, CloudFileCallback,
        PlayerViewCallback, IOCtrlCallback, DeviceListCallback,
        CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnClickListener, TimelineCallback {

    private AdvancedSettings advancedSettings;
    private Timer autoSleepTimer;
    private int battery;
    @BindView
    public RelativeLayout bottomRl;
    private CloudListFragment cloudSaveVideoListFragment;
    private boolean defaultMute;
    private DeviceConnection device;
    private int eventMaxTime;
    private boolean eventPlaying;
    private int eventStartTime;
    private boolean extFuntion;
    private int firstEventTime;
    private boolean isDownloadTimeline;
    private boolean isPlayEvent;
    private boolean isPlayMp4;
    private boolean isPlaying;
    private boolean isSeekBarClick;
    private boolean isSettingBri;
    private boolean isSettingVol;
    private View ll_dot2;
    private String lockPwd;
    private boolean lockStatus;
    private String mDevUID;
    @BindView
    public ProgressBar mProgressBar;
    private String mp4Path;
    private PopupWindow ptzLevelPopWindow;
    private NetBroadcastReceiver receiver;
    @BindView
    public ImageView reconnectBtn;
    private DeviceInfo mDevice = null;
    private boolean isTalk = false;
    private int eventListType = 1;
    private boolean isLockOpen = false;
    private boolean onSeekbar = false;
    private int streamType = 1;
    private String defaultPwd = "";
    private long recordStartSecCount = 0L;
    // message 31 refreshes the mp4 seek bar
    private Handler mp4SeekHandler = new Handler(message -> {
        // Any other message code is ignored.
        if (message.what == 31) {
            refreshSeekBar();
        }
        // Returning false lets the handler's own handleMessage also see every message, including
        // 31.
        return false;
    });
    private int totalTime = 0;
    private int currentTime = 0;

    private void playBitMapRecord() {
    }

    public void GetPushNoteStatecallback(EventBitmapData image, boolean update) {

    }

    @Override
    public View makeView() {
        return null;
    }

    @Override
    public void onDel(int position) {
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Returning false leaves touch events unconsumed, so other listeners on the view still receive
     * them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Toggles between portrait and landscape by requesting the opposite of the current
     * configuration orientation.
     */
    class OrientationToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // On a pad build, the rotate control in landscape closes the screen instead of
                // switching back to portrait.
                if (UbiaApplication.isSupportPad && LiveViewTemp.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    finish();
                    return;
                }
                if (LiveViewTemp.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    LiveViewTemp.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // The bottom bar is hidden in landscape when the device has no timeline on a
                    // phone, or has a timeline while the event list type is 0; it is never made
                    // visible again here when returning to portrait.
                    if ((!UbiaApplication.isSupportPad && device.deviceInfo.timeline == 0) || (device.deviceInfo.timeline == 1 && eventListType == 0)) {
                        bottomRl.setVisibility(View.GONE);
                    }
                } else {
                    LiveViewTemp.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on a Timer thread, so the view changes are posted to the UI thread; touching the views
     * directly from here would throw.
     */
    class ReconnectTask extends TimerTask {
        @Override
        public void run() {

            // Swaps the loading spinner for the reconnect button so the user can retry by hand.
            runOnUiThread(() -> {
                reconnectBtn.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            });

        }
    }
}
