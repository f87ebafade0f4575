/*
 * Butter Knife binder that wires an AddCameraSetupActivity to its inflated layout. The constructor
 * finds each required view by id, stores it in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's handlers. The four clickable views are also kept in
 * this binder's own fields so unbind can detach their listeners. unbind may run only once: it
 * clears the activity's view fields and listeners, then drops the target.
 */
package com.cysatec.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCameraSetupActivity_ViewBinding implements Unbinder {
    private com.cysatec.activity.AddCameraSetupActivity target;

    /**
     * Views that carry a listener are held here only so unbind can remove it; name_down has no
     * field on the activity, only a handler.
     */
    private View areaView;
    private View addView;
    private View areaLayoutView;
    private View nameDownView;

    public AddCameraSetupActivity_ViewBinding(com.cysatec.activity.AddCameraSetupActivity target, View source) {
        this.target = target;

        target.nameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'nameEt'", EditText.class);
        // The description string goes into the exception Butter Knife throws when the id is absent
        // from source. A renamed layout id therefore fails here at bind time rather than later as
        // a null field.
        View view = Utils.findRequiredView(source, R.id.add_area_tv, "field 'areaTv' and method 'onViewClicked'");
        target.areaTv = Utils.castView(view, R.id.add_area_tv, "field 'areaTv'", TextView.class);
        areaView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after an earlier debounced one, so a quick double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'addCamera'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_area_ll, "field 'areaLL' and method 'onViewClicked'");
        target.areaLL = Utils.castView(view, R.id.add_area_ll, "field 'areaLL'", RelativeLayout.class);
        areaLayoutView = view;
        // Both add_area_tv and add_area_ll route to onViewClicked with the clicked view, so that
        // handler has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_down, "method 'showDeviceName'");
        nameDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDeviceName();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second call sees
        // null and reaches the exception below.
        com.cysatec.activity.AddCameraSetupActivity target = this.target;
        if (target != null) {
            this.target = null;

            target.nameEt = null;
            target.areaTv = null;
            target.addBtn = null;
            target.areaLL = null;

            areaView.setOnClickListener(null);
            areaView = null;
            addView.setOnClickListener(null);
            addView = null;
            areaLayoutView.setOnClickListener(null);
            areaLayoutView = null;
            nameDownView.setOnClickListener(null);
            nameDownView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
