/*
 * Shows each menu entry's name in the text view of the plain item layout; this adapter binds no
 * other fields and sets no click handling.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeShopAdapter(data:MutableList<HomePageApi.Bean.MenusDTO>?): BaseQuickAdapter<HomePageApi.Bean.MenusDTO, BaseViewHolder>(R.layout.item,data) {
    override fun convert(holder: BaseViewHolder, item:  HomePageApi.Bean.MenusDTO) {
      holder.setText(R.id.text,item.name)
    }
}
