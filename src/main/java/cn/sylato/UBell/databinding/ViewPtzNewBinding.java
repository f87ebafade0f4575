/*
 * Binds the children of the view_ptz_new layout into one object of typed, final references, so
 * callers can reach each child without their own id lookups. Either inflate method inflates the
 * layout and hands its root to bind. Bind resolves thirty-two children by resource id in a fixed
 * order, then passes them, with the root cast to RelativeLayout, to the private constructor. If
 * any child is absent, binding stops with an exception that names that id, so a binding that is
 * returned never holds a null view. Every reference is set once and never reassigned.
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
 * The constructor is private, so instances come only from bind. A binding keeps references to the
 * whole view tree it was bound to for as long as it is held.
 */
public final class ViewPtzNewBinding {
   /**
    * This is the same View that was passed to bind, narrowed to RelativeLayout. It is private and
    * reachable only through getRoot.
    */
   private final RelativeLayout rootView;

   public final RelativeLayout controlRl;

   public final ImageView downLeft;

   public final ImageView downRight;

   /**
    * The local in bind is declared as IndicatorSeekBar, so the view under this id must be that
    * class or a subclass. Otherwise the implicit cast at assignment throws ClassCastException
    * during bind, rather than the missing-view exception.
    */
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
    * Only stores each reference; it checks nothing because bind has already rejected every null.
    * Fifteen parameters are ImageView and seven are TextView, so a swapped pair in bind's call
    * would still compile but wire the wrong view to a field.
    */
   private ViewPtzNewBinding(RelativeLayout rootView, RelativeLayout controlRl,
       ImageView downLeft, ImageView downRight,
       IndicatorSeekBar indicatorSeekBar, ImageView lockBtn,
       ImageView ptzConter, TextView ptzCruiseButton,
       ImageView ptzDownBtn, ImageView ptzLeftBtn, ImageView ptzLevelImg,
       RelativeLayout ptzLevelRl, LinearLayout ptzLl,
       ImageView ptzLockBtn, TextView ptzPresetButton,
       LinearLayout ptzPresetButtonLl, ImageView ptzPresetHide,
       LinearLayout ptzPresetListLl, ListView ptzPresetLv,
       TextView ptzPresetTitle, TextView ptzResetButton,
       ImageView ptzRightBtn, ImageView ptzUpBtn,
       TextView ptzWatchButton, LinearLayout ptzZoomLl,
       TextView ptzZoomTv, ImageView ptzZoominImg,
       ImageView ptzZoomoutImg, ScaleSeekBar scaleSeekbar,
       TextView scaleTv, RelativeLayout scalebarRl, ImageView upLeft,
       ImageView upRight) {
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
   * Use this view to add the layout to a hierarchy when inflate was called without attaching it.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build the root's layout
   * params. The caller must add getRoot() somewhere itself.
   */
  public static ViewPtzNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPtzNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent, when non-null, still supplies layout params. Attaching, if asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.view_ptz_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, and the root is appended as parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also works on a root inflated elsewhere, provided it contains every id below and is
   * itself a RelativeLayout.
   */
  public static ViewPtzNewBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // One labeled block lets any failed lookup jump past the constructor call straight to the
    // error path at its end with a single break.
    missingId: {
      // id is reassigned before each lookup, so it still holds the failing id after a break. For
      // example, if down_left is absent, control_rl has already passed and id equals
      // R.id.down_left when the message is built.
      id = R.id.control_rl;
      RelativeLayout controlRl = ViewBindings.findChildViewById(rootView, id);
      if (controlRl == null) {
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

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.lock_btn;
      ImageView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.ptz_conter;
      ImageView ptzConter = ViewBindings.findChildViewById(rootView, id);
      if (ptzConter == null) {
        break missingId;
      }

      id = R.id.ptz_cruise_button;
      TextView ptzCruiseButton = ViewBindings.findChildViewById(rootView, id);
      if (ptzCruiseButton == null) {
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

      id = R.id.ptz_level_img;
      ImageView ptzLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (ptzLevelImg == null) {
        break missingId;
      }

      id = R.id.ptz_level_rl;
      RelativeLayout ptzLevelRl = ViewBindings.findChildViewById(rootView, id);
      if (ptzLevelRl == null) {
        break missingId;
      }

      id = R.id.ptz_ll;
      LinearLayout ptzLl = ViewBindings.findChildViewById(rootView, id);
      if (ptzLl == null) {
        break missingId;
      }

      id = R.id.ptz_lock_btn;
      ImageView ptzLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzLockBtn == null) {
        break missingId;
      }

      id = R.id.ptz_preset_button;
      TextView ptzPresetButton = ViewBindings.findChildViewById(rootView, id);
      if (ptzPresetButton == null) {
        break missingId;
      }

      id = R.id.ptz_preset_button_ll;
      LinearLayout ptzPresetButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (ptzPresetButtonLl == null) {
        break missingId;
      }

      id = R.id.ptz_preset_hide;
      ImageView ptzPresetHide = ViewBindings.findChildViewById(rootView, id);
      if (ptzPresetHide == null) {
        break missingId;
      }

      id = R.id.ptz_preset_list_ll;
      LinearLayout ptzPresetListLl = ViewBindings.findChildViewById(rootView, id);
      if (ptzPresetListLl == null) {
        break missingId;
      }

      id = R.id.ptz_preset_lv;
      ListView ptzPresetLv = ViewBindings.findChildViewById(rootView, id);
      if (ptzPresetLv == null) {
        break missingId;
      }

      id = R.id.ptz_preset_title;
      TextView ptzPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptzPresetTitle == null) {
        break missingId;
      }

      id = R.id.ptz_reset_button;
      TextView ptzResetButton = ViewBindings.findChildViewById(rootView, id);
      if (ptzResetButton == null) {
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

      id = R.id.ptz_watch_button;
      TextView ptzWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (ptzWatchButton == null) {
        break missingId;
      }

      id = R.id.ptz_zoom_ll;
      LinearLayout ptzZoomLl = ViewBindings.findChildViewById(rootView, id);
      if (ptzZoomLl == null) {
        break missingId;
      }

      id = R.id.ptz_zoom_tv;
      TextView ptzZoomTv = ViewBindings.findChildViewById(rootView, id);
      if (ptzZoomTv == null) {
        break missingId;
      }

      id = R.id.ptz_zoomin_img;
      ImageView ptzZoominImg = ViewBindings.findChildViewById(rootView, id);
      if (ptzZoominImg == null) {
        break missingId;
      }

      id = R.id.ptz_zoomout_img;
      ImageView ptzZoomoutImg = ViewBindings.findChildViewById(rootView, id);
      if (ptzZoomoutImg == null) {
        break missingId;
      }

      id = R.id.scale_seekbar;
      ScaleSeekBar scaleSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeekbar == null) {
        break missingId;
      }

      id = R.id.scale_tv;
      TextView scaleTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleTv == null) {
        break missingId;
      }

      id = R.id.scalebar_rl;
      RelativeLayout scalebarRl = ViewBindings.findChildViewById(rootView, id);
      if (scalebarRl == null) {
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

      // Reached only when all thirty-two lookups returned non-null. The cast assumes the layout's
      // root is a RelativeLayout; any other root type fails here with ClassCastException.
      return new ViewPtzNewBinding((RelativeLayout) rootView, controlRl, downLeft, downRight,
          indicatorSeekBar, lockBtn, ptzConter, ptzCruiseButton, ptzDownBtn, ptzLeftBtn, ptzLevelImg,
          ptzLevelRl, ptzLl, ptzLockBtn, ptzPresetButton, ptzPresetButtonLl, ptzPresetHide,
          ptzPresetListLl, ptzPresetLv, ptzPresetTitle, ptzResetButton, ptzRightBtn, ptzUpBtn,
          ptzWatchButton, ptzZoomLl, ptzZoomTv, ptzZoominImg, ptzZoomoutImg, scaleSeekbar, scaleTv,
          scalebarRl, upLeft, upRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never null-check the binding, and any
    // binding they receive has all thirty-two references set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
