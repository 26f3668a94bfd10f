/*
 * Shows shops in search results. Each row binds the shop name, avatar and on-sale goods count,
 * plus a horizontal strip of goods. It also wires a button that calls StoreActivity.actionStart
 * with the shop's id, image and name. Each good's price text and the visibility of xiangou_bt come
 * from its campaignGoods type, and a tap on a good goes to TFUtils.intentApp.
 */
package cn.lantarex.gcmc.app.search

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.search.viewmodel.SearchStoreApi
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchStoreTypeShopAdapter(data: MutableList<SearchStoreApi.Bean>?) :
    BaseQuickAdapter<SearchStoreApi.Bean, BaseViewHolder>(R.layout.store_shop_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: SearchStoreApi.Bean) {
        helper.setText(R.id.goods_name_tv, resultDTO.shopName)
        // Only the avatar goes through Urls.getPicUrl; goods images use imgPath unchanged.
        ImageLoader.loadHead(helper.getView(R.id.store_head), Urls.getPicUrl(resultDTO.img), 0)
        // allNums is inserted between the two fixed strings, so 0 renders "在售商品0件".
        helper.setText(R.id.store_num_tv, "在售商品" + resultDTO.allNums + "件")
        val rvBest = helper.getView<RecyclerView>(R.id.recyclerView_shop)
        // With span count 1 and HORIZONTAL orientation, every good sits in the same single row and
        // the list scrolls sideways.
        rvBest.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        // The goods adapter is rebuilt per bind from goodsList, replacing whatever adapter the
        // recycled view held.
        val adapter1 = OrderLittleShopAdapter(resultDTO.goodsList)
        adapter1.animationEnable = true
        helper.getView<RecyclerView>(R.id.recyclerView_shop).adapter = adapter1
        helper.getView<TextView>(R.id.go_store_bt).setOnClickListener {
            StoreActivity.actionStart(context,
                resultDTO.shopId,
                resultDTO.img, resultDTO.shopName)
        }
    }

    class OrderLittleShopAdapter(data: MutableList<SearchStoreApi.Bean.GoodsListDTO>) :
        BaseQuickAdapter<SearchStoreApi.Bean.GoodsListDTO, BaseViewHolder>(R.layout.store_shops_item, data) {
        /**
         * The campaignType check compares strings exactly, so a type differing in case or spelling
         * falls to the plain-price else branch.
         */
        override fun convert(helper: BaseViewHolder, resultDTO: SearchStoreApi.Bean.GoodsListDTO) {
            if (resultDTO.campaignGoods != null) {
                //等于null没有活动 不等于null有活动
                if (resultDTO.campaignGoods.campaignType == "fast") {
                    helper.setText(R.id.price_tv, "¥" + resultDTO.campaignGoods.campaignInfo.campaignPrice + "秒杀价")
                    helper.setGone(R.id.xiangou_bt, true)
                } else if (resultDTO.campaignGoods.campaignType == "team") {
                    // Group-buy price, e.g. campaignPrice 59 gives "¥59拼团价", with the badge
                    // hidden.
                    helper.setText(R.id.price_tv, "¥" + resultDTO.campaignGoods.campaignInfo.campaignPrice + "拼团价")
                    helper.setGone(R.id.xiangou_bt, true)
                } else if (resultDTO.campaignGoods.campaignType == "sale") {
                    // The "sale" case is the only branch that shows xiangou_bt and fills sell_tv,
                    // here with campaignDesc.
                    helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                    helper.setGone(R.id.xiangou_bt, false)
                    helper.setText(R.id.sell_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                    // The typeface is created from the asset file every time a "sale" item is
                    // bound.
                    helper.getView<TextView>(R.id.sell_tv).typeface = Typeface
                        .createFromAsset(context.assets, "fonts/DIN-Bold.otf")
                } else {
                    helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                    helper.setGone(R.id.xiangou_bt, true)
                }
            } else {
                // No campaign: plain price such as "¥25" and the badge hidden.
                helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                helper.setGone(R.id.xiangou_bt, true)
            }
            ImageLoader.loadAllCorner(helper.getView(R.id.goods_icon), resultDTO.imgPath)

            helper.getView<LinearLayout>(R.id.ll_click).setOnClickListener {
                // Item id and shopGoodsClassify always come from the good, and the campaign fields
                // become null when campaignGoods or campaignInfo is null.
                TFUtils.intentApp(resultDTO.shopGoodsClassify,
                    resultDTO.id,
                    context,
                    resultDTO.campaignGoods?.campaignInfo?.fastJump,
                    resultDTO.campaignGoods?.campaignInfo?.shopName,
                    resultDTO.campaignGoods?.campaignInfo?.shopImg,
                    resultDTO.campaignGoods?.campaignInfo?.shopId)
            }
        }
    }
}
