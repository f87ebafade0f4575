/*
 * Binds BoxWireReady's fields to views found by id: two images, name and area texts, four tip
 * texts, three clickable texts, two lists, a QR image and a key input. Constructing with only the
 * activity searches its window's decor view; the other constructor takes any root view. unbind
 * nulls every field it set and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.sylato.activity.adddevice.box;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class BoxWireReady_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind checks it to reject a repeated call.
     */
    private BoxWireReady target;

    public BoxWireReady_ViewBinding(BoxWireReady boxWireActivity) {
        this(boxWireActivity, boxWireActivity.getWindow().getDecorView());
    }

    public BoxWireReady_ViewBinding(BoxWireReady target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent under source or the view found is not of the
        // requested class, so all thirteen ids must be in the activity's layout.
        target.searchTopImg = Utils.findRequiredViewAsType(source, R.id.search_top_img, "field 'searchTopImg'", ImageView.class);
        target.searchTopImg1= Utils.findRequiredViewAsType(source, R.id.search_top_img1, "field 'searchTopImg1'", ImageView.class);
        
        // nameEt is requested as a TextView, so its field must be declared as TextView or a
        // supertype of it.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'nameEt'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.add_area_tv, "field 'areaTv'", TextView.class);
        
        target.connectWifiTipTv = Utils.findRequiredViewAsType(source, R.id.step_3b_tip_tv, "field 'connectWifiTipTv'", TextView.class);
        target.wifiTipTv = Utils.findRequiredViewAsType(source, R.id.step_2a_tip_tv, "field 'wifiTipTv'", TextView.class);
        target.deviceInfoTipTv = Utils.findRequiredViewAsType(source, R.id.step_3_tip_tv, "field 'deviceInfoTipTv'", TextView.class);
        target.wifiNameTipTv = Utils.findRequiredViewAsType(source, R.id.step_3c_tip_tv, "field 'wifiNameTipTv'", TextView.class);
        
        target.refreshBellTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshBellTv'", TextView.class);
        target.settingWifiTv = Utils.findRequiredViewAsType(source, R.id.setting_wifi_tv, "field 'settingWifiTv'", TextView.class);
        target.refreshWifiTv = Utils.findRequiredViewAsType(source, R.id.refresh_wifi_tv, "field 'refreshWifiTv'", TextView.class);
        
        target.bellLv = Utils.findRequiredViewAsType(source, R.id.bell_lv, "field 'bellLv'", ListView.class);
        target.wifiLv = Utils.findRequiredViewAsType(source, R.id.wifi_lv, "field 'wifiLv'", ListView.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrImg'", ImageView.class);
        // edtKEY is the only field requested as an EditText.
        target.edtKEY = Utils.findRequiredViewAsType(source, R.id.edtKey, "field 'edtKEY'", EditText.class);
    }

    @Override
    public void unbind() {
        BoxWireReady target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is forgotten before any field is cleared, so a later call fails the null
        // check above.
        this.target = null;
        // Clearing the fields keeps the activity from holding its views after it is unbound.
        target.searchTopImg = null;
        target.searchTopImg1 = null;
        
        target.nameEt = null;
        target.areaTv = null;
        
        target.connectWifiTipTv = null;
        target.wifiTipTv = null;
        target.deviceInfoTipTv = null;
        target.wifiNameTipTv = null;
        
        target.refreshBellTv = null;
        target.settingWifiTv = null;
        target.refreshWifiTv = null;
        
        target.bellLv = null;
        target.wifiLv = null;
        target.qrImg = null;
        target.edtKEY = null;
    }
}
