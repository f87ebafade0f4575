/*
 * Binds BoxListActivity's list view and empty-tip view by id and clears both again on unbind; a
 * missing view fails at bind time.
 */
package cn.sylato.activity.adddevice.box;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class BoxListActivity_ViewBinding implements Unbinder {
	private BoxListActivity target;

	public BoxListActivity_ViewBinding(BoxListActivity target) {
		// Without an explicit root view, both views are looked up in the activity's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public BoxListActivity_ViewBinding(BoxListActivity target, View source) {
		this.target = target;

		target.boxLv = Utils.findRequiredViewAsType(source, R.id.box_lv, "field 'boxLv'", ExpandableListView.class);
		target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
	}

	@Override
	public void unbind() {
		BoxListActivity target = this.target;
		// Unbinding a second time throws, because the first unbind cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.boxLv = null;
		target.emptyTipTv = null;
	}
}
