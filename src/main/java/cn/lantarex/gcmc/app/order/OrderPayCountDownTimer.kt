/*
 * Counts down the time left to pay for an order, rewriting the status text of OrderDetailsActivity
 * once per second.
 */
package cn.lantarex.gcmc.app.order

import android.os.CountDownTimer
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.DateAndTimeUtil

class OrderPayCountDownTimer(private val activity: OrderDetailsActivity, futureMillis: Long) : CountDownTimer(futureMillis, 1000) {

     override fun onTick(millisUntilFinished: Long) {
        activity.findViewById<TextView>(R.id.state_content_tv).text = "订单已提交，请在 ${DateAndTimeUtil.OrderTimeHM(millisUntilFinished)} 内完成支付，超时订单自动取消"
    }

    override fun onFinish() {
        // When the countdown ends, cancels the activity's timer field if it is set.
        if (activity.timer != null) activity.timer?.cancel()
    }
}
