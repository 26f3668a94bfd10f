/*
 * Renders the trace steps of one shipment as a timeline: each row shows the station text, the hour
 * and minute, and the date, all cut from one AcceptTime string.
 */
package cn.lantarex.gcmc.app.order.adapter

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.api.LogisticsApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class LogisticsListAdapter(data: MutableList<LogisticsApi.Bean.TracesDTO>?) :
    BaseQuickAdapter<LogisticsApi.Bean.TracesDTO, BaseViewHolder>(R.layout.logistics_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: LogisticsApi.Bean.TracesDTO) {
        helper.setText(R.id.acceptStation_tv, resultDTO.AcceptStation)
        // The last row hides its connector line; with four traces, position 3 gives 3 + 1 == 4, so
        // only that row loses it.
        if (helper.position + 1 == data.size) {
            helper.setVisible(R.id.line, false)
        } else {
            helper.setVisible(R.id.line, true)
        }

        // AcceptTime must match yyyy-MM-dd HH:mm:ss; it is parsed twice, once for each label, and
        // text in any other form makes parse throw ParseException.
        helper.setText(
            R.id.time1_tv,
            SimpleDateFormat("HH:mm", Locale.ENGLISH).format(
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH
                ).parse(resultDTO.AcceptTime)
            )
        )

        helper.setText(
            R.id.time2_tv,
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH
                ).parse(resultDTO.AcceptTime)
            )
        )
    }
}
