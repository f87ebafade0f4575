/*
 * Binds the views of the detail_title layout into one typed holder. inflate turns the layout into
 * views and passes the root to bind. bind looks up each required child by id, stops at the first
 * one it cannot find, and hands all found views to the private constructor. The root must be a
 * LinearLayout, and it is stored twice, as rootView and as content. Callers reach the views
 * through the public final fields, which never change once the binding exists.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which calls the private constructor after every lookup returned a
 * view, so no field of a binding is null.
 */
public final class DetailTitleBinding {
    /**
     * Backs both getRoot and getRootView, and is the same object as the content field.
     */
    private final LinearLayout rootView;

    public final ImageView back;

    public final LinearLayout centerLl;

    /**
     * Not looked up by id: bind assigns the root itself here, so content and getRootView() are the
     * same view.
     */
    public final LinearLayout content;

    public final LinearLayout leftLl;

    public final TextView leftTv;

    public final ProgressBar progressBar;

    public final TextView right2Tv;

    public final ImageView rightImage;

    public final ImageView rightImage2;

    public final ImageView rightImage3;

    public final ImageView rightImage4;

    public final ImageView rightImage5;

    public final LinearLayout rightLl;

    public final TextView rightTv;

    public final TextView title;

    public final RelativeLayout titleFather;

    public final ImageView titleImg;

    /**
     * Takes views in the order bind passes them. Many parameters share a type, such as the five
     * right images, so swapping two in the call would compile but bind the wrong view.
     */
    private DetailTitleBinding(LinearLayout rootView, ImageView back, LinearLayout centerLl,
            LinearLayout content, LinearLayout leftLl, TextView leftTv, ProgressBar progressBar,
            TextView right2Tv, ImageView rightImage, ImageView rightImage2, ImageView rightImage3,
            ImageView rightImage4, ImageView rightImage5, LinearLayout rightLl, TextView rightTv,
            TextView title, RelativeLayout titleFather, ImageView titleImg) {
        this.rootView = rootView;
        this.back = back;
        this.centerLl = centerLl;
        this.content = content;
        this.leftLl = leftLl;
        this.leftTv = leftTv;
        this.progressBar = progressBar;
        this.right2Tv = right2Tv;
        this.rightImage = rightImage;
        this.rightImage2 = rightImage2;
        this.rightImage3 = rightImage3;
        this.rightImage4 = rightImage4;
        this.rightImage5 = rightImage5;
        this.rightLl = rightLl;
        this.rightTv = rightTv;
        this.title = title;
        this.titleFather = titleFather;
        this.titleImg = titleImg;
    }

    /**
     * Returns the root typed as a plain View; getRootView returns the same object typed as
     * LinearLayout.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the caller gets a detached root and must add it to a
     * view tree itself.
     */
    public static DetailTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    public static DetailTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the parent only supplies layout params; attaching is
        // done in the next step instead.
        View root = inflater.inflate(R.layout.detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if the layout lacks a required id, the exception is
        // thrown while the root is already inside parent.
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as it holds every id below and the root is
     * a LinearLayout.
     */
    public static DetailTitleBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block. The block otherwise ends in a
        // return, so the code after it runs only when a view was missing.
        missingId: {
            // For example, in a layout without back the first break happens here, and the message
            // names back even if later views are also absent.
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

            // The root layout itself serves as the "content" view
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.left_ll;
            LinearLayout leftLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftLl == null) {
                break missingId;
            }

            id = R.id.left_tv;
            TextView leftTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            // Typed as ProgressBar. A view with this id of another type throws ClassCastException
            // at this cast rather than the missing-view error.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.right2_tv;
            TextView right2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (right2Tv == null) {
                break missingId;
            }

            // All five right image ids are required. A layout holding only some of them fails at
            // the first absent one in this order.
            id = R.id.right_image;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_image2;
            ImageView rightImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage2 == null) {
                break missingId;
            }

            id = R.id.right_image3;
            ImageView rightImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage3 == null) {
                break missingId;
            }

            id = R.id.right_image4;
            ImageView rightImage4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage4 == null) {
                break missingId;
            }

            id = R.id.right_image5;
            ImageView rightImage5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage5 == null) {
                break missingId;
            }

            id = R.id.right_ll;
            LinearLayout rightLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightLl == null) {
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

            // The root cast runs only after every child was found, so a missing child is reported
            // before a wrong root type.
            return new DetailTitleBinding((LinearLayout) rootView, back, centerLl, content, leftLl,
                leftTv, progressBar, right2Tv, rightImage, rightImage2, rightImage3, rightImage4,
                rightImage5, rightLl, rightTv, title, titleFather, titleImg);
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException even though the cause is a layout lacking a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
