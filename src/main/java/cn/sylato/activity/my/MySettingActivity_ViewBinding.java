package cn.sylato.activity.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import binding.ViewBinder;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // With no root given, the window's decor view is used, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the type; the quoted field name appears in the error when
    // a view is missing or has the wrong type.
    target.qualityLl = ViewBinder.findViewAsType(source, R.ResourceIds.quality_ll, "field 'qualityLl'", RelativeLayout.class);
    target.qualityTv = ViewBinder.findViewAsType(source, R.ResourceIds.quality_tv, "field 'qualityTv'", TextView.class);
    target.muteCb = ViewBinder.findViewAsType(source, R.ResourceIds.mute_cb, "field 'muteCb'", CheckBox.class);
    target.vibrateCb = ViewBinder.findViewAsType(source, R.ResourceIds.vibrate_cb, "field 'vibrateCb'", CheckBox.class);
    target.ringCb = ViewBinder.findViewAsType(source, R.ResourceIds.ring_cb, "field 'ringCb'", CheckBox.class);
    target.soundCb = ViewBinder.findViewAsType(source, R.ResourceIds.soundtouch_cb, "field 'soundCb'", CheckBox.class);
    target.playbackMuteCb = ViewBinder.findViewAsType(source, R.ResourceIds.playback_mute_cb, "field 'playbackMuteCb'", CheckBox.class);
    target.talkDuplexCb = ViewBinder.findViewAsType(source, R.ResourceIds.talk_duplex_cb, "field 'talkDuplexCb'", CheckBox.class);
    target.batteryCb = ViewBinder.findViewAsType(source, R.ResourceIds.battery_display_cb, "field 'batteryCb'", CheckBox.class);
    target.pushLl = ViewBinder.findViewAsType(source, R.ResourceIds.push_setting_ll, "field 'pushLl'", RelativeLayout.class);
    target.autorunRl = ViewBinder.findViewAsType(source, R.ResourceIds.setting_autorun_rl, "field 'autorunRl'", RelativeLayout.class);
    target.permissionRl = ViewBinder.findViewAsType(source, R.ResourceIds.setting_permission_rl, "field 'permissionRl'", RelativeLayout.class);
    target.cacheLl = ViewBinder.findViewAsType(source, R.ResourceIds.setting_cache_ll, "field 'cacheLl'", RelativeLayout.class);
    target.powerRl = ViewBinder.findViewAsType(source, R.ResourceIds.setting_battery_rl, "field 'powerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Unbinding twice is an error, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds its views once unbound.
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
