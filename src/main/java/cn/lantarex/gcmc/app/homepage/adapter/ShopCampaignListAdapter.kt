/*
 * Fills each shop_campaign_item row from a campaign Bean with a fully rounded image, the campaign
 * price in the DIN-Bold font, the name, a classify label and the number bought. The original price
 * is always shown struck through. Unlike the home shop adapter there are no campaign-type
 * branches, so every row uses the same layout and needs no reset.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.api.ShopCampaignApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopCampaignListAdapter(data: MutableList<ShopCampaignApi.Bean>?) :
    BaseQuickAdapter<ShopCampaignApi.Bean, BaseViewHolder>(R.layout.shop_campaign_item, data) {

    override fun convert(helper: BaseViewHolder, resultDTO: ShopCampaignApi.Bean) {
        ImageLoader.loadAllCorner(helper.getView(R.id.image), resultDTO.goodsImgPath)
        helper.setText(R.id.price_center, "${resultDTO.campaignPrice}")
        helper.setText(R.id.name_tv, resultDTO.goodsName)
        helper.setText(R.id.type_tv, TFUtils.getShopName(resultDTO.shopGoodsClassify))
        // The count is the buyNum appended to a fixed prefix, e.g. buyNum 12 gives the prefix
        // followed by 12.
        helper.setText(R.id.buy_num_tv, "已抢${resultDTO.buyNum}")
        helper.setText(
            R.id.price_tv,
            "¥${resultDTO.goodsPrice}"
        )

        // Assigning flags replaces all paint flags, which is why anti-aliasing is enabled again
        // right after.
        helper.getView<TextView>(R.id.price_tv).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG //中划线
        helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true // 抗锯齿

        helper.getView<TextView>(R.id.price_center).typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        // Same rule as the home shop list: only "BANG_FU" gets bf_radius_bg.
        if (resultDTO.shopGoodsClassify == "BANG_FU") {
            helper.setBackgroundResource(
                R.id.type_tv,
                R.drawable.bf_radius_bg
            )
        } else {
            helper.setBackgroundResource(
                R.id.type_tv,
                R.drawable.orage_radius_bg
            )
        }
        // The click passes goodsId as the id, with fastJump and the shop fields read directly from
        // the Bean.
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
            TFUtils.intentApp(resultDTO.shopGoodsClassify,resultDTO.goodsId, context, resultDTO.fastJump,resultDTO.shopName,resultDTO.shopImg,resultDTO.shopId)
        }
    }
}
