/*
 * Shows the outcome of a payment and offers follow-up actions. init reads the launch extras, shows
 * either the success panel or the failure panel, gets the ConfirmOrderViewModel and registers a
 * WeChat API instance. Clicks arrive in onClickEvent through the xUtils @Event binding. A retry
 * picks a view-model request by payWay, and observers on its two LiveData pass results on to WXPay
 * or PayUtils.payV2. The screen also closes itself when the event bus delivers
 * finish_pay_cash_register.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.order.OrderMainActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderWxPay2Api
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.PayUtils

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class PayResultActivity : BaseActivity() {
    private var type = 0
    private var payCode = ""
    private var isSuccess = false
    /**
     * A value of 2 sends the retry through initDataConfirmDetailsPay2; any other value uses the
     * WeChat request. init replaces this value with the intent extra.
     */
    private var payWay = 1
    private var confirmOrderViewModel: ConfirmOrderViewModel? = null
    /**
     * Created and registered in init. WXPay calls it null-safely, so no request is sent if init
     * has not run.
     */
    var api: IWXAPI? = null

    @Event(
            R.id.success_home,     //首页
            R.id.success_look_order, //查看订单
            R.id.fails_home,     //首页
            R.id.fails_pay,      //重新支付
    )
    private fun onClickEvent(view: View) {
        when (view.id) {
            // Retry: request new payment data, then observe whichever LiveData the chosen request
            // fills.
            R.id.fails_pay -> {
                if (payWay == 2) {
                    confirmOrderViewModel?.initDataConfirmDetailsPay2(this, payCode, "")
                } else {
                    // This branch reads the payCode held on PayCashRegisterActivity's companion,
                    // not the payCode extra of this screen.
                    confirmOrderViewModel?.initDataConfirmDetailsWxPay2(this, PayCashRegisterActivity.payCode, "")
                }
                // The observer is tied to this activity's lifecycle. Each new value is turned into
                // a WeChat PayReq.
                confirmOrderViewModel?.confirmDetailsWxPay2LiveData?.observe(this) {
                    WXPay(confirmOrderViewModel?.confirmDetailsWxPay2LiveData?.value)
                }
                //支付宝
                confirmOrderViewModel?.confirmDetailsPay2LiveData?.let { liveData ->
                    liveData.observe(this) {
                        val value = confirmOrderViewModel?.confirmDetailsPay2LiveData!!.value
                        // A null value starts no Alipay call.
                        if (value != null) {
                            //支付宝支付
                            PayUtils.payV2(this, value.data, 1, payCode, "", payWay)
                        }
                    }
                }
            }
            R.id.success_look_order -> {
                // Finishing first means back navigation from the order list does not return to
                // this result screen.
                finish()
                OrderMainActivity.actionStart(this, 0)
            }
            R.id.fails_home, R.id.success_home -> {
                MainActivity.actionStart(this, "")
            }
        }
    }

    /**
     * Copies the server-signed fields into a PayReq. A null bean leaves those fields null.
     * packageValue is the fixed value the WeChat SDK expects.
     */
    private fun WXPay(it: ConfirmOrderWxPay2Api.Bean?) {
        val request: PayReq = PayReq()
        request.appId = it?.appid
        request.partnerId = it?.partnerid
        request.prepayId = it?.prepayid
        request.packageValue = "Sign=WXPay" // Fixed value: "Sign=WXPay"
        request.nonceStr = it?.noncestr
        request.timeStamp = it?.timestamp
        request.sign = it?.sign          // Signature
        api?.sendReq(request)
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).setText("支付结果")
        type = intent.getIntExtra("type", 0)
        // A missing extra becomes the text "null" through toString, not an empty string.
        payCode = intent.getStringExtra("payCode").toString()
        isSuccess = intent.getBooleanExtra("isSuccess", false)
        // Defaults to 0 when absent, which falls into the non-2 (WeChat) retry branch.
        payWay = intent.getIntExtra("payWay", 0)
        confirmOrderViewModel = ViewModelProvider(this).get<ConfirmOrderViewModel>(ConfirmOrderViewModel::class.java)

        val APP_ID = "WX_APP_ID_PLACEHOLDER"
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true)
        // 将该app注册到微信
        api?.registerApp(APP_ID)
        // Exactly one of the two panels is visible, so the click ids bound above belong to the
        // shown panel.
        if (isSuccess) {
            findViewById<LinearLayout>(R.id.success_ly).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.fails_ly).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.success_ly).visibility = View.GONE
            findViewById<LinearLayout>(R.id.fails_ly).visibility = View.VISIBLE
        }
        //返回
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { finish() }
    }

    /**
     * Closes this screen when the cash-register flow posts its finish event. Other event codes are
     * ignored.
     */
    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            EventCode.finish_pay_cash_register -> {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_result
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * The extra keys must match those read in init. For example, isSuccess=false with payWay=2
         * shows the failure panel and retries through the Alipay request.
         */
        fun actionStart(context: Context, type: Int, isSuccess: Boolean, payCode: String, payWay: Int) {
            val i = Intent(context, PayResultActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("isSuccess", isSuccess)
            i.putExtra("payCode", payCode)
            i.putExtra("payWay", payWay)
            context.startActivity(i)
        }
    }
}
