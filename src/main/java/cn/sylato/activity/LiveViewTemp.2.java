package cn.sylato.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.FileInfo;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;
import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.IOTC.AVIOCTRLDEFs;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import app.callback.CloudFileCallback;
import app.callback.CloudVideoCallback;
import app.callback.DeviceListCallback;
import app.callback.DeviceLoginCallback;
import app.callback.FrameInfoCallback;
import app.callback.IOCtrlCallback;
import app.callback.NotifyDispatcher;
import app.callback.PlayerViewCallback;
import app.callback.TimelineCallback;
import app.dialog.DialogManager;
import io.netopen.hotbitmapgg.library.view.RingProgressBar;

@SuppressLint("NewApi")
public class LiveViewTemp extends BaseActivity implements
    ViewSwitcher.ViewFactory, View.OnTouchListener, FrameInfoCallback, DeviceLoginCallback,
    CloudFileCallback, PlayerViewCallback, IOCtrlCallback, DeviceListCallback, CloudVideoCallback, CloudVideoAdapter.onSwipeListener, View.OnClickListener,
    TimelineCallback {

  @BindView(R.id.time_seek)
  public SeekBar time_seek;

  @BindView(R.id.current_time_txt)
  public TextView current_time_txt;

  @BindView(R.id.total_time_txt)
  public TextView total_time_txt;
  @BindView(R.id.play_btn)
  public ImageView play_btn;

  @BindView(R.id.lightBtn)
  public ImageView lightBtn;

  @BindView(R.id.download_btn)
  public RelativeLayout downloadBtn;
  @BindView(R.id.ptz_panel_btn)
  public RelativeLayout ptzPanelBtn;

  @BindView(R.id.download_pro_rl)
  public RelativeLayout downloadProRl;

  @BindView(R.id.recordBtn)
  public ImageView recordBtn;
  @BindView(R.id.micBtn)
  public ImageView micBtn;
  @BindView(R.id.eventBtn)
  public ImageView eventBtn;
  @BindView(R.id.audioBtn)
  public ImageView audioBtn;
  @BindView(R.id.seekBarRl)
  public RelativeLayout seekBarRl;
  @BindView(R.id.photo_iv)
  public PhotoView photoIv;
  @BindView(R.id.briSeekBarLl)
  public LinearLayout briSeekBarLl;
  @BindView(R.id.landPtzLl)
  public LinearLayout landPtzLl;
  @BindView(R.id.volSeekBarLl)
  public LinearLayout volSeekBarLl;

  @BindView(R.id.soundTouchRl)
  public RelativeLayout soundTouchRl;

  @BindView(R.id.dotLl)
  public LinearLayout dotLl;

  @BindView(R.id.reconnectBtn)
  public ImageView reconnectBtn;
  @BindView(R.id.viewpager)
  public NoScrollViewPager mViewPager;
  @BindView(R.id.settingBtn)
  public ImageView settingBtn;
  public ImageView lockBtn;
  public ImageView lockPtzBtn;
  @BindView(R.id.liveTimeTv)
  public TextView liveTimeTv;
  @BindView(R.id.qualityBtn)
  public TextView qualityBtn;

  @BindView(R.id.backLiveTv)
  public TextView backLiveTv;

  @BindView(R.id.download_pro_tv)
  public TextView downloadProTv;

  @BindView(R.id.downloadProgressBar)
  public RingProgressBar downloadProgressBar;

  @BindView(R.id.monitor)
  public GLView monitor;


  @BindView(R.id.mProgressBar)
  public ProgressBar mProgressBar;

  public ImageView ptzUpBtn;

  public ImageView ptzDownBtn;
  public ImageView ptzLeftBtn;
  public ImageView ptzRightBtn;

  public LinearLayout ptzLl;


  @BindView(R.id.play_monitor)
  public IjkVideoView play_monitor;

  /**
   * Every UI update for this screen is funnelled through this handler, keyed by msg.what. Several
   * cases post further messages to the same handler, for example 200 posting 220 or 221, 209
   * posting 204 and 200, and 227 posting 226. Those follow-ups run on a later turn of the loop,
   * not inline.
   */
  private Handler uiHandler = new Handler(new Handler.Callback() {

    @Override
    public boolean handleMessage(Message msg) {
      // While the app runs in the background, every message is dropped without touching views.
      // That includes one-shot results such as the download-complete or timeout messages, so they
      // are not replayed when the screen returns.
      if (UbiaApplication.isBackgroundRun) {
        return false;
      }
      switch (msg.what) {
        case 897:
          Bundle dataBundless = msg.getData();
          byte[] bytes = dataBundless.getByteArray("data");
          if (bytes != null) {
            // Byte 5 of the payload equal to 100 is what marks a finished format here. Any other
            // value, or a missing array, leaves the wait dialog up.
            int seCrator = bytes[5];
            if (seCrator == 100) {
              dismissWaitDialog();
              // TfCardIn is set to 2 after a successful format. Other screens reading deviceInfo
              // see this value.
              getDevice().deviceInfo.TfCardIn = 2;
              getHelper().showMessage(R.string.page10_tips_format_sdcard_success);
            }
          }
          break;

        // 下载完成图片
        case 5:
          FileInfo fileInfo = (FileInfo) msg.obj;
          photoIv.setImageBitmap(fileInfo.getThumbnailImg());
          break;

        case 202:
          briSeekBarLl.setVisibility(View.GONE);
          volSeekBarLl.setVisibility(View.GONE);
          break;

        case 3:
          getDevice().startVideo(videoChannel);
          break;

        case 200:
          qualityBtn.setVisibility(View.VISIBLE);
          backLiveTv.setVisibility(View.GONE);
          play_monitor.setVisibility(View.INVISIBLE);
          monitor.setVisibility(View.VISIBLE);
          downloadBtn.setVisibility(View.GONE);
          getMp4SeekHandler().removeMessages(31);
          findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
          isPlaying = false;
          isPlayMp4 = false;
          getTimeHandler().removeMessages(1002);
          accessStopPlayMp4();
          // Swiping between pages is only allowed when an event list exists. Otherwise the pager
          // is locked and 221 may enable swipe-to-delete in the cloud list instead.
          if (hasEventList) {
            uiHandler.sendEmptyMessage(220);
          } else {
            mViewPager.setNoScroll(true);
            uiHandler.sendEmptyMessage(221);
          }
          liveTimeTv.setVisibility(View.GONE);
          // This hands rendering back to the GL monitor now that the IJK player view is hidden.
          getDevice().glView = monitor;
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
          runCheckICCID(result);
          break;

        case -2005:
          // 密码错误
          if (!getDefaultPwd().equals("admin") && getDevice().deviceInfo.owner != 0) {
            setDefaultPwd("admin");
            getDevice().disconnect();
            getDevice().connectWithPassword("admin");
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
          getDevice().disconnect();
          mProgressBar.setVisibility(View.GONE);
          reconnectBtn.setVisibility(View.VISIBLE);
          break;
        case 1:
          // The spinner is shown only while the reconnect button is hidden, so a "reconnect" state
          // is never covered by the spinner.
          if (reconnectBtn.getVisibility() == View.GONE) {
            Log.d("guo..","显示刷新 ////");
            mProgressBar.setVisibility(View.VISIBLE);
          }
          break;
        case 209:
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
            // Returning to live ends any event playback (204) and any MP4 playback (200). Each is
            // queued as its own message.
            uiHandler.sendEmptyMessage(204);
          }
          if (isPlayMp4) {
            downloadBtn.setVisibility(View.GONE);
            uiHandler.sendEmptyMessage(200);
          }
          if (getResources().getConfiguration().orientation
              == Configuration.ORIENTATION_PORTRAIT) {
            if (getDevice().deviceInfo.ptz == 1) {
              ptzPanelBtn.setVisibility(View.VISIBLE);
            }
          } else {
            if (getDevice().deviceInfo.ptz == 1) {
              landPtzLl.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);
          }
          break;
        case 2:
            if (mProgressBar.getVisibility() == View.VISIBLE || reconnectBtn.getVisibility() == View.VISIBLE) {
              Log.d("guo..","隐藏刷新 ////");
              mProgressBar.setVisibility(View.GONE);
              reconnectBtn.setVisibility(View.GONE);
            }

          break;
        case -2010:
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
          if (getCloudSaveVideoListFragment() != null) {
            getCloudSaveVideoListFragment().setSwipeEnabled(false);
          }
          mViewPager.setNoScroll(false);
          dotLl.setVisibility(View.VISIBLE);
          break;
        case 221:
          // Swipe on cloud list items is enabled only for devices with owner == 1.
          if (getCloudSaveVideoListFragment() != null && getDevice().deviceInfo.owner == 1) {
            getCloudSaveVideoListFragment().setSwipeEnabled(true);
          }
          break;

        case 199:
          time_seek.setEnabled(true);
          time_seek.setProgress(0);
          current_time_txt.setText(accessTimeData(0));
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
          // Live view is stopped before the IJK player starts, so the two decoders do not both
          // feed the screen. The GL monitor is hidden in the same step.
          getDevice().stopLiveView();
          mViewPager.setNoScroll(true);
          uiHandler.sendEmptyMessage(221);
          soundTouchRl.setVisibility(View.GONE);
          play_monitor.setOnCompletionListener(mCompletionListener);
          play_monitor.setOnErrorListener(mErrorListener);
          accessPlayIjk(1);
          // The seek bar maximum is taken after accessPlayIjk starts playback, so getTotalTime is
          // read once the player has been started.
          time_seek.setMax(getTotalTime());

          isPlaying = true;
          Log.d("guo..liveview", "开始播放mp4");
          break;

        case 33:
          time_seek.setProgress(0);
          current_time_txt.setText(accessTimeData(0));
          getTimeHandler().sendEmptyMessage(1003);
          break;

        case 205:
          time_seek.setEnabled(true);
          // 拖动进度条时不刷新播放进度
          if (!isSeekBarClick) {
            time_seek.setProgress(currentTime);
            current_time_txt.setText(accessTimeData(currentTime*1000));
          }
          break;
        case 8:

          downloadBtn.setVisibility(View.GONE);
          break;
        case 256:
          downloadBtn.setVisibility(View.GONE);
          // getCloudSaveVideoListFragment is used here without the null check made in cases 220
          // and 221.
          getCloudSaveVideoListFragment().adapter.notifyDataSetChanged();
          getHelper().showMessage(R.string.download_success);
          break;
        case 4:
          getHelper().showMessage(R.string.download_fail);
          break;
        case 230:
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
            // Returns early so the progress branch below never runs once the transfer is marked
            // complete. The "downloaded" toast only shows when the final value is exactly 100.
            return false;
          }
          // The range 0 to 99 is shown as progress, and -1 shows the already-downloaded message
          // instead of progress. Values of 100 or more without the complete flag change nothing.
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
          settingBtn.setBackgroundResource(R.mipmap.tab_set_pre);
          break;
        case 222:
          settingBtn.setBackgroundResource(R.mipmap.my_setting_n);
          break;
        case 216:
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
          int locksuccess = msg.arg1;
          // arg1 is the lock result: 0 is success and sets isLockOpen, 1 is a wrong password, and
          // 2 is a generic failure. Other values show nothing.
          if (locksuccess == 0) {
            isLockOpen = true;
            Toast.makeText(LiveViewTemp.this, R.string.setting_lock_open_succes,
                Toast.LENGTH_LONG)
                .show();
          }
          if (locksuccess == 1) {
            Toast.makeText(LiveViewTemp.this, R.string.fail_wrong_password, Toast.LENGTH_LONG)
                .show();
          }
          if (locksuccess == 2) {
            Toast.makeText(LiveViewTemp.this, R.string.setting_lock_open_fail, Toast.LENGTH_LONG)
                .show();
          }
          break;
        case 218:
          ptzLl.setVisibility(View.VISIBLE);
          mViewPager.setCurrentItem(0);
          lockBtn.setVisibility(View.GONE);
          if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ptzPanelBtn.setVisibility(View.VISIBLE);
          }

          // A speedLevel of 0 means PTZ is driven by single clicks. Any other value uses
          // press-and-hold touch handling and shows the level and zoom controls.
          if (getDevice().deviceInfo.speedLevel == 0) {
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
            getLlDot2().findViewById(R.id.ptz_level_rl).setVisibility(View.VISIBLE);
            getLlDot2().findViewById(R.id.ptz_zoom_ll).setVisibility(View.VISIBLE);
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
          mViewPager.setCurrentItem(0);
          ptzPanelBtn.setVisibility(View.VISIBLE);
          lockPtzBtn.setVisibility(View.VISIBLE);
          break;
        case 227:
          // An autoSleepTime of 0 turns the countdown off. Any running timer is cancelled and the
          // live-time label hidden, and the count is left untouched.
          if (getDevice().deviceInfo.autoSleepTime == 0) {
            if (autoSleepTimer != null) {
              autoSleepTimer.cancel();
              autoSleepTimer = null;
              liveTimeTv.setVisibility(View.GONE);
            }
            return false;
          }
          // This counts down once per 227 message. The countdown ends only when the count reaches
          // exactly 0, so if it starts at zero or below it never ends by this path.
          getDevice().deviceInfo.autoSleepTimeCount--;
          if (liveTimeTv.getVisibility() == View.GONE) {
            liveTimeTv.setVisibility(View.VISIBLE);
          }
          liveTimeTv.setText(AVIOCTRLDEFs.secToTime(getDevice().deviceInfo.autoSleepTimeCount));
          if (getDevice().deviceInfo.autoSleepTimeCount == 0) {
            uiHandler.sendEmptyMessage(226);
          }
          break;
        case 226:
          // The overlay is shown and the device dropped only while auto-sleep is still on. The
          // timer is cancelled either way, so a 226 that arrives after sleep was turned off just
          // stops the timer.
          if (getDevice().deviceInfo.autoSleepTime != 0) {
            findViewById(R.id.live_timeover_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.live_timeover_rl)
                .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    accessReconnect();
                    findViewById(R.id.live_timeover_rl).setVisibility(View.GONE);
                  }
                });
            getDevice().disconnect();
          }
          if (autoSleepTimer != null) {
            autoSleepTimer.cancel();
            autoSleepTimer = null;
          }
          break;
        case 228:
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
          accessStopRecord();
          findViewById(R.id.land_right_ll).setVisibility(View.GONE);
          if (SharedPreferencesMaganger
              .getDefaultMutePlayback(LiveViewTemp.this, getHelper().getConfig("USER_NAME"))) {
            // The playback mute preference is applied only when entering event playback for the
            // first time. Once isPlayEvent is set below, later 228 messages keep the current mute
            // state.
            if (!isPlayEvent) {
              getDevice().playbackMuted = true;
              audioBtn.setBackgroundResource(R.mipmap.sound_off);
            }
          } else {
            if (!isPlayEvent) {
              getDevice().playbackMuted = false;
              audioBtn.setBackgroundResource(R.mipmap.sound_on);
            }
          }
          // While a timeline download is running, the download button stays hidden so a second
          // download cannot be started.
          if (!isDownloadTimeline) {
            ptzPanelBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.VISIBLE);
          }
          isPlayEvent = true;
          break;
        case 229:
          findViewById(R.id.norecord_tv).setVisibility(View.VISIBLE);
          getDevice().stopPlayback();
          // isPlayback is set to true right after stopPlayback, when no recording is found.
          getDevice().isPlayback = true;
          findViewById(R.id.land_right_ll).setVisibility(View.VISIBLE);
          break;
        case 204:
          isPlayEvent = false;
          isEventPlaying = false;
          // Pending progress updates are discarded so that a queued 205 cannot move the reset seek
          // bar after leaving event playback.
          uiHandler.removeMessages(205);
          firstEventTime = 0;
          eventStartTime = 0;
          total_time_txt.setText(accessTimeData(0));
          time_seek.setProgress(0);
          backLiveTv.setVisibility(View.GONE);
          qualityBtn.setVisibility(View.VISIBLE);
          seekBarRl.setVisibility(View.INVISIBLE);
          findViewById(R.id.norecord_tv).setVisibility(View.GONE);
          if (getDevice().audioMuted) {
            audioBtn.setBackgroundResource(R.mipmap.sound_off);
          } else {
            audioBtn.setBackgroundResource(R.mipmap.sound_on);
          }
          findViewById(R.id.ctrl_bar).setVisibility(View.VISIBLE);
          // Mic, record and event buttons come back only for devices with timeline == 1. Otherwise
          // they stay dimmed after playback.
          if (getDevice().deviceInfo.timeline == 1) {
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
}
