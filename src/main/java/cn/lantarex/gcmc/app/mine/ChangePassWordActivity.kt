/*
 * Shows a screen for entering a verification code and, once the code is confirmed, moves on to
 * BindNewPasswordActivity. actionStart puts the phone number in the "phone" extra, and init reads
 * it back, fills the layout's texts and wires the views. Tapping next sends the phone and the
 * typed code to UserViewModel.initDataPhoneCodeLiveData. The result comes back through the
 * LiveData from getAppPhoneCodeLiveData, whose observer is registered in init so that it exists
 * before any click.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.CommonTextView
import com.blankj.utilcode.util.ToastUtils
import com.songsenior.verifyedittext.VerifyEditText

class ChangePassWordActivity : BaseActivity() {

    companion object {
        /**
         * The "phone" key must match the one init reads; if the extra is missing, init receives
         * null.
         */
        fun actionStart(context: Context, phone: String) {
            val intent = Intent(context, ChangePassWordActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    private var userViewModel: UserViewModel? = null
    private var phone = ""
    override fun init(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is absent, and toString on that null gives
        // the text "null", so phone is never a Kotlin null here.
        phone = intent.getStringExtra("phone").toString()
        userViewModel = ViewModelProvider(this).get(
            UserViewModel::class.java
        )
        (findViewById<View>(cn.lantarex.gcmc.app.R.id.title_center_textview) as TextView).text =
            "修改密码"
        (findViewById<View>(cn.lantarex.gcmc.app.R.id.text) as TextView).text =
            "修改登录密码需要进行安全验证"
        (findViewById<View>(cn.lantarex.gcmc.app.R.id.phone_tv) as TextView).text =
            ("验证码已发送至 $phone")
        findViewById<CommonTextView>(cn.lantarex.gcmc.app.R.id.next_tv).setOnClickListener(View.OnClickListener {
            // An empty or null code stops here with a toast, so the view model is only asked with
            // non-empty input.
            if (findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et).content.isNullOrEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@OnClickListener
            }
            if (userViewModel != null) {
                userViewModel?.initDataPhoneCodeLiveData(
                    this,
                    phone,
                    findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et).content
                )
            }
        })
        if (userViewModel != null) {
            if (userViewModel?.getAppPhoneCodeLiveData() != null) {
                // The observer is bound to this activity's lifecycle, so it receives values only
                // while the activity is started and is dropped when it is destroyed.
                userViewModel?.getAppPhoneCodeLiveData()?.observe(this, Observer<Boolean?> {
                    // This reads the LiveData's current value instead of the lambda argument; any
                    // value other than true, null included, shows the error toast.
                    if (userViewModel?.getAppPhoneCodeLiveData() != null && userViewModel?.getAppPhoneCodeLiveData()?.value == true) {
                        finish()
                        // finish runs before the next screen starts, so pressing back there does
                        // not return to this one.
                        BindNewPasswordActivity.actionStart(this)
                    } else {
                        com.hjq.toast.ToastUtils.show("验证码错误")
                    }
                })
            }
        }
        findViewById<ImageView>(cn.lantarex.gcmc.app.R.id.title_left_imageview).setOnClickListener {
            finish()
        }

        // The keyboard closes when the code field reports complete input, and also on a tap on the
        // view with id view.
        findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et).addInputCompleteListener {
            TFUtils.closeKeyboard(this@ChangePassWordActivity, findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et))
        }
        findViewById<View>(cn.lantarex.gcmc.app.R.id.view).setOnClickListener {
            TFUtils.closeKeyboard(this@ChangePassWordActivity, findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et))
        }
    }

    override fun getLayoutId(): Int {
        // This layout is the same one ChangePhoneCodeActivity uses; the texts set in init are what
        // tell the two screens apart.
        return cn.lantarex.gcmc.app.R.layout.change_phone_code_activity
    }

}
