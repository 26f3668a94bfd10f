/*
 * Binds each ConfirmOrderApi.ShopListDTO to a confirm_shop_item row showing name, optional spec
 * text, quantity, price and picture.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.widget.ImageView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConfirmAdapter(data: MutableList<ConfirmOrderApi.ShopListDTO>?) :
    BaseQuickAdapter<ConfirmOrderApi.ShopListDTO, BaseViewHolder>(R.layout.confirm_shop_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: ConfirmOrderApi.ShopListDTO) {
        helper.setText(R.id.goods_name_tv, resultDTO.goodsName)
        // The spec line shows only when goodsAttr exists and TFUtils.normsConfirmOrderApiUtils
        // gives non-empty text. Both other branches hide it explicitly, so a reused row never
        // keeps an earlier item's spec.
        if (resultDTO.goodsAttr != null) {
            if (!TFUtils.normsConfirmOrderApiUtils(resultDTO.goodsAttr as ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO>).isNullOrEmpty()) {
                helper.setText(R.id.goods_norms_tv, TFUtils.normsConfirmOrderApiUtils(resultDTO.goodsAttr as ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO>))
                helper.setVisible(R.id.goods_norms_tv, true)
            } else {
                helper.setVisible(R.id.goods_norms_tv, false)
            }
        }else{
            helper.setVisible(R.id.goods_norms_tv, false)
        }
        // A quantity of 3 is shown as "x3".
        helper.setText(R.id.amount_tv,"x${resultDTO.quantity}")
        // A positive campaignPrice takes precedence. A null, zero or negative one falls back to
        // price, so campaignPrice 0 shows "¥" plus the regular price.
        if (resultDTO.campaignPrice!=null&&resultDTO.campaignPrice>0)
            helper.setText(R.id.goods_price_tv,"¥"+resultDTO.campaignPrice)
        else
            helper.setText(R.id.goods_price_tv,"¥"+resultDTO.price)
        ImageLoader.load(helper.getView<ImageView>(R.id.image), resultDTO.goodsPics)
    }
}
