/*
 * Binds the activity's QR image, finish button and device list to their layout views, requiring
 * each view to exist, and clears those fields again on unbind. The one-argument constructor looks
 * up the views in the activity window's decor view.
 */
package cn.sylato.activity.adddevice.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class BoxQrCodeAddActivity_ViewBinding implements Unbinder {
    private BoxQrCodeAddActivity target;

    public BoxQrCodeAddActivity_ViewBinding(BoxQrCodeAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoxQrCodeAddActivity_ViewBinding(BoxQrCodeAddActivity target, View source) {
        this.target = target;
        target.qr_code_iv = Utils.findRequiredViewAsType(source, R.id.fq_code_iv, "field 'qr_code_iv'", ImageView.class);
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.deviceLv = Utils.findRequiredViewAsType(source, R.id.dev_lv, "field 'deviceLv'", ListView.class);
    }

    @Override
    public void unbind() {
        BoxQrCodeAddActivity target = this.target;
        // A second unbind fails here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qr_code_iv = null;
        target.finishBtn = null;
        target.deviceLv = null;


    }
}
