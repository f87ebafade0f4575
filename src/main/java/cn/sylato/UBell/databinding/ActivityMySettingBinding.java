/*
 * Binds the activity_my_setting layout, giving typed, non-null access to nineteen child views,
 * mostly check boxes and RelativeLayout rows. inflate builds the tree from the layout and hands
 * the root to bind. bind is the only path to an instance, because the constructor is private. bind
 * searches for each ID in a fixed order, which is alphabetical by ID, and passes all nineteen
 * views to the constructor at once, so no partly filled binding can exist. If any ID is absent,
 * bind reports the first missing one by resource name in a NullPointerException.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_my_setting layout.
 */
public final class ActivityMySettingBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox batteryDisplayCb;

  @NonNull
  public final LinearLayout defaultSettingLl;

  @NonNull
  public final TextView help1Tv;

  @NonNull
  public final TextView help4Tv;

  @NonNull
  public final TextView helpOtherTv;

  @NonNull
  public final CheckBox muteCb;

  @NonNull
  public final CheckBox playbackMuteCb;

  @NonNull
  public final RelativeLayout pushSettingLl;

  @NonNull
  public final RelativeLayout qualityLl;

  @NonNull
  public final TextView qualityTv;

  @NonNull
  public final ImageView right1;

  @NonNull
  public final CheckBox ringCb;

  @NonNull
  public final RelativeLayout settingAutorunRl;

  @NonNull
  public final RelativeLayout settingBatteryRl;

  @NonNull
  public final RelativeLayout settingCacheLl;

  @NonNull
  public final RelativeLayout settingPermissionRl;

  @NonNull
  public final CheckBox soundtouchCb;

  @NonNull
  public final CheckBox talkDuplexCb;

  @NonNull
  public final CheckBox vibrateCb;

  /**
   * Takes every view already resolved. Only bind calls it, after all nineteen null checks have
   * passed, so each final field is non-null for the binding's lifetime.
   */
  private ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox batteryDisplayCb, @NonNull LinearLayout defaultSettingLl,
      @NonNull TextView help1Tv, @NonNull TextView help4Tv, @NonNull TextView helpOtherTv,
      @NonNull CheckBox muteCb, @NonNull CheckBox playbackMuteCb,
      @NonNull RelativeLayout pushSettingLl, @NonNull RelativeLayout qualityLl,
      @NonNull TextView qualityTv, @NonNull ImageView right1, @NonNull CheckBox ringCb,
      @NonNull RelativeLayout settingAutorunRl, @NonNull RelativeLayout settingBatteryRl,
      @NonNull RelativeLayout settingCacheLl, @NonNull RelativeLayout settingPermissionRl,
      @NonNull CheckBox soundtouchCb, @NonNull CheckBox talkDuplexCb, @NonNull CheckBox vibrateCb) {
    this.rootView = rootView;
    this.batteryDisplayCb = batteryDisplayCb;
    this.defaultSettingLl = defaultSettingLl;
    this.help1Tv = help1Tv;
    this.help4Tv = help4Tv;
    this.helpOtherTv = helpOtherTv;
    this.muteCb = muteCb;
    this.playbackMuteCb = playbackMuteCb;
    this.pushSettingLl = pushSettingLl;
    this.qualityLl = qualityLl;
    this.qualityTv = qualityTv;
    this.right1 = right1;
    this.ringCb = ringCb;
    this.settingAutorunRl = settingAutorunRl;
    this.settingBatteryRl = settingBatteryRl;
    this.settingCacheLl = settingCacheLl;
    this.settingPermissionRl = settingPermissionRl;
    this.soundtouchCb = soundtouchCb;
    this.talkDuplexCb = talkDuplexCb;
    this.vibrateCb = vibrateCb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in the inflater call. Attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    int id;
    // All nineteen lookups share one labeled block and one int id, so the error path is written
    // once. Each break leaves id at the ID that just returned null.
    missingId: {
      // The checks do not depend on one another; the order only decides which ID is reported when
      // several are missing.
      id = R.id.battery_display_cb;
      CheckBox batteryDisplayCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (batteryDisplayCb == null) {
        break missingId;
      }

      id = R.id.default_setting_ll;
      LinearLayout defaultSettingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultSettingLl == null) {
        break missingId;
      }

      id = R.id.help_1_tv;
      TextView help1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (help1Tv == null) {
        break missingId;
      }

      // Example: if help_4_tv is missing, battery_display_cb, default_setting_ll and help_1_tv are
      // found first. Then id becomes R.id.help_4_tv, the null check breaks out, and the exception
      // names help_4_tv; the later IDs are never searched.
      id = R.id.help_4_tv;
      TextView help4Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (help4Tv == null) {
        break missingId;
      }

      id = R.id.help_other_tv;
      TextView helpOtherTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpOtherTv == null) {
        break missingId;
      }

      id = R.id.mute_cb;
      CheckBox muteCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (muteCb == null) {
        break missingId;
      }

      id = R.id.playback_mute_cb;
      CheckBox playbackMuteCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (playbackMuteCb == null) {
        break missingId;
      }

      id = R.id.push_setting_ll;
      RelativeLayout pushSettingLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushSettingLl == null) {
        break missingId;
      }

      id = R.id.quality_ll;
      RelativeLayout qualityLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualityLl == null) {
        break missingId;
      }

      id = R.id.quality_tv;
      TextView qualityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.right_1;
      ImageView right1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.ring_cb;
      CheckBox ringCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ringCb == null) {
        break missingId;
      }

      // These row IDs also appear in the push-setting binding, but this bind searches only under
      // the root it is given, so it returns views from this layout's tree.
      id = R.id.setting_autorun_rl;
      RelativeLayout settingAutorunRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingAutorunRl == null) {
        break missingId;
      }

      id = R.id.setting_battery_rl;
      RelativeLayout settingBatteryRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryRl == null) {
        break missingId;
      }

      id = R.id.setting_cache_ll;
      RelativeLayout settingCacheLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingCacheLl == null) {
        break missingId;
      }

      id = R.id.setting_permission_rl;
      RelativeLayout settingPermissionRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionRl == null) {
        break missingId;
      }

      id = R.id.soundtouch_cb;
      CheckBox soundtouchCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (soundtouchCb == null) {
        break missingId;
      }

      id = R.id.talk_duplex_cb;
      CheckBox talkDuplexCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (talkDuplexCb == null) {
        break missingId;
      }

      id = R.id.vibrate_cb;
      CheckBox vibrateCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (vibrateCb == null) {
        break missingId;
      }

      // The rootView cast to LinearLayout happens here, after all lookups. A missing ID is
      // therefore reported before a wrong root type would be.
      return new ActivityMySettingBinding((LinearLayout) rootView, batteryDisplayCb,
          defaultSettingLl, help1Tv, help4Tv, helpOtherTv, muteCb, playbackMuteCb, pushSettingLl,
          qualityLl, qualityTv, right1, ringCb, settingAutorunRl, settingBatteryRl, settingCacheLl,
          settingPermissionRl, soundtouchCb, talkDuplexCb, vibrateCb);
    }
    // getResourceName turns the failing int ID into its package:type/entry name so the message is
    // readable. For example, the name ends in id/vibrate_cb when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
