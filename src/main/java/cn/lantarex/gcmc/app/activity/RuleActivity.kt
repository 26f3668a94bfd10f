/*
 * Shows the wheel-draw rules screen. In code it only sets the title and makes the back arrow
 * finish the activity; everything else comes from the activity_rule layout.
 */
package cn.lantarex.gcmc.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity

class RuleActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_rule
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "大转盘规则"
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Unlike the prize details screen, this opens without any login check.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, RuleActivity::class.java)
            context.startActivity(intent)
        }
    }
}
