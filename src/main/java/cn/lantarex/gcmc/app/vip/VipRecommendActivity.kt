/*
 * Lets the user enter a recommender's name and phone and a verification code. The code button
 * sends a code to the phone, and the go button submits the phone and code for checking. When
 * vipVerificationLiveData holds a value, that value is passed as the order number to
 * VipMessageActivity. The current name and phone text and the price received from the intent go
 * with it.
 */
package cn.lantarex.gcmc.app.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.view.ClearEditText
import cn.lantarex.gcmc.app.view.GetAuthCodeView
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.XEditText

import org.xutils.view.annotation.Event

class VipRecommendActivity : BaseActivity() {
    var vipViewModel: VipViewModel? = null

    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_recommend
    }

    @Override
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "填写推荐人信息"
        // A missing price extra gives 0.00.
        price = intent.getDoubleExtra("price",0.00)
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        vipViewModel?.vipVerificationLiveData?.observe(this) {
            vipViewModel?.vipVerificationLiveData!!.value?.let {
                // Name and phone are read from the fields when the result arrives, not when go was
                // tapped.
                VipMessageActivity.actionStart(this, it, findViewById<XEditText>(R.id.name_et).text.toString(), findViewById<XEditText>(R.id.phone_et).text.toString(),price)
            }
        }
    }

    var price :Double = 0.00

    @Event(R.id.go_tv, R.id.back_btn, R.id.authCode_tv)
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.back_btn -> finish()
            R.id.authCode_tv -> {
                // 发送验证码
                val phone = findViewById<XEditText>(R.id.phone_et).text
                // An empty phone stops the tap before any code is sent.
                if (phone.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入推荐人真实手机号")
                    return
                }
                // The countdown and the send request run only when OnClickUtils.isFastClick()
                // returns true; otherwise the tap does nothing.
                if (OnClickUtils.isFastClick()) {
                    findViewById<GetAuthCodeView>(R.id.authCode_tv).sending()
                    findViewById<GetAuthCodeView>(R.id.authCode_tv).start()
                    vipViewModel?.initDataAppSendCodeLiveData(this, findViewById<XEditText>(R.id.phone_et).text.toString())
                }
            }
            R.id.go_tv -> {
                // Name and then code must be non-empty, and the first empty one shows its hint and
                // stops; the phone is sent as typed.
                val nickName = findViewById<XEditText>(R.id.name_et).text
                if (nickName.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入推荐人真实姓名")
                    return
                }
                val authCode = findViewById<ClearEditText>(R.id.code_et).text
                if (authCode.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }
                // The result comes back through vipVerificationLiveData, which is observed in
                // init.
                vipViewModel?.initDataVipVerification(this, findViewById<XEditText>(R.id.phone_et).text.toString(), findViewById<ClearEditText>(R.id.code_et).text.toString())
            }
        }
    }


    companion object {
        fun actionStart(context: Context, price :Double) {
            val starter = Intent(context, VipRecommendActivity::class.java)
            starter.putExtra("price",price)
            context.startActivity(starter)
        }
    }
}
