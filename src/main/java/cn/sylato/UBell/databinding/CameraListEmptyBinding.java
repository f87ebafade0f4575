/*
 * Binds the camera_list_empty layout, which has no bound children: inflate builds it, and bind
 * only checks the root for null and casts it to LinearLayout.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.sylato.UBell.R;

import java.util.Objects;

public final class CameraListEmptyBinding {
    private final LinearLayout rootView;

    private CameraListEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static CameraListEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added with addView only on request, so both inflate paths
     * end in the same bind call. A null viewGroup with attachToParent true throws at addView.
     */
    public static CameraListEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.camera_list_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CameraListEmptyBinding bind(View view) {
        // A null view is the only input rejected here, with a NullPointerException whose message
        // is "rootView". A root that is not a LinearLayout fails the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new CameraListEmptyBinding((LinearLayout) view);
    }
}
