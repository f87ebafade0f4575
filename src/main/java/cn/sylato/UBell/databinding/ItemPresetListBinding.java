/*
 * Holds typed references to the views of the item_preset_list layout, whose root is a
 * SwipeMenuLayout. Callers get an instance only through the static methods. inflate builds the
 * layout and passes its root to bind. bind looks up six child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming its resource id, so a caller receives either a complete binding or
 * none.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemPresetListBinding {
    private final SwipeMenuLayout rootView;

    public final RelativeLayout cruiseCountRl;

    public final TextView cruiseCountTv;

    public final Button deleteBtn;

    public final TextView nameTv;

    public final ImageView presetImg;

    public final RelativeLayout relativeLayout;

    /**
     * This field holds the same object as the root view, because bind fills both from one cast of
     * rootView.
     */
    public final SwipeMenuLayout swipeLayout;

    private ItemPresetListBinding(SwipeMenuLayout rootView, RelativeLayout cruiseCountRl,
            TextView cruiseCountTv, Button deleteBtn, TextView nameTv, ImageView presetImg,
            RelativeLayout relativeLayout, SwipeMenuLayout swipeLayout) {
        this.rootView = rootView;
        this.cruiseCountRl = cruiseCountRl;
        this.cruiseCountTv = cruiseCountTv;
        this.deleteBtn = deleteBtn;
        this.nameTv = nameTv;
        this.presetImg = presetImg;
        this.relativeLayout = relativeLayout;
        this.swipeLayout = swipeLayout;
    }

    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root receives no layout params from a
     * container.
     */
    public static ItemPresetListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPresetListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // happens through addView below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_preset_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored in id just before its lookup, so a null result leaves id naming that view.
     * When several views are missing, the lookup order decides which one is reported. rootView
     * must be a SwipeMenuLayout, or the casts below throw ClassCastException.
     */
    public static ItemPresetListBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cruise_count_rl;
            RelativeLayout cruiseCountRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cruiseCountRl == null) {
                break missingId;
            }

            id = R.id.cruise_count_tv;
            TextView cruiseCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cruiseCountTv == null) {
                break missingId;
            }

            id = R.id.delete_btn;
            Button deleteBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.preset_img;
            ImageView presetImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (presetImg == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The swipe layout is the root itself, so it is cast rather than searched for among
            // the children.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            return new ItemPresetListBinding((SwipeMenuLayout) rootView, cruiseCountRl,
                    cruiseCountTv, deleteBtn, nameTv, presetImg, relativeLayout, swipeLayout);
        }
        // Converts the numeric id into its full resource name, so the exception message shows a
        // readable identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
