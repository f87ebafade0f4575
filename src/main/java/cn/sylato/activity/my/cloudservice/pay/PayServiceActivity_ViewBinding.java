/*
 * Assigns five views of PayServiceActivity from its layout: a title-bar text, an expandable
 * service list, an open button, and the name and free text views. Every field is nulled on unbind.
 * The one-argument constructor uses the window's decor view as root.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class PayServiceActivity_ViewBinding implements Unbinder {
  private PayServiceActivity target;

  public PayServiceActivity_ViewBinding(PayServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayServiceActivity_ViewBinding(PayServiceActivity target, View source) {
    this.target = target;

    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The service list is cast to ExpandableListView, so the layout's service_lv must be one, or
    // binding fails.
    target.serviceLv = Utils.findRequiredViewAsType(source, R.id.service_lv, "field 'serviceLv'", ExpandableListView.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openBtn'", Button.class);
    // The field nameTv is bound to the id device_name_tv, not to an id matching its own name.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'nameTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'freeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayServiceActivity target = this.target;
    // Only the first unbind succeeds. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.serviceLv = null;
    target.openBtn = null;
    target.nameTv = null;
    target.freeTv = null;
  }
}
