/*
 * Shows a lucky bag payment result passed in as a boolean extra. The user can leave through the
 * back arrow or through a button that opens LuckMainActivity and then closes this screen. Because
 * isRegisterEventBus returns true, the screen also closes when an event with code
 * finish_pay_cash_register reaches receiveEvent.
 */
package cn.lantarex.gcmc.app.luckbag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.EventTo

import com.tencent.mm.opensdk.openapi.IWXAPI

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class PayLuckResultActivity : BaseActivity() {
    private var confirmOrderViewModel: ConfirmOrderViewModel? = null
    private var isSuccess = false
    var api: IWXAPI? = null


    private var type = 0
    private var payCode = ""
    private var payWay = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_luck_pay_result
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        (findViewById<View>(R.id.title_center_textview) as TextView).setText("支付结果")
        // Defaults to false when the extra is absent.
        isSuccess = intent.getBooleanExtra("isSuccess", false)

        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            finish() // 关闭当前界面
        }
    }

    @Event(value = [R.id.success_look_order])
    private fun onClickEvent(view: View?) {
        when (view!!.id) {
            R.id.success_look_order -> {
                LuckMainActivity.actionStart(this)
                finish() // 关闭当前界面
            }

            else -> {}
        }
    }

    /**
     * Ignores every event code other than finish_pay_cash_register.
     */
    override fun receiveEvent(event: EventTo<*>) {
        if (event.code == EventCode.finish_pay_cash_register) {
            finish() // 关闭当前界面
        }
    }

    companion object {
        /**
         * The result flag is the only data passed, stored under the "isSuccess" key that init
         * reads back.
         */
        fun actionStart(context: Context, isSuccess: Boolean) {
            val intent: Intent = Intent(context, PayLuckResultActivity::class.java)
            intent.putExtra("isSuccess", isSuccess)
            context.startActivity(intent)
        }
    }
}
