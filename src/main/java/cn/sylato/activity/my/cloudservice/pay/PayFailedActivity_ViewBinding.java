package cn.sylato.activity.my.cloudservice.pay;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import binding.ViewBinder;

/**
 * Binds both buttons from the layout and releases them on unbind. Unbinding twice throws, because
 * the first call clears target.
 */
public class PayFailedActivity_ViewBinding implements Unbinder {
  private PayFailedActivity target;

  public PayFailedActivity_ViewBinding(PayFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFailedActivity_ViewBinding(PayFailedActivity target, View source) {
    this.target = target;

    target.backBtn = ViewBinder.findViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    target.contiuneBtn = ViewBinder.findViewAsType(source, R.id.continue_btn, "field 'contiuneBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PayFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.contiuneBtn = null;
  }
}
