/*
 * Shows the details of one bound card, with personal fields masked. actionStart checks login and
 * passes the card id under "cardId". init asks BankCardModel to load that card, then observes
 * bankDetailsLiveData and hands each value to setData. If the id extra is absent, no request is
 * made and the views keep their layout defaults.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.api.BankCardDetailsApi
import cn.lantarex.gcmc.app.bankcard.viewmodel.BankCardModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils

import org.xutils.view.annotation.Event

class BankCardDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_card_details
    }

    companion object {
        fun actionStart(context: Context, cardId:String) {
            if (MMKVConstant.isUserLoginState() == true) {
                var  intent = Intent(context, BankCardDetailsActivity::class.java)
                intent.putExtra("cardId",cardId)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }


    private var bankCardModel: BankCardModel? = null

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "银行卡详情"
        bankCardModel = ViewModelProvider(this).get(BankCardModel::class.java)
        // The request is issued before the observer is attached. LiveData delivers its latest
        // value to an observer once it becomes active, so a result that arrives early is still
        // shown.
        intent.getStringExtra("cardId")?.let { bankCardModel?.initDataBankDetails(this, it)   }

        // The observer reads the live data's value instead of its lambda argument; both refer to
        // the same emission.
        bankCardModel?.bankDetailsLiveData?.observe(this) {
            setData(bankCardModel?.bankDetailsLiveData?.value)
        }
    }

    /**
     * The holder name, ID number, card number and phone pass through separate TFUtils masking
     * helpers, and the bank name is shown as is. A null bean passes null into every helper.
     */
    private fun setData(value: BankCardDetailsApi.Bean?) {
        findViewById<TextView>(R.id.user_name_tv).text = TFUtils.privacyStr(value?.realName)
        findViewById<TextView>(R.id.user_card_num_tv).text = TFUtils.privacyPeopleCard(value?.idCard)
        findViewById<TextView>(R.id.card_num_tv).text = TFUtils.privacyCard(value?.cardCode)
        findViewById<TextView>(R.id.bank_name_tv).text = value?.nameOpenBank
        findViewById<TextView>(R.id.phone_tv).text = TFUtils.privacyPhone(value?.phone)

    }

    /**
     * Only the title back button is bound, and it closes the screen.
     */
    @Event(value = [R.id.title_left_imageview])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.title_left_imageview -> {
                finish()
            }

        }
    }


}
