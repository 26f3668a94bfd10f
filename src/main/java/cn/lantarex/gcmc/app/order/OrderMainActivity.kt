/*
 * Hosts a four-tab order list built from a ViewPager2 of fragments, and handles the order actions
 * those fragments raise over the event bus. receiveEvent maps each event code to an OrderViewModel
 * or VipViewModel call. Observers registered in init turn finished close, confirm and
 * free-spelling results into refresh events for the affected tabs. Companion fields hold the
 * selected tab, orderSn and the current OrderViewModel at class level. A bottom sheet lets the
 * user search for and pick a VIP organisation: its list is refilled by the search observer, and
 * the picked row is read from ConfirmOrderActivity.choosePosition.
 */
package cn.lantarex.gcmc.app.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.shopdetails.ConfirmOrderActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class OrderMainActivity : BaseActivity() {
    /**
     * Titles are matched to pages by index, so entry i labels fragmentList[i] and both lists must
     * keep the same order.
     */
    private val circleTabList: MutableList<HomeTab> = ArrayList()
    private lateinit var fragmentList: MutableList<Fragment>
    /**
     * Backing list of the bottom sheet adapter; the search observer clears and refills it, and
     * submit indexes it with ConfirmOrderActivity.choosePosition.
     */
    private var choosList: MutableList<VipOganApi.Bean> = ArrayList()
    private var dialog: BottomSheetDialog? = null
    /**
     * Stays null until the first bottom sheet is shown, so the search observer's setList call does
     * nothing before then.
     */
    private var chooseAdapter: ConfirmOrderActivity.ChooseVipItemAdapter? = null
    private var vipViewModel: VipViewModel? = null


    companion object {

        /**
         * Class-level state shared by every instance; positions is set from the launch extra and
         * updated on each tab selection.
         */
        var positions: Int? = 0
        var orderSn: String? = ""
        var orderViewModel: OrderViewModel? = null
        /**
         * Opens the screen only when the login state is exactly true; false or null sends the user
         * to LoginActivity with an empty argument instead.
         */
        fun actionStart(context: Context, position: Int) {

            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, OrderMainActivity::class.java)
                intent.putExtra("position", position)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        // Stored in the companion, so it is reachable without an instance and is replaced whenever
        // an instance runs init.
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        vipViewModel = ViewModelProvider(this)[VipViewModel::class.java]
        // A missing extra gives 0, which selects the first tab.
        positions = intent.getIntExtra("position", 0)
        findViewById<TextView>(R.id.title_center_textview).text = "全部订单"
        // The ids run "1" to "4" in tab order.
        circleTabList.add(HomeTab("全部", "1"))
        circleTabList.add(HomeTab("待付款", "2"))
        circleTabList.add(HomeTab("待发货", "3"))
        circleTabList.add(HomeTab("待收货", "4"))

        fragmentList = ArrayList()
        fragmentList.add(OrderAllListFragment())
        fragmentList.add(OrderNoneListFragment())
        fragmentList.add(OrderSendShopListFragment())
        fragmentList.add(OrderDeliverListFragment())

        // With four pages, a limit of 4 keeps every page alive once created instead of destroying
        // pages that are swiped away.
        findViewById<ViewPager2>(R.id.viewpager).offscreenPageLimit = 4
        val adapter = ScreenPagerAdapter(this)
        findViewById<ViewPager2>(R.id.viewpager).adapter = adapter
        // Attached before setCurrentItem so the tab strip follows the initial page. ViewPager2
        // clamps the index into 0..3.
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.viewpager)) { tab, position ->
            tab.text = circleTabList[position].name
        }.attach()
        //tabLayout与viewPager联动
        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(positions!!)
        // Swipes also select tabs through the mediator, so positions follows both taps and swipes.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                positions = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
        // A cancelled order changes the all list and the unpaid list, so only those two are told
        // to refresh.
        orderViewModel?.orderCloseLiveData?.observe(this) {
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""))
        }
        // A confirmed receipt refreshes the all list and the deliver list.
        orderViewModel?.orderQuerenLiveData?.observe(this) {
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_deliver_order, "", "", ""))
        }
        orderViewModel?.freeSpellingLiveData?.observe(this) {
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""))
        }
        // Resets the selected index to -1 so an index from an earlier result set cannot point into
        // the new list. The list is then refilled from the LiveData's current value.
        vipViewModel?.vipOganSearchLiveData?.observe(this) {
            choosList.clear()
            ConfirmOrderActivity.choosePosition = -1
            vipViewModel?.vipOganSearchLiveData?.value?.let { choosList.addAll(it) }
            chooseAdapter?.setList(choosList)
        }
    }


    /**
     * Page count and page instances come straight from fragmentList, so its order sets the page
     * order.
     */
    private inner class ScreenPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

    }

    /**
     * Each branch stringifies event.data as the order argument, so a null payload arrives as the
     * text "null".
     */
    override fun receiveEvent(event: EventTo<*>) {
        if (event.code == EventCode.add_cart) {
            orderViewModel?.initDataOrderAddCart(this, event.data.toString())
        } else if (event.code == EventCode.order_cancel) {
            orderViewModel?.initDataOrderClose(this, event.data.toString())
        } else if (event.code == EventCode.order_queren) {
            orderViewModel?.initDataOrderQueren(this, event.data.toString())
        } else if (event.code == EventCode.no_team_shop) {

            orderViewModel?.freeSpellingOrder(this, event.data.toString())
        } else if (event.code == EventCode.team_wx_share_list) {

            // The activity's OrderViewModel is also passed as an argument to its own call.
            orderViewModel?.initOrderShareTeam(this, event.data.toString(), orderViewModel)
        } else if (event.code == EventCode.check_pay) {
            // data and data1 are passed as strings, together with a ConfirmOrderViewModel taken
            // from this activity's provider.
            PayCashRegisterActivity.actionStart(this, event.data.toString(), event.data1.toString(), 1, "", ViewModelProvider(this)[ConfirmOrderViewModel::class.java])
        } else if (event.code == EventCode.change_take_address) {
            // By parameter order, data is the order number, data1 the phone and data2 the name.
            showBottomSheetDialog(event.data.toString(), event.data1.toString(), event.data2.toString())
        } else if (event.code == EventCode.change_choose_list_address) {
            // data1 must be an AddressListApi.Bean or the casts throw, and AppApplication's
            // provinceBean must be non-null or the !! throws. The order number comes from the
            // companion orderSn, not from the event. The Urls helpers resolve province, city,
            // district and street against provinceBean.
            if (vipViewModel != null) {

                vipViewModel?.initDataFrontEditAddressLiveData(
                    this,
                    orderSn.toString(),
                    "",
                    (event.data1 as AddressListApi.Bean).consignee,
                    Urls.getAddressProvince(//省
                        AppApplication.instance?.provinceBean!!,
                        (event.data1 as AddressListApi.Bean).province
                    ),
                    Urls.getAddressCity(//市
                        AppApplication.instance?.provinceBean!!,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city
                    ),
                    Urls.getAddressStreet(//街道
                        AppApplication.instance?.provinceBean!!,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city,
                        (event.data1 as AddressListApi.Bean).district,
                        (event.data1 as AddressListApi.Bean).street
                    ),
                    (event.data1 as AddressListApi.Bean).detailedAddress,
                    Urls.getAddressDistrict(
                        AppApplication.instance?.provinceBean!!,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city,
                        (event.data1 as AddressListApi.Bean).district
                    ),
                    (event.data1 as AddressListApi.Bean).telephone,
                    (event.data1 as AddressListApi.Bean).addressId,
                    (event.data1 as AddressListApi.Bean).userId,
                    false,
                    "",
                    ""
                )
            }
        }
    }

    /**
     * Each call builds a new dialog and adapter and overwrites the dialog field. The list starts
     * empty and fills only after a search.
     */
    private fun showBottomSheetDialog(orderNum: String, phone: String, name: String) {
        dialog = BottomSheetDialog(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_choose_self_mechanism, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.coupon_recyclerview)
        val search_edit: EditText = view.findViewById(R.id.edt_search)
        // Results do not come back here; they arrive through the vipOganSearchLiveData observer in
        // init, which updates chooseAdapter.
        view.findViewById<Button>(R.id.search_button).setOnClickListener {
            vipViewModel?.initDataVipOgaSearch(this, search_edit.text.toString())

        }
        val noteTv = view.findViewById<TextView>(R.id.note_tv)
        noteTv.visibility = View.GONE
        recyclerView.layoutManager = CustomLinearLayoutManager(1, RecyclerView.VERTICAL)
        // Wraps the same choosList object that the observer clears and refills.
        chooseAdapter = ConfirmOrderActivity.ChooseVipItemAdapter(choosList)
        chooseAdapter?.animationEnable = false
        recyclerView.adapter = chooseAdapter

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setContentView(view)
        dialog?.show()
        // Clearing after show discards results left from an earlier dialog and drops any earlier
        // selection.
        choosList.clear()
        ConfirmOrderActivity.choosePosition = -1
        chooseAdapter?.notifyDataSetChanged()

        val ivClose = view.findViewById<ImageView>(R.id.close_img)
        ivClose.setOnClickListener { dialog?.dismiss() }
        val submit = view.findViewById<Button>(R.id.next_btn)
        // The sheet closes on every tap, but an edit is sent only if a row is selected. For
        // example, with choosePosition 2, the id and realName of choosList[2] are sent with the
        // order number, name and phone, and all address fields are left empty.
        submit.setOnClickListener {
            dialog?.dismiss()
            if (ConfirmOrderActivity.choosePosition >= 0) {
                vipViewModel?.let {
                    it.initDataFrontEditAddressLiveData(
                        this,
                        orderNum,
                        "",
                        name,
                        "",
                        "",
                        "",
                        "",
                        "",
                        phone,
                        "",
                        "",
                        false,
                        choosList[ConfirmOrderActivity.choosePosition].id.toString(),
                        choosList[ConfirmOrderActivity.choosePosition].realName.toString()
                    )
                }
                // Reset so the next dialog does not start with this selection.
                ConfirmOrderActivity.choosePosition = -1
            }

        }

    }

    /**
     * xUtils binds the click on the title back view to this method, which closes the activity.
     */
    @Event(R.id.title_back_textview)
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back_textview -> finish()
        }
    }
}
