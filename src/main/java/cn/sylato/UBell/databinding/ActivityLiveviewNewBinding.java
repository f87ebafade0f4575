/*
 * Turns an inflated live-view screen layout into one object whose public final fields point
 * straight at its widgets, so callers skip repeated findViewById calls. Control runs from either
 * inflate overload into bind, which searches the root for each required id in a fixed sequence and
 * throws at the first one that is absent; otherwise it hands every found view to the private
 * constructor. The object holds only those references, each set once at construction, and rootView
 * and videoRoot end up naming the same root. Callers must give bind a RelativeLayout root that
 * contains every listed id, each with a matching widget type.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.sylato.UBell.R;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.widget.VerticalSeekBar;

import com.cysatec.ijkPlayer.IjkVideoView;
import com.sylato.vr.GLView;
import com.warkiz.widget.IndicatorSeekBar;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout 'res/layout/activity_liveview_new.xml'.
 */
public final class ActivityLiveviewNewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; bind fills it and videoRoot from the same
     * view object, so the two fields always refer to one RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Each widget field from here on, other than videoRoot and ti, is assigned once from a view
     * that bind has already found and null-checked. The field name is the id's parts joined in
     * camel case, as audioBtn for R.id.audio_btn, while ids already in camel case, such as
     * ImageViewRec, keep their spelling.
     */
    public final ImageView ImageViewRec;

    public final ImageView ImageViewRecLand;

    public final ImageView audioBtn;

    public final TextView backtoliveTv;

    public final ProgressBar batteryPb;

    public final RelativeLayout batteryRl;

    public final RelativeLayout bottomButtonRl;

    public final RelativeLayout bottomRl;

    /**
     * Filled from the id bottom_Sheet, whose mixed case carries into the field name as
     * bottomSheet; the view must be a CoordinatorLayout or the cast in bind throws
     * ClassCastException.
     */
    public final CoordinatorLayout bottomSheet;

    /**
     * Typed as the project's VerticalSeekBar, unlike timeSeek and volSeekbar, which are plain
     * SeekBar; a layout that puts a plain SeekBar under bri_seekbar fails the cast in bind.
     */
    public final VerticalSeekBar briSeekbar;

    public final LinearLayout briSeekbarLl;

    public final ImageView coordBtn;

    public final RelativeLayout coordRl;

    public final RelativeLayout ctrlBar;

    public final TextView currentTimeTxt;

    public final ImageView dot1Img;

    public final ImageView dot2Img;

    public final LinearLayout dotLl;

    public final ImageView downLeft;

    public final ImageView downRight;

    public final RelativeLayout downloadBtn;

    public final ImageView downloadImg;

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

    public final LinearLayout landPtzPanelLl;

    public final LinearLayout landRightLl;

    /**
     * Filled from the id land_scale_SeekBar and typed as IndicatorSeekBar, so the layout must use
     * that widget class under this id.
     */
    public final IndicatorSeekBar landScaleSeekBar;

    public final RelativeLayout landScalebarRl;

    public final ImageView lightButton;

    public final RelativeLayout listInfoLl;

    public final RelativeLayout liveTimeoverRl;

    /**
     * The field and its id share the spelling mViewPager, so no conversion from underscores
     * applies; the view must be a NoScrollViewPager.
     */
    public final NoScrollViewPager mViewPager;

    public final RelativeLayout mainRl;

    public final ImageView micBtn;

    public final ImageView micLandImg;

    public final RelativeLayout micRl;

    /**
     * Despite the Layout in its name, the declared type is GLView, and bind casts the view found
     * under monitorLayout to that class.
     */
    public final GLView monitorLayout;

    public final TextView mytime;

    public final TextView norecordTv;

    public final ImageView photoBtn;

    public final PhotoView photoIv;

    public final ImageView photoLandImg;

    public final RelativeLayout photoRl;

    public final ImageView playBtn;

    /**
     * Typed as IjkVideoView, so the widget under play_monitor must be that player view class for
     * bind to succeed.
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

    public final TextView qualityBtn;

    /**
     * Declared as a TextView even though the name ends in Img, so code that expects an ImageView
     * here will not compile; qualityBtn is a TextView as well.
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
     * Holds the result of DetailTitleBinding.bind applied to the view found under R.id.ti, not
     * that view itself, so widgets inside it are reached through this nested binding.
     */
    public final DetailTitleBinding ti;

    public final SeekBar timeSeek;

    public final TextView totalTimeTxt;

    public final TextView txtLowpower;

    public final TextView txtOnlineNumberlive;

    public final ImageView upLeft;

    public final ImageView upRight;

    /**
     * Not looked up by id: bind casts the root view passed in, so this is the same object as
     * rootView.
     */
    public final RelativeLayout videoRoot;

    public final SeekBar volSeekbar;

    public final LinearLayout volSeekbarLl;

    /**
     * Private, so bind is the only place an instance is created. It copies each argument into its
     * field without checking, relying on bind's null checks done beforehand.
     */
    private ActivityLiveviewNewBinding(RelativeLayout rootView, ImageView ImageViewRec,
            ImageView ImageViewRecLand, ImageView audioBtn, TextView backtoliveTv,
            ProgressBar batteryPb, RelativeLayout batteryRl, RelativeLayout bottomButtonRl,
            RelativeLayout bottomRl, CoordinatorLayout bottomSheet, VerticalSeekBar briSeekbar,
            LinearLayout briSeekbarLl, ImageView coordBtn, RelativeLayout coordRl,
            RelativeLayout ctrlBar, TextView currentTimeTxt, ImageView dot1Img, ImageView dot2Img,
            LinearLayout dotLl, ImageView downLeft, ImageView downRight, RelativeLayout downloadBtn,
            ImageView downloadImg, RingProgressBar downloadProgressBar,
            RelativeLayout downloadProgressRl, TextView downloadProgressTv, ImageView eventBtn,
            RelativeLayout fullBtn, RelativeLayout fullBtnLand, ImageView fullImg, ImageView imageBattery,
            ImageView imageBatteryFlag, ImageView imageWifi, RelativeLayout landLl,
            LinearLayout landPtzLl, LinearLayout landPtzPanelLl, LinearLayout landRightLl,
            IndicatorSeekBar landScaleSeekBar, RelativeLayout landScalebarRl, ImageView lightButton,
            RelativeLayout listInfoLl, RelativeLayout liveTimeoverRl, NoScrollViewPager mViewPager,
            RelativeLayout mainRl, ImageView micBtn, ImageView micLandImg, RelativeLayout micRl,
            GLView monitorLayout, TextView mytime, TextView norecordTv, ImageView photoBtn,
            PhotoView photoIv, ImageView photoLandImg, RelativeLayout photoRl, ImageView playBtn,
            IjkVideoView playMonitor, TextView poorSignalTv, ProgressBar progressBar,
            ImageView ptzConter, ImageView ptzDownBtn, ImageView ptzLeftBtn,
            RelativeLayout ptzPanelBtn, ImageView ptzPanelImg, ImageView ptzRightBtn, ImageView ptzUpBtn,
            TextView qualityBtn, TextView qualityLandImg, ImageView recBtn, ImageView recLandImg,
            RelativeLayout recRl, TextView recodeTimeLandTxt, TextView recodeTimeTxt,
            ImageView reconnectBtn, RelativeLayout recordFlagLandRl, RelativeLayout recordFlagRl,
            RelativeLayout rlmonitor, LinearLayout sbParentLayout, RelativeLayout seekBarRl,
            ImageView settingBtn, ImageView soundtouchImg, RelativeLayout soundtouchRl,
            TextView textBattery, DetailTitleBinding ti, SeekBar timeSeek, TextView totalTimeTxt,
            TextView txtLowpower, TextView txtOnlineNumberlive, ImageView upLeft, ImageView upRight,
            RelativeLayout videoRoot, SeekBar volSeekbar, LinearLayout volSeekbarLl) {
        this.rootView = rootView;
        this.ImageViewRec = ImageViewRec;
        this.ImageViewRecLand = ImageViewRecLand;
        this.audioBtn = audioBtn;
        this.backtoliveTv = backtoliveTv;
        this.batteryPb = batteryPb;
        this.batteryRl = batteryRl;
        this.bottomButtonRl = bottomButtonRl;
        this.bottomRl = bottomRl;
        this.bottomSheet = bottomSheet;
        this.briSeekbar = briSeekbar;
        this.briSeekbarLl = briSeekbarLl;
        this.coordBtn = coordBtn;
        this.coordRl = coordRl;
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
        this.landPtzPanelLl = landPtzPanelLl;
        this.landRightLl = landRightLl;
        this.landScaleSeekBar = landScaleSeekBar;
        this.landScalebarRl = landScalebarRl;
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
     * The return type is RelativeLayout rather than View, matching the cast bind applies to the
     * view it receives.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated hierarchy by looking up each required id in the order written,
     * casting each result to the field's type. Views found before a missing one are discarded, and
     * views after it are never searched, so only the first absent id is reported. For example, if
     * both mic_btn and rec_btn were absent, the exception would name mic_btn, because its lookup
     * comes first. A view present under an expected id but of another class throws
     * ClassCastException from the cast rather than the missing-view exception.
     */
    public static ActivityLiveviewNewBinding bind(View view) {
        // Always holds the resource id most recently searched for, so after a break it identifies
        // the view that was not found; it is declared outside the labeled block so the code after
        // the block can still read it.
        int id;
        // Labeled block used for early exit: any break missingId skips the remaining lookups and
        // the return and lands on the exception code after the block. Normal completion never
        // reaches that code, because the block ends in a return.
        missingId: {
            id = R.id.ImageViewRec;
            // findChildViewById returns null when no view under the root has this id; casting null
            // is allowed in Java, so the null check on the next line is what detects absence.
            ImageView ImageViewRec = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ImageViewRec == null) {
                break missingId;
            }

            id = R.id.ImageViewRecLand;
            ImageView ImageViewRecLand = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ImageViewRecLand == null) {
                break missingId;
            }

            id = R.id.audio_btn;
            ImageView audioBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (audioBtn == null) {
                break missingId;
            }

            id = R.id.backtolive_tv;
            TextView backtoliveTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (backtoliveTv == null) {
                break missingId;
            }

            id = R.id.battery_pb;
            ProgressBar batteryPb = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (batteryPb == null) {
                break missingId;
            }

            id = R.id.battery_rl;
            RelativeLayout batteryRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (batteryRl == null) {
                break missingId;
            }

            id = R.id.bottom_button_rl;
            RelativeLayout bottomButtonRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (bottomButtonRl == null) {
                break missingId;
            }

            id = R.id.bottom_rl;
            RelativeLayout bottomRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (bottomRl == null) {
                break missingId;
            }

            // Same pattern as above: assign id first, then search, so that a break here leaves id
            // equal to R.id.bottom_Sheet for the message built after the block.
            id = R.id.bottom_Sheet;
            CoordinatorLayout bottomSheet = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bri_seekbar;
            VerticalSeekBar briSeekbar = (VerticalSeekBar) ViewBindings.findChildViewById(view, id);
            if (briSeekbar == null) {
                break missingId;
            }

            id = R.id.bri_seekbar_ll;
            LinearLayout briSeekbarLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (briSeekbarLl == null) {
                break missingId;
            }

            id = R.id.coord_btn;
            ImageView coordBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coordBtn == null) {
                break missingId;
            }

            id = R.id.coord_rl;
            RelativeLayout coordRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (coordRl == null) {
                break missingId;
            }

            id = R.id.ctrl_bar;
            RelativeLayout ctrlBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (ctrlBar == null) {
                break missingId;
            }

            id = R.id.current_time_txt;
            TextView currentTimeTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (currentTimeTxt == null) {
                break missingId;
            }

            id = R.id.dot1_img;
            ImageView dot1Img = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dot1Img == null) {
                break missingId;
            }

            id = R.id.dot2_img;
            ImageView dot2Img = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dot2Img == null) {
                break missingId;
            }

            id = R.id.dot_ll;
            LinearLayout dotLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (dotLl == null) {
                break missingId;
            }

            id = R.id.down_left;
            ImageView downLeft = (ImageView) ViewBindings.findChildViewById(view, id);
            if (downLeft == null) {
                break missingId;
            }

            id = R.id.down_right;
            ImageView downRight = (ImageView) ViewBindings.findChildViewById(view, id);
            if (downRight == null) {
                break missingId;
            }

            id = R.id.download_btn;
            RelativeLayout downloadBtn = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.download_img;
            ImageView downloadImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (downloadImg == null) {
                break missingId;
            }

            // RingProgressBar comes from an external widget library; the cast fixes that class as
            // the only type accepted under download_progress_rl's sibling id
            // download_progress_bar.
            id = R.id.download_progress_bar;
            RingProgressBar downloadProgressBar = (RingProgressBar) ViewBindings.findChildViewById(view, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.download_progress_rl;
            RelativeLayout downloadProgressRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (downloadProgressRl == null) {
                break missingId;
            }

            id = R.id.download_progress_tv;
            TextView downloadProgressTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (downloadProgressTv == null) {
                break missingId;
            }

            id = R.id.event_btn;
            ImageView eventBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (eventBtn == null) {
                break missingId;
            }

            id = R.id.full_btn;
            RelativeLayout fullBtn = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (fullBtn == null) {
                break missingId;
            }

            id = R.id.full_btn_land;
            RelativeLayout fullBtnLand = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (fullBtnLand == null) {
                break missingId;
            }

            id = R.id.full_img;
            ImageView fullImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fullImg == null) {
                break missingId;
            }

            id = R.id.image_battery;
            ImageView imageBattery = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageBattery == null) {
                break missingId;
            }

            id = R.id.image_battery_flag;
            ImageView imageBatteryFlag = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageBatteryFlag == null) {
                break missingId;
            }

            id = R.id.image_wifi;
            ImageView imageWifi = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageWifi == null) {
                break missingId;
            }

            id = R.id.land_ll;
            RelativeLayout landLl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (landLl == null) {
                break missingId;
            }

            id = R.id.land_ptz_ll;
            LinearLayout landPtzLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (landPtzLl == null) {
                break missingId;
            }

            id = R.id.land_ptz_panel_ll;
            LinearLayout landPtzPanelLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (landPtzPanelLl == null) {
                break missingId;
            }

            id = R.id.land_right_ll;
            LinearLayout landRightLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (landRightLl == null) {
                break missingId;
            }

            // The id land_scale_SeekBar mixes underscores and capitals; the lookup must use it
            // exactly as written, while the field uses the joined name landScaleSeekBar.
            id = R.id.land_scale_SeekBar;
            IndicatorSeekBar landScaleSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, id);
            if (landScaleSeekBar == null) {
                break missingId;
            }

            id = R.id.land_scalebar_rl;
            RelativeLayout landScalebarRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (landScalebarRl == null) {
                break missingId;
            }

            id = R.id.light_button;
            ImageView lightButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (lightButton == null) {
                break missingId;
            }

            id = R.id.list_info_ll;
            RelativeLayout listInfoLl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (listInfoLl == null) {
                break missingId;
            }

            id = R.id.live_timeover_rl;
            RelativeLayout liveTimeoverRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (liveTimeoverRl == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            NoScrollViewPager mViewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.main_rl;
            RelativeLayout mainRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (mainRl == null) {
                break missingId;
            }

            id = R.id.mic_btn;
            ImageView micBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (micBtn == null) {
                break missingId;
            }

            id = R.id.mic_land_img;
            ImageView micLandImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (micLandImg == null) {
                break missingId;
            }

            id = R.id.mic_rl;
            RelativeLayout micRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (micRl == null) {
                break missingId;
            }

            // Cast to GLView; a plain layout container placed under monitorLayout would pass the
            // null check but fail at this cast.
            id = R.id.monitorLayout;
            GLView monitorLayout = (GLView) ViewBindings.findChildViewById(view, id);
            if (monitorLayout == null) {
                break missingId;
            }

            id = R.id.mytime;
            TextView mytime = (TextView) ViewBindings.findChildViewById(view, id);
            if (mytime == null) {
                break missingId;
            }

            id = R.id.norecord_tv;
            TextView norecordTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (norecordTv == null) {
                break missingId;
            }

            id = R.id.photo_btn;
            ImageView photoBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (photoBtn == null) {
                break missingId;
            }

            id = R.id.photo_iv;
            PhotoView photoIv = (PhotoView) ViewBindings.findChildViewById(view, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.photo_land_img;
            ImageView photoLandImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (photoLandImg == null) {
                break missingId;
            }

            id = R.id.photo_rl;
            RelativeLayout photoRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (photoRl == null) {
                break missingId;
            }

            id = R.id.play_btn;
            ImageView playBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playBtn == null) {
                break missingId;
            }

            // Cast to IjkVideoView, so this lookup fails with ClassCastException, not the
            // missing-view exception, if the layout uses another video view here.
            id = R.id.play_monitor;
            IjkVideoView playMonitor = (IjkVideoView) ViewBindings.findChildViewById(view, id);
            if (playMonitor == null) {
                break missingId;
            }

            id = R.id.poor_signal_tv;
            TextView poorSignalTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (poorSignalTv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ptz_conter;
            ImageView ptzConter = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ptzConter == null) {
                break missingId;
            }

            id = R.id.ptz_down_btn;
            ImageView ptzDownBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ptzDownBtn == null) {
                break missingId;
            }

            id = R.id.ptz_left_btn;
            ImageView ptzLeftBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ptzLeftBtn == null) {
                break missingId;
            }

            id = R.id.ptz_panel_btn;
            RelativeLayout ptzPanelBtn = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (ptzPanelBtn == null) {
                break missingId;
            }

            id = R.id.ptz_panel_img;
            ImageView ptzPanelImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ptzPanelImg == null) {
                break missingId;
            }

            id = R.id.ptz_right_btn;
            ImageView ptzRightBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ptzRightBtn == null) {
                break missingId;
            }

            id = R.id.ptz_up_btn;
            ImageView ptzUpBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ptzUpBtn == null) {
                break missingId;
            }

            id = R.id.quality_btn;
            TextView qualityBtn = (TextView) ViewBindings.findChildViewById(view, id);
            if (qualityBtn == null) {
                break missingId;
            }

            // Cast to TextView although the id ends in img, so the layout must declare a TextView,
            // or a subclass of it, under quality_land_img.
            id = R.id.quality_land_img;
            TextView qualityLandImg = (TextView) ViewBindings.findChildViewById(view, id);
            if (qualityLandImg == null) {
                break missingId;
            }

            id = R.id.rec_btn;
            ImageView recBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (recBtn == null) {
                break missingId;
            }

            id = R.id.rec_land_img;
            ImageView recLandImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (recLandImg == null) {
                break missingId;
            }

            id = R.id.rec_rl;
            RelativeLayout recRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (recRl == null) {
                break missingId;
            }

            id = R.id.recode_time_land_txt;
            TextView recodeTimeLandTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (recodeTimeLandTxt == null) {
                break missingId;
            }

            id = R.id.recode_time_txt;
            TextView recodeTimeTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (recodeTimeTxt == null) {
                break missingId;
            }

            id = R.id.reconnect_btn;
            ImageView reconnectBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (reconnectBtn == null) {
                break missingId;
            }

            id = R.id.record_flag_land_rl;
            RelativeLayout recordFlagLandRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (recordFlagLandRl == null) {
                break missingId;
            }

            id = R.id.record_flag_rl;
            RelativeLayout recordFlagRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (recordFlagRl == null) {
                break missingId;
            }

            id = R.id.rlmonitor;
            RelativeLayout rlmonitor = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlmonitor == null) {
                break missingId;
            }

            id = R.id.sb_parent_layout;
            LinearLayout sbParentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (sbParentLayout == null) {
                break missingId;
            }

            id = R.id.seek_bar_rl;
            RelativeLayout seekBarRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (seekBarRl == null) {
                break missingId;
            }

            id = R.id.setting_btn;
            ImageView settingBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.soundtouch_img;
            ImageView soundtouchImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (soundtouchImg == null) {
                break missingId;
            }

            id = R.id.soundtouch_rl;
            RelativeLayout soundtouchRl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (soundtouchRl == null) {
                break missingId;
            }

            id = R.id.text_battery;
            TextView textBattery = (TextView) ViewBindings.findChildViewById(view, id);
            if (textBattery == null) {
                break missingId;
            }

            // The ti view is first fetched as a plain View, because it is handed on to another
            // binding rather than stored directly.
            id = R.id.ti;
            View ti = ViewBindings.findChildViewById(view, id);
            if (ti == null) {
                break missingId;
            }
            // Runs only after the null check above, so DetailTitleBinding.bind never receives null
            // from this call; any failure inside it propagates out of this bind before the
            // remaining lookups run.
            DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

            id = R.id.time_seek;
            SeekBar timeSeek = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (timeSeek == null) {
                break missingId;
            }

            id = R.id.total_time_txt;
            TextView totalTimeTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (totalTimeTxt == null) {
                break missingId;
            }

            id = R.id.txt_lowpower;
            TextView txtLowpower = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtLowpower == null) {
                break missingId;
            }

            id = R.id.txtOnlineNumberlive;
            TextView txtOnlineNumberlive = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtOnlineNumberlive == null) {
                break missingId;
            }

            id = R.id.up_left;
            ImageView upLeft = (ImageView) ViewBindings.findChildViewById(view, id);
            if (upLeft == null) {
                break missingId;
            }

            id = R.id.up_right;
            ImageView upRight = (ImageView) ViewBindings.findChildViewById(view, id);
            if (upRight == null) {
                break missingId;
            }

            // The root is taken by casting view itself rather than by a lookup; if the root is not
            // a RelativeLayout this throws ClassCastException here, after every lookup above has
            // already succeeded.
            RelativeLayout videoRoot = (RelativeLayout) view;

            // Lookups continue after the root cast; the order of these steps only decides which
            // missing id gets reported first, not which views are required.
            id = R.id.vol_seekbar;
            SeekBar volSeekbar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (volSeekbar == null) {
                break missingId;
            }

            id = R.id.vol_seekbar_ll;
            LinearLayout volSeekbarLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (volSeekbarLl == null) {
                break missingId;
            }

            // Reached only when every null check passed. The argument order must match the
            // constructor's parameter list exactly: many neighbouring parameters share a type,
            // such as ImageView after ImageView, so a swap would still compile but bind the wrong
            // widget.
            return new ActivityLiveviewNewBinding((RelativeLayout) view, ImageViewRec,
                    ImageViewRecLand, audioBtn, backtoliveTv, batteryPb, batteryRl, bottomButtonRl,
                    bottomRl, bottomSheet, briSeekbar, briSeekbarLl, coordBtn, coordRl, ctrlBar,
                    currentTimeTxt, dot1Img, dot2Img, dotLl, downLeft, downRight, downloadBtn,
                    downloadImg, downloadProgressBar, downloadProgressRl, downloadProgressTv, eventBtn,
                    fullBtn, fullBtnLand, fullImg, imageBattery, imageBatteryFlag, imageWifi, landLl,
                    landPtzLl, landPtzPanelLl, landRightLl, landScaleSeekBar, landScalebarRl,
                    lightButton, listInfoLl, liveTimeoverRl, mViewPager, mainRl, micBtn, micLandImg,
                    micRl, monitorLayout, mytime, norecordTv, photoBtn, photoIv, photoLandImg,
                    photoRl, playBtn, playMonitor, poorSignalTv, progressBar, ptzConter, ptzDownBtn,
                    ptzLeftBtn, ptzPanelBtn, ptzPanelImg, ptzRightBtn, ptzUpBtn, qualityBtn,
                    qualityLandImg, recBtn, recLandImg, recRl, recodeTimeLandTxt, recodeTimeTxt,
                    reconnectBtn, recordFlagLandRl, recordFlagRl, rlmonitor, sbParentLayout,
                    seekBarRl, settingBtn, soundtouchImg, soundtouchRl, textBattery, binding_ti,
                    timeSeek, totalTimeTxt, txtLowpower, txtOnlineNumberlive, upLeft, upRight,
                    videoRoot, volSeekbar, volSeekbarLl);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        // getResourceName turns it into a readable name ending in id/ and the entry, so a missing
        // rec_btn gives a name ending in id/rec_btn.
        String missingId = view.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and both inflate overloads never
        // receive a partly filled binding; the message joins the fixed prefix with the resource
        // name from the previous line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent: with a null parent the inflater builds no LayoutParams from
     * the root's layout_ attributes, and nothing is attached.
     */
    public static ActivityLiveviewNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it, optionally adding the new root to parent first.
     */
    public static ActivityLiveviewNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater uses parent only to build the root's LayoutParams and
        // returns the new root instead of parent; attaching is done by hand below so that bind
        // receives the inflated root.
        View view = inflater.inflate(R.layout.activity_liveview_new, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException before any binding happens.
            parent.addView(view);
        }
        // bind runs after the optional addView, so if a required view is missing, the exception is
        // thrown while the inflated root stays added to parent.
        return bind(view);
    }
}
