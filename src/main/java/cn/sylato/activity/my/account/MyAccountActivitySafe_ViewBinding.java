/*
 * Butter Knife binding for MyAccountActivitySafe. It finds the required remove_rl and modify_rl
 * rows and sends their debounced clicks to gotoRemove and gotoModify. It keeps both views so
 * unbind can remove the listeners.
 */
package cn.sylato.activity.my.account;

import android.view.View;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @description 账户中心
 */

public class MyAccountActivitySafe_ViewBinding implements Unbinder {
    private MyAccountActivitySafe target;

    private View removeRlView;
    private View modifyRlView;

    public MyAccountActivitySafe_ViewBinding(MyAccountActivitySafe target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if either id is missing from the layout, so the layout must contain
     * both rows. The variable view is reused for the second lookup, and each lookup is stored in
     * its own field first.
     */
    public MyAccountActivitySafe_ViewBinding(final MyAccountActivitySafe target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.remove_rl, "method 'gotoRemove'");
        removeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoRemove();
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_rl, "method 'gotoModify'");
        modifyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoModify();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivitySafe target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is cleared and the view reference is dropped, so the views no longer point
        // to this binding.
        removeRlView.setOnClickListener(null);
        removeRlView = null;
        modifyRlView.setOnClickListener(null);
        modifyRlView = null;
    }
}
