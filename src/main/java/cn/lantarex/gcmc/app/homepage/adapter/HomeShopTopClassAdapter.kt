/*
 * Shows each top menu's name as a title; tapping that title text, not the whole row, opens
 * CategoryGoodsListActivity with the item's sortid and name in "sortList" mode.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.CategoryGoodsListActivity
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeShopTopClassAdapter(data: MutableList<HomePageApi.Bean.MenusDTO>?) :
    BaseQuickAdapter<HomePageApi.Bean.MenusDTO, BaseViewHolder>(R.layout.home_shop_top_class_item, data) {
    override fun convert(holder: BaseViewHolder, item: HomePageApi.Bean.MenusDTO) {
        holder.setText(R.id.title_tv, item.name)
        holder.getView<TextView>(R.id.title_tv).setOnClickListener {
            CategoryGoodsListActivity.actionStart(context,item.sortid,item.name,"sortList")
        }
    }

}
