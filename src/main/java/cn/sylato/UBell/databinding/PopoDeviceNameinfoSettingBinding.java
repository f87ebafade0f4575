/*
 * Binds the views of the popo_device_nameinfo_setting layout into one object whose public final
 * fields give typed access to sixteen child views plus the root. Callers either call inflate,
 * which inflates the layout, optionally attaches it to a parent, and then calls bind, or they call
 * bind directly on a view tree that already exists. bind checks each required child in a fixed
 * order and stops at the first one that is absent, so a returned instance never has a null field.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * popo_device_nameinfo_setting.xml
 */
public final class PopoDeviceNameinfoSettingBinding {
    /**
     * Holds the same LinearLayout object as deviceSetRoot; it is kept private and exposed through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOkLock;

    @NonNull
    public final Button btnOkName;

    /**
     * This field is not looked up by id: bind casts the root view itself into it, so it is always
     * the same instance that getRoot returns.
     */
    @NonNull
    public final LinearLayout deviceSetRoot;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout lockLayout;

    @NonNull
    public final RelativeLayout lockPw1R2;

    @NonNull
    public final RelativeLayout lockPw1R3;

    @NonNull
    public final RelativeLayout lockPw1Rl;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final EditText settingDevicenameEt;

    @NonNull
    public final EditText settingLockConfimpwdEt;

    @NonNull
    public final EditText settingLockNewpwdEt;

    @NonNull
    public final EditText settingLockOldpwdEt;

    @NonNull
    public final TextView tx1;

    @NonNull
    public final TextView tx2;

    @NonNull
    public final TextView tx3;

    @NonNull
    public final TextView tx4;

    /**
     * The constructor is private, and bind is the only caller; bind calls it only after every
     * lookup has returned a non-null view.
     */
    private PopoDeviceNameinfoSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkLock,
            @NonNull Button btnOkName, @NonNull LinearLayout deviceSetRoot, @NonNull ImageView imageView4,
            @NonNull LinearLayout lockLayout, @NonNull RelativeLayout lockPw1R2, @NonNull RelativeLayout lockPw1R3,
            @NonNull RelativeLayout lockPw1Rl, @NonNull LinearLayout nameLayout,
            @NonNull EditText settingDevicenameEt, @NonNull EditText settingLockConfimpwdEt,
            @NonNull EditText settingLockNewpwdEt, @NonNull EditText settingLockOldpwdEt, @NonNull TextView tx1,
            @NonNull TextView tx2, @NonNull TextView tx3, @NonNull TextView tx4) {
        this.rootView = rootView;
        this.btnOkLock = btnOkLock;
        this.btnOkName = btnOkName;
        this.deviceSetRoot = deviceSetRoot;
        this.imageView4 = imageView4;
        this.lockLayout = lockLayout;
        this.lockPw1R2 = lockPw1R2;
        this.lockPw1R3 = lockPw1R3;
        this.lockPw1Rl = lockPw1Rl;
        this.nameLayout = nameLayout;
        this.settingDevicenameEt = settingDevicenameEt;
        this.settingLockConfimpwdEt = settingLockConfimpwdEt;
        this.settingLockNewpwdEt = settingLockNewpwdEt;
        this.settingLockOldpwdEt = settingLockOldpwdEt;
        this.tx1 = tx1;
        this.tx2 = tx2;
        this.tx3 = tx3;
        this.tx4 = tx4;
    }

    /**
     * Returns the top-level view of the layout, which is what a caller adds to a window or dialog.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and attachToParent false, so the root gets no
     * layout params from a parent and stays detached.
     */
    @NonNull
    public static PopoDeviceNameinfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopoDeviceNameinfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater uses the parent only to
        // build layout params for the root; attaching, if wanted, happens on the next lines.
        View root = inflater.inflate(R.layout.popo_device_nameinfo_setting, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException, and it must contain
     * every id below; each found view must also match the type it is cast to.
     */
    @NonNull
    public static PopoDeviceNameinfoSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        // On success, the labeled block returns from inside. The block exits through a break only
        // when a lookup fails, which leads to the throw after it.
        missingId: {
            // id is set before each lookup so that, if the lookup fails, the error names this view
            // and not the one checked before it.
            id = R.id.btn_ok_lock;
            Button btnOkLock = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_ok_lock);
            if (btnOkLock == null) {
                break missingId;
            }

            id = R.id.btn_ok_name;
            Button btnOkName = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_ok_name);
            if (btnOkName == null) {
                break missingId;
            }

            // No id is assigned here because no lookup takes place; the root cannot be missing
            // once bind has been given a non-null view.
            LinearLayout deviceSetRoot = (LinearLayout) rootView;

            id = R.id.imageView4;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView4);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.lock_layout;
            LinearLayout lockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lock_layout);
            if (lockLayout == null) {
                break missingId;
            }

            id = R.id.lock_pw1_r2;
            RelativeLayout lockPw1R2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lock_pw1_r2);
            if (lockPw1R2 == null) {
                break missingId;
            }

            id = R.id.lock_pw1_r3;
            RelativeLayout lockPw1R3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lock_pw1_r3);
            if (lockPw1R3 == null) {
                break missingId;
            }

            id = R.id.lock_pw1_rl;
            RelativeLayout lockPw1Rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lock_pw1_rl);
            if (lockPw1Rl == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.name_layout);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.setting_devicename_et;
            EditText settingDevicenameEt = (EditText) ViewBindings.findChildViewById(rootView, R.id.setting_devicename_et);
            if (settingDevicenameEt == null) {
                break missingId;
            }

            id = R.id.setting_lock_confimpwd_et;
            EditText settingLockConfimpwdEt = (EditText) ViewBindings.findChildViewById(rootView, R.id.setting_lock_confimpwd_et);
            if (settingLockConfimpwdEt == null) {
                break missingId;
            }

            id = R.id.setting_lock_newpwd_et;
            EditText settingLockNewpwdEt = (EditText) ViewBindings.findChildViewById(rootView, R.id.setting_lock_newpwd_et);
            if (settingLockNewpwdEt == null) {
                break missingId;
            }

            id = R.id.setting_lock_oldpwd_et;
            EditText settingLockOldpwdEt = (EditText) ViewBindings.findChildViewById(rootView, R.id.setting_lock_oldpwd_et);
            if (settingLockOldpwdEt == null) {
                break missingId;
            }

            id = R.id.tx1;
            TextView tx1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tx1);
            if (tx1 == null) {
                break missingId;
            }

            id = R.id.tx2;
            TextView tx2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tx2);
            if (tx2 == null) {
                break missingId;
            }

            id = R.id.tx3;
            TextView tx3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tx3);
            if (tx3 == null) {
                break missingId;
            }

            id = R.id.tx4;
            TextView tx4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tx4);
            if (tx4 == null) {
                break missingId;
            }

            // This point is reached only if all sixteen lookups succeeded; rootView is cast again
            // for the private root field.
            return new PopoDeviceNameinfoSettingBinding((LinearLayout) rootView, btnOkLock, btnOkName, deviceSetRoot,
                    imageView4, lockLayout, lockPw1R2, lockPw1R3, lockPw1Rl, nameLayout, settingDevicenameEt,
                    settingLockConfimpwdEt, settingLockNewpwdEt, settingLockOldpwdEt, tx1, tx2, tx3, tx4);
        }
        // Turns the numeric id into its qualified resource name. For example, if tx3 is absent, id
        // still holds R.id.tx3 and the message ends in id/tx3.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled with NullPointerException. Callers see the first missing view
        // only, not all of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
