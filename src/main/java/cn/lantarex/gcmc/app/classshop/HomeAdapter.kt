/*
 * Gives a list view one vertical row per category, with one TextView per sub-category stacked in
 * it. getView rebuilds the row's children each time. Each TextView opens CategoryGoodsListActivity
 * with its own sortid and name.
 */
package cn.lantarex.gcmc.app.classshop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R

/**
 * Right side of the category page: the sub-categories of each listed category (the category
 * itself when it has none); a tap opens that sub-category's goods list.
 */
class HomeAdapter(private val context: Context?, private val list: MutableList<CategoryBean.DataDTO.CMenusDTO>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = convertView as LinearLayout? ?: LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Needed because convertView may be a row built for another category, and its old entries
        // would otherwise stay.
        row.removeAllViews()
        val menu = list[position]
        // For example, a category with children [A, B] gets two entries. A category with null or
        // empty children gets a single entry for itself, using its own sortid.
        for (sub in if (menu.children.isNullOrEmpty()) listOf(menu) else menu.children) {
            // The layout root must be a TextView, or this cast throws ClassCastException.
            val tv = LayoutInflater.from(context).inflate(R.layout.home_shop_top_class_item, row, false) as TextView
            tv.text = sub.name
            tv.setOnClickListener { CategoryGoodsListActivity.actionStart(tv.context, sub.sortid, sub.name, "sortList") }
            row.addView(tv)
        }
        return row
    }
}
