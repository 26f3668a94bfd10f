/*
 * Creates an indicator or text helper of the reified type through its public no-argument
 * constructor, then binds it to the receiving TabLayout before returning it.
 */
package com.tf.tfnonglv.tab_expand.ext

import com.google.android.material.tabs.TabLayout
import com.zhendongwa.zdwa.tab_expand.indicator.BaseIndicator
import com.zhendongwa.zdwa.tab_expand.text.BaseText

/**
 * 扩展函数
 */
inline fun <reified T: BaseIndicator> TabLayout.buildIndicator(): T {
    return T::class.java.newInstance().apply {
        bindTabLayout(this@buildIndicator)
    }
}

inline fun <reified T: BaseText> TabLayout.buildText(): T {
    return T::class.java.newInstance().apply {
        bindTabLayout(this@buildText)
    }
}
