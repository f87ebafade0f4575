/*
 * Connects RegisterValidateActivity's code field, tip text and two buttons to their views. The
 * confirm button calls validVerificationCode and the resend button calls getVerificationCode, and
 * unbind clears all of it.
 */
package cn.sylato.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterValidateActivity_ViewBinding implements Unbinder {
  private RegisterValidateActivity target;

  private View validBtnView;

  private View sendValidBtnView;

  public RegisterValidateActivity_ViewBinding(RegisterValidateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterValidateActivity_ViewBinding(final RegisterValidateActivity target, View source) {
    this.target = target;

    View view;
    target.regValidateEdit = Utils.findRequiredViewAsType(source, R.id.reg_validate_edit, "field 'regValidateEdit'", EditText.class);
    // Required lookup; a missing view or the wrong type fails with this description, which names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.reg_validate_btn, "field 'validBtn' and method 'validVerificationCode'");
    target.validBtn = Utils.castView(view, R.id.reg_validate_btn, "field 'validBtn'", Button.class);
    // Stored so unbind can detach the listener.
    validBtnView = view;
    // Debounced so a double tap sends one verification request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_validate_count_btn, "field 'sendValidBtn' and method 'getVerificationCode'");
    target.sendValidBtn = Utils.castView(view, R.id.reg_validate_count_btn, "field 'sendValidBtn'", Button.class);
    sendValidBtnView = view;
    // Same debouncing for resend, so one tap restarts the countdown and sends only one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerificationCode();
      }
    });
    target.mValidCode = Utils.findRequiredViewAsType(source, R.id.reg_validate_tip_tv, "field 'mValidCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterValidateActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.regValidateEdit = null;
    target.validBtn = null;
    target.sendValidBtn = null;
    target.mValidCode = null;

    // Removing the listeners ensures a later click cannot reach the released activity.
    validBtnView.setOnClickListener(null);
    validBtnView = null;
    sendValidBtnView.setOnClickListener(null);
    sendValidBtnView = null;
  }
}
