package cn.sylato.activity.adddevice.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import binding.ViewBinder;

/**
 * Binds the QR image, finish button and device list views of the activity to their layout IDs.
 */
public class BoxQrCodeAddActivity_ViewBinding implements Unbinder {
    private BoxQrCodeAddActivity target;

    public BoxQrCodeAddActivity_ViewBinding(BoxQrCodeAddActivity target) {
        // Binds against the whole window, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BoxQrCodeAddActivity_ViewBinding(BoxQrCodeAddActivity target, View source) {
        this.target = target;
        target.qr_code_iv = ViewBinder.findRequiredViewAsType(source, R.ResourceIds.fq_code_iv, "field 'qr_code_iv'", ImageView.class);
        target.finishBtn = ViewBinder.findRequiredViewAsType(source, R.ResourceIds.finish_btn, "field 'finishBtn'", TextView.class);
        target.deviceLv = ViewBinder.findRequiredViewAsType(source, R.ResourceIds.dev_lv, "field 'deviceLv'", ListView.class);
    }

    @Override
    public void unbind() {
        BoxQrCodeAddActivity target = this.target;
        // unbind may be called only once. A second call throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before nulling the fields, so the binding no longer holds the activity
        // after unbind.
        this.target = null;

        target.qr_code_iv = null;
        target.finishBtn = null;
        target.deviceLv = null;


    }
}
