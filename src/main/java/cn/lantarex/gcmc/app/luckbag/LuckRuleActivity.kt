/*
 * Shows the lucky bag rules screen. getLayoutId supplies its layout, init sets the shared header
 * title and makes the back arrow finish the screen, and actionStart opens the screen from any
 * Context.
 */
package cn.lantarex.gcmc.app.luckbag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity

class LuckRuleActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "福袋规则"
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Plain launch with no extras or flags.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LuckRuleActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_luck_rule
    }
}
