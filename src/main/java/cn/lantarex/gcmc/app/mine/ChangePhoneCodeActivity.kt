/*
 * Runs the verification-code step before the phone number is changed, then hands off to
 * BindNewPhoneActivity when the view model reports success. The number passed to actionStart is
 * shown in the prompt and sent, together with the entered code, to
 * UserViewModel.initDataPhoneCodeLiveData. That outcome reaches the observer on
 * getAppPhoneCodeLiveData, which is registered once in init. Unlike the password flow, only the
 * title and the phone prompt are set, and the layout's other text is left as the layout defines
 * it.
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

class ChangePhoneCodeActivity : BaseActivity() {

    companion object {
        fun actionStart(context: Context, phone: String) {
            val intent = Intent(context, ChangePhoneCodeActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    private var userViewModel: UserViewModel? = null
    private var phone = ""
    override fun init(savedInstanceState: Bundle?) {
        // A missing extra turns into the string "null" through toString, and that string is then
        // shown and sent as the phone.
        phone = intent.getStringExtra("phone").toString()
        userViewModel = ViewModelProvider(this).get(
            UserViewModel::class.java
        )
        (findViewById<View>(cn.lantarex.gcmc.app.R.id.title_center_textview) as TextView).text =
            "修改手机号"
        (findViewById<View>(cn.lantarex.gcmc.app.R.id.phone_tv) as TextView).text =
            ("验证码已发送至 $phone")
        findViewById<CommonTextView>(cn.lantarex.gcmc.app.R.id.next_tv).setOnClickListener(View.OnClickListener {
            // A blank code is rejected locally with a toast and never reaches the view model.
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
                // Each value the LiveData posts triggers this check again, so every failed attempt
                // shows the error toast once more.
                userViewModel?.getAppPhoneCodeLiveData()?.observe(this, Observer<Boolean?> {
                    if (userViewModel?.getAppPhoneCodeLiveData() != null && userViewModel?.getAppPhoneCodeLiveData()?.value == true) {
                        // Finishing first removes this screen from the back stack before
                        // BindNewPhoneActivity opens.
                        finish()
                        BindNewPhoneActivity.actionStart(this)
                    } else {
                        com.hjq.toast.ToastUtils.show("验证码错误")
                    }
                })
            }
        }
        findViewById<ImageView>(cn.lantarex.gcmc.app.R.id.title_left_imageview).setOnClickListener {
            finish()
        }

        findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et).addInputCompleteListener {
            TFUtils.closeKeyboard(this@ChangePhoneCodeActivity, findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et))
        }
        // A tap on this view hides the keyboard that the code field opened.
        findViewById<View>(cn.lantarex.gcmc.app.R.id.view).setOnClickListener {
            TFUtils.closeKeyboard(this@ChangePhoneCodeActivity, findViewById<VerifyEditText>(cn.lantarex.gcmc.app.R.id.code_et))
        }
    }

    override fun getLayoutId(): Int {
        return cn.lantarex.gcmc.app.R.layout.change_phone_code_activity
    }

}
