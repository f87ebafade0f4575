/*
 * Assigns the pager, the tab headers with their texts and underline images, and the title-bar text
 * and image of PayServiceMainActivity from its layout. Every field is nulled on unbind. The
 * one-argument constructor searches the window's decor view, and a missing view or wrong type
 * raises an error naming the field.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class PayServiceMainActivity_ViewBinding implements Unbinder {
  private PayServiceMainActivity target;

  public PayServiceMainActivity_ViewBinding(PayServiceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayServiceMainActivity_ViewBinding(PayServiceMainActivity target, View source) {
    this.target = target;

    // The pager must be a NoScrollViewPager in the layout, since the activity calls its
    // setNoScroll.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", NoScrollViewPager.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The field listTitle is bound to the id ticket_list, and ticketTitle just below it to
    // ticket_form. The activity's onClick switches on these ids, not on the field names, so the
    // pairing must stay as it is.
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.ticket_list, "field 'listTitle'", LinearLayout.class);
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_form, "field 'ticketTitle'", LinearLayout.class);
    target.ticketTv = Utils.findRequiredViewAsType(source, R.id.ticket_tv, "field 'ticketTv'", TextView.class);
    target.ticketLine = Utils.findRequiredViewAsType(source, R.id.ticket_line, "field 'ticketLine'", ImageView.class);
    target.listTv = Utils.findRequiredViewAsType(source, R.id.list_tv, "field 'listTv'", TextView.class);
    // rightIco is bound to right_image. The activity binds it but does not use it in the code
    // here.
    target.rightIco = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightIco'", ImageView.class);
    target.listLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'listLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayServiceMainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails fast rather than touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.rightTv = null;
    target.listTitle = null;
    target.ticketTitle = null;
    target.ticketTv = null;
    target.ticketLine = null;
    target.listTv = null;
    target.rightIco = null;
    target.listLine = null;
  }
}
