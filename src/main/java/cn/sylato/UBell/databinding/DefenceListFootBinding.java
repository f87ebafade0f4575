/*
 * Binds the defence_list_foot layout: inflate builds it from R.layout.defence_list_foot, and bind
 * requires two Buttons, under add_btn and reset_btn. It stores them with the LinearLayout root in
 * final fields.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DefenceListFootBinding {
    public final Button addBtn;
    public final Button resetBtn;
    private final LinearLayout rootView;

    private DefenceListFootBinding(LinearLayout rootView, Button addBtn, Button resetBtn) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.resetBtn = resetBtn;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static DefenceListFootBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DefenceListFootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached, and addView attaches it only when asked; that call throws
        // on a null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.defence_list_foot, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DefenceListFootBinding bind(View view) {
        // add_btn is checked before reset_btn, and i names whichever lookup is running, so a
        // layout missing both buttons reports add_btn only.
        int i = R.id.add_btn;
        Button addBtn = (Button) ViewBindings.findChildViewById(view, R.id.add_btn);
        if (addBtn != null) {
            i = R.id.reset_btn;
            Button resetBtn = (Button) ViewBindings.findChildViewById(view, R.id.reset_btn);
            if (resetBtn != null) {
                // The root is cast to LinearLayout only after both buttons are found.
                return new DefenceListFootBinding((LinearLayout) view, addBtn, resetBtn);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
