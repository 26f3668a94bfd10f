/*
 * Runs the checkout screen for an order, member payment (type 3) or lucky bag (type 4). It reads
 * the pay code, price, type and order number from the launching Intent and starts a close-time
 * countdown. It then lets the user choose WeChat (payWay 1) or Alipay (payWay 2). On confirm it
 * asks ConfirmOrderViewModel for payment parameters, and the LiveData observers registered in init
 * hand them to PayUtils.payV2 or to WXPay. payCode and payType live in the companion, so every
 * instance and any other code share them. A bus event with code finish_pay_cash_register closes
 * the page.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.luckbag.api.LuckPayApi
import cn.lantarex.gcmc.app.luckbag.viewmodel.LuckBagViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderPay2Api
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderWxPay2Api
import cn.lantarex.gcmc.app.shopdetails.api.OrderTimeApi
import cn.lantarex.gcmc.app.shopdetails.api.VipPayApi
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.DateAndTimeUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.IsInstallApp
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.utils.PayUtils
import cn.lantarex.gcmc.app.view.CommonTextView

import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_pay_cash_register.*
import cn.lantarex.gcmc.app.utils.EventCode

class PayCashRegisterActivity : BaseActivity() {
      /**
       * Static state: init overwrites both values from the Intent on each launch, and for lucky
       * bags the luckPayApiLiveData observer later replaces payCode with the returned orderId.
       */
      companion object {
            //支付单号
            var payCode: String = ""

            //支付类型 3会员 4福袋
            var payType: Int = 0

            /**
             * Without a view model the page opens at once; with one, it opens only when
             * checkPayData emits after initDataCheckPay, and each later emission opens it again.
             */
            fun actionStart(context: BaseActivity, payCode: String, price: String, payType: Int, orderNum: String, confirmOrderViewModel: ConfirmOrderViewModel?) {
                  if (null != confirmOrderViewModel) {
                        // The observer below is attached after this request is issued; LiveData
                        // still hands it a value set in between, once the context's lifecycle is
                        // active.
                        confirmOrderViewModel!!.initDataCheckPay(context, payCode)
                  } else {
                        val intent = Intent(context, PayCashRegisterActivity::class.java)
                        intent.putExtra("payCode", payCode)
                        intent.putExtra("price", price)
                        intent.putExtra("payType", payType)
                        intent.putExtra("orderNum", orderNum)
                        context.startActivity(intent)
                  }

                  /**
                   * 这里如果ViewModel获取到了数据则跳转
                   */
                  confirmOrderViewModel?.checkPayData?.run {
                        // Only this call's observer stays, so the page opens with the values of the
                        // order paid now.
                        removeObservers(context)
                        // The emitted bean is not read; the emission only signals that the check
                        // finished, and the Intent carries this call's captured arguments.
                        observe(context, Observer<OrderTimeApi.Bean> {
                              val intent = Intent(context, PayCashRegisterActivity::class.java)
                              intent.putExtra("payCode", payCode)
                              intent.putExtra("price", price)
                              intent.putExtra("payType", payType)
                              intent.putExtra("orderNum", orderNum)
                              context.startActivity(intent)

                        })
                  }
            }
      }

      private var luckBagViewModel: LuckBagViewModel? = null
      private var confirmOrderViewModel: ConfirmOrderViewModel? = null
      var api: IWXAPI? = null
      var timer: CountDownTimer? = null
      private var price = ""
      /**
       * Chosen payment channel, 1 WeChat (default) or 2 Alipay; it picks the click branch and is
       * also passed to PayUtils.payV2.
       */
      private var payWay = 1
      private var orderNum = ""  //订单号

      override fun getLayoutId(): Int {
            return R.layout.activity_pay_cash_register
      }

      override fun init(savedInstanceState: Bundle?) {
            title_center_textview.setText("收银台")
            // A missing extra turns into the text "null" through toString(), not an empty string.
            orderNum = intent.getStringExtra("orderNum").toString()
            payCode = intent.getStringExtra("payCode").toString()
            price = intent.getStringExtra("price").toString()
            // Defaults to 0 when absent; 0 and any value other than 3 or 4 take the plain-order
            // branches of the pay `when` blocks.
            payType = intent.getIntExtra("payType", 0)
            //福袋付款
            luckBagViewModel = ViewModelProvider(this).get(LuckBagViewModel::class.java)
            //非福袋付款
            confirmOrderViewModel = ViewModelProvider(this).get(ConfirmOrderViewModel::class.java)

            //如果是会员支付不可选择微信
            if (payType == 3) {
                  // Member payment hides the WeChat row and preselects Alipay, so the click
                  // handler always takes the Alipay branch for type 3.
                  wx_ly.visibility = View.GONE
                  img_wx.setImageResource(R.mipmap.checkbox_normal)
                  img_zfb.setImageResource(R.mipmap.checkbox_selected)
                  payWay = 2
            }
            //如果是福袋付款
            if (payType == 4) {
                  // Lucky bags load price, order id and close time from the lucky bag endpoint;
                  // the luckPayApiLiveData observer below fills the amount and starts the
                  // countdown.
                  luckBagViewModel!!.initDataPayLiveData(this, intent.getStringExtra("payCode").toString(), intent.getStringExtra("price").toString())
            } else {
                  payableAmount_tv.setText(price)
                  // Other types show the passed price right away and fetch only the close time,
                  // which the orderTimeData observer turns into the countdown.
                  confirmOrderViewModel?.initDataOrderTimeData(this, payCode)
            }

            // Registers the app with the WeChat SDK so that api.sendReq in WXPay can hand requests
            // to WeChat.
            api = WXAPIFactory.createWXAPI(this!!, "WX_APP_ID_PLACEHOLDER", true);
            api?.registerApp("WX_APP_ID_PLACEHOLDER");

            now_pay_bt.setOnClickListener {
                  // The tap goes on only when OnClickUtils.isFastClick() returns true; otherwise
                  // it is dropped.
                  if (!OnClickUtils.isFastClick()) return@setOnClickListener
                  //调起微信支付
                  if (payWay == 1) {
                        if (!IsInstallApp.isWeixinAvilible(this)) {
                              ToastUtils.show("请安装微信APP")
                              return@setOnClickListener
                        }
                        // Type 3 uses initDataVipPay, whose result comes back on vipPayLiveData;
                        // types 4 and others ask for WeChat parameters, tagged "bag_order" for
                        // lucky bags and "" otherwise, answered on confirmDetailsWxPay2LiveData.
                        when (payType) {
                              3 -> confirmOrderViewModel?.initDataVipPay(this, payCode)
                              4 -> confirmOrderViewModel?.initDataConfirmDetailsWxPay2(this, payCode, "bag_order")
                              else -> {
                                    confirmOrderViewModel?.initDataConfirmDetailsWxPay2(this, payCode, "")
                              }
                        }

                  } else {
                        //调起支付宝
                        if (!IsInstallApp.checkAliPayInstalled(this)) {
                              ToastUtils.show("请安装支付宝APP")
                              return@setOnClickListener
                        }
                        // Same dispatch for Alipay, except that non-member results come back on
                        // confirmDetailsPay2LiveData.
                        when (payType) {
                              3 -> confirmOrderViewModel?.initDataVipPay(this, payCode)
                              4 -> confirmOrderViewModel?.initDataConfirmDetailsPay2(this, payCode, "bag_order")
                              else -> {
                                    confirmOrderViewModel?.initDataConfirmDetailsPay2(this, payCode, "")
                              }
                        }
                  }
            }

            //监听福袋支付单数据
            luckBagViewModel?.luckPayApiLiveData?.run {
                  observe(this@PayCashRegisterActivity, androidx.lifecycle.Observer<LuckPayApi.Bean?> {
                        // Skips null emissions, so a cleared value neither changes the amount nor
                        // starts a timer.
                        if (null == luckBagViewModel?.luckPayApiLiveData?.value) {
                              return@Observer
                        }
                        payableAmount_tv.setText(luckBagViewModel?.luckPayApiLiveData?.value?.price.toString())
                        // From here on, pay requests and PayUtils.payV2 use the server's orderId,
                        // not the pay code from the Intent.
                        payCode = luckBagViewModel?.luckPayApiLiveData?.value?.orderId.toString()
                        // 倒计时
                        timer = object : CountDownTimer(luckBagViewModel?.luckPayApiLiveData?.value?.closeOrderTime!! * 1000, 1000) {
                              override fun onTick(millisUntilFinished: Long) {
                                    time_tv.setText("${DateAndTimeUtil.OrderTimeS(millisUntilFinished)}")
                              }

                              // When the countdown reaches zero, the timer is only cancelled; the
                              // page stays open and the pay button still works.
                              override fun onFinish() { //倒计时结束
                                    if (null == timer) {
                                          return
                                    }
                                    timer!!.cancel()
                              }
                        }.start()

                  })

            }
            confirmOrderViewModel?.vipPayLiveData?.run {
                  observe(this@PayCashRegisterActivity, androidx.lifecycle.Observer<VipPayApi.Bean> {
                        if (null == confirmOrderViewModel?.vipPayLiveData?.value) {
                              return@Observer
                        }
                        // Member payment passes orderNum together with the current payWay, so
                        // PayUtils.payV2 receives the channel the user picked.
                        PayUtils.payV2(this@PayCashRegisterActivity, confirmOrderViewModel!!.vipPayLiveData!!.value!!.data, payType, payCode, orderNum, payWay)
                  })

            }
            confirmOrderViewModel?.confirmDetailsPay2LiveData?.run {
                  observe(this@PayCashRegisterActivity, androidx.lifecycle.Observer<ConfirmOrderPay2Api.Bean> {
                        //请求订单支付，并获取返回值，拉起支付宝支付界面
                        if (null == confirmOrderViewModel?.confirmDetailsPay2LiveData?.value) {
                              return@Observer
                        }

                        // Plain and lucky bag Alipay payments pass an empty order number, unlike
                        // the member path above.
                        PayUtils.payV2(this@PayCashRegisterActivity, confirmOrderViewModel!!.confirmDetailsPay2LiveData!!.value!!.data, payType, payCode, "", payWay)

                  })

            }

            confirmOrderViewModel?.confirmDetailsWxPay2LiveData?.run {
                  observe(this@PayCashRegisterActivity, androidx.lifecycle.Observer<ConfirmOrderWxPay2Api.Bean> {
                        // The value goes on without a null check; WXPay then builds a request
                        // whose fields are null.
                        WXPay(confirmOrderViewModel?.confirmDetailsWxPay2LiveData?.value)
                  })
            }


            title_left_imageview.setOnClickListener {
                  finish()
            }

            /**
             * 选择支付方式 1微信支付（默认） 2支付宝
             */
            wx_ly.setOnClickListener {
                  img_wx.setImageResource(R.mipmap.checkbox_selected)
                  img_zfb.setImageResource(R.mipmap.checkbox_normal)
                  payWay = 1
            }
            zfb_ly.setOnClickListener {
                  img_wx.setImageResource(R.mipmap.checkbox_normal)
                  img_zfb.setImageResource(R.mipmap.checkbox_selected)
                  payWay = 2

            }

            //监听订单关闭时间（倒计时）
            confirmOrderViewModel?.orderTimeData?.run {
                  // Each emission builds a new CountDownTimer and stores it in timer, replacing
                  // the reference to any earlier one.
                  observe(this@PayCashRegisterActivity, androidx.lifecycle.Observer<OrderTimeApi.Bean> {
                        // 倒计时
                        timer = object : CountDownTimer(confirmOrderViewModel!!.orderTimeData!!.value?.closeOrderTime!! * 1000, 1000) {
                              override fun onTick(millisUntilFinished: Long) {
                                    time_tv.setText("${DateAndTimeUtil.OrderTimeS(millisUntilFinished)}")
                              }

                              override fun onFinish() { //倒计时结束
                                    if (null == timer) {
                                          return
                                    }
                                    timer!!.cancel()
                              }
                        }.start()

                  })

            }


      }

      /**
       * Maps the server's prepay response onto the SDK's PayReq and sends it through the
       * registered api; packageValue is the fixed "Sign=WXPay", not taken from the response.
       */
      private fun WXPay(value: ConfirmOrderWxPay2Api.Bean?) {
            val req = PayReq()
            req.appId = value?.appid
            req.partnerId = value?.partnerid
            req.prepayId = value?.prepayid
            req.packageValue = "Sign=WXPay"
            req.nonceStr = value?.noncestr
            req.timeStamp = value?.timestamp
            req.sign = value?.sign
            api?.sendReq(req)
      }

      /**
       * Returning true opts this page into the event bus, so that receiveEvent gets called.
       */
      override fun isRegisterEventBus(): Boolean {
            return true
      }

      /**
       * Only finish_pay_cash_register closes the page; every other event code is ignored.
       */
      override fun receiveEvent(event: EventTo<*>) {
            //收到1021事件关闭该页面
            if (event.getCode() == EventCode.finish_pay_cash_register) {
                  finish()
            }
      }
}
