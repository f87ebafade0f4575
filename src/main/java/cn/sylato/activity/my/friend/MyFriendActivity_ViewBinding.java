/*
 * Fills MyFriendActivity's list and add-button fields by id from a root view, and nulls them again
 * on unbind.
 */
package cn.sylato.activity.my.friend;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // The decor view of the activity's window is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(MyFriendActivity target, View source) {
    this.target = target;

    target.friendLv = Utils.findRequiredViewAsType(source, R.id.friend_lv, "field 'friendLv'", ExpandableListView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn_ll, "field 'addBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendLv = null;
    target.addBtn = null;
  }
}
