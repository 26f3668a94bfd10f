/*
 * Second step of sign-up. It receives the verified phone number and asks for a user name. On next,
 * it closes itself and passes both values to SetPasswordActivity. No registration request is sent
 * from this screen.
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

import kotlinx.android.synthetic.main.activity_set_name.*

import org.xutils.view.annotation.Event

class SetNameActivity : BaseActivity() {

    private var userViewModel: UserViewModel? = null
    private var phone = ""

    companion object {
        fun actionStart(context: Context, phone: String) {
            val intent = Intent(context, SetNameActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is absent, and toString() on that null gives
        // the text "null" rather than throwing.
        phone = intent.getStringExtra("phone").toString();
        title_center_textview.text = "登录/注册"
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        title_center_textview.visibility = View.GONE
        userViewModel?.getPassLoginLiveData()?.observe(this, Observer {
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_name
    }


    @Event(value = [R.id.next_bt, R.id.title_back_imageview])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back_imageview -> finish()
            R.id.next_bt -> {
                // Only emptiness is checked, so a name made of spaces passes.
                if (name_et.text.toString().isEmpty()) {
                    ToastUtils.showShort("请输入用户名")
                    return
                }
                // Finishing first removes this step from the back stack, so going back from the
                // password screen does not return here.
                finish()
                SetPasswordActivity.actionStart(
                    this@SetNameActivity,
                    phone,
                    name_et.text.toString()
                )
            }
        }
    }


}
