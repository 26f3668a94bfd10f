/*
 * Lets a logged-in user file an after-sales request of one of three kinds for one order item. The
 * kind comes from the integer "type" extra (0, 1 or 2) and the item from "gid". init starts the
 * item and reason requests through OrderAfterSaleViewModel and observes its LiveData, copying the
 * order's address into the activity's submit fields. Later EventBus results (reason, spec,
 * address) and the organization bottom sheet overwrite those fields. The submit button checks the
 * required inputs and passes every field to the view model; the confirm LiveData then posts
 * refresh events, closes this screen and opens a web page. The row picked in the sheet lives in
 * the companion's choosePosition, which ChooseVipItemAdapter writes and the sheet's confirm button
 * reads.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.main.WebDSViewActivity
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterReasonApi
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterSalesShopApi
import cn.lantarex.gcmc.app.order.aftersale.viewmodel.OrderAfterSaleViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.view.OrderAfterReasonDialog
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

/**
 * 申请售后：仅退款、退货退款、换货
 */
class ApplyForAfterActivity : BaseActivity() {
    /**
     * Read once in init, with 0 when the extra is absent. Any other value matches no branch of the
     * when there, so the labels keep their layout text and no reason list is requested.
     */
    private var type = 0 // 0仅退款 1退货退款 2换货

    /**
     * Replaced by every showBottomSheetDialog call, so it refers only to the latest sheet. The
     * close and confirm listeners dismiss through this field.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * Spec attributes for the replacement item, set only from data1 of an after_sku event and sent
     * unchanged on submit. Stays empty until a spec is chosen.
     */
    private var newgoodsnormsidattr = ""
    /**
     * These address and contact fields are what submit sends. They are first filled from the
     * order's addressObj when the item loads, then replaced by a choose_address event. phone and
     * consignee are replaced by the pickup inputs for a campaign exchange, and province by the
     * store address of a confirmed organization.
     */
    private var province = ""
    private var city = ""
    private var district = ""
    private var street = ""
    private var detailedAddr = ""
    private var phone = ""
    private var consignee = ""

    /**
     * Set when orderAfterChooseTypeLiveData emits. While it or its order id or suoId is null,
     * submit leaves through the ?: return arguments without sending a request.
     */
    private var orderAfterSalesShop: OrderAfterSalesShopApi.Bean? = null // 售后订单信息

    /**
     * Replaced wholesale by each orderAfterReasonLiveData value and handed to
     * OrderAfterReasonDialog; empty until reasons load.
     */
    private var reasonList: MutableList<OrderAfterReasonApi.Bean>? = ArrayList()

    /**
     * The same list object is given to ChooseVipItemAdapter. Clearing or refilling it here changes
     * the rows that adapter shows once it is told to refresh.
     */
    private var choosList: MutableList<VipOganApi.Bean>? = ArrayList()
    private var chooseAdapter: ChooseVipItemAdapter? = null

    /**
     * orgId is set only when an organization is confirmed in the sheet. orgName is also preset
     * from deliveryAddres for a campaign exchange.
     */
    private var orgId = ""
    private var orgName = ""

    private var orderViewModel: OrderAfterSaleViewModel? = null
    private var vipViewModel: VipViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_for_after
    }

    /**
     * Starts the item request with the gid extra, sets labels per type, and requests the reason
     * list for that type's label. The observers are attached after the requests start; LiveData
     * hands its latest value to an observer once it becomes active, so results that arrive first
     * are still applied.
     */
    override fun init(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)

        orderViewModel = ViewModelProvider(this)[OrderAfterSaleViewModel::class.java]
        // A missing gid extra becomes the text "null" through toString.
        orderViewModel?.initDataOrderAfterChooseType(this, intent.getStringExtra("gid").toString())

        vipViewModel = ViewModelProvider(this)[VipViewModel::class.java]

        // Type 0 hides type_ly, the row that reopens the type chooser. Only type 2 shows sku_ly
        // for the replacement spec and hides the refundable amount row.
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.title_center_textview).text = "申请仅退款"
                findViewById<TextView>(R.id.type_name_tv).text = "仅退款信息"
                findViewById<TextView>(R.id.type_name1_tv).text = "仅退款"
                findViewById<TextView>(R.id.reason_title_tv).text = "退款原因"
                findViewById<LinearLayout>(R.id.type_ly).visibility = View.GONE
                findViewById<LinearLayout>(R.id.after_money_ly).visibility = View.VISIBLE // 显示可退金额
                // This label equals the type_name1_tv text set above, which submit later sends as
                // the after-sales type.
                orderViewModel?.initDataOrderAfterReason(this, "仅退款")
            }
            1 -> {
                findViewById<TextView>(R.id.title_center_textview).text = "申请退货退款"
                findViewById<TextView>(R.id.type_name_tv).text = "退货退款信息"
                findViewById<TextView>(R.id.type_name1_tv).text = "退货退款"
                findViewById<TextView>(R.id.reason_title_tv).text = "退货退款原因"
                findViewById<LinearLayout>(R.id.type_ly).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.after_money_ly).visibility = View.VISIBLE // 显示可退金额
                orderViewModel?.initDataOrderAfterReason(this, "退货退款")
            }
            2 -> {
                findViewById<TextView>(R.id.title_center_textview).text = "申请换货"
                findViewById<TextView>(R.id.type_name_tv).text = "换货信息"
                findViewById<TextView>(R.id.type_name1_tv).text = "换货"
                findViewById<TextView>(R.id.reason_title_tv).text = "换货原因"
                findViewById<LinearLayout>(R.id.type_ly).visibility = View.VISIBLE
                findViewById<TextView>(R.id.address_reason_tv).text = "退货地址信息"
                findViewById<LinearLayout>(R.id.sku_ly).visibility = View.VISIBLE
                findViewById<TextView>(R.id.address_reason_tv).text = "换货收货地址"
                findViewById<LinearLayout>(R.id.after_money_ly).visibility = View.GONE // 换货时不显示可退金额
                orderViewModel?.initDataOrderAfterReason(this, "换货")
            }
        }

        // 回显订单信息
        orderViewModel?.orderAfterChooseTypeLiveData?.observe(this) {
            // Submit and the sku row read this field, so they use whatever the latest emission
            // held.
            orderAfterSalesShop = orderViewModel?.orderAfterChooseTypeLiveData!!.value

            // 商品图
            ImageLoader.loadAllCorner(
                findViewById(R.id.image),
                orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.photoPath
            )

            // 商品名称
            findViewById<TextView>(R.id.title_tv).text =
                orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.gname

            // 商品售价
            findViewById<CommonTextView>(R.id.money_tv).text =
                "¥" + orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.finalGoodsPrice

            // 商品规格
            if (orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.norms != null) {
                // The formatted spec text controls sku_name. A null or empty result hides the
                // view; otherwise the view shows that text.
                if (TFUtils.normsUtilsAfter(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.norms as ArrayList<OrderAfterSalesShopApi.Bean.DingdanGoodDTO.NormsDTO>)
                        .isNullOrEmpty()
                ) {
                    findViewById<TextView>(R.id.sku_name).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.sku_name).text =
                        TFUtils.normsUtilsAfter(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.norms as ArrayList<OrderAfterSalesShopApi.Bean.DingdanGoodDTO.NormsDTO>)
                    findViewById<TextView>(R.id.sku_name).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.sku_name).visibility = View.GONE
            }

            // 活动订单的售后地址显示
            isCampaign = orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.isCampaign!!

            // Only an exchange fills an address section. A campaign order hides the address row
            // and shows pickup inputs prefilled from deliveryAddres. Any other order shows its own
            // receiving address, which tapping address_ly can replace through AddressListActivity.
            if (type == 2) { // 换货
                if (isCampaign) {
                    findViewById<LinearLayout>(R.id.address_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.address_message_take_ly).visibility = View.VISIBLE

                    // toString turns a null province into the text "null", which is not empty. So
                    // only an actual empty string hides the store address line.
                    if (orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.deliveryAddres?.province.toString()
                            .isEmpty()
                    ) {
                        findViewById<TextView>(R.id.address_take_tv).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.address_take_tv).text =
                            "门店地址：" +
                                    orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.deliveryAddres?.province
                        findViewById<TextView>(R.id.address_take_tv).visibility = View.VISIBLE
                    }

                    findViewById<EditText>(R.id.take_name_et).setText(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.deliveryAddres?.consignee.toString())
                    findViewById<EditText>(R.id.take_phone_et).setText(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.deliveryAddres?.telephone.toString())

                    findViewById<CommonTextView>(R.id.take_name_tv).text =
                        orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.deliveryAddres?.orgName.toString()
                    // Preset so that a campaign exchange still submits an orgName when no
                    // organization is picked; orgId stays empty in that case.
                    orgName =
                        orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdan?.deliveryAddres?.orgName.toString()
                } else {
                    findViewById<LinearLayout>(R.id.address_ly).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.address_message_take_ly).visibility = View.GONE

                    // 换货时，收货信息
                    findViewById<TextView>(R.id.name_tv).text =
                        orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.consignee + "  " +
                                orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.telephone
                    findViewById<TextView>(R.id.address_tv).text =
                        orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.province +
                                orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.city +
                                orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.district +
                                orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.street +
                                orderViewModel?.orderAfterChooseTypeLiveData!!.value?.dingdan?.addressObj?.detailedAddress
                }

            }

            // Runs for every type and on every emission. It resets the submit fields to the
            // order's own address, replacing any earlier choose_address pick or confirmed store
            // address.
            province = orderAfterSalesShop?.dingdan?.addressObj?.province.toString()
            city = orderAfterSalesShop?.dingdan?.addressObj?.city.toString()
            district = orderAfterSalesShop?.dingdan?.addressObj?.district.toString()
            street = orderAfterSalesShop?.dingdan?.addressObj?.street.toString()
            detailedAddr = orderAfterSalesShop?.dingdan?.addressObj?.detailedAddress.toString()
            phone = orderAfterSalesShop?.dingdan?.addressObj?.telephone.toString()
            consignee = orderAfterSalesShop?.dingdan?.addressObj?.consignee.toString()
        }

        // 申请原因
        orderViewModel?.orderAfterReasonLiveData?.observe(this) {
            // A null emission leaves reasonList null rather than empty.
            reasonList = orderViewModel?.orderAfterReasonLiveData?.value as MutableList<OrderAfterReasonApi.Bean>?
        }

        // 申请售后成功
        orderViewModel?.orderAfterConfirmLiveData?.observe(this) {
            // Posts refresh_all_order, refresh_deliver_order and after_suc before the stored id is
            // written and the screen closes.
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_deliver_order, "", "", ""))
            EventBusUtil.sendEvent(EventTo(EventCode.after_suc, "", "", ""))

            // The id is stored only when present; the web page opens either way.
            orderViewModel?.orderAfterConfirmLiveData?.value?.id?.let {
                MMKVConstant.setAfterSaleId(it) // 售后单ID
            }

            // finish only marks the activity to close. The next line still runs and starts the web
            // page with this activity as context.
            finish()

            WebDSViewActivity.actionStart(this, "", "http://shop.example:60003/html/app/afterSales/index.html")
        }

        // Each sku result opens a new OrderAfterSkuDialog. receiveEvent applies any after_sku
        // event to sku_tv and newgoodsnormsidattr.
        orderViewModel?.orderAfterskuLiveData?.observe(this) {
            OrderAfterSkuDialog(
                this,
                orderViewModel?.orderAfterskuLiveData?.value
            ).builder().show()
        }

        // 机构搜索结果
        vipViewModel?.vipOganSearchLiveData?.observe(this) {
            // choosePosition is reset so that an index from the old results cannot point into the
            // refilled list.
            choosList?.clear()
            choosePosition = -1
            vipViewModel?.vipOganSearchLiveData?.value?.let { it1 -> choosList?.addAll(it1) }
            chooseAdapter?.setList(choosList)
        }
    }

    @Event(value = [R.id.apply_store_ly, R.id.type_ly, R.id.reason_ly, R.id.apply_back_iv, R.id.self_address_ly, R.id.address_ly, R.id.sku_ly, R.id.apply_bt])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.apply_store_ly -> {
                showBottomSheetDialog()
            }
            R.id.type_ly -> {
                // Reopens the type chooser for the same gid and closes this screen, so picking
                // another type starts a new instance.
                AfterSalesShopTypeActivity.actionStart(this, intent.getStringExtra("gid").toString())
                finish()
            }
            R.id.reason_ly -> {
                // The picked reason reaches reason_tv through an after_reason event in
                // receiveEvent, not through this setOk callback.
                val dialog = OrderAfterReasonDialog(this, reasonList)
                    .builder()
                    .setOk { }
                dialog.show()
            }
            R.id.apply_back_iv -> { // 返回
                finish()
            }
            R.id.self_address_ly -> {
                showBottomSheetDialog()
            }
            R.id.address_ly -> { // 地址
                AddressListActivity.actionStart(this, true)
            }
            R.id.sku_ly -> { // 规格
                // Requests spec choices for the item's suoId and order number. The result arrives
                // on orderAfterskuLiveData, whose observer opens the spec dialog.
                orderViewModel?.initDataOrderAfterSku(
                    this, orderAfterSalesShop?.dingdanGood?.suoId.toString(),
                    orderAfterSalesShop?.dingdanGood?.ordernum.toString()
                )
            }
            // suoId and order id are written to MMKV before any check below, so they are stored
            // even when validation stops the submit.
            R.id.apply_bt -> { // 申请
                // 记录suoId
                MMKVConstant.setSuoId(orderAfterSalesShop?.dingdanGood?.suoId.toString())

                // 记录订单ID
                MMKVConstant.setOrderId(orderAfterSalesShop?.dingdan?.id.toString())


                // reason_tv still showing the layout's placeholder text means no after_reason
                // event has replaced it yet.
                if (findViewById<TextView>(R.id.reason_tv).text.toString() == "请选择(必填)") {
                    ToastUtils.show("请选择退款原因")

                    return
                }

                // Only a campaign exchange needs pickup phone and name. The phone is checked
                // first, so with both empty only the phone message shows.
                if (type == 2) {
                    if (isCampaign) {
                        if (findViewById<EditText>(R.id.take_phone_et).text.toString().isEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort("请输入取货电话")

                            return
                        }
                        if (findViewById<EditText>(R.id.take_name_et).text.toString().isEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort("请输入取货人姓名")

                            return
                        }
                        // Both inputs replace the order's contact only after both checks pass. In
                        // every other case phone and consignee keep the order address or the
                        // choose_address pick.
                        phone = findViewById<EditText>(R.id.take_phone_et).text.toString()
                        consignee = findViewById<EditText>(R.id.take_name_et).text.toString()
                    }
                }

                // 申请信息
                orderViewModel?.initDataOrderAfterConfirm(
                    this,
                    orderAfterSalesShop?.dingdanGood?.num.toString(),
                    "",
                    findViewById<TextView>(R.id.type_name1_tv).text.toString(), // 售后类型
                    orderAfterSalesShop?.dingdan?.id ?: return,
                    orderAfterSalesShop?.dingdanGood?.suoId ?: return,
                    orderAfterSalesShop?.dingdanGood?.finalGoodsPrice.toString(),
                    findViewById<TextView>(R.id.reason_tv).text.toString(), // 申请理由
                    province, // 省
                    city, // 市
                    district, // 区
                    street, // 街
                    detailedAddr, // 详细地址
                    phone, // 电话
                    consignee, // 收货人
                    newgoodsnormsidattr, // 换货规格
                    orgId,
                    orgName
                )
            }

        }
    }

    /**
     * Builds a fresh sheet on each call: new views, a new adapter over the shared choosList, then
     * an emptied list with choosePosition reset. Rows appear only after a search result reaches
     * the vipOganSearchLiveData observer in init.
     */
    private fun showBottomSheetDialog() {
        dialog = BottomSheetDialog(this)
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_choose_self_mechanism, null)

        val recyclerView = dialogView.findViewById<View>(R.id.coupon_recyclerview) as RecyclerView
        val editText = dialogView.findViewById<View>(R.id.edt_search) as EditText
        val searchBt = dialogView.findViewById<View>(R.id.search_button) as Button
        searchBt.setOnClickListener {
            // Sends the search text as typed, even when empty. The observer in init clears
            // choosList and refills it with the results.
            vipViewModel?.initDataVipOgaSearch(this, editText.text.toString())
        }

        val noteTv = dialogView.findViewById<View>(R.id.note_tv) as TextView
        noteTv.visibility = View.GONE

        val linearLayoutManager = CustomLinearLayoutManager(1, RecyclerView.VERTICAL)
        recyclerView.layoutManager = linearLayoutManager
        // chooseAdapter now points at this sheet's adapter, so search results refresh only the
        // newest sheet.
        chooseAdapter = ChooseVipItemAdapter(choosList)
        chooseAdapter!!.animationEnable = false
        recyclerView.adapter = chooseAdapter

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setContentView(dialogView)
        dialog?.show()

        // choosList outlives every sheet, so this clears rows left from an earlier search before
        // the user sees them.
        choosList?.clear()
        choosePosition = -1
        chooseAdapter?.notifyDataSetChanged()

        // 关闭弹窗
        val imageView = dialogView.findViewById<View>(R.id.close_img) as ImageView
        imageView.setOnClickListener {
            dialog?.dismiss()
        }

        // 确认选择
        val confirmBt = dialogView.findViewById<View>(R.id.next_btn) as Button
        confirmBt.setOnClickListener {
            dialog?.dismiss()
            // choosePosition lives in the companion object, so it outlives this sheet and this
            // activity instance. It is reset to -1 when the sheet opens, when search results arrive,
            // and here after a pick is applied, so a second
            // confirm without a new tap changes nothing. It indexes choosList, which each search
            // result clears and refills.
            if (choosePosition >= 0) {
                // A confirmed organization sets the store address line and the name field, plus
                // orgId and orgName. province also takes the store address text.
                if (choosList?.get(choosePosition)?.address.toString().isEmpty()) {
                    findViewById<TextView>(R.id.address_take_tv).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.address_take_tv).text =
                        "门店地址：" + choosList?.get(choosePosition)?.address
                    findViewById<TextView>(R.id.address_take_tv).visibility = View.VISIBLE
                }
                findViewById<CommonTextView>(R.id.take_name_tv).text =
                    choosList?.get(choosePosition)?.realName.toString()
                orgId = choosList?.get(choosePosition)?.id.toString()
                orgName = choosList?.get(choosePosition)?.realName.toString()
                // Only province changes here; city, district, street, detailedAddr, phone and
                // consignee keep their earlier values.
                province = choosList?.get(choosePosition)?.address.toString()
                choosePosition = -1
            }
        }
    }

    /**
     * Handles three EventBus codes and ignores all others. event.data carries the display text and
     * event.data1 the extra value.
     */
    override fun receiveEvent(event: EventTo<out Any?>) {
        if (event.code == EventCode.after_reason) { // 售后原因
            findViewById<TextView>(R.id.reason_tv).text = event.data.toString()
        } else if (event.code == EventCode.after_sku) { // 规格
            findViewById<TextView>(R.id.sku_tv).text = event.data.toString()
            // data1 carries the spec attributes that submit sends as newgoodsnormsidattr.
            newgoodsnormsidattr = event.data1.toString()
        } else if (event.code == EventCode.choose_address) { // 售后地址
            // data1 is cast to AddressListApi.Bean for each read. The shown text comes from
            // Urls.getAddress over the app's province tree plus the detailed address. The submit
            // fields below take the raw province, city, district and street values.
            findViewById<TextView>(R.id.name_tv).text =
                (event.data1 as AddressListApi.Bean).consignee + "  " + (event.data1 as AddressListApi.Bean).telephone
            findViewById<TextView>(R.id.address_tv).text =
                Urls.getAddress(
                    AppApplication.getInstance()?.provinceBean as List<Area>,
                    (event.data1 as AddressListApi.Bean).province,
                    (event.data1 as AddressListApi.Bean).city,
                    (event.data1 as AddressListApi.Bean).district,
                    (event.data1 as AddressListApi.Bean).street
                ) + (event.data1 as AddressListApi.Bean).detailedAddress

            province = (event.data1 as AddressListApi.Bean).province.toString()
            city = (event.data1 as AddressListApi.Bean).city.toString()
            district = (event.data1 as AddressListApi.Bean).district.toString()
            street = (event.data1 as AddressListApi.Bean).street.toString()
            detailedAddr = (event.data1 as AddressListApi.Bean).detailedAddress.toString()
            phone = (event.data1 as AddressListApi.Bean).telephone.toString()
            consignee = (event.data1 as AddressListApi.Bean).consignee.toString()
        }

    }

    /**
     * Highlights the tapped row. The tap writes its position both to lastPressIndex, which drives
     * drawing, and to the companion's choosePosition, which the sheet's confirm button reads.
     */
    class ChooseVipItemAdapter(data: MutableList<VipOganApi.Bean>?) :
        BaseQuickAdapter<VipOganApi.Bean, BaseViewHolder>(R.layout.choose_vip_luck_item, data) {
        /**
         * Belongs to one adapter, so a new sheet starts with no highlighted row.
         */
        private var lastPressIndex = -1
        override fun convert(helper: BaseViewHolder, item: VipOganApi.Bean) {
            if (helper.position == lastPressIndex) {
                helper.getView<TextView>(R.id.text)
                    .setBackgroundResource(R.drawable.luck_choose_radius_bg)
            } else {
                helper.getView<TextView>(R.id.text)
                    .setBackgroundResource(R.drawable.gray_input_radius_bg)
            }
            // The listener is set again on every bind and reads the holder's position when tapped.
            // notifyDataSetChanged then rebinds every row so the highlight moves.
            helper.getView<TextView>(R.id.text).setOnClickListener {
                lastPressIndex = helper.position
                choosePosition = helper.position
                notifyDataSetChanged()
            }
            helper.setText(R.id.text, item.name)
        }
    }

    // 是否为活动订单
    private var isCampaign = false

    /**
     * Companion state is shared by all instances, so choosePosition is one value for every sheet,
     * adapter and activity.
     */
    companion object {
        /**
         * Only a true login state opens this screen with the gid and type extras; otherwise the
         * user is sent to LoginActivity.
         */
        fun actionStart(context: Context, gid: String, type: Int) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, ApplyForAfterActivity::class.java)
                intent.putExtra("gid", gid)
                intent.putExtra("type", type) // 售后类型
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }

        // 已选中的机构位置
        var choosePosition: Int = -1
    }

    /**
     * Opts this screen into EventBus delivery through BaseActivity. receiveEvent handles the
     * reason, spec and address results.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
