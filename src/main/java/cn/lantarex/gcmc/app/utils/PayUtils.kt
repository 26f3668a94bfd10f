/*
 * Starts an Alipay SDK payment on a background thread and routes the result back through a Handler
 * to the matching result screen and event broadcasts. payV2 stores the caller's activity and order
 * details in the object's fields, then runs PayTask.payV2 and posts the returned map as a message.
 * handleMessage reads those same fields to choose a branch by payType and resultStatus. The fields
 * are shared singleton state, so the handler always uses the values from the most recent payV2
 * call.
 */
package cn.lantarex.gcmc.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import cn.lantarex.gcmc.app.luckbag.PayLuckResultActivity
import cn.lantarex.gcmc.app.shopdetails.PayResultActivity
import cn.lantarex.gcmc.app.vip.ChooseMechanismActivity
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils

object PayUtils {
    /**
     * Only values 3 and 4 have their own branches in the handler. Every other value, 0 included,
     * goes to PayResultActivity together with payCode and payWay.
     */
    private var payType = 0 //支付方式 0：支付中 1：购物卡充值支付 2：开通网络服务支付 3：开通机构服务支付 4：消费券红包购买
    private var payCode = ""
    private var orderNum = "" //订单编号
    private var payWay = 1

    /**
     * Kept until the next payV2 call. The handler starts result screens from it or finishes it,
     * and skips both when it is null.
     */
    private var currentActivity: Activity? = null

    fun payV2(activity: Activity?, orderContent: String, payTypes: Int, payCodes: String, orderNums: String, payWays: Int) {
        currentActivity = activity
        payType = payTypes
        payCode = payCodes
        orderNum = orderNums
        payWay = payWays
        // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and hands its
        // result map to mHandler instead of returning it.
        val runnable = Runnable { // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderContent, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(runnable)
        payThread.start()
    }

    private const val SDK_PAY_FLAG = 1
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first initializes PayUtils, and handleMessage runs there.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        @SuppressLint("MissingSuperCall")
        override fun handleMessage(msg: Message) {

            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val result = PayResult(msg.obj as Map<String?, String?>)

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = result.result // 同步返回需要验证的信息
                // Success means the status equals the string "9000". Any other status, null
                // included, takes the failure branch.
                val resultStatus = result.resultStatus // 判断resultStatus 为9000则代表支付成功;
                // 判断resultStatus 为非9000则代表可能支付失败;
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    when (payType) {
                        // Opens ChooseMechanismActivity with the stored order number and, unlike
                        // the other success branches, sends no finish events.
                        3 -> {
                            currentActivity?.let {
                                ChooseMechanismActivity.actionStart(it, orderNum)
                            }
                        }
                        4 -> {
                            currentActivity?.let {
                                PayLuckResultActivity.actionStart(
                                    it,
                                    true
                                )
                            }
                            // Both events are sent after the result screen starts, so other
                            // screens can close the cash register and earlier result pages.
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_cash_register, "", "", ""))
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_result, "", "", ""))
                        }
                        else -> {
                            currentActivity?.let {
                                PayResultActivity.actionStart(
                                    it,
                                    payType, true, payCode, payWay
                                )
                            }
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_cash_register, "", "", ""))
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_result, "", "", ""))
                        }
                    }
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    when (payType) {
                        // For types 3 and 4, a failure closes the paying activity and shows a
                        // toast instead of opening a result screen.
                        3 -> {
                            currentActivity?.finish()
                            ToastUtils.show("会员购买支付失败,请重新支付")
                        }
                        4 -> {
                            currentActivity?.finish()
                            ToastUtils.show("支付失败,请重新支付")
                        }
                        else -> {
                            currentActivity?.let {
                                PayResultActivity.actionStart(
                                    it,
                                    payType,
                                    false, payCode, payWay
                                )
                            }
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_cash_register, "", "", ""))
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_result, "", "", ""))
                        }
                    }
                }
                // Sent after every branch, success or failure, so the payment dialog closes
                // whatever the outcome.
                EventBusUtil.sendEvent(EventTo<Any>(EventCode.confirmFinish))//关闭支付弹窗
            }
        }
    }
}
