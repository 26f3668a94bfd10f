package cn.lantarex.gcmc.app.search

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.search.viewmodel.SearchApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds search results to home_shop_item. The price area depends on campaignGoods.campaignType.
 */
class SearchShopAdapter(data: MutableList<SearchApi.Bean>) :
    BaseQuickAdapter<SearchApi.Bean, BaseViewHolder>(R.layout.home_shop_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: SearchApi.Bean) {
        helper.setText(R.id.tvShopName, resultDTO.name)
        // A null classify leaves tv_price's text unchanged.
        if (resultDTO.shopGoodsClassify != null) {
            helper.setText(R.id.tv_price, TFUtils.getShopName(resultDTO.shopGoodsClassify))
        }
        // Only "BANG_FU" gets bf_radius_bg. Every other value, null included, gets
        // orage_radius_bg.
        if (resultDTO.shopGoodsClassify == "BANG_FU") {
            helper.setBackgroundResource(R.id.tv_price, R.drawable.bf_radius_bg)
        } else {
            helper.setBackgroundResource(R.id.tv_price, R.drawable.orage_radius_bg)
        }

        // Rows are recycled, so every branch sets price_type_tv, tvShopPrice2 and stock visibility
        // and the strike-through flags.
        if (resultDTO.campaignGoods != null) {
            // For "fast" and "team", tvShopPrice shows the campaign price and tvShopPrice2 shows
            // the regular price with a ¥ prefix and struck through.
            if (resultDTO.campaignGoods.campaignType.equals("fast")) {
                helper.setText(
                    R.id.tvShopPrice,
                    resultDTO.campaignGoods.campaignInfo.campaignPrice.toString()
                )
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "秒杀价")
                helper.setGone(R.id.tvShopPrice2, false)
                helper.setText(R.id.tvShopPrice2, "¥${resultDTO.price.toString()}")
                // Assigning flags replaces all paint flags, which is why anti-aliasing is switched
                // back on next.
                helper.getView<TextView>(R.id.tvShopPrice2).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //H5的<del ></del>样式
                helper.getView<TextView>(R.id.tvShopPrice2).paint.isAntiAlias = true //去除锯齿
                helper.setGone(R.id.stock, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("team")) {
                helper.setText(
                    R.id.tvShopPrice,
                    resultDTO.campaignGoods.campaignInfo.campaignPrice.toString()
                )
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "拼团价")
                helper.setGone(R.id.tvShopPrice2, false)
                helper.setText(R.id.tvShopPrice2, "¥${resultDTO.price.toString()}")
                helper.getView<TextView>(R.id.tvShopPrice2).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //H5的<del ></del>样式
                helper.getView<TextView>(R.id.tvShopPrice2).paint.isAntiAlias = true //去除锯齿
                helper.setGone(R.id.stock, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("sale")) {
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.tvShopPrice2, true)
                helper.setText(R.id.tvShopPrice, resultDTO.price.toString())
                // Clears any strike-through left from a recycled "fast" or "team" row. This also
                // clears anti-aliasing.
                helper.getView<TextView>(R.id.tvShopPrice2).paint.flags = 0
                helper.setGone(R.id.stock, false)
                helper.setText(R.id.num, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                helper.getView<TextView>(R.id.num).typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/DIN-Bold.otf"
                )
            } else {
                // Any other campaign type displays like an item without campaignGoods.
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.tvShopPrice2, true)
                helper.setText(R.id.tvShopPrice, resultDTO.price.toString())
                helper.getView<TextView>(R.id.tvShopPrice2).paint.flags = 0
                helper.setGone(R.id.stock, true)
            }
        } else {
            helper.setVisible(R.id.price_type_tv, false)
            helper.setGone(R.id.tvShopPrice2, true)
            helper.setText(R.id.tvShopPrice, resultDTO.price.toString())
            helper.getView<TextView>(R.id.tvShopPrice2).paint.flags = 0
            helper.setGone(R.id.stock, true)
        }
        ImageLoader.loadCorner(
            helper.getView<ImageView>(
                R.id.image
            ), ImageLoader.getImageUrl(resultDTO.imgPath)
        )
        // rmb and tvShopPrice always use DIN-Bold, while num gets it only in the "sale" branch.
        helper.getView<TextView>(R.id.rmb).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        helper.getView<TextView>(R.id.tvShopPrice).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
            // The campaign arguments are null whenever campaignGoods or campaignInfo is null.
            TFUtils.intentApp(
                resultDTO.shopGoodsClassify,
                resultDTO.id,
                context,
                resultDTO.campaignGoods?.campaignInfo?.fastJump,
                resultDTO.campaignGoods?.campaignInfo?.shopName,
                resultDTO.campaignGoods?.campaignInfo?.shopImg,
                resultDTO.campaignGoods?.campaignInfo?.shopId
            )
        }
    }
}
