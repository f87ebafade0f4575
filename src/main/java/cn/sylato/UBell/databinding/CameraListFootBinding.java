/*
 * Binds the camera_list_foot layout: inflate builds it from R.layout.camera_list_foot, and bind
 * resolves two required children, a RelativeLayout under add_btn_ll and a TextView under add_tv.
 * It stores them with the LinearLayout root in final fields.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class CameraListFootBinding {
    public final RelativeLayout addBtnLl;
    public final TextView addTv;
    private final LinearLayout rootView;

    private CameraListFootBinding(LinearLayout rootView, RelativeLayout addBtnLl, TextView addTv) {
        this.rootView = rootView;
        this.addBtnLl = addBtnLl;
        this.addTv = addTv;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static CameraListFootBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CameraListFootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.camera_list_foot, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CameraListFootBinding bind(View view) {
        // The lookups run in the order add_btn_ll, then add_tv, and i holds the ID under test. If
        // add_btn_ll exists but add_tv does not, the message names add_tv.
        int i = R.id.add_btn_ll;
        RelativeLayout addBtnLl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.add_btn_ll);
        if (addBtnLl != null) {
            i = R.id.add_tv;
            TextView addTv = (TextView) ViewBindings.findChildViewById(view, R.id.add_tv);
            if (addTv != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new CameraListFootBinding((LinearLayout) view, addBtnLl, addTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
