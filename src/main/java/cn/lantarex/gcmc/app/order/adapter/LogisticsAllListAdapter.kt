/*
 * Binds each shipment of an order to a row showing its latest trace and tracking number, and opens
 * the per-shipment trace screen when the row is tapped.
 */
package cn.lantarex.gcmc.app.order.adapter

import android.widget.LinearLayout
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.LogisticsListActivity
import cn.lantarex.gcmc.app.order.api.ExpressAllListApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LogisticsAllListAdapter(data: MutableList<ExpressAllListApi.Bean>?) :
    BaseQuickAdapter<ExpressAllListApi.Bean, BaseViewHolder>(R.layout.logistics_all_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: ExpressAllListApi.Bean) {
        helper.setText(R.id.wl_tv, resultDTO.lastTrace)
        helper.setText(R.id.orderNum_tv, "物流单号：" + resultDTO.expressId)
        // An expressId of exactly "0" stands for no tracking number entered, so a placeholder
        // replaces the number text set just above.
        if (resultDTO.expressId == "0") {
            helper.setText(R.id.orderNum_tv, "未填写物流单号信息")
        } else {
            helper.setText(R.id.orderNum_tv, "物流单号：" + resultDTO.expressId)
        }

        // The tap passes expressId, expressCode and recvPhone from this row's bean to
        // LogisticsListActivity.
        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
            LogisticsListActivity.actionStart(
                context,
                resultDTO.expressId,
                resultDTO.expressCode, resultDTO.recvPhone
            )
        }
    }
}
