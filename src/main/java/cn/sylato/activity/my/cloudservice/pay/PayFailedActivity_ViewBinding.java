/*
 * Assigns the back and continue buttons of PayFailedActivity from its layout, and nulls both
 * fields on unbind. The one-argument constructor searches the window's decor view.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class PayFailedActivity_ViewBinding implements Unbinder {
  private PayFailedActivity target;

  public PayFailedActivity_ViewBinding(PayFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFailedActivity_ViewBinding(PayFailedActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    // The field keeps its spelling contiuneBtn while the id is continue_btn. The quoted name in
    // the error message must match the field.
    target.contiuneBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'contiuneBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PayFailedActivity target = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.contiuneBtn = null;
  }
}
