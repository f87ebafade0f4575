/*
 * Wraps a control panel laid out as a RelativeLayout, giving typed, final references to the 32
 * child views it needs: direction arrows, lock toggles, preset list and buttons, zoom controls and
 * two seek bars. Either inflate overload builds the view tree from R.layout.view_ptz and hands the
 * root to bind, which looks up every child by id before the private constructor stores them. bind
 * fails fast: a missing child stops construction with an exception, so no instance is ever created
 * with a null field. The binding holds no other state, and every accessor returns views that were
 * fixed at construction.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.ScaleSeekBar;

import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private;
 * callers read the public fields directly and cannot reassign them.
 */
public final class ViewPtzBinding {
    /**
     * Kept private and exposed through getRoot and getRootLayout, so both accessors always return
     * this same RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Each public view field below is set once in the constructor from a lookup in bind that was
     * checked for null, so callers can use them without null checks.
     */
    public final RelativeLayout controlRl;

    public final ImageView downLeft;

    public final ImageView downRight;

    public final IndicatorSeekBar indicatorSeekBar;

    public final ImageView lockBtn;

    public final ImageView ptzConter;

    public final TextView ptzCruiseButton;

    public final ImageView ptzDownBtn;

    public final ImageView ptzLeftBtn;

    public final ImageView ptzLevelImg;

    public final RelativeLayout ptzLevelRl;

    public final LinearLayout ptzLl;

    public final ImageView ptzLockBtn;

    public final TextView ptzPresetButton;

    public final LinearLayout ptzPresetButtonLl;

    public final ImageView ptzPresetHide;

    public final LinearLayout ptzPresetListLl;

    public final ListView ptzPresetLv;

    public final TextView ptzPresetTitle;

    public final TextView ptzResetButton;

    public final ImageView ptzRightBtn;

    public final ImageView ptzUpBtn;

    public final TextView ptzWatchButton;

    public final LinearLayout ptzZoomLl;

    public final TextView ptzZoomTv;

    public final ImageView ptzZoominImg;

    public final ImageView ptzZoomoutImg;

    public final ScaleSeekBar scaleSeekbar;

    public final TextView scaleTv;

    public final RelativeLayout scalebarRl;

    public final ImageView upLeft;

    public final ImageView upRight;

    /**
     * Stores the arguments unchanged and in order; the parameter order must match the argument
     * order in bind's return statement, because many neighbouring parameters share a type and a
     * swap would still compile.
     */
    private ViewPtzBinding(RelativeLayout rootView, RelativeLayout controlRl, ImageView downLeft,
            ImageView downRight, IndicatorSeekBar indicatorSeekBar, ImageView lockBtn,
            ImageView ptzConter, TextView ptzCruiseButton, ImageView ptzDownBtn,
            ImageView ptzLeftBtn, ImageView ptzLevelImg, RelativeLayout ptzLevelRl,
            LinearLayout ptzLl, ImageView ptzLockBtn, TextView ptzPresetButton,
            LinearLayout ptzPresetButtonLl, ImageView ptzPresetHide, LinearLayout ptzPresetListLl,
            ListView ptzPresetLv, TextView ptzPresetTitle, TextView ptzResetButton,
            ImageView ptzRightBtn, ImageView ptzUpBtn, TextView ptzWatchButton,
            LinearLayout ptzZoomLl, TextView ptzZoomTv, ImageView ptzZoominImg,
            ImageView ptzZoomoutImg, ScaleSeekBar scaleSeekbar, TextView scaleTv,
            RelativeLayout scalebarRl, ImageView upLeft, ImageView upRight) {
      this.rootView = rootView;
      this.controlRl = controlRl;
      this.downLeft = downLeft;
      this.downRight = downRight;
      this.indicatorSeekBar = indicatorSeekBar;
      this.lockBtn = lockBtn;
      this.ptzConter = ptzConter;
      this.ptzCruiseButton = ptzCruiseButton;
      this.ptzDownBtn = ptzDownBtn;
      this.ptzLeftBtn = ptzLeftBtn;
      this.ptzLevelImg = ptzLevelImg;
      this.ptzLevelRl = ptzLevelRl;
      this.ptzLl = ptzLl;
      this.ptzLockBtn = ptzLockBtn;
      this.ptzPresetButton = ptzPresetButton;
      this.ptzPresetButtonLl = ptzPresetButtonLl;
      this.ptzPresetHide = ptzPresetHide;
      this.ptzPresetListLl = ptzPresetListLl;
      this.ptzPresetLv = ptzPresetLv;
      this.ptzPresetTitle = ptzPresetTitle;
      this.ptzResetButton = ptzResetButton;
      this.ptzRightBtn = ptzRightBtn;
      this.ptzUpBtn = ptzUpBtn;
      this.ptzWatchButton = ptzWatchButton;
      this.ptzZoomLl = ptzZoomLl;
      this.ptzZoomTv = ptzZoomTv;
      this.ptzZoominImg = ptzZoominImg;
      this.ptzZoomoutImg = ptzZoomoutImg;
      this.scaleSeekbar = scaleSeekbar;
      this.scaleTv = scaleTv;
      this.scalebarRl = scalebarRl;
      this.upLeft = upLeft;
      this.upRight = upRight;
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only if every lookup
     * succeeds. Throws NullPointerException naming the first missing id. A child that exists under
     * an expected id but has a different class fails its cast with ClassCastException instead. A
     * root that is not a RelativeLayout also fails with ClassCastException, but only after all 32
     * lookups succeed.
     */
    public static ViewPtzBinding bind(View rootView) {
      // Each lookup records its id so the first missing view can be reported.
      int id;
      // Any null lookup breaks out of this labelled block and skips the remaining lookups. At that
      // point id still holds the failed id. For example, if ptz_preset_lv is absent, lookups from
      // ptz_preset_title onward never run and the error names ptz_preset_lv.
      missingId: {
        id = R.id.control_rl;
        // findChildViewById searches the views beneath rootView rather than rootView itself, so
        // the root cannot satisfy any of these ids.
        RelativeLayout controlRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (controlRl == null) {
          break missingId;
        }

        id = R.id.down_left;
        ImageView downLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (downLeft == null) {
          break missingId;
        }

        id = R.id.down_right;
        ImageView downRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (downRight == null) {
          break missingId;
        }

        id = R.id.indicatorSeekBar;
        IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
        if (indicatorSeekBar == null) {
          break missingId;
        }

        id = R.id.lock_btn;
        ImageView lockBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (lockBtn == null) {
          break missingId;
        }

        id = R.id.ptz_conter;
        ImageView ptzConter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzConter == null) {
          break missingId;
        }

        id = R.id.ptz_cruise_button;
        TextView ptzCruiseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ptzCruiseButton == null) {
          break missingId;
        }

        id = R.id.ptz_down_btn;
        ImageView ptzDownBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzDownBtn == null) {
          break missingId;
        }

        id = R.id.ptz_left_btn;
        ImageView ptzLeftBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzLeftBtn == null) {
          break missingId;
        }

        id = R.id.ptz_level_img;
        ImageView ptzLevelImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzLevelImg == null) {
          break missingId;
        }

        id = R.id.ptz_level_rl;
        RelativeLayout ptzLevelRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (ptzLevelRl == null) {
          break missingId;
        }

        id = R.id.ptz_ll;
        LinearLayout ptzLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ptzLl == null) {
          break missingId;
        }

        id = R.id.ptz_lock_btn;
        ImageView ptzLockBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzLockBtn == null) {
          break missingId;
        }

        id = R.id.ptz_preset_button;
        TextView ptzPresetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ptzPresetButton == null) {
          break missingId;
        }

        id = R.id.ptz_preset_button_ll;
        LinearLayout ptzPresetButtonLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ptzPresetButtonLl == null) {
          break missingId;
        }

        id = R.id.ptz_preset_hide;
        ImageView ptzPresetHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzPresetHide == null) {
          break missingId;
        }

        id = R.id.ptz_preset_list_ll;
        LinearLayout ptzPresetListLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ptzPresetListLl == null) {
          break missingId;
        }

        id = R.id.ptz_preset_lv;
        ListView ptzPresetLv = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (ptzPresetLv == null) {
          break missingId;
        }

        id = R.id.ptz_preset_title;
        TextView ptzPresetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ptzPresetTitle == null) {
          break missingId;
        }

        id = R.id.ptz_reset_button;
        TextView ptzResetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ptzResetButton == null) {
          break missingId;
        }

        id = R.id.ptz_right_btn;
        ImageView ptzRightBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzRightBtn == null) {
          break missingId;
        }

        id = R.id.ptz_up_btn;
        ImageView ptzUpBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzUpBtn == null) {
          break missingId;
        }

        id = R.id.ptz_watch_button;
        TextView ptzWatchButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ptzWatchButton == null) {
          break missingId;
        }

        id = R.id.ptz_zoom_ll;
        LinearLayout ptzZoomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ptzZoomLl == null) {
          break missingId;
        }

        id = R.id.ptz_zoom_tv;
        TextView ptzZoomTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ptzZoomTv == null) {
          break missingId;
        }

        id = R.id.ptz_zoomin_img;
        ImageView ptzZoominImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzZoominImg == null) {
          break missingId;
        }

        id = R.id.ptz_zoomout_img;
        ImageView ptzZoomoutImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ptzZoomoutImg == null) {
          break missingId;
        }

        id = R.id.scale_seekbar;
        ScaleSeekBar scaleSeekbar = (ScaleSeekBar) ViewBindings.findChildViewById(rootView, id);
        if (scaleSeekbar == null) {
          break missingId;
        }

        id = R.id.scale_tv;
        TextView scaleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (scaleTv == null) {
          break missingId;
        }

        id = R.id.scalebar_rl;
        RelativeLayout scalebarRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (scalebarRl == null) {
          break missingId;
        }

        id = R.id.up_left;
        ImageView upLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (upLeft == null) {
          break missingId;
        }

        id = R.id.up_right;
        ImageView upRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (upRight == null) {
          break missingId;
        }

        // Reached only when all 32 lookups returned non-null. Casting the root here means a
        // non-RelativeLayout root is reported only after every child has been found.
        return new ViewPtzBinding((RelativeLayout) rootView, controlRl, downLeft, downRight,
            indicatorSeekBar, lockBtn, ptzConter, ptzCruiseButton, ptzDownBtn, ptzLeftBtn,
            ptzLevelImg, ptzLevelRl, ptzLl, ptzLockBtn, ptzPresetButton, ptzPresetButtonLl,
            ptzPresetHide, ptzPresetListLl, ptzPresetLv, ptzPresetTitle, ptzResetButton,
            ptzRightBtn, ptzUpBtn, ptzWatchButton, ptzZoomLl, ptzZoomTv, ptzZoominImg, ptzZoomoutImg,
            scaleSeekbar, scaleTv, scalebarRl, upLeft, upRight);
      }
      // getResourceName turns the numeric id into the readable package:type/entry form, so the
      // message ends in something like id/ptz_preset_lv rather than a bare integer. It throws
      // Resources.NotFoundException if the id is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // NullPointerException is the failure type callers of bind will see for a missing view;
      // catching it around bind distinguishes a layout without a required child.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent and attaches nothing. Without a parent, the inflater gives the
     * root no layout parameters from a container, so the caller must supply them when adding the
     * root to one.
     */
    public static ViewPtzBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View for callers that only need a
     * View.
     */
    public View getRoot() {
      return getRootLayout();
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. With attachToParent false, parent may be null and is only used while inflating.
     */
    public static ViewPtzBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
      // Passing parent while always saying false lets the inflater build layout parameters suited
      // to parent without attaching yet; attaching waits for the explicit addView below.
      View root = inflater.inflate(R.layout.view_ptz, parent, false);
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // stays added to parent.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind may throw after inflation succeeds; the inflated tree is then not returned to the
      // caller.
      return bind(root);
    }

    /**
     * Gives the root with its RelativeLayout type intact, for callers that need RelativeLayout
     * methods or layout parameters.
     */
    public RelativeLayout getRootLayout() {
      return rootView;
    }
}
