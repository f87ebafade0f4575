/*
 * Binds the item_service_history layout: a RelativeLayout root with five TextViews and one
 * LinearLayout. inflate creates the hierarchy and always finishes through bind. bind resolves the
 * six children in a fixed order and builds the immutable binding. If a child is missing, a
 * NullPointerException names the first absent id instead of returning a partly filled object.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemServiceHistoryBinding {
    private final RelativeLayout rootView;

    public final TextView deviceNameTv;

    public final LinearLayout payRecordLl;

    public final TextView serviceDateTv;

    public final TextView serviceNameTv;

    public final TextView servicePriceTv;

    public final TextView serviceStateTv;

    private ItemServiceHistoryBinding(RelativeLayout rootView, TextView deviceNameTv,
            LinearLayout payRecordLl, TextView serviceDateTv, TextView serviceNameTv,
            TextView servicePriceTv, TextView serviceStateTv) {
        this.rootView = rootView;
        this.deviceNameTv = deviceNameTv;
        this.payRecordLl = payRecordLl;
        this.serviceDateTv = serviceDateTv;
        this.serviceNameTv = serviceNameTv;
        this.servicePriceTv = servicePriceTv;
        this.serviceStateTv = serviceStateTv;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemServiceHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServiceHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly. Attaching is done separately by addView, so with
        // attachToParent true a null parent cannot be used.
        View root = inflater.inflate(R.layout.item_service_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is written to id before its lookup, so a break carries the id of the failed view out
     * of the labelled block. Six lookups run in the order listed. rootView must be a
     * RelativeLayout.
     */
    public static ItemServiceHistoryBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.device_name_tv;
            TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            // This child is a LinearLayout, unlike the TextViews around it. A view with this id
            // but of another type would fail the cast here.
            id = R.id.pay_record_ll;
            LinearLayout payRecordLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payRecordLl == null) {
                break missingId;
            }

            id = R.id.service_date_tv;
            TextView serviceDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceDateTv == null) {
                break missingId;
            }

            id = R.id.service_name_tv;
            TextView serviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceNameTv == null) {
                break missingId;
            }

            id = R.id.service_price_tv;
            TextView servicePriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (servicePriceTv == null) {
                break missingId;
            }

            id = R.id.service_state_tv;
            TextView serviceStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceStateTv == null) {
                break missingId;
            }

            // The root cast can throw ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ItemServiceHistoryBinding((RelativeLayout) rootView, deviceNameTv,
                    payRecordLl, serviceDateTv, serviceNameTv, servicePriceTv, serviceStateTv);
        }
        // The resource name of the missing id, e.g. its package:id/entry form, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
