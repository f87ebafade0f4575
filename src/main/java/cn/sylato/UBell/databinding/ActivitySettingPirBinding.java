/*
 * Binds the views of the PIR setting screen into typed public fields. Its inflate overloads build
 * R.layout.activity_setting_pir and delegate to bind. bind looks up each of nineteen child views
 * by id in field order and aborts on the first that is missing. Only when every lookup succeeds
 * does bind call the private constructor. All fields of a returned instance are then non-null and
 * each has the type its cast demands, including SegmentedGroup and QCheckBox from
 * cn.sylato.widget.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.QCheckBox;

import info.hoang8f.android.segmented.SegmentedGroup;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind because the constructor is private, so no field can hold a view
 * that did not pass bind's null checks.
 */
public final class ActivitySettingPirBinding {
  /**
   * Cast from bind's argument, so the layout root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout defaultSettingLl;

  public final CheckBox humanDetectCb;

  public final RelativeLayout humanDetectRl;

  public final LinearLayout humanRl;

  /**
   * Typed as QCheckBox rather than CheckBox; bind casts to that class, so the view with id
   * human_track_cb must be a QCheckBox or bind throws ClassCastException.
   */
  public final QCheckBox humanTrackCb;

  public final RelativeLayout humanTrackRl;

  public final CheckBox motionCb;

  /**
   * The three radio buttons for each setting kind are looked up and checked separately, so a
   * layout missing just one of them still fails bind.
   */
  public final RadioButton motionHigh;

  public final RadioButton motionLower;

  public final RadioButton motionMedium;

  public final LinearLayout motionRl;

  public final SegmentedGroup motionSegmented;

  public final CheckBox pirCb;

  public final RadioButton pirHigh;

  public final RadioButton pirLower;

  public final RadioButton pirMedium;

  public final LinearLayout pirRl;

  public final SegmentedGroup segmented;

  public final TextView tipTv;

  private ActivitySettingPirBinding(LinearLayout rootView,
      LinearLayout defaultSettingLl, CheckBox humanDetectCb,
      RelativeLayout humanDetectRl, LinearLayout humanRl,
      QCheckBox humanTrackCb, RelativeLayout humanTrackRl,
      CheckBox motionCb, RadioButton motionHigh, RadioButton motionLower,
      RadioButton motionMedium, LinearLayout motionRl,
      SegmentedGroup motionSegmented, CheckBox pirCb,
      RadioButton pirHigh, RadioButton pirLower, RadioButton pirMedium,
      LinearLayout pirRl, SegmentedGroup segmented, TextView tipTv) {
    this.rootView = rootView;
    this.defaultSettingLl = defaultSettingLl;
    this.humanDetectCb = humanDetectCb;
    this.humanDetectRl = humanDetectRl;
    this.humanRl = humanRl;
    this.humanTrackCb = humanTrackCb;
    this.humanTrackRl = humanTrackRl;
    this.motionCb = motionCb;
    this.motionHigh = motionHigh;
    this.motionLower = motionLower;
    this.motionMedium = motionMedium;
    this.motionRl = motionRl;
    this.motionSegmented = motionSegmented;
    this.pirCb = pirCb;
    this.pirHigh = pirHigh;
    this.pirLower = pirLower;
    this.pirMedium = pirMedium;
    this.pirRl = pirRl;
    this.segmented = segmented;
    this.tipTv = tipTv;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingPirBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only for layout params and, when attachToParent is true, for addView; passing
   * true with a null parent throws from addView.
   */
  public static ActivitySettingPirBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout's own root; with true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_setting_pir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingPirBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out here with id set to the missing identifier, so only the first
    // absent view is reported; if motion_cb and pir_cb are both absent, the message names
    // motion_cb.
    missingId: {
      id = R.id.default_setting_ll;
      LinearLayout defaultSettingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultSettingLl == null) {
        break missingId;
      }

      id = R.id.human_detect_cb;
      CheckBox humanDetectCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (humanDetectCb == null) {
        break missingId;
      }

      id = R.id.human_detect_rl;
      RelativeLayout humanDetectRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (humanDetectRl == null) {
        break missingId;
      }

      id = R.id.human_rl;
      LinearLayout humanRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (humanRl == null) {
        break missingId;
      }

      id = R.id.human_track_cb;
      // The cast runs before the null check, so a view of the wrong class with this id throws
      // ClassCastException here rather than reaching the missing-view message.
      QCheckBox humanTrackCb = (QCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (humanTrackCb == null) {
        break missingId;
      }

      id = R.id.human_track_rl;
      RelativeLayout humanTrackRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (humanTrackRl == null) {
        break missingId;
      }

      id = R.id.motion_cb;
      CheckBox motionCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (motionCb == null) {
        break missingId;
      }

      id = R.id.motion_high;
      RadioButton motionHigh = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (motionHigh == null) {
        break missingId;
      }

      id = R.id.motion_lower;
      RadioButton motionLower = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (motionLower == null) {
        break missingId;
      }

      id = R.id.motion_medium;
      RadioButton motionMedium = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (motionMedium == null) {
        break missingId;
      }

      id = R.id.motion_rl;
      LinearLayout motionRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionRl == null) {
        break missingId;
      }

      id = R.id.motion_segmented;
      SegmentedGroup motionSegmented = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (motionSegmented == null) {
        break missingId;
      }

      id = R.id.pir_cb;
      CheckBox pirCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (pirCb == null) {
        break missingId;
      }

      id = R.id.pir_high;
      RadioButton pirHigh = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pirHigh == null) {
        break missingId;
      }

      id = R.id.pir_lower;
      RadioButton pirLower = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pirLower == null) {
        break missingId;
      }

      id = R.id.pir_medium;
      RadioButton pirMedium = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pirMedium == null) {
        break missingId;
      }

      id = R.id.pir_rl;
      LinearLayout pirRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pirRl == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the root cast to LinearLayout happens here,
      // last.
      return new ActivitySettingPirBinding((LinearLayout) rootView, defaultSettingLl, humanDetectCb,
          humanDetectRl, humanRl, humanTrackCb, humanTrackRl, motionCb, motionHigh, motionLower,
          motionMedium, motionRl, motionSegmented, pirCb, pirHigh, pirLower, pirMedium, pirRl,
          segmented, tipTv);
    }
    // Converts the id that broke out of the block into its resource name, which is what the
    // NullPointerException message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
