/*
 * Shows overall, personal and team earnings totals, and guides the user to set up a bank card for
 * withdrawals. init creates two view models and sets the withdrawal and add-card buttons from an
 * intent flag. It then registers observers: the card list toggles the add-card button, a store
 * lookup either confirms the first card found or opens card binding, and a store update hides the
 * add-card button. onResume reloads the card list each time the screen returns, so the button
 * reflects cards bound in another screen. Clicks route through onClickEvent.
 */
package cn.lantarex.gcmc.app.profit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.Integral.viewmodel.ProfitViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.ApplyWithdrawalActivity
import cn.lantarex.gcmc.app.bankcard.BindBankCardActivity
import cn.lantarex.gcmc.app.bankcard.api.BankCardStoreApi
import cn.lantarex.gcmc.app.bankcard.viewmodel.BankCardModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.AlertBottomDialog
import cn.lantarex.gcmc.app.view.AlertDialogBank
import cn.lantarex.gcmc.app.view.CommonTextView

import com.hjq.toast.ToastUtils

import org.xutils.view.annotation.Event

/**
 * 我的收益
 */
class ProfitActivity : BaseActivity() {
    var profitViewModel: ProfitViewModel? = null
    private var bankCardModel: BankCardModel? = null

    companion object {
        /**
         * Opens this screen only when logged in; otherwise it goes to login, and the
         * isApplyWithdrawal flag is not passed on.
         */
        fun actionStart(context: Context, isApplyWithdrawal: Boolean) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, ProfitActivity::class.java)
                intent.putExtra("isApplyWithdrawal", isApplyWithdrawal)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(
                    context,
                    ""
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profit
    }

    override fun init(savedInstanceState: Bundle?) {
        //初始化积分
        profitViewModel =
            ViewModelProvider(this).get(ProfitViewModel::class.java)
        // Starts loading earnings; the result is delivered through pointsInfoLiveData, which is
        // observed further down in this method.
        profitViewModel?.initDataPointsInfoLiveData(this)
        bankCardModel = ViewModelProvider(this).get(BankCardModel::class.java)

        // The flag defaults to false, so a launch without the extra hides both the withdrawal and
        // add-card buttons.
        if (intent.getBooleanExtra("isApplyWithdrawal", false)) {//isApplyWithdrawal
            findViewById<TextView>(R.id.apply_withdrawal_tv)
                .visibility = View.VISIBLE
            findViewById<TextView>(R.id.add_card)
                .visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.apply_withdrawal_tv)
                .visibility = View.GONE
            findViewById<TextView>(R.id.add_card)
                .visibility = View.GONE
        }
        // This runs after each card list load from onResume, so its result replaces the add-card
        // visibility set from the intent flag. An empty list shows the button, and one or more
        // cards hide it.
        bankCardModel?.bankClassLiveData?.observe(
            this
        ) {
            if (bankCardModel?.bankClassLiveData?.value?.size!! > 0) {
                findViewById<TextView>(R.id.add_card)
                    .visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.add_card)
                    .visibility = View.VISIBLE
            }
        }
        // Fires after the chosen store card is confirmed as the withdrawal card, so the add-card
        // button is no longer offered.
        bankCardModel?.bankStoreUpdateLiveData?.observe(
            this
        ) {
            ToastUtils.show("确认成功")
            findViewById<TextView>(R.id.add_card).visibility = View.GONE
        }
        // The store lookup is started from the add_card click. If any card is returned, only the
        // first is offered for confirmation; an empty result sends the user straight to card
        // binding.
        bankCardModel?.bankStoreLiveData?.observe(
            this
        ) {
            if (bankCardModel?.bankStoreLiveData?.value?.size!!>0){
                setAlertDialog(bankCardModel?.bankStoreLiveData?.value?.get(0))
            }else{
                BindBankCardActivity.actionStart(this)
            }
        }
        //收益信息
        profitViewModel?.pointsInfoLiveData?.observe(
            this, Observer {
                //总的
                findViewById<CommonTextView>(R.id.pointsSum_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.profitSum.toString()
                // Each value goes through toString() on a nullable chain, so a missing view model
                // value or field shows as the text "null".
                findViewById<CommonTextView>(R.id.unsettledSum_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.unsettledSum.toString()
                findViewById<CommonTextView>(R.id.settledSum_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.settledSum.toString()


                //个人的总的
                findViewById<CommonTextView>(R.id.points_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.profit.toString()
                findViewById<CommonTextView>(R.id.unsettled_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.unsettled.toString()
                findViewById<CommonTextView>(R.id.settled_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.settled.toString()

                //团队的总的
                findViewById<CommonTextView>(R.id.teamPoints_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.teamProfit.toString()
                findViewById<CommonTextView>(R.id.teamUnsettled_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.teamUnsettled.toString()
                findViewById<CommonTextView>(R.id.teamSettled_tv)
                    .text = profitViewModel?.pointsInfoLiveData?.value?.teamSettled.toString()

            }
        )

        // Shows a static explanation of the four earnings categories in a bottom dialog with a
        // single dismiss button.
        findViewById<ImageView>(R.id.title_right_imageview)
            .setOnClickListener {
                AlertBottomDialog(
                    this
                )
                    .builder()
                    .setTitle("收益说明")
                    .setMsg(
                        """
                        个人总收益
                        你本人通过GCMC完成的商城订单产生的收益之和


                        团队总收益
                        你的邀请团队通过GCMC完成的商城订单贡献的收益之和


                        已结算收益
                        通过GCMC完成的商城订单已经进行结算的收益


                        待结算收益
                        通过GCMC完成的商城订单未达到结算条件的收益
                        """.trimIndent()
                    )
                    .setNegativeButton("我知道了") { }
                    .show()
            }
    }

    /**
     * The card number and holder name are masked by TFUtils before display. "重新绑定" opens card
     * binding, while "使用当前银行卡" sends the card's id for the update, and nothing is sent when the id
     * is null.
     */
    private fun setAlertDialog(bean: BankCardStoreApi.Bean?) {
        val msg = "银行名称："+bean?.nameOpenBank+"\n"+"银行卡号："+TFUtils.privacyCard(bean?.cardCode)+"\n"+"持卡人："+TFUtils.privacyStr(
            bean?.realName)
        AlertDialogBank(
            this
        )
            .builder()
            .setTitle("确认银行卡信息")
            .setMsgCenter(msg)
            .setMsg(
                "查询到你已经通过商家后台绑定银行卡，是否将该银行卡作为收益提现卡号。"
            )
            .setPositiveButton("重新绑定") {
                BindBankCardActivity.actionStart(this)
            }
            .setNegativeButton("使用当前银行卡") {
                bean?.id?.let { bankCardModel?.initDataBankStoreUpdate(this, it) }
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after BindBankCardActivity closes, so the
        // card list observer re-evaluates the add-card button.
        bankCardModel?.initDataBankCard(this)
    }

    /**
     * Clicks on the listed views go to onClickEvent through the xUtils event annotation. An id
     * with no branch in the when, such as title_right_imageview, does nothing here; its listener
     * is set in init.
     */
    @Event(
        R.id.cancel_iv,
        R.id.title_right_imageview,
        R.id.detailed_one_tv,
        R.id.detailed_team_tv,
        R.id.add_card,
        R.id.apply_withdrawal_tv
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.cancel_iv -> finish()
            // Both detail branches pass the three personal figures currently shown, read back from
            // the text views. Only the last argument differs: "0" here and "1" for the team entry.
            R.id.detailed_one_tv -> ProfitDetailedActivity.actionStart(
                this,
                findViewById<CommonTextView>(R.id.points_tv).text.toString(),
                findViewById<CommonTextView>(R.id.unsettled_tv).text.toString(),
                findViewById<CommonTextView>(R.id.settled_tv).text.toString(),
                "0"
            )
            R.id.detailed_team_tv -> ProfitDetailedActivity.actionStart(
                this,
                findViewById<CommonTextView>(R.id.points_tv).text.toString(),
                findViewById<CommonTextView>(R.id.unsettled_tv).text.toString(),
                findViewById<CommonTextView>(R.id.settled_tv).text.toString(),
                "1"
            )
            R.id.add_card ->{
                // Only starts the lookup. The dialog or binding screen is opened later by the
                // bankStoreLiveData observer.
                bankCardModel?.initDataBankStore(this)
            }
            R.id.apply_withdrawal_tv -> {
                ApplyWithdrawalActivity.actionStart(this)
            }
        }
    }
}
