/*
 * Butter Knife binding for MyAccountActivity. It assigns four TextView fields and two ImageView
 * fields on the activity, and attaches debounced click handlers to five views: the two images and
 * three other controls. It keeps each clickable view so that unbind can null the activity fields
 * and detach every listener.
 */
package cn.sylato.activity.my.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    private View accountQrcodeImgView;
    private View accountLogoImgView;
    private View nicknameRlView;
    private View safeRlView;
    private View editBtnView;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. For
        // example, nickname_tv must be a TextView.
        target.nickNameTv = Utils.findRequiredViewAsType
                (source,
                        R.id.nickname_tv, "field 'nickNameTv'", TextView.class);
        target.myNickNameTv = Utils.findRequiredViewAsType(source,
                R.id.my_nickname_tv, "field 'myNickNameTv'", TextView.class);
        target.accountTv = Utils.findRequiredViewAsType(source,
                R.id.account_tv, "field 'accountTv'", TextView.class);
        target.accountBindTv = Utils.findRequiredViewAsType(source,
                R.id.my_account_tv, "field 'accountBindTv'", TextView.class);
        // A single lookup serves two roles: the view is cast into qrcode_img and also wired to
        // showFriendQrcode.
        View view = Utils.findRequiredView(source, R.id.account_qrcode_img, "field 'qrcode_img' and method 'showFriendQrcode'");
        target.qrcode_img = Utils.castView(view, R.id.account_qrcode_img, "field 'qrcode_img'", ImageView.class);
        accountQrcodeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFriendQrcode();
            }
        });
        // As above, account_logo_img becomes faceImg and a tap calls upload.
        view = Utils.findRequiredView(source, R.id.account_logo_img, "field 'faceImg' and method 'upload'");
        target.faceImg = Utils.castView(view, R.id.account_logo_img, "field 'faceImg'", ImageView.class);
        accountLogoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upload();
            }
        });
        // These three views are only click targets, so no activity field is assigned for them.
        view = Utils.findRequiredView(source, R.id.nickname_rl, "method 'gotoNickName'");
        nicknameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNickName();
            }
        });
        view = Utils.findRequiredView(source, R.id.safe_rl, "method 'gotoSafe'");
        safeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSafe();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_btn, "method 'gotoEdit'");
        editBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoEdit();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running the clean-up again.
        this.target = null;

        // The activity's bound fields are nulled, so any later access to them after unbind finds
        // null.
        target.nickNameTv = null;
        target.myNickNameTv = null;
        target.accountTv = null;
        target.accountBindTv = null;
        target.qrcode_img = null;
        target.faceImg = null;

        // Removes each listener in the order the views were bound, then drops the stored
        // reference.
        accountQrcodeImgView.setOnClickListener(null);
        accountQrcodeImgView = null;
        accountLogoImgView.setOnClickListener(null);
        accountLogoImgView = null;
        nicknameRlView.setOnClickListener(null);
        nicknameRlView = null;
        safeRlView.setOnClickListener(null);
        safeRlView = null;
        editBtnView.setOnClickListener(null);
        editBtnView = null;
    }
}
