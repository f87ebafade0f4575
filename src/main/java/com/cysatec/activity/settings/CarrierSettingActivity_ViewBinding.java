/*
 * Butter Knife binder that looks up CarrierSettingActivity's six @BindView views by id in the
 * inflated layout and stores them in its public fields. unbind nulls them once and throws on a
 * second call. No click listeners are attached here, so any handlers come from the activity
 * itself.
 */
package com.cysatec.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class CarrierSettingActivity_ViewBinding implements Unbinder {
    private com.cysatec.activity.settings.CarrierSettingActivity target;

    public CarrierSettingActivity_ViewBinding(com.cysatec.activity.settings.CarrierSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all six, including the refresh view that the activity then hides.
        target.wifiLv = Utils.findRequiredViewAsType(source, R.id.wifi_lv, "field 'wifiLv'", ListView.class);
        target.wifiListLl = Utils.findRequiredViewAsType(source, R.id.wifi_list_ll, "field 'wifiListLl'", LinearLayout.class);
        target.keyEt = Utils.findRequiredViewAsType(source, R.id.edtKey, "field 'keyEt'", EditText.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_wifi_tv, "field 'refreshTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled first, so a repeated unbind reaches the
        // IllegalStateException instead of clearing twice.
        com.cysatec.activity.settings.CarrierSettingActivity target = this.target;
        if (target != null) {
            this.target = null;

            target.wifiLv = null;
            target.wifiListLl = null;
            target.keyEt = null;
            target.btnOk = null;
            target.tipTv = null;
            target.refreshTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
