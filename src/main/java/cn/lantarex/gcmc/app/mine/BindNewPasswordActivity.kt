/*
 * Sets a new login password. The confirm button checks that the password field is not empty and
 * shows a toast if it is, then hands the text to UserViewModel. Any emission of the change result
 * closes the screen. The observer is registered in init, so it is already in place before the
 * first submit.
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
import cn.lantarex.gcmc.app.view.CommonTextView

import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.XEditText

class BindNewPasswordActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_bind_new_password
    private var userViewModel: UserViewModel? = null
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "设置新密码"
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        findViewById<CommonTextView>(R.id.ok_tv).setOnClickListener {
            // The null check runs first, so isEmpty is only called on non-null text.
            if (findViewById<XEditText>(R.id.password_et).text == null || findViewById<XEditText>(R.id.password_et).text.isEmpty()) {
                ToastUtils.showShort("请输入新的登录密码")
                return@setOnClickListener
            }
            userViewModel?.initDataChangePwdNewAtPhoneLiveDataLiveData(
                this, findViewById<XEditText>(R.id.password_et).text.toString()
            )
        }
        // The emitted value is ignored, and every emission finishes the activity.
        userViewModel?.getChangePwdNewAtPhoneLiveData()?.observe(this)
        {
            finish()
        }
        // Back closes the screen without submitting.
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            this.finish()
        }
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, BindNewPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
