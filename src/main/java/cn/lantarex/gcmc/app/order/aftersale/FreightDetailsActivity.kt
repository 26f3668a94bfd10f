/*
 * Shows the after-sales freight details screen, where init only sets the title and the back icon
 * closes the screen. actionStart opens the screen only when the stored login state is true, and
 * otherwise routes the user to LoginActivity.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant

import org.xutils.view.annotation.Event

class FreightDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_freight_details
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "售后运费详情"
    }

    @Event(value = [R.id.back_iv])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finish()
            }
        }

    }


    companion object {
        /**
         * 启动
         */
        fun actionStart(context: Context) {
            // This is the same login gate used by the type chooser, but no extras are passed
            // because the screen needs no item data.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, FreightDetailsActivity::class.java)
                context.startActivity(intent)
            }else {
                LoginActivity.actionStart(context,"")
            }
        }
    }
}
