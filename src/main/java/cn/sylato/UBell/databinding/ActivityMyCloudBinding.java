/*
 * Holds typed references to the activity_my_cloud layout's device list and title bar. inflate
 * creates the layout and passes its root to bind, which requires both views, wraps the title bar
 * in a nested DetailTitleBinding, and throws with the missing id's name if either is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyCloudBinding {
    /**
     * Non-null in every instance, since bind rejects a missing device_lv.
     */
    public final ListView deviceLv;
    public final DetailTitleBinding ti;
    private final RelativeLayout rootView;

    private ActivityMyCloudBinding(RelativeLayout rootView, ListView deviceLv,
            DetailTitleBinding ti) {
        this.rootView = rootView;
        this.deviceLv = deviceLv;
        this.ti = ti;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static ActivityMyCloudBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyCloudBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_cloud, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyCloudBinding bind(View rootView) {
        int id;
        missingId: {
            // Searched first, so if both views are absent, the error names device_lv.
            id = R.id.device_lv;
            ListView deviceLv = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (deviceLv == null) {
                break missingId;
            }

            id = R.id.ti;
            View ti = ViewBindings.findChildViewById(rootView, id);
            if (ti == null) {
                break missingId;
            }
            DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

            // The root is cast to RelativeLayout only after both lookups pass; a root of another
            // class throws ClassCastException.
            return new ActivityMyCloudBinding((RelativeLayout) rootView, deviceLv, binding_ti);
        }
        // Turns the failed numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
