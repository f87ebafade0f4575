/*
 * Binds the activity_my_push_setting layout, which holds eight required children: an image, a
 * check box, five RelativeLayout rows and a text view. inflate creates the tree from the layout
 * and passes its root to bind. bind looks up each ID in declaration order and, once all are found,
 * builds an instance whose fields are all non-null. A missing ID stops the search at that point
 * and is reported by its resource name in a NullPointerException. This layout has no nested
 * binding.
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
 * View binding for the activity_my_push_setting layout.
 */
public final class ActivityMyPushSettingBinding {
  /**
   * Declared as LinearLayout to match the cast in bind. That cast runs only after all eight
   * lookups succeed, so a root of another type fails with ClassCastException at construction time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView httpoperateIv;

  @NonNull
  public final CheckBox keepliveCb;

  @NonNull
  public final RelativeLayout settingAutorunRl;

  @NonNull
  public final RelativeLayout settingBatteryRl;

  @NonNull
  public final RelativeLayout settingCallRl;

  @NonNull
  public final TextView settingCallTv;

  @NonNull
  public final RelativeLayout settingKeepliveRl;

  @NonNull
  public final RelativeLayout settingPermissionRl;

  private ActivityMyPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView httpoperateIv, @NonNull CheckBox keepliveCb,
      @NonNull RelativeLayout settingAutorunRl, @NonNull RelativeLayout settingBatteryRl,
      @NonNull RelativeLayout settingCallRl, @NonNull TextView settingCallTv,
      @NonNull RelativeLayout settingKeepliveRl, @NonNull RelativeLayout settingPermissionRl) {
    this.rootView = rootView;
    this.httpoperateIv = httpoperateIv;
    this.keepliveCb = keepliveCb;
    this.settingAutorunRl = settingAutorunRl;
    this.settingBatteryRl = settingBatteryRl;
    this.settingCallRl = settingCallRl;
    this.settingCallTv = settingCallTv;
    this.settingKeepliveRl = settingKeepliveRl;
    this.settingPermissionRl = settingPermissionRl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added explicitly, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPushSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If keeplive_cb were absent, httpoperate_iv would be found
    // first, id would then be set to R.id.keeplive_cb, the null check would break out, and the
    // message would end with that ID's name.
    missingId: {
      id = R.id.httpoperate_iv;
      ImageView httpoperateIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (httpoperateIv == null) {
        break missingId;
      }

      id = R.id.keeplive_cb;
      // The cast is checked only at runtime. A view under keeplive_cb that is not a CheckBox
      // raises ClassCastException here rather than the missing-view exception.
      CheckBox keepliveCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (keepliveCb == null) {
        break missingId;
      }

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

      id = R.id.setting_call_rl;
      RelativeLayout settingCallRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingCallRl == null) {
        break missingId;
      }

      id = R.id.setting_call_tv;
      TextView settingCallTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingCallTv == null) {
        break missingId;
      }

      id = R.id.setting_keeplive_rl;
      RelativeLayout settingKeepliveRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingKeepliveRl == null) {
        break missingId;
      }

      id = R.id.setting_permission_rl;
      RelativeLayout settingPermissionRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionRl == null) {
        break missingId;
      }

      return new ActivityMyPushSettingBinding((LinearLayout) rootView, httpoperateIv, keepliveCb,
          settingAutorunRl, settingBatteryRl, settingCallRl, settingCallTv, settingKeepliveRl,
          settingPermissionRl);
    }
    // getResourceName gives the full package:type/entry name of the first missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
