/*
 * Binds the activity's four view fields to their views by resource id and clears them again on
 * unbind. findRequiredViewAsType throws an exception naming the field if a view is missing or of
 * another type. unbind works once; a second call throws because the target reference is already
 * cleared.
 */
package cn.sylato.activity.share;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class ShareListActivity_ViewBinding implements Unbinder {
    private ShareListActivity target;

    public ShareListActivity_ViewBinding(ShareListActivity target) {
        // With no source given, views are looked up under the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
        this.target = target;

        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
        target.shareLv = Utils.findRequiredViewAsType(source, R.id.shared_lv, "field 'shareLv'", ListView.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
        target.sharedTv = Utils.findRequiredViewAsType(source, R.id.shared_tv, "field 'sharedTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareBtn = null;
        target.shareLv = null;
        target.deviceNameTv = null;
        target.sharedTv = null;
    }
}
