// Stand-in for the tab_expand library (not the real library): an indicator bound to a TabLayout.
package com.zhendongwa.zdwa.tab_expand.indicator;

import com.google.android.material.tabs.TabLayout;

public class BaseIndicator {

    protected TabLayout tabLayout;

    public BaseIndicator() {
    }

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
