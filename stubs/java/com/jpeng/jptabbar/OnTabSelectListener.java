// Stand-in for the JPTabBar library's tab listener (com.jpeng:JPTabBar, not served by any
// registry here).
package com.jpeng.jptabbar;

public interface OnTabSelectListener {

    /** Called after the tab at index became the selected one. */
    void onTabSelect(int index);

    /** Called before a tab is selected; returning true keeps the current tab. */
    boolean onInterruptSelect(int index);
}
