/*
 * Fills one home_shop_item row per GuessLikeApi.Bean with the name, a classify tag, the price
 * area, a corner image and a tap handler. The price area depends on campaignGoods and its
 * campaignType. The fast and team types show the campaign price with the original price struck
 * through. The sale type shows the plain price plus buy_tv and sell_tv. Any other type, or no
 * campaign, shows only the plain price.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.api.GuessLikeApi
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Views are recycled between rows, so every branch sets price_type_tv, price_tv, its strike-through
 * flag and buy_tv again; otherwise a row could keep another item's campaign look.
 */
class GuessLikeShopAdapter(data: MutableList<GuessLikeApi.Bean>?) : BaseQuickAdapter<GuessLikeApi.Bean, BaseViewHolder>(R.layout.home_shop_item, data) {

    override fun convert(helper: BaseViewHolder, resultDTO: GuessLikeApi.Bean) {
        helper.setText(R.id.name_tv, resultDTO.name)
        helper.setText(R.id.type_tv, TFUtils.getShopName(resultDTO.shopGoodsClassify))
        // Both branches set the tag background so a recycled row never keeps the other drawable;
        // only the exact value BANG_FU gets bf_radius_bg.
        if (resultDTO.shopGoodsClassify == "BANG_FU") {
            helper.setBackgroundResource(R.id.type_tv, R.drawable.bf_radius_bg)
        } else {
            helper.setBackgroundResource(R.id.type_tv, R.drawable.orage_radius_bg)
        }
        if (resultDTO.campaignGoods != null) {
            // Example: a fast item with campaignPrice 9.9 and price 19.9 gets price_center 9.9 and
            // a struck-through price_tv of ¥19.9.
            if (resultDTO.campaignGoods.campaignType.equals("fast")) {
                helper.setText(R.id.price_center, resultDTO.campaignGoods.campaignInfo.campaignPrice.toString())
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "秒杀价")
                helper.setGone(R.id.price_tv, false)
                helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                // Assigning flags replaces every paint flag, anti-aliasing included, which is why
                // the next line turns anti-aliasing back on.
                helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true


                helper.setGone(R.id.buy_tv, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("team")) {
                // Same look as fast; only the price_type_tv label text differs.
                helper.setText(R.id.price_center, resultDTO.campaignGoods.campaignInfo.campaignPrice.toString())
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "拼团价")
                helper.setGone(R.id.price_tv, false)
                helper.setText(R.id.price_tv, "¥" + resultDTO.price)
                helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true

                helper.setGone(R.id.buy_tv, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("sale")) {
                // Sale items show the item's own price as the main figure and use no campaign
                // price; the campaign description goes to sell_tv instead.
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.price_tv, true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                // price_tv is hidden here, but the flag is cleared so a later bind that shows it
                // doesn't inherit the strike-through.
                helper.getView<TextView>(R.id.price_tv).paint.flags = 0

                // buy_tv is shown only in this branch; every other branch hides it.
                helper.setGone(R.id.buy_tv, false)
                // The ?. calls pass null to setText when campaignInfo or campaignDesc is missing,
                // rather than throwing here.
                helper.setText(R.id.sell_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                helper.getView<TextView>(R.id.sell_tv).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Bold.otf"))
            } else {
                // Unknown campaign types fall back to the same look as an item with no campaign.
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
        ImageLoader.loadCorner(helper.getView(R.id.image), Urls.getPicUrl(resultDTO.imgPath))
        // rmb, price_center and, in the sale branch, sell_tv use the DIN-Bold asset font, which is
        // loaded again on every bind.
        helper.getView<TextView>(R.id.rmb).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Bold.otf"))
        helper.getView<TextView>(R.id.price_center).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Bold.otf"))
        // The listener is replaced on each bind, so it always captures the item now shown. The
        // campaign fields passed are null when the item has no campaignGoods.
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener { v ->
            TFUtils.intentApp(resultDTO.shopGoodsClassify, resultDTO.id, context, resultDTO.campaignGoods?.campaignInfo?.fastJump, resultDTO.campaignGoods?.campaignInfo?.shopName, resultDTO.campaignGoods?.campaignInfo?.shopImg, resultDTO.campaignGoods?.campaignInfo?.shopId)
        }
    }
}
