/*
 * Runs the live-view screen for one camera. It finds or creates a DeviceConnection, attaches it to
 * the GL monitor view, and registers itself with the dispatcher singletons so that login, frame,
 * IO-control, cloud-file, cloud-video and timeline callbacks arrive here. Most callbacks post
 * numbered messages to uiHandler, whose switch changes the views on the main thread; the private
 * message constants carry the same numbers. The screen moves between live video, device event or
 * timeline playback (isPlayEvent) and downloaded cloud MP4 or JPG files (isPlayMp4, photoIv), and
 * backLive returns to live. Delayed handler messages and timers act as watchdogs, and onResume and
 * onPause start and tear down the stream around these flags.
 */
package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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
import app.protocol.AdvancedSettings;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.fragment.LiveEventListFragment;
import cn.sylato.util.NetBroadcastReceiver;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.MyPagerAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.IOTC.AVIOCTRLDEFs;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import guide.GuideDialog;
import io.netopen.hotbitmapgg.library.view.RingProgressBar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;
import cn.sylato.UbiaApplication;
import cn.sylato.bean.FileInfo;
import cn.sylato.util.SharedPreferencesMaganger;
import app.callback.NotifyDispatcher;
import app.dialog.DialogManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import cn.sylato.interfaceManager.LiveViewTouchMoveCallBackInterface_Manager;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.ShowDialogCallback;
import cn.sylato.util.StringUtils;
import cn.sylato.widget.DialogUtil;
import com.cysatec.activity.settings.AdvancedSettingActivity;
import app.callback.CloudFileDispatcher;
import app.callback.CloudVideoDispatcher;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlDispatcher;
import app.callback.TimeDispatcher;
import app.callback.TimelineDispatcher;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import android.content.Intent;
import android.widget.RelativeLayout.LayoutParams;
import androidx.fragment.app.FragmentTransaction;
import app.api.ApiClient;
import cn.sylato.bean.json.AlexaJsonBean;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import org.json.JSONObject;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import cn.sylato.interfaceManager.LiveViewTouchMoveCallBackInterface;
import com.cysatec.fragment.MainCameraFragment;
import app.callback.TimeCallback;
import app.callback.FrameInfoDispatcher;
import app.cache.DeviceDatabase;
import manager.DeviceManager;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ViewSwitcher.ViewFactory;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import cn.sylato.bean.LocalInfo;
import cn.sylato.util.AndroidFileUtil;
import cn.sylato.util.BitmapUtil;
import com.sylato.p4p.UBICAPIs;
import java.io.File;
import app.cache.LocalInfoStore;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import cn.sylato.bean.json.DeviceEditBean;
import cn.sylato.util.UbiaUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import cn.sylato.bean.EventResult;
import com.timeline.MyHorizontalScrollView;
import com.xiaomi.mipush.sdk.MiPushMessage;
import app.callback.DeviceListDispatcher;
import device.FrameInfo;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import android.Manifest;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import guide.GuideStep;
import guide.NotchUtils;
import java.util.Locale;
import iotc.EventBitmapData;

/**
 * Implements the callback interfaces that initCallback hands to the dispatchers, so one instance
 * receives all device, cloud and timeline events. The View.OnClickListener side serves the PTZ
 * arrows in click mode and the speed-level choices in the popup built by showLevelDialog.
 */
@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback,
		DeviceLoginCallback, CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback,
		CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnClickListener ,TimelineCallback{

	/**
	 * Has two pages taken from viewList: page 0 is the PTZ and lock panel (ll_dot2) and page 1 is
	 * ll_dot. setNoScroll locks swiping between them while a PTZ arrow is held or during MP4
	 * playback.
	 */
	@BindView(R.id.mViewPager) public NoScrollViewPager mViewPager;
	@BindView(R.id.play_btn) public ImageView play_btn;
	/** 录像Button */
	@BindView(R.id.rec_btn) public ImageView recordBtn;
	// 控制栏底部
	@BindView(R.id.download_btn) public RelativeLayout downloadBtn;
	/** 讲话Button */
	@BindView(R.id.mic_btn) public ImageView micBtn;
	/** 监听Button */
	@BindView(R.id.audio_btn) public ImageView audioBtn;
	@BindView(R.id.ImageViewRec) public ImageView ImageViewRec;
	@BindView(R.id.photo_iv) public PhotoView photoIv;
	// 预览
	@BindView(R.id.monitorLayout) public GLView monitor;
	// 预览mp4
	@BindView(R.id.play_monitor) public IjkVideoView play_monitor;
	/**
	 * Holds the seek bar and time labels shared by MP4 and event playback. In live mode it is set
	 * INVISIBLE rather than GONE, so it keeps its place in the layout, and landscape layout
	 * anchors soundTouchRl above it.
	 */
	@BindView(R.id.seek_bar_rl) public RelativeLayout seekBarRl;
	@BindView(R.id.sb_parent_layout) public LinearLayout seekBarParentLayout;
	/**
	 * The units change with the mode. During event playback, progress and max are seconds (max is
	 * eventMaxTime). During MP4 playback they are milliseconds (max is totalTime) and are fed from
	 * the player position.
	 */
	@BindView(R.id.time_seek) public SeekBar time_seek;
	@BindView(R.id.current_time_txt) public TextView current_time_txt;
	@BindView(R.id.total_time_txt) public TextView total_time_txt;
	@BindView(R.id.main_rl) public RelativeLayout mainRl;
	/** 设置Button */
	@BindView(R.id.right_image2) public ImageView settingBtn;
	/** 拍照Button */
	@BindView(R.id.photo_btn) public ImageView photoBtn;
	/**
	 * Text is refreshed once a second by updateInfoTimerTask from onlineNum, and only when the
	 * count is above zero.
	 */
	@BindView(R.id.txtOnlineNumberlive) public TextView onlineNumTv;
	/**
	 * Text is set by setStreamType from the channel index: 0 shows the SD string and any other
	 * value the HD string.
	 */
	@BindView(R.id.right_tv) public TextView streamTv;
	/** CH画质Button */
	@BindView(R.id.quality_btn)	public TextView qualityBtn;
	/** 休眠Button */
	@BindView(R.id.reconnect_btn) public ImageView reconnectBtn;
	/**
	 * Its icon shows which list is in foundFrameLayout: getCloudSave sets the cloud icon and
	 * getEvent sets the device-event icon.
	 */
	@BindView(R.id.event_btn) public ImageView eventBtn;
	/**
	 * Together with reconnectBtn, this spinner marks that no stream is up yet. Several click
	 * handlers act only when both are GONE, and onFrameInfoCallback hides both when a frame
	 * arrives while either is showing.
	 */
	@BindView(R.id.progressBar) public ProgressBar mProgressBar;
	/**
	 * Page indicator for mViewPager. It is made visible only when the device has PTZ or lock
	 * controls (uiHandler 220, initPagerView).
	 */
	@BindView(R.id.dot_ll) public LinearLayout dotLl;
	@BindView(R.id.dot1_img) public ImageView dot1Img;
	@BindView(R.id.dot2_img) public ImageView dot2Img;
	//全屏
	@BindView(R.id.full_btn) public RelativeLayout fullBtn;
	@BindView(R.id.bottom_rl) public RelativeLayout bottomRl;
	@BindView(R.id.photo_land_img) public ImageView photoLandBtn;
	@BindView(R.id.rec_land_img) public ImageView recordLandBtn;
	@BindView(R.id.ptz_panel_btn) public RelativeLayout ptzPanelBtn;
	@BindView(R.id.mic_land_img) public ImageView micLandBtn;
	@BindView(R.id.soundtouch_rl) public RelativeLayout soundTouchRl;
	@BindView(R.id.ImageViewRecLand) public ImageView ImageViewRecLand;
	@BindView(R.id.image_wifi) public ImageView wifiImg;
	/**
	 * Filled from battery by updatePower, and its first drawable layer is tinted by
	 * setSeekBarColor.
	 */
	@BindView(R.id.battery_pb) public ProgressBar batteryPb;
	@BindView(R.id.image_battery_flag) public ImageView batteryImgFlag;
	@BindView(R.id.image_battery) public ImageView batteryImg;
	/**
	 * Its icon is driven by uiHandler cases 210 to 213, and it is hidden in every playback mode
	 * and in landscape.
	 */
	@BindView(R.id.light_button) public ImageView lightBtn;
	@BindView(R.id.full_img) public ImageView fullImg;
	@BindView(R.id.text_battery) public TextView batteryTv;
	@BindView(R.id.quality_land_img) public TextView LandQualityBtn;
	/**
	 * Shows the auto-sleep countdown that uiHandler 227 decrements once a second.
	 */
	@BindView(R.id.mytime) public TextView liveTimeTv;
	@BindView(R.id.poor_signal_tv) public TextView poorSignalTv;
	@BindView(R.id.txt_lowpower) public TextView txtLowPower;
	@BindView(R.id.record_flag_rl) public RelativeLayout recordFlagRl;
	@BindView(R.id.record_flag_land_rl) public RelativeLayout recordFlagLandRl;
	@BindView(R.id.recode_time_txt) public TextView recordTimeTv;
	@BindView(R.id.recode_time_land_txt) public TextView recordTimeLandTv;
	@BindView(R.id.land_ptz_ll) public LinearLayout landPtzLl;
	/**
	 * Ring progress for a timeline download, driven by uiHandler 230. While it is visible,
	 * isDownloadTimeline is true and downloadBtn stays hidden.
	 */
	@BindView(R.id.download_progress_rl)public RelativeLayout downloadProRl;
	@BindView(R.id.download_progress_bar) public RingProgressBar downloadProgressBar;
	@BindView(R.id.download_progress_tv) public TextView downloadProTv;
	/**
	 * Visible in every playback mode; its click stops playback and calls backLive.
	 */
	@BindView(R.id.backtolive_tv) public TextView backLiveTv;
	@BindView(R.id.soundtouch_img) public ImageView soundtouchBtn;
	@BindView(R.id.bri_seekbar_ll) public LinearLayout briSeekBarLl;
	@BindView(R.id.bri_seekbar) public SeekBar briSeekBar;
	@BindView(R.id.vol_seekbar_ll) public LinearLayout volSeekBarLl;
	@BindView(R.id.vol_seekbar) public SeekBar volSeekBar;
	@BindView(R.id.setting_btn) public ImageView settingBtnLand;
	@BindView(R.id.download_img) public ImageView downloadImg;

	/**
	 * The handlers switch on raw numbers, so each of these constants has to keep the same value as
	 * the case it names (MP4_PLAY is case 199, MP4_STOP is case 200).
	 */
	private static final int MP4_PLAY = 199;
	private static final int MP4_STOP = 200;
	//************** 录像事件列表 **************/
	private LiveEventListFragment liveEventListFragment;
	/**
	 * The connection every handler works on. It is set by initData, or in AP mode by
	 * DeviceListCallbackInterface. Many paths dereference it without a null check, so they rely on
	 * one of those having run first.
	 */
	private DeviceConnection device;
	/**
	 * Same object as device.deviceInfo. Assigned together with device, and used for the channel
	 * index and the name and hardware fields.
	 */
	private DeviceInfo mDevice = null;
	private String apName;
	/**
	 * Set in onCreate when UbiaUtil.isAPMode is true. It skips talk permission checks, hides the
	 * Wi-Fi icon and makes onDestroy call AppExit.
	 */
	private boolean isApMode = false;
	/**
	 * Low four bits of the frame's online state, copied in onFrameInfoCallback and shown by
	 * updateOnlineNum.
	 */
	private int onlineNum;
	/**
	 * Connectivity receiver registered by wifiState on every resume. It is unregistered and nulled
	 * on the first disconnect report, at login, or in onPause, so each path checks for null first.
	 */
	private NetBroadcastReceiver receiver;
	/**
	 * Window attributes captured in onCreate with the stored screen brightness. setBrightness
	 * edits screenBrightness on this object and writes it back to the window.
	 */
	private WindowManager.LayoutParams lp;
	private SurfaceHolder holder;
	
	/**
	 * Stream index passed to startLiveVideo. changeCH pairs 0 with the SD label and 1 with the HD
	 * label, and onResume reloads it from the saved default quality.
	 */
	private int streamType = 1; 
	private String mDevUID;
	/**
	 * Password marker for the login retry. Case -2005 sets it to "admin" before reconnecting with
	 * that password, so a second -2005 shows the error dialog. checkPassword then replaces it with
	 * the view password.
	 */
	private String defaultPwd = "";
	
	/**
	 * True while the MP4 player is running. It is set by uiHandler 199 and mHandler 1002, and
	 * cleared on stop, completion and error.
	 */
	private boolean isPlaying = false;
	/**
	 * Mirrors the talk state set by refreshTalkStatus. setTalk reads it to decide whether to start
	 * or stop.
	 */
	private boolean isTalk = false;
	/**
	 * isSettingBri and isSettingVol make the brightness and volume gestures exclusive. Whichever
	 * slider starts first blocks the other until the gesture's OnStop or the seek bar's
	 * stop-tracking clears it.
	 */
	private boolean isSettingBri = false;
	private boolean isSettingVol = false;
	/**
	 * Set by gotoSettings before opening settings. While it is set, onPause keeps the connection,
	 * frame watchdogs are not armed and the reconnect button is not shown. onResume clears it
	 * after restarting the stream.
	 */
	private boolean isSettingBack = false;
	/**
	 * Bit 0x0100 of the frame power state. When charging, gotoSettings reports the battery as 100.
	 */
	private boolean isCharge = false;
 
	/**
	 * Low seven bits of the frame power state, so 0 to 127. updatePower treats 0 as no reading
	 * yet.
	 */
	private int battery;
	private int emptyBatteryCount = 0;

	/**
	 * Lock password entered in the dialog. Once the device reports success (isLockOpen), unLock
	 * reuses it without asking again.
	 */
	private String lockPwd = null;
	private boolean onActivityRuning;

	private AnimationDrawable mIvFrameAnim;

	private boolean isHorizontal = false;

	public boolean isShowPermission = false;// 是否已经显示了权限弹出框

	/**
	 * Refreshes the Wi-Fi, online-count and battery views once a second on the UI thread. It is
	 * scheduled on updateInfoTimer when frames first arrive.
	 */
	private TimerTask updateInfoTimerTask;

	/**
	 * isPlayEvent marks event or timeline playback. eventPlaying tells playing from paused inside
	 * it, and play_btn uses it to choose pause or resume.
	 */
	private boolean isPlayEvent;
	private boolean eventPlaying;
	private AdvancedSettings advancedSettings;
	private int isDoorBell;
	private boolean defaultMute;// 是否默认静音

	private CloudListFragment cloudSaveVideoListFragment;
	/**
	 * 1 while the device event list is in foundFrameLayout and 0 while the cloud list is.
	 * changeEventList uses it to show the other list, and landscape layout uses it to size
	 * bottomRl.
	 */
	private int eventListType = 1;
	
	private List<View> viewList = new ArrayList<View>();
	private MyPagerAdapter myAdapter;
	private View ll_dot;
	private View ll_dot2;
	private TextView lowPowerTv;
	/**
	 * Runs updateInfoTimerTask. It is cancelled in onDestroy.
	 */
	private Timer updateInfoTimer;
	/**
	 * True while a timeline download is in progress. It stops uiHandler 228 from showing
	 * downloadBtn and stops frames from re-arming the lag timer.
	 */
	private boolean isDownloadTimeline = false;
	
	/**
	 * Non-null once a guide dialog has been built. showGuide builds nothing while it is set.
	 */
	private GuideDialog.Builder builder;

	/**
	 * Runs ReconnectTask 20 seconds after creation, or after reconnect. It is cancelled when
	 * frames arrive, so the reconnect button shows only if no frame came in time.
	 */
	private Timer timeoutTimer;
	/**
	 * Ticks uiHandler 227 once a second for the auto-sleep countdown. It is nulled when cancelled
	 * so updateOnlineTime can start a new one.
	 */
	private Timer autoSleepTimer;

	/**
	 * Delay in milliseconds for the video-restart watchdog after a session comes up, and for the
	 * delayed disconnect in state 7.
	 */
	private int timeOutMs = 3000;

	/**
	 * True from uiHandler 199 until uiHandler 200. It routes the play button, the seek bar and
	 * backLive to the MP4 player instead of the device stream.
	 */
	private boolean isPlayMp4 = false;

	private PopupWindow ptzLevelPopWindow;

	public ImageView lockBtn;

	/**
	 * isLockOpen becomes true when the device accepts the lock password, so later unlocks send the
	 * cached lockPwd. lockStatus is the lock state requested by the last tap, and it is toggled
	 * back when a command fails.
	 */
	private boolean isLockOpen = false;
	private boolean lockStatus = false;

	/**
	 * onSeekbar is set for any seek-bar drag and stops MP4 progress updates from moving the thumb.
	 * isSeekBarClick does the same for event playback in uiHandler 205.
	 */
	private boolean onSeekbar = false;
	private boolean isSeekBarClick;

	/**
	 * Local path of the cloud MP4 chosen in the list. playMp4 checks that the file exists, and
	 * playIjk loads it.
	 */
	private String mp4Path;

	/**
	 * List index of the shown cloud file, used by downloadCloudFile to download that entry.
	 */
	private int mp4Index;

	/**
	 * Sequence number sent with each event start or seek. It grows by 3 per request, and the event
	 * fragment compares frame send sequences with its own current value.
	 */
	private short seq;
	
	public ImageView ptzSpeedBtn, ptzLeftBtn, ptzRightBtn, ptzUpBtn, ptzDownBtn,
			ptzZoomOutBtn, ptzZoomInBtn ;
	public ImageView lockPtzBtn;
	public LinearLayout ptzLl;
	
	/**
	 * True when the device reports PTZ or a lock. It allows the pager swipe and dot indicator, and
	 * adds the PTZ step to the guide.
	 */
	private boolean extFuntion;
	
	/**
	 * eventStartTime is the start timestamp of the chosen event, in the same units as frame
	 * timestamps. eventMaxTime is its length in seconds. A seek bar position is added to
	 * eventStartTime to get the seek target.
	 */
	private int eventStartTime;
	private int eventMaxTime;
	/**
	 * Lets the first frame after creation post uiHandler 3 once, which restarts live video on the
	 * current stream type.
	 */
	private boolean isInitAudio = false;
	
	/**
	 * Timestamp of the last event frame. It is passed to downloadTimeline when downloading during
	 * timeline playback.
	 */
	private int timeLineCurrTime;
	
	private static final int STS_SNAPSHOT_SAVED = 198;
	private static final int SEEKBAR_HIDE = 202;
	private static final int EVENT_PLAY = 203;
	private static final int EVENT_STOP = 204	;
	private static final int EVENT_PLAYING = 205;
	private static final int EVENT_PAUSE = 206;
	private static final int EVENT_REUSE = 207;
	private static final int EVENT_END = 208;
	private static final int BACK_LIVE = 209;
	private static final int LIGHT_OFF = 210;
	private static final int LIGHT_ON = 211;
	private static final int LIGHT_WHITE = 212;
	private static final int LIGHT_IR = 213;
	private static final int OPEN_LOCK_RESULT = 215;
	private static final int LOCK_OFF = 216;
	private static final int LOCK_ON = 217;
	private static final int SHOW_PTZ = 218;
	private static final int SHOW_PTZ_LOCK = 219;
	private static final int EXT_FUNCTION = 220 ;
	private static final int SWIPE_ENABLE = 221;
	private static final int SHOW_RED_DOT = 222;
	private static final int HIDE_RED_DOT = 223;
	public static final int CHECK_ICCID = 224;
	private static final int CHECK_SIM = 225;
	private static final int ONLINE_TIMEOUT = 226;
	private static final int ONLINE_TIME = 227;
	
	private static final int TIMELINE_PLAY = 228;
	private static final int TIMELINE_STOP = 229;
	private static final int DOWNLOAD_TIMELINE_PROGRESS = 230;
	
	/**
	 * Timestamp of the first audio frame of an event. Playback position is measured from it, and
	 * it is reset to 0 on every start, stop and end.
	 */
	private int firstEventTime;
	/**
	 * Index into soundTouchImg and the sound mode sent to the device. changeSound cycles it 0, 1,
	 * 2, 0.
	 */
	private int soundTouchType = 0;
	
	private int[] batteryViewRec = {R.mipmap.you01, R.mipmap.you02,
			R.mipmap.you03, R.mipmap.you04, R.mipmap.you05};
	
	private int[] chargeViewRec = {R.mipmap.charge00,R.mipmap.charge01,R.mipmap.charge02,R.mipmap.charge03,
			R.mipmap.charge04};
	
	/**
	 * Icon per signal level from device.getSignalLevel. updateWifi clamps larger levels to the
	 * last entry, and login replaces the array with signal-bar icons for cellular devices.
	 */
	private int[] wiFiViewRec = {R.mipmap.wifi_00, R.mipmap.wifi_01,
			R.mipmap.wifi_02, R.mipmap.wifi_03, R.mipmap.full_transparent};

    private int[] soundTouchImg = {R.mipmap.sound_bianshengqi,R.mipmap.soubd_luoli,R.mipmap.sound_dashu};
	
    //录像动画
	private long recordStartSecCount=0;
	/**
	 * Flipped on each recordHandler tick to blink the REC marker and time text between red and
	 * white.
	 */
	boolean showRedREC=true;
	
	private Date newRecordTime;
	/**
	 * Record time of the chosen cloud MP4, taken from its FileInfo.
	 */
	private Date recordTime;
	
	//===============所有Handler===========================

	// Updates the recording time and blinks the REC indicator once per second
	private Handler recordHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			try {
				// recordStartSecCount holds milliseconds added by the time callback's
				// saveTimeMsSeccallback. For example, 65000 becomes 65 seconds before formatting.
				recordTimeCount++;
				recordTimeTv.setText(AVIOCTRLDEFs.secToTime((int)(recordStartSecCount/1000)));
				recordTimeLandTv.setText(AVIOCTRLDEFs.secToTime((int)(recordStartSecCount/1000)));
				showRedREC=!showRedREC;
				if (showRedREC) {
					recordTimeTv.setTextColor(getResources 
							().getColor(R.color.red));
					recordTimeLandTv.setTextColor(getResources 
							().getColor(R.color.red));
					ImageViewRec.setBackgroundResource(R.mipmap.record_rec_on);
					ImageViewRecLand.setBackgroundResource(R.mipmap.record_rec_on);
				}else {
					ImageViewRec.setBackgroundResource(R.mipmap.record_rec_off);
					ImageViewRecLand.setBackgroundResource(R.mipmap.record_rec_off);
					recordTimeTv.setTextColor(getResources 
							().getColor(R.color.white));
					recordTimeLandTv.setTextColor(getResources 
							().getColor(R.color.white));
				}
				// Re-posts itself every second. The chain ends only when stopRecord removes
				// message 0.
				recordHandler.sendEmptyMessageDelayed(0, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return false;
		}
	});

	int recordTimeCount;
	
	
	/**
	 * Refreshes the MP4 seek bar. refreshSeekBar re-posts 31 every 500 ms, and playIjk starts the
	 * chain, so stopping playback has to remove 31.
	 */
	private Handler mp4SeekHandler =  new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			// 31: the player asks for a seek bar refresh
			if (msg.what == 31) {
				
				refreshSeekBar();
				 
			}
			
			return false;
		}
	});
	
	// Lets the device stop dropping frames on lag
	private Handler queueHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Each live frame re-arms this message 3 seconds ahead. It runs only after 3 seconds
			// without frames, and then clears the device's dropOnLag flag.
			if (device != null) {
				device.dropOnLag = false;
			}
			
			return false;
		}
	}); 
	/**
	 * Time of the PTZ ACTION_DOWN. ACTION_UP compares against it to choose an immediate or a
	 * delayed stop command.
	 */
	long ptzOnTouchStartTime;	
	

  /**
   * Main dispatcher for the UI. Callbacks from any thread post numbered messages here, so view
   * changes run on the main thread. Several cases post further messages to this same handler.
   */
  private Handler uiHandler = new Handler(new Handler.Callback() {

    @Override
    public boolean handleMessage(Message msg) {
      // While the app runs in the background, every message is dropped rather than deferred. The
      // state it would have applied is lost.
      if (UbiaApplication.isBackgroundRun) {
        return false;
      }
      switch (msg.what) {
        case 897:
          Bundle dataBundless = msg.getData();
          byte[] bytes = dataBundless.getByteArray("data");
          if (bytes != null) {
            // Only byte 5 equal to 100 is acted on. It ends the wait dialog started when the
            // format dialog in onFrameInfoCallback was confirmed, and sets TfCardIn to 2, so that
            // dialog (offered only when TfCardIn is 3) is not offered again.
            int seCrator = bytes[5];
            if (seCrator == 100) {
              dismissWaitDialog();
              device.deviceInfo.TfCardIn = 2;
              getHelper().showMessage(R.string.page10_tips_format_sdcard_success);
            }
          }
          break;

        // 下载完成图片
        case 5:
          // A finished cloud image download delivers its FileInfo in obj, and its thumbnail
          // replaces the photo view.
          FileInfo fileInfo = (FileInfo) msg.obj;
          photoIv.setImageBitmap(fileInfo.getThumbnailImg());
          break;

        case 202:
          // Sent 3 seconds after the last brightness or volume change, which clear and re-post it,
          // so the sliders hide once adjusting stops.
          briSeekBarLl.setVisibility(View.GONE);
          volSeekBarLl.setVisibility(View.GONE);
          break;

        case 3:
          device.startLiveVideo(streamType);
          break;

        case 200:
          // Leaves MP4 mode. It restores the live monitor and control bar, stops the 31 and 1002
          // refresh loops, and points device.glView back at the GL monitor.
          qualityBtn.setVisibility(View.VISIBLE);
          backLiveTv.setVisibility(View.GONE);
          play_monitor.setVisibility(View.INVISIBLE);
          monitor.setVisibility(View.VISIBLE);
          downloadBtn.setVisibility(View.GONE);
          mp4SeekHandler.removeMessages(31);
          findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
          isPlaying = false;
          isPlayMp4 = false;
          mHandler.removeMessages(1002);
          stopPlayMp4();
          // Swiping between pages is only allowed when the device has PTZ or lock controls
          // (extFuntion). Otherwise the pager is locked and 221 may enable swipe-to-delete in the
          // cloud list instead.
          if (extFuntion) {
            uiHandler.sendEmptyMessage(220);
          } else {
            mViewPager.setNoScroll(true);
            uiHandler.sendEmptyMessage(221);
          }
          liveTimeTv.setVisibility(View.GONE);
          device.glView = monitor;
          Log.d("guo..liveview", "停止播放mp4");
          seekBarRl.setVisibility(View.INVISIBLE);

          break;

        case 198:
          Toast.makeText(LiveViewTemp.this, getText(R.string.live_snapshot_ok), Toast.LENGTH_LONG).show();
          break;
        case 210:
          lightBtn.setBackgroundResource(R.mipmap.led_off);
          break;
        case 211:
          lightBtn.setBackgroundResource(R.mipmap.led_on);
          break;
        case 212:
          lightBtn.setBackgroundResource(R.mipmap.white_light);
          break;
        case 213:
          lightBtn.setBackgroundResource(R.mipmap.ir_light);
          break;
        case 224:
          String result = (String) msg.obj;
          checkICCID(result);
          break;

        case -2005:
          // 密码错误
          if (!defaultPwd.equals("admin") && device.deviceInfo.owner != 0) {
            defaultPwd = "admin";
            device.disconnect();
            device.connectWithPassword("admin");
          } else {
            DialogManager.getInstance()
                .showSimpleTextDialog(LiveViewTemp.this, getString(R.string.live_password_incorrect),
                    getString(R.string.ok), new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        NotifyDispatcher.getInstance().onNotify();
                        finish();
                      }
                    });
          }
          break;
        case 225:
          // Login found the cellular card not authorised. After the dialog, listeners are notified
          // and the screen closes.
          DialogManager.getInstance()
              .showSimpleTextDialog(LiveViewTemp.this, getString(R.string.live_sim_noauth),
                  getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      NotifyDispatcher.getInstance().onNotify();
                      finish();
                    }
                  });
          break;

        case 7:
          //显示重新播放按钮
          device.disconnect();
          mProgressBar.setVisibility(View.GONE);
          reconnectBtn.setVisibility(View.VISIBLE);
          break;
        case 1:
          // Shows the spinner, unless the reconnect button already offers a retry.
          if (reconnectBtn.getVisibility() == View.GONE) {
            Log.d("guo..","显示刷新 ////");
            mProgressBar.setVisibility(View.VISIBLE);
          }
          break;
        case 209:
          // Goes back to live from any playback mode. Event and MP4 cleanup are delegated to cases
          // 204 and 200, and PTZ controls reappear for the current orientation.
          if (reconnectBtn.getVisibility() == View.GONE) {
              Log.d("guo..","显示刷新 ////222");
              mProgressBar.setVisibility(View.VISIBLE);
          }
          backLiveTv.setVisibility(View.GONE);
          if (getResources().getConfiguration().orientation
              == Configuration.ORIENTATION_PORTRAIT) {
            lightBtn.setVisibility(View.VISIBLE);
          }
          if (isPlayEvent) {
            uiHandler.sendEmptyMessage(204);
          }
          if (isPlayMp4) {
            downloadBtn.setVisibility(View.GONE);
            uiHandler.sendEmptyMessage(200);
          }
          if (getResources().getConfiguration().orientation
              == Configuration.ORIENTATION_PORTRAIT) {
            if (device.deviceInfo.ptz == 1) {
              ptzPanelBtn.setVisibility(View.VISIBLE);
            }
          } else {
            if (device.deviceInfo.ptz == 1) {
              landPtzLl.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);
          }
          break;
        case 2:
            // Hides the spinner and the reconnect button. Sent by showError and after a successful
            // ICCID update.
            if (mProgressBar.getVisibility() == View.VISIBLE || reconnectBtn.getVisibility() == View.VISIBLE) {
              Log.d("guo..","隐藏刷新 ////");
              mProgressBar.setVisibility(View.GONE);
              reconnectBtn.setVisibility(View.GONE);
            }

          break;
        case -2010:
          // Too many viewers are connected: closes the screen after the dialog.
          DialogManager.getInstance().showSimpleTextDialog(LiveViewTemp.this,
              getString(R.string.live_connect_maxlimit), getString(R.string.ok),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  finish();
                }
              });
          break;
        case 220:
          // Allows page swiping. Cloud list row swipe is turned off at the same time so the two
          // gestures do not compete.
          if (cloudSaveVideoListFragment != null) {
            cloudSaveVideoListFragment.setSwipeEnabled(false);
          }
          mViewPager.setNoScroll(false);
          dotLl.setVisibility(View.VISIBLE);
          break;
        case 221:
          // Enables swipe on cloud list rows, and only for a device whose owner field equals 1.
          if (cloudSaveVideoListFragment != null && device.deviceInfo.owner == 1) {
            cloudSaveVideoListFragment.setSwipeEnabled(true);
          }
          break;

        case 199:
          // Enters MP4 mode. It resets the seek bar to 0, stops the device video, locks the pager,
          // hooks completion and error listeners, then starts the player. The seek max is
          // totalTime in milliseconds, set from the file duration.
          time_seek.setEnabled(true);
          time_seek.setProgress(0);
          current_time_txt.setText(timeData(0));
          isPlayMp4 = true;
          seekBarRl.setVisibility(View.VISIBLE);
          lightBtn.setVisibility(View.GONE);
          findViewById(R.id.ctrl_bar).setVisibility(View.INVISIBLE);
          play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_pause));
          qualityBtn.setVisibility(View.GONE);
          reconnectBtn.setVisibility(View.GONE);
          mProgressBar.setVisibility(View.GONE);
          backLiveTv.setVisibility(View.VISIBLE);
          monitor.setVisibility(View.INVISIBLE);
          device.stopVideo();
          mViewPager.setNoScroll(true);
          uiHandler.sendEmptyMessage(221);
          soundTouchRl.setVisibility(View.GONE);
          play_monitor.setOnCompletionListener(mCompletionListener);
          play_monitor.setOnErrorListener(mErrorListener);
          playIjk(1);
          time_seek.setMax(totalTime);

          isPlaying = true;
          Log.d("guo..liveview", "开始播放mp4");
          break;

        case 33:
          // Sent on MP4 completion or error. It resets position to 0 and, through 1003, puts the
          // play icon back.
          time_seek.setProgress(0);
          current_time_txt.setText(timeData(0));
          mHandler.sendEmptyMessage(1003);
          break;

        case 205:
          // Progress tick for event playback. currentTime is in seconds here, hence the ×1000 for
          // timeData. For example, 75 seconds becomes 75000 ms and shows "01:15".
          time_seek.setEnabled(true);
          // 拖动进度条时不刷新播放进度
          if (!isSeekBarClick) {
            time_seek.setProgress(currentTime);
            current_time_txt.setText(timeData(currentTime*1000));
          }
          break;
        case 8:

          // Cloud download states from OnCloudVideoDownloadState: 8 hides the button, 256
          // refreshes the list and reports success, and any other state reports failure.
          downloadBtn.setVisibility(View.GONE);
          break;
        case 256:
          downloadBtn.setVisibility(View.GONE);
          cloudSaveVideoListFragment.adapter.notifyDataSetChanged();
          getHelper().showMessage(R.string.download_success);
          break;
        case 4:
          getHelper().showMessage(R.string.download_fail);
          break;
        case 230:
          // arg1 is the percent and isComplete is the finished flag. On completion it resets the
          // ring, with a success message only at 100. Otherwise -1 shows a notice, and values 0 to
          // 99 show the ring and hide downloadBtn.
          int downloadProValue = msg.arg1;
          if (msg.getData().getBoolean("isComplete")) {
            if (isPlayEvent) {
              downloadBtn.setVisibility(View.VISIBLE);
            }
            isDownloadTimeline = false;
            downloadProRl.setVisibility(View.GONE);
            ptzPanelBtn.setVisibility(View.GONE);
            downloadProTv.setText("0");
            downloadProgressBar.setProgress(0);
            if (downloadProValue == 100) {
              getHelper().showMessage(R.string.downloaded_success);
            }
            return false;
          }
          if (downloadProValue < 100) {
            if (downloadProValue == -1) {
              getHelper().showMessage(R.string.downloaded_video);
            } else {
              if (downloadProRl.getVisibility() == View.GONE) {
                downloadProRl.setVisibility(View.VISIBLE);
                downloadBtn.setVisibility(View.GONE);
              }
              isDownloadTimeline = true;
              downloadProTv.setText(downloadProValue + "");
              downloadProgressBar.setProgress(downloadProValue);
            }
          }
          break;
        case 223:
          // Settings icon: 223 shows the plain icon and 222 the icon used when a newer firmware is
          // offered.
          settingBtn.setBackgroundResource(R.mipmap.tab_set_pre);
          break;
        case 222:
          settingBtn.setBackgroundResource(R.mipmap.my_setting_n);
          break;
        case 216:
          // Lock-only devices: the page shows the lock button in closed (216) or open (217) form
          // in place of the PTZ arrows.
          lockBtn.setBackgroundResource(R.mipmap.lock_close_img);
          ptzLl.setVisibility(View.GONE);
          lockBtn.setVisibility(View.VISIBLE);
          break;
        case 217:
          lockBtn.setBackgroundResource(R.mipmap.lock_open_img);
          ptzLl.setVisibility(View.GONE);
          lockBtn.setVisibility(View.VISIBLE);
          break;
        case 215:
          // arg1 is byte 7 of the lock response. 0 records that the password works. 1 and 2 undo
          // the toggle that unLock made before sending.
          int locksuccess = msg.arg1;
          if (locksuccess == 0) {
            isLockOpen = true;
            Toast.makeText(LiveViewTemp.this, R.string.setting_lock_open_succes,
                Toast.LENGTH_LONG)
                .show();
          }
          if (locksuccess == 1) {
            lockStatus = !lockStatus;
            Toast.makeText(LiveViewTemp.this, R.string.fail_wrong_password, Toast.LENGTH_LONG)
                .show();
          }
          if (locksuccess == 2) {
            lockStatus = !lockStatus;
            Toast.makeText(LiveViewTemp.this, R.string.setting_lock_open_fail, Toast.LENGTH_LONG)
                .show();
          }
          break;
        case 218:
          // Shows the PTZ panel. With speedLevel 0 the arrows send one step per click through
          // onClick. Otherwise they use ptzOnTouchListener for press-and-hold moves, and the speed
          // and zoom controls are shown.
          ptzLl.setVisibility(View.VISIBLE);
          mViewPager.setCurrentItem(0);
          lockBtn.setVisibility(View.GONE);
          if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ptzPanelBtn.setVisibility(View.VISIBLE);
          }

          if (device.deviceInfo.speedLevel == 0) {
            ptzUpBtn.setOnClickListener(LiveViewTemp.this);
            ptzDownBtn.setOnClickListener(LiveViewTemp.this);
            ptzLeftBtn.setOnClickListener(LiveViewTemp.this);
            ptzRightBtn.setOnClickListener(LiveViewTemp.this);
            ptzUpBtn.setOnClickListener(LiveViewTemp.this);
            findViewById(R.id.ptz_up_btn).setOnClickListener(LiveViewTemp.this);
            findViewById(R.id.ptz_down_btn).setOnClickListener(LiveViewTemp.this);
            findViewById(R.id.ptz_right_btn).setOnClickListener(LiveViewTemp.this);
            findViewById(R.id.ptz_left_btn).setOnClickListener(LiveViewTemp.this);
          } else {
            ll_dot2.findViewById(R.id.ptz_level_rl).setVisibility(View.VISIBLE);
            ll_dot2.findViewById(R.id.ptz_zoom_ll).setVisibility(View.VISIBLE);
            ptzUpBtn.setOnTouchListener(ptzOnTouchListener);
            ptzDownBtn.setOnTouchListener(ptzOnTouchListener);
            ptzLeftBtn.setOnTouchListener(ptzOnTouchListener);
            ptzRightBtn.setOnTouchListener(ptzOnTouchListener);

            findViewById(R.id.ptz_up_btn).setOnTouchListener(ptzOnTouchListener);
            findViewById(R.id.ptz_down_btn).setOnTouchListener(ptzOnTouchListener);
            findViewById(R.id.ptz_right_btn).setOnTouchListener(ptzOnTouchListener);
            findViewById(R.id.ptz_left_btn).setOnTouchListener(ptzOnTouchListener);
          }
          break;
        case 219:
          // Device with both PTZ and a lock: shows the panel and the lock-in-PTZ button.
          mViewPager.setCurrentItem(0);
          ptzPanelBtn.setVisibility(View.VISIBLE);
          lockPtzBtn.setVisibility(View.VISIBLE);
          break;
        case 227:
          // Auto-sleep tick. A zero autoSleepTime stops the timer and hides the countdown.
          // Otherwise it counts autoSleepTimeCount down by one each second and posts 226 when it
          // reaches 0.
          if (device.deviceInfo.autoSleepTime == 0) {
            if (autoSleepTimer != null) {
              autoSleepTimer.cancel();
              autoSleepTimer = null;
              liveTimeTv.setVisibility(View.GONE);
            }
            return false;
          }
          device.deviceInfo.autoSleepTimeCount--;
          if (liveTimeTv.getVisibility() == View.GONE) {
            liveTimeTv.setVisibility(View.VISIBLE);
          }
          liveTimeTv.setText(AVIOCTRLDEFs.secToTime(device.deviceInfo.autoSleepTimeCount));
          if (device.deviceInfo.autoSleepTimeCount == 0) {
            uiHandler.sendEmptyMessage(226);
          }
          break;
        case 226:
          // Countdown expired: disconnects and shows the overlay whose tap reconnects. The timer
          // is always cancelled here.
          if (device.deviceInfo.autoSleepTime != 0) {
            findViewById(R.id.live_timeover_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.live_timeover_rl)
                .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    reconnect();
                    findViewById(R.id.live_timeover_rl).setVisibility(View.GONE);
                  }
                });
            device.disconnect();
          }
          if (autoSleepTimer != null) {
            autoSleepTimer.cancel();
            autoSleepTimer = null;
          }
          break;
        case 228:
          // Timeline playback started. Talk, record and event buttons are dimmed and disabled, any
          // recording stops, and the playback mute follows the stored default the first time only
          // (while isPlayEvent is still false).
          findViewById(R.id.norecord_tv).setVisibility(View.GONE);
          lightBtn.setVisibility(View.GONE);
          qualityBtn.setVisibility(View.GONE);
          currentTime = 0;
          backLiveTv.setVisibility(View.VISIBLE);
          soundTouchRl.setVisibility(View.GONE);
          micBtn.setAlpha(0.3f);
          micBtn.setEnabled(false);
          recordBtn.setAlpha(0.3f);
          recordBtn.setEnabled(false);
          eventBtn.setAlpha(0.3f);
          eventBtn.setEnabled(false);
          stopRecord();
          findViewById(R.id.land_right_ll).setVisibility(View.GONE);
          if (SharedPreferencesMaganger
              .getDefaultMutePlayback(LiveViewTemp.this, getHelper().getConfig("USER_NAME"))) {
            if (!isPlayEvent) {
              device.playbackMuted = true;
              audioBtn.setBackgroundResource(R.mipmap.sound_off);
            }
          } else {
            if (!isPlayEvent) {
              device.playbackMuted = false;
              audioBtn.setBackgroundResource(R.mipmap.sound_on);
            }
          }
          if (!isDownloadTimeline) {
            ptzPanelBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.VISIBLE);
          }
          isPlayEvent = true;
          break;
        case 229:
          // Timeline reports no playback: shows the no-record text and stops the device playback.
          findViewById(R.id.norecord_tv).setVisibility(View.VISIBLE);
          device.stopPlayback();
          device.isPlayback = true;
          findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);
          break;
        case 204:
          // Leaves event playback. It clears the event flags and progress, restores the mute icon
          // from audioMuted, and re-enables talk, record and event buttons only for timeline
          // devices.
          isPlayEvent = false;
          eventPlaying = false;
          uiHandler.removeMessages(205);
          firstEventTime = 0;
          eventStartTime = 0;
          total_time_txt.setText(timeData(0));
          time_seek.setProgress(0);
          backLiveTv.setVisibility(View.GONE);
          qualityBtn.setVisibility(View.VISIBLE);
          seekBarRl.setVisibility(View.INVISIBLE);
          findViewById(R.id.norecord_tv).setVisibility(View.GONE);
          if (device.audioMuted) {
            audioBtn.setBackgroundResource(R.mipmap.sound_off);
          } else {
            audioBtn.setBackgroundResource(R.mipmap.sound_on);
          }
          findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
          if (device.deviceInfo.timeline == 1) {
            micBtn.setAlpha(1f);
            micBtn.setEnabled(true);
            recordBtn.setAlpha(1f);
            recordBtn.setEnabled(true);
            eventBtn.setAlpha(1f);
            eventBtn.setEnabled(true);
          }
          break;
        default:
          break;
      }
      return false;
    }
  });

    /**
     * Drives the MP4 play controls. 1002 is a self-repeating 100 ms tick that ends only when
     * uiHandler 200 removes it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Shows the total length. totalTime is in milliseconds, so 30000 shows
                    // "00:30".
                    total_time_txt.setText(timeData(totalTime));
                    play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_pause));
                    break;
                case 1002:
                    // Position here is milliseconds from the player, and the thumb is left alone
                    // while the user drags it.
                    isPlaying = true;
                    if (!onSeekbar) {
                        time_seek.setProgress(currentTime);
                    }
                    current_time_txt.setText(timeData(currentTime));
                    if (play_monitor != null) {
                        currentTime = play_monitor.getCurrentPosition();
                    }
                    mHandler.sendEmptyMessageDelayed(1002, 100);
                    break;
                case 1003:
                    play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_start));
                    break;
                case 1004:
                    // Restarts a newly chosen cloud MP4 when the player was already showing. It is
                    // posted 400 ms after the file callback, which removes any earlier 1004 first.
                    if (isPlayMp4 && UbiaApplication.isHiCamPlayer) {
                        playIjk(1);
                        time_seek.setMax(totalTime);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    //获取设备频繁停止异常处理
    private Handler timeOutHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                // Posted 3 seconds after a session comes up, and removed by the next frame. So it
                // runs only when no frame arrived, and then restarts live video unless an MP4 is
                // playing.
                case 0: {
                    device.stopVideo();
                    if (!isPlayMp4) {
                        // Blocks the main thread for 100 ms between stopping and starting the
                        // stream.
                        SystemClock.sleep(100);
                        device.startLiveVideo(streamType);
                    }

                    break;
                }
                case 1: {
                    // No-frame watchdog, re-armed 20 seconds ahead by each live frame. Playback
                    // modes and the settings screen do not show the reconnect button.
                    if (isSettingBack || isPlayMp4 || isPlayEvent) {// 如果在回放页面，高级设置界面 的时候，不显示刷新
                        return false;
                    }
                    uiHandler.sendEmptyMessage(7);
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


                    // 0 shows the device event list and 1 the cloud list. In AP mode, a LAN
                    // session posts 0 and onCreate posts 1.
                    getEvent();

                    break;
                }
                case 1: {


                    getCloudSave();
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Shared by both playback modes. totalTime is always milliseconds, while currentTime is
     * seconds during event playback and milliseconds during MP4 playback.
     */
    private int totalTime = 0;
    private int currentTime = 0;
    IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Treated like completion: resets the seek bar and stops the refresh loop. Returning
            // false leaves error handling to the player's default path.
            uiHandler.sendEmptyMessage(33);

            mp4SeekHandler.removeMessages(31);

            isPlaying = false;
            return false;
        }
    };
    IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {

            uiHandler.sendEmptyMessage(33);
            mp4SeekHandler.removeMessages(31);

            isPlaying = false;

            Log.e("guo..mp4", "onFinish");
        }
    };
    /**
     * Milliseconds between repeated PTZ move commands while an arrow is held.
     */
    int ptzInterval = 300;
    Handler ptzHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Direction 0 is the stop command, sent with the current speed level.
                    device.player.sendPtzCommand(0, device.deviceInfo.speedLevel);
                    break;
                case 1:
                case 2:
                case 3:
                case 6:
                    // Directions 1, 2, 3 and 6 (up, down, right, left per the touch logs) re-send
                    // the move and post themselves again every ptzInterval, so the camera keeps
                    // moving until ACTION_UP clears the handler.
                    device.player.sendPtzCommand(msg.what, device.deviceInfo.speedLevel);
                    ptzHandler.sendEmptyMessageDelayed(msg.what, ptzInterval);
                    break;
            }
            return false;
        }
    });

    /**
     * Press-and-hold PTZ control. DOWN sends a move at once and starts the repeat chain, and UP
     * stops the chain and sends the stop command. Returning true keeps all events of the gesture
     * on this view.
     */
    View.OnTouchListener ptzOnTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Only message 1 is cleared here. Other directions are removed on ACTION_UP,
                    // which clears everything.
                    ptzHandler.removeMessages(1);
                    int speedLevel = 0;

                    ptzOnTouchStartTime = System.currentTimeMillis();
                    // Without PTZ permission, the press is consumed without moving and the pager
                    // stays as it was.
                    boolean havePermission = PermissionUtil.checkPermission(LiveViewTemp.this, device.deviceInfo, PermissionUtil.permission_ptz);
                    if (!havePermission) {
                        return true;
                    }
                    // Locks page swiping so a drag on an arrow does not turn the page.
                    mViewPager.setNoScroll(true);
                    switch (v.getId()) {
                        case R.id.ptz_left_btn:
                            speedLevel = device.deviceInfo.speedLevel;
                            Log.d("guo..", "ptz left,level=" + speedLevel + ",direction=6");
                            v.setBackgroundResource(R.mipmap.ptz_left_highlight);
                            ptzHandler.sendEmptyMessageDelayed(6, ptzInterval);
                            device.player.sendPtzCommand(6, speedLevel);
                            break;
                        case R.id.ptz_right_btn:
                            speedLevel = device.deviceInfo.speedLevel;
                            Log.d("guo..", "ptz right,level=" + speedLevel + ",direction=3");
                            v.setBackgroundResource(R.mipmap.ptz_right_highlight);
                            ptzHandler.sendEmptyMessageDelayed(3, ptzInterval);
                            device.player.sendPtzCommand(3, speedLevel);
                            break;
                        case R.id.ptz_up_btn:
                            speedLevel = device.deviceInfo.speedLevel;
                            Log.d("guo..", "ptz up,level=" + speedLevel + ",direction=1");
                            v.setBackgroundResource(R.mipmap.ptz_up_highlight);
                            ptzHandler.sendEmptyMessageDelayed(1, ptzInterval);
                            device.player.sendPtzCommand(1, speedLevel);
                            break;
                        case R.id.ptz_down_btn:
                            speedLevel = device.deviceInfo.speedLevel;
                            Log.d("guo..", "ptz down,level=" + speedLevel + ",direction=2");
                            v.setBackgroundResource(R.mipmap.ptz_down_highlight);
                            ptzHandler.sendEmptyMessageDelayed(2, ptzInterval);
                            device.player.sendPtzCommand(2, speedLevel);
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
                    // Removes every pending repeat and delayed stop, whatever direction was held.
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
                    // For a short press (under one second) the stop is sent 500 ms later through
                    // message 0; a longer hold stops at once. For example, a 400 ms tap moves for
                    // about 900 ms in total.
                    if (nowTime - ptzOnTouchStartTime < 1000) {
                        ptzHandler.sendEmptyMessageDelayed(0, 500);
                    } else {
                        device.player.sendPtzCommand(0, device.deviceInfo.speedLevel);
                    }
                    break;
                }
            }
            return true;
        }
    };


    /**
     * Resets the views to live mode. Exceptions are printed and swallowed, so a failure leaves the
     * remaining views as they were.
     */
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


            // Mode cleanup is posted, not run inline, so it runs after this method. An MP4
            // restores the control bar in case 200, and the other modes restore it here.
            if (isPlayEvent) {
                uiHandler.sendEmptyMessage(204);
            }
            if (isPlayMp4) {

                uiHandler.sendEmptyMessage(200);
            } else {
                // 显示控制栏
                findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
            }


            if (device.deviceInfo.timeline == 1) {
                if (liveEventListFragment != null) {
                    // Timeline devices clear the event fragment's picture by passing null.
                    liveEventListFragment.getEventBitmap(null);
                }
            }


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

    /**
     * Shows the other list: from the event list (type 1) to the cloud list, and otherwise to the
     * event list. Each loader sets eventListType to the opposite value, so repeated calls
     * alternate.
     */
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

        // Sizes both monitors to the screen width. VR devices get a square, the rest 16:9. With
        // integer division, width 1080 gives 1080 / 16 = 67, then 67 × 9 = 603 pixels high.
        DisplayMetrics dm_l = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm_l);
        if (fullScreen) {

            //画框
            ViewGroup.LayoutParams mP = monitor.getLayoutParams();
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
            // Same order of operations as the portrait path in fullScreenUI, so both give the same
            // height.
            mP.height = mP.width / 16 * 9;
            monitor.setLayoutParams(mP);
            mP = play_monitor.getLayoutParams();
            mP.width = dm_l.widthPixels;
            mP.height = mP.width / 16 * 9;
            play_monitor.setLayoutParams(mP);
            fullBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reported ICCID is empty: video receive is enabled. It differs from the stored one: the
     * server is updated and the result decides. It matches (login rejected it as not imported):
     * the invalid-card dialog is shown.
     */
    private void checkICCID(String iccid) {
        if (StringUtils.isEmpty(iccid)) {
            device.setReceiveEnabled(true);
        } else if (!iccid.equals(device.deviceInfo.iccid)) {
            updateDeviceIccid(iccid);
        } else {
            showIccidInvalid();
        }
    }

    /**
     * Caches device.player as advancedSettings, whose lastVersion and lastFirmwareDesc fill the
     * update dialog.
     */
    private void checkNewFw() {
        advancedSettings = device.player;
        Log.d("guo..", "checkNewFw:" + device.deviceInfo.firmwareVersion);
        try {
            DeviceInfo devInfo = device.deviceInfo;
            if (devInfo.is4GDevice && !StringUtils.isEmpty(devInfo.iccid)) {
                // Checked only for cellular devices with an ICCID. It asks the server only inside
                // two firmware windows, as judged by isVersionOlder against 7.67 and 11.9, and
                // against 11.11 and 11.25.
                boolean need11_9checkFwVer = advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "11.9")
                        && !advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "7.67");
                boolean need11_25checkFwVer = advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "11.25")
                        && !advancedSettings.isVersionOlder(device.deviceInfo.firmwareVersion, "11.11");
                if (need11_9checkFwVer || need11_25checkFwVer) {
                    advancedSettings.checkFirmwareVersion(this, device, getHelper().getConfig("TOKEN"), device.deviceInfo.modelNum, 0, null, null, false, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Prompts only when the reply is positive and both known versions are
                            // set with the latest above the current one.
                            if (msg.arg1 > 0 && device.deviceInfo.fwVer > 0 && device.deviceInfo.lastFwVer > 0 && device.deviceInfo.lastFwVer > device.deviceInfo.fwVer) {
                                StringBuilder builder = new StringBuilder(getString(R.string.page10_u_firmware_update_newversion));
                                builder.append(advancedSettings.lastVersion).append(" \n").append(advancedSettings.lastFirmwareDesc);
                                getHelper().showDialog(getString(R.string.page10_u_firmware_update_prompt), builder.toString(), new ShowDialogCallback() {
                                    @Override
                                    public void callback(boolean yes) {
                                        if (yes) {
                                            // Battery at or below the OTA limit blocks the update.
                                            // The tip text has "30" replaced with the actual
                                            // limit, so a limit of 25 shows 25.
                                            if (battery <= UbiaApplication.OTABATTERY) {//低电不允许升级
                                                int mPowerLimit = UbiaApplication.OTABATTERY;//限制的电池百分比
                                                DialogUtil.getInstance().showTextTipDialog(LiveViewTemp.this,
                                                        getString(R.string.live_lowpower_ota).replace("30", mPowerLimit + ""), getString(R.string.ok), null);
                                            } else {
                                                gotoSettings(true);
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

    /**
     * Runs after a login that succeeded with the "admin" fallback. It re-sends the stored name,
     * view password, work mode and zone, then sets defaultPwd to the view password so it runs only
     * once per fallback.
     */
    private void checkPassword() {
        //切换默认密码
        if (defaultPwd.equals("admin")) {
            int zone = 0;
            // Maps zoneid to the numeric zone sent with setupDeviceAdmin: 1→226, 2→81, 3→107, 0
            // and 4→45, anything else 0.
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
                case 0:
                    zone = 45;
                    break;
                default:
                    zone = 0;
                    break;
            }
            device.player.setupDeviceAdmin(device.deviceInfo.nickName, device.deviceInfo.viewPassword, device.deviceInfo.workMode, (short) zone, (short) device.deviceInfo.zoneid, device.deviceInfo.kuid);
            defaultPwd = device.deviceInfo.viewPassword;
        }
    }

    /*清空其他activity，把当前activity加入管理*/
    private void cleanLastActivity() {

        // Finishing by class closes any older live or advanced-settings screens before this one is
        // registered.
        ActivityManager.getAppManager().finishActivity(LiveViewTemp.class);
        ActivityManager.getAppManager().finishActivity(AdvancedSettingActivity.class);
        ActivityManager.getAppManager().addActivity(this);


    }

    /**
     * Clears the dispatcher callbacks so events stop reaching this screen. The cloud-file callback
     * is cleared only while it still points here, so a screen that registered after this one keeps
     * its own.
     */
    private void deInitCallback() {
        TimeDispatcher.getInstance().setCallback(null);
        DeviceLoginDispatcher.getInstance().setCallback(null);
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

    /**
     * Posts to the UI thread because it is called from the frame callback.
     */
    private void eventEnd() {

        runOnUiThread(() -> {
            try {
                // On timeline devices the stream keeps its state and only the end message shows.
                // Other devices reset the event progress, clear queued audio and stop playback.
                if (device.deviceInfo.timeline == 1) {
                    if (device.isPlayback) {
                        getHelper().showMessageLong(R.string.play_end);
                    }
                } else {
                    firstEventTime = 0;
                    uiHandler.removeMessages(205);
                    time_seek.setEnabled(false);

                    eventPlaying = false;
                    // 时间
                    current_time_txt.setText(timeData(0));

                    currentTime = 0;
                    // 时间进度
                    time_seek.setProgress(0);

                    // 清理音频队列
                    device.clearAudioQueue();

                    // 停止播放事件
                    device.stopPlayback();

                    // 设置播放按钮
                    play_btn.setImageDrawable(getResources().getDrawable(R.mipmap.playing_start));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Lays out the screen for the current orientation and playback mode. It runs on every resume
     * and configuration change. The numeric rule ids are RelativeLayout verbs (2 ABOVE, 3 BELOW, 8
     * ALIGN_BOTTOM, 12 ALIGN_PARENT_BOTTOM, 13 CENTER_IN_PARENT), and orientation 1 is
     * ORIENTATION_PORTRAIT.
     */
    private void fullScreenUI() {
        LayoutParams layoutParam = (LayoutParams) this.seekBarRl.getLayoutParams();
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == 1) {
            // Portrait puts the seek bar below the MP4 view and drops the bottom alignments that
            // landscape added.
            layoutParam.addRule(3, R.id.play_monitor);
            layoutParam.removeRule(8);
            layoutParam.removeRule(12);
            layoutParam.setMargins(DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f), DialogUtil.dip2px(this, 10.0f));
            this.seekBarRl.setLayoutParams(layoutParam);
            LayoutParams soundTouchRlParams = (LayoutParams) this.soundTouchRl.getLayoutParams();
            soundTouchRlParams.removeRule(2);
            soundTouchRlParams.addRule(2, R.id.ptz_panel_btn);
            this.soundTouchRl.setLayoutParams(soundTouchRlParams);
            LayoutParams params = (LayoutParams) this.bottomRl.getLayoutParams();
            params.removeRule(12);
            params.addRule(3, R.id.main_rl);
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
            // -1025 is the bitwise complement of 1024, so the AND clears only the full-screen bit
            // and keeps the other window flags.
            windowParams.flags = windowParams.flags & -1025;
            getWindow().setAttributes(windowParams);
            findViewById(R.id.ti).setVisibility(View.VISIBLE);
            findViewById(R.id.land_ll).setVisibility(View.GONE);
            findViewById(R.id.list_info_ll).setVisibility(View.VISIBLE);
            this.lightBtn.setVisibility(View.VISIBLE);
            this.recordFlagLandRl.setVisibility(View.GONE);
            this.settingBtnLand.setVisibility(View.GONE);
            if (this.device != null) {
                if (this.device.getRecorder().isRecording()) {
                    this.recordFlagRl.setVisibility(View.VISIBLE);
                } else {
                    this.recordFlagRl.setVisibility(View.GONE);
                }
            }

            // In portrait during playback, the control bar and seek bar depend on the device:
            // timeline devices show the seek bar only for MP4, and the control bar for event
            // playback.
            if (this.isPlayMp4 || this.isPlayEvent) {
                findViewById(R.id.ctrl_bar).setVisibility(View.GONE);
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
                if (!SharedPreferencesMaganger.isUseSoundTouch(this, getHelper().getConfig("USER_NAME")) || !this.isTalk) {
                    this.soundTouchRl.setVisibility(View.GONE);
                } else {
                    this.soundTouchRl.setVisibility(View.VISIBLE);
                }
                if (this.photoIv.getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ctrl_bar).setVisibility(View.INVISIBLE);
                    this.lightBtn.setVisibility(View.GONE);
                }
            }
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
            // Width 1080 gives (1080 / 16) × 9 = 603 pixels in the integer arithmetic.
            play_monitorParams.height = (metrics.widthPixels / 16) * 9;
            play_monitorParams.width = metrics.widthPixels;
            this.play_monitor.setLayoutParams(play_monitorParams);
            LayoutParams monitorParams = (LayoutParams) this.monitor.getLayoutParams();
            monitorParams.height = (metrics.widthPixels / 16) * 9;
            monitorParams.width = metrics.widthPixels;
            monitorParams.removeRule(13);
            // changeVrView resizes both monitors again and applies the square size for VR devices.
            changeVrView(this.device.deviceInfo.isVRDevice);
            return;
        }

        // Landscape anchors the seek bar to the parent's bottom so it overlays the full-screen
        // video.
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
        // Timeline devices keep a shortened bottom panel over the video, short while the event
        // list is showing and tall otherwise, and switch the pager to page 1.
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
            this.mViewPager.setCurrentItem(1);
        } else {
            params = (LayoutParams) this.bottomRl.getLayoutParams();
            params.removeRule(3);
            params.addRule(12);
            params.height = (int) getResources().getDimension(R.dimen.x700);
            this.bottomRl.setLayoutParams(params);
            this.bottomRl.setVisibility(View.GONE);
            ((LayoutParams) this.fullBtn.getLayoutParams()).setMargins(0, 0, (int) getResources().getDimension(R.dimen.x20), 0);
        }
        // enter full screen
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Sets the full-screen window bit (1024). The attributes are applied further down, after
        // the recording flags are updated.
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
        // Landscape fills the height and derives a 16:9 width: a height of 1080 gives (1080 / 9) ×
        // 16 = 1920 pixels, centred.
        monitorParams.width = (metrics.heightPixels / 9) * 16;
        monitorParams.addRule(13);
    }

    /**
     * Prepares the UI for event playback started by playEventRecord. The seek bar stays disabled
     * until the first progress tick (uiHandler 205) enables it.
     */
    private void eventPlay() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    LiveViewTemp.this.time_seek.setEnabled(false);
                    firstEventTime = 0;
                    LiveViewTemp.this.lightBtn.setVisibility(View.GONE);
                    Log.d("ming..liveview", "EVENT_PLAY:timeLength=" + eventMaxTime);
                    LiveViewTemp.this.time_seek.setMax(eventMaxTime);
                    LiveViewTemp.this.time_seek.setProgress(0);
                    // The event length is in seconds, and totalTime is kept in milliseconds: 45
                    // seconds gives 45000.
                    totalTime = eventMaxTime * 1000;
                    LiveViewTemp.this.current_time_txt.setText(timeData(0));
                    eventPlaying = true;
                    currentTime = 0;
                    LiveViewTemp.this.audioBtn.setBackgroundResource(R.mipmap.sound_on);
                    mHandler.sendEmptyMessage(1001);
                    Log.d("ming..liveview", "EVENT_PLAY:totalTime=" + totalTime);
                    isPlayEvent = true;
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

    /**
     * Shows the cloud list in foundFrameLayout and makes the bottom panel visible. The fragment is
     * created once with the device uid and reused afterwards.
     */
    private void getCloudSave() {
        this.bottomRl.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        this.eventBtn.setBackgroundResource(R.mipmap.event_cloud);
        if (this.cloudSaveVideoListFragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString("uid", this.mDevUID);
            this.cloudSaveVideoListFragment = new CloudListFragment();
            this.cloudSaveVideoListFragment.setArguments(arguments);
        }
        transaction.replace(R.id.foundFrameLayout, this.cloudSaveVideoListFragment);
        transaction.commit();
        // Marks the cloud list as showing, so the next changeEventList goes to the event list.
        this.eventListType = 0;
    }

    /**
     * Shows the device event list, created once with the uid and nickname. onResume sets the field
     * to null after settings so a fresh one is built.
     */
    private void getEvent() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        this.eventBtn.setBackgroundResource(R.mipmap.event_device);
        if (this.liveEventListFragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString("uid", this.mDevUID);
            arguments.putString("name", this.device.deviceInfo.nickName);
            this.liveEventListFragment = new LiveEventListFragment();
            this.liveEventListFragment.setArguments(arguments);
        }
        Log.d("ming..", "getEvent.." + this.mDevUID);
        transaction.replace(R.id.foundFrameLayout, this.liveEventListFragment);
        transaction.commit();
        this.eventListType = 1;
    }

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

            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("ming..", "getAlexaStatus response:" + response.toString());
                // Only code 0 is parsed. The id and end timestamp in the reply go to the player
                // through setNameAndId.
                if (response.optInt("code", -1) == 0) {
                    Gson gs = new Gson();
                    AlexaJsonBean.Alexa.Resp.DataBean data = gs.fromJson(response.toString(), AlexaJsonBean.Alexa.Resp.class).getData();
                    device.player.setNameAndId(data.getAlexa_id(), data.getTimestamp_end());
                }
            }

            public void onFailure(Throwable error, JSONObject response) {
                LiveViewTemp.this.dismissWaitDialog();
            }
        });
    }

    /**
     * Needs the settings permission. The isSettingBack flag keeps the connection open through
     * onPause so the settings screen can use it.
     */
    private void gotoSettings(boolean isSettingUpdate) {
        if (PermissionUtil.checkPermission(this, this.device.deviceInfo, PermissionUtil.permission_setting)) {
            this.isSettingBack = true;
            Intent intent = new Intent(this, AdvancedSettingActivity.class);
            intent.putExtra("dev_uid", this.mDevUID);
            // A charging device is reported as 100 percent, so a low reading while charging does
            // not block a firmware update there.
            intent.putExtra("battery", this.isCharge ? 100 : this.battery);
            intent.putExtra("apmode", this.isApMode);
            intent.putExtra("update", isSettingUpdate);
            startActivity(intent);
        }
    }

	/**
	 * Points the dispatchers at this screen. It runs on each resume that is not returning from a
	 * permission dialog, and deInitCallback undoes it in onPause.
	 */
	private void initCallback(){
		FrameInfoDispatcher.getInstance().setCallback(this);
		DeviceLoginDispatcher.getInstance().setCallback(this);
		CloudFileDispatcher.getInstance().setCallback(this);
		IOCtrlDispatcher.getInstance().setCallback(this);
		CloudVideoDispatcher.getInstance().setCallback(this);
		TimelineDispatcher.getInstance().setCallback(this);
		LiveViewTouchMoveCallBackInterface_Manager.getInstance().setmCallback(new LiveViewTouchMoveCallBackInterface() {
			@Override
			public void OnSetBrightness(float fBrightness) {
				// A volume gesture in progress blocks brightness. OnStop clears both flags.
				if (isSettingVol) {
					return;
				}
				isSettingBri = true;
				setBrightness(fBrightness, false);
			}

			@Override
			public void OnSetVolume(int percent) {
				if (isSettingBri) {
					return;
				}
				isSettingVol = true;
				setVolume(percent, false);
			}

			@Override
			public void OnStop() {
				Log.d("touchesMoved","停止");
				isSettingBri = false;
				isSettingVol = false;
				// In landscape on a PTZ device during live view, a tap with no slider showing
				// toggles the PTZ pad and side buttons together.
				if (briSeekBarLl.getVisibility() == View.GONE &&
						volSeekBarLl.getVisibility() == View.GONE &&
						getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
						device.deviceInfo.ptz==1 && !isPlayEvent && !isPlayMp4) {

					if (landPtzLl.getVisibility() == View.VISIBLE) {
						landPtzLl.setVisibility(View.GONE);
						findViewById(R.id.land_right_ll).setVisibility(View.GONE);
					} else {
						landPtzLl.setVisibility(View.VISIBLE);
						findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);
					}


				}
			}
		});
		TimeDispatcher.getInstance().setCallback(new TimeCallback() {
			@Override
			public void TimeUTCStatecallback(long UTCTime) {
				if (liveTimeTv != null && UTCTime > 0) {
					updateOnlineTime();
				}
			}

			@Override
			public void saveTimeMsSeccallback(long saveTime) {
				// Adds each reported span to the recording length that recordHandler shows.
				recordStartSecCount = recordStartSecCount + saveTime;
			}
		});
	}



	//环境初始化
	private void initData(String devUID) {
		// Looks the connection up in the main camera list first. If it is missing, it builds one
		// from the local database and adds it to the shared device list.
		device = MainCameraFragment.findDevice(devUID);
		if (device == null) {
			device = new DeviceDatabase(this).getDevice(devUID);
			DeviceManager.devices.add(device);
		}

		if (device != null) {
			mDevUID = devUID;
			mDevice = device.deviceInfo;
			this.setTitle(mDevice.nickName);
			// Sound mode 0 matches soundTouchType's starting value.
			device.setSoundMode(0);
			if (device.deviceInfo.flowAlart == 1) {
				showFlowAlert();
			}
			if (device.deviceInfo.long_power == 1) {
				findViewById(R.id.battery_rl).setVisibility(View.GONE);
			}
		}
	}

	//初始化播放器
	private void initIjkPlayer() {
        // Loads the native player library before any IjkVideoView use. onStop ends the profile
        // started here.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
	}

	private void initOnClickListener(){
		fullBtn.setOnClickListener(new OrientationToggleListener());
		//设置全屏
		fullImg.setOnClickListener(new OrientationToggleListener());
		lightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// function[0] devices toggle between white light (light 1) and infrared (light 0)
				// and send w900Wk as 1. function[1] devices toggle an LED on and off. With
				// neither, the current light value is still sent.
				int w900Wk = 0;
				int light = device.deviceInfo.lightstatus;
				if(device.deviceInfo.function[0] == 1) {
					w900Wk = 1;
					if(light == 0) {
						uiHandler.sendEmptyMessage(212);
						light = 1;
					}else {
						uiHandler.sendEmptyMessage(213);
						light = 0;
					}
				} else if(device.deviceInfo.function[1] == 1){
					if(light == 0) {
						uiHandler.sendEmptyMessage(211);
						light = 1;
					}else {
						uiHandler.sendEmptyMessage(210);
						light = 0;
					}
				}

				device.deviceInfo.lightstatus = light;
				device.player.setLightStatus(light,w900Wk);
			}
		});

		recordBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The portrait button acts only once video is up (spinner and reconnect button
				// both gone).
				if (mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
					setRecord();
				}
			}
		});

		recordLandBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setRecord();
			}
		});

		//两种讲话模式
		if (SharedPreferencesMaganger.getTalkDuplex(this,getHelper().getConfig("USER_NAME"))){
			// The talk-duplex setting chooses the mic mode: a click toggles talk through setTalk,
			// otherwise the button is press-to-talk.
			micBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						if (mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
							if (isApMode) {
								setTalk();
							} else if (PermissionUtil.checkPermission(LiveViewTemp.this, device.deviceInfo, PermissionUtil.permission_talk)) {
								setTalk();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}else {
			// Press-to-talk: DOWN starts talk and unmutes, UP stops talking. Returning true keeps
			// the gesture on this button.
			micBtn.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.d("guo..onTouch", "event.getAction() = " + event.getAction());
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							audioBtn.setBackgroundResource(R.mipmap.sound_on);
							micBtn.setBackgroundResource(R.mipmap.mic_on);
							startTalkDuplex();
							break;
						case MotionEvent.ACTION_UP:
							//通话取消
							device.stopTalking();
							micBtn.setBackgroundResource(R.mipmap.mic_off);
							break;
					}
					return true;
				}
			});
		}

		if (SharedPreferencesMaganger.getTalkDuplex(this,getHelper().getConfig("USER_NAME"))){
			micLandBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						if (mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
							if (isApMode) {
								setTalk();
							} else if (PermissionUtil.checkPermission(LiveViewTemp.this, device.deviceInfo, PermissionUtil.permission_talk)) {
								setTalk();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}else {
			micLandBtn.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.d("guo..onTouch", "event.getAction() = " + event.getAction());
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							audioBtn.setBackgroundResource(R.mipmap.sound_on);
							micLandBtn.setBackgroundResource(R.mipmap.mic_btn_land_p);
							startTalkDuplex();
							break;
						case MotionEvent.ACTION_UP:
							//通话取消
							device.stopTalking();
							micLandBtn.setBackgroundResource(R.mipmap.mic_btn_land);
							break;
					}
					return true;
				}
			});
		}

		//设置Button背景选中状态()
		setSelectorDrawable(photoBtn, getResources().getColor(R.color.gray_color), getResources().getColor(R.color.white));
		photoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savePhoto();
			}
		});

		eventBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap from page 0 only moves to page 1. Later taps switch lists, needing
				// playback permission, a ready stream and no sleep overlay.
				if(requestPermission(CODE_FOR_WRITE_PERMISSION)){
					if (mViewPager.getCurrentItem() == 0){
						mViewPager.setCurrentItem(1);
					} else{
						isShowPermission = false;
						if (findViewById(R.id.live_timeover_rl).getVisibility() == View.GONE) {
							try {
								if (PermissionUtil.checkPermission(LiveViewTemp.this, device.deviceInfo, PermissionUtil.permission_playback) && mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
									changeEventList();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}else {
					// Marks a pending permission dialog so the next onPause and onResume do not
					// tear down and rebuild the stream.
					isShowPermission = true;
				}
			}
		});

		photoLandBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savePhoto();
			}
		});

		audioBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setMute();
			}
		});

		//设置画质Button
		qualityBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeCH();
			}
		});
		LandQualityBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeCH();
			}
		});
		time_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(fromUser && isPlayEvent){
					String time = timeData(progress * 1000);
					current_time_txt.setText(time);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				onSeekbar = true;
				if (isPlayEvent){
					isSeekBarClick = true;
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				onSeekbar = false;
				if (isPlayEvent) {
					isSeekBarClick = false;
					// Progress is seconds into the event, so adding eventStartTime gives the
					// absolute seek target. For example, start 5000 plus progress 12 seeks to
					// 5012.
					int currentTime = seekBar.getProgress() + eventStartTime;
					seekEventRecord(currentTime);
				}else {
					if (UbiaApplication.isHiCamPlayer) {
						if (isPlaying) {
							if (play_monitor != null) {
								// For MP4, progress is milliseconds. A running player seeks, and a
								// stopped one restarts through playMp4.
								play_monitor.seekTo(seekBar.getProgress());
							}
						} else {
							playMp4(seekBar.getProgress());
						}
					}
				}
			}
		});

		settingBtn.setVisibility(View.VISIBLE);
		settingBtnLand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Any recording is stopped before opening settings, and nothing happens while
					// disconnected.
					if (device.connected) {
						if (device.getRecorder().isRecording() == true) {
							setRecord();
						}
						gotoSettings(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		settingBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					if (device.connected) {
						if (device.getRecorder().isRecording() == true) {
							setRecord();
						}
						gotoSettings(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		play_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In event mode, a first press (firstEventTime 0) starts the stream; after that
				// the button toggles pause and resume.
				if(isPlayEvent){
					Log.d("guo..event","firstEventTime = "+firstEventTime+",totalTime="+totalTime);
					if ( firstEventTime==0){
						playEventRecord();
					}else {
						if (!eventPlaying){
							resumeEventRecord();
						}else {
							pauseEventRecord();
						}
					}
				}else {
					if (UbiaApplication.isHiCamPlayer) {
						// state 5: player paused
						if (play_monitor.currentState == 5) {
							playIjk(1);
						} else {
							pauseMp4();
						}
					}
				}
			}
		});

		reconnectBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				reconnect();
			}
		});

		backLiveTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					// Stops whichever playback is active, then resumes live: a new connection when
					// disconnected, otherwise live video on the saved channel.
					if (isPlayEvent) {
						device.stopPlayback();
						device.stopVideo();
					}
					if (isPlayMp4){
						if (play_monitor != null){
							play_monitor.closeVideo();
						}
					}
					if (!device.connected) {
						device.restartConnection();
					} else {
						device.startLiveVideo(mDevice.getChannelIndex());
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							backLive();
						}
					});


				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		volSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// The slider is ignored while a brightness change is in progress. Otherwise its
				// value is an absolute stream volume.
				if (isSettingBri){return;}
				isSettingVol = true;
				setVolume(i,true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				isSettingVol = false;
			}
		});

		briSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				if (isSettingVol){return;}
				isSettingBri = true;
				setBrightness(i, true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
					isSettingBri = false;
			}
		});

		seekBarParentLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				Rect rect = new Rect();

				time_seek.getHitRect(rect);

				// Forward touches near the seek bar to it, clamped to its horizontal bounds
				if (event.getY() >= (rect.top-500) && event.getY() <= (rect.bottom+500)) {

					// The synthesised event is placed on the seek bar's vertical centre, so it
					// always lands on the bar.
					float y = rect.top + rect.height()/2;

					float x = event.getX() - rect.left;

					if (x < 0) {

						x = 0;

					} else if (x > rect.width()) {

						x = rect.width();

					}

					// The x is relative to the seek bar. For example, left 40 and width 1000 with
					// a touch at 20 gives -20, clamped to 0.
					MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),event.getAction(), x, y, event.getMetaState());

					return time_seek.onTouchEvent(me);

				} else {

					return false;

				}

			}
		});
	}

    /**
     * Shows the reconnect button if this fires. It is scheduled 20 seconds ahead, and the timer is
     * cancelled when frames start.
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

    /**
     * Builds the two pager pages and wires the PTZ views found in ll_dot2. It is called once from
     * onCreate.
     */
    private void initPagerView() {
        LayoutInflater flater = LayoutInflater.from(this);
        ll_dot = flater.inflate(R.layout.ll_dot, null);
        ll_dot2 = flater.inflate(R.layout.ll_dot_2, null);

        viewList.clear();
        // Order sets the page indexes: 0 is the PTZ and lock page, 1 the other page.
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

        ptzZoomInBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("ming..onTouch","event.getAction() = "+event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Zoom runs while pressed: 1 on the zoom-in control and 0 on zoom-out,
                        // stopped on release.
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

        // Keeps both pages alive, so views found in ll_dot2 stay valid when off screen.
        mViewPager.setOffscreenPageLimit(viewList.size());

        if (device != null) {
            DeviceInfo deviceInfo = device.deviceInfo;

            // Devices with neither PTZ nor a lock start on page 1. Others unlock swiping, and lock
            // devices also get the closed-lock page.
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

    /**
     * Pauses the device stream and shows the play icon.
     */
    private void pauseEventRecord() {
        Log.d("ming..event", "pauseEventRecord");
        play_btn.setImageDrawable(getResources().getDrawable(
                R.mipmap.playing_start));
        device.pauseVideo();
        eventPlaying = false;
    }

    /**
     * Toggles the MP4 player between start and pause, with the icon set to match.
     */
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

    /**
     * Starts the event stream at eventStartTime with a new sequence (raised by 3 first), then
     * switches the UI through eventPlay.
     */
    private void playEventRecord() {
        firstEventTime = 0;
        device.startStream(eventStartTime, seq += 3, 0);
        Log.d("ming..event", "playEventRecord:" + eventStartTime);
        eventPlay();
    }

    /**
     * Seeks before loading the path, then restarts the 500 ms seek bar refresh.
     */
    private void playIjk(int position) {
        try {
            play_monitor.seekTo(position);
            play_monitor.setVideoPath(mp4Path);
            play_monitor.start();
            seekBarRl.setVisibility(View.VISIBLE);
            play_btn.setImageDrawable(getResources().getDrawable(
                    R.mipmap.playing_pause));
            mp4SeekHandler.removeMessages(31);
            mp4SeekHandler.sendEmptyMessageDelayed(31, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the file off the main thread and hands control to uiHandler 199. A missing file does
     * nothing.
     */
    private void playMp4(int time) {
        new Thread() {
            @Override
            public void run() {
                if (!new File(mp4Path).exists()) {
                    return;
                }
                Log.e("ming..mp4", "playMp4=" + mp4Path
                        + ".holder=" + holder);
                uiHandler.sendEmptyMessage(199);
            }
        }.start();
    }

    /**
     * Resumes the paused device stream.
     */
    private void resumeEventRecord() {

        play_btn.setImageDrawable(getResources().getDrawable(
                R.mipmap.playing_pause));
        device.resumeVideo();
        eventPlaying = true;
        Log.d("ming..event", "resumeEventRecord:" + eventStartTime);
    }

    /**
     * Stops event or MP4 playback, resets to live and restarts the connection. With no device yet,
     * it restarts the LAN search used in AP mode.
     */
    private void reconnect() {
        try {
            if (isPlayEvent && device != null) {
                device.stopPlayback();
            }

            if (isPlayMp4 && play_monitor != null && isPlaying) {
                play_monitor.pause();
            }

            // A cancelled Timer cannot schedule again, so a new one is made. It is re-armed only
            // when a timer already exists.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new ReconnectTask(), 20 * 1000);
            }

            backLive();
            reconnectBtn.setVisibility(View.GONE);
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
     * Reads the player position in milliseconds and re-posts 31 after 500 ms. An exception ends
     * the chain until playIjk posts again.
     */
    private void refreshSeekBar() {
        try {
            int time = play_monitor != null ? play_monitor
                    .getCurrentPosition() : 0;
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

    /**
     * Runs on the UI thread. The sound-effect row shows during talk only when the user setting
     * allows it.
     */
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

                isTalk = device_talk;
            }
        });
    }

    /**
     * Saves the current frame as an image on a worker thread, needing the write permission.
     */
    private void savePhoto() {
        if (requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION)) {

            isShowPermission = false;

            new Thread() {
                @Override
                public void run() {
                    // Creates the DCIM folder if missing. mkdir creates one level, so DCIM itself
                    // must exist.
                    File file1 = new File(Environment.getExternalStorageDirectory() + "/"
                            + Environment.DIRECTORY_DCIM + "/Orvex");
                    if (!file1.exists()) {// 创建文件夹
                        try {
                            file1.mkdir();
                        } catch (SecurityException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // A null frame or a failed save only logs; the user sees no message.
                    Bitmap openglBitmap = device.captureFrame();
                    Log.d("ming..savePhoto","bitmap="+openglBitmap);
                    String name = "Orvex_"
                            + AndroidFileUtil.getFileNameWithTime(mDevice.installmode,
                            mDevice.hardware_pkg);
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

    /**
     * Seeks within the event by sending the absolute time with a new sequence through
     * changeVideoQuality.
     */
    private void seekEventRecord(int seekTime) {
        Log.d("ming..event", "seekEventRecord:" + seekTime + ".."
                + eventStartTime + "/" + eventMaxTime);
        play_btn.setImageDrawable(getResources().getDrawable(
                R.mipmap.playing_pause));
        seq += 3;
        // A seek to the very end is moved back 2 seconds. With start 1000 and length 60, a target
        // of 1060 becomes 1058.
        if (seekTime == (eventStartTime + eventMaxTime)) {
            seekTime = seekTime - 2; // event seek
        }
        device.changeVideoQuality(seekTime, seq);
        mProgressBar.setVisibility(View.VISIBLE);
        eventPlaying = true;
    }

    /**
     * Also shows the slider and re-arms the 3-second hide.
     */
    private void setBrightness(float brightness, boolean isAutoBrightness) {
        uiHandler.removeMessages(202);
        uiHandler.sendEmptyMessageDelayed(202, 3000);
        if (isAutoBrightness) {
            if (brightness < 0) { // auto
                getWindow().setAttributes(lp);
            } else {
                // Absolute mode maps 0 to 100 onto 0 to 1, clamped to at least 0.1: 50 gives 0.5,
                // and 5 gives 0.1. A negative value reapplies lp unchanged.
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
            if (briSeekBarLl.getVisibility() == View.GONE) {
                briSeekBarLl.setVisibility(View.VISIBLE);
                volSeekBarLl.setVisibility(View.GONE);
                briSeekBar.setMax(100);
            }
            // Gesture mode adds a delta scaled by 1/255. From 0.5, a delta of 25.5 gives 0.6, so
            // the slider shows 60.
            lp.screenBrightness = lp.screenBrightness + brightness / 255f;
            if (lp.screenBrightness > 1) {
                lp.screenBrightness = 1;
            } else if (lp.screenBrightness < 0.1) {
                lp.screenBrightness = (0.1f);
            }
            getWindow().setAttributes(lp);

            int bri = (int) Math.ceil(lp.screenBrightness * 100);
            briSeekBar.setProgress(bri);

            SharedPreferencesMaganger.setBrightness(LiveViewTemp.this, bri);
        }

    }

    /**
     * During event playback, both playback and live mute flags change together. In live mode only
     * the live flag changes.
     */
    private void setMute() {

        if (isPlayEvent) {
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

    /**
     * Toggles recording, needing the write permission. Without it the permission dialog is flagged
     * as showing.
     */
    private void setRecord() {
        if (requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION)) {
            isShowPermission = false;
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
            if (mDevice.getChannelIndex() == 0) {
                streamTv.setText(getString(R.string.live_sd));

            } else {
                streamTv.setText(getString(R.string.live_hd));
            }

        }

    }

    /**
     * Absolute mode sets the stream volume to the slider value. Gesture mode adds to the current
     * volume, leaving the system to clamp it, then shows the result.
     */
    private void setVolume(int progress, boolean isAutoVolume) {

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (volSeekBarLl.getVisibility() == View.GONE) {
            volSeekBarLl.setVisibility(View.VISIBLE);
            briSeekBarLl.setVisibility(View.GONE);
            volSeekBar.setMax(maxVolume);
        }

        uiHandler.removeMessages(202);
        uiHandler.sendEmptyMessageDelayed(202, 3000);

        if (isAutoVolume) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        } else {

            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume
                    + progress, 0);
            int newVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.d("touchesMoved", "最大 音量2：" + maxVolume + ".."
                    + "当前音量：" + curVolume + ".." + "新音量：" + newVolume);

            volSeekBar.setProgress(newVolume);
        }
    }

    /**
     * On confirm, opens the SIM service screen for this device and closes this one.
     */
    private void showFlowAlert() {
        try {
            DialogManager.getInstance().showConfirmDialogWithSubtitle(
                    LiveViewTemp.this, null, getString(R.string.setting_4g_recharge), getString(R.string.cancel), getString(R.string.flow_will_expired_tip),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (device != null) {
                                    Intent intent = new Intent(LiveViewTemp.this,
                                            SimCardServiceActivity.class);
                                    intent.putExtra("uid", device.deviceUid);
                                    intent.putExtra("iccid",
                                            device.deviceInfo.iccid);
                                    startActivity(intent);
                                    DialogManager.getInstance().getDialog().dismiss();
                                }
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

    /**
     * Builds the invalid-card message from the first stored location matching familyId plus a zone
     * label.
     */
    private void showIccidInvalid() {
        String location = "";
        int familyId = device.deviceInfo.familyId;
        List<LocalInfo> list = new LocalInfoStore(LiveViewTemp.this).queryAll();
        for (LocalInfo localInfo : list) {
            if (localInfo.getId() == familyId) {
                location = "\n" + localInfo.getCountryName() + "/"
                        + localInfo.getProvince();
                break;
            }
        }

        String SIMCARDSERVER = "";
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
                        bundle.putString("uid", device.deviceUid);
                        intent.putExtras(bundle);
                        // Returns result code 224 with the uid to the caller, then closes.
                        setResult(224, intent);
                        finish();
                    }
                });
    }

    /**
     * Shows a cloud JPG over the video, pausing any MP4 first.
     */
    private void showJpgImg(FileInfo info)
    {
        if(isPlaying)
        {
            play_monitor.pause();
        }
        photoIv.setVisibility(View.VISIBLE);

        Bitmap srcBitmap = info.getThumbnailImg();
        photoIv.setImageBitmap(srcBitmap);
        lightBtn.setVisibility(View.GONE);
    }

    /**
     * Starts recording only if not already recording. It resets the elapsed count, shows the
     * marker for the current orientation and locks quality changes so the stream stays the same
     * during the recording.
     */
    private void startRecord() {
        if (!device.getRecorder().isRecording()) {
            recordStartSecCount = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recordFlagRl.setVisibility(View.GONE);
                recordFlagLandRl.setVisibility(View.VISIBLE);
            } else {
                recordFlagRl.setVisibility(View.VISIBLE);
                recordFlagLandRl.setVisibility(View.GONE);
            }
            // Recording needs the decoder's frame size, and with no decoder yet it is skipped
            // while the UI still shows recording.
            if (device.surfaceDecoder != null) {
                device.startRecording(LiveViewTemp.this, device.surfaceDecoder.mWidth, device.surfaceDecoder.mHeight);
            }
            qualityBtn.setEnabled(false);
            qualityBtn.setAlpha(0.3f);

            LandQualityBtn.setEnabled(false);
            LandQualityBtn.setAlpha(0.3f);

            recordBtn.setBackgroundResource(R.mipmap.record_on);
            recordLandBtn.setBackgroundResource(R.mipmap.rec_btn_land_p);
            // The first tick comes 200 ms after starting; recordHandler then ticks every second.
            recordHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Press-to-talk start, needing both the talk permission and the audio permission.
     */
    private void startTalkDuplex() {
        if (PermissionUtil.checkPermission(this, device.deviceInfo, PermissionUtil.permission_talk)) {
            Log.d("trace..", "startTalkDuplex=" + requestPermission(CODE_FOR_RECORD_AUDIO_PERMISSION));
            if (requestPermission(CODE_FOR_RECORD_AUDIO_PERMISSION)) {
                isShowPermission = false;
                device.startTalk(LiveViewTemp.this);
                refreshMuteStatus(false);
            } else {
                isShowPermission = true;
            }
        }
    }

    /** Cancels any pending PTZ move and resets its button; returns whether one was pending. */
    private boolean stopAllPtz() {
        // Checks each direction's repeat message; the caller sends one stop command if any was
        // pending.
        boolean isPtzStart = false;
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

    /**
     * Posts uiHandler 200 only while in MP4 mode.
     */
    private void stopMp4() {
        if (isPlayMp4) {
            uiHandler.sendEmptyMessage(200);
        }
    }

    /**
     * Stops recording, live video, talk and MP4 in that order. It is called from onPause.
     */
    private void stopPlay() {
        if (device != null) {
            stopRecord();
            device.stopVideo();
            if (isTalk) {
                setTalk();
            }
            stopMp4();
        }
    }

    /**
     * Leaves event mode and shows the spinner again.
     */
    private void stopPlayEvent() {
        if (isPlayEvent) {
            uiHandler.sendEmptyMessage(204);
            uiHandler.sendEmptyMessage(1);
        }
    }

    private void stopPlayMp4() {
        try {
            if (play_monitor != null) {
                play_monitor.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops recording, then asks the media scanner to index the file; the success toast comes when
     * the scan completes.
     */
    private void stopRecord() {
        if (device != null && device.getRecorder().isRecording()) {
            try {
                recordStartSecCount = 0;
                device.stopRecording();
                recordHandler.removeMessages(0);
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recordBtn != null) {
                            recordBtn.setBackgroundResource(R.mipmap.record_off);
                            recordLandBtn.setBackgroundResource(R.mipmap.rec_btn_land);
                        }
                        if (recordTimeTv != null) {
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

    /**
     * Releases the talk thread and restores the mic icons.
     */
    private void stopTalk() {
        device.releaseTalkThread();
        refreshTalkStatus(false);
    }

    /** Formats a duration in milliseconds as mm:ss. */
    private String timeData(int sec) {
        // 125000 ms gives 125 s, 2 minutes and 5 seconds: "02:05". Minutes are not wrapped into
        // hours, so 3725000 ms gives "62:05".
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

    /**
     * Code 0 copies the returned status into deviceInfo.alexaStatus.
     */
    private void updateAlexaStatus() {
        ApiClient apiClient = ApiClient.getInstance();
        AlexaJsonBean bean = new AlexaJsonBean();
        AlexaJsonBean.AlexaUst alexaUst = bean.new AlexaUst();
        alexaUst.setDevice_uid(device.deviceUid);
        alexaUst.setToken(getHelper().getConfig("TOKEN"));
        apiClient.alexaUpdate(LiveViewTemp.this, alexaUst, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("trace..", "updateAlexaStatus response:" + response.toString());
                int code = response.optInt("code");
                if (code == 0) {
                    String resultStr = response.toString();
                    AlexaJsonBean.AlexaUst.Resp deviceResult = new Gson().fromJson(resultStr, AlexaJsonBean.AlexaUst.Resp.class);
                    device.deviceInfo.alexaStatus = deviceResult.getData().getAlexa_status();
                }
            }
        });
    }

    /**
     * Sends the new ICCID to the server. The reply decides whether receive is enabled or the
     * invalid dialog is shown.
     */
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
                    int code = new JSONObject(result).getInt("code");
                    // Codes 0 and 10010 are both accepted, but only code 0 writes the ICCID and
                    // import flag to the local database.
                    if (code == 0 || code == 10010) {
                        DeviceEditBean.Result deviceResult = new Gson().fromJson(result, DeviceEditBean.Result.class);
                        uiHandler.sendEmptyMessage(2);
                        boolean isImport = deviceResult.getData().isImportX();
                        device.deviceInfo.iccid = Iccid;
                        device.deviceInfo.isImport = isImport;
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
        if (onlineNum > 0)
            onlineNumTv.setText(String.valueOf(onlineNum));
    }

    /**
     * Starts a 1-second tick for the auto-sleep countdown. It does nothing when a timer is already
     * running.
     */
    private void updateOnlineTime() {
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

    /**
     * Refreshes the battery views once a second from the values decoded in onFrameInfoCallback.
     */
    private void updatePower() {
        // Hides the battery icon when hardware_pkg is 0 to 18 with no reading, or is 23 while
        // loading.
        if ((mDevice.hardware_pkg < 19 && mDevice.hardware_pkg >= 0 && battery == 0) || (mDevice.hardware_pkg == 23 && mProgressBar.getVisibility() == View.VISIBLE)) {
            batteryImg.setVisibility(View.GONE);
            txtLowPower.setVisibility(View.GONE);
            return;
        }
        if (batteryImg.getVisibility() == View.GONE) {
            batteryImg.setVisibility(View.VISIBLE);
        }
        // With no reading yet, the icon is shown but the bar and text are left as they were.
        if (battery == 0)
            return;
        batteryPb.setProgress(battery);
        batteryTv.setText(String.valueOf(battery));
        if (isCharge) {
            batteryImg.setBackgroundResource(R.mipmap.you00);
            batteryImgFlag.setVisibility(View.VISIBLE);
            setSeekBarColor(getResources().getColor(R.color.color_green));
            if (txtLowPower.getVisibility() == View.VISIBLE) {
                txtLowPower.setVisibility(View.GONE);
                setSeekBarColor(getResources().getColor(R.color.red));
            }
        } else {
            batteryImgFlag.setVisibility(View.GONE);
            // Above 10 percent the bar is normal. At 10 or below, the low-power text and red bar
            // appear once the stream is up.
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

    /**
     * The level is clamped to the last icon, so a level of 9 with a 5-icon array shows index 4.
     */
    private void updateWifi() {
        if (wifiImg != null) {
            int level = device.getSignalLevel();
            if (level >= wiFiViewRec.length)
                level = wiFiViewRec.length - 1;
            wifiImg.setBackgroundResource(wiFiViewRec[level]);
        }
    }

    /**
     * Registers for connectivity changes. A lost connection shows an error and unregisters.
     */
    private void wifiState() {
        receiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean Connected) {
                if (!Connected) {
                    getHelper().showMessageLong(R.string.login_neterror);
                    unregisterReceiver(receiver);
                    receiver = null;
                }
            }
        });
        registerReceiver(receiver, filter);
    }

    /**
     * In AP mode, the found device's uid creates a fresh connection with fixed install mode 1 and
     * hardware_pkg 19, replacing any listed devices. The LAN search then stops.
     */
    @Override
    public void DeviceListCallbackInterface(String uid, int isApMode) {
        DeviceManager.devices.clear();
        device = new DeviceConnection(uid, this);
        device.deviceInfo.installmode = 1;
        device.deviceInfo.hardware_pkg = 19;
        device.deviceInfo.nickName = UbiaUtil.apName;
        DeviceManager.devices.add(device);
        mDevUID = uid;
        mDevice = device.deviceInfo;
        device.connectWithOptions(true, true);
        setupMonitor(isHorizontal);
        UBICAPIs.p4p_client_stoplansearch();
    }

    /**
     * Login succeeded. It applies the view size, ICCID check, firmware badge, PTZ and lock panels
     * and light icons, then posts the guide, firmware and password checks.
     */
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

        // A cellular device without authorisation stops receiving video and shows the dialog.
        if (device.deviceInfo.noAuth4G == 1) {
            uiHandler.sendEmptyMessage(225);
            device.setReceiveEnabled(false);
            return;
        }
        // The connectivity receiver is no longer needed once logged in; after a reconnect it is
        // already gone.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        if (device.deviceUid.equals(UID)) {
            // For devices with an ICCID, video is received only when it is imported and matches
            // the reported ICCID; otherwise the check goes to checkICCID.
            if (device.deviceInfo.is4GDevice || !StringUtils.isEmpty(device.deviceInfo.iccid)) {
                // cellular devices show signal bars instead of the Wi-Fi icons
                wiFiViewRec = new int[] { R.mipmap.signal_00, R.mipmap.signal_01, R.mipmap.signal_02, R.mipmap.signal_03, R.mipmap.signal_04,
                        R.mipmap.full_transparent };
                if (!StringUtils.isEmpty(device.deviceInfo.iccid)) {
                    String fwStr4G = device.player.intToIpAddress(this, device.deviceInfo.fwVer4G, false, null);
                    int modelNum4G = Integer.valueOf(fwStr4G.split("\\.")[0]);
                    Log.d("trace..", "import=" + device.deviceInfo.isImport + ".modelNum4G=" + modelNum4G);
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
            if (device.deviceInfo.alexaStatus != 0 && device.deviceInfo.alexaActivated == 0) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getAlexaStatus();
                    }
                });
            }
            try {
                // PTZ devices allow swiping and show the PTZ panel. In AP mode they start on page
                // 0.
                if (device.deviceInfo.ptz == 1) {
                    extFuntion = true;
                    uiHandler.sendEmptyMessage(220);
                    uiHandler.sendEmptyMessage(218);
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
            // Lock devices with PTZ show the lock-in-panel button; lock-only devices show the lock
            // page in its current state.
            if (device.deviceInfo.lock == 1) {
                extFuntion = true;
                uiHandler.sendEmptyMessage(220);
                extFuntion = true;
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
            // Index 0 is the white/IR light and index 1 the LED. Other entries are only logged.
            for (int i = 0; i < FunctionBuffer.length; i++) {
                Log.d("trace..", "FunctionCallback============" + FunctionBuffer[i]);
                if (i == 0) {
                    if (FunctionBuffer[i] == 1) {
                        // The light status is first overwritten with the saved mode, and that mode
                        // chooses the icon.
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
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                showGuide();
                checkNewFw();
                try {
                    checkPassword();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts the countdown only when auto-sleep is on with a positive time.
        if (device.deviceInfo.autoSleep == 1 && device.deviceInfo.autoSleepTime > 0) {
            updateOnlineTime();
        }
        // An event chosen before a reconnect is restarted after login.
        if (eventStartTime != 0) {
            playEventRecord();
        }
    }

    /**
     * Device state callback for the current device only. Any state first cancels a pending delayed
     * disconnect (message 7).
     */
    @Override
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
        if (device != null && uid.equals(device.deviceUid)) {
            uiHandler.removeMessages(7);
            switch (state) {
                case -2005:
                    uiHandler.sendEmptyMessage(-2005);
                    break;
                case 3: // session online
                    if (!isSettingBack) {
                        // Arms the video-restart watchdog (timeOutHandler 0) unless settings is
                        // open. Frames cancel it.
                        if (!timeOutHandler.hasMessages(0))
                            timeOutHandler.sendEmptyMessageDelayed(0, timeOutMs);
                    }
                    Log.d("guo..", "Live.DeviceStateCallbackToUiInterface.CLI_SESSION_ONLINE");
                    break;
                case 4: // session p2p
                    if (!timeOutHandler.hasMessages(0))
                        timeOutHandler.sendEmptyMessageDelayed(0, timeOutMs);
                    Log.d("guo..", "Live.DeviceStateCallbackToUiInterface.CLI_SESSION_P2P");
                    break;
                case 5: // session lan
                    Log.d("guo..", "Live.DeviceStateCallbackToUiInterface.CLI_SESSION_LAN");
                    if (isApMode)
                        changeEventHandler.sendEmptyMessage(0);
                    if (!timeOutHandler.hasMessages(0))
                        timeOutHandler.sendEmptyMessageDelayed(0, timeOutMs);
                    break;
                case -2010:
                    uiHandler.sendEmptyMessage(-2010);
                    break;
                case 6:
                    // State 6 restarts the connection straight away.
                    device.restartConnection();
                    break;
                case 7:
                    // State 7 disconnects after timeOutMs unless another state arrives first.
                    // Unknown states disconnect at once.
                    uiHandler.sendEmptyMessageDelayed(7, timeOutMs);
                    break;
                default:
                    uiHandler.sendEmptyMessage(7);
                    break;
            }
        }
    }

    /**
     * Routes IO-control responses. 897 goes to uiHandler, and 55 with byte 6 equal to 0 triggers
     * updateAlexaStatus.
     */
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
                if (resp[6] == 0) {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            updateAlexaStatus();
                        }
                    });
                }

                break;
            case 25:
                Log.d("guo...", "UBIA_IO_SET_ELOCK_RESP");
                // Byte 7 of the lock response is the result code handled by uiHandler 215.
                byte status = resp[7];
                Message msg = new Message();
                msg.arg1 = status;
                msg.what = 215;
                uiHandler.sendMessage(msg);
        }
    }

    /**
     * Maps the cloud download state to uiHandler 8, 256, or 4 for anything else.
     */
    @Override
    public void OnCloudVideoDownloadState(int state, int totalCount) {
        if (state == 8)
            uiHandler.sendEmptyMessage(8);
        else if (state == 256)
            uiHandler.sendEmptyMessage(256);
        else
            uiHandler.sendEmptyMessage(4);
    }

    @Override
    public void OnLiveCloudVideoFileCallback(final FileInfo file) {
        // Stops talk, recording, watchdogs, the video and any MP4 on a worker thread before the
        // chosen file is shown.
        new Thread() {
            @Override
            public void run() {
                if (isTalk)
                    setTalk();
                if (device.getRecorder().isRecording())
                    setRecord();
                timeOutHandler.removeCallbacksAndMessages(null);
                device.stopVideo();
                try {
                    if (isPlaying) {
                        stopPlayMp4();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();
        ptzPanelBtn.setVisibility(View.GONE);
        // The download button shows only for files whose download state is 0.
        if (file.getDownloadStates() == 0)
            downloadBtn.setVisibility(View.VISIBLE);
        else
            downloadBtn.setVisibility(View.GONE);
        findViewById(R.id.live_timeover_rl).setVisibility(View.GONE);
        // JPG files are shown as a still image. Other files are played as MP4.
        if (file.getFileCloudPath().endsWith("jpg")) {
            backLiveTv.setVisibility(View.VISIBLE);
            seekBarRl.setVisibility(View.INVISIBLE);
            findViewById(R.id.ctrl_bar).setVisibility(View.INVISIBLE);
            mp4Index = file.getIndex();
            Log.d("guo..", "mp4Index=" + mp4Index);
            showJpgImg(file);
        } else {
            // The duration is in seconds, so 30 gives a totalTime of 30000 ms.
            totalTime = Integer.valueOf(file.getDuration()) * 1000;
            mp4Path = file.getFileLocatPath();
            mp4Index = file.getIndex();
            recordTime = file.getRecordTime();
            mHandler.removeMessages(1004);
            photoIv.setVisibility(View.GONE);
            // A visible player is restarted 400 ms later by mHandler 1004. Otherwise the player is
            // shown and playMp4 starts it.
            if (play_monitor.getVisibility()
                    == View.VISIBLE)
                mHandler.sendEmptyMessageDelayed(1004, 400);
            else {
                play_monitor.setVisibility(View.VISIBLE);
                playMp4(1);
            }
            if (UbiaApplication.isSupportPad)
                bottomRl.setVisibility(View.VISIBLE);
            changeVrView(device.deviceInfo.isVRDevice);
        }
    }

    /**
     * Stops talk and recording, stores the event window, then starts it on a worker thread. When
     * the sleep overlay is showing, it reconnects instead.
     */
    @Override
    public void OnLiveEventVideoFileCallback(EventResult result) {
        if (isTalk)
            setTalk();
        if (device.getRecorder().isRecording())
            setRecord();
        eventStartTime = result.getStTime();
        eventMaxTime = result.getLength();
        if (findViewById(R.id.live_timeover_rl).getVisibility() == View.GONE) {
            new Thread() {
                @Override
                public void run() {
                    playEventRecord();
                }
            }.start();
            ptzPanelBtn.setVisibility(View.GONE);
        } else {
            reconnect();
            findViewById(R.id.live_timeover_rl).setVisibility(View.GONE);
        }


    }

    /**
     * Passes the download percent and completion flag to uiHandler 230.
     */
    @Override
    public void TimelineDownloadProgressCallback(int percent, boolean isSuccess) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComplete", isSuccess);
        message.setData(bundle);
        message.arg1 = percent;
        message.what = 230;
        uiHandler.sendMessage(message);
    }

    @Override
    public void TimelinePlayStateCallback(boolean state) {
        if (state)
            uiHandler.sendEmptyMessage(228);
        else
            uiHandler.sendEmptyMessage(229);
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Toggles between stream 0 (SD) and 1 (HD). Recording stops first, and SWITCHHD is cleared so
     * the HD guide is not shown again.
     */
    public void changeCH() {
        getHelper().saveConfig("SWITCHHD", false);
        stopRecord();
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

    /**
     * Cycles the sound effect 0→1→2→0 and sends it to the device.
     */
    public void changeSound(View view) {
        soundTouchType++;
        if (soundTouchType > 2)
            soundTouchType = 0;
        soundtouchBtn.setBackgroundResource(soundTouchImg[soundTouchType]);
        device.setSoundMode(soundTouchType);
    }

    /**
     * During event playback, downloads the timeline at the last frame time. Otherwise downloads
     * the shown cloud file by index.
     */
    public void downloadCloudFile(View v) {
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

    /**
     * Saves the current frame as the device thumbnail in the local database. It runs in onPause.
     */
    public void lastsnap() {
        if (device != null) {
            try {
                Bitmap b = null;
                b = device.captureFrame();

                if (b != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    int maxLength = 200;
                    int quality = 100;
                    // Above 1 MB the size limit becomes half the size in KB: 3 MB gives 1536 KB.
                    // Otherwise the limit is 200 KB.
                    if (baos.toByteArray().length > 1024 * 1024)
                        maxLength = baos.toByteArray().length / 1024 / 2;
                    // Re-encodes at 100, 90, 80 and so on until the data fits. The first pass
                    // repeats quality 100. If nothing fits, it stops after quality 0.
                    while (baos.toByteArray().length > maxLength * 1024 && quality >= 0) {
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

    /**
     * Click-mode PTZ steps and speed-level choices, all needing PTZ permission. A level choice
     * sends the stop command with the new speed.
     */
    @Override
    public void onClick(View view) {

        if (!PermissionUtil.checkPermission(this, device.deviceInfo, PermissionUtil.permission_ptz))
            return;

        switch (view.getId()) {
            case R.id.ptz_up_btn:
                device.player.sendPtzCommand(1);
                break;
            case R.id.ptz_down_btn:
                device.player.sendPtzCommand(2);
                break;
            case R.id.ptz_left_btn:
                device.player.sendPtzCommand(6);
                break;
            case R.id.ptz_right_btn:
                device.player.sendPtzCommand(3);
                break;
            case R.id.ptz_low_tv:
                device.deviceInfo.speedLevel = 1;
                ptzLevelPopWindow.dismiss();
                device.player.sendPtzCommand(0, device.deviceInfo.speedLevel);
                break;
            case R.id.ptz_medium_tv:
                device.deviceInfo.speedLevel = 2;
                ptzLevelPopWindow.dismiss();
                device.player.sendPtzCommand(0, device.deviceInfo.speedLevel);
                break;
            case R.id.ptz_high_tv:
                device.deviceInfo.speedLevel = 3;
                ptzLevelPopWindow.dismiss();
                device.player.sendPtzCommand(0, device.deviceInfo.speedLevel);
                break;
        }
    }

    /**
     * Relays out the screen when the orientation changes, provided a device is set.
     */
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

    /**
     * Sets up the screen, window flags, timers and device. The device uid comes from "dev_uid",
     * then "device_uid", then the push message's JSON.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_liveview);
        // Lets the screen turn on and show over the lock screen, for example when opened from a
        // notification.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        String dev_uid = getIntent().getStringExtra("dev_uid");
        if (dev_uid == null)
            dev_uid = getIntent().getStringExtra("device_uid");
        apName = getIntent().getStringExtra("ap_name");
        // Starts the 20-second no-frame reconnect timer.
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new ReconnectTask(), 20000);
        updateInfoTimer = new Timer();
        updateInfoTimerTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateWifi();
                        updateOnlineNum();
                        updatePower();
                    }
                });

            }
        };
        MiPushMessage message = (MiPushMessage) getIntent().getSerializableExtra(
                "key_message");
        if (message != null && dev_uid == null) {
            try {

                dev_uid = new JSONObject(message.getContent()).getString("device_uid");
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
        // AP mode searches the LAN and waits for DeviceListCallbackInterface. Otherwise the device
        // is loaded and the cloud list is requested.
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
            if (eventListType == 1) {
                changeEventHandler.sendEmptyMessage(1);
            }
        }
        initPagerView();
        cleanLastActivity();
    }

    /**
     * Releases the monitor, pending UI messages, timeline playback and timers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (monitor != null)
                monitor.deAttachDevice();
            uiHandler.removeCallbacksAndMessages(null);
            if (device != null) {
                if (device.deviceInfo.timeline == 1 && device.isPlayback)
                    device.stopPlayback();
            }
            // In AP mode, leaving this screen calls AppExit; otherwise only this activity is
            // finished.
            if (isApMode)
                ActivityManager.getAppManager().AppExit(this);
            else
                ActivityManager.getAppManager().finishActivity(this);
            if (updateInfoTimer != null)
                updateInfoTimer.cancel();
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            if (autoSleepTimer != null) {
                autoSleepTimer.cancel();
                autoSleepTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for every frame. It clears the loading views on arrival, tracks event progress or
     * device status, and re-arms the watchdogs.
     */
    @Override
    public void onFrameInfoCallback(int sessionId, FrameInfo frameInfo, int frameno,
                                    boolean isAudioFrame) {

        // While the spinner or reconnect button shows, a frame cancels the reconnect timer and
        // starts the once-a-second info timer.
        if (mProgressBar == null || reconnectBtn == null)
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        else if (mProgressBar.getVisibility() == View.VISIBLE
                || reconnectBtn.getVisibility() == View.VISIBLE) {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            try {
                // Scheduling an already scheduled TimerTask throws IllegalStateException, so later
                // calls fail here and are ignored.
                updateInfoTimer.schedule(updateInfoTimerTask, 0, 1000);
            } catch (Exception e) {

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    reconnectBtn.setVisibility(View.GONE);
                    // A card in state 3 offers to format it; confirming shows a 60-second wait
                    // that the 897 response ends.
                    if (device.deviceInfo.TfCardIn == 3) {
                        DialogManager.getInstance().showConfirmDialogWithSubtitle(LiveViewTemp.this, getString(R.string.tf_card_no_format), getString(R.string.yes),
                                getString(R.string.no), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showWaitDialog(60);
                                        DialogManager.getInstance().dismissDialog();
                                        device.player.formatSdCard();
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
            receiveSeq = frameInfo.getSendSeq();
            timeLineCurrTime = frameInfo.getTimestamp();
            // Only audio frames drive progress, and frames with send sequence 8 are skipped.
            if (isAudioFrame && receiveSeq != 8) {
                if (device.deviceInfo.timeline == 0) {
                    if (firstEventTime == 0)
                        firstEventTime = timeLineCurrTime;
                    // Position is seconds since the first frame. A negative result or one past
                    // totalTime moves the base to this frame: first 1000, frame 1030 and total
                    // 20000 ms gives 30, which is over 20, so it resets to 0.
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
                        // Scrolls the timeline only for frames of its current sequence and before
                        // the day's last second.
                        if (liveEventListFragment.currentplaySeq == receiveSeq
                                && timeLineCurrTime < (liveEventListFragment.noteInfoData2.dayStartTime + 86400 - 1))
                            scrollView.scrollToTime(timeLineCurrTime);
                    }
                    if (!uiHandler.hasMessages(205))
                        uiHandler.sendEmptyMessageDelayed(205, 1000);
                    // Ends at the full length: totalTime 30000 ms ends when currentTime reaches
                    // 30.
                    if (currentTime != 0 && totalTime != 0 && currentTime == totalTime / 1000) {
                        eventEnd();
                    }
                }
            }
        } else {
            // 电量、充电状态、在线人数
            try {
                // Flag 0x80 marks status data. For power 0x0155, the low seven bits give 85
                // percent and bit 0x0100 marks charging.
                if ((frameInfo.getFlags() & 0x80) == 0x80) {
                    battery = (frameInfo.getPowerState() & 0x7F);
                    isCharge = (frameInfo.getPowerState() & 0x0100) == 0x0100;
                    onlineNum = (frameInfo.getOnlineState() & 0x0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each frame clears the restart watchdog, then re-arms the 20-second disconnect and
        // 3-second lag timers in live mode.
        timeOutHandler.removeCallbacksAndMessages(null);
        if (!isSettingBack && !isPlayMp4 && !isPlayEvent) {
            timeOutHandler.removeMessages(1);
            timeOutHandler.sendEmptyMessageDelayed(1, 20 * 1000);
        }
        if (!isSettingBack && !isPlayMp4 && !isPlayEvent && !isDownloadTimeline) {
            queueHandler.removeMessages(1);
            queueHandler.sendEmptyMessageDelayed(1, 3000);
        }
        // The first frame restarts live video once through uiHandler 3.
        if (!isInitAudio) {
            isInitAudio = true;
            uiHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (device != null) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Skips teardown while a permission dialog is showing. Otherwise it stops streams, saves a
     * snapshot and disconnects unless settings or background is active.
     */
    @Override
    protected void onPause() {
        if (!isShowPermission) {
            stopPlay();
            stopPlayEvent();
            lastsnap();
            if (!isSettingBack && !UbiaApplication.isBackgroundRun && device != null) {
                Log.d("guo..Live", " onDestroy...stopClient.....");
                // A held PTZ move is stopped and given 500 ms to send before the disconnect.
                if (stopAllPtz()) {
                    device.player.sendPtzCommand(0, device.deviceInfo.speedLevel);
                    SystemClock.sleep(500);
                }
                device.disconnect();
            }
            deInitCallback();
        }
        UbiaApplication.currentDeviceLive = "";
        queueHandler.removeCallbacksAndMessages(null);
        changeEventHandler.removeCallbacksAndMessages(null);
        timeOutHandler.removeCallbacksAndMessages(null);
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

    /**
     * A denied storage or audio permission shows a tip. Android 13 and later ask for image access
     * instead of external storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("guo..", "onRequestPermissionsResult:" + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Restores layout and, unless a permission dialog just closed, registers callbacks and starts
     * the stream.
     */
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
        if (!isShowPermission) {
            initCallback();
            uiHandler.sendEmptyMessage(1);
            setupMonitor(isHorizontal);
            if (!isSettingBack) {
                // A fresh entry applies the default mute and the saved quality before connecting.
                // Coming back from settings reloads the event list and restarts video.
                defaultMute = SharedPreferencesMaganger.getDefaultMuteLive(this, getHelper().getConfig("USER_NAME"));

                if (defaultMute) {
                    if ((device != null && device.audioMuted) || UbiaUtil.isAPMode(this)) {
                        audioBtn.setBackgroundResource(R.mipmap.sound_off);
                    } else {
                        audioBtn.setBackgroundResource(R.mipmap.sound_on);
                    }
                } else {
                    audioBtn.setBackgroundResource(R.mipmap.sound_on);
                }
                streamType = SharedPreferencesMaganger.getDefaultVideoQuality(this, getHelper().getConfig("USER_NAME"));
                if (streamType == 0) {
                    LandQualityBtn.setText(R.string.live_sd);
                    qualityBtn.setText(R.string.live_sd);
                } else {
                    LandQualityBtn.setText(R.string.live_hd);
                    qualityBtn.setText(R.string.live_hd);
                }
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
            if (getHelper().getConfig("isChangeLockPwd") != null && getHelper().getConfig("isChangeLockPwd").equals("True")) {
                isLockOpen = false;
                getHelper().removeConfig("isChangeLockPwd");
            }
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != manager) {
                // Clears all notifications once the live view is open.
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

    /**
     * Releases the MP4 player and ends the native profile started in initIjkPlayer.
     */
    @Override
    protected void onStop() {
        play_monitor.stopPlayback();
        play_monitor.release(true);
        IjkMediaPlayer.native_profileEnd();
        super.onStop();
    }

    /**
     * Tints the first layer of the battery bar's drawable.
     */
    public void setSeekBarColor(int color) {
        ProgressBar seekbar = batteryPb;
        ((LayerDrawable) seekbar.getProgressDrawable()).getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC);
        seekbar.invalidate();
    }

    /**
     * Pressed buttons use the first color and enabled ones the second. Android versions before 21
     * get no tint.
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
     * Toggles talk, needing the audio permission. Starting also unmutes.
     */
    protected void setTalk() {
        if (requestPermission(CODE_FOR_RECORD_AUDIO_PERMISSION)) {
            isShowPermission = false;
            if (!isTalk) {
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
     * Attaches the device to the GL monitor and returns it. It does nothing until both the device
     * and its info are set.
     */
    public GLView setupMonitor(boolean mWideScreen) {
        Log.i("guo..", "setUpMonitor 重新加载 device:" + device);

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

    /**
     * Hides the loading views and logs the error.
     */
    @Override
    public void showError(String error) {
        uiHandler.sendEmptyMessage(2);
        Log.d("guo..showError", error);
    }

    /**
     * Shows the first-run guide once in portrait, then the PTZ and HD guides, or applies the saved
     * brightness.
     */
    public void showGuide() {

        if (builder == null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (SharedPreferencesMaganger.isNeedGuile(this, "GUIDE_LIVE")) {
                SharedPreferencesMaganger.setGuilded(this, "GUIDE_LIVE");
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
                // Arabic locales skip the talk and record steps.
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
                // The PTZ step is added only for PTZ or lock devices, and once.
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
     * Builds the speed popup with the current level highlighted. Choices go to onClick.
     */
    public void showLevelDialog(View v) {
        final View ptzLevelView = View.inflate(this, R.layout.dialog_ptz_level, null);
        int width = (int) getResources().getDimension(R.dimen.x800);
        ptzLevelPopWindow = new PopupWindow(ptzLevelView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ptzLevelPopWindow.setTouchable(true);
        ptzLevelPopWindow.setFocusable(true);
        ptzLevelPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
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

    /**
     * Jumps to the PTZ page.
     */
    public void showPtzPanel(View view) {

        mViewPager.setCurrentItem(0);
    }

    /**
     * Shows a single step on the quality button while SWITCHHD is set. Cancelling it switches
     * quality.
     */
    public void showSwitchHdGuide() {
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
     * The lock state is toggled before the command is sent; cancelling the password dialog or a
     * wrong password toggles lockStatus back.
     */
    public void unLock(View view) {
        if (!PermissionUtil.checkPermission(this, device.deviceInfo, PermissionUtil.permission_lock))
            return;
        // The new state is 1 for locked and 0 otherwise.
        lockStatus = !lockStatus;
        int i = lockStatus ? 1 : 0;
        // Once the password has worked, the cached lockPwd is sent without asking.
        if (isLockOpen) {
            device.player.setUserName(i, lockPwd);
        } else {
            DialogUtil.getInstance().showLockPwdEditTipDialog(LiveViewTemp.this, getString(R.string.setting_lock_pwd), new DialogUtil.DialogCallback() {
                @Override
                public void commit() {

                }

                @Override
                public void commit(String content) {
                    lockPwd = content;
                    int i = lockStatus ? 1 : 0;
                    device.player.setUserName(i, lockPwd);
                }

                @Override
                public void cancel() {
                    lockStatus = !lockStatus;
                }
            });
        }
    }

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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Toggles orientation. On tablets in landscape it closes the screen instead.
     */
    class OrientationToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                if (UbiaApplication.isSupportPad && LiveViewTemp.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    finish();
                    return;
                }
                if (LiveViewTemp.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    LiveViewTemp.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // Going to landscape hides the bottom panel except on tablets without a
                    // timeline, or timeline devices on the event list.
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
}
