/*
 * Handles the response the WeChat SDK delivers to this activity and sends the user on to a result
 * screen. onCreate and onNewIntent both pass the incoming intent to the IWXAPI, which calls back
 * onResp. onResp reads the static payType and payCode from PayCashRegisterActivity to choose what
 * to show. It then sends finish events through EventBusUtil and closes this activity.
 */
package cn.lantarex.gcmc.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.lantarex.gcmc.app.luckbag.PayLuckResultActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.shopdetails.PayResultActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo

import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cn.lantarex.gcmc.app.utils.EventCode

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The IWXAPI is created here and kept, because onNewIntent dereferences it with !! and so
        // depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        api?.handleIntent(intent, this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent, because an instance that is
        // already running gets the new intent here instead of being recreated.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {


        // Only responses of type 5 are handled; any other type does nothing and leaves the
        // activity open.
        if (resp.type==5){

            // An errCode of 0 takes the success branch; every non-zero errCode takes the failure
            // branch.
            if (resp.errCode == 0) {

                // 支付成功
                if(PayCashRegisterActivity.payType == 4){
                    PayLuckResultActivity.actionStart(this,true)
                }else{
                    PayResultActivity.actionStart(this@WXPayEntryActivity, 1, true, PayCashRegisterActivity.payCode, 1)
                }
                EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_cash_register, "", "", ""))
                EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_result, "", "", ""))

                finish()
            }else{

                // On failure with payType 4, only a toast is shown and no finish events are sent;
                // other pay types get the failure result page and the same two events as on
                // success.
                if(PayCashRegisterActivity.payType == 4){
                    ToastUtils.show("支付失败,请重新支付")
                }else {

                    PayResultActivity.actionStart(
                        this@WXPayEntryActivity,
                        1,
                        false,
                        PayCashRegisterActivity.payCode,
                        1
                    )

                    EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_cash_register, "", "", ""))
                    EventBusUtil.sendEvent(EventTo(EventCode.finish_pay_result, "", "", ""))
                }
                // Both failure paths close this activity.
                finish()
            }
        }

    }
}
