/*
 * Binds the content_frame layout: inflate builds it, and bind requires six children, four
 * TextViews under tab_1 to tab_4, a JPTabBar under tabbar and a NoScrollViewPager under
 * view_pager. It stores them with the RelativeLayout root in final fields. The lookups stop at the
 * first missing ID, which the thrown NullPointerException names.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.NoScrollViewPager;

import com.jpeng.jptabbar.JPTabBar;

import androidx.viewbinding.ViewBindings;

public final class ContentFrameBinding {
    private final RelativeLayout rootView;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    public final TextView tab4;
    /**
     * A library type from com.jpeng.jptabbar; bind casts the view found under tabbar to it.
     */
    public final JPTabBar tabbar;
    /**
     * A type from cn.sylato.widget; bind casts the view found under view_pager to it.
     */
    public final NoScrollViewPager viewPager;

    private ContentFrameBinding(RelativeLayout rootView, TextView tab1, TextView tab2, TextView tab3, TextView tab4, JPTabBar tabbar, NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tabbar = tabbar;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ContentFrameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached and attached by hand below; a null viewGroup with
        // attachToParent true throws at addView.
        View inflate = layoutInflater.inflate(R.layout.content_frame, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentFrameBinding bind(View view) {
        // i follows the lookup under way. With tab_1 and tab_2 present but tab_3 absent, the
        // nested checks stop there and the message names tab_3, leaving tab_4, tabbar and
        // view_pager unchecked.
        int i = R.id.tab_1;
        TextView tab1 = (TextView) ViewBindings.findChildViewById(view, R.id.tab_1);
        if (tab1 != null) {
            i = R.id.tab_2;
            TextView tab2 = (TextView) ViewBindings.findChildViewById(view, R.id.tab_2);
            if (tab2 != null) {
                i = R.id.tab_3;
                TextView tab3 = (TextView) ViewBindings.findChildViewById(view, R.id.tab_3);
                if (tab3 != null) {
                    i = R.id.tab_4;
                    TextView tab4 = (TextView) ViewBindings.findChildViewById(view, R.id.tab_4);
                    if (tab4 != null) {
                        i = R.id.tabbar;
                        JPTabBar tabBar = (JPTabBar) ViewBindings.findChildViewById(view, R.id.tabbar);
                        if (tabBar != null) {
                            i = R.id.view_pager;
                            NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                            if (viewPager != null) {
                                // The root is cast last, after all six children are found; a root
                                // of another type throws ClassCastException here.
                                return new ContentFrameBinding((RelativeLayout) view, tab1, tab2, tab3, tab4, tabBar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
