/*
 * Pages through a fixed list of prebuilt views, attaching each view to the ViewPager when its page
 * is created and removing it when the page is destroyed.
 */
package cn.sylato.widget;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    List<View> viewLists;

    public ViewPagerAdapter(List<View> views) {
        viewLists = views;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Each page view is inserted at child index 0 and returned as its own key, which is what
     * isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(viewLists.get(position), 0);
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(viewLists.get(position));
    }

}
