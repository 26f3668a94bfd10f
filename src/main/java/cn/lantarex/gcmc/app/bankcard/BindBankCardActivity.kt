/*
 * Collects the card holder's name, ID number, card number, reserved phone and SMS code, then asks
 * BankCardModel to bind the card. The code button checks the phone field, starts the
 * GetAuthCodeView countdown and requests a code. The submit button checks that each field is
 * filled, in a fixed order, and toasts for the first empty one before calling initDataAddBank. Any
 * emission from addBankLiveData opens BindBankResultActivity with state 1 and finishes this form,
 * so the result screen sits directly above the screen that opened the form.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.viewmodel.BankCardModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.view.ClearEditText
import cn.lantarex.gcmc.app.view.GetAuthCodeView

import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.XEditText

import org.xutils.view.annotation.Event

class BindBankCardActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bing_bank_card
    }

    companion object {
        fun actionStart(context: Context) {
            var intent = Intent(context, BindBankCardActivity::class.java);
            context.startActivity(intent);
        }
    }

    private var bankCardModel: BankCardModel? = null

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "绑定银行卡"
        bankCardModel = ViewModelProvider(this).get(BankCardModel::class.java)
        // The emitted value is ignored, so any emission is treated as success. The form finishes
        // so that leaving the result screen does not return to it.
        bankCardModel?.addBankLiveData?.observe(this) {
            BindBankResultActivity.actionStart(this,1)
            finish()
        }
    }

    @Event(value = [R.id.title_left_imageview, R.id.authCode_tv, R.id.go_tv])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.title_left_imageview -> {
                finish()
            }
            R.id.authCode_tv -> {

                // Only null or zero-length text is rejected; a phone field holding only spaces
                // passes this check.
                if (findViewById<XEditText>(R.id.phone_et).text == null || findViewById<XEditText>(R.id.phone_et).text?.isEmpty()==true) {
                    ToastUtils.showShort("请输入银行预留手机号")
                    return
                }

                // The countdown starts and the code request is sent only when
                // OnClickUtils.isFastClick() returns true; otherwise the tap does nothing and
                // shows no message.
                if (OnClickUtils.isFastClick()) {
                    findViewById<GetAuthCodeView>(R.id.authCode_tv).sending()
                    findViewById<GetAuthCodeView>(R.id.authCode_tv).start()
                    bankCardModel?.initDataAppSendCodeLiveData(this, findViewById<XEditText>(R.id.phone_et).text.toString())
                }
            }
            R.id.go_tv -> {

                // Fields are checked in this order: ID number, name, card number, phone, code.
                // Only the first empty field is reported; for example, with both name and phone
                // empty, only the name toast appears.
                if (findViewById<XEditText>(R.id.card_id_et).text == null || findViewById<XEditText>(R.id.card_id_et).text?.isEmpty()==true) {
                    ToastUtils.showShort("请输入本人真实证件号")
                    return
                }

                if (findViewById<XEditText>(R.id.name_et).text == null || findViewById<XEditText>(R.id.name_et).text?.isEmpty()==true) {
                    ToastUtils.showShort("请输入本人真实姓名")
                    return
                }

                if (findViewById<XEditText>(R.id.card_num_et).text == null || findViewById<XEditText>(R.id.card_num_et).text?.isEmpty()==true) {
                    ToastUtils.showShort("请输入银行卡号")
                    return
                }

                if (findViewById<XEditText>(R.id.phone_et).text == null || findViewById<XEditText>(R.id.phone_et).text?.isEmpty()==true) {
                    ToastUtils.showShort("请输入银行预留手机号")
                    return
                }

                if (findViewById<ClearEditText>(R.id.code_et).text == null || findViewById<ClearEditText>(R.id.code_et).text?.isEmpty()==true) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }

                // Arguments are passed as name, ID number, card number, phone, code, which differs
                // from the check order above. They must stay matched to the parameter order of
                // initDataAddBank.
                bankCardModel?.initDataAddBank(this,
                    findViewById<XEditText>(R.id.name_et).text.toString(),
                    findViewById<XEditText>(R.id.card_id_et).text.toString(),
                    findViewById<XEditText>(R.id.card_num_et).text.toString(),
                    findViewById<XEditText>(R.id.phone_et).text.toString(),
                    findViewById<ClearEditText>(R.id.code_et).text.toString())
            }
        }
    }


}
