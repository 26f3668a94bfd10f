/*
 * Binds each after-sale record to a list row. The row shows product name, shop, status, after-sale
 * type, price, image and the first log entry. A spec line appears only when
 * TFUtils.normsAfterUtils gives non-empty text. Both the button and the whole row do the same
 * thing on click. They store the record's ids and the current cookie through MMKVConstant, then
 * open WebDSViewActivity on a fixed after-sales page. The ids go through MMKVConstant and are not
 * passed in the launch call.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.WebDSViewActivity
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterListApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderAfterShopAdapter(data: MutableList<OrderAfterListApi.Bean>?) : BaseQuickAdapter<OrderAfterListApi.Bean, BaseViewHolder>(R.layout.order_shop_after_item, data) {

    /**
     * Rows are recycled, so every visibility and listener is set again on each bind.
     */
    override fun convert(helper: BaseViewHolder, resultDTO: OrderAfterListApi.Bean) {
        helper.setText(R.id.order_goods_des_tv, resultDTO.gname)
        helper.setText(R.id.order_store_name_tv, resultDTO.shopname)
        helper.setText(R.id.order_state_tv, resultDTO.aftersalestatus)
        helper.setText(R.id.aftersalestatus_tv, "售后方式：" + resultDTO.aftersaletype)
        // This needs at least one log entry; an empty aftersaleLogList throws here.
        helper.setText(
            R.id.afterLog1_tv,
            resultDTO.aftersaleLogList[0].logcontent
        )

        //判断是否有规格，规格是选取有值的那个

        if (resultDTO.getDingdanGoodEntity()?.getNorms() != null) {
            // The spec text is built from the norms of the ordered good.
            val aidnamelength =
                resultDTO.getDingdanGoodEntity()?.norms?.let { TFUtils.normsAfterUtils(it) }

            if (!aidnamelength.isNullOrEmpty()) {
                helper.setText(
                    R.id.aidname_tv,
                    resultDTO.getDingdanGoodEntity()?.norms?.let { TFUtils.normsAfterUtils(it) }
                )
                helper.setVisible(R.id.aidname_tv, true)
            } else {
                helper.setVisible(R.id.aidname_tv, false)
            }
        } else {
            helper.setVisible(R.id.aidname_tv, false)
        }

        // This runs after the branch above and decides the final state. Empty or null spec text
        // makes the line GONE rather than just invisible; otherwise the line is shown.
        helper.setGone(R.id.aidname_tv, resultDTO.getDingdanGoodEntity()?.norms?.let { TFUtils.normsAfterUtils(it) }.isNullOrEmpty())
        // The price gets a yuan sign in front; for example, an aftersaleprice of 12.5 shows as
        // "¥12.5".
        helper.setText(R.id.order_goods_price_tv, "¥" + resultDTO.aftersaleprice)
        ImageLoader.loadAllCorner(
            helper.getView(R.id.image),
            resultDTO.dingdanGoodEntity?.photoPath
        )

        val btn = helper.getView<Button>(R.id.btn);
        btn.setOnClickListener(View.OnClickListener {
            //携带id去查看订单详情--暂时用web处理
            if (resultDTO.dingdanGoodEntity?.getSuoId() != null) {
                MMKVConstant.setSuoId(resultDTO.dingdanGoodEntity?.getSuoId()!!)
            }
            MMKVConstant.setOrderId(resultDTO.orderid)
            MMKVConstant.setAfterSaleId(resultDTO.id)
            // This stores the current cookie again. A null stored cookie throws here because of
            // the non-null assertion.
            MMKVConstant.setCookie(MMKVConstant.getCookie()!!)
            //传后台的参数 包括有几个id
            WebDSViewActivity.actionStart(
                context,
                "",
                "http://www.shop.example:60003/html/app/afterSales/index.html"
            )
        })
        val layout = helper.getView<LinearLayout>(R.id.container);
        // A click anywhere on the row does the same as the button above.
        layout.setOnClickListener(View.OnClickListener {
            if (resultDTO.dingdanGoodEntity?.getSuoId() != null) {
                MMKVConstant.setSuoId(resultDTO.dingdanGoodEntity?.getSuoId()!!)
            }
            MMKVConstant.setOrderId(resultDTO.orderid)
            MMKVConstant.setAfterSaleId(resultDTO.id)
            MMKVConstant.setCookie(MMKVConstant.getCookie()!!)
            //传后台的参数 包括有几个id
            WebDSViewActivity.actionStart(
                context,
                "",
                "http://www.shop.example:60003/html/app/afterSales/index.html"
            )
        })
    }
}
