/*
 * Connects eight view fields of a ContactActivity to views in its layout and clears them later. A
 * binding is built once with a target and fills each field by resource id. unbind releases the
 * fields and the target; a second unbind throws.
 */
package cn.sylato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the tree
    // or the view is not of the given class.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", NoScrollViewPager.class);
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.ticket_list, "field 'listTitle'", LinearLayout.class);
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_form, "field 'ticketTitle'", LinearLayout.class);
    target.ticketTv = Utils.findRequiredViewAsType(source, R.id.ticket_tv, "field 'ticketTv'", TextView.class);
    target.ticketLine = Utils.findRequiredViewAsType(source, R.id.ticket_line, "field 'ticketLine'", ImageView.class);
    target.listTv = Utils.findRequiredViewAsType(source, R.id.list_tv, "field 'listTv'", TextView.class);
    target.rightIco = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightIco'", ImageView.class);
    target.listLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'listLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // this.target is nulled right after this check, so a repeated unbind fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.listTitle = null;
    target.ticketTitle = null;
    target.ticketTv = null;
    target.ticketLine = null;
    target.listTv = null;
    target.rightIco = null;
    target.listLine = null;
  }
}
