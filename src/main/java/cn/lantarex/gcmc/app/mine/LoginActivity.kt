/*
 * Drives the login screen, offering password login or SMS-code login on one form and then
 * connecting the signed-in user to RongIM chat. Button clicks routed by the @Event handler
 * validate the phone, password or code fields and ask UserViewModel to send a code or log in.
 * Either login result reaches loginRequest, which records the user id and name and requests an IM
 * token. The token observer then reconnects RongIM, marks the user logged in and closes the
 * activity. Once connected, a user-info provider asks the view model for chat profiles, and the
 * ImInfo observer pushes each answer into RongIM's cache.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.WebViewActivity
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.view.ClearEditText
import cn.lantarex.gcmc.app.view.GetAuthCodeView

import com.blankj.utilcode.util.ToastUtils

import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

import org.xutils.view.annotation.Event

class LoginActivity : BaseActivity() {
    /**
     * Created in init; because it is nullable, every click path checks it before calling the view
     * model.
     */
    private var userViewModel: UserViewModel? = null
    /**
     * Wires up the agreement text, the login-mode toggle and four LiveData observers, all bound to
     * this activity's lifecycle so they stop receiving results once it is destroyed.
     */
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview)!!.text = "登录/注册"
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        findViewById<TextView>(R.id.title_center_textview)!!.visibility = View.GONE
        // The prefix 登录即表示同意 is seven characters long, so offsets 7 to 13 cover 《隐私政策》 (six
        // characters with brackets) and 13 to the end covers 《服务协议》.
        val ss = SpannableStringBuilder("登录即表示同意《隐私政策》《服务协议》")
        // The first bracketed title gets the span that opens the 隐私政策 page.
        ss.setSpan(
            TextAgreementClick(this@LoginActivity),
            7,
            13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The remaining range gets the span that opens the 服务协议 page.
        ss.setSpan(
            TextPrivacyClick(this@LoginActivity),
            13,
            ss.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView never passes touches to the ClickableSpans.
        findViewById<TextView>(R.id.checked_tv)!!.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a pressed link from showing a coloured background.
        findViewById<TextView>(R.id.checked_tv)!!.highlightColor = AppApplication.getInstance(this)
            .resources.getColor(R.color.transparent)
        findViewById<TextView>(R.id.checked_tv)!!.text = ss
        // Checked means password login, with masked text input and the code button hidden;
        // unchecked means SMS-code login, where the same field takes plain numeric input and the
        // code button shows. The logo_bt handler reads this checkbox to pick the request.
        findViewById<CheckBox>(R.id.login_type_ck).setOnClickListener {
            if (findViewById<CheckBox>(R.id.login_type_ck).isChecked) {
                findViewById<ClearEditText>(R.id.password_et)!!.hint = "请输入密码"
                findViewById<GetAuthCodeView>(R.id.authCode_tv)!!.visibility = View.GONE
                findViewById<ClearEditText>(R.id.password_et)!!.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                findViewById<ClearEditText>(R.id.password_et)!!.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                findViewById<ClearEditText>(R.id.password_et)!!.hint = "请输入验证码"
                findViewById<GetAuthCodeView>(R.id.authCode_tv)!!.visibility = View.VISIBLE
                findViewById<ClearEditText>(R.id.password_et)!!.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                findViewById<ClearEditText>(R.id.password_et)!!.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // The observer ignores its argument and rereads the LiveData's current value; a null value
        // is skipped, so nothing further happens.
        userViewModel?.getPassLoginLiveData()?.observe(this) {
            if (userViewModel?.getPassLoginLiveData() != null) {
                if (userViewModel?.getPassLoginLiveData()!!.getValue() != null) {
                    loginRequest(userViewModel?.getPassLoginLiveData()!!.getValue()!!.id, userViewModel?.getPassLoginLiveData()!!.getValue()!!.name)
                }
            }
        }

        // A phone-code login result takes the same path into loginRequest as a password login.
        userViewModel?.getAppPhoneLoginApiLiveData()?.observe(this) {
            if (userViewModel?.getAppPhoneLoginApiLiveData() != null) {
                if (userViewModel?.getAppPhoneLoginApiLiveData()!!.getValue() != null) {
                    loginRequest(userViewModel?.getAppPhoneLoginApiLiveData()!!.getValue()!!.id, userViewModel?.getAppPhoneLoginApiLiveData()!!.getValue()!!.name)
                }
            }
        }

        // Any earlier RongIM connection is dropped before connecting with the new token; the login
        // flag is set and the activity finishes right after connect is called, without waiting for
        // onSuccess.
        userViewModel?.getImTokenLiveData()?.observe(this) {
            RongIM.getInstance().disconnect()
            RongIM.connect(
                userViewModel?.getImTokenLiveData()!!.getValue()!!.token,
                object : RongIMClient.ConnectCallback() {
                    override fun onSuccess(userId: String) {
                        // Seeds the cache for the current user with the stored user name and a
                        // default avatar path that ImageLoader turns into a full URL.
                        val userInfo = UserInfo(
                            userId,
                            MMKVConstant.getUserName(),
                            Uri.parse(ImageLoader.getImageUrl("/static/web/img/user/headImg/IMDefaultImg.png"))
                        )
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                        // The user-info provider is installed only after the connection succeeds.
                        rongUserInfoManager()
                    }

                    // Both callbacks are empty; the login flag and finish below run whatever the
                    // connect outcome.
                    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {}
                    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {}
                })

            MMKVConstant.setUserLoginState(true)
            finish()
        }

        // Receives answers to provider lookups; only the first list entry is used, mapped to its
        // id, shop name and portrait URL.
        userViewModel?.getImInfoLiveData()?.observe(this) {
            val userInfo = UserInfo(
                userViewModel?.getImInfoLiveData()!!.getValue()!![0].id,
                userViewModel?.getImInfoLiveData()!!.getValue()!![0].getShopName(),
                Uri.parse(ImageLoader.getImageUrl(userViewModel?.getImInfoLiveData()!!.getValue()!![0].portrait))
            )
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        }
    }

    /**
     * xUtils binds this handler to clicks on the four listed view ids.
     */
    @Event(R.id.logo_bt, R.id.authCode_tv, R.id.title_left_imagebutton, R.id.registered_tv)
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.registered_tv -> {
                RegisterActivity.actionStart(this)
                finish()
            }
            R.id.authCode_tv -> {
                // Only an empty phone number is rejected; its format is not checked here.
                val phone = findViewById<ClearEditText>(R.id.phone_et)!!.getText().toString()
                if (phone.isEmpty()) {
                    ToastUtils.showShort("手机号码不能为空")
                    return
                }

                // The request goes out only when OnClickUtils.isFastClick() returns true; the
                // countdown view is started before the view model null check.
                if (OnClickUtils.isFastClick()) {
                    findViewById<GetAuthCodeView>(R.id.authCode_tv)!!.sending()
                    findViewById<GetAuthCodeView>(R.id.authCode_tv)!!.start()
                    if (userViewModel == null) {
                        return
                    }
                    userViewModel!!.initDataAppSendLiveData(this, findViewById<ClearEditText>(R.id.phone_et)!!.getText().toString())
                }
            }
            R.id.logo_bt -> {
                // This consent checkbox is separate from login_type_ck and must be ticked before
                // any login request.
                if (!findViewById<CheckBox>(R.id.check)!!.isChecked()) {
                    ToastUtils.showShort("请同意《隐私政策》《服务协议》")
                } else {
                    // Checked sends phone and password; unchecked sends phone and the code typed
                    // into password_et.
                    if (findViewById<CheckBox>(R.id.login_type_ck).isChecked) {
                        val phone = findViewById<ClearEditText>(R.id.phone_et)!!.getText().toString()
                        if (phone.isEmpty()) {
                            ToastUtils.showShort("手机号不能为空")
                            return
                        }
                        val password = findViewById<ClearEditText>(R.id.password_et)!!.getText().toString()
                        if (password.isEmpty()) {
                            ToastUtils.showShort("密码不能为空")
                            return
                        }
                        if (userViewModel == null) {
                            return
                        }
                        userViewModel!!.initDataPassLoginLiveData(this, phone, password)
                    } else {
                        val phone = findViewById<ClearEditText>(R.id.phone_et)!!.getText().toString()
                        if (phone.isEmpty()) {
                            ToastUtils.showShort("手机号不能为空")
                            return
                        }
                        val code = findViewById<ClearEditText>(R.id.password_et)!!.getText().toString()
                        if (code.isEmpty()) {
                            ToastUtils.showShort("验证码不能为空")
                            return
                        }
                        if (userViewModel == null) {
                            return
                        }
                        userViewModel!!.initDataPhoneLoginLiveData(this, phone, code)
                    }
                }
            }
            R.id.title_left_imagebutton -> this@LoginActivity.finish()
            else -> {}
        }
    }

    /**
     * Null fields leave the stored values untouched, and the IM token request is sent in either
     * case; its result arrives at the ImToken observer.
     */
    private fun loginRequest(id: String ?, name: String ?) {
        if (id != null) {
            MMKVConstant.setUserID(id)
        }

        if (name != null) {
            MMKVConstant.setUserName(name)
        }

        userViewModel?.initDataImTokenAcLiveData(this)
    }

    /**
     * The provider returns null, so RongIM gets nothing synchronously; instead the requested user
     * id is passed to the view model with the role "shopAdmin".
     */
    fun rongUserInfoManager() {
        // User info is loaded asynchronously and pushed into the cache by the ImInfo observer
        RongUserInfoManager.getInstance()
            .setUserInfoProvider(RongIM.UserInfoProvider { s ->
                userViewModel?.initDataAcImInfoLiveData(this@LoginActivity, s, "shopAdmin")
                null
            }, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Opens the 隐私政策 page in WebViewActivity.
     */
    internal class TextAgreementClick(private val loginCodeActivity: LoginActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            WebViewActivity.actionStart(
                loginCodeActivity,
                "隐私政策",
                "http://portal.example:60003/agreement/app_yszc.html"
            )
        }

        /**
         * Calling super first keeps the default link styling, which the colour and underline
         * settings then override.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 设置文本的颜色
            ds.color = Color.parseColor("#435387")
            // 去掉下划线
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the 服务协议 page in WebViewActivity.
     */
    internal class TextPrivacyClick(private val loginCodeActivity: LoginActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            WebViewActivity.actionStart(
                loginCodeActivity,
                "服务协议",
                "http://portal.example:60003/agreement/app_yhxy.html"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#435387")
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * Starts this screen with the phone number put in the "phone" extra.
         */
        fun actionStart(context: Context, phone: String) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
