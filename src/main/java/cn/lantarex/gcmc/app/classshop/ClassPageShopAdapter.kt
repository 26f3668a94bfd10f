/*
 * Binds each CategoryGoodListListApi.Bean to a home_shop_item row. It sets the name, a classify
 * label whose background depends on the classify value, a price block chosen by the campaign type,
 * a rounded image, the DIN-Bold font on the price views, and a click that hands the item's fields
 * to TFUtils.intentApp. BaseQuickAdapter owns the data list and calls convert for each visible
 * row.
 */
package cn.lantarex.gcmc.app.classshop

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.api.CategoryGoodListListApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClassPageShopAdapter(data: MutableList<CategoryGoodListListApi.Bean>) :
        BaseQuickAdapter<CategoryGoodListListApi.Bean, BaseViewHolder>(R.layout.home_shop_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: CategoryGoodListListApi.Bean) {
        helper.setText(R.id.name_tv, resultDTO.name)
        helper.setText(R.id.type_tv, TFUtils.getShopName(resultDTO.shopGoodsClassify))
        // Only "BANG_FU" gets bf_radius_bg; every other value, including null, gets the orange
        // background.
        if (resultDTO.shopGoodsClassify == "BANG_FU"){
            helper.setBackgroundResource(R.id.type_tv,R.drawable.bf_radius_bg)
        }else{
            helper.setBackgroundResource(R.id.type_tv,R.drawable.orage_radius_bg)
        }
        // Rows are recycled, so every branch sets price_type_tv, price_tv, buy_tv and the
        // strike-through flag. Otherwise a reused row would keep the previous item's state.
        if(resultDTO.campaignGoods != null){
            // For "fast" and "team", price_center shows the campaign price and price_tv shows the
            // regular price struck through. With price 99 and campaignPrice 79, the row shows 79
            // and "¥99" crossed out.
            if(resultDTO.campaignGoods!!.campaignType == "fast"){
                helper.setText(R.id.price_center, resultDTO.campaignGoods!!.campaignInfo!!.campaignPrice.toString())
                helper.setVisible(R.id.price_type_tv,true)
                helper.setText(R.id.price_type_tv,"秒杀价")
                helper.setGone(R.id.price_tv,false)
                helper.setText(R.id.price_tv,"¥" + resultDTO.price)
                // Assigning flags replaces all paint flags with strike-through alone, which clears
                // anti-aliasing, so the next line turns it back on; the plain branches reset the
                // flags to 0.
                helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间横线
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true
                helper.setGone(R.id.buy_tv,true)
            }else if(resultDTO.campaignGoods!!.campaignType == "team"){
                helper.setText(R.id.price_center, resultDTO.campaignGoods!!.campaignInfo!!.campaignPrice.toString())
                helper.setVisible(R.id.price_type_tv,true)
                helper.setText(R.id.price_type_tv,"拼团价")
                helper.setGone(R.id.price_tv,false)
                helper.setText(R.id.price_tv,"¥" + resultDTO.price)
                helper.getView<TextView>(R.id.price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间横线
                helper.getView<TextView>(R.id.price_tv).paint.isAntiAlias = true
                helper.setGone(R.id.buy_tv,true)
            }else if(resultDTO.campaignGoods!!.campaignType == "sale"){
                helper.setVisible(R.id.price_type_tv,false)
                helper.setGone(R.id.price_tv,true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                helper.getView<TextView>(R.id.price_tv).paint.flags  = 0
                helper.setGone(R.id.buy_tv,false)
                helper.setText(R.id.sell_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                helper.getView<TextView>(R.id.sell_tv).typeface = Typeface.createFromAsset(context.assets,"fonts/DIN-Bold.otf")
            }else{
                helper.setVisible(R.id.price_type_tv,false)
                helper.setGone(R.id.price_tv,true)
                helper.setText(R.id.price_center, resultDTO.price.toString())
                helper.getView<TextView>(R.id.price_tv).paint.flags  = 0
                helper.setGone(R.id.buy_tv,true)
            }
        }else{
            helper.setVisible(R.id.price_type_tv,false)
            helper.setGone(R.id.price_tv,true)
            helper.setText(R.id.price_center, resultDTO.price.toString())
            helper.getView<TextView>(R.id.price_tv).paint.flags  = 0
            helper.setGone(R.id.buy_tv,true)
        }
        // The image URL comes from ImageLoader.getImageUrl, and the picture is loaded with rounded
        // corners.
        ImageLoader.loadCorner(helper.getView(R.id.image) as ImageView, ImageLoader.getImageUrl(resultDTO.imgPath ))
        // createFromAsset is called again on every bind for each of these price views.
        helper.getView<TextView>(R.id.rmb).typeface = Typeface.createFromAsset(context.assets,"fonts/DIN-Bold.otf")
        helper.getView<TextView>(R.id.price_center).typeface = Typeface.createFromAsset(context.assets,"fonts/DIN-Bold.otf")
        // The listener is replaced on every bind, so it always carries this row's item. Note that
        // it reads the item's top-level campaignInfo, not campaignGoods.campaignInfo.
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
            TFUtils.intentApp(resultDTO.shopGoodsClassify, resultDTO.id, context,resultDTO.campaignInfo?.fastJump,resultDTO.campaignInfo?.shopName,resultDTO.campaignInfo?.shopImg,resultDTO.campaignInfo?.shopId)
        }
    }
}
