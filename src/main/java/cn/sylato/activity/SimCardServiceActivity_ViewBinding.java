/*
 * Binds three views of SimCardServiceActivity to its serviceLv, openBtn and iccidTv fields,
 * looking them up under a given root view. The one-argument constructor uses the window's decor
 * view as that root. unbind nulls the fields and works once; a second call throws
 * IllegalStateException.
 */
package cn.sylato.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class SimCardServiceActivity_ViewBinding implements Unbinder {
  private SimCardServiceActivity target;

  public SimCardServiceActivity_ViewBinding(SimCardServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimCardServiceActivity_ViewBinding(SimCardServiceActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or has the wrong view type; the quoted text names the field in
    // that error.
    target.serviceLv = Utils.findRequiredViewAsType(source, R.id.service_lv, "field 'serviceLv'", ListView.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openBtn'", Button.class);
    target.iccidTv = Utils.findRequiredViewAsType(source, R.id.iccid_tv, "field 'iccidTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimCardServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceLv = null;
    target.openBtn = null;
    target.iccidTv = null;
  }
}
