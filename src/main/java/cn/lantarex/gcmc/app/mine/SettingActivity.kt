/*
 * Settings screen that sends each tapped row to another screen, clears the app cache, or logs the
 * user out after a confirmation dialog. The bank card row appears only when the screen is started
 * with the isApplyWithdrawal extra set to true, which actionStart puts into the Intent. Logging
 * out clears the stored user ID and login flag first, then posts a refresh_mine event, and then
 * opens MainActivity.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.bankcard.BankCardActivity
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.main.WebViewActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.DataCleanManager
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class SettingActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "设置"
        // getBooleanExtra defaults to false, so an Intent built without this extra hides the bank
        // card row.
        if (intent.getBooleanExtra("isApplyWithdrawal", false)) {
            findViewById<TextView>(R.id.bank_card_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.bank_card_tv).visibility = View.GONE
        }
    }

    /**
     * The annotation lists the view IDs this private handler is bound to. A new branch in the when
     * below gets no clicks unless its ID is also added here.
     */
    @Event(value = [R.id.back_ib, R.id.privacy_policy_tv, R.id.user_agreement_tv, R.id.bank_card_tv, R.id.personal_tv, R.id.about_tf_tv, R.id.account_security_tv, R.id.clean_cache_tv, R.id.address_message_tv, R.id.login_out_bt])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.back_ib -> finish()
            R.id.account_security_tv -> AccountSecurityActivity.actionStart(this)
            R.id.personal_tv -> PersonalDataActivity.actionStart(this)
            R.id.bank_card_tv -> BankCardActivity.actionStart(this)
            R.id.address_message_tv -> AddressListActivity.actionStart(this, false)
            R.id.about_tf_tv -> AboutTFActivity.actionStart(this)
            R.id.user_agreement_tv -> WebViewActivity.actionStart(
                this,
                "服务协议",
                "http://www.shop-host.example:60003/agreement/app_yhxy.html"
            )
            R.id.privacy_policy_tv -> WebViewActivity.actionStart(
                this,
                "隐私政策",
                "http://www.shop-host.example:60003/agreement/app_yszc.html"
            )
            // The cache is cleared on the calling thread before the toast is shown.
            R.id.clean_cache_tv -> {
                DataCleanManager.clearAllCache(this)
                ToastUtils.showShort("缓存已清理")
            }
            R.id.login_out_bt -> {
                // The positive button carries the cancel label with an empty action, while the
                // negative button confirms the logout.
                AlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsgCenter("确定要退出登录吗？")
                    .setPositiveButton("取消") {}
                    .setNegativeButton("确定") {
                        // The ID and login flag are reset before the event is posted, so listeners
                        // that react to refresh_mine read the logged-out state.
                        MMKVConstant.setUserID("")
                        MMKVConstant.setUserLoginState(false)
                        EventBusUtil.sendEvent(EventTo(EventCode.refresh_mine, "", "", ""))
                        MainActivity.actionStart(this, "")
                    }.show()
            }
        }
    }

    companion object {
        /**
         * This is the only shown way to set isApplyWithdrawal, the flag that init reads to show or
         * hide the bank card row.
         */
        fun actionStart(context: Context, isApplyWithdrawal: Boolean) {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("isApplyWithdrawal", isApplyWithdrawal)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

}
