/*
 * Binds the activity's twelve annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one accepts any root view. Binding is meant to be undone once: unbind drops its target reference
 * first, so a second call throws IllegalStateException.
 */
package cn.sylato.activity.adddevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class AddCameraSearchFailInfoActivity_ViewBinding implements Unbinder {
    private AddCameraSearchFailInfoActivity target;

    public AddCameraSearchFailInfoActivity_ViewBinding(AddCameraSearchFailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCameraSearchFailInfoActivity_ViewBinding(AddCameraSearchFailInfoActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given type. The quoted text names
        // the field in the error raised when the view is missing or has another type.
        target.uidTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'uidTv'", TextView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        target.wifiVersionTv = Utils.findRequiredViewAsType(source, R.id.wifi_version_tv, "field 'wifiVersionTv'", TextView.class);
        target.ipTv = Utils.findRequiredViewAsType(source, R.id.ip_tv, "field 'ipTv'", TextView.class);
        target.gatewayTv = Utils.findRequiredViewAsType(source, R.id.gateway_tv, "field 'gatewayTv'", TextView.class);
        target.appVerTv = Utils.findRequiredViewAsType(source, R.id.appver_tv, "field 'appVerTv'", TextView.class);
        target.macTv = Utils.findRequiredViewAsType(source, R.id.mac_tv, "field 'macTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.servercode_tv, "field 'codeTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", RelativeLayout.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddCameraSearchFailInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding on to its views after unbinding.
        target.uidTv = null;
        target.versionTv = null;
        target.wifiVersionTv = null;
        target.ipTv = null;
        target.gatewayTv = null;
        target.appVerTv = null;
        target.macTv = null;
        target.timeTv = null;
        target.codeTv = null;
        target.infoTv = null;
        target.okBtn = null;
        target.saveBtn = null;
    }
}
