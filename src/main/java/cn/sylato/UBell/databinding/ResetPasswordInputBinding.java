/*
 * Binds the reset_password_input layout, a LinearLayout root with two EditTextDrawable password
 * fields, a reset button and a text view. inflate inflates the layout, attaches it to a parent on
 * request, and calls bind. bind checks the four children in order, confirm field first, and throws
 * with the first absent id rather than returning a partly filled object.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;
import cn.sylato.widget.EditTextDrawable;

import androidx.viewbinding.ViewBindings;

/**
 * reset_password_input.xml
 */
public final class ResetPasswordInputBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the project's EditTextDrawable, so the lookup result is cast to that class; a plain
     * EditText with this id would throw ClassCastException.
     */
    @NonNull
    public final EditTextDrawable passwordConfirmEt;

    @NonNull
    public final EditTextDrawable passwordEt;

    @NonNull
    public final Button resetPasswordBtn;

    @NonNull
    public final TextView textView3;

    /**
     * Reached only from bind, after all four views have been found.
     */
    private ResetPasswordInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditTextDrawable passwordConfirmEt, @NonNull EditTextDrawable passwordEt,
            @NonNull Button resetPasswordBtn, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.passwordConfirmEt = passwordConfirmEt;
        this.passwordEt = passwordEt;
        this.resetPasswordBtn = resetPasswordBtn;
        this.textView3 = textView3;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params without attaching; a true attachToParent then calls
        // addView on the parent, which must not be null.
        View root = inflater.inflate(R.layout.reset_password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        // Unlike the device setting bindings, this layout has no deviceSetRoot field, so every
        // field except the root comes from an id lookup inside this block.
        missingId: {
            id = R.id.password_confirm_et;
            EditTextDrawable passwordConfirmEt = (EditTextDrawable) ViewBindings.findChildViewById(rootView, R.id.password_confirm_et);
            if (passwordConfirmEt == null) {
                break missingId;
            }

            id = R.id.password_et;
            EditTextDrawable passwordEt = (EditTextDrawable) ViewBindings.findChildViewById(rootView, R.id.password_et);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.reset_password_btn;
            Button resetPasswordBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.reset_password_btn);
            if (resetPasswordBtn == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; all four children are non-null at this point.
            return new ResetPasswordInputBinding((LinearLayout) rootView, passwordConfirmEt, passwordEt,
                    resetPasswordBtn, textView3);
        }
        // Only the break path arrives here. If password_et is absent, id holds R.id.password_et
        // and the exception message ends in id/password_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
