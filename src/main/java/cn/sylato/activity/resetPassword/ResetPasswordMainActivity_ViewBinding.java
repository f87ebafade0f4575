/*
 * Binds ResetPasswordMainActivity's ViewPager field from the given source view, or from the
 * window's decor view when none is given. unbind clears the field and throws if called a second
 * time.
 */
package cn.sylato.activity.resetPassword;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class ResetPasswordMainActivity_ViewBinding implements Unbinder {
    private ResetPasswordMainActivity target;

    public ResetPasswordMainActivity_ViewBinding(ResetPasswordMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordMainActivity_ViewBinding(ResetPasswordMainActivity target, View source) {
        this.target = target;

        // Construction fails here if the layout has no viewPager id of type ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ResetPasswordMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
