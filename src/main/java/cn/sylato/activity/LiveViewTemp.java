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

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback,
		DeviceLoginCallback, CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback,
		CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnClickListener ,TimelineCallback{

	@BindView(R.id.mViewPager) public NoScrollViewPager mViewPager;
	@BindView(R.id.play_btn) public ImageView play_btn;
	@BindView(R.id.recordBtn) public ImageView recordBtn;
	@BindView(R.id.downloadBtn) public RelativeLayout downloadBtn;
	@BindView(R.id.micBtn) public ImageView micBtn;
	@BindView(R.id.audioBtn) public ImageView audioBtn;
	@BindView(R.id.ImageViewRec) public ImageView ImageViewRec;
	@BindView(R.id.thumb_switcher1) public PhotoView photoIv;
	@BindView(R.id.monitor) public GLView monitor;
	@BindView(R.id.play_monitor) public IjkVideoView play_monitor;
	@BindView(R.id.seekBarRl) public RelativeLayout seekBarRl;
	@BindView(R.id.seekBarParentLayout) public LinearLayout seekBarParentLayout;
	@BindView(R.id.time_seek) public SeekBar time_seek;
	@BindView(R.id.current_time_txt) public TextView current_time_txt;
	@BindView(R.id.total_time_txt) public TextView total_time_txt;
	@BindView(R.id.mainRl) public RelativeLayout mainRl;
	@BindView(R.id.settingBtn) public ImageView settingBtn;
	@BindView(R.id.photoBtn) public ImageView photoBtn;
	@BindView(R.id.onlineNumTv) public TextView onlineNumTv;
	@BindView(R.id.streamTv) public TextView streamTv;
	@BindView(R.id.qualityBtn)	public TextView qualityBtn;
	@BindView(R.id.reconnectBtn) public ImageView reconnectBtn;
	@BindView(R.id.eventBtn) public ImageView eventBtn;
	@BindView(R.id.mProgressBar) public ProgressBar mProgressBar;
	@BindView(R.id.dotLl) public LinearLayout dotLl;
	@BindView(R.id.dot1Img) public ImageView dot1Img;
	@BindView(R.id.dot2Img) public ImageView dot2Img;
	@BindView(R.id.fullBtn) public RelativeLayout fullBtn;
	@BindView(R.id.bottomRl) public RelativeLayout bottomRl;
	@BindView(R.id.photoLandBtn) public ImageView photoLandBtn;
	@BindView(R.id.recordLandBtn) public ImageView recordLandBtn;
	@BindView(R.id.ptzPanelBtn) public RelativeLayout ptzPanelBtn;
	@BindView(R.id.micLandBtn) public ImageView micLandBtn;
	@BindView(R.id.soundTouchRl) public RelativeLayout soundTouchRl;
	@BindView(R.id.ImageViewRecLand) public ImageView ImageViewRecLand;
	@BindView(R.id.wifiImg) public ImageView wifiImg;
	@BindView(R.id.batteryPb) public ProgressBar batteryPb;
	@BindView(R.id.batteryImgFlag) public ImageView batteryImgFlag;
	@BindView(R.id.batteryImg) public ImageView batteryImg;
	@BindView(R.id.lightBtn) public ImageView lightBtn;
	@BindView(R.id.fullImg) public ImageView fullImg;
	@BindView(R.id.batteryTv) public TextView batteryTv;
	@BindView(R.id.LandQualityBtn) public TextView LandQualityBtn;
	@BindView(R.id.liveTimeTv) public TextView liveTimeTv;
	@BindView(R.id.poorSignalTv) public TextView poorSignalTv;
	@BindView(R.id.txtLowPower) public TextView txtLowPower;
	@BindView(R.id.recordFlagRl) public RelativeLayout recordFlagRl;
	@BindView(R.id.recordFlagLandRl) public RelativeLayout recordFlagLandRl;
	@BindView(R.id.recordTimeTv) public TextView recordTimeTv;
	@BindView(R.id.recordTimeLandTv) public TextView recordTimeLandTv;
	@BindView(R.id.landPtzLl) public LinearLayout landPtzLl;
	@BindView(R.id.downloadProRl)public RelativeLayout downloadProRl;
	@BindView(R.id.downloadProgressBar) public RingProgressBar downloadProgressBar;
	@BindView(R.id.downloadProTv) public TextView downloadProTv;
	@BindView(R.id.backLiveTv) public TextView backLiveTv;
	@BindView(R.id.soundtouchBtn) public ImageView soundtouchBtn;
	@BindView(R.id.briSeekBarLl) public LinearLayout briSeekBarLl;
	@BindView(R.id.briSeekBar) public SeekBar briSeekBar;
	@BindView(R.id.volSeekBarLl) public LinearLayout volSeekBarLl;
	@BindView(R.id.volSeekBar) public SeekBar volSeekBar;
	@BindView(R.id.settingBtnLand) public ImageView settingBtnLand;
	@BindView(R.id.downloadImg) public ImageView downloadImg;

	/**
	 * The message codes in this class sit in the range 198 to 230 and must stay distinct from each
	 * other within any handler that receives more than one of them.
	 */
	private static final int MP4_PLAY = 199;
	private static final int MP4_STOP = 200;
	private LiveEventListFragment liveEventListFragment;
	private DeviceConnection device;
	private DeviceInfo mDevice = null;
	private String apName;
	private boolean isApMode = false;
	private int onlineNum;
	private NetBroadcastReceiver receiver;
	private WindowManager.LayoutParams lp;
	private SurfaceHolder holder;
	
	/**
	 * Starts at 1; the meaning of each stream type value is decided by the device connection.
	 */
	private int streamType = 1; 
	private String mDevUID;
	/**
	 * An empty default password.
	 */
	private String defaultPwd = "";
	
	private boolean isPlaying = false;
	private boolean isTalk = false;
	private boolean isSettingBri = false;
	private boolean isSettingVol = false;
	private boolean isSettingBack = false;
	private boolean isCharge = false;
 
	private int battery;
	/**
	 * Counts readings of an empty battery; it starts at zero.
	 */
	private int emptyBatteryCount = 0;

	private String lockPwd = null;
	/**
	 * Tracks whether the activity is running, so callbacks arriving from background threads can be
	 * ignored when it is not.
	 */
	private boolean onActivityRuning;

	private AnimationDrawable mIvFrameAnim;

	private boolean isHorizontal = false;

	/**
	 * Set once the permission dialog has been shown so it is not shown a second time.
	 */
	public boolean isShowPermission = false;// 是否已经显示了权限弹出框

	private TimerTask updateInfoTimerTask;

	private boolean isPlayEvent;
	private boolean eventPlaying;
	private AdvancedSettings advancedSettings;
	private int isDoorBell;
	/**
	 * Whether audio starts muted.
	 */
	private boolean defaultMute;// 是否默认静音

	private CloudListFragment cloudSaveVideoListFragment;
	private int eventListType = 1;
	
	private List<View> viewList = new ArrayList<View>();
	private MyPagerAdapter myAdapter;
	private View ll_dot;
	private View ll_dot2;
	private TextView lowPowerTv;
	private Timer updateInfoTimer;
	private boolean isDownloadTimeline = false;
	
	private GuideDialog.Builder builder;

	private Timer timeoutTimer;
	private Timer autoSleepTimer;

	/**
	 * Timeout in milliseconds, 3000 being three seconds.
	 */
	private int timeOutMs = 3000;

	private boolean isPlayMp4 = false;

	private PopupWindow ptzLevelPopWindow;

	public ImageView lockBtn;

	private boolean isLockOpen = false;
	private boolean lockStatus = false;

	private boolean onSeekbar = false;
	private boolean isSeekBarClick;

	private String mp4Path;

	private int mp4Index;

	/**
	 * A short value, so it wraps to negative after 32767.
	 */
	private short seq;
	
	public ImageView ptzSpeedBtn, ptzLeftBtn, ptzRightBtn, ptzUpBtn, ptzDownBtn,
			ptzZoomOutBtn, ptzZoomInBtn ;
	public ImageView lockPtzBtn;
	public LinearLayout ptzLl;
	
	private boolean extFuntion;
	
	private int eventStartTime;
	private int eventMaxTime;
	private boolean isInitAudio = false;
	
	private int timeLineCurrTime;
	
	/**
	 * This code sits just below MP4_PLAY so that 198 to 230 form one block; 214 is not used.
	 */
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
	/**
	 * Public, unlike the other codes, so other classes can post this value.
	 */
	public static final int CHECK_ICCID = 224;
	private static final int CHECK_SIM = 225;
	private static final int ONLINE_TIMEOUT = 226;
	private static final int ONLINE_TIME = 227;
	
	private static final int TIMELINE_PLAY = 228;
	private static final int TIMELINE_STOP = 229;
	private static final int DOWNLOAD_TIMELINE_PROGRESS = 230;
	
	private int firstEventTime;
	private int soundTouchType = 0;
	
	/**
	 * Five battery level images, lowest first; an index outside 0 to 4 would throw.
	 */
	private int[] batteryViewRec = {R.mipmap.you01, R.mipmap.you02,
			R.mipmap.you03, R.mipmap.you04, R.mipmap.you05};
	
	/**
	 * Charging images in the same five-step order as batteryViewRec.
	 */
	private int[] chargeViewRec = {R.mipmap.charge00,R.mipmap.charge01,R.mipmap.charge02,R.mipmap.charge03,
			R.mipmap.charge04};
	
	/**
	 * Four signal levels followed by a transparent image at index 4, which shows no Wi-Fi icon.
	 */
	private int[] wiFiViewRec = {R.mipmap.wifi_00, R.mipmap.wifi_01,
			R.mipmap.wifi_02, R.mipmap.wifi_03, R.mipmap.full_transparent};

    /**
     * Three voice-changer images; soundTouchType starts at 0, which selects the first image.
     */
    private int[] soundTouchImg = {R.mipmap.sound_bianshengqi,R.mipmap.soubd_luoli,R.mipmap.sound_dashu};
	
    //录像动画
	private long recordStartSecCount=0;
	/**
	 * Starts true, so the first tick switches the indicator to its off (white) state.
	 */
	boolean showRedREC=true;
	
	private Date newRecordTime;
	private Date recordTime;
	
	//===============所有Handler===========================

	// Updates the recording time and blinks the REC indicator once per second
	private Handler recordHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Any exception in a tick is printed and swallowed, and the reschedule below is
			// skipped, so a failing tick ends the blinking loop.
			try {
				// Counts ticks only; the displayed time is computed from getRecordStartSecCount,
				// not from this counter.
				recordTimeCount++;
				// The start count is divided by 1000 before secToTime, so it is in milliseconds;
				// for example 65000 shows as 65 seconds. The cast to int truncates, so partial
				// seconds are dropped.
				recordTimeTv.setText(AVIOCTRLDEFs.secToTime((int)(getRecordStartSecCount(LiveViewTemp.this)/1000)));
				recordTimeLandTv.setText(AVIOCTRLDEFs.secToTime((int)(getRecordStartSecCount(LiveViewTemp.this)/1000)));
				// Toggling on every tick alternates the red and white states, so each state lasts
				// one second and the indicator blinks with a two-second period.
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
				// Re-arms this handler for one second later, so while recording it runs once per
				// second until its pending messages are removed; the what value 0 is never
				// inspected.
				getRecordHandler(LiveViewTemp.this).sendEmptyMessageDelayed(0, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Returning false reports the message as unhandled, which lets the Handler's own
			// handleMessage run as well.
			return false;
		}
	});

	int recordTimeCount;
	
	
	private Handler mp4SeekHandler =  new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			// 31: the player asks for a seek bar refresh
			if (msg.what == 31) {
				
				// All other message codes are ignored by this handler.
				accessRefreshSeekBar(LiveViewTemp.this);
				 
			}
			
			return false;
		}
	});
	
	// Lets the device stop dropping frames on lag
	private Handler queueHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// The connection may be null before a device is attached or after teardown, so the
			// flag is only cleared when one exists.
			if (getDevice(LiveViewTemp.this) != null) {
				// Cleared on every message regardless of what, so any message posted here turns
				// lag dropping off.
				getDevice(LiveViewTemp.this).dropOnLag = false;
			}
			
			return false;
		}
	}); 
	/**
	 * Time the PTZ touch began, used to tell short presses from held ones.
	 */
	long ptzOnTouchStartTime;	
	
}
