/*
 * Shows the user's name and phone from personal data that UserViewModel reloads on every onResume,
 * and lets the user change the phone, change the password or log out. Both change paths first
 * request a verification code for the displayed phone. The type field records which row was
 * tapped, and the observer of the send result reads it to open ChangePhoneCodeActivity or
 * ChangePassWordActivity. Logging out clears the stored user ID and login state, posts a mine-page
 * refresh event and returns to MainActivity.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertDialog

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class AccountSecurityActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_account_security
    private var userViewModel: UserViewModel? = null
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "账户与安全"
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        // Each emission refreshes both name_tv and tel_tv from the live data's current value, and
        // the text in tel_tv later serves as the phone for code requests.
        userViewModel?.getMineApiLiveData()?.observe(this) {
            findViewById<TextView>(R.id.name_tv).text = userViewModel?.getMineApiLiveData()?.value?.name
            findViewById<TextView>(R.id.tel_tv).text = userViewModel?.getMineApiLiveData()?.value?.phone
        }
        userViewModel?.getAppSendApiLiveData()?.observe(this)
        {
            // While type is still 0 no screen opens; the phone passed on is whatever tel_tv
            // currently shows.
            if (type == 1) ChangePhoneCodeActivity.actionStart(
                this,
                findViewById<TextView>(R.id.tel_tv).text.toString()
            ) else if (type == 2) ChangePassWordActivity.actionStart(
                this,
                findViewById<TextView>(R.id.tel_tv).text.toString()
            )
        }
    }

    /**
     * Stays 0 until a row is tapped, then holds 1 for phone and 2 for password; it is set before
     * the code request so that the send observer can route to the right screen.
     */
    var type = 0

    @Event(value = [R.id.title_left_imageview, R.id.phone_ly, R.id.password_ly, R.id.out_ly])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_left_imageview -> finish()
            R.id.phone_ly -> {
                type = 1
                userViewModel?.initDataAppSendLiveData(
                    this, findViewById<TextView>(R.id.tel_tv).text.toString()
                )
            }

            R.id.password_ly -> {
                type = 2
                userViewModel?.initDataAppSendLiveData(
                    this, findViewById<TextView>(R.id.tel_tv).text.toString()
                )
            }

            R.id.out_ly -> {
                AlertDialog(this)
                    .builder()
                    .setTitle("温馨提示")
                    .setMsgCenter("确定要注销该账号吗？")
                    .setPositiveButton("取消") {}
                    .setNegativeButton("确定") {
                        // Runs only from the dialog's 确定 button, while the 取消 button does nothing.
                        MMKVConstant.setUserID("")
                        MMKVConstant.setUserLoginState(false)
                        EventBusUtil.sendEvent(EventTo(EventCode.refresh_mine, "", "", ""))
                        MainActivity.actionStart(this, "")
                    }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here keeps the name and phone current each time the screen comes back to the
        // foreground, including after the change screens close.
        userViewModel?.initDataMinePersonalDataLiveData(this)
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, AccountSecurityActivity::class.java)
            context.startActivity(intent)
        }
    }
}
