/*
 * Binds search results that are shops. Each row shows the shop's name, avatar and on-sale count, a
 * single horizontal row of its goods, and a button that opens that shop. The outer convert builds
 * a fresh OrderLittleShopAdapter from the row's goodsList on every bind. The nested adapter
 * chooses each good's price label from its campaign data and forwards taps to TFUtils.intentApp.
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

class SearchStoreShopAdapter(data: MutableList<SearchStoreApi.Bean>?) :
    BaseQuickAdapter<SearchStoreApi.Bean, BaseViewHolder>(R.layout.store_shop_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: SearchStoreApi.Bean) {
        helper.setText(R.id.goods_name_tv, resultDTO.shopName)
        // The avatar path is turned into a full URL through Urls.getPicUrl before loading, while
        // the goods thumbnails further down pass imgPath straight to ImageLoader.
        ImageLoader.loadHead(helper.getView(R.id.store_head), Urls.getPicUrl(resultDTO.img), 0)
        // Builds the on-sale count label around allNums, e.g. allNums 12 gives "在售商品12件".
        helper.setText(R.id.store_num_tv, "在售商品" + resultDTO.allNums + "件")
        val rvBest = helper.getView<RecyclerView>(R.id.recyclerView_shop)
        // A grid with span count 1 in horizontal orientation lays the goods out as one scrolling
        // row.
        rvBest.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        // A new nested adapter is created on each bind, so a recycled row never keeps the previous
        // shop's goods.
        val adapter1 = OrderLittleShopAdapter(resultDTO.goodsList)
        adapter1.animationEnable = true
        helper.getView<RecyclerView>(R.id.recyclerView_shop).adapter = adapter1
        // The listener is reassigned on every bind, so it always captures the shop currently bound
        // to this holder.
        helper.getView<TextView>(R.id.go_store_bt).setOnClickListener {
            StoreActivity.actionStart(context,
                resultDTO.shopId,
                resultDTO.img, resultDTO.shopName)
        }
    }

    class OrderLittleShopAdapter(data: MutableList<SearchStoreApi.Bean.GoodsListDTO>) :
        BaseQuickAdapter<SearchStoreApi.Bean.GoodsListDTO, BaseViewHolder>(R.layout.store_shops_item, data) {
        /**
         * Only "fast", "team" and "sale" campaign types get special handling; a null campaign or
         * any other type shows the plain price with xiangou_bt hidden.
         */
        override fun convert(helper: BaseViewHolder, resultDTO: SearchStoreApi.Bean.GoodsListDTO) {
            if (resultDTO.campaignGoods != null) {
                //等于null没有活动 不等于null有活动
                if (resultDTO.campaignGoods.campaignType == "fast") {
                    // Campaign price plus a flash-sale suffix, e.g. campaignPrice 9.9 gives
                    // "¥9.9秒杀价".
                    helper.setText(R.id.price_tv, "¥" + resultDTO.campaignGoods.campaignInfo.campaignPrice + "秒杀价")
                    helper.setGone(R.id.xiangou_bt, true)
                } else if (resultDTO.campaignGoods.campaignType == "team") {
                    helper.setText(R.id.price_tv, "¥" + resultDTO.campaignGoods.campaignInfo.campaignPrice + "拼团价")
                    helper.setGone(R.id.xiangou_bt, true)
                } else if (resultDTO.campaignGoods.campaignType == "sale") {
                    // For "sale" the regular price stays, and xiangou_bt is the only view made
                    // visible, showing campaignDesc in DIN-Bold loaded from assets on each bind.
                    helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                    helper.setGone(R.id.xiangou_bt, false)
                    helper.setText(R.id.sell_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                    helper.getView<TextView>(R.id.sell_tv).typeface = Typeface
                        .createFromAsset(context.assets, "fonts/DIN-Bold.otf")
                } else {
                    helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                    helper.setGone(R.id.xiangou_bt, true)
                }
            } else {
                helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                helper.setGone(R.id.xiangou_bt, true)
            }
            ImageLoader.loadAllCorner(helper.getView(R.id.goods_icon), resultDTO.imgPath)

            helper.getView<LinearLayout>(R.id.ll_click).setOnClickListener {
                // Without a campaign, the safe calls pass null for fastJump, shopName, shopImg and
                // shopId.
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
