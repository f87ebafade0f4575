/*
 * Connects MySettingActivity's public view fields to its layout. The constructor looks up fourteen
 * views by id in a source view, by default the window's decor view, and assigns each one to its
 * field; unbind sets them all, and its own target, back to null. The layout must already be set
 * when the binding is created, because every lookup is required.
 */
package cn.sylato.activity.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted field name is used in that message.
    target.qualityLl = Utils.findRequiredViewAsType(source, R.id.quality_ll, "field 'qualityLl'", RelativeLayout.class);
    target.qualityTv = Utils.findRequiredViewAsType(source, R.id.quality_tv, "field 'qualityTv'", TextView.class);
    target.muteCb = Utils.findRequiredViewAsType(source, R.id.mute_cb, "field 'muteCb'", CheckBox.class);
    target.vibrateCb = Utils.findRequiredViewAsType(source, R.id.vibrate_cb, "field 'vibrateCb'", CheckBox.class);
    target.ringCb = Utils.findRequiredViewAsType(source, R.id.ring_cb, "field 'ringCb'", CheckBox.class);
    target.soundCb = Utils.findRequiredViewAsType(source, R.id.soundtouch_cb, "field 'soundCb'", CheckBox.class);
    target.playbackMuteCb = Utils.findRequiredViewAsType(source, R.id.playback_mute_cb, "field 'playbackMuteCb'", CheckBox.class);
    target.talkDuplexCb = Utils.findRequiredViewAsType(source, R.id.talk_duplex_cb, "field 'talkDuplexCb'", CheckBox.class);
    target.batteryCb = Utils.findRequiredViewAsType(source, R.id.battery_display_cb, "field 'batteryCb'", CheckBox.class);
    target.pushLl = Utils.findRequiredViewAsType(source, R.id.push_setting_ll, "field 'pushLl'", RelativeLayout.class);
    target.autorunRl = Utils.findRequiredViewAsType(source, R.id.setting_autorun_rl, "field 'autorunRl'", RelativeLayout.class);
    target.permissionRl = Utils.findRequiredViewAsType(source, R.id.setting_permission_rl, "field 'permissionRl'", RelativeLayout.class);
    target.cacheLl = Utils.findRequiredViewAsType(source, R.id.setting_cache_ll, "field 'cacheLl'", RelativeLayout.class);
    target.powerRl = Utils.findRequiredViewAsType(source, R.id.setting_battery_rl, "field 'powerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.qualityLl = null;
    target.qualityTv = null;
    target.muteCb = null;
    target.vibrateCb = null;
    target.ringCb = null;
    target.soundCb = null;
    target.playbackMuteCb = null;
    target.talkDuplexCb = null;
    target.batteryCb = null;
    target.pushLl = null;
    target.autorunRl = null;
    target.permissionRl = null;
    target.cacheLl = null;
    target.powerRl = null;
  }
}
