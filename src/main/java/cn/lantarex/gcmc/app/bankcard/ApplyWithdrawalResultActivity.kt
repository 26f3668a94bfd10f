/*
 * Shows the result of a withdrawal request on a screen that reuses the bind-card result layout.
 * Callers open it through actionStart with a state flag, and init reads that flag once to pick the
 * failure panel or the success panel. In the success case it replaces the content text and hides
 * the success_look button, so the back button and success_home are the only actions it handles.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.view.CommonTextView

import org.xutils.view.annotation.Event

class ApplyWithdrawalResultActivity : BaseActivity() {

    /**
     * Read from the intent in init: 0 selects the failure panel, and any other value selects the
     * success panel.
     */
    var state: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_bing_bank_result
    }

    companion object {
        /**
         * The flag travels under the key "state", which init reads back; for example, passing 1
         * shows the success panel.
         */
        fun actionStart(context: Context,state:Int) {
            var intent = Intent(context, ApplyWithdrawalResultActivity::class.java);
            intent.putExtra("state",state)
            context.startActivity(intent);
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "提现结果"

        // If the extra is missing, the default 0 shows the failure panel.
        state = intent.getIntExtra("state",0)
        if (state == 0) {
            findViewById<LinearLayout>(R.id.fails_ly).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.success_ly).visibility= View.GONE
        } else {
            findViewById<CommonTextView>(R.id.content_tv).text= "收益提现已经提交，请等待平台审核"
            findViewById<LinearLayout>(R.id.fails_ly).visibility= View.GONE
            findViewById<LinearLayout>(R.id.success_ly).visibility= View.VISIBLE
            findViewById<Button>(R.id.success_look).visibility= View.GONE
        }

    }

    /**
     * xUtils binds clicks on the listed ids to this method through the annotation. success_home
     * opens MainActivity on tab index 0 without finishing this screen, so it stays on the back
     * stack.
     */
    @Event(value = [R.id.title_left_imageview, R.id.success_home])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.title_left_imageview -> {
                finish()
            }
            R.id.success_home -> {
                var intent = Intent(this,MainActivity::class.java)
                intent.putExtra(MainActivity.TABINDEX,0)
                startActivity(intent)
            }

        }
    }


}
