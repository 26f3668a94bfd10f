/*
 * Hosts a two-page store screen: a ViewPager2 holds a store page and a message page, and swiping
 * is disabled. Pages change only through the two radio buttons or a tab index delivered by a new
 * intent. The companion's selectPosition outlives instances and decides the starting radio button
 * and page in init. init also parses the bundled area.json into a list of Area and hands it to the
 * application object. Two back presses within two seconds end the process, and an EventBus event
 * with the finish_store_main code closes the screen.
 */
package cn.lantarex.gcmc.app.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.main.MainAdapter
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.GetJsonDataUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.xutils.view.annotation.Event

import kotlin.system.exitProcess
import cn.lantarex.gcmc.app.utils.EventCode

class MainStoreActivity :
    BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_main_store
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Intent extra key read in onNewIntent: 1 checks the message button, and any other value
         * checks the store button while the pager moves to that index.
         */
        val TABINDEX: String = "param_tabIndex"
        var userImId: String = ""
        fun actionStart(context: Context) {
            val intent = Intent(context, MainStoreActivity::class.java)
            // NEW_TASK lets a context that is not an activity start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Written by the page callback and read on the next init; 1 means the message page.
         */
        var selectPosition: Int? = 0
    }

    private var mainAdapter: MainAdapter? = null
    private var selectedTab: Int = 1
    override fun init(savedInstanceState: Bundle?) {
        mainAdapter = MainAdapter(this@MainStoreActivity)
        findViewById<View>(R.id.lay_status_position).visibility = View.GONE
        // For example, selectPosition 1 starts with rb_message checked, and 0 or any other value
        // starts with rb_homepage.
        findViewById<RadioGroup>(R.id.rg_group).check(if (selectPosition == 1) R.id.rb_message else R.id.rb_homepage)
        findViewById<ViewPager2>(R.id.vp2).adapter = mainAdapter
        // A limit of 3 with only two pages keeps both fragments alive while the other is shown.
        findViewById<ViewPager2>(R.id.vp2).offscreenPageLimit = 3
        mainAdapter!!.addFragment(StoreFragment())
        mainAdapter!!.addFragment(MyMessageFragment())
        // With swiping off, the checked radio button can only move together with the page.
        findViewById<ViewPager2>(R.id.vp2).isUserInputEnabled = false
        // Restores the remembered page after both fragments are added; the !! throws if
        // selectPosition was set to null.
        findViewById<ViewPager2>(R.id.vp2).setCurrentItem(selectPosition!!)
        findViewById<ViewPager2>(R.id.vp2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectPosition = position
                super.onPageSelected(position)
            }
        })

        val jsonData = GetJsonDataUtil().getJson(this, "area.json") //获取assets目录下的json文件数据
        val gson = Gson()
        val appApplication = AppApplication.getInstance()
        // The TypeToken carries the generic List<Area> type that Gson cannot infer from the class
        // alone.
        appApplication?.setProvinceBean(gson.fromJson<List<Area>>(jsonData, object : TypeToken<List<Area?>?>() {}.type))

    }

    /**
     * xUtils binds this method as the click handler for both radio buttons.
     */
    @Event(value = [R.id.rb_homepage, R.id.rb_message])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.rb_message -> {
                // Passing false jumps straight to the page without a smooth scroll.
                findViewById<ViewPager2>(R.id.vp2).setCurrentItem(1, false)
                selectedTab = 2
            }

            R.id.rb_homepage -> {
                findViewById<ViewPager2>(R.id.vp2).setCurrentItem(0, false)
                selectedTab = 1
            }
        }
    }

    private var firstTime: Long = 0

    /**
     * Example: a press at t=10000 with firstTime 0 gives 10000, not below 2000, so it toasts and
     * stores the time. A second press at 11500 gives 1500 < 2000 and kills the process.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val secondTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                exitProcess(0)
            } else {
                Toast.makeText(this@MainStoreActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            }
            // Back is always consumed here, so the default back handling never runs.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without the extra, the new intent leaves the tab and page unchanged.
        if (intent.hasExtra(TABINDEX)) {
            val tabIndex = intent.getIntExtra(TABINDEX, 0)
            findViewById<RadioButton>(R.id.rb_homepage).setChecked(tabIndex != 1)
            findViewById<RadioButton>(R.id.rb_message).setChecked(tabIndex == 1)
            findViewById<ViewPager2>(R.id.vp2).setCurrentItem(tabIndex, false)
        }
    }

    /**
     * Only the finish_store_main code is acted on; other event codes are ignored.
     */
    override fun receiveEvent(event: EventTo<*>) {
        if (event.getCode() == EventCode.finish_store_main) {
            finish()
        }
    }
}
