/*
 * Assigns PayHistoryActivity's history_lv ListView to historyLv and clears it on unbind. The
 * one-argument constructor searches the window's decor view for the view.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class PayHistoryActivity_ViewBinding implements Unbinder {
  private PayHistoryActivity target;

  public PayHistoryActivity_ViewBinding(PayHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayHistoryActivity_ViewBinding(PayHistoryActivity target, View source) {
    this.target = target;

    target.historyLv = Utils.findRequiredViewAsType(source, R.id.history_lv, "field 'historyLv'", ListView.class);
  }

  @Override
  public void unbind() {
    PayHistoryActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields on an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLv = null;
  }
}
