/*
 * Shows the withdrawal application screen. On each resume it asks BankCardModel for the
 * withdrawable amount and bound card, and an observer on that result fills in the amount and card
 * details and picks which buttons and layouts are visible. When a card is returned, its id and
 * code are kept in fields; tapping ok_tv sends the code to the model's withdrawal call, and the
 * observer on that result opens the result screen with 1. Other taps close the screen or open the
 * bind-card, card list or detail list screens.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.viewmodel.BankCardModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.CommonTextView

import org.xutils.view.annotation.Event

/**
 * 申请提现
 */
class ApplyWithdrawalActivity : BaseActivity() {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, ApplyWithdrawalActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in init before any observer or click can use it.
     */
    private var bankCardModel: BankCardModel? = null
    /**
     * Both start empty and are set by the load observer only when a bank card is returned.
     */
    var cardId = ""
    var cardCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_withdrawal
    }

    override fun init(savedInstanceState: Bundle?) {

        findViewById<TextView>(R.id.title_center_textview).text = "申请提现"
        findViewById<TextView>(R.id.title_right_textview).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_textview).text = "提现明细"

        // Scoped to this activity, so the same model instance keeps its LiveData across
        // configuration changes.
        bankCardModel = ViewModelProvider(this).get(
            BankCardModel::class.java
        )
        bankCardModel?.bankApplyWithdrawalLiveData?.observe(this, Observer{
            findViewById<CommonTextView>(R.id.money_tv).text = bankCardModel?.bankApplyWithdrawalLiveData?.value?.amount
            if(bankCardModel?.bankApplyWithdrawalLiveData?.value?.amount!!.toDouble()>0.0 && bankCardModel?.bankApplyWithdrawalLiveData?.value?.userBankCard!=null){
                findViewById<TextView>(R.id.ok_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.out_tv).visibility = View.GONE
            }else{
                findViewById<TextView>(R.id.ok_tv).visibility = View.GONE
                findViewById<TextView>(R.id.out_tv).visibility = View.VISIBLE
            }
            // With a card, the bind prompt is hidden and the card's bank name, card number and
            // holder name are shown, the last two passed through TFUtils helpers first.
            if(bankCardModel?.bankApplyWithdrawalLiveData?.value?.userBankCard!=null){
                val userBankCard = bankCardModel?.bankApplyWithdrawalLiveData?.value?.userBankCard
                findViewById<LinearLayout>(R.id.card_no_ly).visibility = View.GONE
                findViewById<LinearLayout>(R.id.card_have_ly).visibility = View.VISIBLE
                findViewById<TextView>(R.id.card_name_tv).text = userBankCard?.nameOpenBank
                findViewById<TextView>(R.id.card_num_tv).text = TFUtils.privacyCard(userBankCard?.cardCode)
                findViewById<TextView>(R.id.card_user_name_tv).text = "持卡人   " + TFUtils.privacyStr(userBankCard?.realName)
                cardId = (userBankCard?.id).toString()
                cardCode = userBankCard?.cardCode.toString()
            }else{
                findViewById<LinearLayout>(R.id.card_no_ly).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.card_have_ly).visibility = View.GONE
            }
        })
        // 银行卡申请提现
        bankCardModel?.bankAddWithdrawalLiveData?.observe(this, Observer{
            // Any new value, whatever its content, opens the result screen with 1.
            ApplyWithdrawalResultActivity.actionStart(this, 1)
        })
    }

    /**
     * Reloading on every resume refreshes the amount and card after returning from the bind-card
     * or card list screens.
     */
    override fun onResume() {
        super.onResume()
        bankCardModel?.initDataBankApplyWithdrawal(this)
    }

    @Event(R.id.back_iv, R.id.card_no_ly, R.id.bank_card_ly, R.id.nok_tv, R.id.ok_tv)
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.back_iv -> {
                finish()
            }
            R.id.card_no_ly -> {
                BindBankCardActivity.actionStart(this)
            }
            R.id.bank_card_ly -> {
                BankCardActivity.actionStart(this)
            }
            R.id.ok_tv -> {
                // ok_tv is visible only when a card is bound, so cardCode has been filled by the
                // time this runs from a visible button.
                bankCardModel?.initDataBankAddWithdrawal(this, cardCode)
            }
            R.id.nok_tv -> {
                ApplyWithdrawalDetailedListActivity.actionStart(this)
            }
        }
    }
}
