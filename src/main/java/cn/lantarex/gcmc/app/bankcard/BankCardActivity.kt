/*
 * Shows the user's bank card, or an empty state with an add button when none is bound. actionStart
 * checks the login state and sends logged-out users to LoginActivity instead. init subscribes to
 * BankCardModel's bankClassLiveData, and onResume asks the model to reload each time the screen
 * resumes. A card bound in BindBankCardActivity therefore appears on return. Only the first card
 * in the list is shown, and its id is kept in cardId for the details screen.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.viewmodel.BankCardModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils

import org.xutils.view.annotation.Event

class BankCardActivity : BaseActivity() {

    /**
     * Stays empty until the observer receives a non-empty list, so tapping the card row before
     * then passes "" to the details screen.
     */
    var cardId: String="";
    override fun getLayoutId(): Int {
        return R.layout.activity_bank_card
    }

    companion object {
        fun actionStart(context: Context) {
            // Comparing with == true treats any result other than true as logged out.
            if (MMKVConstant.isUserLoginState() == true) {
                context.startActivity(Intent(context, BankCardActivity::class.java))
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }


    private var bankCardModel: BankCardModel? = null

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "我的银行卡"

        // ViewModelProvider scopes the model to this activity, so the same instance serves the
        // observer here and the reload in onResume.
        bankCardModel = ViewModelProvider(this).get(BankCardModel::class.java)
        bankCardModel?.bankClassLiveData?.observe(this) {
            // Reads the live data's current value rather than the lambda argument. With one or
            // more cards the card panel replaces the empty panel, and with an empty list the empty
            // panel and its add button show.
            if (bankCardModel?.bankClassLiveData?.value?.size!! > 0){
                findViewById<LinearLayout>(R.id.card_no_ly).visibility = View.GONE
                findViewById<LinearLayout>(R.id.card_have_ly).visibility = View.VISIBLE

               findViewById<TextView>(R.id.card_name_tv).text = bankCardModel?.bankClassLiveData?.value?.get(0)?.nameOpenBank
                // The card number and holder name go through the TFUtils masking helpers before
                // display; the bank name is shown unmasked.
                findViewById<TextView>(R.id.card_num_tv).text = TFUtils.privacyCard(bankCardModel?.bankClassLiveData?.value?.get(0)?.cardCode)
                findViewById<TextView>(R.id.card_user_name_tv).text = "持卡人   "+TFUtils.privacyStr(bankCardModel?.bankClassLiveData?.value?.get(0)?.realName)
                cardId = bankCardModel?.bankClassLiveData?.value?.get(0)?.id.toString()
            } else{
                findViewById<LinearLayout>(R.id.card_no_ly).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.card_have_ly).visibility = View.GONE
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the bind or details
        // screens.
        bankCardModel?.initDataBankCard(this)
    }

    @Event(value = [R.id.title_left_imageview, R.id.btn_add_large,R.id.bank_card_ly])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.title_left_imageview -> {
                finish()
            }
            R.id.btn_add_large -> {
               BindBankCardActivity.actionStart(this)
            }
            R.id.bank_card_ly -> {
               // Passes the id of the first card that the observer last stored.
               BankCardDetailsActivity.actionStart(this,cardId )
            }
        }
    }


}
