/*
 * Binds 62 view fields of a LiveViewTemp to views in its layout and releases them again. The
 * two-argument constructor looks up every field by resource id and type, and the one-argument form
 * supplies the window's decor view as the root. unbind nulls the same 62 fields once. Adding or
 * removing a bound field means changing both the constructor and unbind, and the layout must
 * contain every id listed here.
 */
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

import butterknife.internal.Utils;

public class LiveViewTemp_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards marks the binding as
   * released.
   */
  private LiveViewTemp target;

  public LiveViewTemp_ViewBinding(LiveViewTemp target) {
    // The decor view only contains the layout's views once setContentView has run, so binding must
    // come after that.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed, so the first missing or mistyped view stops binding with an
   * exception and the later fields stay unset.
   */
  public LiveViewTemp_ViewBinding(LiveViewTemp target, View source) {
    this.target = target;

    // The view with id monitorLayout must be a GLView, not a plain layout, or the type check in
    // this lookup fails.
    target.monitor = Utils.findRequiredViewAsType(source, R.id.monitorLayout, "field 'monitor'", GLView.class);
    target.seekBarParentLayout = Utils.findRequiredViewAsType(source, R.id.sb_parent_layout, "field 'seekBarParentLayout'", LinearLayout.class);
    target.seekBarRl = Utils.findRequiredViewAsType(source, R.id.seek_bar_rl, "field 'seekBarRl'", RelativeLayout.class);
    target.recordFlagRl = Utils.findRequiredViewAsType(source, R.id.record_flag_rl, "field 'recordFlagRl'", RelativeLayout.class);
    target.recordFlagLandRl = Utils.findRequiredViewAsType(source, R.id.record_flag_land_rl, "field 'recordFlagLandRl'", RelativeLayout.class);
    // Record-time labels use two ids, recode_time_txt and recode_time_land_txt, each bound to its
    // own field, and both must exist in the layout.
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.recode_time_txt, "field 'recordTimeTv'", TextView.class);
    target.recordTimeLandTv = Utils.findRequiredViewAsType(source, R.id.recode_time_land_txt, "field 'recordTimeLandTv'", TextView.class);
    // The field and id names differ here: liveTimeTv is the view with id mytime, so search by id
    // when tracing it in the layout.
    target.liveTimeTv = Utils.findRequiredViewAsType(source, R.id.mytime, "field 'liveTimeTv'", TextView.class);
    target.backLiveTv = Utils.findRequiredViewAsType(source, R.id.backtolive_tv, "field 'backLiveTv'", TextView.class);
    // Battery state is bound across several neighbouring fields, including batteryImg, batteryPb,
    // batteryTv, batteryImgFlag and txtLowPower, each from its own id.
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.image_battery, "field 'batteryImg'", ImageView.class);
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", PhotoView.class);
    target.batteryPb = Utils.findRequiredViewAsType(source, R.id.battery_pb, "field 'batteryPb'", ProgressBar.class);
    target.txtLowPower = Utils.findRequiredViewAsType(source, R.id.txt_lowpower, "field 'txtLowPower'", TextView.class);
    target.poorSignalTv = Utils.findRequiredViewAsType(source, R.id.poor_signal_tv, "field 'poorSignalTv'", TextView.class);
    target.batteryTv = Utils.findRequiredViewAsType(source, R.id.text_battery, "field 'batteryTv'", TextView.class);
    target.batteryImgFlag = Utils.findRequiredViewAsType(source, R.id.image_battery_flag, "field 'batteryImgFlag'", ImageView.class);
    target.wifiImg = Utils.findRequiredViewAsType(source, R.id.image_wifi, "field 'wifiImg'", ImageView.class);
    target.ImageViewRec = Utils.findRequiredViewAsType(source, R.id.ImageViewRec, "field 'ImageViewRec'", ImageView.class);
    target.ImageViewRecLand = Utils.findRequiredViewAsType(source, R.id.ImageViewRecLand, "field 'ImageViewRecLand'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // streamTv is bound to the generic id right_tv; renaming that id in the layout requires
    // changing this line.
    target.streamTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'streamTv'", TextView.class);
    target.eventBtn = Utils.findRequiredViewAsType(source, R.id.event_btn, "field 'eventBtn'", ImageView.class);
    target.photoBtn = Utils.findRequiredViewAsType(source, R.id.photo_btn, "field 'photoBtn'", ImageView.class);
    // photoLandBtn, micLandBtn and recordLandBtn pair with photoBtn, micBtn and recordBtn and are
    // bound from their own _land_img ids.
    target.photoLandBtn = Utils.findRequiredViewAsType(source, R.id.photo_land_img, "field 'photoLandBtn'", ImageView.class);
    target.micBtn = Utils.findRequiredViewAsType(source, R.id.mic_btn, "field 'micBtn'", ImageView.class);
    target.micLandBtn = Utils.findRequiredViewAsType(source, R.id.mic_land_img, "field 'micLandBtn'", ImageView.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.rec_btn, "field 'recordBtn'", ImageView.class);
    target.recordLandBtn = Utils.findRequiredViewAsType(source, R.id.rec_land_img, "field 'recordLandBtn'", ImageView.class);
    // Both quality controls are typed TextView even though the second id ends in _img, so the view
    // with quality_land_img must be a TextView or a subclass.
    target.qualityBtn = Utils.findRequiredViewAsType(source, R.id.quality_btn, "field 'qualityBtn'", TextView.class);
    target.LandQualityBtn = Utils.findRequiredViewAsType(source, R.id.quality_land_img, "field 'LandQualityBtn'", TextView.class);
    target.audioBtn = Utils.findRequiredViewAsType(source, R.id.audio_btn, "field 'audioBtn'", ImageView.class);
    // settingBtn uses right_image2 while settingBtnLand uses setting_btn, so the id setting_btn
    // belongs to the Land field, not to settingBtn.
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.right_image2, "field 'settingBtn'", ImageView.class);
    target.settingBtnLand = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtnLand'", ImageView.class);
    // fullBtn and downloadBtn are RelativeLayout containers, each followed by its own ImageView
    // field; ptzPanelBtn is also a RelativeLayout.
    target.fullBtn = Utils.findRequiredViewAsType(source, R.id.full_btn, "field 'fullBtn'", RelativeLayout.class);
    target.fullImg = Utils.findRequiredViewAsType(source, R.id.full_img, "field 'fullImg'", ImageView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", RelativeLayout.class);
    target.downloadImg = Utils.findRequiredViewAsType(source, R.id.download_img, "field 'downloadImg'", ImageView.class);
    target.ptzPanelBtn = Utils.findRequiredViewAsType(source, R.id.ptz_panel_btn, "field 'ptzPanelBtn'", RelativeLayout.class);
    target.landPtzLl = Utils.findRequiredViewAsType(source, R.id.land_ptz_ll, "field 'landPtzLl'", LinearLayout.class);
    target.soundTouchRl = Utils.findRequiredViewAsType(source, R.id.soundtouch_rl, "field 'soundTouchRl'", RelativeLayout.class);
    target.soundtouchBtn = Utils.findRequiredViewAsType(source, R.id.soundtouch_img, "field 'soundtouchBtn'", ImageView.class);
    target.lightBtn = Utils.findRequiredViewAsType(source, R.id.light_button, "field 'lightBtn'", ImageView.class);
    target.briSeekBarLl = Utils.findRequiredViewAsType(source, R.id.bri_seekbar_ll, "field 'briSeekBarLl'", LinearLayout.class);
    target.reconnectBtn = Utils.findRequiredViewAsType(source, R.id.reconnect_btn, "field 'reconnectBtn'", ImageView.class);
    // The id txtOnlineNumberlive does not follow the field's name, so keep the two in step by hand
    // when editing either.
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.txtOnlineNumberlive, "field 'onlineNumTv'", TextView.class);
    target.briSeekBar = Utils.findRequiredViewAsType(source, R.id.bri_seekbar, "field 'briSeekBar'", SeekBar.class);
    target.volSeekBarLl = Utils.findRequiredViewAsType(source, R.id.vol_seekbar_ll, "field 'volSeekBarLl'", LinearLayout.class);
    target.volSeekBar = Utils.findRequiredViewAsType(source, R.id.vol_seekbar, "field 'volSeekBar'", SeekBar.class);
    // mViewPager is typed as the project's NoScrollViewPager, so the layout must declare that
    // class or a subclass rather than a plain ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.downloadProRl = Utils.findRequiredViewAsType(source, R.id.download_progress_rl, "field 'downloadProRl'", RelativeLayout.class);
    target.downloadProTv = Utils.findRequiredViewAsType(source, R.id.download_progress_tv, "field 'downloadProTv'", TextView.class);
    // The download ring is a RingProgressBar from an external library, unlike the platform
    // ProgressBar used for batteryPb and mProgressBar.
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'downloadProgressBar'", RingProgressBar.class);
    target.dotLl = Utils.findRequiredViewAsType(source, R.id.dot_ll, "field 'dotLl'", LinearLayout.class);
    target.dot1Img = Utils.findRequiredViewAsType(source, R.id.dot1_img, "field 'dot1Img'", ImageView.class);
    target.dot2Img = Utils.findRequiredViewAsType(source, R.id.dot2_img, "field 'dot2Img'", ImageView.class);
    // These last five fields keep snake_case names identical to their ids, unlike the camelCase
    // fields above.
    target.time_seek = Utils.findRequiredViewAsType(source, R.id.time_seek, "field 'time_seek'", SeekBar.class);
    target.total_time_txt = Utils.findRequiredViewAsType(source, R.id.total_time_txt, "field 'total_time_txt'", TextView.class);
    target.current_time_txt = Utils.findRequiredViewAsType(source, R.id.current_time_txt, "field 'current_time_txt'", TextView.class);
    target.play_btn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'play_btn'", ImageView.class);
    // play_monitor is typed IjkVideoView and is separate from the GLView bound to monitor.
    target.play_monitor = Utils.findRequiredViewAsType(source, R.id.play_monitor, "field 'play_monitor'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    LiveViewTemp target = this.target;
    // Throws on a second call, because the first call nulls this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Each field the constructor sets needs
    // a matching null here so the activity does not keep views after unbind.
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
