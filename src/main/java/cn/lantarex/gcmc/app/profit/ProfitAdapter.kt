/*
 * Binds each profit list entry to a row of the integral_item layout, choosing the header from the
 * shared type flag on ProfitDetailedActivity. When type is "0" the row shows the entry's own name
 * and a head icon, otherwise a fixed team label and team icon. Tapping a row opens
 * ProfitDetailsActivity for that entry.
 */
package cn.lantarex.gcmc.app.profit

import android.widget.LinearLayout

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.profit.api.ProfitListApi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProfitAdapter(data: MutableList<ProfitListApi.Bean.DetaListDTO>) : BaseQuickAdapter<ProfitListApi.Bean.DetaListDTO, BaseViewHolder>(R.layout.integral_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: ProfitListApi.Bean.DetaListDTO) {

        // The flag is read each time a row is bound, so rows follow whatever type the detailed
        // list screen last set.
        if (ProfitDetailedActivity.type == "0"){
            helper.setImageResource(R.id.head_img,R.mipmap.head_icon)
            helper.setText(R.id.head_name_tv,resultDTO.name)
        }else{
            helper.setText(R.id.head_name_tv,"团队收益")
            helper.setImageResource(R.id.head_img,R.mipmap.team_icon)
        }
        helper.setText(R.id.createtime_tv,resultDTO.cdate)
        helper.setText(R.id.month_tv,"+${resultDTO.kickback}")
        helper.setText(R.id.type_name_tv,"订单收益")

        helper.getView<LinearLayout>(R.id.item_lay).setOnClickListener {

            // The order number and id are passed on as the details screen's lookup keys.
            ProfitDetailsActivity.actionStart(context,resultDTO.orderNum,resultDTO.id)
        }



    }

}
