/*
 * Connects eight view fields of BoxCableReady to views in a layout by id, and unbind resets them
 * to null. The one-argument constructor uses the window decor view as the search root. Every
 * lookup is required, so a layout without one of these ids, or with a view of the wrong type,
 * fails at binding time.
 */
package cn.sylato.activity.adddevice.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class BoxCableReady_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private BoxCableReady target;

    public BoxCableReady_ViewBinding(BoxCableReady target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoxCableReady_ViewBinding(BoxCableReady target, View source) {
        this.target = target;

        target.searchTopImg = Utils.findRequiredViewAsType(source, R.id.search_top_img, "field 'searchTopImg'", ImageView.class);
        // device_name_et is bound as TextView, so any TextView subclass in the layout satisfies
        // it.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'nameEt'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.add_area_tv, "field 'areaTv'", TextView.class);
        target.refreshBellTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshBellTv'", TextView.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrImg'", ImageView.class);
        target.settingWifiTv = Utils.findRequiredViewAsType(source, R.id.setting_wifi_tv, "field 'settingWifiTv'", TextView.class);
        target.wifiTipTv = Utils.findRequiredViewAsType(source, R.id.step_2a_tip_tv, "field 'wifiTipTv'", TextView.class);
        // The only ListView among the bound views; its id must name a ListView or the lookup
        // throws.
        target.bellLv = Utils.findRequiredViewAsType(source, R.id.bell_lv, "field 'bellLv'", ListView.class);
    }

    @Override
    public void unbind() {
        BoxCableReady target = this.target;
        // The guard makes unbind usable once per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves no view reachable through BoxCableReady after unbinding.
        target.searchTopImg = null;
        target.nameEt = null;
        target.areaTv = null;
        target.refreshBellTv = null;
        target.qrImg = null;
        target.settingWifiTv = null;
        target.wifiTipTv = null;
        target.bellLv = null;
    }
}
