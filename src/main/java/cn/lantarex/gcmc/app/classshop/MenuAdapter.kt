/*
 * Draws the left category list as TextViews built in code. Every getView call recolors the row, so
 * a recycled row cannot keep a stale highlight. The highlight follows selectItem, which starts at
 * 0.
 */
package cn.lantarex.gcmc.app.classshop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import cn.lantarex.gcmc.app.R

/**
 * Left menu of the category page: one name per row, the selected row highlighted.
 */
class MenuAdapter(private val context: Context?, private val list: MutableList<String>) : BaseAdapter() {
    private var selectItem = 0

    /**
     * Only stores the index, so the list redraws with the new highlight only after
     * notifyDataSetChanged. An index outside 0 until count highlights no row.
     */
    fun setSelectItem(selectItem: Int) {
        this.selectItem = selectItem
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val tv = convertView as TextView? ?: TextView(context).apply {
            // AbsListView.LayoutParams is the type list-style parents use for their rows. The
            // height comes from the class_menu_height dimension.
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.class_menu_height))
            gravity = Gravity.CENTER
        }
        tv.text = list[position]
        val selected = position == selectItem
        tv.setBackgroundResource(if (selected) R.color.white else R.color.mine_bg5)
        tv.setTextColor(tv.resources.getColor(if (selected) R.color.main_color else R.color.black))
        return tv
    }
}
