/*
 * Butter Knife binding for MyAccountActivityRemove. It finds the required remove_btn and routes
 * its debounced clicks to removeAccount. It keeps the view so that unbind can detach the listener.
 */
package cn.sylato.activity.my.account;

import android.view.View;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAccountActivityRemove_ViewBinding implements Unbinder {
    private MyAccountActivityRemove target;

    private View removeBtnView;

    public MyAccountActivityRemove_ViewBinding(MyAccountActivityRemove target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivityRemove_ViewBinding(final MyAccountActivityRemove target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.remove_btn, "method 'removeAccount'");
        removeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeAccount();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivityRemove target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        removeBtnView.setOnClickListener(null);
        removeBtnView = null;
    }
}
