package cn.sylato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import binding.ViewBinder;

/**
 * Binds every LiveViewTemp view field to its resource id under a source view, and clears them in
 * unbind().
 */
public class LiveViewTemp_ViewBinding implements Unbinder {
  private LiveViewTemp target;

  /**
   * The default lookup root is the window's decor view, so the activity's window must exist by
   * this point.
   */
  public LiveViewTemp_ViewBinding(LiveViewTemp target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must resolve to a view of the stated class. The quoted field name passed with each id
   * lets a failure point to which field went wrong.
   */
  public LiveViewTemp_ViewBinding(LiveViewTemp target, View source) {
    this.target = target;

    target.monitor = ViewBinder.findViewAsType(source, R.ResourceIds.monitorLayout, "field 'monitor'", GLView.class);
    target.seekBarParentLayout = ViewBinder.findViewAsType(source, R.ResourceIds.sb_parent_layout, "field 'seekBarParentLayout'", LinearLayout.class);
    target.seekBarRl = ViewBinder.findViewAsType(source, R.ResourceIds.seek_bar_rl, "field 'seekBarRl'", RelativeLayout.class);
    target.recordFlagRl = ViewBinder.findViewAsType(source, R.ResourceIds.record_flag_rl, "field 'recordFlagRl'", RelativeLayout.class);
    target.recordFlagLandRl = ViewBinder.findViewAsType(source, R.ResourceIds.record_flag_land_rl, "field 'recordFlagLandRl'", RelativeLayout.class);
    target.recordTimeTv = ViewBinder.findViewAsType(source, R.ResourceIds.recode_time_txt, "field 'recordTimeTv'", TextView.class);
    target.recordTimeLandTv = ViewBinder.findViewAsType(source, R.ResourceIds.recode_time_land_txt, "field 'recordTimeLandTv'", TextView.class);
    target.liveTimeTv = ViewBinder.findViewAsType(source, R.ResourceIds.mytime, "field 'liveTimeTv'", TextView.class);
    target.backLiveTv = ViewBinder.findViewAsType(source, R.ResourceIds.backtolive_tv, "field 'backLiveTv'", TextView.class);
    target.batteryImg = ViewBinder.findViewAsType(source, R.ResourceIds.image_battery, "field 'batteryImg'", ImageView.class);
    target.photoIv = ViewBinder.findViewAsType(source, R.ResourceIds.photo_iv, "field 'photoIv'", PhotoView.class);
    target.batteryPb = ViewBinder.findViewAsType(source, R.ResourceIds.battery_pb, "field 'batteryPb'", ProgressBar.class);
    target.txtLowPower = ViewBinder.findViewAsType(source, R.ResourceIds.txt_lowpower, "field 'txtLowPower'", TextView.class);
    target.poorSignalTv = ViewBinder.findViewAsType(source, R.ResourceIds.poor_signal_tv, "field 'poorSignalTv'", TextView.class);
    target.batteryTv = ViewBinder.findViewAsType(source, R.ResourceIds.text_battery, "field 'batteryTv'", TextView.class);
    target.batteryImgFlag = ViewBinder.findViewAsType(source, R.ResourceIds.image_battery_flag, "field 'batteryImgFlag'", ImageView.class);
    target.wifiImg = ViewBinder.findViewAsType(source, R.ResourceIds.image_wifi, "field 'wifiImg'", ImageView.class);
    target.ImageViewRec = ViewBinder.findViewAsType(source, R.ResourceIds.ImageViewRec, "field 'ImageViewRec'", ImageView.class);
    target.ImageViewRecLand = ViewBinder.findViewAsType(source, R.ResourceIds.ImageViewRecLand, "field 'ImageViewRecLand'", ImageView.class);
    target.mProgressBar = ViewBinder.findViewAsType(source, R.ResourceIds.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // streamTv is bound to right_tv, so its field name and resource id do not match; the same goes
    // for settingBtn bound to right_image2.
    target.streamTv = ViewBinder.findViewAsType(source, R.ResourceIds.right_tv, "field 'streamTv'", TextView.class);
    target.eventBtn = ViewBinder.findViewAsType(source, R.ResourceIds.event_btn, "field 'eventBtn'", ImageView.class);
    target.photoBtn = ViewBinder.findViewAsType(source, R.ResourceIds.photo_btn, "field 'photoBtn'", ImageView.class);
    target.photoLandBtn = ViewBinder.findViewAsType(source, R.ResourceIds.photo_land_img, "field 'photoLandBtn'", ImageView.class);
    target.micBtn = ViewBinder.findViewAsType(source, R.ResourceIds.mic_btn, "field 'micBtn'", ImageView.class);
    target.micLandBtn = ViewBinder.findViewAsType(source, R.ResourceIds.mic_land_img, "field 'micLandBtn'", ImageView.class);
    target.recordBtn = ViewBinder.findViewAsType(source, R.ResourceIds.rec_btn, "field 'recordBtn'", ImageView.class);
    target.recordLandBtn = ViewBinder.findViewAsType(source, R.ResourceIds.rec_land_img, "field 'recordLandBtn'", ImageView.class);
    target.qualityBtn = ViewBinder.findViewAsType(source, R.ResourceIds.quality_btn, "field 'qualityBtn'", TextView.class);
    // LandQualityBtn is bound as a TextView even though the id reads like an image; if the layout
    // type changes, this class must change too.
    target.LandQualityBtn = ViewBinder.findViewAsType(source, R.ResourceIds.quality_land_img, "field 'LandQualityBtn'", TextView.class);
    target.audioBtn = ViewBinder.findViewAsType(source, R.ResourceIds.audio_btn, "field 'audioBtn'", ImageView.class);
    target.settingBtn = ViewBinder.findViewAsType(source, R.ResourceIds.right_image2, "field 'settingBtn'", ImageView.class);
    target.settingBtnLand = ViewBinder.findViewAsType(source, R.ResourceIds.setting_btn, "field 'settingBtnLand'", ImageView.class);
    target.fullBtn = ViewBinder.findViewAsType(source, R.ResourceIds.full_btn, "field 'fullBtn'", RelativeLayout.class);
    target.fullImg = ViewBinder.findViewAsType(source, R.ResourceIds.full_img, "field 'fullImg'", ImageView.class);
    target.downloadBtn = ViewBinder.findViewAsType(source, R.ResourceIds.download_btn, "field 'downloadBtn'", RelativeLayout.class);
    target.downloadImg = ViewBinder.findViewAsType(source, R.ResourceIds.download_img, "field 'downloadImg'", ImageView.class);
    target.ptzPanelBtn = ViewBinder.findViewAsType(source, R.ResourceIds.ptz_panel_btn, "field 'ptzPanelBtn'", RelativeLayout.class);
    target.landPtzLl = ViewBinder.findViewAsType(source, R.ResourceIds.land_ptz_ll, "field 'landPtzLl'", LinearLayout.class);
    target.soundTouchRl = ViewBinder.findViewAsType(source, R.ResourceIds.soundtouch_rl, "field 'soundTouchRl'", RelativeLayout.class);
    target.soundtouchBtn = ViewBinder.findViewAsType(source, R.ResourceIds.soundtouch_img, "field 'soundtouchBtn'", ImageView.class);
    target.lightBtn = ViewBinder.findViewAsType(source, R.ResourceIds.light_button, "field 'lightBtn'", ImageView.class);
    target.briSeekBarLl = ViewBinder.findViewAsType(source, R.ResourceIds.bri_seekbar_ll, "field 'briSeekBarLl'", LinearLayout.class);
    target.reconnectBtn = ViewBinder.findViewAsType(source, R.ResourceIds.reconnect_btn, "field 'reconnectBtn'", ImageView.class);
    target.onlineNumTv = ViewBinder.findViewAsType(source, R.ResourceIds.txtOnlineNumberlive, "field 'onlineNumTv'", TextView.class);
    target.briSeekBar = ViewBinder.findViewAsType(source, R.ResourceIds.bri_seekbar, "field 'briSeekBar'", SeekBar.class);
    target.volSeekBarLl = ViewBinder.findViewAsType(source, R.ResourceIds.vol_seekbar_ll, "field 'volSeekBarLl'", LinearLayout.class);
    target.volSeekBar = ViewBinder.findViewAsType(source, R.ResourceIds.vol_seekbar, "field 'volSeekBar'", SeekBar.class);
    target.mViewPager = ViewBinder.findViewAsType(source, R.ResourceIds.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mainRl = ViewBinder.findViewAsType(source, R.ResourceIds.main_rl, "field 'mainRl'", RelativeLayout.class);
    target.bottomRl = ViewBinder.findViewAsType(source, R.ResourceIds.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.downloadProRl = ViewBinder.findViewAsType(source, R.ResourceIds.download_progress_rl, "field 'downloadProRl'", RelativeLayout.class);
    target.downloadProTv = ViewBinder.findViewAsType(source, R.ResourceIds.download_progress_tv, "field 'downloadProTv'", TextView.class);
    target.downloadProgressBar = ViewBinder.findViewAsType(source, R.ResourceIds.download_progress_bar, "field 'downloadProgressBar'", RingProgressBar.class);
    target.dotLl = ViewBinder.findViewAsType(source, R.ResourceIds.dot_ll, "field 'dotLl'", LinearLayout.class);
    target.dot1Img = ViewBinder.findViewAsType(source, R.ResourceIds.dot1_img, "field 'dot1Img'", ImageView.class);
    target.dot2Img = ViewBinder.findViewAsType(source, R.ResourceIds.dot2_img, "field 'dot2Img'", ImageView.class);
    target.time_seek = ViewBinder.findViewAsType(source, R.ResourceIds.time_seek, "field 'time_seek'", SeekBar.class);
    target.total_time_txt = ViewBinder.findViewAsType(source, R.ResourceIds.total_time_txt, "field 'total_time_txt'", TextView.class);
    target.current_time_txt = ViewBinder.findViewAsType(source, R.ResourceIds.current_time_txt, "field 'current_time_txt'", TextView.class);
    target.play_btn = ViewBinder.findViewAsType(source, R.ResourceIds.play_btn, "field 'play_btn'", ImageView.class);
    // The same activity binds both a GLView monitor and an IjkVideoView play_monitor, so the
    // layout has to contain both.
    target.play_monitor = ViewBinder.findViewAsType(source, R.ResourceIds.play_monitor, "field 'play_monitor'", IjkVideoView.class);
  }

  /**
   * Call this once, when the views go away. A second call throws.
   */
  @Override
  public void unbind() {
    // Reads the target into a local first, so the fields can still be cleared after this.target is
    // nulled.
    LiveViewTemp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. Any field added to the constructor needs a
    // matching line in this method, or the view stays referenced.
    target.monitor = null;
    target.seekBarParentLayout = null;
    target.seekBarRl = null;
    target.recordFlagRl = null;
    target.recordFlagLandRl = null;
    target.recordTimeTv = null;
    target.recordTimeLandTv = null;
    target.liveTimeTv = null;
    target.backLiveTv = null;
    target.batteryImg = null;
    target.photoIv = null;
    target.batteryPb = null;
    target.txtLowPower = null;
    target.poorSignalTv = null;
    target.batteryTv = null;
    target.batteryImgFlag = null;
    target.wifiImg = null;
    target.ImageViewRec = null;
    target.ImageViewRecLand = null;
    target.mProgressBar = null;
    target.streamTv = null;
    target.eventBtn = null;
    target.photoBtn = null;
    target.photoLandBtn = null;
    target.micBtn = null;
    target.micLandBtn = null;
    target.recordBtn = null;
    target.recordLandBtn = null;
    target.qualityBtn = null;
    target.LandQualityBtn = null;
    target.audioBtn = null;
    target.settingBtn = null;
    target.settingBtnLand = null;
    target.fullBtn = null;
    target.fullImg = null;
    target.downloadBtn = null;
    target.downloadImg = null;
    target.ptzPanelBtn = null;
    target.landPtzLl = null;
    target.soundTouchRl = null;
    target.soundtouchBtn = null;
    target.lightBtn = null;
    target.briSeekBarLl = null;
    target.reconnectBtn = null;
    target.onlineNumTv = null;
    target.briSeekBar = null;
    target.volSeekBarLl = null;
    target.volSeekBar = null;
    target.mViewPager = null;
    target.mainRl = null;
    target.bottomRl = null;
    target.downloadProRl = null;
    target.downloadProTv = null;
    target.downloadProgressBar = null;
    target.dotLl = null;
    target.dot1Img = null;
    target.dot2Img = null;
    target.time_seek = null;
    target.total_time_txt = null;
    target.current_time_txt = null;
    target.play_btn = null;
    target.play_monitor = null;
  }
}
