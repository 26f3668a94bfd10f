/*
 * Pager adapter for the main screen; it takes the hosting activity and inherits all of its
 * behaviour from Viewpager2Adapter.
 */
package cn.lantarex.gcmc.app.main

import androidx.fragment.app.FragmentActivity
import cn.lantarex.gcmc.app.homepage.adapter.Viewpager2Adapter

class MainAdapter(activity: FragmentActivity) : Viewpager2Adapter(activity)
