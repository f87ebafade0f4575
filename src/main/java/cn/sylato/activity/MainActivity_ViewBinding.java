/*
 * Connects MainActivity's tab bar and pager fields to their layout views. The views are looked up
 * by id in the window's decor view unless another root view is given, and a view that is missing
 * or of the wrong type fails at binding. unbind clears both fields once and throws on a second
 * call.
 */
package cn.sylato.activity;

import android.view.View;

import butterknife.Unbinder;

import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import com.jpeng.jptabbar.JPTabBar;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'mTabBar'", JPTabBar.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.mTabBar = null;
        target.mPager = null;
    }
}
