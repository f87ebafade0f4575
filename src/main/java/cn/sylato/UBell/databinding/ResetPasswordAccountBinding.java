/*
 * Binds the reset_password_account layout, a RelativeLayout root with account and validation-code
 * inputs, their containers, a validate control, a next button and a text view. inflate creates the
 * view tree, optionally attaches it, and calls bind. bind looks up seven children in order and
 * constructs the object only when all of them are present; otherwise it throws naming the first
 * absent id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * reset_password_account.xml
 */
public final class ResetPasswordAccountBinding {
    /**
     * The root is a RelativeLayout, and bind casts the view it is given to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText accountEt;

    @NonNull
    public final RelativeLayout accountLv;

    /**
     * Although the name says button, the view is typed and cast as TextView, so any TextView
     * subclass with this id will bind.
     */
    @NonNull
    public final TextView phoneValidateBtn;

    @NonNull
    public final EditText phoneValidateEt;

    @NonNull
    public final Button resetPhoneNextBtn;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout validateLv;

    /**
     * Private constructor; bind calls it only after all seven lookups have returned non-null
     * views.
     */
    private ResetPasswordAccountBinding(@NonNull RelativeLayout rootView, @NonNull EditText accountEt,
            @NonNull RelativeLayout accountLv, @NonNull TextView phoneValidateBtn,
            @NonNull EditText phoneValidateEt, @NonNull Button resetPhoneNextBtn, @NonNull TextView textView,
            @NonNull RelativeLayout validateLv) {
        this.rootView = rootView;
        this.accountEt = accountEt;
        this.accountLv = accountLv;
        this.phoneValidateBtn = phoneValidateBtn;
        this.phoneValidateEt = phoneValidateEt;
        this.resetPhoneNextBtn = resetPhoneNextBtn;
        this.textView = textView;
        this.validateLv = validateLv;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. When attachToParent
        // is true, the following addView attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.reset_password_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        // The block returns the binding on success. Each null lookup breaks out with id still
        // naming that view.
        missingId: {
            // Setting id ahead of each lookup keeps the error message tied to the view that
            // failed.
            id = R.id.account_et;
            EditText accountEt = (EditText) ViewBindings.findChildViewById(rootView, R.id.account_et);
            if (accountEt == null) {
                break missingId;
            }

            id = R.id.account_lv;
            RelativeLayout accountLv = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.account_lv);
            if (accountLv == null) {
                break missingId;
            }

            id = R.id.phone_validate_btn;
            TextView phoneValidateBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_validate_btn);
            if (phoneValidateBtn == null) {
                break missingId;
            }

            id = R.id.phone_validate_et;
            EditText phoneValidateEt = (EditText) ViewBindings.findChildViewById(rootView, R.id.phone_validate_et);
            if (phoneValidateEt == null) {
                break missingId;
            }

            id = R.id.reset_phone_next_btn;
            Button resetPhoneNextBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.reset_phone_next_btn);
            if (resetPhoneNextBtn == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.validate_lv;
            RelativeLayout validateLv = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.validate_lv);
            if (validateLv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here; any other root type throws
            // ClassCastException.
            return new ResetPasswordAccountBinding((RelativeLayout) rootView, accountEt, accountLv, phoneValidateBtn,
                    phoneValidateEt, resetPhoneNextBtn, textView, validateLv);
        }
        // Only a failed lookup reaches this point. For example, if validate_lv is absent, the
        // message ends in id/validate_lv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
