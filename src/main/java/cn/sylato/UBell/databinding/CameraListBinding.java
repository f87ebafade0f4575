/*
 * Binds the camera_list layout: inflate builds the tree from R.layout.camera_list and hands its
 * root to bind, which looks up six required children by ID and keeps them in final public fields.
 * The child under R.id.ti is not stored raw; it is passed to DetailTitleBinding.bind and kept as a
 * nested binding. The first missing ID ends binding with a NullPointerException that names it.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class CameraListBinding {
    private final RelativeLayout rootView;
    public final TextView addNote;
    public final LinearLayout emptyLl;
    public final ListView list;
    public final ProgressBar loadPb;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final DetailTitleBinding ti;

    private CameraListBinding(RelativeLayout rootView, TextView addnote, LinearLayout emptyLl, ListView list, ProgressBar loadpb, SwipeRefreshLayout swipeRefreshLayout, DetailTitleBinding binding) {
        this.rootView = rootView;
        this.addNote = addnote;
        this.emptyLl = emptyLl;
        this.list = list;
        this.loadPb = loadpb;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.ti = binding;
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static CameraListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CameraListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the view is always inflated detached
        // and only added by hand below. A null viewGroup with attachToParent true throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.camera_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CameraListBinding bind(View view) {
        // i is set to each ID just before its lookup, so the throw at the end reports the first
        // view that was not found. For example, if add_note is present but empty_ll is not, i
        // holds R.id.empty_ll and the later IDs are never searched.
        int i = R.id.add_note;
        TextView addNote = (TextView) ViewBindings.findChildViewById(view, R.id.add_note);
        if (addNote != null) {
            i = R.id.empty_ll;
            LinearLayout emptyLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_ll);
            if (emptyLl != null) {
                i = R.id.list;
                ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.list);
                if (listView != null) {
                    i = R.id.load_pb;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.load_pb);
                    if (progressBar != null) {
                        i = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                        if (swipeRefreshLayout != null) {
                            i = R.id.ti;
                            View titleView = ViewBindings.findChildViewById(view, R.id.ti);
                            if (titleView != null) {
                                // The root is cast to RelativeLayout only after all six children
                                // are found; a root of another type throws ClassCastException
                                // here.
                                return new CameraListBinding((RelativeLayout) view, addNote, emptyLl, listView, progressBar, swipeRefreshLayout, DetailTitleBinding.bind(titleView));
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName expands i into the
        // full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
