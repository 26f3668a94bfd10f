/*
 * Binds each GmenusDTO to home_shop_class_item, loading img into the icon and name into the title,
 * and gives the cl row a click whose target depends on the item.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.CategoryGoodsListActivity
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeShopClassAdapter(data: MutableList<HomePageApi.Bean.GmenusDTO>?) :
    BaseQuickAdapter<HomePageApi.Bean.GmenusDTO, BaseViewHolder>(R.layout.home_shop_class_item, data) {
    override fun convert(holder: BaseViewHolder, item: HomePageApi.Bean.GmenusDTO) {
        ImageLoader.load(holder.getView<ImageView>(R.id.iv), item.img)
        holder.getView<LinearLayout>(R.id.cl).setOnClickListener {
            // A null or empty shopGoodsClassify opens CategoryGoodsListActivity by sortid in
            // "sortList" mode; otherwise intentApp gets diamondType with an empty id, and the
            // menu's own jump and shop fields.
            if (item.shopGoodsClassify.isNullOrEmpty()){
                CategoryGoodsListActivity.actionStart(context,item.sortid,item.name,"sortList")
            }else{
                TFUtils.intentApp(item.diamondType,"",context,item.fastJump,item.shopName,item.shopImg,item.shopId)
            }

        }
        holder.setText(R.id.title_tv, item.name)
    }

}
