/*
 * Shows the logged-in user's invitation code and nickname on one screen and lets them copy the
 * code. Entry goes through actionStart, which opens the screen only when the user is logged in and
 * otherwise sends them to login. In init, the view model is handed the code TextView to fill in.
 * The xUtils @Event handler serves the back and copy buttons. Copying reads whatever text that
 * view shows at the moment of the tap.
 */
package cn.lantarex.gcmc.app.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.activity.viewmodel.ActivityViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CommonTextView

import org.xutils.view.annotation.Event

class InvitationCodeActivity : BaseActivity() {

    companion object {
        fun actionStart(context: Context) {
            // Only an explicit true opens this screen; any other result goes to the login screen
            // with an empty string argument.
            if (MMKVConstant.isUserLoginState() == true){
                val intent = Intent(context, InvitationCodeActivity::class.java)
                context.startActivity(intent)
            }else{
                LoginActivity.actionStart(context, "")
            }
        }
    }

    private var activityViewModel: ActivityViewModel?=null
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "我的邀请码"

        activityViewModel = ViewModelProvider(this)[ActivityViewModel::class.java]
        // The view model writes the code straight into this TextView, so the copy button depends
        // on that load having finished.
        activityViewModel?.initDataInvitationCodeLiveData(this, findViewById<TextView>(R.id.code_tv))


        findViewById<CommonTextView>(R.id.name_tv).text = MMKVConstant.getNickName()
    }

    /**
     * xUtils binds clicks on these two ids to this private method through the annotation, so no
     * listener is set in init.
     */
    @Event(value = [R.id.left_view_click, R.id.copy_code_bt])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.left_view_click -> finish()
            R.id.copy_code_bt -> {
                // Tapping before the code arrives copies the view's current text, which may be the
                // layout's default.
                val textToCopy = findViewById<TextView>(R.id.code_tv).text.toString()
                copyToClipboard(textToCopy)
            }

        }

    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_invitation_code
    }

}
