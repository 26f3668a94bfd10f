/*
 * Renders the month grid of a time-choosing dialog, one item per month, and posts the chosen year
 * and month over the event bus when an item is tapped. Each bind reads shared static state: the
 * year and month the dialog is showing, in TimeChooseDialog, and the year and month already
 * selected on the screen that opened the dialog, chosen by MineFragment.chooseTimeType. Months
 * after the current month in the current year, and months before it three years back, are greyed
 * and made inert. Otherwise the month matching the screen's selection is highlighted.
 */
package cn.lantarex.gcmc.app.Integral

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import cn.lantarex.gcmc.app.Integral.api.YearChooseBeen
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.ApplyWithdrawalDetailedListActivity
import cn.lantarex.gcmc.app.mine.MineFragment
import cn.lantarex.gcmc.app.profit.ProfitDetailedActivity
import cn.lantarex.gcmc.app.team.TeamDetailsActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.view.TimeChooseDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Calendar
import cn.lantarex.gcmc.app.utils.EventCode

//时间选择中的月份列表
class ChooseTimeAdapter(data: MutableList<YearChooseBeen>) :
    BaseQuickAdapter<YearChooseBeen, BaseViewHolder>(R.layout.choose_time_item, data) {
    override fun convert(holder: BaseViewHolder, item: YearChooseBeen) {
        var year = 0
        var month = 0
        // Picks which screen's saved selection to compare against; for any type other than 1 to 4,
        // year and month stay 0, so no item is highlighted. The !! throws if that screen's years
        // or months is still null.
        when (MineFragment.chooseTimeType) {
            1 -> {
                year = IntegralDetailedActivity.years!!
                month = IntegralDetailedActivity.months!!
            }
            2 -> {
                year = TeamDetailsActivity.years!!
                month = TeamDetailsActivity.months!!
            }
            3 -> {
                year = ProfitDetailedActivity.years!!
                month = ProfitDetailedActivity.months!!
            }
            4 -> {
                year = ApplyWithdrawalDetailedListActivity.years!!
                month = ApplyWithdrawalDetailedListActivity.months!!
            }
        }
        if (TimeChooseDialog.years == Calendar.getInstance().get(Calendar.YEAR)) {
            // The month number is reduced by one before comparing, so TimeChooseDialog.months
            // counts from zero. For example, with months = 4, items 6 to 12 are greyed.
            if (item.name.toInt() - 1> TimeChooseDialog.months!!) {
                holder.setBackgroundResource(R.id.choose_time_item_textview, R.drawable.white_radius_bg)
                holder.setTextColor(R.id.choose_time_item_textview, Color.parseColor("#CECECE"));
                // An empty listener is set instead of none because holders are recycled. Otherwise
                // a greyed item could keep the click handler of an item bound to it earlier.
                holder.getView<LinearLayout>(R.id.choose_time_item_layout).setOnClickListener(View.OnClickListener {
                })
                holder.setText(R.id.choose_time_item_textview,item.name)
                return
            }
        }
        // Only applies when the dialog shows the year three years back. There the months before
        // the current month are disabled, for example items 1 to 4 when months = 4.
        if (TimeChooseDialog.years!! + 3==Calendar.getInstance().get(Calendar.YEAR)) {
            if (item.name.toInt() -1< TimeChooseDialog.months!!) {
                holder.setBackgroundResource(R.id.choose_time_item_textview, R.drawable.white_radius_bg)
                holder.setTextColor(R.id.choose_time_item_textview, Color.parseColor("#CECECE"));
                holder.getView<LinearLayout>(R.id.choose_time_item_layout).setOnClickListener(View.OnClickListener {
                })
                holder.setText(R.id.choose_time_item_textview,item.name)
                return
            }
        }
        if (TimeChooseDialog.years == year) {
            // The saved month is compared without subtracting one, so the screens keep it counting
            // from one.
            if (item.name.toInt() == month) {
                holder.setBackgroundResource(R.id.choose_time_item_textview, R.drawable.blue_radius_bg)
                holder.setTextColor(R.id.choose_time_item_textview, context.resources.getColor(R.color.white))
            } else {
                holder.setBackgroundResource(R.id.choose_time_item_textview, R.drawable.white_radius_bg)
                holder.setTextColor(R.id.choose_time_item_textview, context.resources.getColor(R.color.black))
            }
        } else {
            holder.setBackgroundResource(R.id.choose_time_item_textview, R.drawable.white_radius_bg)
            holder.setTextColor(R.id.choose_time_item_textview, context.resources.getColor(R.color.black))
        }

        // Only enabled items reach this point. The event carries the dialog's year and the tapped
        // month number, with an empty string as its last argument.
        holder.getView<LinearLayout>(R.id.choose_time_item_layout).setOnClickListener(View.OnClickListener {
                    EventBusUtil.sendEvent(EventTo(EventCode.choose_time, TimeChooseDialog.years, item.name.toInt(),""))
                })
        holder.setText(R.id.choose_time_item_textview,item.name)
    }
}
