/*
 * Binds the activity_my_account_update layout, including its nickname_et EditText and save_btn
 * Button, to typed final fields. The inflate overloads create the view tree and pass it to bind.
 * bind looks up six required ids in order and throws with the resource name of the first that is
 * absent. It then casts the root to LinearLayout and passes everything to the private constructor.
 * The view under R.id.ti is held as a plain LinearLayout.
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

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyAccountUpdateBinding {

    /**
     * The order is back, left_ll, nickname_et, save_btn, ti, title. A missing save_btn is reported
     * only after the three earlier views are found, with a message ending in id/save_btn.
     */
    public static ActivityMyAccountUpdateBinding bind(View view) {
        int viewId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (back == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.left_ll;
        RelativeLayout leftLl = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
        if (leftLl == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.nickname_et;
        // nickname_et must be an EditText or a subclass. A plain TextView under that id would
        // throw ClassCastException here rather than the missing-view error.
        EditText nicknameEt = (EditText) ViewBindings.findChildViewById(view, viewId);
        if (nicknameEt == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.save_btn;
        Button saveBtn = (Button) ViewBindings.findChildViewById(view, viewId);
        if (saveBtn == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.ti;
        LinearLayout ti = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (ti == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (title == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        // This cast runs last, so a root that is not a LinearLayout is reported as
        // ClassCastException only when every child exists.
        return new ActivityMyAccountUpdateBinding((LinearLayout) view, back, leftLl, nicknameEt, saveBtn, ti, title);
    }

    public static ActivityMyAccountUpdateBinding inflate(LayoutInflater inflater,
                                                         ViewGroup container, boolean attachToParent) {
        // The inflater is told not to attach, and container is used only for layout params. The
        // explicit addView below means attachToParent true needs a non-null container.
        View view = inflater.inflate(R.layout.activity_my_account_update, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyAccountUpdateBinding inflate(LayoutInflater inflater) {
        // A null container leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View.
        return getRootLayout();
    }

    private final LinearLayout rootView;

    public final ImageView back;

    public final RelativeLayout leftLl;

    public final EditText nicknameEt;

    public final Button saveBtn;

    public final LinearLayout ti;

    public final TextView title;

    /**
     * Called only from bind once all six lookups have succeeded. None of the stored references is
     * null, and each is final.
     */
    private ActivityMyAccountUpdateBinding(LinearLayout rootView, ImageView back,
                                           RelativeLayout leftLl, EditText nicknameEt, Button saveBtn,
                                           LinearLayout ti, TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.leftLl = leftLl;
        this.nicknameEt = nicknameEt;
        this.saveBtn = saveBtn;
        this.ti = ti;
        this.title = title;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

}
