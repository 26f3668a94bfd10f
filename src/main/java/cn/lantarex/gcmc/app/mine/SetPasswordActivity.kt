/*
 * Last step of sign-up. It holds the phone and name passed from SetNameActivity and validates the
 * two password fields. It then asks UserViewModel to register with phone, password and name. When
 * the register result arrives, it closes and opens LoginActivity prefilled with the phone, so the
 * user signs in with the new account.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity

import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.activity_set_password.*

import org.xutils.view.annotation.Event

class SetPasswordActivity : BaseActivity() {

    private var userViewModel: UserViewModel? = null
    private var phone = ""
    private var name = ""


    companion object {
        fun actionStart(context: Context, phone: String, name: String) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        title_center_textview.text = "登录/注册"
        // Both extras behave like the phone in SetNameActivity: a missing one becomes the text
        // "null".
        phone = intent.getStringExtra("phone").toString();
        name = intent.getStringExtra("name").toString();
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        title_center_textview.visibility = View.GONE

        // Every emitted value counts as a completed registration; finishing before starting
        // LoginActivity keeps this screen out of the back stack.
        userViewModel?.getRegisterPhoneLiveData()?.observe(this, Observer {
            finish()
            LoginActivity.actionStart(this@SetPasswordActivity, phone)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    @Event(value = [R.id.logo_bt, R.id.title_back_imageview])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back_imageview -> finish()
            R.id.logo_bt -> {
                // Checks run in order: first field empty, second field empty, then mismatch; for
                // example, "abc" and "abd" pass both emptiness checks and stop at the mismatch
                // toast.
                if (password_et.text.toString().isEmpty()) {
                    ToastUtils.showShort("密码不能为空")
                    return
                }
                if (password_again_et.text.toString().isEmpty()) {
                    ToastUtils.showShort("密码不能为空")
                    return
                }
                if (password_again_et.text.toString() != password_et.text.toString()) {
                    ToastUtils.showShort("两次密码输入不一致")
                    return
                }
                // Arguments go in the order phone, password, name, which differs from the order
                // the extras were read.
                userViewModel?.initDataRegisterPhoneLiveDataLiveData(
                    this@SetPasswordActivity,
                    phone,
                    password_et.text.toString(),
                    name
                )
            }
        }
    }
}
