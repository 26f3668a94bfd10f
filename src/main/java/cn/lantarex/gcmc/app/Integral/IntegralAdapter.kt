/*
 * Binds one points record to each row of the integral_item layout. The row's title and icon depend
 * on IntegralDetailedActivity.type. The date and points come from the record. Tapping the amount
 * area opens DetailsActivity for that record's order.
 */
package cn.lantarex.gcmc.app.Integral

import android.widget.LinearLayout
import cn.lantarex.gcmc.app.Integral.api.IntegralListApi
import cn.lantarex.gcmc.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntegralAdapter(data: MutableList<IntegralListApi.Bean.Level2PointsDetailsListDTO>?) :
    BaseQuickAdapter<IntegralListApi.Bean.Level2PointsDetailsListDTO, BaseViewHolder>(R.layout.integral_item, data) {

    override fun convert(helper: BaseViewHolder, resultDTO: IntegralListApi.Bean.Level2PointsDetailsListDTO) {
        // The type is read from IntegralDetailedActivity, not from the row. "0" shows the record's
        // own name with the head icon. Any other value shows the fixed team label with the team
        // icon.
        if (IntegralDetailedActivity.type.equals("0")) {
            helper.setText(R.id.one_title_tv, resultDTO.name)
            helper.setImageResource(
                R.id.icon_rimv,
                R.mipmap.head_icon
            )
        } else {
            helper.setText(R.id.one_title_tv, "团队积分")
            helper.setImageResource(
                R.id.icon_rimv,
                R.mipmap.team_icon
            )
        }

        helper.setText(R.id.createtime_tv, resultDTO.cdate)
        // A plus sign is put in front of the integral value as text. The row shows no minus sign
        // for any value.
        helper.setText(R.id.money_title_tv, "+" + resultDTO.integral)

        // The listener is set again on every bind and captures this row's resultDTO, so a recycled
        // view opens the order it now shows.
        helper.getView<LinearLayout>(R.id.money_ll).setOnClickListener {
            var orderId = resultDTO.orderId
            var pdId = resultDTO.pdId
            DetailsActivity.actionStart(context, orderId, pdId)
        }

    }
}
