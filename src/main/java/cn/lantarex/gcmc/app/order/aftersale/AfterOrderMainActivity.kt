/*
 * Hosts the refund and after-sale screen: three list fragments in a ViewPager2, with tab titles
 * attached through TabLayoutMediator. Callers go through actionStart, which opens the screen only
 * for a logged-in user and passes the start tab index. init reads that index into the companion
 * field positions, selects that page, and then keeps positions updated as tabs change. The
 * OrderViewModel is created in init and held in the companion, where each run of init replaces it.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.HomeTab
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.xutils.view.annotation.Event

class AfterOrderMainActivity : BaseActivity() {
    /**
     * Tab titles and ids, in the same order as fragmentList; the mediator looks up the title by
     * page index, so both lists must stay aligned.
     */
    private var circleTabList = mutableListOf<HomeTab>()
    private lateinit var fragmentList: MutableList<Fragment>

    companion object {
        var orderViewModel: OrderViewModel? = null
        // Index of the page on screen; it starts at 0, is overwritten from the intent in init, and
        // then follows each tab selection.
        var positions: Int? = 0
        // position is a page index from 0 to 2, so actionStart(context, 2) opens on the third tab.
        // Without a login state it opens LoginActivity instead, and this screen never starts.
        fun actionStart(context: Context, position: Int) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, AfterOrderMainActivity::class.java)
                intent.putExtra("position", position)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        positions = intent.getIntExtra("position", 0)

        findViewById<TextView>(R.id.title_center_textview).text = "退款/售后"

        circleTabList.add(HomeTab("处理中", "1"))
        circleTabList.add(HomeTab("已完成", "2"))
        circleTabList.add(HomeTab("申请记录", "3"))

        fragmentList = mutableListOf()
        fragmentList.add(OrderAfterHandleListFragment())
        fragmentList.add(OrderAfterCompleteListFragment())
        fragmentList.add(OrderAfterRecordListFragment())

        // The limit equals the page count of 3, so all pages stay alive beside the current one
        // instead of being destroyed when swiped away.
        findViewById<ViewPager2>(R.id.viewpager).offscreenPageLimit = fragmentList.size

        val screenPagerAdapter = ScreenPagerAdapter(this)
        findViewById<ViewPager2>(R.id.viewpager).adapter = screenPagerAdapter

        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewpager)) { tab, position ->
            tab.text = circleTabList[position].name
        }.attach()

        // This is set after attach, so the mediator also moves the tab indicator. The listener
        // below is added later, so this first jump does not pass through it; positions already
        // holds the intent value.
        findViewById<ViewPager2>(R.id.viewpager).currentItem = positions!!

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                positions = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_order

    @Event(value = intArrayOf(R.id.title_back_textview))
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.title_back_textview -> {
                finish()
            }
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {

        }
    }

    /**
     * Pages come straight from fragmentList, so the item count and the page order follow that
     * list.
     */
    private inner class ScreenPagerAdapter(fm: FragmentActivity) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}
