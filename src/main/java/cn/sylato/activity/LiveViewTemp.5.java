package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import cn.sylato.interfaceManager.LiveViewTouchMoveCallBackInterface;
import cn.sylato.interfaceManager.LiveViewTouchMoveCallBackInterface_Manager;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;
import com.cysatec.fragment.MainCameraFragment;
import com.cysatec.ijkPlayer.IjkVideoView;

import app.callback.TimeCallback;
import app.callback.TimeDispatcher;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.DeviceLoginCallback;
import app.callback.CloudVideoCallback;
import app.callback.CloudVideoDispatcher;
import app.callback.TimelineDispatcher;
import app.callback.TimelineCallback;
import app.callback.PlayerViewCallback;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.CloudFileCallback;
import app.callback.CloudFileDispatcher;
import app.callback.FrameInfoCallback;
import app.callback.FrameInfoDispatcher;
import app.device.DeviceConnection;
import app.cache.DeviceDatabase;
import manager.DeviceManager;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements  ViewSwitcher.ViewFactory,
		IOCtrlCallback,FrameInfoCallback,DeviceLoginCallback, CloudFileCallback, PlayerViewCallback, View.OnClickListener, DeviceListCallback, CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnTouchListener, TimelineCallback
{

	public boolean isShowPermission;

	@BindView(R.id.seek_time)
	public SeekBar time_seek;
	@BindView(R.id.layout_name_video_details)
	public NoScrollViewPager mViewPager;
	@BindView(R.id.current_time)
	public TextView current_time_txt;

	/** CH画质Button */
	@BindView(R.id.qualityBtn)
    public TextView qualityBtn;
	@BindView(R.id.LandQualityBtn)
    public TextView LandQualityBtn;
	/** 休眠Button */
	@BindView(R.id.reconnectBtn)
    public ImageView reconnectBtn;
	/** 录像Button */
	@BindView(R.id.recordBtn)
	public ImageView recordBtn;
	@BindView(R.id.recordLandBtn)
    public ImageView recordLandBtn;
	/** 讲话Button */
	@BindView(R.id.micBtn)
    public ImageView micBtn;
	@BindView(R.id.micLandBtn)
	public ImageView micLandBtn;
	/** 拍照Button */
	@BindView(R.id.photoBtn)
	public ImageView photoBtn;
	@BindView(R.id.photoLandBtn)
	public ImageView photoLandBtn;
	/** 监听Button */
	@BindView(R.id.audioBtn)
	public ImageView audioBtn;
	/** 设置Button */
	@BindView(R.id.settingBtn)
	public ImageView settingBtn;
	@BindView(R.id.setting_btn_land)
	public ImageView settingBtnLand;

	@BindView(R.id.lightBtn)
	public ImageView lightBtn;
	@BindView(R.id.fullImg)
	public ImageView fullImg;
	@BindView(R.id.fullBtn)
	public RelativeLayout fullBtn;
	@BindView(R.id.eventBtn)
	public ImageView eventBtn;
	@BindView(R.id.play_monitor)
	public IjkVideoView play_monitor;
	@BindView(R.id.live_time)
	public TextView liveTimeTv;
	@BindView(R.id.back_live)
	public TextView backLiveTv;
	@BindView(R.id.play_btn)
	public ImageView play_btn;

	@BindView(R.id.volSeekBar)
	public SeekBar volSeekBar;

	@BindView(R.id.briSeekBar)
	public SeekBar briSeekBar;

	@BindView(R.id.land_ptz_ll)
	public LinearLayout landPtzLl;

	@BindView(R.id.volSeekBarLL)
	public LinearLayout volSeekBarLl;

	@BindView(R.id.briSeekBarLL)
	public LinearLayout briSeekBarLl;

	@BindView(R.id.seekBarParentLayout)
	public LinearLayout seekBarParentLayout;

	@BindView(R.id.pbLoading)
	public ProgressBar mProgressBar;

	private DeviceInfo mDevice	= null;
	private String mDevUID;
	private DeviceConnection device;

	@SuppressLint("WrongConstant")
	class OrientationToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			try {
				// On a pad already in landscape, the toggle closes the screen instead of rotating
				// back to portrait.
				if (UbiaApplication.isSupportPad && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					LiveViewTemp.this.finish();
				} else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					//竖屏->横屏
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					// Because && binds tighter than ||, this reads: (not pad and timeline 0) or
					// (timeline 1 and event list type 0). The second case hides the bottom bar on
					// pads too.
					if (!UbiaApplication.isSupportPad && getDevice(LiveViewTemp.this).deviceInfo.timeline==0 || (getDevice(LiveViewTemp.this).deviceInfo.timeline==1 && getEventListType(LiveViewTemp.this)==0)) {
						bottomRl.setVisibility(View.GONE);
					}
				} else {
					//横屏->竖屏
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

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
				// Brightness and volume gestures exclude each other. While a volume change is in
				// progress, brightness moves are ignored, and the reverse holds in OnSetVolume.
				if (getIsSettingVol(LiveViewTemp.this)) {
					return;
				}
				setIsSettingBri(LiveViewTemp.this, true);
				accessSetBrightness(LiveViewTemp.this, fBrightness, false);
			}

			@Override
			public void OnSetVolume(int percent) {
				if (getIsSettingBri(LiveViewTemp.this)) {
					return;
				}
				setIsSettingVol(LiveViewTemp.this, true);
				accessSetVolume(LiveViewTemp.this, percent, false);
			}

			@Override
			public void OnStop() {
				Log.d("touchesMoved","停止");
				setIsSettingBri(LiveViewTemp.this, false);
				setIsSettingVol(LiveViewTemp.this, false);
				// A plain tap (no volume or brightness bar shown) in landscape on a PTZ device
				// during live view toggles the landscape PTZ panel and the right-hand controls
				// together. It does nothing during event or mp4 playback.
				if (briSeekBarLl.getVisibility() == View.GONE &&
						volSeekBarLl.getVisibility() == View.GONE &&
						getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
						getDevice(LiveViewTemp.this).deviceInfo.ptz==1 && !isPlayEvent(LiveViewTemp.this) && !isPlayMp4(LiveViewTemp.this)) {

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
				// The online time is refreshed only for a positive UTC time and once the time view
				// is bound.
				if (liveTimeTv != null && UTCTime > 0) {
					accessUpdateOnlineTime(LiveViewTemp.this);
				}
			}

			@Override
			public void saveTimeMsSeccallback(long saveTime) {
				// Each saved chunk of time is added to the running record counter.
				setRecordStartSecCount(LiveViewTemp.this, getRecordStartSecCount(LiveViewTemp.this) + saveTime);
			}
		});
	}



	//环境初始化
	private void initData(String devUID) {
		// The live device list is checked first. Only when the device is missing is it loaded from
		// the database and registered, so later lookups find the same object.
		device = MainCameraFragment.findDevice(devUID);
		if (device == null) {
			device = new DeviceDatabase(this).getDevice(devUID);
			DeviceManager.DeviceRegistry.add(device);
		}

		// If the UID is found nowhere, mDevUID and mDevice stay unset.
		if (device != null) {
			mDevUID = devUID;
			mDevice = device.deviceInfo;
			this.setTitle(mDevice.nickName);
			// Every visit to this screen starts with sound mode 0.
			device.setSoundMode(0);
			if (device.deviceInfo.flowAlart == 1) {
				showFlowAlert();
			}
			// Devices on long power hide the battery indicator.
			if (device.deviceInfo.long_power == 1) {
				findViewById(R.id.battery_rl).setVisibility(View.GONE);
			}
		}
	}

	//初始化播放器
	private void initIjkPlayer() {
        // The native libraries must be loaded before any IjkVideoView playback. loadLibrariesOnce
        // skips repeat loads.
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
				// w900Wk is sent as 1 only when function[0] is set. Each function flag has its own
				// pair of UI messages for on and off.
				int w900Wk = 0;
				int light = getDevice(LiveViewTemp.this).deviceInfo.lightstatus;
				if(getDevice(LiveViewTemp.this).deviceInfo.function[0] == 1) {
					w900Wk = 1;
					if(light == 0) {
						getUIHandler(LiveViewTemp.this).sendEmptyMessage(212);
						light = 1;
					}else {
						getUIHandler(LiveViewTemp.this).sendEmptyMessage(213);
						light = 0;
					}
				} else if(getDevice(LiveViewTemp.this).deviceInfo.function[1] == 1){
					if(light == 0) {
						getUIHandler(LiveViewTemp.this).sendEmptyMessage(211);
						light = 1;
					}else {
						getUIHandler(LiveViewTemp.this).sendEmptyMessage(210);
						light = 0;
					}
				}

				// If neither function flag is set, light keeps its old value, and the unchanged
				// status is still written back and sent to the player.
				getDevice(LiveViewTemp.this).deviceInfo.lightstatus = light;
				getDevice(LiveViewTemp.this).player.setLightStatus(light,w900Wk);
			}
		});

		recordBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Recording starts or stops only when no loading spinner or reconnect button is
				// shown, that is, while a stream is live.
				if (mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
					accessSetRecord(LiveViewTemp.this);
				}
			}
		});

		recordLandBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				accessSetRecord(LiveViewTemp.this);
			}
		});

		//两种讲话模式
		if (SharedPreferencesMaganger.getTalkDuplex(this,getHelper().getConfig("USER_NAME"))){
			micBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						if (mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
							// In AP mode the talk permission check is skipped.
							if (isApMode(LiveViewTemp.this)) {
								setTalk();
							} else if (PermissionUtil.checkPermission(LiveViewTemp.this, getDevice(LiveViewTemp.this).deviceInfo, PermissionUtil.permission_talk)) {
								setTalk();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}else {
			micBtn.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.d("guo..onTouch", "event.getAction() = " + event.getAction());
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// Talking also turns the speaker icon on, matching the audio that the
							// duplex talk starts.
							audioBtn.setBackgroundResource(R.mipmap.sound_on);
							micBtn.setBackgroundResource(R.mipmap.mic_on);
							accessStartTalkDuplex(LiveViewTemp.this);
							break;
						case MotionEvent.ACTION_UP:
							//通话取消
							getDevice(LiveViewTemp.this).stopTalking();
							micBtn.setBackgroundResource(R.mipmap.mic_off);
							break;
					}
					// Returning true consumes ACTION_DOWN, which is needed to receive the later
					// ACTION_UP that stops talking.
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
							if (isApMode(LiveViewTemp.this)) {
								setTalk();
							} else if (PermissionUtil.checkPermission(LiveViewTemp.this, getDevice(LiveViewTemp.this).deviceInfo, PermissionUtil.permission_talk)) {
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
							accessStartTalkDuplex(LiveViewTemp.this);
							break;
						case MotionEvent.ACTION_UP:
							//通话取消
							getDevice(LiveViewTemp.this).stopTalking();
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
				accessSavePhoto(LiveViewTemp.this);
			}
		});

		eventBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without write permission, nothing else happens and isShowPermission records that
				// the request is pending. The first press only moves the pager to page 1. Later
				// presses toggle the event list, and only while the time-over layout is hidden and
				// the stream is idle-ready.
				if(requestPermission(CODE_FOR_WRITE_PERMISSION)){
					if (mViewPager.getCurrentItem() == 0){
						mViewPager.setCurrentItem(1);
					} else{
						isShowPermission = false;
						if (findViewById(R.id.live_timeover_rl).getVisibility() == View.GONE) {
							try {
								if (PermissionUtil.checkPermission(LiveViewTemp.this, getDevice(LiveViewTemp.this).deviceInfo, PermissionUtil.permission_playback) && mProgressBar.getVisibility() == View.GONE && reconnectBtn.getVisibility() == View.GONE) {
									accessChangeEventList(LiveViewTemp.this);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}else {
					isShowPermission = true;
				}
			}
		});

		photoLandBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accessSavePhoto(LiveViewTemp.this);
			}
		});

		audioBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accessSetMute(LiveViewTemp.this);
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
				if(fromUser && isPlayEvent(LiveViewTemp.this)){
					// Progress is counted in seconds, and accessTimeData takes milliseconds, so 75
					// becomes 75000.
					String time = accessTimeData(LiveViewTemp.this, progress * 1000);
					current_time_txt.setText(time);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// The on-seekbar flag is set for the length of the drag, for both event and mp4
				// playback.
				setOnSeekbar(LiveViewTemp.this, true);
				if (isPlayEvent(LiveViewTemp.this)){
					setIsSeekBarClick(LiveViewTemp.this, true);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				setOnSeekbar(LiveViewTemp.this, false);
				if (isPlayEvent(LiveViewTemp.this)) {
					setIsSeekBarClick(LiveViewTemp.this, false);
					// The seek bar starts at 0, so the event offset is added to get the absolute
					// position in the recording. For example, progress 30 with offset 1200 seeks
					// to 1230.
					int currentTime = seekBar.getProgress() + getEventTimeOffset(LiveViewTemp.this);
					accessSeekEventRecord(LiveViewTemp.this, currentTime);
				}else {
					// Mp4 seeking is handled only with the HiCam player. If it is playing, it
					// seeks in place; otherwise playback starts from the chosen position.
					if (UbiaApplication.isHiCamPlayer) {
						if (isPlaying(LiveViewTemp.this)) {
							if (play_monitor != null) {
								play_monitor.seekTo(seekBar.getProgress());
							}
						} else {
							accessPlayMp4(LiveViewTemp.this, seekBar.getProgress());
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
					if (getDevice(LiveViewTemp.this).connected) {
						// A running recording is stopped before opening settings, so it is not
						// left recording while this screen is in the background.
						if (getDevice(LiveViewTemp.this).getRecorder().isRecording() == true) {
							accessSetRecord(LiveViewTemp.this);
						}
						runGotoSettings(LiveViewTemp.this, false);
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
					if (getDevice(LiveViewTemp.this).connected) {
						if (getDevice(LiveViewTemp.this).getRecorder().isRecording() == true) {
							accessSetRecord(LiveViewTemp.this);
						}
						runGotoSettings(LiveViewTemp.this, false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		play_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isPlayEvent(LiveViewTemp.this)){
					Log.d("guo..event","firstEventTime = "+getFirstEventTime(LiveViewTemp.this)+",totalTime="+getTotalTime(LiveViewTemp.this));
					// A first event time of 0 means event playback has not started, so it is
					// started from the beginning instead of resumed.
					if ( getFirstEventTime(LiveViewTemp.this)==0){
						accessPlayEventRecord(LiveViewTemp.this);
					}else {
						if (!getEventPlaying(LiveViewTemp.this)){
							accessResumeEventRecord(LiveViewTemp.this);
						}else {
							runPauseEventRecord(LiveViewTemp.this);
						}
					}
				}else {
					// Mp4 play and pause work only with the HiCam player. The button does nothing
					// otherwise.
					if (UbiaApplication.isHiCamPlayer) {
						// state 5: player paused
						if (play_monitor.currentState == 5) {
							accessPlayIjk(LiveViewTemp.this, 1);
						} else {
							accessPauseMp4(LiveViewTemp.this);
						}
					}
				}
			}
		});

		reconnectBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				accessReconnect(LiveViewTemp.this);
			}
		});

		backLiveTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					// Event playback and the local mp4 are stopped first, so the live stream does
					// not compete with them. Then the device either reconnects or, if still
					// connected, restarts live video on the current channel.
					if (isPlayEvent(LiveViewTemp.this)) {
						getDevice(LiveViewTemp.this).stopPlayback();
						getDevice(LiveViewTemp.this).stopVideo();
					}
					if (isPlayMp4(LiveViewTemp.this)){
						if (play_monitor != null){
							play_monitor.closeVideo();
						}
					}
					if (!getDevice(LiveViewTemp.this).connected) {
						getDevice(LiveViewTemp.this).restartConnection();
					} else {
						getDevice(LiveViewTemp.this).startLiveVideo(getMDevice(LiveViewTemp.this).getChannelIndex());
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							accessBackLive(LiveViewTemp.this);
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
				// The volume bar is ignored while a brightness change is in progress. Its flag is
				// cleared when the drag ends.
				if (getIsSettingBri(LiveViewTemp.this)){return;}
				setIsSettingVol(LiveViewTemp.this, true);
				accessSetVolume(LiveViewTemp.this, i,true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				setIsSettingVol(LiveViewTemp.this, false);
			}
		});

		briSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				if (getIsSettingVol(LiveViewTemp.this)){return;}
				setIsSettingBri(LiveViewTemp.this, true);
				accessSetBrightness(LiveViewTemp.this, i, true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
					setIsSettingBri(LiveViewTemp.this, false);
			}
		});

		seekBarParentLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				Rect rect = new Rect();

				time_seek.getHitRect(rect);

				// Forward touches near the seek bar to it, clamped to its horizontal bounds
				if (event.getY() >= (rect.top-500) && event.getY() <= (rect.bottom+500)) {

					// The forwarded event is placed on the bar's vertical centre, so the seek bar
					// always treats it as inside its track, whatever the real finger height.
					float y = rect.top + rect.height()/2;

					// X is turned into the seek bar's own coordinates and clamped to 0..width. For
					// example, with left 40 and width 600, a touch at x 20 gives -20, which
					// becomes 0 (start of the bar), and a touch at 700 gives 660, which becomes
					// 600 (end of the bar).
					float x = event.getX() - rect.left;

					if (x < 0) {

						x = 0;

					} else if (x > rect.width()) {

						x = rect.width();

					}

					// The down time, event time, action and meta state are kept, so a drag that
					// starts off the bar still arrives as one DOWN/MOVE/UP gesture.
					MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),event.getAction(), x, y, event.getMetaState());

					return time_seek.onTouchEvent(me);

				} else {

					return false;

				}

			}
		});
	}


}
