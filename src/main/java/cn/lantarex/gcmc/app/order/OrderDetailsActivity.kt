/*
 * Shows one order's details and runs the actions offered on it. init reads the order number from
 * the intent, wires LiveData observers on OrderViewModel, ConfirmOrderViewModel and VipViewModel,
 * then requests the order. Each details response goes through setData, which fills the status,
 * address, goods, price, invoice and group-buy sections and builds the action buttons. Button
 * taps, the share button and the change-address links either call view-model requests directly or
 * post EventBus events that receiveEvent turns into requests, and most request results end by
 * reloading the details. Two CountDownTimers are rebuilt on loads and cancelled in onDestroy, and
 * companion fields pass the view model and goods id to the nested OrderBtAdapter.
 */
package cn.lantarex.gcmc.app.order

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.order.aftersale.AfterOrderMainActivity
import cn.lantarex.gcmc.app.order.aftersale.AfterSalesShopChooseActivity
import cn.lantarex.gcmc.app.order.api.LogisticsApi
import cn.lantarex.gcmc.app.order.api.OrderDetailsApi
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.shopdetails.ConfirmOrderActivity
import cn.lantarex.gcmc.app.shopdetails.InputInvoiceDetailsActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.DateAndTimeUtil
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import com.zyyoona7.popup.EasyPopup

import java.io.Serializable

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

/**
 * 订单详情
 */
class OrderDetailsActivity : BaseActivity() {
    /**
     * Countdown for an unpaid order, shown in state_content_tv. It is cancelled before it is
     * replaced, when the status is "0", and in onDestroy, so at most one such timer writes to that
     * view.
     */
    var timer: CountDownTimer? = null
    /**
     * Countdown for an open group buy, shown in team_time_tv. It is cancelled at the start of the
     * group-buy branch of every setData call and in onDestroy.
     */
    var timerTeam: CountDownTimer? = null
    private var orderViewModel: OrderViewModel? = null
    /**
     * Order number taken from the intent in init. Every details reload, close, confirm, free-spell
     * and address-edit request is keyed by it.
     */
    private var orderSn: String = ""
    private var orderState: String = ""
    /**
     * The order most recently shown by setData. Until the first details response arrives it is
     * null, so the clipboard copy, the invoice button and the address dialog read null fields
     * before that.
     */
    private var value: OrderDetailsApi.Bean? = null
    var provinceBeans: List<Area>? = null
    /**
     * Logistics traces from the last logistics response. Only the last entry's AcceptStation is
     * displayed.
     */
    private var logisticsList: MutableList<LogisticsApi.Bean.TracesDTO> = ArrayList()
    private var vipViewModel: VipViewModel? = null
    private var orderTimeViewModel: ConfirmOrderViewModel? = null

    /**
     * Bottom sheet for choosing a self-pickup store. A new one is created on each
     * showBottomSheetDialog call for a self-pickup order.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Search results shown in the store-choice sheet. The vipOganSearchLiveData observer refills
     * the list, and showBottomSheetDialog clears it each time the sheet opens.
     */
    private var choosList: MutableList<VipOganApi.Bean>? = ArrayList()
    /**
     * Adapter of the store-choice sheet. It stays null until the sheet is first opened, so search
     * results that arrive earlier only update choosList.
     */
    private var chooseAdapter: ConfirmOrderActivity.ChooseVipItemAdapter? = null

    /**
     * The view models must exist before initObserve attaches observers, and orderSn must be set
     * before any request uses it. The first details request is sent before initObserve runs, so
     * its result is delivered to the observer registered just after.
     */
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "订单详情"
        orderSn = intent.getStringExtra("orderSn").toString()
        // Publishes the current order number on OrderMainActivity's shared static field.
        OrderMainActivity.orderSn = orderSn
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        orderTimeViewModel = ViewModelProvider(this).get(ConfirmOrderViewModel::class.java)
        // Stores the view model in the companion, because the nested OrderBtAdapter reads
        // confirmOrderViewModel from there for the continue-payment button (code 7).
        confirmOrderViewModel = orderTimeViewModel
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        orderViewModel?.initDataOrderDetails(this, orderSn)
        initObserve()
        // A long press copies the order number. The listener returns false, so the press is not
        // reported as consumed.
        findViewById<CommonTextView>(R.id.order_no_tv).setOnLongClickListener {
            //获取剪贴板管理器：
            val cm =
                AppApplication.getContext()?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(value?.ordernum)
            ToastUtils.show("订单号已复制到剪切板")
            false
        }

        // Fills state_content_tv with the newest logistics step, which is the last element of
        // Traces. This observer writes to the same view as the unpaid-order countdown and the
        // static status texts, so whichever writes last wins.
        orderViewModel?.orderLogisticsLiveData?.observe(this) {
            logisticsList =
                orderViewModel?.orderLogisticsLiveData?.value!!.Traces as MutableList<LogisticsApi.Bean.TracesDTO>
            // With at least one trace, the text becomes the label plus the last trace's
            // AcceptStation. For three traces that is index 2.
            if (logisticsList.size > 0) {
                findViewById<TextView>(R.id.state_content_tv).text =
                    "物流信息：" + logisticsList[logisticsList.size - 1].AcceptStation
            } else {
                // With no traces and a LogisticCode of "0", the no-logistics text is shown. Any
                // other code re-reads Traces and falls back to the same text when it is still
                // empty.
                if (orderViewModel?.orderLogisticsLiveData?.value?.LogisticCode == "0") {
                    findViewById<TextView>(R.id.state_content_tv).text = "物流信息：暂无物流信息"
                } else {
                    logisticsList =
                        orderViewModel?.orderLogisticsLiveData?.value?.Traces as MutableList<LogisticsApi.Bean.TracesDTO>
                    if (logisticsList.size > 0) {
                        findViewById<TextView>(R.id.state_content_tv).text =
                            "物流信息：" + logisticsList[logisticsList.size - 1].AcceptStation
                    } else {
                        findViewById<TextView>(R.id.state_content_tv).text = "物流信息：暂无物流信息"
                    }
                }
            }
        }
        // The group-buy share button posts team_wx_share, and receiveEvent answers it by calling
        // initOrderShareTeam. Button code 11 in OrderBtAdapter reaches the same path.
        findViewById<TextView>(R.id.wx_team_bt).setOnClickListener {
            EventBusUtil.sendEvent(EventTo(EventCode.team_wx_share, "", "", ""))
        }
        // Each search result replaces the whole contents of choosList and is pushed to the
        // store-choice adapter if the sheet has been built.
        vipViewModel?.vipOganSearchLiveData?.observe(this) {
            choosList?.clear()
            vipViewModel?.vipOganSearchLiveData?.value?.let { it1 ->
                choosList?.addAll(
                    it1
                )
            }
            chooseAdapter?.setList(choosList)
        }

    }

    /**
     * Connects view-model results to UI updates. Every action outcome observed here ends in a
     * fresh details request, so the screen always redraws from a new server response rather than
     * patching its state locally.
     */
    private fun initObserve() {
        orderViewModel?.orderDetailsLiveData?.observe(this) {
            // Only the first order in the details response is displayed.
            value = orderViewModel?.orderDetailsLiveData?.value?.get(0)
            setData(value)
        }
        // After an order is closed, the all-orders and unpaid-orders lists are told to refresh,
        // then this order is reloaded to show its new status.
        orderViewModel?.orderCloseLiveData?.observe(this) {
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""))
            orderViewModel?.initDataOrderDetails(this, orderSn)
        }
        // Free-spelling (button code 10) is followed by the same refresh events and reload as
        // closing.
        orderViewModel?.freeSpellingLiveData?.observe(this) {
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""))
            orderViewModel?.initDataOrderDetails(this, orderSn)
        }
        // Confirming receipt (button code 4) reloads this order and refreshes the all-orders and
        // delivered-orders lists.
        orderViewModel?.orderQuerenLiveData?.observe(this) {
            orderViewModel?.initDataOrderDetails(this, orderSn)
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_deliver_order, "", "", ""))
        }
        // A successful address edit, from either the store sheet or an address chosen from the
        // list, reloads the order so the new address is displayed.
        vipViewModel?.frontEditAddressApiLiveData?.observe(this) {
            orderViewModel?.initDataOrderDetails(this, orderSn)
        }
        // The close time is requested only for status "z10" in setData. The previous timer is
        // cancelled first so two countdowns never overwrite each other.
        orderTimeViewModel?.orderTimeData?.observe(this) {
            if (orderTimeViewModel?.orderTimeData?.value?.closeOrderTime != null) {
                timer?.cancel()
                // closeOrderTime is a count of seconds, and the timer takes milliseconds, ticking
                // once a second. For example, 900 becomes 900000 ms, or 15 minutes of ticks.
                timer = object : CountDownTimer(
                    orderTimeViewModel?.orderTimeData?.value?.closeOrderTime!! * 1000, 1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        findViewById<TextView>(R.id.state_content_tv).text =
                            DateAndTimeUtil.OrderTimeS(millisUntilFinished)
                    }

                    // When the countdown ends, the order is reloaded. If the server now reports
                    // status "0", setData cancels the timer and shows the closed text.
                    override fun onFinish() {
                        orderViewModel?.initDataOrderDetails(this@OrderDetailsActivity, orderSn)
                    }
                }.start()
            }
        }
    }

    /**
     * Redraws every section from one order. setData expects a non-null order whose goodlist has at
     * least one item, because several steps read goodlist[0] directly. It also writes the
     * companion fields isCampaign and goodsId, which the buttons it creates read later.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(value: OrderDetailsApi.Bean?) {
        orderState = value?.status.toString()
        // The change-address links, for delivery and for pickup, are shown only when the server
        // marks the address as editable.
        if (value != null && value.isWhenEditAddress) {
            findViewById<TextView>(R.id.change_address_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.change_address_take_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.change_address_tv).visibility = View.GONE
            findViewById<TextView>(R.id.change_address_take_tv).visibility = View.GONE
        }
        val carousel =
            value?.goodlist?.get(0)!!
        // The status labels below apply only to orders that are not group buys. For a "team" item,
        // the label and subtitle come from the carousel further down, and each status string picks
        // one label.
        if (carousel.campaignType != "team") {
            when (value?.status) {
                "z10" -> {
                    findViewById<CommonTextView>(R.id.state_tv).text = "待付款"
                    orderTimeViewModel?.initDataOrderTimeData(this, value.ordernum)
                }
                "b50" ->                 //售后
                    findViewById<CommonTextView>(R.id.state_tv).text = "售后"
                "f30" -> {
                    findViewById<CommonTextView>(R.id.state_tv).text = "待发货"
                    findViewById<TextView>(R.id.state_content_tv).text =
                        "订单已提交，请耐心等待商家发货"
                }
                "k30" -> {
                    findViewById<CommonTextView>(R.id.state_tv).text = "待收货"
                    value!!.goodlist[0].wlname?.toString()?.let { wlname ->
                        value.goodlist[0].wlorder?.toString()?.let { wlorder ->
                            orderViewModel?.initDataLogistics(
                                this,
                                wlorder,
                                wlname,
                                value.address.telephone
                            )
                        }
                    }
                }
                "c60" -> {
                    findViewById<CommonTextView>(R.id.state_tv).text = "交易完成"
                    value!!.goodlist[0].wlorder?.toString()?.let { wlorder ->
                        value.goodlist[0].wlname?.toString()?.let { wlname ->
                            orderViewModel?.initDataLogistics(
                                this,
                                wlorder,
                                wlname,
                                value.address.telephone
                            )
                        }
                    }
                }
                "p50" ->                 //评价
                    findViewById<CommonTextView>(R.id.state_tv).text = "已评价"
                "0" -> {
                    timer?.cancel()
                    findViewById<CommonTextView>(R.id.state_tv).text = "交易关闭"
                    findViewById<TextView>(R.id.state_content_tv).text =
                        "当前交易关闭，订单已取消"
                }
                "s50" -> findViewById<CommonTextView>(R.id.state_tv).text =
                    "交易失败" //交易失败
                "z30" -> findViewById<CommonTextView>(R.id.state_tv).text =
                    "不确定状态" //不确定状态
                "p40" -> {
                    findViewById<CommonTextView>(R.id.state_tv).text = "交易完成"
                    value!!.goodlist[0].wlorder?.toString()?.let { wlorder ->
                        value.goodlist[0].wlname?.toString()?.let { wlname ->
                            orderViewModel?.initDataLogistics(
                                this,
                                wlorder,
                                wlname,
                                value.address.telephone
                            )
                        }
                    }
                }
            }
        }
        findViewById<CommonTextView>(R.id.name_tv).text = value?.address?.consignee
        findViewById<CommonTextView>(R.id.phone_tv).text = value?.address?.telephone

        //是否自提
        isCampaign = value?.isCampaign!!
        // A self-pickup order shows the pickup-store block, with the store name and the address
        // from province only. A delivery order shows the full delivery address instead.
        if (value?.isCampaign == true) {
            findViewById<LinearLayout>(R.id.address_message_take_ly).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.message_take_ly).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.address_ly).visibility = View.GONE
            findViewById<CommonTextView>(R.id.take_name_tv).text =
                value?.address?.orgName
            // When province is null or empty, the store-address line is hidden rather than shown
            // as just the label.
            if (value?.address?.province.isNullOrEmpty()) {
                findViewById<TextView>(R.id.address_take_tv).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.address_take_tv).text =
                    "门店地址：" + value?.address?.province
                findViewById<TextView>(R.id.address_take_tv).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.take_phone_tv).text = value?.address?.telephone
            findViewById<TextView>(R.id.take_self_name_tv).text = value?.address?.consignee

        } else {
            findViewById<LinearLayout>(R.id.address_message_take_ly).visibility = View.GONE
            findViewById<LinearLayout>(R.id.message_take_ly).visibility = View.GONE
            findViewById<LinearLayout>(R.id.address_ly).visibility = View.VISIBLE
            // The delivery address is the concatenation of province, city, district, street and
            // detailed address, with no separators between them.
            findViewById<TextView>(R.id.address_tv).text =
                ("送至：" + value?.address?.province + value?.address?.city
                        + value?.address?.district + value?.address?.street + value?.address?.detailedAddress)
        }

        // 设置 layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // A new goods adapter is built on every details load, which replaces the previous list
        // contents.
        val orderLittleShopAdapter =
            OrderLittleShopAdapter(value?.goodlist)
        orderLittleShopAdapter.animationEnable = true
        findViewById<RecyclerView>(R.id.recyclerView).adapter = orderLittleShopAdapter
        findViewById<CommonTextView>(R.id.order_no_tv).text = value?.ordernum
        findViewById<CommonTextView>(R.id.order_time_tv).text =
            value?.createtime
        findViewById<CommonTextView>(R.id.priceSum_tv).text =
            "¥ " + value?.allprice
        findViewById<CommonTextView>(R.id.freightSum_tv).text =
            "¥ " + value?.allfeight
        // The paid amount is shown without the currency prefix that the two sums above carry.
        findViewById<CommonTextView>(R.id.priceSum_true_tv).text =
            value?.payprice.toString()

        //按钮
        findViewById<RecyclerView>(R.id.recyclerView_bt).layoutManager =
            GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        // A horizontal one-row grid holds the visible action buttons. It is built with isMore set
        // to false, which gives the last button the filled red style, and with no popup to
        // dismiss.
        val orderBtAdapter = value?.let {
            OrderBtAdapter(
                it.orderButton, it,
                orderViewModel, orderSn, this, false, null
            )
        }
        orderBtAdapter?.animationEnable = true
        findViewById<RecyclerView>(R.id.recyclerView_bt).adapter = orderBtAdapter

        //更多按钮
        if (value.orderHideButton.size > 0) {
            findViewById<TextView>(R.id.more_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.more_tv).visibility = View.INVISIBLE
        }
        // Tapping more builds a MoreOrderView anchored on the more label. It receives the hidden
        // button codes, the order and the view model, so those buttons can trigger the same
        // actions.
        findViewById<TextView>(R.id.more_tv).setOnClickListener {
            MoreOrderView(
                findViewById<TextView>(R.id.more_tv),
                this,
                value?.orderHideButton,
                null,
                true,
                value,
                orderViewModel,
                orderSn
            ).builder()
        }

        //拼团
        goodsId = value.goodlist[0]?.gid.toString()
        // For a group buy, the status label, subtitle, team text and member avatars come from the
        // first item's carousel. The carousel status then decides which team views are visible.
        if (value.goodlist[0]?.campaignType == "team") {
            findViewById<CommonTextView>(R.id.state_tv).text =
                value.goodlist[0]?.carousel?.text
            findViewById<TextView>(R.id.state_content_tv).text =
                value.goodlist[0]?.carousel?.secondText
            findViewById<LinearLayout>(R.id.team_ly).visibility = View.VISIBLE
            findViewById<TextView>(R.id.teamText_tv).text =
                value.goodlist[0]?.carousel?.teamText

            // 设置 layoutManager
            findViewById<RecyclerView>(R.id.team_recyclerView).layoutManager =
                CustomLinearLayoutManager(1, RecyclerView.HORIZONTAL)
            val orderTeamAdapter =
                OrderTeamAdapter(value.goodlist[0]?.carousel?.teamMember)
            orderTeamAdapter.animationEnable = true
            findViewById<RecyclerView>(R.id.team_recyclerView).adapter = orderTeamAdapter
            // The old team countdown is cancelled on every load, whatever the new status is, so
            // reloads never run two team timers.
            timerTeam?.cancel()
            when (value.goodlist[0]?.carousel?.status) {
                "ing", "wait" -> {
                    if (value.goodlist[0].carousel.closeOrderTime != null) {
                        // As with the unpaid timer, closeOrderTime is in seconds, for example 3600
                        // gives a one-hour countdown. When it ends, the order is reloaded so the
                        // server's group result is shown.
                        timerTeam =
                            object : CountDownTimer(
                                value.goodlist[0].carousel.closeOrderTime * 1000, 1000
                            ) {
                                override fun onTick(millisUntilFinished: Long) {
                                    findViewById<CommonTextView>(R.id.team_time_tv).text =
                                        DateAndTimeUtil.OrderTimeS(millisUntilFinished) + ""
                                }

                                override fun onFinish() {
                                    orderViewModel?.initDataOrderDetails(
                                        this@OrderDetailsActivity,
                                        orderSn
                                    )
                                    if (timerTeam != null) {
                                        timerTeam!!.cancel()
                                    }
                                }
                            }.start()
                        findViewById<LinearLayout>(R.id.time_team_ly).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.time_team_ly).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.wx_team_bt).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.team_success_ly).visibility = View.GONE
                    findViewById<TextView>(R.id.fail_tv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.team_recyclerView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.team_number_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.team_number_tv).text =
                        value.goodlist[0].carousel?.teamNumsText
                }
                "success", "auto_success", "exempt_success" -> {
                    findViewById<LinearLayout>(R.id.time_team_ly).visibility = View.GONE
                    findViewById<TextView>(R.id.wx_team_bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.team_success_ly).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.fail_tv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.team_recyclerView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.team_number_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.team_number_tv).text =
                        value.goodlist[0].carousel?.teamNumsText
                    findViewById<TextView>(R.id.team_success_tv).text =
                        value.goodlist[0].carousel?.differenceNumberTextTitle
                }
                "fail", "end" -> {
                    findViewById<LinearLayout>(R.id.time_team_ly).visibility = View.GONE
                    findViewById<TextView>(R.id.wx_team_bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.team_success_ly).visibility = View.GONE
                    findViewById<TextView>(R.id.fail_tv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.team_recyclerView).visibility = View.GONE
                    findViewById<TextView>(R.id.team_number_tv).visibility = View.GONE
                    findViewById<TextView>(R.id.fail_tv).text =
                        value.goodlist[0].carousel?.differenceNumberTextTitle
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.team_ly).visibility = View.GONE
        }

        //发票信息
        if (value?.dingdanInvoice != null) {
            findViewById<LinearLayout>(R.id.invoice_ly).visibility = View.VISIBLE
            findViewById<CommonTextView>(R.id.invoice_tv)
                .text = value?.dingdanInvoice?.titleTypeName
        } else {
            findViewById<LinearLayout>(R.id.invoice_ly).visibility = View.GONE
        }
    }

    /**
     * Both timers are stopped before the activity is torn down, so no tick or onFinish reload runs
     * against a destroyed screen.
     */
    override fun onDestroy() {
        timer?.cancel()
        timerTeam?.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_details_order
    }

    /**
     * Opts the activity into event-bus registration. receiveEvent handles events that this screen
     * itself posts, such as team_wx_share and change_take_address_details.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Draws one placeholder avatar per group member slot. A member with no name gets team_head_bg,
     * which marks the slot as unfilled, and every named member gets the same head_icon, not a
     * personal photo.
     */
    class OrderTeamAdapter(data: MutableList<OrderDetailsApi.Bean.GoodlistDTO.CarouselDTO.TeamMemberDTO>?) :
        BaseQuickAdapter<OrderDetailsApi.Bean.GoodlistDTO.CarouselDTO.TeamMemberDTO, BaseViewHolder>(
            R.layout.order_team_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, resultDTO: OrderDetailsApi.Bean.GoodlistDTO.CarouselDTO.TeamMemberDTO) {
            if (resultDTO.name == null) {
                helper.setImageResource(R.id.head_iv, R.mipmap.team_head_bg)
            } else {
                helper.setImageResource(R.id.head_iv, R.mipmap.head_icon)
            }
        }
    }

    /**
     * Renders the order's action codes as buttons and runs each code's action when tapped. With
     * isMore set to true it is used inside a popup, which it dismisses before acting.
     */
    class OrderBtAdapter(
        data: MutableList<Int>, order: OrderDetailsApi.Bean?,
        orderViewModels: OrderViewModel?,
        orderSns: String,
        orderDetailsActivitys: OrderDetailsActivity,
        private val isMore: Boolean,
        mCirclePop: EasyPopup?
    ) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.order_shop_bt_item, data) {
        var value: OrderDetailsApi.Bean? = null
        var orderViewModel: OrderViewModel? = null
        var orderSn: String
        var orderDetailsActivity: OrderDetailsActivity

        init {
            value = order
            orderViewModel = orderViewModels
            orderSn = orderSns
            orderDetailsActivity = orderDetailsActivitys
        }

        /**
         * Outside the popup, the last button is filled red and the others are outlined. For the
         * codes [8, 7], cancel is outlined and continue-payment is filled. Codes not listed below
         * keep the layout's default text.
         */
        protected override fun convert(helper: BaseViewHolder, result: Int) {
            if (!isMore) {
                if (data.size - 1 == helper.adapterPosition) {
                    helper.setBackgroundResource(R.id.btn, R.drawable.btn_red_bg)
                    helper.setTextColor(R.id.btn, context.resources.getColor(R.color.white))
                } else {
                    helper.setBackgroundResource(R.id.btn, R.drawable.btn_red_line_bg)
                    helper.setTextColor(R.id.btn, context.resources.getColor(R.color.main_color))
                }
            }
            when (result) {
                1 -> helper.setText(R.id.btn, "催发货")
                2 -> helper.setText(R.id.btn, "申请售后")
                3 -> helper.setText(R.id.btn, "查看售后")
                4 -> helper.setText(R.id.btn, "确认收货")
                5 -> helper.setText(R.id.btn, "查看物流")
                6 -> helper.setText(R.id.btn, "再次购买")
                7 -> helper.setText(R.id.btn, "继续付款")
                8 -> helper.setText(R.id.btn, "取消订单")
                9 -> helper.setText(R.id.btn, "再次拼单")
                10 -> helper.setText(R.id.btn, "直接免拼")
                11 -> helper.setText(R.id.btn, "邀请好友拼单")
                12 -> helper.setText(R.id.btn, "修改地址")
                60 -> helper.setText(R.id.btn, "再次购买")
            }
            // Actions run only when OnClickUtils.isFastClick() returns true, and the popup is
            // dismissed before that check.
            helper.getView<Button>(R.id.btn).setOnClickListener { v: View? ->
                if (isMore) {
                    mCirclePop?.dismiss()
                }
                if (OnClickUtils.isFastClick()) {
                    when (result) {
                        1 -> ToastUtils.show("已提交")
                        // Code 2 opens after-sales selection with this order, and it requires
                        // value to be non-null.
                        2 -> AfterSalesShopChooseActivity.actionStart(
                            context,
                            null,
                            value!!,
                            "2"
                        )
                        3 -> AfterOrderMainActivity.actionStart(
                            context,
                            0
                        )
                        // Confirm receipt. Its result arrives through orderQuerenLiveData, which
                        // reloads the order and refreshes the list screens.
                        4 -> {
                            orderViewModel?.initDataOrderQueren(orderDetailsActivity, orderSn)
                        }
                        5 -> LogisticsAllListActivity.actionStart(
                            context,
                            value?.id
                        )
                        // Codes 6 and 9 open the product stored in the companion goodsId, which
                        // setData fills from the first item.
                        6 -> ShopDetailsActivity.actionStart(
                            context,
                            goodsId,
                            1
                        )
                        // The fields are copied into local vals so they can be null-checked once,
                        // since the mutable property and the companion field cannot be smart-cast.
                        // Payment opens only when the order, its number and the shared view model
                        // are all present.
                        7 -> {
                            val ordernum = value?.ordernum
                            val confirmOrderViewModel = confirmOrderViewModel
                            if (value != null && ordernum != null && confirmOrderViewModel != null) PayCashRegisterActivity.actionStart(
                                context as BaseActivity,
                                ordernum,
                                value?.payprice.toString(),
                                1,
                                "",
                                confirmOrderViewModel
                            )
                        }
                        // Closing and free-spelling (code 10) report back through
                        // orderCloseLiveData and freeSpellingLiveData respectively, and both lead
                        // to a reload.
                        8 -> orderViewModel?.initDataOrderClose(orderDetailsActivity, orderSn)
                        9 -> ShopDetailsActivity.actionStart(
                            context,
                            goodsId,
                            1
                        )
                        10 -> orderViewModel?.freeSpellingOrder(orderDetailsActivity, orderSn)
                        // Codes 11 and 12 post the same events as the share button and the
                        // change-address links, so receiveEvent handles every entry point the same
                        // way.
                        11 -> EventBusUtil.sendEvent(EventTo(EventCode.team_wx_share, "", "", ""))
                        12 -> EventBusUtil.sendEvent(EventTo(EventCode.change_take_address_details, "", "", ""))
                        // Code 60 shares the "buy again" label with code 6, but it posts add_cart
                        // with the order number instead of opening a product.
                        60 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.add_cart,
                                orderSn,
                                "",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Lists the order's goods, each with its name, spec text, attribute name, quantity, price and
     * image. Tapping a row opens that product's details.
     */
    class OrderLittleShopAdapter(data: MutableList<OrderDetailsApi.Bean.GoodlistDTO>?) :
        BaseQuickAdapter<OrderDetailsApi.Bean.GoodlistDTO, BaseViewHolder>(
            R.layout.order_details_shop_little_item,
            data
        ) {
        override fun convert(
            helper: BaseViewHolder,
            resultDTO: OrderDetailsApi.Bean.GoodlistDTO
        ) {
            helper.setText(R.id.title_tv, resultDTO.gname)
            // The spec line is shown only when the text built from norms is non-empty, so goods
            // without specs leave no empty line.
            if (!TFUtils.normsDetailsUtils(resultDTO.norms as ArrayList<OrderDetailsApi.Bean.GoodlistDTO.NormsDTO>).isNullOrEmpty()) {
                helper.setText(
                    R.id.norms,
                    TFUtils.normsDetailsUtils(resultDTO.norms as ArrayList<OrderDetailsApi.Bean.GoodlistDTO.NormsDTO>)
                )
                helper.setVisible(R.id.norms, true)
            } else {
                helper.setVisible(R.id.norms, false)
            }
            helper.setText(R.id.aidname_tv, resultDTO.aidname.toString())
            helper.setText(R.id.num_tv, "x" + resultDTO.num)
            helper.setText(R.id.gprice_tv, "¥" + resultDTO.gprice)
            ImageLoader.loadAllCorner(helper.getView<ImageView>(R.id.image), resultDTO.photoPath)

            // 点击跳转商品详情
            helper.getView<LinearLayout>(R.id.big_ly).setOnClickListener { v: View? ->
                ShopDetailsActivity.actionStart(
                    context,
                    resultDTO.gid,
                    1
                )
            }
        }
    }

    @Event(
        R.id.backbtn, R.id.invoice_bt,
        R.id.change_address_tv, R.id.change_address_take_tv
    )
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.change_address_tv, R.id.change_address_take_tv -> EventBusUtil.sendEvent(
                EventTo(
                    EventCode.change_take_address_details, "", "", ""
                )
            )
            R.id.backbtn -> finish()
            R.id.invoice_bt -> {
                val intent = Intent(this, InputInvoiceDetailsActivity::class.java)
                intent.putExtra("dingdanInvoice", value?.dingdanInvoice as Serializable?)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * Turns bus events into requests. An address-change request opens the store sheet or the
     * address list, a share request calls initOrderShareTeam, and a chosen address
     * (change_choose_address, carrying an AddressListApi.Bean in data1) is sent as an address edit
     * whose success reloads the order.
     */
    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            //修改地址
            EventCode.change_take_address_details -> showBottomSheetDialog(
                orderSn,
                value?.address?.telephone.toString(),
                value?.address?.consignee.toString()
            )

            //邀请好友拼单
            EventCode.team_wx_share -> if (orderViewModel != null) {
                orderViewModel!!.initOrderShareTeam(
                    this,
                    orderSn,
                    orderViewModel!!
                )
            }
            // Region values are resolved through Urls.getAddress* against the application's
            // provinceBean area list. They are passed together with the chosen address's
            // consignee, detailed address, telephone, addressId and userId, with false and two
            // empty strings in the last three positions.
            EventCode.change_choose_address -> if (vipViewModel != null) {
                vipViewModel!!.initDataFrontEditAddressLiveData(
                    this,
                    orderSn,
                    "",
                    (event.data1 as AddressListApi.Bean).consignee,
                    Urls.getAddressProvince(
                        AppApplication.getInstance()?.provinceBean as List<Area>,
                        (event.data1 as AddressListApi.Bean).province
                    ),
                    Urls.getAddressCity(
                        AppApplication.getInstance()?.provinceBean as List<Area>,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city
                    ),
                    Urls.getAddressStreet(
                        AppApplication.getInstance()?.provinceBean as List<Area>,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city,
                        (event.data1 as AddressListApi.Bean).district,
                        (event.data1 as AddressListApi.Bean).street
                    ),
                    (event.data1 as AddressListApi.Bean).detailedAddress,
                    Urls.getAddressDistrict(
                        AppApplication.getInstance()?.provinceBean as List<Area>,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city,
                        (event.data1 as AddressListApi.Bean).district
                    ),
                    (event.data1 as AddressListApi.Bean).telephone,
                    (event.data1 as AddressListApi.Bean).addressId,
                    (event.data1 as AddressListApi.Bean).userId, false, "", ""
                )
            }
        }
    }

    /**
     * For a self-pickup order, this opens a bottom sheet for searching and choosing a pickup
     * store. For any other order, it opens the address list with true. The current consignee and
     * phone are kept in the store-change request.
     */
    private fun showBottomSheetDialog(
        orderNum: String,
        phone: String,
        name: String
    ) {
        if (value?.isCampaign == true) {
            dialog = BottomSheetDialog(this)
            val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_choose_self_mechanism, null)
            val recyclerView: RecyclerView = view.findViewById(R.id.coupon_recyclerview)
            val search_edittext: EditText = view.findViewById(R.id.edt_search)
            // Search sends the typed text to initDataVipOgaSearch. Results come back through the
            // vipOganSearchLiveData observer in init, which refills choosList.
            view.findViewById<Button>(R.id.search_button).setOnClickListener {
                vipViewModel?.initDataVipOgaSearch(
                    this,
                    search_edittext.text.toString()
                )
            }
            view.findViewById<TextView>(R.id.note_tv).visibility = View.GONE
            recyclerView.layoutManager =
                CustomLinearLayoutManager(1, RecyclerView.VERTICAL)
            chooseAdapter = ConfirmOrderActivity.ChooseVipItemAdapter(choosList)
            chooseAdapter!!.animationEnable = false
            recyclerView.adapter = chooseAdapter
            dialog?.setCanceledOnTouchOutside(true) //点击外部是否关闭弹窗
            dialog?.setContentView(view)
            dialog?.show()
            // The previous search results are cleared on every open, so the sheet starts empty
            // until the user searches.
            choosList?.clear()
            chooseAdapter?.notifyDataSetChanged()
            view.findViewById<ImageView>(R.id.close_img).setOnClickListener {
                dialog?.dismiss()
            }
            // Next always closes the sheet. A request is sent only when
            // ConfirmOrderActivity.choosePosition is 0 or more, using the chosen entry's id and
            // realName, and the selection is then reset to -1 so it does not carry over to the
            // next sheet.
            view.findViewById<Button>(R.id.next_btn).setOnClickListener {
                dialog?.dismiss()
                if (ConfirmOrderActivity.choosePosition >= 0) {
                    vipViewModel?.initDataFrontEditAddressLiveData(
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
                        choosList?.get(ConfirmOrderActivity.choosePosition)?.id.toString(),
                        choosList?.get(ConfirmOrderActivity.choosePosition)?.realName.toString()
                    )
                    ConfirmOrderActivity.choosePosition = -1
                }
            }
        } else {
            AddressListActivity.Companion.actionStart(this, true)
        }
    }

    private fun againPay() {
    }

    /**
     * The static fields are shared with the nested adapter. isCampaign and goodsId are overwritten
     * on each setData call, and confirmOrderViewModel is overwritten on each init, so the most
     * recently loaded order wins.
     */
    companion object {
        var confirmOrderViewModel: ConfirmOrderViewModel? = null
        var isCampaign = false
        private var goodsId: String = ""
        /**
         * Opens the screen for one order. The orderSn extra is the one init reads.
         */
        fun actionStart(context: Context, orderSn: String) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            context.startActivity(intent)
        }
    }
}
