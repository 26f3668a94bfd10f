/*
 * Fills each home_shop_item row from a shop goods ListDTO: its name, a classify label from
 * TFUtils.getShopName, a label background chosen by classify, the image and a price area. The
 * price area depends on campaignGoods and its campaignType. For "fast" and "team" it shows the
 * campaign price with the original price struck through. For "sale" it shows the plain price, the
 * buy_tv block and the campaign description. Any other case shows only the plain price. A tap
 * anywhere on the cly row is passed to TFUtils.intentApp with the item's classify, id and optional
 * campaign jump and shop fields.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.api.HomePageShopApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomePageShopAdapter(data: MutableList<HomePageShopApi.Bean.ListDTO>?) :
    BaseQuickAdapter<HomePageShopApi.Bean.ListDTO, BaseViewHolder>(R.layout.home_shop_item, data) {

    override fun convert(helper: BaseViewHolder, resultDTO: HomePageShopApi.Bean.ListDTO) {
        helper.setText(R.id.name_tv, resultDTO.name)
        helper.setText(R.id.type_tv, TFUtils.getShopName(resultDTO.shopGoodsClassify))
        // Only the exact value "BANG_FU" gets bf_radius_bg; any other classify, including null,
        // gets orage_radius_bg.
        if (resultDTO.shopGoodsClassify == "BANG_FU") {
            helper.setBackgroundResource(R.id.type_tv, R.drawable.bf_radius_bg)
        } else {
            helper.setBackgroundResource(R.id.type_tv, R.drawable.orage_radius_bg)
        }
        // Every branch sets price_type_tv, price_tv, price_center and buy_tv again, because rows
        // are reused by the adapter and state from an earlier item would otherwise stay visible.
        if (resultDTO.campaignGoods != null) {
            if (resultDTO.campaignGoods.campaignType.equals("fast")) {
                // Example: price 99 with campaignPrice 59 shows "59" in the centre and a
                // struck-through "¥99" beside it.
                helper.setText(R.id.price_center, "${resultDTO.campaignGoods.campaignInfo.campaignPrice}")
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "秒杀价")
                helper.setGone(R.id.price_tv, false)
                helper.setText(R.id.price_tv, "¥${resultDTO.price}")
                // Assigning flags replaces the whole flag set, so anti-aliasing is switched back
                // on in the next line.
                helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true // 抗锯齿
                helper.setGone(R.id.buy_tv, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("team")) {
                helper.setText(R.id.price_center, "${resultDTO.campaignGoods.campaignInfo.campaignPrice}")
                helper.setVisible(R.id.price_type_tv, true)
                helper.setText(R.id.price_type_tv, "拼团价")
                helper.setGone(R.id.price_tv, false)
                helper.setText(R.id.price_tv, "¥${resultDTO.price}")
                helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true // 抗锯齿
                helper.setGone(R.id.buy_tv, true)
            } else if (resultDTO.campaignGoods.campaignType.equals("sale")) {
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.price_tv, true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                // Clearing the flags removes any strike-through left on a reused row that last
                // showed a "fast" or "team" item.
                helper.getView<TextView>(R.id.price_tv)
                    .paint.flags = 0 //消除中划线
                helper.setGone(R.id.buy_tv, false)
                helper.setText(R.id.sell_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                helper.getView<TextView>(R.id.sell_tv).typeface =
                    Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
            }else{
                helper.setVisible(R.id.price_type_tv, false)
                helper.setGone(R.id.price_tv, true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                helper.getView<TextView>(R.id.price_tv)
                    .paint.flags = 0 //消除中划线
                helper.setGone(R.id.buy_tv, true)

            }
        } else {
            helper.setVisible(R.id.price_type_tv, false)
            helper.setGone(R.id.price_tv, true)
            helper.setText(R.id.price_center, resultDTO.price.toString())
            helper.getView<TextView>(R.id.price_tv)
                .paint.flags = 0 //消除中划线
            helper.setGone(R.id.buy_tv, true)
        }
        ImageLoader.loadCorner(helper.getView(R.id.image), resultDTO.imagePath)
        helper.getView<TextView>(R.id.rmb).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        helper.getView<TextView>(R.id.price_center).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        // Campaign fields are read through safe calls, so an item without campaignGoods passes
        // nulls for fastJump and the shop fields.
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
            TFUtils.intentApp(resultDTO.shopGoodsClassify,resultDTO.id, context, resultDTO.campaignGoods?.campaignInfo?.fastJump,resultDTO.campaignGoods?.campaignInfo?.shopName,resultDTO.campaignGoods?.campaignInfo?.shopImg,resultDTO.campaignGoods?.campaignInfo?.shopId)
        }
    }
}
