/*
 * Butter Knife view binding for MToolServiceActivity. The constructor finds the required list,
 * open button, UID text and right-title text under the given root view, or under the window's
 * decor view, and assigns them to the activity's public fields. unbind nulls the fields and the
 * stored target.
 */
package cn.sylato.activity.mtool;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sylato.xega.R;

public class MToolServiceActivity_ViewBinding implements Unbinder {
  private MToolServiceActivity target;

  public MToolServiceActivity_ViewBinding(MToolServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MToolServiceActivity_ViewBinding(MToolServiceActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its view is missing or has another type.
    target.serviceLv = Utils.findRequiredViewAsType(source, R.id.service_lv, "field 'serviceLv'", ListView.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openBtn'", Button.class);
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MToolServiceActivity target = this.target;
    // A second unbind call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceLv = null;
    target.openBtn = null;
    target.uidTv = null;
    target.rightTv = null;
  }
}
