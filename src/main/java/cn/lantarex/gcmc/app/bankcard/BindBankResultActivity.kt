/*
 * Shows the outcome of binding a card, using the state flag passed through actionStart: 0 selects
 * the failure panel and any other value the success panel. Both home buttons open MainActivity on
 * tab 0 without finishing this screen. The back button and success_look close it.
 * BindBankCardActivity finishes itself before opening this screen, so when the flow starts from
 * BankCardActivity, closing it returns there and that screen reloads its card list in onResume.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.server.BaseActivity

import org.xutils.view.annotation.Event

class BindBankResultActivity : BaseActivity() {

    /**
     * 0 means the bind failed, and any other value means it succeeded. BindBankCardActivity only
     * ever passes 1.
     */
    var state: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_bing_bank_result
    }

    companion object {
        fun actionStart(context: Context,state:Int) {
            var intent = Intent(context, BindBankResultActivity::class.java);
            intent.putExtra("state",state)
            context.startActivity(intent);
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "绑卡结果"

        // A missing extra falls back to 0 and shows the failure panel.
        state = intent.getIntExtra("state",0)
        if (state == 0) {
            findViewById<LinearLayout>(R.id.fails_ly).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.success_ly).visibility= View.GONE
        } else {
            findViewById<LinearLayout>(R.id.fails_ly).visibility= View.GONE
            findViewById<LinearLayout>(R.id.success_ly).visibility= View.VISIBLE
        }

    }

    @Event(value = [R.id.title_left_imageview, R.id.fails_home, R.id.again_bind, R.id.success_home,R.id.success_look])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.title_left_imageview -> {
                finish()
            }
            // fails_home and success_home both start MainActivity on tab index 0 and leave this
            // screen on the back stack.
            R.id.fails_home -> {
                var intent = Intent(this,MainActivity::class.java)
                intent.putExtra(MainActivity.TABINDEX,0)
                startActivity(intent)
            }
            R.id.success_home -> {
                var intent = Intent(this,MainActivity::class.java)
                intent.putExtra(MainActivity.TABINDEX,0)
                startActivity(intent)
            }
            // Closing here returns to the screen below the finished bind form.
            R.id.success_look -> {
                finish()
            }
            // Opens a fresh bind form without finishing this screen, so this result screen remains
            // beneath it.
            R.id.again_bind -> {
                BindBankCardActivity.actionStart(this)
            }
        }
    }


}
