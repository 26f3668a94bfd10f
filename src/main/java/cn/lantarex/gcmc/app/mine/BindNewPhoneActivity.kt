/*
 * Binds a new phone number in two steps: the auth-code view requests a verification code for the
 * entered phone, then the confirm button submits the phone and code to UserViewModel. Both actions
 * need a non-empty phone and show a toast if it is missing. The screen finishes on each emission
 * of the change-phone result.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.view.ClearEditText
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.GetAuthCodeView

import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.XEditText

class BindNewPhoneActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_bind_new_phone
    private var userViewModel: UserViewModel? = null
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "绑定新手机号"
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        findViewById<GetAuthCodeView>(R.id.authCode_tv).setOnClickListener {
            if (findViewById<XEditText>(R.id.phone_et).text == null || findViewById<XEditText>(R.id.phone_et).text.isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            // The countdown and the request start only when OnClickUtils.isFastClick() returns
            // true; otherwise the tap is ignored after the phone check passes.
            if (OnClickUtils.isFastClick()) {
                // The view's sending() and start() run before the code request is sent, so they do
                // not wait on its result.
                findViewById<GetAuthCodeView>(R.id.authCode_tv).sending()
                findViewById<GetAuthCodeView>(R.id.authCode_tv).start()
                userViewModel?.initDataAppSendLiveData(
                    this, findViewById<XEditText>(R.id.phone_et).text.toString()
                )
            }
        }
        findViewById<CommonTextView>(R.id.ok_tv).setOnClickListener {
            if (findViewById<XEditText>(R.id.phone_et).text == null || findViewById<XEditText>(R.id.phone_et).text.isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            // An empty code ends the click silently, with no toast, unlike the phone check.
            if (findViewById<ClearEditText>(R.id.code_et).text == null || findViewById<ClearEditText>(R.id.code_et).text.isEmpty()) {
                return@setOnClickListener
            }
            // The phone and code are sent as typed, with no trimming or format check here.
            userViewModel?.initDataChangePhoneLiveDataLiveData(
                this, findViewById<XEditText>(R.id.phone_et).text.toString(),
                findViewById<ClearEditText>(R.id.code_et).text.toString()
            )
        }
        // The result value goes unused; closing returns to whichever screen started this one.
        userViewModel?.getChangePhoneLiveData()?.observe(this)
        {
            finish()
        }
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            this.finish()
        }
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, BindNewPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
}
