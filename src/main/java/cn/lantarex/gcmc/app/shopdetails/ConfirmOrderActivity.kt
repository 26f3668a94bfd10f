/*
 * Runs the order-confirmation screen. It reads the cart lines and delivery details from its launch
 * intent, asks view models for the price breakdown, addresses and freight, then submits the order
 * and passes the returned order id to the cash-register screen. init registers LiveData observers
 * that write shared fields such as totalPrice, totalFreightPrice, addressSn and orgId, and the
 * payable amount is redrawn as freight plus totalPrice wherever either value is set. isCampaign
 * chooses between home delivery, which needs an address and its freight, and self-pickup at a
 * member store picked in a bottom sheet. Invoice details come back through resultLauncher, and a
 * chosen address arrives as a bus event.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.address.api.AddressSelfApi
import cn.lantarex.gcmc.app.address.viewmodel.AddressViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi.ShopListDTO
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_confirm_order.*
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class ConfirmOrderActivity : BaseActivity() {
    /**
     * Cart lines read from the "shopList" extra in init. The same list feeds the adapter, every
     * freight request, the details request and the submit call.
     */
    private var list: MutableList<ShopListDTO>? = null

    fun getList(): MutableList<ShopListDTO>? {
        return list
    }

    fun setList(list: MutableList<ShopListDTO>?) {
        this.list = list
    }

    private var confirmOrderViewModel: ConfirmOrderViewModel? = null
    private var adapter: ConfirmAdapter? = null
    /**
     * Order total from the details response, without freight. It is added to totalFreightPrice to
     * form the payable amount.
     */
    private var totalPrice = 0.0
    /**
     * Last accepted freight value. When a freight result equals the 10000.0 marker, this keeps its
     * previous value and isNext turns false instead.
     */
    private var totalFreightPrice = 0.0
    /**
     * Goods total from the details response. It is stored, but the payable amount is built from
     * totalPrice and totalFreightPrice only.
     */
    private var totalGoodsPrice = 0.0
    /**
     * Set to 1 or 2 by the payment-option clicks in onClickEvent. It starts at 0.
     */
    private var payType: Int? = 0
    private var sumbitType: String? = ""
    /**
     * Address id of the delivery address in use. Submitting in delivery mode is refused while this
     * is empty.
     */
    private var addressSn: String = ""
    private var storeName: String? = ""
    private var addressSnShopDetails: String? = ""
    private var addressStrShopDetails: String? = ""
    private var telephoneShopDetails: String? = ""
    private var consigneeShopDetails: String? = ""
    /**
     * Holds the pickup store's address text, not a province. It is filled from the self-address
     * response or from the store picked in the bottom sheet.
     */
    private var province: String? = ""
    private var telephone: String? = ""
    private var consignee: String? = ""
    /**
     * Id of the chosen pickup store. store_type_tv uses it to decide between the "add store"
     * prompt and the store details panel.
     */
    private var orgId: String? = ""
    private var orgName: String? = ""
    private var campaignType: String? = ""
    private var addressBean: AddressListApi.Bean? = null
    private var addressViewModel: AddressViewModel? = null
    private var vipViewModel: VipViewModel? = null
    private var dialog: BottomSheetDialog? = null
    private var chooseAdapter: ChooseVipItemAdapter? = null
    private var isCampaign = false
    private var teamGroupId: String? = ""

    /**
     * Property initializers run in declaration order, so this starts as payType's initial 0. That
     * value matches neither the personal (1) nor the company (2) invoice branch.
     */
    private var titleType: Int? = payType
    private var titleName: String? = ""
    private var titleTaxNum: String? = ""
    private var titleMail: String? = ""
    /**
     * Turns true after any RESULT_OK from the invoice screen. While it is false, submitting with
     * the invoice box ticked is refused.
     */
    private var isTitleType: Boolean? = false

    /**
     * Gates order submission. A freight observer clears it when the freight result equals 10000.0
     * and sets it again for any other value, so the commit click silently does nothing after a
     * blocked freight result.
     */
    private var isNext = true

    /**
     * Reads every launch extra before any view-model call, because the requests below take list
     * and these fields as input. The observers registered afterwards redraw the screen each time
     * their data arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        vipViewModel = ViewModelProvider(this).get(
            VipViewModel::class.java
        )
        storeName = "${intent.getStringExtra("storeName")}"
        sumbitType = "${intent.getStringExtra("sumbitType")}"
        addressStrShopDetails = "${intent.getStringExtra("addressStr")}"
        addressSnShopDetails = "${intent.getStringExtra("addressId")}"
        consigneeShopDetails = "${intent.getStringExtra("consignee")}"
        telephoneShopDetails = "${intent.getStringExtra("telephone")}"
        teamGroupId = "${intent.getStringExtra("teamGroupId")}"
        isCampaign = intent.getBooleanExtra("isCampaign", false)

        list = intent.getSerializableExtra("shopList") as MutableList<ShopListDTO>
        title_center_textview.text = "确认订单"
        confirmOrderViewModel = ViewModelProvider(this).get(
            ConfirmOrderViewModel::class.java
        )
        addressViewModel = ViewModelProvider(this).get(
            AddressViewModel::class.java
        )
        // In campaign mode the pickup widgets are shown, and the member store and self-pickup
        // freight are requested. Otherwise only the delivery-address area is shown and the address
        // list is loaded, which in turn requests delivery freight.
        if (isCampaign == true) {
            address_take_ly.visibility = View.VISIBLE
            address_type_ly.visibility = View.VISIBLE
            address_fly.visibility = View.GONE
            message_take_ly.visibility = View.VISIBLE
            addressViewModel?.initDataSelfAddressList(this)
            confirmOrderViewModel?.initDataConfirmSelfFreight(this, list)
        } else {
            address_take_ly.visibility = View.GONE
            address_type_ly.visibility = View.GONE
            address_fly.visibility = View.VISIBLE
            message_take_ly.visibility = View.GONE
            addressViewModel?.initDataAddressList(this)
        }
        store_name_tv.text = "$storeName"
        confirmOrderViewModel?.initDataConfirmDetails(this, list)
        // The observer reads the LiveData's current value rather than the lambda argument. Both
        // hold the same data on delivery.
        addressViewModel?.addressSelfLiveData?.observe(this) {
            initDataAddressSelfUI(
                addressViewModel?.addressSelfLiveData?.value
            )
        }
        confirmOrderViewModel?.confirmDetailsLiveData?.observe(this) {
            initDataUI(confirmOrderViewModel?.confirmDetailsLiveData?.value)
        }
        confirmOrderViewModel?.confirmSelfFreightLiveData?.observe(this) {
            // 10000.0 is compared exactly. For example, a result of 12.0 sets totalFreightPrice to
            // 12.0, and with totalPrice 88.0 the label shows TFUtils.format(100.0).
            if (confirmOrderViewModel?.confirmSelfFreightLiveData?.value == 10000.00.toDouble()
            ) {
                isNext = false
            } else {
                isNext = true
                totalFreightPrice =
                    confirmOrderViewModel?.confirmSelfFreightLiveData?.value!!
            }
            freightSum_tv.text = "¥ $totalFreightPrice"
            payableAmount_tv.text =
                TFUtils.format(totalFreightPrice + totalPrice).toString()
        }
        // Same handling as the self-pickup freight observer, fed by initDataConfirmFreight for
        // delivery addresses. Whichever freight result arrives last sets the shown freight.
        confirmOrderViewModel?.confirmFreightLiveData?.observe(this) {
            if (confirmOrderViewModel?.confirmFreightLiveData?.value == 10000.00.toDouble()) {
                isNext = false
            } else {
                isNext = true
                totalFreightPrice =
                    confirmOrderViewModel?.confirmFreightLiveData?.value!!
            }
            freightSum_tv.text = "¥ $totalFreightPrice"
            payableAmount_tv.text =
                TFUtils.format(totalFreightPrice + totalPrice).toString()
        }
        recyclerView.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        adapter = ConfirmAdapter(list)
        adapter?.animationEnable = true
        recyclerView.adapter = adapter

        // Once the submit request yields an order id, the screen opens the cash register with the
        // payable text as currently displayed, then closes itself. Returning from payment
        // therefore never lands back here.
        confirmOrderViewModel?.confirmDetailsPayLiveData?.observe(this) {
            val orderId = confirmOrderViewModel?.confirmDetailsPayLiveData?.value
            PayCashRegisterActivity.actionStart(
                this@ConfirmOrderActivity,
                "$orderId",
                payableAmount_tv.text.toString(),
                1,
                "",
                null
            )
            finish()
        }
        // Runs after each address-list load, from init or from switching back to delivery. It
        // picks an address, draws it and then requests delivery freight for addressSn.
        addressViewModel?.addressListLiveData?.observe(this) {
            val addresses: List<AddressListApi.Bean?>? =
                addressViewModel?.addressListLiveData?.value
            if (addresses!!.size > 0) {
                // With no address handed over from the shop details screen, the default address is
                // used. Otherwise the address whose id matches the handed-over id is used.
                if (addressSnShopDetails.isNullOrEmpty() && addressStrShopDetails.isNullOrEmpty()) {
                    for (i in addressViewModel?.addressListLiveData?.value!!.indices) {
                        // Each pass stores entry i if it is the default, else entry 0. For [A,
                        // B(default), C], pass 0 stores A and pass 1 stores B and breaks. With no
                        // default at all, A is used.
                        addressBean = if (addressViewModel?.addressListLiveData?.value?.get(i)?.isDefaultAddress == true) {
                            addressViewModel?.addressListLiveData?.value?.get(i)
                        } else {
                            addressViewModel?.addressListLiveData?.value?.get(0)
                        }
                        addressSn = "${addressBean?.addressId}"
                        name_tv.text = "${addressBean?.consignee}"
                        phone_tv.text = "${addressBean?.telephone}"
                        address_tv.visibility = View.VISIBLE
                        address_tv.text = "配送至 " + Urls.getAddress(
                            AppApplication.instance?.provinceBean!!,
                            addressBean?.province,
                            addressBean?.city,
                            addressBean?.district,
                            addressBean?.street
                        ) + addressBean?.detailedAddress
                        // Stop at the default address so later entries don't replace it
                        if (addressViewModel?.addressListLiveData?.value?.get(i)?.isDefaultAddress == true) {
                            break
                        }
                    }
                    no_address_tv.visibility = View.GONE
                } else {
                    // If no id matches, addressBean and addressSn keep their earlier values,
                    // starting with "", and the freight request below still runs with them.
                    for (i in addressViewModel?.addressListLiveData?.value!!.indices) {
                        if ("${addressViewModel?.addressListLiveData?.value?.get(i)?.addressId}" == addressSnShopDetails) {
                            addressBean = addressViewModel?.addressListLiveData?.value?.get(i)
                            addressSn =
                                "${addressViewModel?.addressListLiveData?.value?.get(i)?.addressId}"
                            name_tv.text =
                                "${addressViewModel?.addressListLiveData?.value?.get(i)?.consignee}"
                            phone_tv.text =
                                "${addressViewModel?.addressListLiveData?.value?.get(i)?.telephone}"
                            address_tv.visibility = View.VISIBLE
                            address_tv.text = "配送至 " + Urls.getAddress(
                                AppApplication.instance?.provinceBean!!,
                                addressViewModel?.addressListLiveData?.value?.get(i)?.province,
                                addressViewModel?.addressListLiveData?.value?.get(i)?.city,
                                addressViewModel?.addressListLiveData?.value?.get(i)?.district,
                                addressViewModel?.addressListLiveData?.value?.get(i)?.street
                            ) + addressViewModel?.addressListLiveData?.value?.get(i)?.detailedAddress
                        }
                    }
                }
                confirmOrderViewModel?.initDataConfirmFreight(
                    this,
                    getList(),
                    addressSn
                )
            } else {
                // An empty list clears the address labels and shows the no-address hint. No
                // freight is requested in this case.
                no_address_tv.visibility = View.VISIBLE
                name_tv.text = ""
                phone_tv.text = ""
                address_tv.text = ""
                address_tv.visibility = View.GONE
            }
        }
        // Search results replace choosList in place, which is the same list object the open
        // dialog's adapter was built on. setList then refreshes that adapter.
        vipViewModel?.vipOganSearchLiveData?.observe(this) {
            choosList?.clear()
            vipViewModel?.vipOganSearchLiveData?.value?.let {
                choosList?.addAll(it)
            }
            chooseAdapter?.setList(choosList)
        }

        // Unticking shows the no-invoice text. Ticking shows the saved title, prefixed by type 1
        // or type 2, once invoice details exist, and clears the text otherwise.
        check_ck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == false) {
                invoice_tv.text = "本次不开发票"
            } else {
                if (isTitleType == true) {
                    if (titleType != null && titleType == 1) {
                        invoice_tv.text = "个人-" + titleName
                    } else if (titleType == 2) {
                        invoice_tv.text = "企业单位-" + titleName
                    }
                } else {
                    invoice_tv.text = ""
                }
            }
        }
    }

    /**
     * The response counts as empty when its id is null or empty, and then the add-store prompt is
     * shown. Otherwise orgId, orgName and the store address are filled, and these feed the
     * self-pickup submit path.
     */
    private fun initDataAddressSelfUI(list: AddressSelfApi.Bean?) {
        if (list?.id.isNullOrEmpty()) {
            address_add_take_ly.visibility = View.VISIBLE
            address_message_take_ly.visibility = View.GONE
        } else {
            address_add_take_ly.visibility = View.GONE
            address_message_take_ly.visibility = View.VISIBLE
            orgId = "${list?.id}"
            orgName = "${list?.name}"
            province = list?.address ?: ""
            take_name_tv.text = orgName
            // The pickup phone field starts with the store's telephone. Picking a store in the
            // bottom sheet replaces it with the logged-in user's phone.
            take_phone_et.setText(list?.telephone)
            if (province.isNullOrEmpty()) {
                address_take_tv.visibility = View.GONE
            } else {
                address_take_tv.text = "门店地址：$province"
                address_take_tv.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm_order
    }

    /**
     * Returning true registers this screen for bus events, so receiveEvent gets the address picked
     * in AddressListActivity.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Only choose_address events are handled. data1 must be an AddressListApi.Bean, or the casts
     * throw. The picked address replaces addressBean and addressSn, and freight is requested again
     * for it.
     */
    override fun receiveEvent(event: EventTo<*>) {
        if (event.code == EventCode.choose_address) {
            no_address_tv.visibility = View.GONE
            addressBean = event.data1 as AddressListApi.Bean
            addressSn = (event.data1 as AddressListApi.Bean).addressId
            name_tv.text = (event.data1 as AddressListApi.Bean).consignee
            phone_tv.text = (event.data1 as AddressListApi.Bean).telephone
            address_tv.visibility = View.VISIBLE
            address_tv.text = "配送至 " + Urls.getAddress(
                AppApplication.instance?.provinceBean!!,
                (event.data1 as AddressListApi.Bean).province,
                (event.data1 as AddressListApi.Bean).city,
                (event.data1 as AddressListApi.Bean).district,
                (event.data1 as AddressListApi.Bean).street
            ) + (event.data1 as AddressListApi.Bean).detailedAddress
            confirmOrderViewModel?.initDataConfirmFreight(
                this,
                getList(),
                addressSn
            )
        }
    }

    /**
     * Called for each details response. It refreshes the cart rows and price labels and recomputes
     * the payable amount with the freight known at that moment.
     */
    private fun initDataUI(list: ConfirmOrderApi.Bean?) {
        adapter?.setList(getList())
        priceSum_tv.text = "¥" + list?.totalGoodsPrice //商品总价
        // A zero reduction is shown without a minus sign. For example, 0.0 shows "¥0.0" and 5.0
        // shows "-¥5.0".
        if (list?.totalReducePrice == 0.0) {
            totalReducePrice_tv.text = "¥" + list?.totalReducePrice
        } else {
            totalReducePrice_tv.text = "-¥" + list?.totalReducePrice
        }
        // Both totals are asserted non-null, so a response without them throws here.
        totalPrice = list?.totalPrice!!
        totalGoodsPrice = list.totalGoodsPrice!!
        payableAmount_tv.text =
            TFUtils.format(totalFreightPrice + totalPrice).toString()
        // "team" campaigns show team_ly and hide the discount row. Any other value shows the
        // discount row and leaves team_ly as it was.
        if (list?.campaignType == "team") {
            team_ly.visibility = View.VISIBLE
            discount_ly.visibility = View.GONE
        } else {
            discount_ly.visibility = View.VISIBLE
        }
        // A null campaignType leaves the previous value in place instead of overwriting it.
        if (list?.campaignType != null) {
            campaignType = list?.campaignType
        }
    }

    /**
     * Clicks on all listed view ids are routed here by the xUtils event annotation. The when below
     * dispatches on the clicked id.
     */
    @Event(
        R.id.back_img,
        R.id.commit_ly,
        R.id.check_wx,
        R.id.wxpay_tv,
        R.id.check_zfb,
        R.id.zfbpay_tv,
        R.id.add_address_ly,
        R.id.addDiscount_tv,
        R.id.invoice_ly,
        R.id.address_type_tv,
        R.id.self_address_ly,
        R.id.store_type_tv
    )
    private fun onClickEvent(view: View) {
        when (view.id) {
            // Both the discount link and the pickup-store row open the same store-picking bottom
            // sheet.
            R.id.addDiscount_tv, R.id.self_address_ly -> showBottomSheetDialog()
            R.id.back_img -> {
                finish()
            }

            R.id.check_wx, R.id.wxpay_tv -> {
                // Tapping the WeChat text flips the choice: if WeChat was checked, Alipay (2) is
                // chosen, otherwise WeChat (1). For a tap on the check_wx box itself, a box that
                // reads checked after the tap leads to 1 and an unchecked box leads to 2.
                if (check_wx.isChecked != (view.id == R.id.check_wx)) {
                    payType = 2
                    check_wx.isChecked = false
                    check_zfb.isChecked = true
                } else {
                    payType = 1
                    check_wx.isChecked = true
                    check_zfb.isChecked = false
                }
            }

            R.id.check_zfb, R.id.zfbpay_tv -> {
                payType = 2
                check_wx.isChecked = false
                check_zfb.isChecked = true
            }

            // Sends the current invoice state and the displayed payable text to the invoice form.
            // Its answer is handled in resultLauncher.
            R.id.invoice_ly -> {
                val intent =
                    Intent(this@ConfirmOrderActivity, InputInvoiceActivity::class.java)
                intent.putExtra("isTitleType", isTitleType)
                intent.putExtra("price", payableAmount_tv.text.toString())
                intent.putExtra("titleType", titleType)
                intent.putExtra("titleName", titleName)
                intent.putExtra("titleMail", titleMail)
                intent.putExtra("titleTaxNum", titleTaxNum)
                resultLauncher.launch(intent)
            }

            R.id.commit_ly -> {
                // The invoice check runs first in both modes. The pickup checks then run in order:
                // store, phone, name. Each failure shows a toast and returns before anything is
                // sent.
                if (check_ck.isChecked && isTitleType == false) {
                    ToastUtils.showShort("请填写发票信息")
                    return
                }
                if (isCampaign == true) {
                    // The pickup phone and name are read from the edit fields at submit time, so
                    // edits made after a store was picked are the ones sent.
                    telephone = take_phone_et.text.toString()
                    consignee = take_name_et.text.toString()
                    if (orgName.isNullOrEmpty()) {
                        ToastUtils.showShort("请添加您的自提会员店")
                        return
                    }
                    if (telephone.isNullOrEmpty()) {
                        ToastUtils.showShort("请输入取货电话")
                        return
                    }
                    if (consignee.isNullOrEmpty()) {
                        ToastUtils.showShort("请输入取货人姓名")
                        return
                    }
                    if (isNext == true) {
                        // Every String passed with !! here starts as "" and is only ever assigned
                        // non-null values (templates, toString, elvis defaults, or the null check
                        // before campaignType), so those assertions hold. provinceBean is not covered by
                        // that.
                        confirmOrderViewModel?.initDataConfirmDetailsPay(
                            this,
                            list,
                            addressSn,
                            addressBean,
                            storeName!!,
                            comments_et.text.toString(),
                            AppApplication.instance?.provinceBean!!,
                            isCampaign,
                            province!!,
                            telephone!!,
                            consignee!!,
                            orgId!!,
                            orgName!!,
                            campaignType!!,
                            teamGroupId!!,
                            titleType, titleName, titleTaxNum, titleMail,
                            check_ck.isChecked
                        )
                    }
                } else {
                    // Delivery mode only requires an address id. Pickup fields keep whatever
                    // values they held, and they are sent too.
                    if (addressSn.isEmpty()) {
                        ToastUtils.showShort("请添加您的收货地址")
                        return
                    }
                    if (isNext == true) {
                        confirmOrderViewModel?.initDataConfirmDetailsPay(
                            this,
                            list,
                            addressSn,
                            addressBean,
                            storeName!!,
                            comments_et.text.toString(),
                            AppApplication.instance?.provinceBean!!,
                            isCampaign,
                            province!!,
                            telephone!!,
                            consignee!!,
                            orgId!!,
                            orgName!!,
                            campaignType!!,
                            teamGroupId!!,
                            titleType, titleName, titleTaxNum, titleMail,
                            check_ck.isChecked
                        )
                    }
                }
            }

            // Opens the address list. The second argument is true here, and the picked address
            // comes back through receiveEvent.
            R.id.add_address_ly -> AddressListActivity.actionStart(
                this@ConfirmOrderActivity,
                true
            )

            // Switching to delivery reloads the address list, which redraws the address and
            // requests delivery freight. Clearing isCampaign moves submit validation to the
            // address branch.
            R.id.address_type_tv -> {
                address_type_tv.setBackgroundResource(R.mipmap.search_type_right_bg)
                store_type_tv.setBackgroundResource(R.drawable.white_radius_bg)
                address_type_tv.setTextColor(resources.getColor(R.color.black))
                store_type_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                address_fly.visibility = View.VISIBLE
                address_add_take_ly.visibility = View.GONE
                address_message_take_ly.visibility = View.GONE
                addressViewModel?.initDataAddressList(this)
                isCampaign = false
            }

            // Switching to pickup shows the store panel or the add-store prompt, depending on
            // whether a store id is known. It then requests self-pickup freight, which replaces
            // the delivery freight.
            R.id.store_type_tv -> {
                address_type_tv.setBackgroundResource(R.drawable.white_radius_bg)
                store_type_tv.setBackgroundResource(R.mipmap.search_type_left_bg)
                address_type_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                store_type_tv.setTextColor(resources.getColor(R.color.black))
                address_fly.visibility = View.GONE
                if (orgId.isNullOrEmpty()) {
                    address_add_take_ly.visibility = View.VISIBLE
                    address_message_take_ly.visibility = View.GONE
                } else {
                    address_add_take_ly.visibility = View.GONE
                    address_message_take_ly.visibility = View.VISIBLE
                }
                isCampaign = true
                confirmOrderViewModel?.initDataConfirmSelfFreight(this, list)
            }
        }
    }

    fun getTitleType(): Int? {
        return titleType
    }

    fun setTitleType(titleType: Int?) {
        this.titleType = titleType
    }

    fun getTitleName(): String? {
        return titleName
    }

    fun setTitleName(titleName: String?) {
        this.titleName = titleName
    }

    fun getTitleTaxNum(): String? {
        return titleTaxNum
    }

    fun setTitleTaxNum(titleTaxNum: String?) {
        this.titleTaxNum = titleTaxNum
    }

    fun getTitleMail(): String? {
        return titleMail
    }

    fun setTitleMail(titleMail: String?) {
        this.titleMail = titleMail
    }

    /**
     * Plain accessor pair over isTitleType. The setter below shares the name setTitleType with the
     * Int? setter and is told apart by its Boolean? parameter.
     */
    fun isTitleType(): Boolean? {
        return isTitleType
    }

    fun setTitleType(isTitleType: Boolean?) {
        this.isTitleType = isTitleType
    }

    /**
     * Shared backing list for every store dialog's adapter and for the search observer. It is
     * cleared whenever a dialog opens.
     */
    private var choosList: MutableList<VipOganApi.Bean>? = ArrayList()

    /**
     * Each call builds a new dialog and adapter over choosList. The search button fills the list
     * through vipViewModel, and the next button applies the store at choosePosition to the pickup
     * fields.
     */
    private fun showBottomSheetDialog() {
        dialog = BottomSheetDialog(this)
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_choose_self_mechanism, null)
        val lv_group: androidx.recyclerview.widget.RecyclerView =
            view.findViewById(R.id.coupon_recyclerview)
        val edt_search: EditText = view.findViewById(R.id.edt_search)
        val btnSearch: Button = view.findViewById(R.id.search_button)
        val noteTv: TextView = view.findViewById(R.id.note_tv)
        btnSearch.setOnClickListener { v ->
            vipViewModel?.initDataVipOgaSearch(
                this@ConfirmOrderActivity,
                edt_search.text.toString()
            )
        }
        noteTv.visibility = View.GONE
        lv_group.layoutManager =
            CustomLinearLayoutManager(1, RecyclerView.VERTICAL)
        chooseAdapter = ChooseVipItemAdapter(choosList)
        chooseAdapter?.animationEnable = false
        lv_group.adapter = chooseAdapter
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setContentView(view)
        dialog?.show()
        // Clearing after show() makes every dialog open with no results until a search runs.
        choosList?.clear()
        // A selection from an earlier dialog no longer points into the cleared list
        choosePosition = -1
        chooseAdapter?.notifyDataSetChanged()
        val img_close = view.findViewById<ImageView>(R.id.close_img)
        img_close.setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<Button>(R.id.next_btn).setOnClickListener { v ->
            dialog?.dismiss()
            // The bounds check skips applying a store when nothing is selected (-1) or the index
            // no longer fits the list. In either case the dialog still closes.
            if (choosePosition >= 0 && choosePosition < (choosList?.size ?: 0)) {
                val address = choosList?.get(choosePosition)?.address
                if (address.isNullOrEmpty()) {
                    address_take_tv.visibility = View.GONE
                } else {
                    address_take_tv.text = "门店地址：$address"
                    address_take_tv.visibility = View.VISIBLE
                }
                take_phone_et.setText(MMKVConstant.getPhone())
                // The store's realName is shown and stored as orgName, while the dialog rows
                // display name.
                take_name_tv.text = "${choosList?.get(choosePosition)?.realName}"
                address_add_take_ly.visibility = View.GONE
                address_message_take_ly.visibility = View.VISIBLE
                orgId = "${choosList?.get(choosePosition)?.id}"
                orgName = "${choosList?.get(choosePosition)?.realName}"
                province = choosList?.get(choosePosition)?.address ?: ""
                // Resetting the index means pressing next again without a new tap changes nothing.
                choosePosition = -1
            }
        }
    }

    /**
     * A nested class with no access to the activity's fields, so it reports the tapped row through
     * the companion's choosePosition.
     */
    class ChooseVipItemAdapter(data: MutableList<VipOganApi.Bean>?) :
        BaseQuickAdapter<VipOganApi.Bean, BaseViewHolder>(
            R.layout.choose_vip_luck_item,
            data
        ) {
        /**
         * Row drawn with the highlighted background. It belongs to one adapter instance, so each
         * new dialog starts with no highlight.
         */
        private var lastPressIndex = -1

        override fun convert(
            holder: BaseViewHolder,
            item: VipOganApi.Bean
        ) {
            if (holder.position == lastPressIndex) {
                holder.getView<TextView>(R.id.text)
                    .setBackgroundResource(R.drawable.luck_choose_radius_bg)
            } else {
                holder.getView<TextView>(R.id.text)
                    .setBackgroundResource(R.drawable.gray_input_radius_bg)
            }
            // A tap records the row index both here and in choosePosition, then redraws all rows
            // so only that row keeps the highlight.
            holder.getView<TextView>(R.id.text).setOnClickListener { v ->
                lastPressIndex = holder.position
                choosePosition = holder.position
                notifyDataSetChanged()
            }
            holder.setText(R.id.text, item.name)
        }
    }

    /**
     * Registered as a property initializer, so it is created when the activity is constructed,
     * before it starts, as registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == RESULT_OK) {
                // A missing extra gives 0, which matches neither branch. isTitleType still becomes
                // true and the invoice text stays unchanged.
                titleType = data?.getIntExtra("titleType", 0)
                if (titleType != null && titleType == 1) {
                    titleName = data?.getStringExtra("titleName")
                    titleMail = data?.getStringExtra("titleMail")
                    // The title text is shown only while the invoice box is ticked. Otherwise the
                    // no-invoice text stays, and the details are kept for when the box is ticked
                    // later.
                    if (check_ck.isChecked) {
                        invoice_tv.text = "个人-" + titleName
                    } else {
                        invoice_tv.text = "本次不开发票"
                    }
                } else if (titleType != null && titleType == 2) {
                    titleName = data?.getStringExtra("titleName")
                    titleMail = data?.getStringExtra("titleMail")
                    titleTaxNum = data?.getStringExtra("titleTaxNum")
                    if (check_ck.isChecked) {
                        invoice_tv.text = "企业单位-" + titleName
                    } else {
                        invoice_tv.text = "本次不开发票"
                    }
                }
                isTitleType = true
            }
        }

    companion object {
        /**
         * shopList is cast to Serializable, so it must be a Serializable implementation such as
         * ArrayList or the cast throws. Without a logged-in state the login screen opens instead.
         */
        fun actionStart(
            context: Context,
            shopList: List<ShopListDTO>,
            sumbitType: String,
            storeName: String,
            addressStr: String,
            addressId: String,
            consignee: String,
            telephone: String,
            isCampaign: Boolean,
            teamGroupId: String
        ) {
            // Every argument is passed as a same-named extra that init reads back. isCampaign is
            // read with a false default.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, ConfirmOrderActivity::class.java)
                intent.putExtra("shopList", shopList as Serializable)
                intent.putExtra("sumbitType", sumbitType)
                intent.putExtra("storeName", storeName)
                intent.putExtra("addressStr", addressStr)
                intent.putExtra("addressId", addressId)
                intent.putExtra("consignee", consignee)
                intent.putExtra("telephone", telephone)
                intent.putExtra("isCampaign", isCampaign)
                intent.putExtra("teamGroupId", teamGroupId)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }

        /**
         * Index of the store row last tapped in the store dialog, or -1 for none. It lives in the
         * companion object so that the nested adapter can write it and the activity can read it.
         */
        var choosePosition = -1
    }
}
