/*
 * Shows the about screen: it sets the title, displays the installed version name from VersionUtils
 * with a "v" in front, and closes when the title bar's back image is tapped.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.VersionUtils

import model.UpdateConfig

import org.xutils.view.annotation.Event

class AboutTFActivity : BaseActivity() {
    private var updateConfig: UpdateConfig? = null
    override fun getLayoutId(): Int = R.layout.activity_about_tf

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "关于GCMC"
        findViewById<TextView>(R.id.versionName_tv).text = "v" + VersionUtils.getVersionName(this)
    }

    @Event(value = [R.id.title_left_imageview, R.id.introduction_ly])
    private fun onClickEvent(v: View) {
        when (v.id) {
            // Tapping the title bar's left image closes the screen; other registered views fall
            // through the when with no action.
            R.id.title_left_imageview -> finish()
        }
    }

    companion object {
        /**
         * The entry point needs only a Context, since the screen reads no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, AboutTFActivity::class.java)
            context.startActivity(intent)
        }
    }
}
