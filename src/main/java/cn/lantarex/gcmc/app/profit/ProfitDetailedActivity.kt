/*
 * Shows a profit statement screen with three tabs (all, settled, unsettled) and a year and month
 * picker, for either personal or team profit. The screen does not pass its filters straight to the
 * list pages. It stores status, year, month and type in companion fields and broadcasts a refresh
 * event over EventBus, and the pages and adapters read those shared fields. The year and month
 * come from the current date at start and later from the time dialog's choose_time event. The
 * displayed total arrives through a refresh_PorfitNum event.
 */
package cn.lantarex.gcmc.app.profit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.lantarex.gcmc.app.Integral.viewmodel.ProfitViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.mine.MineFragment
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.TimeChooseDialog

import com.flyco.tablayout.listener.OnTabSelectListener

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_integral_detailed.*

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class ProfitDetailedActivity : BaseActivity() {



    private var timeChooseDialog: TimeChooseDialog? = null
    var currentItem: Int? = 0
    private var integralViewModel: ProfitViewModel? = null
    private val mTitles = arrayOf("全部", "已结算", "待结算")
    private lateinit var fragmentList: MutableList<Fragment>

    /**
     * These fields are process-wide and are read by other classes, such as the adapter and the
     * details screen. Whichever screen wrote them last decides what every reader sees.
     */
    companion object{
        var status:String? ="ALL"
        var months:Int? =0
        var years:Int? =0
        var type:String? ="0"
        // Opens the screen only for a logged-in user, otherwise it sends the user to the login
        // screen instead. The type argument decides whether the screen shows personal or team
        // profit.
        fun actionStart(context: Context,profit:String,unsettled:String,settled:String,type:String){
            if (MMKVConstant.isUserLoginState() == true)  {
                var intent = Intent(context, ProfitDetailedActivity::class.java)
                intent.putExtra("profit",profit)
                intent.putExtra("unsettled",unsettled)
                intent.putExtra("settled",settled)
                intent.putExtra("type",type)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")

            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_integral_detailed
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {

        // The shared type is overwritten from the intent. If the extra is missing it becomes null,
        // neither title branch runs, and the title keeps its layout text.
        type = intent.getStringExtra("type")
        if (ProfitDetailedActivity.type == "0"){
            title_center_textview.text = "个人收益明细"
        }else if (ProfitDetailedActivity.type == "1"){
            title_center_textview.text = "团队收益明细"
        }
        type_name_tv.text = "收益"

        integralViewModel = ViewModelProvider(this).get(ProfitViewModel::class.java)
        integralViewModel?.initDataPointsInfoLiveData(this)
        integralViewModel?.pointsInfoLiveData?.observe(this, Observer { bean ->

        })
        // The three pages are separate instances of the same fragment class, one for each tab.
        // They differ only by the shared status field that is current when they load.
        fragmentList =ArrayList()

        fragmentList.add(ProfitlListFragment())
        fragmentList.add(ProfitlListFragment())
        fragmentList.add(ProfitlListFragment())

        setupTabs()


        // Calendar.MONTH counts from zero, so the +1 turns it into a calendar month. For example,
        // March gives 2, which becomes 3.
        var calendar: Calendar = Calendar.getInstance()
        years = calendar.get(Calendar.YEAR)       // 获取年份
        months = calendar.get(Calendar.MONTH)+1     // 获取月份

        time_choose_tv.text = "${years}年${months}月"

    }


    private fun setupTabs() {
        tabLayout.setTabData(mTitles)
        val pagerAdapter = ScreenPagerAdapter(this)
        viewpager.adapter = pagerAdapter


        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each tab position maps to a status filter: 0 is ALL, 1 is SETTLED and 2 is
                // UNSETTLED. The filter is stored before the refresh event is sent, so listeners
                // see the new value.
                viewpager.currentItem = position
                currentItem = position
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

                //刷新列表
                EventBusUtil.sendEvent(EventTo(EventCode.refresh_PorfitList,years,months,""))
                pagerAdapter.notifyDataSetChanged()
            }
            override fun onTabReselect(position: Int) {
                return
            }
        })
        // Swiping is turned off, so the page changes only through a tab tap. This keeps the page
        // and the status field in step.
        viewpager.isUserInputEnabled = false
        viewpager.currentItem = 0
        status = "ALL"

    }

    /**
     * ViewPager2的Adapter
     */
    private inner class ScreenPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount() = fragmentList.size
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    @Event(value = [R.id.id_back, R.id.right_imageview, R.id.rightView])
    private fun onClickEvent(v : View) {
        when (v.id) {
            R.id.id_back -> {
                finish()
            }

            R.id.rightView -> {
                MineFragment.chooseTimeType = 3
                // The dialog is built and shown only when years is not null. It starts from the
                // currently chosen year.
                timeChooseDialog = years?.let {
                    TimeChooseDialog(this, it).builder().setOk {


                    }
                }
                timeChooseDialog?.show()
            }


        }
    }


    /**
     * choose_time events carry the picked year in data and the month in data1. After updating the
     * label and closing the dialog, the screen broadcasts refresh_PorfitList with the new period.
     * refresh_PorfitNum carries the total to display.
     */
    override fun receiveEvent(event: EventTo<*>) {



        when(event.code){
            EventCode.choose_time -> {
                years = event.data as Int?
                months= event.data1 as Int?
                time_choose_tv.text = "${years}年${months}月"
                timeChooseDialog?.dismiss()

                EventBusUtil.sendEvent(EventTo(EventCode.refresh_PorfitList,years,months,""))
            }
            EventCode.refresh_PorfitNum -> {
                pointsSum_tv.text = event.data.toString()

            }



        }




    }
}
