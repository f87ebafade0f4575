/*
 * Hands the pager the fragment at each tab index straight from the list given at construction. The
 * count is the list size, and the list is stored by reference, so later changes to it change the
 * tabs.
 */
package cn.sylato.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one per tab.
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible tab's fragment is moved to resumed; the other tabs stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
