/*
 * Binds LocalListActivity's list view and empty-state add button by id, searching either the
 * activity's decor view or a given root. The lookups use ButterKnife's required form, which fails
 * on an absent or mistyped view. unbind clears both fields and the stored target, so calling it
 * twice throws IllegalStateException.
 */
package cn.sylato.activity.local;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class LocalListActivity_ViewBinding implements Unbinder {
    private LocalListActivity target;

    public LocalListActivity_ViewBinding(LocalListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalListActivity_ViewBinding(LocalListActivity target, View source) {
        this.target = target;

        target.familyLv = Utils.findRequiredViewAsType(source, R.id.family_lv, "field 'familyLv'", ListView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.family_add_ll, "field 'addBtn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LocalListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.familyLv = null;
        target.addBtn = null;

    }
}
