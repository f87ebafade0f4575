/*
 * Wires the six views of the Wi-Fi setting screen into the activity's fields by looking each one
 * up by id in the given root view, and clears them all on unbind.
 */
package com.cysatec.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sylato.xega.R;

public class WifiSettingActivity_ViewBinding implements Unbinder {
  private WifiSettingActivity target;

  public WifiSettingActivity_ViewBinding(WifiSettingActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout, or a view of the wrong class, fails
    // here with an exception naming the field.
    target.wifiLv = Utils.findRequiredViewAsType(source, R.id.wifi_lv, "field 'wifiLv'", ListView.class);
    target.wifiListLl = Utils.findRequiredViewAsType(source, R.id.wifi_list_ll, "field 'wifiListLl'", LinearLayout.class);
    target.keyEt = Utils.findRequiredViewAsType(source, R.id.edtKey, "field 'keyEt'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_wifi_tv, "field 'refreshTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so this call can still reach
    // the views while a repeated unbind throws.
    WifiSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiLv = null;
    target.wifiListLl = null;
    target.keyEt = null;
    target.btnOk = null;
    target.tipTv = null;
    target.refreshTv = null;
  }
}
