/*
 * Wires ResetPasswordSendMail to its layout: it finds ok_btn in a source view, stores it in okBtn,
 * and makes clicks call gotoLogin through a DebouncingOnClickListener. unbind clears the field and
 * the listener, and a second call throws.
 */
package cn.sylato.activity.resetPassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordSendMail_ViewBinding implements Unbinder {
    private ResetPasswordSendMail target;
    private View okBtnView;

    public ResetPasswordSendMail_ViewBinding(ResetPasswordSendMail target) {
        // With no source given, the window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordSendMail_ViewBinding(final ResetPasswordSendMail target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming okBtn and gotoLogin when ok_btn is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'gotoLogin'");
        target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
        // The view is kept so unbind can detach the click listener even though okBtn is nulled
        // first.
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoLogin();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordSendMail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.okBtn = null;

        okBtnView.setOnClickListener(null);
        okBtnView = null;
    }
}
