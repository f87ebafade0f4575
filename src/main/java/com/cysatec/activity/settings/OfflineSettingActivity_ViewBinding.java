/*
 * Binds the nine view fields that OfflineSettingActivity uses to the views under a given root and
 * clears them again on unbind. A missing id or a view of another class makes the constructor
 * throw, and a second unbind throws because target is already null.
 */
package com.cysatec.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class OfflineSettingActivity_ViewBinding implements Unbinder {
    private OfflineSettingActivity target;

    public OfflineSettingActivity_ViewBinding(OfflineSettingActivity target, View source) {
        this.target = target;
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
        target.shareRl = Utils.findRequiredViewAsType(source, R.id.setting_share_rl, "field 'shareRl'", RelativeLayout.class);
        target.flowRl = Utils.findRequiredViewAsType(source, R.id.setting_flow_rl, "field 'flowRl'", RelativeLayout.class);
        // The delete row id is bound as a Button, so the view behind setting_delete_rl must be a
        // Button or a subclass of it for this cast to pass.
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.setting_delete_rl, "field 'deleteBtn'", Button.class);
        target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
        target.iccidTv = Utils.findRequiredViewAsType(source, R.id.iccid_tv, "field 'iccidTv'", TextView.class);
        target.cloudRl = Utils.findRequiredViewAsType(source, R.id.setting_cloud_rl, "field 'cloudRl'", RelativeLayout.class);
        target.cloudTv = Utils.findRequiredViewAsType(source, R.id.cloud_tv, "field 'cloudTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OfflineSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail with the exception above.
        this.target = null;
        target.shareTv = null;
        target.shareRl = null;
        target.flowRl = null;
        target.deleteBtn = null;
        target.uidTv = null;
        target.iccidTv = null;
        target.cloudRl = null;
        target.cloudTv = null;
        target.dateTv = null;
    }
}
