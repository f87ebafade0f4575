/*
 * Binds the views of the activity_liveview layout to typed, final fields. Either inflate method
 * inflates the layout and hands its root to bind. bind looks up each required id below that root
 * in a fixed sequence, and it stops at the first id it cannot find, throwing a
 * NullPointerException that names it. When every lookup succeeds, bind passes all references to
 * the private constructor in one call, so no field of a returned binding is null. The view under
 * id ti is wrapped in its own DetailTitleBinding, and the root itself is exposed both through
 * getRoot and as videoRoot.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.widget.VerticalSeekBar;

import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.vr.GLView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per view that bind requires, plus the root. Instances come only from bind,
 * because the constructor is private, and every reference is final. The binding therefore never
 * changes which views it points to; it keeps no listeners and no other state.
 */
public final class ActivityLiveviewBinding {
  /**
   * The exact view bind received, cast to RelativeLayout. It is the same object as videoRoot, and
   * getRoot returns it.
   */
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalised name of its id R.id.ImageViewRec as it stands. Ids written
   * with underscores become camelCase fields instead, as audio_btn becomes audioBtn.
   */
  public final ImageView ImageViewRec;

  public final ImageView ImageViewRecLand;

  public final ImageView audioBtn;

  public final TextView backtoliveTv;

  public final ProgressBar batteryPb;

  public final RelativeLayout batteryRl;

  public final RelativeLayout bottomRl;

  /**
   * Declared as VerticalSeekBar from cn.sylato.widget, while timeSeek and volSeekbar use the
   * platform SeekBar. The view under bri_seekbar must be a VerticalSeekBar for the assignment in
   * bind to succeed.
   */
  public final VerticalSeekBar briSeekbar;

  public final LinearLayout briSeekbarLl;

  public final RelativeLayout ctrlBar;

  public final TextView currentTimeTxt;

  public final ImageView dot1Img;

  public final ImageView dot2Img;

  public final LinearLayout dotLl;

  public final ImageView downLeft;

  public final ImageView downRight;

  public final RelativeLayout downloadBtn;

  public final ImageView downloadImg;

  /**
   * Declared as the RingProgressBar library type, so the view under download_progress_bar must be
   * of that class.
   */
  public final RingProgressBar downloadProgressBar;

  public final RelativeLayout downloadProgressRl;

  public final TextView downloadProgressTv;

  public final ImageView eventBtn;

  public final RelativeLayout fullBtn;

  public final RelativeLayout fullBtnLand;

  public final ImageView fullImg;

  public final ImageView imageBattery;

  public final ImageView imageBatteryFlag;

  public final ImageView imageWifi;

  public final RelativeLayout landLl;

  public final LinearLayout landPtzLl;

  public final LinearLayout landRightLl;

  public final ImageView lightButton;

  public final RelativeLayout listInfoLl;

  public final RelativeLayout liveTimeoverRl;

  /**
   * Declared as NoScrollViewPager. The field name matches its id R.id.mViewPager exactly, because
   * that id has no underscores to convert.
   */
  public final NoScrollViewPager mViewPager;

  public final RelativeLayout mainRl;

  public final ImageView micBtn;

  public final ImageView micLandImg;

  public final RelativeLayout micRl;

  /**
   * Declared as GLView, so callers get that class's own methods without casting.
   */
  public final GLView monitorLayout;

  public final TextView mytime;

  public final TextView norecordTv;

  public final ImageView photoBtn;

  /**
   * Declared as the PhotoView type from the imageloader library rather than a plain ImageView.
   */
  public final PhotoView photoIv;

  public final ImageView photoLandImg;

  public final RelativeLayout photoRl;

  public final ImageView playBtn;

  /**
   * Declared as IjkVideoView. The view under play_monitor must be that class, or the assignment in
   * bind fails.
   */
  public final IjkVideoView playMonitor;

  public final TextView poorSignalTv;

  public final ProgressBar progressBar;

  public final ImageView ptzConter;

  public final ImageView ptzDownBtn;

  public final ImageView ptzLeftBtn;

  public final RelativeLayout ptzPanelBtn;

  public final ImageView ptzPanelImg;

  public final ImageView ptzRightBtn;

  public final ImageView ptzUpBtn;

  /**
   * Typed as TextView, not ImageView, matching its lookup in bind. Only TextView methods are
   * available on it without a cast.
   */
  public final TextView qualityBtn;

  /**
   * Also a TextView despite the Img suffix in its name. It is looked up with that type under
   * quality_land_img.
   */
  public final TextView qualityLandImg;

  public final ImageView recBtn;

  public final ImageView recLandImg;

  public final RelativeLayout recRl;

  public final TextView recodeTimeLandTxt;

  public final TextView recodeTimeTxt;

  public final ImageView reconnectBtn;

  public final RelativeLayout recordFlagLandRl;

  public final RelativeLayout recordFlagRl;

  public final RelativeLayout rlmonitor;

  public final LinearLayout sbParentLayout;

  public final RelativeLayout seekBarRl;

  public final ImageView settingBtn;

  public final ImageView soundtouchImg;

  public final RelativeLayout soundtouchRl;

  public final TextView textBattery;

  /**
   * Holds a nested DetailTitleBinding rather than a view. The views inside the title are reached
   * through this field, for example ti.getRoot or its own fields.
   */
  public final DetailTitleBinding ti;

  /**
   * Platform SeekBar, unlike briSeekbar, which uses the custom vertical class.
   */
  public final SeekBar timeSeek;

  public final TextView totalTimeTxt;

  public final TextView txtLowpower;

  public final TextView txtOnlineNumberlive;

  public final ImageView upLeft;

  public final ImageView upRight;

  /**
   * Not a separate child. bind assigns the root itself here, so videoRoot and getRoot return the
   * same RelativeLayout.
   */
  public final RelativeLayout videoRoot;

  public final SeekBar volSeekbar;

  public final LinearLayout volSeekbarLl;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. The
   * constructor itself checks nothing. Many parameters share a type, such as the many ImageViews,
   * so arguments swapped in the call from bind still compile but point fields at the wrong views.
   */
  private ActivityLiveviewBinding(RelativeLayout rootView, ImageView ImageViewRec,
      ImageView ImageViewRecLand, ImageView audioBtn,
      TextView backtoliveTv, ProgressBar batteryPb,
      RelativeLayout batteryRl, RelativeLayout bottomRl,
      VerticalSeekBar briSeekbar, LinearLayout briSeekbarLl,
      RelativeLayout ctrlBar, TextView currentTimeTxt, ImageView dot1Img,
      ImageView dot2Img, LinearLayout dotLl, ImageView downLeft,
      ImageView downRight, RelativeLayout downloadBtn,
      ImageView downloadImg, RingProgressBar downloadProgressBar,
      RelativeLayout downloadProgressRl, TextView downloadProgressTv,
      ImageView eventBtn, RelativeLayout fullBtn,
      RelativeLayout fullBtnLand, ImageView fullImg,
      ImageView imageBattery, ImageView imageBatteryFlag,
      ImageView imageWifi, RelativeLayout landLl,
      LinearLayout landPtzLl, LinearLayout landRightLl,
      ImageView lightButton, RelativeLayout listInfoLl,
      RelativeLayout liveTimeoverRl, NoScrollViewPager mViewPager,
      RelativeLayout mainRl, ImageView micBtn, ImageView micLandImg,
      RelativeLayout micRl, GLView monitorLayout, TextView mytime,
      TextView norecordTv, ImageView photoBtn, PhotoView photoIv,
      ImageView photoLandImg, RelativeLayout photoRl, ImageView playBtn,
      IjkVideoView playMonitor, TextView poorSignalTv,
      ProgressBar progressBar, ImageView ptzConter,
      ImageView ptzDownBtn, ImageView ptzLeftBtn,
      RelativeLayout ptzPanelBtn, ImageView ptzPanelImg,
      ImageView ptzRightBtn, ImageView ptzUpBtn, TextView qualityBtn,
      TextView qualityLandImg, ImageView recBtn, ImageView recLandImg,
      RelativeLayout recRl, TextView recodeTimeLandTxt,
      TextView recodeTimeTxt, ImageView reconnectBtn,
      RelativeLayout recordFlagLandRl, RelativeLayout recordFlagRl,
      RelativeLayout rlmonitor, LinearLayout sbParentLayout,
      RelativeLayout seekBarRl, ImageView settingBtn,
      ImageView soundtouchImg, RelativeLayout soundtouchRl,
      TextView textBattery, DetailTitleBinding ti, SeekBar timeSeek,
      TextView totalTimeTxt, TextView txtLowpower,
      TextView txtOnlineNumberlive, ImageView upLeft, ImageView upRight,
      RelativeLayout videoRoot, SeekBar volSeekbar,
      LinearLayout volSeekbarLl) {
    // Each assignment copies a reference, not a view. Adding a view means adding a field, a
    // parameter, an assignment, a lookup in bind, and an argument in the same position in the call
    // from bind.
    this.rootView = rootView;
    this.ImageViewRec = ImageViewRec;
    this.ImageViewRecLand = ImageViewRecLand;
    this.audioBtn = audioBtn;
    this.backtoliveTv = backtoliveTv;
    this.batteryPb = batteryPb;
    this.batteryRl = batteryRl;
    this.bottomRl = bottomRl;
    this.briSeekbar = briSeekbar;
    this.briSeekbarLl = briSeekbarLl;
    this.ctrlBar = ctrlBar;
    this.currentTimeTxt = currentTimeTxt;
    this.dot1Img = dot1Img;
    this.dot2Img = dot2Img;
    this.dotLl = dotLl;
    this.downLeft = downLeft;
    this.downRight = downRight;
    this.downloadBtn = downloadBtn;
    this.downloadImg = downloadImg;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressRl = downloadProgressRl;
    this.downloadProgressTv = downloadProgressTv;
    this.eventBtn = eventBtn;
    this.fullBtn = fullBtn;
    this.fullBtnLand = fullBtnLand;
    this.fullImg = fullImg;
    this.imageBattery = imageBattery;
    this.imageBatteryFlag = imageBatteryFlag;
    this.imageWifi = imageWifi;
    this.landLl = landLl;
    this.landPtzLl = landPtzLl;
    this.landRightLl = landRightLl;
    this.lightButton = lightButton;
    this.listInfoLl = listInfoLl;
    this.liveTimeoverRl = liveTimeoverRl;
    this.mViewPager = mViewPager;
    this.mainRl = mainRl;
    this.micBtn = micBtn;
    this.micLandImg = micLandImg;
    this.micRl = micRl;
    this.monitorLayout = monitorLayout;
    this.mytime = mytime;
    this.norecordTv = norecordTv;
    this.photoBtn = photoBtn;
    this.photoIv = photoIv;
    this.photoLandImg = photoLandImg;
    this.photoRl = photoRl;
    this.playBtn = playBtn;
    this.playMonitor = playMonitor;
    this.poorSignalTv = poorSignalTv;
    this.progressBar = progressBar;
    this.ptzConter = ptzConter;
    this.ptzDownBtn = ptzDownBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzPanelBtn = ptzPanelBtn;
    this.ptzPanelImg = ptzPanelImg;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzUpBtn = ptzUpBtn;
    this.qualityBtn = qualityBtn;
    this.qualityLandImg = qualityLandImg;
    this.recBtn = recBtn;
    this.recLandImg = recLandImg;
    this.recRl = recRl;
    this.recodeTimeLandTxt = recodeTimeLandTxt;
    this.recodeTimeTxt = recodeTimeTxt;
    this.reconnectBtn = reconnectBtn;
    this.recordFlagLandRl = recordFlagLandRl;
    this.recordFlagRl = recordFlagRl;
    this.rlmonitor = rlmonitor;
    this.sbParentLayout = sbParentLayout;
    this.seekBarRl = seekBarRl;
    this.settingBtn = settingBtn;
    this.soundtouchImg = soundtouchImg;
    this.soundtouchRl = soundtouchRl;
    this.textBattery = textBattery;
    this.ti = ti;
    this.timeSeek = timeSeek;
    this.totalTimeTxt = totalTimeTxt;
    this.txtLowpower = txtLowpower;
    this.txtOnlineNumberlive = txtOnlineNumberlive;
    this.upLeft = upLeft;
    this.upRight = upRight;
    this.videoRoot = videoRoot;
    this.volSeekbar = volSeekbar;
    this.volSeekbarLl = volSeekbarLl;
  }

  /**
   * Returns the outermost view of the layout, the same one bind was given. inflate adds this view
   * to a parent when asked to attach.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because LayoutInflater has no parent to build
   * layout parameters from, the root's layout_ attributes from the XML take no effect until the
   * caller adds the returned root somewhere.
   */
  public static ActivityLiveviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root even though inflation itself
   * never attaches. If attachToParent is true, parent must be non-null, because parent.addView
   * would otherwise throw NullPointerException.
   */
  public static ActivityLiveviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout's own root. With attachToRoot true
    // and a non-null parent it would return the parent instead, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_liveview, parent, false);
    // Attaching here, after inflation, gives the same result as attaching during inflation while
    // keeping root pointed at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every lookup on the freshly inflated tree. Any exception from bind propagates out of
    // inflate, and the caller gets no binding.
    return bind(root);
  }

  /**
   * Accepts any view whose class is RelativeLayout and whose descendants carry all of the required
   * ids. Each call builds a new binding from scratch; nothing is cached. A root of another class
   * passes every child lookup first and fails only at the cast for videoRoot, with a
   * ClassCastException instead of the NullPointerException.
   */
  public static ActivityLiveviewBinding bind(View rootView) {
    // Any missing child view breaks out to the exception below, naming the id that was not found.
    int id;
    // Every successful lookup falls through to the next one, and the block ends in a return. So
    // the statements after the block run only when some check breaks out.
    missingId: {
      // Ids are checked one at a time in this order, so only the first absent id is reported even
      // if several are absent.
      id = R.id.ImageViewRec;
      // findChildViewById is generic, and the cast to ImageView happens at this assignment. A view
      // that exists under this id but has another class raises ClassCastException, not the
      // NullPointerException below.
      ImageView ImageViewRec = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewRec == null) {
        break missingId;
      }

      id = R.id.ImageViewRecLand;
      ImageView ImageViewRecLand = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewRecLand == null) {
        break missingId;
      }

      // Shows the name mapping: the layout id audio_btn is stored in the camelCase field audioBtn.
      id = R.id.audio_btn;
      ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.backtolive_tv;
      TextView backtoliveTv = ViewBindings.findChildViewById(rootView, id);
      if (backtoliveTv == null) {
        break missingId;
      }

      id = R.id.battery_pb;
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.battery_rl;
      RelativeLayout batteryRl = ViewBindings.findChildViewById(rootView, id);
      if (batteryRl == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.bri_seekbar;
      VerticalSeekBar briSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (briSeekbar == null) {
        break missingId;
      }

      id = R.id.bri_seekbar_ll;
      LinearLayout briSeekbarLl = ViewBindings.findChildViewById(rootView, id);
      if (briSeekbarLl == null) {
        break missingId;
      }

      id = R.id.ctrl_bar;
      RelativeLayout ctrlBar = ViewBindings.findChildViewById(rootView, id);
      if (ctrlBar == null) {
        break missingId;
      }

      id = R.id.current_time_txt;
      TextView currentTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTxt == null) {
        break missingId;
      }

      id = R.id.dot1_img;
      ImageView dot1Img = ViewBindings.findChildViewById(rootView, id);
      if (dot1Img == null) {
        break missingId;
      }

      id = R.id.dot2_img;
      ImageView dot2Img = ViewBindings.findChildViewById(rootView, id);
      if (dot2Img == null) {
        break missingId;
      }

      id = R.id.dot_ll;
      LinearLayout dotLl = ViewBindings.findChildViewById(rootView, id);
      if (dotLl == null) {
        break missingId;
      }

      id = R.id.down_left;
      ImageView downLeft = ViewBindings.findChildViewById(rootView, id);
      if (downLeft == null) {
        break missingId;
      }

      id = R.id.down_right;
      ImageView downRight = ViewBindings.findChildViewById(rootView, id);
      if (downRight == null) {
        break missingId;
      }

      id = R.id.download_btn;
      RelativeLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      RingProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_progress_rl;
      RelativeLayout downloadProgressRl = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressRl == null) {
        break missingId;
      }

      id = R.id.download_progress_tv;
      TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.event_btn;
      ImageView eventBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventBtn == null) {
        break missingId;
      }

      id = R.id.full_btn;
      RelativeLayout fullBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullBtn == null) {
        break missingId;
      }

      id = R.id.full_btn_land;
      RelativeLayout fullBtnLand = ViewBindings.findChildViewById(rootView, id);
      if (fullBtnLand == null) {
        break missingId;
      }

      id = R.id.full_img;
      ImageView fullImg = ViewBindings.findChildViewById(rootView, id);
      if (fullImg == null) {
        break missingId;
      }

      id = R.id.image_battery;
      ImageView imageBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.image_battery_flag;
      ImageView imageBatteryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageBatteryFlag == null) {
        break missingId;
      }

      id = R.id.image_wifi;
      ImageView imageWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageWifi == null) {
        break missingId;
      }

      id = R.id.land_ll;
      RelativeLayout landLl = ViewBindings.findChildViewById(rootView, id);
      if (landLl == null) {
        break missingId;
      }

      id = R.id.land_ptz_ll;
      LinearLayout landPtzLl = ViewBindings.findChildViewById(rootView, id);
      if (landPtzLl == null) {
        break missingId;
      }

      id = R.id.land_right_ll;
      LinearLayout landRightLl = ViewBindings.findChildViewById(rootView, id);
      if (landRightLl == null) {
        break missingId;
      }

      id = R.id.light_button;
      ImageView lightButton = ViewBindings.findChildViewById(rootView, id);
      if (lightButton == null) {
        break missingId;
      }

      id = R.id.list_info_ll;
      RelativeLayout listInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (listInfoLl == null) {
        break missingId;
      }

      id = R.id.live_timeover_rl;
      RelativeLayout liveTimeoverRl = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeoverRl == null) {
        break missingId;
      }

      // This lookup requires a NoScrollViewPager. A plain ViewPager under mViewPager would fail
      // the cast at this assignment.
      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.main_rl;
      RelativeLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.mic_btn;
      ImageView micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.mic_land_img;
      ImageView micLandImg = ViewBindings.findChildViewById(rootView, id);
      if (micLandImg == null) {
        break missingId;
      }

      id = R.id.mic_rl;
      RelativeLayout micRl = ViewBindings.findChildViewById(rootView, id);
      if (micRl == null) {
        break missingId;
      }

      // The view found under monitorLayout must be a GLView for the assignment to succeed.
      id = R.id.monitorLayout;
      GLView monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.mytime;
      TextView mytime = ViewBindings.findChildViewById(rootView, id);
      if (mytime == null) {
        break missingId;
      }

      id = R.id.norecord_tv;
      TextView norecordTv = ViewBindings.findChildViewById(rootView, id);
      if (norecordTv == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      ImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      PhotoView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.photo_land_img;
      ImageView photoLandImg = ViewBindings.findChildViewById(rootView, id);
      if (photoLandImg == null) {
        break missingId;
      }

      id = R.id.photo_rl;
      RelativeLayout photoRl = ViewBindings.findChildViewById(rootView, id);
      if (photoRl == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // The view found under play_monitor must be an IjkVideoView.
      id = R.id.play_monitor;
      IjkVideoView playMonitor = ViewBindings.findChildViewById(rootView, id);
      if (playMonitor == null) {
        break missingId;
      }

      id = R.id.poor_signal_tv;
      TextView poorSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (poorSignalTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ptz_conter;
      ImageView ptzConter = ViewBindings.findChildViewById(rootView, id);
      if (ptzConter == null) {
        break missingId;
      }

      id = R.id.ptz_down_btn;
      ImageView ptzDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzDownBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageView ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_panel_btn;
      RelativeLayout ptzPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzPanelBtn == null) {
        break missingId;
      }

      id = R.id.ptz_panel_img;
      ImageView ptzPanelImg = ViewBindings.findChildViewById(rootView, id);
      if (ptzPanelImg == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageView ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_up_btn;
      ImageView ptzUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzUpBtn == null) {
        break missingId;
      }

      id = R.id.quality_btn;
      TextView qualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (qualityBtn == null) {
        break missingId;
      }

      // Looked up as a TextView, matching its field. Changing the view under quality_land_img to
      // an ImageView would break this assignment.
      id = R.id.quality_land_img;
      TextView qualityLandImg = ViewBindings.findChildViewById(rootView, id);
      if (qualityLandImg == null) {
        break missingId;
      }

      id = R.id.rec_btn;
      ImageView recBtn = ViewBindings.findChildViewById(rootView, id);
      if (recBtn == null) {
        break missingId;
      }

      id = R.id.rec_land_img;
      ImageView recLandImg = ViewBindings.findChildViewById(rootView, id);
      if (recLandImg == null) {
        break missingId;
      }

      id = R.id.rec_rl;
      RelativeLayout recRl = ViewBindings.findChildViewById(rootView, id);
      if (recRl == null) {
        break missingId;
      }

      id = R.id.recode_time_land_txt;
      TextView recodeTimeLandTxt = ViewBindings.findChildViewById(rootView, id);
      if (recodeTimeLandTxt == null) {
        break missingId;
      }

      id = R.id.recode_time_txt;
      TextView recodeTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (recodeTimeTxt == null) {
        break missingId;
      }

      id = R.id.reconnect_btn;
      ImageView reconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (reconnectBtn == null) {
        break missingId;
      }

      id = R.id.record_flag_land_rl;
      RelativeLayout recordFlagLandRl = ViewBindings.findChildViewById(rootView, id);
      if (recordFlagLandRl == null) {
        break missingId;
      }

      id = R.id.record_flag_rl;
      RelativeLayout recordFlagRl = ViewBindings.findChildViewById(rootView, id);
      if (recordFlagRl == null) {
        break missingId;
      }

      id = R.id.rlmonitor;
      RelativeLayout rlmonitor = ViewBindings.findChildViewById(rootView, id);
      if (rlmonitor == null) {
        break missingId;
      }

      id = R.id.sb_parent_layout;
      LinearLayout sbParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbParentLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar_rl;
      RelativeLayout seekBarRl = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRl == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.soundtouch_img;
      ImageView soundtouchImg = ViewBindings.findChildViewById(rootView, id);
      if (soundtouchImg == null) {
        break missingId;
      }

      id = R.id.soundtouch_rl;
      RelativeLayout soundtouchRl = ViewBindings.findChildViewById(rootView, id);
      if (soundtouchRl == null) {
        break missingId;
      }

      id = R.id.text_battery;
      TextView textBattery = ViewBindings.findChildViewById(rootView, id);
      if (textBattery == null) {
        break missingId;
      }

      // ti is fetched as a plain View because bind needs only its presence here.
      // DetailTitleBinding works on it next.
      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      // DetailTitleBinding.bind runs its own lookups inside the ti subtree. It runs before the
      // time_seek lookup, so any exception it throws leaves bind before the remaining ids are
      // checked.
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      id = R.id.time_seek;
      SeekBar timeSeek = ViewBindings.findChildViewById(rootView, id);
      if (timeSeek == null) {
        break missingId;
      }

      id = R.id.total_time_txt;
      TextView totalTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTxt == null) {
        break missingId;
      }

      id = R.id.txt_lowpower;
      TextView txtLowpower = ViewBindings.findChildViewById(rootView, id);
      if (txtLowpower == null) {
        break missingId;
      }

      id = R.id.txtOnlineNumberlive;
      TextView txtOnlineNumberlive = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineNumberlive == null) {
        break missingId;
      }

      id = R.id.up_left;
      ImageView upLeft = ViewBindings.findChildViewById(rootView, id);
      if (upLeft == null) {
        break missingId;
      }

      id = R.id.up_right;
      ImageView upRight = ViewBindings.findChildViewById(rootView, id);
      if (upRight == null) {
        break missingId;
      }

      // No lookup is made here and id is not updated, so videoRoot can never be the id named in
      // the missing-view message. This cast is the first place the root's class is checked.
      RelativeLayout videoRoot = (RelativeLayout) rootView;

      // volSeekbar and volSeekbarLl are still checked after videoRoot. A ClassCastException at the
      // cast above prevents them from being looked up at all.
      id = R.id.vol_seekbar;
      SeekBar volSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volSeekbar == null) {
        break missingId;
      }

      id = R.id.vol_seekbar_ll;
      LinearLayout volSeekbarLl = ViewBindings.findChildViewById(rootView, id);
      if (volSeekbarLl == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter list position for position. The root is cast again here, which cannot fail once
      // the cast for videoRoot has passed.
      return new ActivityLiveviewBinding((RelativeLayout) rootView, ImageViewRec, ImageViewRecLand,
          audioBtn, backtoliveTv, batteryPb, batteryRl, bottomRl, briSeekbar, briSeekbarLl, ctrlBar,
          currentTimeTxt, dot1Img, dot2Img, dotLl, downLeft, downRight, downloadBtn, downloadImg,
          downloadProgressBar, downloadProgressRl, downloadProgressTv, eventBtn, fullBtn,
          fullBtnLand, fullImg, imageBattery, imageBatteryFlag, imageWifi, landLl, landPtzLl,
          landRightLl, lightButton, listInfoLl, liveTimeoverRl, mViewPager, mainRl, micBtn,
          micLandImg, micRl, monitorLayout, mytime, norecordTv, photoBtn, photoIv, photoLandImg,
          photoRl, playBtn, playMonitor, poorSignalTv, progressBar, ptzConter, ptzDownBtn,
          ptzLeftBtn, ptzPanelBtn, ptzPanelImg, ptzRightBtn, ptzUpBtn, qualityBtn, qualityLandImg,
          recBtn, recLandImg, recRl, recodeTimeLandTxt, recodeTimeTxt, reconnectBtn,
          recordFlagLandRl, recordFlagRl, rlmonitor, sbParentLayout, seekBarRl, settingBtn,
          soundtouchImg, soundtouchRl, textBattery, binding_ti, timeSeek, totalTimeTxt, txtLowpower,
          txtOnlineNumberlive, upLeft, upRight, videoRoot, volSeekbar, volSeekbarLl);
    }
    // Turns the numeric id back into its package:type/entry name. Example: if dot_ll is absent,
    // every lookup up to dot2_img succeeds, id then holds R.id.dot_ll, and the break sends it
    // here, so the name ends in id/dot_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing rather than by returning null, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
