/*
 * Hosts a single MyMessageFragment page inside a ViewPager2 driven by MainAdapter, reusing the
 * cart layout, and is opened through actionStart.
 */
package cn.lantarex.gcmc.app.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainAdapter
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.store.MyMessageFragment

class MessageImActivity: BaseActivity() {

    private lateinit var mainAdapter: MainAdapter

    companion object {
        /**
         * Set to true when init runs and never reset in this class, so it stays true unless other
         * code clears it.
         */
        var isActivity = false
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MessageImActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_cart

    override fun init(savedInstanceState: Bundle?) {
        isActivity = true
        mainAdapter = MainAdapter(this).apply {
            findViewById<ViewPager2>(R.id.vp2).adapter = this
        }
        mainAdapter.addFragment(MyMessageFragment())
    }
}
