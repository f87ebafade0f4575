/*
 * Binds the item_servicelist_title layout: a ConstraintLayout root with nine child views. The
 * children are two LinearLayouts, two RelativeLayouts, four TextViews and one ImageView. inflate
 * builds the hierarchy and passes it to bind. bind looks up each child in a fixed order and fills
 * the immutable public fields through the private constructor. Any missing child ends bind with a
 * NullPointerException that names its resource id, so no partly bound instance is ever returned.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemServicelistTitleBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout cloudSaveLl;

    public final RelativeLayout cloudSaveSelLl;

    public final TextView freeTv;

    public final RelativeLayout ll1;

    public final LinearLayout ll2;

    public final TextView noteTv;

    public final ImageView serviceCheckImg;

    public final TextView serviceDescTv;

    public final TextView serviceNameTv;

    private ItemServicelistTitleBinding(ConstraintLayout rootView, LinearLayout cloudSaveLl,
            RelativeLayout cloudSaveSelLl, TextView freeTv, RelativeLayout ll1, LinearLayout ll2,
            TextView noteTv, ImageView serviceCheckImg, TextView serviceDescTv,
            TextView serviceNameTv) {
        this.rootView = rootView;
        this.cloudSaveLl = cloudSaveLl;
        this.cloudSaveSelLl = cloudSaveSelLl;
        this.freeTv = freeTv;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.noteTv = noteTv;
        this.serviceCheckImg = serviceCheckImg;
        this.serviceDescTv = serviceDescTv;
        this.serviceNameTv = serviceNameTv;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemServicelistTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServicelistTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only for layout params during inflation. Attaching is done by addView
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_servicelist_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine lookups run in the order below, each first storing its id, so the break exits with the
     * id of the first child not found. Later children are never searched once one fails. rootView
     * must be a ConstraintLayout.
     */
    public static ItemServicelistTitleBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cloud_save_ll;
            LinearLayout cloudSaveLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudSaveLl == null) {
                break missingId;
            }

            id = R.id.cloud_save_sel_ll;
            RelativeLayout cloudSaveSelLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudSaveSelLl == null) {
                break missingId;
            }

            id = R.id.free_tv;
            TextView freeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeTv == null) {
                break missingId;
            }

            // The field ll1 is a RelativeLayout, while ll2 below is a LinearLayout. Each cast must
            // match the type the layout declares for that id.
            id = R.id.ll_1;
            RelativeLayout ll1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            // If ll_1 exists but ll_2 does not, the exception names ll_2, because id was
            // reassigned just before this lookup.
            id = R.id.ll_2;
            LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.note_tv;
            TextView noteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteTv == null) {
                break missingId;
            }

            id = R.id.service_check_img;
            ImageView serviceCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (serviceCheckImg == null) {
                break missingId;
            }

            id = R.id.service_desc_tv;
            TextView serviceDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceDescTv == null) {
                break missingId;
            }

            id = R.id.service_name_tv;
            TextView serviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceNameTv == null) {
                break missingId;
            }

            // All nine children are non-null here. The root cast throws ClassCastException if the
            // top view is not a ConstraintLayout.
            return new ItemServicelistTitleBinding((ConstraintLayout) rootView, cloudSaveLl,
                    cloudSaveSelLl, freeTv, ll1, ll2, noteTv, serviceCheckImg, serviceDescTv,
                    serviceNameTv);
        }
        // The last id assigned in the block is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
