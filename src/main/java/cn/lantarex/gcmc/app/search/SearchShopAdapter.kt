/*
 * Binds each search result bean into a home_shop_item row. convert sets the name and the classify
 * tag, then picks a price layout from the campaign type. "fast" and "team" show the campaign price
 * next to a labelled, struck-through regular price. "sale" shows the regular price with the buy
 * badge and campaign description, and any other type, or no campaign, shows only the regular
 * price. It then loads the rounded image, applies the DIN-Bold font to the price views and wires a
 * row click that opens the item through TFUtils.intentApp.
 */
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

class SearchShopAdapter(data: MutableList<SearchApi.Bean>) :
    BaseQuickAdapter<SearchApi.Bean, BaseViewHolder>(R.layout.home_shop_item, data) {
    /**
     * Runs on every bind and rebind, so each view it changes must be reset here instead of relying
     * on the layout's defaults.
     */
    override fun convert(helper: BaseViewHolder, resultDTO: SearchApi.Bean) {
        helper.setText(R.id.name_tv, resultDTO.name)
        // A null classify clears type_tv's text.
        if (resultDTO.shopGoodsClassify != null) {
            helper.setText(R.id.type_tv, TFUtils.getShopName(resultDTO.shopGoodsClassify))
        } else {
            helper.setText(R.id.type_tv, "")
        }
        // Only "BANG_FU" gets bf_radius_bg; any other value, null included, gets orage_radius_bg.
        if (resultDTO.shopGoodsClassify == "BANG_FU") {
            helper.setBackgroundResource(R.id.type_tv, R.drawable.bf_radius_bg)
        } else {
            helper.setBackgroundResource(R.id.type_tv, R.drawable.orage_radius_bg)
        }

        // Rows are recycled, so every branch sets price_type_tv, price_tv and buy_tv visibility
        // and the strike-through flags.
        if (resultDTO.campaignGoods != null) {
            // For "fast" and "team", price_center shows the campaign price and price_tv shows
            // the regular price with a ¥ prefix and struck through.
            if (resultDTO.campaignGoods.campaignType.equals("fast")) {
                helper.setText(
                    R.id.price_center,
                    resultDTO.campaignGoods.campaignInfo.campaignPrice.toString()
                )
                // price_type_tv is switched with setVisible, so when hidden it still keeps its
                // space, while price_tv and buy_tv use setGone and collapse.
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "秒杀价")
                helper.setGone(R.id.price_tv, false)
                helper.setText(R.id.price_tv, "¥${resultDTO.price.toString()}")
                // Assigning flags replaces every paint flag with strike-through alone, which drops
                // anti-aliasing, so the next line turns it back on.
                helper.getView<TextView>(R.id.price_tv).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //H5的<del ></del>样式
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true //去除锯齿
                helper.setGone(R.id.buy_tv, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("team")) {
                helper.setText(
                    R.id.price_center,
                    resultDTO.campaignGoods.campaignInfo.campaignPrice.toString()
                )
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "拼团价")
                helper.setGone(R.id.price_tv, false)
                helper.setText(R.id.price_tv, "¥${resultDTO.price.toString()}")
                helper.getView<TextView>(R.id.price_tv).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //H5的<del ></del>样式
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true //去除锯齿
                helper.setGone(R.id.buy_tv, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("sale")) {
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.price_tv, true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                // Zeroing the flags removes a strike-through left by a recycled "fast" or "team"
                // row.
                helper.getView<TextView>(R.id.price_tv).paint.flags = 0
                helper.setGone(R.id.buy_tv, false)
                helper.setText(R.id.sell_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                helper.getView<TextView>(R.id.sell_tv).typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/DIN-Bold.otf"
                )
            } else {
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.price_tv, true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                helper.getView<TextView>(R.id.price_tv).paint.flags = 0
                helper.setGone(R.id.buy_tv, true)
            }
        } else {
            helper.setVisible(R.id.price_type_tv, false)
            helper.setGone(R.id.price_tv, true)
            helper.setText(R.id.price_center, resultDTO.price.toString())
            helper.getView<TextView>(R.id.price_tv).paint.flags = 0
            helper.setGone(R.id.buy_tv, true)
        }
        ImageLoader.loadCorner(
            helper.getView<ImageView>(
                R.id.image
            ), ImageLoader.getImageUrl(resultDTO.imgPath)
        )
        // rmb and price_center always use DIN-Bold, while sell_tv gets it only in the "sale" branch.
        helper.getView<TextView>(R.id.rmb).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        helper.getView<TextView>(R.id.price_center).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        // Campaign fields are read with safe calls, so a row without a campaign passes nulls for
        // fastJump and the shop details.
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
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
