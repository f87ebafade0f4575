/*
 * Holds typed references to the views of the activity_mtool_service layout so callers can reach
 * them without repeated lookups. Both inflate methods build the view tree and pass it to bind.
 * bind finds each required child by id, throws on the first one that is absent, and hands the
 * results to the private constructor. The view found under R.id.ti is not stored directly; it goes
 * through DetailTitleBinding.bind, and that binding is kept instead.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMtoolServiceBinding {

    /**
     * Children are searched in a fixed order, so the error names the first absent id. For example,
     * if service_lv is missing, open_btn and open_btn_ll are found first, and the message ends in
     * id/service_lv. The root is cast to RelativeLayout only at the end, so a root of another
     * class fails with ClassCastException, and only after every child check passes.
     */
    public static ActivityMtoolServiceBinding bind(View view) {
        // viewId is reused for each lookup so the failure branch always resolves the name of the
        // id that was just searched.
        int viewId = R.id.open_btn;
        Button openBtn = (Button) ViewBindings.findChildViewById(view, viewId);
        if (openBtn == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.open_btn_ll;
        RelativeLayout openBtnLl = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
        if (openBtnLl == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.service_lv;
        ListView serviceLv = (ListView) ViewBindings.findChildViewById(view, viewId);
        if (serviceLv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        viewId = R.id.ti;
        View ti = ViewBindings.findChildViewById(view, viewId);
        if (ti == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        DetailTitleBinding tiBinding = DetailTitleBinding.bind(ti);
        viewId = R.id.uid_tv;
        TextView uidTv = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (uidTv == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }
        return new ActivityMtoolServiceBinding((RelativeLayout) view, openBtn, openBtnLl, serviceLv, tiBinding, uidTv);
    }

    public static ActivityMtoolServiceBinding inflate(LayoutInflater inflater,
                                                      ViewGroup container, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view while a non-null container
        // still supplies its layout params. Attaching happens separately below, so attachToParent
        // true requires a non-null container.
        View view = inflater.inflate(R.layout.activity_mtool_service, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ActivityMtoolServiceBinding inflate(LayoutInflater inflater) {
        // With a null container, the root's layout_ attributes from the XML have no parent to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    private final RelativeLayout rootView;

    public final Button openBtn;

    public final RelativeLayout openBtnLl;

    public final ListView serviceLv;

    public final DetailTitleBinding ti;

    public final TextView uidTv;

    private ActivityMtoolServiceBinding(RelativeLayout rootView, Button openBtn,
                                        RelativeLayout openBtnLl, ListView serviceLv,
                                        DetailTitleBinding ti, TextView uidTv) {
        this.rootView = rootView;
        this.openBtn = openBtn;
        this.openBtnLl = openBtnLl;
        this.serviceLv = serviceLv;
        this.ti = ti;
        this.uidTv = uidTv;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

}
