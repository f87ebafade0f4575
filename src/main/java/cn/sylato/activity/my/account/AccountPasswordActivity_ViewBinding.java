/*
 * Binds the three password fields and attaches modifyPassword to modify_btn through a
 * DebouncingOnClickListener, which ignores rapid repeat taps. The button view is kept so unbind
 * can remove its listener. unbind then nulls the references and throws if called twice.
 */
package cn.sylato.activity.my.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountPasswordActivity_ViewBinding implements Unbinder {
  private AccountPasswordActivity target;

  private View modifyBtnView;

  public AccountPasswordActivity_ViewBinding(AccountPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPasswordActivity_ViewBinding(final AccountPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmEt'", EditText.class);
    // The error text names the bound method, since this view has no field of its own.
    view = Utils.findRequiredView(source, R.id.modify_btn, "method 'modifyPassword'");
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPassword();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.confirmEt = null;

    // Removing the listener stops taps from reaching the target after its fields are cleared.
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
  }
}
