/*
 * Hosts four tab pages in a ViewPager2 that cannot be swiped, and a radio group drives which page
 * shows. The companion's selectPosition remembers the last page across instances and sets both the
 * checked tab and the page on init. Tab clicks move the pager and keep selectedTab as a 1-based
 * index, and the cart tab requires a logged-in user. onNewIntent lets callers jump to a tab
 * through TABINDEX, and a finish_main event closes the activity. The back key needs two presses
 * within two seconds to exit.
 */
package cn.lantarex.gcmc.app.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.cart.CartFragment
import cn.lantarex.gcmc.app.classshop.ClassMainActivity
import cn.lantarex.gcmc.app.homepage.HomePageFragment
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.mine.MineFragment
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.GetJsonDataUtil
import cn.lantarex.gcmc.app.utils.MMKVConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_main.*
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class MainActivity : BaseActivity() {
    /**
     * Time in ms of the last back press that showed the toast. It starts at 0, so the first press
     * always shows the toast rather than exiting.
     */
    private var firstTime: Long = 0

    private var mainAdapter: MainAdapter? = null
    /**
     * 1-based mirror of the pager position, so page 0 is 1. The cart branch uses it to restore the
     * previous tab when login is required.
     */
    private var selectedTab = 1
    /**
     * Radio ids in page order, so tabs[i] is the button for pager page i and tabs[selectedTab - 1]
     * is the current one.
     */
    private val tabs = intArrayOf(R.id.rb_homepage, R.id.rb_class, R.id.rb_cart, R.id.rb_me)

    companion object {
        // Shared by all instances. Every page change updates it and init reads it, so a recreated
        // MainActivity reopens the last page. It must stay in 0..3 to index tabs.
        var selectPosition: Int? = 0
        val TABINDEX = "param_tabIndex"
        // Starts MainActivity with NEW_TASK so a non-activity context can call it. If goodid is
        // non-empty, it then starts ShopDetailsActivity from the same context, which opens on top
        // of it.
        fun actionStart(context: Context, goodid: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("goodid", goodid)
            context.startActivity(intent)
            //从主页面掉起商品详情
            if (!intent.getStringExtra("goodid").isNullOrEmpty()) {
                ShopDetailsActivity.actionStart(context, intent.getStringExtra("goodid").toString(), 1)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        //设置H5页面非商城平台
        MMKVConstant.setMainTypeState(false)
        mainAdapter = MainAdapter(this)
        //沉浸式初始化
        lay_status_position.visibility = View.GONE
        // Uses the saved page index for both values. For example, selectPosition 2 checks rb_cart
        // and gives selectedTab 3.
        rg_group.check(tabs[selectPosition!!])
        selectedTab = selectPosition!! + 1
        vp2.adapter = mainAdapter
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        vp2.offscreenPageLimit = 3
        // The add order must match tabs and the indices in onClickEvent: 0 home, 1 class, 2 cart,
        // 3 mine.
        mainAdapter!!.addFragment(HomePageFragment())
        mainAdapter!!.addFragment(ClassMainActivity())
        mainAdapter!!.addFragment(CartFragment())
        mainAdapter!!.addFragment(MineFragment())
        // Swiping is off, so pages change only through the click handler and onNewIntent.
        vp2.isUserInputEnabled = false
        vp2.currentItem = selectPosition!!
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectPosition = position
                super.onPageSelected(position)
            }
        })
        val jsonData: String = GetJsonDataUtil().getJson(this, "area.json")
        val gson = Gson()
        // Parses the area asset as a list of Area and stores it on the application. If
        // getInstance() returns null, the parse and the store are both skipped.
        AppApplication.getInstance()?.setProvinceBean(gson.fromJson(jsonData, object : TypeToken<List<Area?>?>() {}.type))
    }

    /**
     * Gives each tab a top drawable with explicit bounds: 60 px square for home and 50 px for the
     * rest. setCompoundDrawables uses these bounds, not the drawable's intrinsic size.
     */
    private fun setRadioButtonImg() {
        var drawableImg: Drawable
        drawableImg = resources.getDrawable(R.drawable.icon_home_selector)
        drawableImg.setBounds(0, 0, 60, 60)
        rb_homepage.setCompoundDrawables(null, drawableImg, null, null)

        drawableImg = resources.getDrawable(R.drawable.icon_class_selector)
        drawableImg.setBounds(0, 0, 50, 50)
        rb_class.setCompoundDrawables(null, drawableImg, null, null)


        drawableImg = resources.getDrawable(R.drawable.icon_cart_selector)
        drawableImg.setBounds(0, 0, 50, 50)
        rb_cart.setCompoundDrawables(null, drawableImg, null, null)

        drawableImg = resources.getDrawable(R.drawable.icon_me_selector)
        drawableImg.setBounds(0, 0, 50, 50)
        rb_me.setCompoundDrawables(null, drawableImg, null, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    @Event(value = [R.id.rb_homepage, R.id.rb_class, R.id.rb_set_meal, R.id.rb_cart, R.id.rb_me])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.rb_homepage -> {
                vp2.setCurrentItem(0, false)
                selectedTab = 1
            }
            R.id.rb_class -> {
                vp2.setCurrentItem(1, false)
                selectedTab = 2
            }
            // Without login the pager stays put, the radio group is reset to the previous tab, and
            // the login screen opens.
            R.id.rb_cart -> if (MMKVConstant.isUserLoginState() == true) {
                vp2.setCurrentItem(2, false)
                selectedTab = 3
            } else {
                if (selectedTab == 1) {
                    rb_homepage.isChecked = true
                    rb_class.isChecked = false
                    rb_cart.isChecked = false
                    rb_me.isChecked = false

                } else if (selectedTab == 4) {
                    rb_homepage.isChecked = false
                    rb_class.isChecked = false
                    rb_cart.isChecked = false
                    rb_me.isChecked = true
                }
                // Re-checks the button of the current page, which undoes the cart check. For
                // example, selectedTab 2 gives tabs[1], rb_class.
                rg_group.check(tabs[selectedTab - 1])
                LoginActivity.actionStart(this, "")
            }
            R.id.rb_me -> {
                vp2.setCurrentItem(3, false)
                selectedTab = 4
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val secondTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) { //如果两次按键时间间隔大于2秒，则不退出
            // A second press within 2000 ms of the toast ends the process. Otherwise the toast
            // shows and the timer restarts. Returning true consumes back, so this path never
            // simply finishes the activity.
            if (secondTime - firstTime < 2000) {
                System.exit(0)
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets callers reuse the running instance and jump to a page in 0..3. The radios are
        // cleared to home, then the group checks tabs[index] and selectedTab becomes index + 1.
        val hasExtra = intent.hasExtra(TABINDEX)
        if (hasExtra) {
            val index = intent.getIntExtra(TABINDEX, 0)
            rb_homepage.isChecked = true
            rb_set_meal.isChecked = false
            rb_class.isChecked = false
            rb_cart.isChecked = false
            rb_me.isChecked = false
            vp2.setCurrentItem(index, false)
            rg_group.check(tabs[index])
            selectedTab = index + 1
        }
    }

    /**
     * Opts into event bus delivery so receiveEvent gets finish_main.
     */
    override fun isRegisterEventBus(): Boolean {
        return true

    }

    override fun receiveEvent(event: EventTo<*>) {
        if (event.code == EventCode.finish_main) {
            finish()
        }
    }
}
