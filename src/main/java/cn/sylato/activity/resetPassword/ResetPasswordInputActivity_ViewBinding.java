/*
 * Connects ResetPasswordInputActivity to its layout. It looks up the two password fields and the
 * reset button in a source view, stores them in the activity's public fields, and makes a button
 * click call resetPassword through a DebouncingOnClickListener. unbind clears those fields and the
 * listener, and it works only once.
 */
package cn.sylato.activity.resetPassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.sylato.widget.EditTextDrawable;
import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordInputActivity_ViewBinding implements Unbinder {
    private ResetPasswordInputActivity target;
    private View resetPasswordBtnView;

    /**
     * When no source view is given, lookups search the activity window's decor view, which holds
     * the whole content layout.
     */
    public ResetPasswordInputActivity_ViewBinding(ResetPasswordInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordInputActivity_ViewBinding(final ResetPasswordInputActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType fails with a message naming the field when the id is absent
        // or the view is not of the given class, so construction stops at the first missing view.
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditTextDrawable.class);
        target.passwordConfirmEt = Utils.findRequiredViewAsType(source, R.id.password_confirm_et, "field 'passwordConfirmEt'", EditTextDrawable.class);
        view = Utils.findRequiredView(source, R.id.reset_password_btn, "field 'passwordConfirmBtn' and method 'resetPassword'");
        target.passwordConfirmBtn = Utils.castView(view, R.id.reset_password_btn, "field 'passwordConfirmBtn'", Button.class);
        // The button view is kept so unbind can remove its click listener after the field is
        // cleared.
        resetPasswordBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.resetPassword();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordInputActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordEt = null;
        target.passwordConfirmEt = null;
        target.passwordConfirmBtn = null;

        resetPasswordBtnView.setOnClickListener(null);
        resetPasswordBtnView = null;
    }
}
