/*
 * Shows one withdrawal record in full: amount, amount received, fee, dates, bank, order number and
 * status. The record arrives as a Serializable Intent extra under "resultDTO", put there by
 * actionStart. init copies its fields into the layout's text views once, and nothing is reloaded
 * afterwards.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.lantarex.gcmc.app.bankcard.api.ProceedsWithdrawalApi.Bean.WithdrawDepositListDTO
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.view.CommonTextView
import org.xutils.view.annotation.Event

class ApplyWithdrawalDetailsActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(cn.lantarex.gcmc.app.R.id.title_center_textview).setText("提现明细")

        // The extra is cast as nullable. If it is missing, every field below falls back to null,
        // and the string templates then show the text "null".
        val resultDTO = intent.getSerializableExtra("resultDTO") as WithdrawDepositListDTO?
        findViewById<CommonTextView>(cn.lantarex.gcmc.app.R.id.proceedsMoney_tv).setText("-${resultDTO?.proceedsMoney}")
        findViewById<TextView>(cn.lantarex.gcmc.app.R.id.receivedMoney_tv).setText("¥${resultDTO?.receivedMoney}")
        findViewById<TextView>(cn.lantarex.gcmc.app.R.id.commission_tv).setText("¥${resultDTO?.commission}")
        // Dates are written only when present, so a null or empty date leaves the layout's own
        // text in place.
        if (!resultDTO?.cdate.isNullOrEmpty()) {
            findViewById<TextView>(cn.lantarex.gcmc.app.R.id.createTime_tv).setText("${resultDTO?.cdate}")
        }
        if (!resultDTO?.tdate.isNullOrEmpty()) {
            findViewById<TextView>(cn.lantarex.gcmc.app.R.id.transDate_tv).setText("${resultDTO?.tdate}")
        }
        findViewById<TextView>(cn.lantarex.gcmc.app.R.id.nameOpenBank_tv).setText("${resultDTO?.nameOpenBank}")
        findViewById<TextView>(cn.lantarex.gcmc.app.R.id.orderNo_tv).setText("${resultDTO?.orderNo}")
        // Only FAIL and NOPASS touch message_tv: they hide it when the message is null or empty
        // and show the message otherwise. INREVIEW and SUCCESS leave its visibility as the layout
        // sets it. Any other status leaves the status text unchanged, whereas the list screen
        // shows every unknown status as a failure.
        when(resultDTO?.proceedsStatus){
            "INREVIEW"->{
                findViewById<TextView>(cn.lantarex.gcmc.app.R.id.proceedsStatus_tv).setText("审核中")
            }
            "SUCCESS"->{
                findViewById<TextView>(cn.lantarex.gcmc.app.R.id.proceedsStatus_tv).setText("提现成功")
            }
            "FAIL"->{
                findViewById<TextView>(cn.lantarex.gcmc.app.R.id.proceedsStatus_tv).setText("提现失败")
                if (resultDTO?.message.isNullOrEmpty()) {
                    findViewById<TextView>(cn.lantarex.gcmc.app.R.id.message_tv).visibility=View.GONE
                }else{
                    findViewById<TextView>(cn.lantarex.gcmc.app.R.id.message_tv).visibility=View.VISIBLE
                    findViewById<TextView>(cn.lantarex.gcmc.app.R.id.message_tv).setText(resultDTO?.message)
                }
            }
            "NOPASS"->{
                findViewById<TextView>(cn.lantarex.gcmc.app.R.id.proceedsStatus_tv).setText("不通过")
                if (resultDTO?.message.isNullOrEmpty()) {
                    findViewById<TextView>(cn.lantarex.gcmc.app.R.id.message_tv).visibility=View.GONE
                }else{
                    findViewById<TextView>(cn.lantarex.gcmc.app.R.id.message_tv).visibility=View.VISIBLE
                    findViewById<TextView>(cn.lantarex.gcmc.app.R.id.message_tv).setText(resultDTO?.message)
                }
            }
        }
    }

    /**
     * xUtils binds the back button to this handler, which closes the screen.
     */
    @Event(value = [cn.lantarex.gcmc.app.R.id.ivBack], type = View.OnClickListener::class)
    private fun onClickEvent(v: View): Unit {
        when (v.id) {
            cn.lantarex.gcmc.app.R.id.ivBack -> finish()
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return cn.lantarex.gcmc.app.R.layout.activity_apply_withdrawal_detailed
    }

    companion object {
        /**
         * Puts the record under the same "resultDTO" key that init reads, so the key must match in
         * both places; the record travels as a Serializable.
         */
        fun actionStart(context: Context, resultDTO: WithdrawDepositListDTO) {
            val intent = Intent(context, ApplyWithdrawalDetailsActivity::class.java)
            intent.putExtra("resultDTO", resultDTO)
            context.startActivity(intent)
        }
    }
}
