/*
 * Finds the device list view in the activity's layout, assigns it to deviceLv, and clears that
 * field on unbind. The one-argument constructor uses the window's decor view as the search root.
 */
package cn.sylato.activity.my.cloudservice;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class DeviceServiceListActivity_ViewBinding implements Unbinder {
  private DeviceServiceListActivity target;

  public DeviceServiceListActivity_ViewBinding(DeviceServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceServiceListActivity_ViewBinding(DeviceServiceListActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when device_lv is missing or is not a
    // ListView.
    target.deviceLv = Utils.findRequiredViewAsType(source, R.id.device_lv, "field 'deviceLv'", ListView.class);
  }

  @Override
  public void unbind() {
    DeviceServiceListActivity target = this.target;
    // Unbinding is allowed once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceLv = null;
  }
}
