/*
 * Shows a points-detail screen as three tab pages, each an IntegralListFragment, with a month
 * picker above them. Tab choice and month choice are stored in companion fields (status, years,
 * months), which the fragments read when they build a request. After each change the activity
 * broadcasts refresh_IntegralList so the fragments reload. The fragments send totals back as
 * refresh_IntegralNUM events, which receiveEvent caches per tab and shows in the sum label.
 */
package cn.lantarex.gcmc.app.Integral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.lantarex.gcmc.app.Integral.viewmodel.ProfitViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.TimeChooseDialog
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import org.xutils.view.annotation.Event
import java.util.Calendar
import cn.lantarex.gcmc.app.utils.EventCode

class IntegralDetailedActivity : BaseActivity() {

    //顶部切换
    private lateinit var fragmentList: MutableList<Fragment>
    private var integralViewModel: ProfitViewModel? = null

    /**
     * The order matches the status mapping in onTabSelect: index 0 is ALL, 1 is SETTLED and 2 is
     * UNSETTLED.
     */
    private val mTitles = arrayOf("全部", "已结算", "待结算")

    private var timeChooseDialog: TimeChooseDialog? = null

    /**
     * Caches the last total received for each tab index, so switching tabs can show a total again
     * without waiting for a new event.
     */
    private  var integralTopList: MutableList<String>? =ArrayList()

    /**
     * Index of the selected tab and the key into integralTopList; it starts at 0 to match the
     * first page.
     */
    var currentItem :Int?=0

    companion object {
        /**
         * The activity opens only when isUserLoginState() returns exactly true; false or null
         * opens LoginActivity instead, and the type is dropped.
         */
        fun actionStart(context: Context, type: String) {

            if (MMKVConstant.isUserLoginState() == true) {
                //已登录
                val intent: Intent = Intent(context, IntegralDetailedActivity::class.java)
                intent.putExtra("type", type)
                context.startActivity(intent)
            } else {
                //未登录
                LoginActivity.actionStart(context, "")
            }
        }

        /**
         * These fields live beyond any one activity instance and are read by IntegralListFragment,
         * so init and initView reset them on each launch.
         */
        var status: String? = "ALL"

        var months: Int? = 0

        var years: Int? = 0

        var type: String? = "0"
    }

    override fun init(savedInstanceState: Bundle?) {
        // Type "0" sets the personal title and "1" the team title; any other value leaves the
        // layout's title text unchanged.
        type = intent.getStringExtra("type")
        if (type.equals("0")) {
            findViewById<CommonTextView>(R.id.title_center_textview).text = "个人积分明细"
        } else if (type.equals("1")) {
            findViewById<CommonTextView>(R.id.title_center_textview).text = "团队积分明细"
        }

        //获取数据源
        integralViewModel = ViewModelProvider(this).get(ProfitViewModel::class.java)
        integralViewModel?.initDataPointsInfoLiveData(this)
        integralViewModel?.pointsInfoLiveData?.observe(this, androidx.lifecycle.Observer {
        })

        fragmentList = mutableListOf<Fragment>()
        // Three instances of the same fragment class, one per tab; what each loads depends only on
        // the shared companion fields at request time.
        for (i in 0..2) {
            fragmentList.add(IntegralListFragment())
        }

        initView()

        //默认初始时间
        val ca: Calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so the +1 turns March (2) into months 3 for display and
        // for the fragments' "year-month" request string.
        years = ca.get(Calendar.YEAR)
        months = ca.get(Calendar.MONTH) + 1
        findViewById<CommonTextView>(R.id.time_choose_tv).text = "${years}年${months}月"
    }

    private fun initView() {

        findViewById<SegmentTabLayout>(R.id.tabLayout).setTabData(mTitles)
        val pagerAdapter = ScreenPagerAdapter(this)
        findViewById<ViewPager2>(R.id.viewpager).adapter = pagerAdapter
        findViewById<SegmentTabLayout>(R.id.tabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // status is set before the event is sent because the fragments read it while
                // handling refresh_IntegralList; every registered fragment gets the event and all
                // of them use the same status.
                findViewById<ViewPager2>(R.id.viewpager).currentItem = position
                currentItem=position
                when (position) {
                    0 -> {
                        status = "ALL"
                    }
                    1 -> {
                        status = "SETTLED"
                    }
                    2 -> {
                        status = "UNSETTLED"
                    }
                }

                //通知列表刷新
                EventBusUtil.sendEvent(EventTo(EventCode.refresh_IntegralList, years, months, ""))
                pagerAdapter.notifyDataSetChanged()

                // Shows the cached total for the new tab if one has arrived before; otherwise the
                // label keeps the previous tab's text until the next refresh_IntegralNUM.
                if (integralTopList?.size!! > currentItem!!){
                    findViewById<CommonTextView>(R.id.pointsSum_tv).text =integralTopList!![currentItem!!]
                }

            }

            override fun onTabReselect(position: Int) {

            }
        })

        // With swiping disabled, pages change only through the tab bar, which keeps status and
        // currentItem in step with the visible page.
        findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewpager).currentItem = 0
        // Resets status left over from an earlier visit, because companion values persist.
        status = "ALL"

    }

    @Event(
        value = [R.id.title_back_layout,
            R.id.time_choose_layout, R.id.tokenDetails_tv])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back_layout -> {//返回
                finish()
            }
            R.id.time_choose_layout -> {//选择时间
                // The picked date comes back through receiveEvent under choose_time, which also
                // dismisses this dialog; if years is null no dialog is built.
                timeChooseDialog = years?.let { TimeChooseDialog(this, it).builder().setOk {
                } }
                timeChooseDialog?.show()
            }
        }
    }

    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            EventCode.choose_time -> {//选择时间
                // data is read as the year and data1 as the month; both are then broadcast again
                // so the lists reload for that month.
                years = event.data as Int?
                months = event.data1 as Int?
                findViewById<CommonTextView>(R.id.time_choose_tv).text = "${years}年${months}月"
                timeChooseDialog?.dismiss()

                EventBusUtil.sendEvent(EventTo(EventCode.refresh_IntegralList, years, months, ""))
            }

            EventCode.refresh_IntegralNUM -> {//总积分
                // Event 1030 carries a points total. It is stored at index currentItem, replacing
                // any earlier total for that tab, and then shown.
                currentItem?.let {
                    // Pads the cache with empty strings up to the index, e.g. currentItem 2 on an
                    // empty list adds three "" before index 2 is set; the total goes to the
                    // selected tab, whichever fragment sent it.
                    while (integralTopList!!.size <= it) integralTopList?.add("")
                    integralTopList!![it] = event.data.toString()
                }
                findViewById<CommonTextView>(R.id.pointsSum_tv).text = integralTopList!![currentItem!!]
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_detailed
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    //viewpage状态切换
    private inner class ScreenPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {

            // Three, matching the three titles.
            return fragmentList.size

        }

        override fun createFragment(position: Int): Fragment {
            // Returns the pre-built instances from fragmentList rather than creating new ones.
            return fragmentList[position]

        }
    }


}
