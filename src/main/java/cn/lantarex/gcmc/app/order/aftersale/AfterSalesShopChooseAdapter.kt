/*
 * Binds each ordered goods item into an after-sales choice row showing its name, store name,
 * quantity, price, image and optional spec text, plus an after-sales button. Tapping the button
 * opens the after-sales type screen for the item's suoId when isCanAftersale is true, and
 * otherwise shows aftersaleReason as a toast.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.view.View
import android.widget.Button
import android.widget.ImageView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.api.OrderAllListApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils

class AfterSalesShopChooseAdapter(goodlistDTOList: MutableList<OrderAllListApi.Bean.GoodlistDTO>) : BaseQuickAdapter<OrderAllListApi.Bean.GoodlistDTO, BaseViewHolder>(R.layout.afteraale_shop_choose_item,goodlistDTOList){

    override fun convert(helper: BaseViewHolder, resultDTO: OrderAllListApi.Bean.GoodlistDTO) {

        helper.setText(R.id.gname_tv,resultDTO.gname)
        if (resultDTO.norms!=null){
            // message_tv is hidden both when norms is null and when the formatted spec text is null
            // or empty. A recycled row therefore never keeps the previous item's spec.
            if (TFUtils.normsUtils(resultDTO.norms).isNullOrEmpty()){
                helper.setVisible(R.id.message_tv, false)
            }else {
                helper.setText(R.id.message_tv, TFUtils.normsUtils(resultDTO.norms))
                helper.setVisible(R.id.message_tv, true)
            }
        }else {
            helper.setVisible(R.id.message_tv, false)
        }
        helper.setText(R.id.aidname_tv,resultDTO.aidname.toString())
        // Quantity and price are shown as plain prefixed strings, so num 2 becomes "x2" and a
        // gprice of 9.9 becomes "¥9.9".
        helper.setText(R.id.number_tv,"x"+resultDTO.num)
        helper.setText(R.id.price_tv,"¥"+resultDTO.gprice)
        ImageLoader.loadAllCorner(
            helper.getView<View>(R.id.image) as ImageView,
            resultDTO.photoPath
        )

        // The listener is set again on every bind, so a recycled button always acts on the item
        // currently bound to the row.
        helper.getView<Button>(R.id.btn_afterSales).setOnClickListener { v ->
            if (resultDTO.isCanAftersale){
                AfterSalesShopTypeActivity.actionStart(
                    context,
                    resultDTO.suoId
                )
            }else{
                ToastUtils.show(resultDTO.aftersaleReason)
            }

        }

    }


}
