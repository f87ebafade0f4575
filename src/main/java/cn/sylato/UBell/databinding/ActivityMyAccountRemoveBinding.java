/*
 * Gives typed access to the views of the activity_my_account_remove layout. inflate builds the
 * tree, bind finds five required children by id and throws on the first absent one, and the
 * private constructor stores them in final fields. Unlike the account bindings, the view under
 * R.id.ti is kept as a raw LinearLayout, so its own children are reached only through the separate
 * back, left_ll and title lookups.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyAccountRemoveBinding {

    /**
     * The checks run in the order back, left_ll, remove_btn, ti, title, so a layout missing both
     * back and title reports only back. The root must be a RelativeLayout, and that cast happens
     * last.
     */
    public static ActivityMyAccountRemoveBinding bind(View view) {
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
        viewId = R.id.remove_btn;
        Button removeBtn = (Button) ViewBindings.findChildViewById(view, viewId);
        if (removeBtn == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.ti;
        // R.id.ti must be a LinearLayout or a subclass here, otherwise this cast throws
        // ClassCastException before the null check is reached.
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
        return new ActivityMyAccountRemoveBinding((RelativeLayout) view, back, leftLl, removeBtn, ti, title);
    }

    public static ActivityMyAccountRemoveBinding inflate(LayoutInflater inflater,
                                                         ViewGroup container, boolean attachToParent) {
        // Passing false leaves attaching to the branch below, which calls addView on container.
        // That means a null container combined with attachToParent true fails there.
        View view = inflater.inflate(R.layout.activity_my_account_remove, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyAccountRemoveBinding inflate(LayoutInflater inflater) {
        // No container is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same RelativeLayout as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    private final RelativeLayout rootView;

    public final ImageView back;

    public final RelativeLayout leftLl;

    public final Button removeBtn;

    public final LinearLayout ti;

    public final TextView title;

    private ActivityMyAccountRemoveBinding(RelativeLayout rootView, ImageView back,
                                           RelativeLayout leftLl, Button removeBtn, LinearLayout ti,
                                           TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.leftLl = leftLl;
        this.removeBtn = removeBtn;
        this.ti = ti;
        this.title = title;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

}
