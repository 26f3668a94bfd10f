/*
 * Starts phone sign-up. The user enters a phone number and requests an SMS code. They type the
 * code and must tick the agreement box before the code is checked through UserViewModel. A
 * successful check opens SetNameActivity with the phone number and closes this screen, starting
 * the chain that continues in SetPasswordActivity and ends at LoginActivity. The agreement line
 * carries two clickable spans that open policy pages in WebViewActivity, and skip leaves the flow
 * for LoginActivity.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.WebViewActivity
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.OnClickUtils

import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.activity_register.*

import org.xutils.view.annotation.Event

class RegisterActivity : BaseActivity() {

    private var userViewModel: UserViewModel? = null

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        title_center_textview.text = "登录/注册"
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        title_center_textview.visibility = View.GONE
        // Fires after initDataRegisterCodeCheckLiveDataLiveData reports a result; the phone is
        // read from phone_et at that moment, so it is whatever the field holds when the result
        // arrives.
        userViewModel?.getRegisterCodeCheckLiveData()?.observe(this, Observer {
            SetNameActivity.actionStart(this@RegisterActivity, phone_et.text.toString())
            finish()
        })

        // Span indices count characters: the first 《 sits at index 7 and the second 《 at index 13,
        // so 7..13 covers the first bracketed title and 13..length (19) covers the second.
        val spannableString = SpannableStringBuilder("注册即表示同意《隐私政策》《服务协议》")
        spannableString.setSpan(TextAgreementClick(this), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            TextPrivacyClick(this),
            13,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps; without it the
        // spans are only drawn.
        checked_tv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored block LinkMovementMethod paints behind a
        // tapped span.
        checked_tv.highlightColor =
            AppApplication.getInstance(this)!!.resources.getColor(R.color.transparent)
        checked_tv.text = spannableString
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    @Event(value = [R.id.logo_bt, R.id.authCode_tv, R.id.title_back_imageview, R.id.skip_tv])
    private fun onClickEvent(v: View) {

        when (v.id) {
            R.id.title_back_imageview -> finish()
            R.id.skip_tv -> {
                // Closes registration before opening LoginActivity with an empty phone, so going
                // back from login does not return here.
                finish()
                LoginActivity.actionStart(this@RegisterActivity, "")
            }
            R.id.authCode_tv -> {
                // Only emptiness is checked; any non-empty text is sent as the phone number.
                if (phone_et.text.toString().isEmpty()!!) {
                    ToastUtils.showShort("手机号码不能为空")
                } else {
                    val isFastClick = OnClickUtils.isFastClick()
                    // The countdown and the code request run only when isFastClick() returns true;
                    // otherwise the tap is dropped.
                    if (isFastClick!!) {
                        authCode_tv.sending()
                        authCode_tv.start()
                        userViewModel!!.initDataRegisterSendLiveDataLiveData(
                            this@RegisterActivity,
                            phone_et.text.toString()
                        )
                    }
                }
            }
            // Checks run in the order phone, code, agreement; the first failure shows its toast
            // and returns, so each tap shows at most one message.
            R.id.logo_bt -> {
                if (phone_et.text.toString().isEmpty()) {
                    ToastUtils.showShort("手机号码不能为空")
                    return
                }
                if (code_et.text.toString().isEmpty()) {
                    ToastUtils.showShort("验证码不能为空")
                    return
                }

                if (!check.isChecked) {
                    ToastUtils.showShort("请同意《隐私政策》《服务协议》")
                    return
                }
                userViewModel?.initDataRegisterCodeCheckLiveDataLiveData(
                    this@RegisterActivity,
                    phone_et.text.toString(),
                    code_et.text.toString()
                )
            }
        }
    }


    /**
     * Span over the first bracketed title (indices 7..13); opens WebViewActivity with the
     * privacy-policy title and page.
     */
    class TextAgreementClick(private val loginCodeActivity: RegisterActivity) : ClickableSpan() {
        //子类重写此方法实现点击事件（必须的）
        override fun onClick(widget: View) {
            //点击事件
            WebViewActivity.actionStart(
                loginCodeActivity,
                "隐私政策",
                "http://www.service-host.example:60003/agreement/privacy_policy.html"
            )
        }

        /**
         * 更改样式
         */
        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link color and underline, which the next two lines then
            // replace.
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#435387") //设置文本颜色
            ds.isUnderlineText = false //是否显示下划线
        }
    }

    /**
     * Span over the second bracketed title (13 to the end); opens WebViewActivity with the
     * service-agreement title and page.
     */
    class TextPrivacyClick(private val loginCodeActivity: RegisterActivity) : ClickableSpan() {
        //子类重写此方法实现点击事件（必须的）
        override fun onClick(widget: View) {
            //点击事件
            WebViewActivity.actionStart(
                loginCodeActivity,
                "服务协议",
                "http://www.service-host.example:60003/agreement/user_agreement.html"
            )
        }

        /**
         * 更改样式
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#435387") //设置文本颜色
            ds.isUnderlineText = false //是否显示下划线
        }
    }
}
