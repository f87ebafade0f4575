/*
 * Binds the item_servicelist_details layout, a LinearLayout root holding three TextViews and one
 * CheckBox. inflate creates the views and delegates to bind. bind resolves the four children in
 * order and either builds the binding or throws a NullPointerException naming the first absent id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemServicelistDetailsBinding {
    private final LinearLayout rootView;

    public final TextView serviceDaynumTv;

    public final CheckBox serviceDetailCheckbox;

    public final TextView servicePriceTv;

    public final TextView serviceServicePriceNote;

    private ItemServicelistDetailsBinding(LinearLayout rootView, TextView serviceDaynumTv,
            CheckBox serviceDetailCheckbox, TextView servicePriceTv,
            TextView serviceServicePriceNote) {
        this.rootView = rootView;
        this.serviceDaynumTv = serviceDaynumTv;
        this.serviceDetailCheckbox = serviceDetailCheckbox;
        this.servicePriceTv = servicePriceTv;
        this.serviceServicePriceNote = serviceServicePriceNote;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemServicelistDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is never left to the inflater. It happens only through addView, so parent may be
     * null only when attachToParent is false.
     */
    public static ItemServicelistDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_servicelist_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each of the four lookups, so breaking out leaves it naming the view
     * that returned null. rootView must be a LinearLayout for the final cast.
     */
    public static ItemServicelistDetailsBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.service_daynum_tv;
            TextView serviceDaynumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceDaynumTv == null) {
                break missingId;
            }

            // A view with this id that is not a CheckBox makes the cast throw ClassCastException
            // rather than take the missing-view path.
            id = R.id.service_detail_checkbox;
            CheckBox serviceDetailCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (serviceDetailCheckbox == null) {
                break missingId;
            }

            id = R.id.service_price_tv;
            TextView servicePriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (servicePriceTv == null) {
                break missingId;
            }

            id = R.id.service_service_price_note;
            TextView serviceServicePriceNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceServicePriceNote == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ItemServicelistDetailsBinding((LinearLayout) rootView, serviceDaynumTv,
                    serviceDetailCheckbox, servicePriceTv, serviceServicePriceNote);
        }
        // The missing view's resource name is looked up through rootView's resources for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
