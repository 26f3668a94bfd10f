// Stand-in for the tab_expand library (not the real library): tab text styling bound to a TabLayout.
package com.zhendongwa.zdwa.tab_expand.text;

import com.google.android.material.tabs.TabLayout;

public class BaseText {

    protected TabLayout tabLayout;

    public BaseText() {
    }

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
