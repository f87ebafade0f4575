/*
 * Binds BoxSettings' view fields to the views with matching ids and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, while the other searches
 * any root it is given. unbind nulls every field it set and drops the target, so a second call
 * throws IllegalStateException.
 */
package cn.sylato.activity.adddevice.box;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class BoxSettings_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on it to detect a repeated call.
     */
    private BoxSettings target;

    public BoxSettings_ViewBinding(BoxSettings boxSettings) {
        this(boxSettings, boxSettings.getWindow().getDecorView());
    }

    public BoxSettings_ViewBinding(BoxSettings target, View source) {
        this.target = target;
        
        // Each lookup fails if its id is missing under source or the view is not of the given
        // class, so every id here must exist in the layout the activity has set.
        target.settingIdTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceid_tv, "field 'settingIdTv'", TextView.class);
        target.settingNameTv = Utils.findRequiredViewAsType(source, R.id.setting_devicename_tv, "field 'settingNameTv'", TextView.class);
        target.settingModelTv = Utils.findRequiredViewAsType(source, R.id.setting_devicemode_tv, "field 'settingModelTv'", TextView.class);
        target.settingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceversion_tv, "field 'settingVersionTv'", TextView.class);
		target. systemVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_system_version_tv, "field 'systemVersionTv'", TextView.class);
        target.settingProductsTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceproducts_tv, "field 'settingProductsTv'", TextView.class);
        
        target.nameRl = Utils.findRequiredViewAsType(source, R.id.setting_name_rl, "field 'nameRl'", RelativeLayout.class);
        target.settingCheckVersionRl = Utils.findRequiredViewAsType(source, R.id.setting_checkversion_rl, "field 'settingCheckVersionRl'", RelativeLayout.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", TextView.class);
        
    }

    @Override
    public void unbind() {
        BoxSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so any later unbind throws even
        // though this call completes.
        this.target = null;
        
        // Nulling the fields stops the activity from holding its views once it is unbound.
        target.settingIdTv = null;
        target.settingNameTv = null;
        target.settingModelTv = null;
        target.settingVersionTv = null;
        target. systemVersionTv = null;
        target.settingProductsTv = null;
        target.nameRl = null;
        target.settingCheckVersionRl = null;
        target.updateBtn = null;
    }
}
