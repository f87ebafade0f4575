/*
 * Fills the activity's deviceLv field with the face_device_lv ListView, found in the decor view or
 * in a given root, and clears it on unbind. A missing or wrongly typed view makes the lookup fail,
 * and a second unbind throws IllegalStateException.
 */
package cn.sylato.activity.my.face;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class FaceDeviceListActivity_ViewBinding implements Unbinder {
  private FaceDeviceListActivity target;

  public FaceDeviceListActivity_ViewBinding(FaceDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceDeviceListActivity_ViewBinding(FaceDeviceListActivity target, View source) {
    this.target = target;

    target.deviceLv = Utils.findRequiredViewAsType(source, R.id.face_device_lv, "field 'deviceLv'", ListView.class);
  }

  @Override
  public void unbind() {
    FaceDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceLv = null;

    this.target = null;
  }
}
