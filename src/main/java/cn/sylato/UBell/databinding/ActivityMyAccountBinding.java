/*
 * Exposes the views of the activity_my_account layout as public final fields, filled once when an
 * instance is created. Either inflate overload builds the tree and delegates to bind. bind looks
 * up thirteen children by id, stops with an exception at the first that is absent, and then calls
 * the private constructor. The root must be a LinearLayout. The view under R.id.ti is wrapped by
 * DetailTitleBinding.bind rather than kept as a plain view.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyAccountBinding {

    /**
     * Lookups run in declaration order, and each one is checked before the next starts. If
     * nickname_rl were absent, the six views before it would already be resolved, and the thrown
     * NullPointerException would carry getResourceName's package:type/entry string ending in
     * id/nickname_rl. A child whose class does not match its cast throws ClassCastException at
     * that lookup instead.
     */
    public static ActivityMyAccountBinding bind(View view) {
        int viewId = R.id.account_logo_img;
        ImageView accountLogoImg = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (accountLogoImg == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.account_qrcode_img;
        ImageView accountQrcodeImg = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (accountQrcodeImg == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.account_tv;
        TextView accountTv = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (accountTv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        // edit_btn is bound as a TextView, so the layout may declare it as a TextView or any
        // subclass such as Button, but callers only see TextView methods through this field.
        viewId = R.id.edit_btn;
        TextView editBtn = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (editBtn == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.my_account_tv;
        TextView myAccountTv = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (myAccountTv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.my_nickname_tv;
        TextView myNicknameTv = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (myNicknameTv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.nickname_rl;
        RelativeLayout nicknameRl = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
        if (nicknameRl == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.nickname_tv;
        TextView nicknameTv = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (nicknameTv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.safe_rl;
        RelativeLayout safeRl = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
        if (safeRl == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.text;
        TextView text = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (text == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.text1;
        TextView text1 = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (text1 == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.ti;
        // This lookup is untyped because the view is only handed on to DetailTitleBinding.bind.
        // Any exception from that call propagates out of this bind, and no binding is returned.
        View ti = ViewBindings.findChildViewById(view, viewId);
        if (ti == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        DetailTitleBinding tiBinding = DetailTitleBinding.bind(ti);
        viewId = R.id.userid_tv;
        TextView useridTv = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (useridTv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        // The root cast comes after every child has been found, so a root that is not a
        // LinearLayout surfaces as ClassCastException, never as a missing-view error.
        return new ActivityMyAccountBinding((LinearLayout) view, accountLogoImg, accountQrcodeImg,
                accountTv, editBtn, myAccountTv, myNicknameTv, nicknameRl, nicknameTv, safeRl, text,
                text1, tiBinding, useridTv);
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater,
                                                   ViewGroup container, boolean attachToParent) {
        // The view is inflated unattached, and container is used only for layout params. When
        // attachToParent is true, addView runs on container, so container must not be null in that
        // case.
        View view = inflater.inflate(R.layout.activity_my_account, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        // A null container means the root's XML layout params are not applied until some later
        // parent adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as plain View for callers that need no
     * LinearLayout methods.
     */
    public View getRoot() {
        return getRootLayout();
    }

    private final LinearLayout rootView;

    public final ImageView accountLogoImg;

    public final ImageView accountQrcodeImg;

    public final TextView accountTv;

    public final TextView editBtn;

    public final TextView myAccountTv;

    public final TextView myNicknameTv;

    public final RelativeLayout nicknameRl;

    public final TextView nicknameTv;

    public final RelativeLayout safeRl;

    public final TextView text;

    public final TextView text1;

    public final DetailTitleBinding ti;

    public final TextView useridTv;

    /**
     * Only bind calls this, after every argument has passed its null check. None of the fields can
     * be null, and none can be reassigned afterwards.
     */
    private ActivityMyAccountBinding(LinearLayout rootView, ImageView accountLogoImg,
                                     ImageView accountQrcodeImg, TextView accountTv, TextView editBtn,
                                     TextView myAccountTv, TextView myNicknameTv, RelativeLayout nicknameRl,
                                     TextView nicknameTv, RelativeLayout safeRl, TextView text,
                                     TextView text1, DetailTitleBinding ti, TextView useridTv) {
        this.rootView = rootView;
        this.accountLogoImg = accountLogoImg;
        this.accountQrcodeImg = accountQrcodeImg;
        this.accountTv = accountTv;
        this.editBtn = editBtn;
        this.myAccountTv = myAccountTv;
        this.myNicknameTv = myNicknameTv;
        this.nicknameRl = nicknameRl;
        this.nicknameTv = nicknameTv;
        this.safeRl = safeRl;
        this.text = text;
        this.text1 = text1;
        this.ti = ti;
        this.useridTv = useridTv;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

}
