/*
 * Binds the popo_device_pwd_error_setting layout: a LinearLayout root with a button, a tip text,
 * and two password inputs. inflate builds the view tree and passes it to bind. bind looks up four
 * required children in order and throws, naming the first absent id, before any instance is
 * created.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;
import cn.sylato.widget.EditTextDrawable;

import androidx.viewbinding.ViewBindings;

/**
 * popo_device_pwd_error_setting.xml
 */
public final class PopoDevicePwdErrorSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOkPwd;

    /**
     * This is the root view cast to LinearLayout rather than a looked-up child, so it is identical
     * to getRoot().
     */
    @NonNull
    public final LinearLayout deviceSetRoot;

    @NonNull
    public final TextView pwdTip;

    /**
     * The type is the project's own EditTextDrawable, not a plain EditText, so bind casts the
     * lookup result to that class.
     */
    @NonNull
    public final EditTextDrawable settingNewpwdEt;

    @NonNull
    public final EditText settingNewpwdEt2;

    private PopoDevicePwdErrorSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkPwd,
            @NonNull LinearLayout deviceSetRoot, @NonNull TextView pwdTip,
            @NonNull EditTextDrawable settingNewpwdEt, @NonNull EditText settingNewpwdEt2) {
        this.rootView = rootView;
        this.btnOkPwd = btnOkPwd;
        this.deviceSetRoot = deviceSetRoot;
        this.pwdTip = pwdTip;
        this.settingNewpwdEt = settingNewpwdEt;
        this.settingNewpwdEt2 = settingNewpwdEt2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopoDevicePwdErrorSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopoDevicePwdErrorSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching to it is done by the explicit
        // addView below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.popo_device_pwd_error_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopoDevicePwdErrorSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view, and
        // the code after the block reports it.
        missingId: {
            id = R.id.btn_ok_pwd;
            Button btnOkPwd = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_ok_pwd);
            if (btnOkPwd == null) {
                break missingId;
            }

            // The root is taken as a LinearLayout with no lookup; any other root type fails with
            // ClassCastException.
            LinearLayout deviceSetRoot = (LinearLayout) rootView;

            id = R.id.pwd_tip;
            TextView pwdTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.pwd_tip);
            if (pwdTip == null) {
                break missingId;
            }

            id = R.id.setting_newpwd_et;
            EditTextDrawable settingNewpwdEt = (EditTextDrawable) ViewBindings.findChildViewById(rootView, R.id.setting_newpwd_et);
            if (settingNewpwdEt == null) {
                break missingId;
            }

            id = R.id.setting_newpwd_et2;
            EditText settingNewpwdEt2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.setting_newpwd_et2);
            if (settingNewpwdEt2 == null) {
                break missingId;
            }

            // Reached only when all four children were found.
            return new PopoDevicePwdErrorSettingBinding((LinearLayout) rootView, btnOkPwd, deviceSetRoot, pwdTip,
                    settingNewpwdEt, settingNewpwdEt2);
        }
        // Only failed lookups reach this point. getResourceName gives a readable name for the
        // stored id, so a missing pwd_tip produces a message ending in id/pwd_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
