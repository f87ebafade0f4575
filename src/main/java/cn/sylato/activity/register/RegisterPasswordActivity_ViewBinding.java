/*
 * Connects RegisterPasswordActivity's two password fields and register button to their views,
 * routes button clicks to startDoRegister, and clears those references on unbind.
 */
package cn.sylato.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterPasswordActivity_ViewBinding implements Unbinder {
  private RegisterPasswordActivity target;

  private View registerBtnView;

  public RegisterPasswordActivity_ViewBinding(RegisterPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPasswordActivity_ViewBinding(final RegisterPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.regPasswordEdit = Utils.findRequiredViewAsType(source, R.id.reg_password_edit, "field 'regPasswordEdit'", EditText.class);
    target.regRepeatPasswordEdit = Utils.findRequiredViewAsType(source, R.id.reg_repeat_password_edit, "field 'regRepeatPasswordEdit'", EditText.class);
    // One lookup serves both the field and the click method; the description string appears in the
    // error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'startDoRegister'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    // Kept separately so unbind can remove the listener even after the target's field is nulled.
    registerBtnView = view;
    // The debouncing listener ignores further clicks until the current one is handled, which
    // prevents duplicate registration requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startDoRegister();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPasswordActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.regPasswordEdit = null;
    target.regRepeatPasswordEdit = null;
    target.registerBtn = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
