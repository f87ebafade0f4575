/*
 * Assigns the five view fields of WXPayEntryActivity from its view tree and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given source, looking up each id and casting the view to Button or LinearLayout. unbind works
 * only once: it nulls the fields and the stored target, and a second call throws.
 */
package cn.sylato.icamplus.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error that findRequiredViewAsType raises when an id is
    // absent or has the wrong type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    target.successLL = Utils.findRequiredViewAsType(source, R.id.pay_success_ll, "field 'successLL'", LinearLayout.class);
    target.failLL = Utils.findRequiredViewAsType(source, R.id.pay_fail_ll, "field 'failLL'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", Button.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.successLL = null;
    target.failLL = null;
    target.okBtn = null;
    target.continueBtn = null;
  }
}
