/*
 * Binds the ll_dot_2 layout, giving typed, non-null access to twenty-four views under a
 * RelativeLayout root. These include image views, nested layouts, text views and two seek bar
 * types from outside the platform. Callers reach it through one of the inflate overloads, which
 * inflate the layout and hand the root to bind, or through bind on an already inflated tree. bind
 * looks up every view in a fixed order inside one labeled block, and the first lookup that returns
 * null ends the search with a NullPointerException naming that ID, so a constructed instance never
 * has a null field.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;
import cn.sylato.widget.ScaleSeekBar;

import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change after construction: every view reference is final and set once by the
 * private constructor.
 */
public final class LlDot2Binding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout controlRl;

  @NonNull
  public final ImageView downLeft;

  @NonNull
  public final ImageView downRight;

  /**
   * Typed as the IndicatorSeekBar class from the com.warkiz.widget library, so the layout must
   * declare that class or a subclass under this ID for the cast in bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ImageView lockBtn;

  @NonNull
  public final ImageView ptzConter;

  @NonNull
  public final ImageView ptzDownBtn;

  @NonNull
  public final FrameLayout ptzFrameLayout;

  @NonNull
  public final ImageView ptzLeftBtn;

  @NonNull
  public final ImageView ptzLevelImg;

  @NonNull
  public final RelativeLayout ptzLevelRl;

  @NonNull
  public final LinearLayout ptzLl;

  @NonNull
  public final ImageView ptzLockBtn;

  @NonNull
  public final ImageView ptzRightBtn;

  @NonNull
  public final ImageView ptzUpBtn;

  @NonNull
  public final LinearLayout ptzZoomLl;

  @NonNull
  public final TextView ptzZoomTv;

  @NonNull
  public final ImageView ptzZoominImg;

  @NonNull
  public final ImageView ptzZoomoutImg;

  /**
   * Typed as cn.sylato.widget.ScaleSeekBar; as with indicatorSeekBar, a view of another class
   * under this ID makes bind's cast fail.
   */
  @NonNull
  public final ScaleSeekBar scaleSeekbar;

  @NonNull
  public final TextView scaleTv;

  @NonNull
  public final RelativeLayout scalebarRl;

  @NonNull
  public final ImageView upLeft;

  @NonNull
  public final ImageView upRight;

  /**
   * Private, with arguments in the same order as the fields; only bind calls it, after each
   * argument has passed its null check. Adding a view means updating the field list, this
   * parameter list and the call in bind together.
   */
  private LlDot2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout controlRl,
      @NonNull ImageView downLeft, @NonNull ImageView downRight,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull ImageView lockBtn,
      @NonNull ImageView ptzConter, @NonNull ImageView ptzDownBtn,
      @NonNull FrameLayout ptzFrameLayout, @NonNull ImageView ptzLeftBtn,
      @NonNull ImageView ptzLevelImg, @NonNull RelativeLayout ptzLevelRl,
      @NonNull LinearLayout ptzLl, @NonNull ImageView ptzLockBtn, @NonNull ImageView ptzRightBtn,
      @NonNull ImageView ptzUpBtn, @NonNull LinearLayout ptzZoomLl, @NonNull TextView ptzZoomTv,
      @NonNull ImageView ptzZoominImg, @NonNull ImageView ptzZoomoutImg,
      @NonNull ScaleSeekBar scaleSeekbar, @NonNull TextView scaleTv,
      @NonNull RelativeLayout scalebarRl, @NonNull ImageView upLeft, @NonNull ImageView upRight) {
    this.rootView = rootView;
    this.controlRl = controlRl;
    this.downLeft = downLeft;
    this.downRight = downRight;
    this.indicatorSeekBar = indicatorSeekBar;
    this.lockBtn = lockBtn;
    this.ptzConter = ptzConter;
    this.ptzDownBtn = ptzDownBtn;
    this.ptzFrameLayout = ptzFrameLayout;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzLevelImg = ptzLevelImg;
    this.ptzLevelRl = ptzLevelRl;
    this.ptzLl = ptzLl;
    this.ptzLockBtn = ptzLockBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzUpBtn = ptzUpBtn;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static LlDot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlDot2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so that inflation and attachment stay separate; the view is added
    // to parent afterwards only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.ll_dot_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlDot2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // All twenty-four lookups share this block; break missingId jumps past the return to the
    // throw, so no partial instance is ever built.
    missingId: {
      // findChildViewById searches below rootView, so an ID carried only by the root itself would
      // come back null here and end the search.
      id = R.id.control_rl;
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

      // The result is cast to IndicatorSeekBar; a view of another class with this ID throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar =
          (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ptz_down_btn;
      ImageView ptzDownBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ptzDownBtn == null) {
        break missingId;
      }

      id = R.id.ptzFrameLayout;
      FrameLayout ptzFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptzFrameLayout == null) {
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

      id = R.id.ptz_zoom_ll;
      LinearLayout ptzZoomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptzZoomLl == null) {
        break missingId;
      }

      // With ptz_zoom_tv absent, the sixteen lookups above succeed, this one breaks out, and the
      // seven below are never made, so the message names ptz_zoom_tv.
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

      // Same cast rule as for indicatorSeekBar: a found view that is not a ScaleSeekBar throws
      // ClassCastException instead of being reported as missing.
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

      // The root cast requires the inflated layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all lookups have already succeeded.
      return new LlDot2Binding((RelativeLayout) rootView, controlRl, downLeft, downRight,
          indicatorSeekBar, lockBtn, ptzConter, ptzDownBtn, ptzFrameLayout, ptzLeftBtn, ptzLevelImg,
          ptzLevelRl, ptzLl, ptzLockBtn, ptzRightBtn, ptzUpBtn, ptzZoomLl, ptzZoomTv, ptzZoominImg,
          ptzZoomoutImg, scaleSeekbar, scaleTv, scalebarRl, upLeft, upRight);
    }
    // Reached only through a break; getResourceName converts the last stored id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
