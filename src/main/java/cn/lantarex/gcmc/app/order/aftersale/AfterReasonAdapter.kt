/*
 * Lists after-sale reasons as rows with a checkbox and makes them single choice. The selection is
 * stored in each bean's isChoose, so the chosen reason is read back from the adapter data.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.widget.LinearLayout
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterReasonApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AfterReasonAdapter(data: MutableList<OrderAfterReasonApi.Bean>?) : BaseQuickAdapter<OrderAfterReasonApi.Bean, BaseViewHolder>(
    R.layout.after_reason_item,
    data
) {

    /**
     * The checkbox image is decided only from isChoose on every bind, so a recycled row never
     * keeps a stale tick.
     */
    override fun convert(helper: BaseViewHolder, resultDTO: OrderAfterReasonApi.Bean) {
        helper.setText(R.id.after_reason_tv, resultDTO.content)
        if (resultDTO.isChoose) {
            helper.setImageResource(R.id.choose_img, R.mipmap.checkbox_selected)
        } else {
            helper.setImageResource(R.id.choose_img, R.mipmap.checkbox_normal)
        }
        // Single choice: clear every item, then mark the tapped one
        helper.getView<LinearLayout>(R.id.lin_after_reason).setOnClickListener {
            // This shows the tick at once. The full redraw from notifyDataSetChanged then repaints
            // every row from isChoose.
            helper.setImageResource(R.id.choose_img, R.mipmap.checkbox_selected)
            for (i in data.indices) {
                data[i].isChoose = false
            }
            resultDTO.isChoose = true
            notifyDataSetChanged()
        }
    }
}
