/*
 * Binds the detail_title_land layout in the same way. inflate builds the views and passes the root
 * to bind, which requires eight child ids in a fixed order and throws, naming the first one
 * absent. Unlike the other title binding, its root must be a RelativeLayout. It has no content,
 * progress bar, left text or right image fields, so code shared between the two bindings can only
 * rely on the fields both declare.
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

/**
 * The constructor is private and reached only after bind has found every view, so all fields are
 * non-null.
 */
public final class DetailTitleLandBinding {
    private final RelativeLayout rootView;

    public final ImageView back;

    public final LinearLayout centerLl;

    public final LinearLayout leftLl;

    public final TextView right2Tv;

    public final TextView rightTv;

    public final TextView title;

    public final RelativeLayout titleFather;

    public final ImageView titleImg;

    private DetailTitleLandBinding(RelativeLayout rootView, ImageView back,
            LinearLayout centerLl, LinearLayout leftLl, TextView right2Tv, TextView rightTv,
            TextView title, RelativeLayout titleFather, ImageView titleImg) {
        this.rootView = rootView;
        this.back = back;
        this.centerLl = centerLl;
        this.leftLl = leftLl;
        this.right2Tv = right2Tv;
        this.rightTv = rightTv;
        this.title = title;
        this.titleFather = titleFather;
        this.titleImg = titleImg;
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * getRoot and getRootView return the same object; this one is typed as RelativeLayout.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    public static DetailTitleLandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent before bind runs. A missing id
     * therefore throws after parent already holds the view, and parent must be non-null in that
     * case.
     */
    public static DetailTitleLandBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_title_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailTitleLandBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out here with id still set to that lookup, and the code after the
        // block turns it into the error message.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.center_ll;
            LinearLayout centerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerLl == null) {
                break missingId;
            }

            id = R.id.left_ll;
            LinearLayout leftLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftLl == null) {
                break missingId;
            }

            id = R.id.right2_tv;
            TextView right2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (right2Tv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A view with this id that is not a RelativeLayout fails the cast with
            // ClassCastException instead of the missing-view error.
            id = R.id.title_father;
            RelativeLayout titleFather = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleFather == null) {
                break missingId;
            }

            id = R.id.title_img;
            ImageView titleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type surfaces only when every child was
            // found.
            return new DetailTitleLandBinding((RelativeLayout) rootView, back, centerLl, leftLl,
                right2Tv, rightTv, title, titleFather, titleImg);
        }
        // For example, if the layout lacks title, id equals R.id.title here and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
