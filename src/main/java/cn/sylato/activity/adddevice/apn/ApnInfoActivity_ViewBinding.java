/*
 * Connects ApnInfoActivity's five annotated view fields to views found in a layout, and unbind
 * sets them back to null. The one-argument constructor searches the activity window's decor view.
 */
package cn.sylato.activity.adddevice.apn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class ApnInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so a second unbind fails.
   */
  private ApnInfoActivity target;

  public ApnInfoActivity_ViewBinding(ApnInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApnInfoActivity_ViewBinding(ApnInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so layout and field
    // types must agree.
    target.apnNameEt = Utils.findRequiredViewAsType(source, R.id.set_apn_name_et, "field 'apnNameEt'", EditText.class);
    target.apnUserNameEt = Utils.findRequiredViewAsType(source, R.id.set_apn_username_et, "field 'apnUserNameEt'", EditText.class);
    target.apnPwdEt = Utils.findRequiredViewAsType(source, R.id.set_apn_password_et, "field 'apnPwdEt'", EditText.class);
    // The auth field is bound as a plain TextView, which fits the picker-only input.
    target.apnAuthEt = Utils.findRequiredViewAsType(source, R.id.set_apn_auth_et, "field 'apnAuthEt'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'okBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ApnInfoActivity target = this.target;
    // A repeated unbind is rejected instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apnNameEt = null;
    target.apnUserNameEt = null;
    target.apnPwdEt = null;
    target.apnAuthEt = null;
    target.okBtn = null;
  }
}
