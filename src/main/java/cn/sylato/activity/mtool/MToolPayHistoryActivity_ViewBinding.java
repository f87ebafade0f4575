/*
 * Butter Knife view binding for MToolPayHistoryActivity: the constructor finds the required
 * history ListView under the given root view, or under the window's decor view, and stores it on
 * the activity. unbind clears that field and the stored target.
 */
package cn.sylato.activity.mtool;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sylato.xega.R;

public class MToolPayHistoryActivity_ViewBinding implements Unbinder {
  private MToolPayHistoryActivity target;

  public MToolPayHistoryActivity_ViewBinding(MToolPayHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MToolPayHistoryActivity_ViewBinding(MToolPayHistoryActivity target, View source) {
    this.target = target;

    target.historyLv = Utils.findRequiredViewAsType(source, R.id.history_lv, "field 'historyLv'", ListView.class);
  }

  @Override
  public void unbind() {
    MToolPayHistoryActivity target = this.target;
    // A second unbind call fails here because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLv = null;
  }
}
