/*
 * Binds the item_service_status layout, whose root is a ConstraintLayout. The root holds four
 * TextViews, two ImageViews and one LinearLayout. inflate builds the views and passes the root to
 * bind. bind resolves seven children by id in order and stops at the first missing one with a
 * NullPointerException. Otherwise it returns a binding whose fields are all non-null and fixed for
 * its lifetime.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemServiceStatusBinding {
    private final ConstraintLayout rootView;

    public final TextView alexaStatusTv;

    public final TextView deviceNameTv;

    public final TextView faceStatusTv;

    public final ImageView imageView3;

    public final LinearLayout linearLayout2;

    public final ImageView thumbnailImg;

    public final TextView ucloudStatusTv;

    private ItemServiceStatusBinding(ConstraintLayout rootView, TextView alexaStatusTv,
            TextView deviceNameTv, TextView faceStatusTv, ImageView imageView3,
            LinearLayout linearLayout2, ImageView thumbnailImg, TextView ucloudStatusTv) {
        this.rootView = rootView;
        this.alexaStatusTv = alexaStatusTv;
        this.deviceNameTv = deviceNameTv;
        this.faceStatusTv = faceStatusTv;
        this.imageView3 = imageView3;
        this.linearLayout2 = linearLayout2;
        this.thumbnailImg = thumbnailImg;
        this.ucloudStatusTv = ucloudStatusTv;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemServiceStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServiceStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses the parent, if any, only to create layout params. addView performs the
        // real attach and requires a non-null parent when asked to attach.
        View root = inflater.inflate(R.layout.item_service_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run in sequence, and id always holds the one being tried. If, for example,
     * only the image and everything after it are missing, id still names the image, since the
     * lookup stops at the first failure. rootView must be a ConstraintLayout.
     */
    public static ItemServiceStatusBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.alexa_status_tv;
            TextView alexaStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alexaStatusTv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.face_status_tv;
            TextView faceStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (faceStatusTv == null) {
                break missingId;
            }

            // The two ImageViews are looked up at different points in the sequence. The one
            // reported when missing depends on this order, not on their position in the layout.
            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.thumbnail_img;
            ImageView thumbnailImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImg == null) {
                break missingId;
            }

            id = R.id.ucloud_status_tv;
            TextView ucloudStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ucloudStatusTv == null) {
                break missingId;
            }

            // This is the only normal exit from the labelled block. Every earlier null check
            // breaks past it to the exception below.
            return new ItemServiceStatusBinding((ConstraintLayout) rootView, alexaStatusTv,
                    deviceNameTv, faceStatusTv, imageView3, linearLayout2, thumbnailImg,
                    ucloudStatusTv);
        }
        // Builds the message from the resource name of whichever id was last assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
