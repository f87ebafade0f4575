/*
 * Connects a DefenceSettingActivity to the views of its inflated layout. The constructor looks up
 * each id under the given root view and stores the view in the matching activity field, and unbind
 * later clears those same fields. The binding owns no views itself. It only keeps the activity
 * reference so that unbind knows which object to clear, and it must be built after the layout
 * exists under source.
 */
package com.cysatec.activity.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class DefenceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private DefenceSettingActivity target;

    /**
     * Each lookup goes through findRequiredViewAsType, which throws an exception naming the quoted
     * field if the id is absent under source or the view is not of the given class. A layout
     * change that drops or retypes one of these views therefore fails at bind time rather than
     * later.
     */
    public DefenceSettingActivity_ViewBinding(DefenceSettingActivity target, View source) {
        this.target = target;
        target.taskLl = Utils.findRequiredViewAsType(source, R.id.task_rl, "field 'taskLl'", RelativeLayout.class);
        target.taskLv = Utils.findRequiredViewAsType(source, R.id.task_lv, "field 'taskLv'", ListView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'btnOk'", TextView.class);
        // Four start/end text view pairs follow, numbered 1 to 4 to match the time_ll_1 to
        // time_ll_4 rows bound further down.
        target.startTimeTv1 = Utils.findRequiredViewAsType(source, R.id.start_time_1, "field 'startTimeTv1'", TextView.class);
        target.endTimeTv1 = Utils.findRequiredViewAsType(source, R.id.end_time_1, "field 'endTimeTv1'", TextView.class);
        target.startTimeTv2 = Utils.findRequiredViewAsType(source, R.id.start_time_2, "field 'startTimeTv2'", TextView.class);
        target.endTimeTv2 = Utils.findRequiredViewAsType(source, R.id.end_time_2, "field 'endTimeTv2'", TextView.class);
        target.startTimeTv3 = Utils.findRequiredViewAsType(source, R.id.start_time_3, "field 'startTimeTv3'", TextView.class);
        target.endTimeTv3 = Utils.findRequiredViewAsType(source, R.id.end_time_3, "field 'endTimeTv3'", TextView.class);
        target.startTimeTv4 = Utils.findRequiredViewAsType(source, R.id.start_time_4, "field 'startTimeTv4'", TextView.class);
        target.endTimeTv4 = Utils.findRequiredViewAsType(source, R.id.end_time_4, "field 'endTimeTv4'", TextView.class);
        // Seven day check boxes, one field for each id from week_cb_1 to week_cb_7.
        target.weekCb_1 = Utils.findRequiredViewAsType(source, R.id.week_cb_1, "field 'weekCb_1'", CheckBox.class);
        target.weekCb_2 = Utils.findRequiredViewAsType(source, R.id.week_cb_2, "field 'weekCb_2'", CheckBox.class);
        target.weekCb_3 = Utils.findRequiredViewAsType(source, R.id.week_cb_3, "field 'weekCb_3'", CheckBox.class);
        target.weekCb_4 = Utils.findRequiredViewAsType(source, R.id.week_cb_4, "field 'weekCb_4'", CheckBox.class);
        target.weekCb_5 = Utils.findRequiredViewAsType(source, R.id.week_cb_5, "field 'weekCb_5'", CheckBox.class);
        target.weekCb_6 = Utils.findRequiredViewAsType(source, R.id.week_cb_6, "field 'weekCb_6'", CheckBox.class);
        target.weekCb_7 = Utils.findRequiredViewAsType(source, R.id.week_cb_7, "field 'weekCb_7'", CheckBox.class);
        target.timeLl1 = Utils.findRequiredViewAsType(source, R.id.time_ll_1, "field 'timeLl1'", LinearLayout.class);
        target.timeLl2 = Utils.findRequiredViewAsType(source, R.id.time_ll_2, "field 'timeLl2'", LinearLayout.class);
        target.timeLl3 = Utils.findRequiredViewAsType(source, R.id.time_ll_3, "field 'timeLl3'", LinearLayout.class);
        target.timeLl4 = Utils.findRequiredViewAsType(source, R.id.time_ll_4, "field 'timeLl4'", LinearLayout.class);
        target.addTimeBtn = Utils.findRequiredViewAsType(source, R.id.add_time_btn, "field 'addTimeBtn'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DefenceSettingActivity target = this.target;
        // A second unbind call finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so after this returns neither
        // the binding nor the activity holds any of the views bound above.
        this.target = null;
        // Every field set in the constructor is nulled here, so a field added there needs a
        // matching line in this list.
        target.taskLl = null;
        target.taskLv = null;
        target.btnOk = null;
        target.startTimeTv1 = null;
        target.endTimeTv1 = null;
        target.startTimeTv2 = null;
        target.endTimeTv2 = null;
        target.startTimeTv3 = null;
        target.endTimeTv3 = null;
        target.startTimeTv4 = null;
        target.endTimeTv4 = null;
        target.weekCb_1 = null;
        target.weekCb_2 = null;
        target.weekCb_3 = null;
        target.weekCb_4 = null;
        target.weekCb_5 = null;
        target.weekCb_6 = null;
        target.weekCb_7 = null;
        target.timeLl1 = null;
        target.timeLl2 = null;
        target.timeLl3 = null;
        target.timeLl4 = null;
        target.addTimeBtn = null;
    }
}
