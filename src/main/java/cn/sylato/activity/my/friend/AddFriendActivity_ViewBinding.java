/*
 * Fills the three view fields of AddFriendActivity by looking up their ids under a root view, and
 * nulls them again on unbind.
 */
package cn.sylato.activity.my.friend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.friendNameTv = Utils.findRequiredViewAsType(source, R.id.friend_name_et, "field 'friendNameTv'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.add_next_btn, "field 'nextBtn'", Button.class);
    target.scanBtn = Utils.findRequiredViewAsType(source, R.id.scan_ll, "field 'scanBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendNameTv = null;
    target.nextBtn = null;
    target.scanBtn = null;
  }
}
