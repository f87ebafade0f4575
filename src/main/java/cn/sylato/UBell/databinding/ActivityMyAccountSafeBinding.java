/*
 * Maps the activity_my_account_safe layout onto six typed final fields plus its LinearLayout root.
 * Each inflate overload builds the view tree and hands it to bind. bind searches the descendants
 * for each required id in turn, throws NullPointerException naming the first that is absent, and
 * then constructs the binding. As in the remove layout, the view under R.id.ti is stored as a
 * plain LinearLayout, not wrapped in another binding.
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

public final class ActivityMyAccountSafeBinding {

    /**
     * Six ids are checked in sequence: back, left_ll, modify_rl, remove_rl, ti, title. If
     * remove_rl is missing, the first three are resolved and the message ends in id/remove_rl. A
     * root that is not a LinearLayout throws ClassCastException only after all six checks succeed.
     */
    public static ActivityMyAccountSafeBinding bind(View view) {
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
        // modify_rl and remove_rl are both typed as RelativeLayout. A layout that changes either
        // to another container class breaks this cast at bind time, not at compile time.
        viewId = R.id.modify_rl;
        RelativeLayout modifyRl = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
        if (modifyRl == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.remove_rl;
        RelativeLayout removeRl = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
        if (removeRl == null) {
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
        return new ActivityMyAccountSafeBinding((LinearLayout) view, back, leftLl, modifyRl, removeRl, ti, title);
    }

    public static ActivityMyAccountSafeBinding inflate(LayoutInflater inflater,
                                                       ViewGroup container, boolean attachToParent) {
        // container only supplies layout params to the inflater. Attaching is done by addView
        // below, which needs container to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_my_account_safe, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyAccountSafeBinding inflate(LayoutInflater inflater) {
        // Inflating against a null container drops the root's layout_ attributes, because there is
        // no parent to build params from.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Set once by the constructor and exposed only through getRootLayout and getRoot, which return
     * this same object.
     */
    private final LinearLayout rootView;

    public final ImageView back;

    public final RelativeLayout leftLl;

    public final RelativeLayout modifyRl;

    public final RelativeLayout removeRl;

    public final LinearLayout ti;

    public final TextView title;

    /**
     * Reachable only from bind, so every argument has already passed its null check. Because each
     * field is final, the binding keeps pointing at these views for its whole life.
     */
    private ActivityMyAccountSafeBinding(LinearLayout rootView, ImageView back,
                                         RelativeLayout leftLl, RelativeLayout modifyRl,
                                         RelativeLayout removeRl, LinearLayout ti, TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.leftLl = leftLl;
        this.modifyRl = modifyRl;
        this.removeRl = removeRl;
        this.ti = ti;
        this.title = title;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

}
