/*
 * Binds PushSettingActivity's six view fields from the layout and clears them again. The
 * one-argument constructor looks the views up from the activity's window decor view, so the
 * content view must already be set. unbind nulls every field, and a second call throws
 * IllegalStateException.
 */
package cn.sylato.activity.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.autorunRl = Utils.findRequiredViewAsType(source, R.id.setting_autorun_rl, "field 'autorunRl'", RelativeLayout.class);
    target.permissionRl = Utils.findRequiredViewAsType(source, R.id.setting_permission_rl, "field 'permissionRl'", RelativeLayout.class);
    target.callRl = Utils.findRequiredViewAsType(source, R.id.setting_call_rl, "field 'callRl'", RelativeLayout.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.setting_call_tv, "field 'callTv'", TextView.class);
    target.powerRl = Utils.findRequiredViewAsType(source, R.id.setting_battery_rl, "field 'powerRl'", RelativeLayout.class);
    target.keepliveCb = Utils.findRequiredViewAsType(source, R.id.keeplive_cb, "field 'keepliveCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind fails fast at the null check.
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autorunRl = null;
    target.permissionRl = null;
    target.callRl = null;
    target.callTv = null;
    target.powerRl = null;
    target.keepliveCb = null;
  }
}
