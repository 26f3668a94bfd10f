/*
 * Shows one product's detail page: init reads the product serial from the launching intent and
 * asks ShopDetailsViewModel to load it, and each value the view model posts is drawn by setData.
 * The spec choice lives in listsku, a map from norm index to chosen value index.
 * BottomSkuDialogAdapter writes to that map, and each write fires shop_details_price_refresh, on
 * which receiveEvent finds the goods attribute whose items match the choice and switches the price
 * footer and buttons to suit it. initPayData turns the current choice, quantity and buyMode into
 * order lines in shopList, which the cart, the order-confirmation screen and the freight request
 * all read. setData must have run before any button or event that reads shopDetailsData.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.cart.CartActivity
import cn.lantarex.gcmc.app.cart.viewmodel.CartViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.search.SearchActivity
import cn.lantarex.gcmc.app.search.StoreActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ShopDetailsViewModel
import cn.lantarex.gcmc.app.utils.DateAndTimeUtil
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.MeInterface
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.AlertDialog
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.youth.banner.Banner
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import extension.visibleOrGone

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

/**
 * Implements MeInterface.OnTaskListener and registers itself in init, so OnTaskRefresh can start a
 * team order with a group id supplied from outside this page.
 */
class ShopDetailsActivity : BaseActivity(), MeInterface.OnTaskListener {

    /**
     * 1 when the page was opened through actionStart; otherwise it stays 0, the serial comes from
     * the "SN" extra and the page finishes itself in onStop.
     */
    private var type: Int = 0
    /**
     * Keys are norm indexes and values are chosen value indexes, both Ints stored as Any and cast
     * back when read. TreeMap keeps the keys ascending, so skuItems is built in norm order.
     * setData seeds every norm with 0, and the tag adapter adds, replaces or removes entries when
     * a tag is tapped.
     */
    var listsku: TreeMap<Any, Any> = TreeMap()

    companion object {
        // Lives in the companion, so every instance of this page shares it, and each init
        // overwrites it with the newest page's view model; the countdowns therefore reload through
        // detailsViewModel and not through this field.
        var shopDetailsViewModel: ShopDetailsViewModel? = null
        // Sets the "type" extra to the given value so that init reads the serial from "shopSn".
        // StoreDialogAdapter also calls this with type 1 to open a recommended product.
        fun actionStart(context: Context, shopSn: String, type: Int) {
            val intent = Intent(context, ShopDetailsActivity::class.java)
            intent.putExtra("shopSn", shopSn)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the first setData. initPayData returns early while it is null, but most other
     * readers go through !! and throw in that state.
     */
    var shopDetailsData: ShopDetailsApi.Bean? = null
    var shopSn: String = ""
    /**
     * Either "one" or "team". It affects only attributes whose campaign type is "team": in "team"
     * mode initPayData takes the campaignTeam price and goods id, and in any other mode it takes
     * the attribute's plain price.
     */
    private var buyMode = "one"
    private var cartViewModel: CartViewModel? = null
    /**
     * Order lines for the current choice. initPayData clears and rebuilds it on every call, so it
     * is never appended to across calls.
     */
    var shopList: ArrayList<ConfirmOrderApi.ShopListDTO> = ArrayList()
    /**
     * The chosen value strings in norm order, for example the first value of norm 0 and then the
     * third value of norm 1. Both initPayData and the refresh event rebuild it from listsku.
     */
    val skuItems = ArrayList<String>()
    private var confirmOrderViewModel: ConfirmOrderViewModel? = null
    /**
     * These four address fields stay empty until a choose_address event fills them. They are then
     * passed on to ConfirmOrderActivity.
     */
    var addressStr = ""
    var addressId = ""
    var consignee = ""
    var telephone = ""
    /**
     * Set by the price refresh event: true only when the matched attribute has a "fast" campaign,
     * false for sale, team or no campaign. Passed to ConfirmOrderActivity.
     */
    private var isCampaign: Boolean = false
    /**
     * Holds the most recently started countdown, which onDestroy cancels.
     */
    var timer: CountDownTimer? = null
    /** This page's own view model; the countdowns reload through it, not the shared one. */
    private var detailsViewModel: ShopDetailsViewModel? = null

    override fun getLayoutId(): Int = R.layout.shop_details_activity

    /**
     * The view models are created before the load request and before the observer is attached, and
     * each value posted to shopDetailsLiveData calls setData again. This includes the reloads that
     * the countdowns trigger when they finish.
     */
    override fun init(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        // Opened through actionStart (type 1) the serial comes from "shopSn"; otherwise it comes
        // from the "SN" extra. Because toString is called on a nullable value, a missing extra
        // becomes the text "null", not an empty string.
        shopSn = if (type == 1) {
            intent.getStringExtra("shopSn").toString()
        } else {
            intent.extras?.getString("SN").toString()
        }
        detailsViewModel = ViewModelProvider(this).get(ShopDetailsViewModel::class.java)
        // Also published to the companion field, so any code that reads
        // ShopDetailsActivity.shopDetailsViewModel reaches this page's instance.
        shopDetailsViewModel = detailsViewModel
        confirmOrderViewModel = ViewModelProvider(this).get(ConfirmOrderViewModel::class.java)
        // The web settings are applied here, before setData loads the product HTML into the same
        // WebView.
        TFUtils.initWebSettings(this, findViewById(R.id.webview))
        shopDetailsViewModel?.initDataShopDetails(this, shopSn)
        findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()
        cartViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
        // Starts the page with no spec choice; setData then seeds one entry per norm.
        listsku.clear()
        shopDetailsViewModel?.shopDetailsLiveData?.observe(this) {
            // Reads the LiveData's current value rather than the lambda argument, which here
            // carries the same value.
            setData(shopDetailsViewModel?.shopDetailsLiveData?.value)
        }
        // Makes this page the MeInterface listener, so OnTaskRefresh calls reach it and not an
        // earlier page.
        MeInterface.setOnTaskListener(this)
    }

    /**
     * Pages opened with type 0 close as soon as they leave the foreground, so they never stay on
     * the back stack; type 1 pages stay.
     */
    override fun onStop() {
        super.onStop()
        if (type == 0) {
            finish()
        }
    }

    /**
     * Cancels only the latest countdown, so that its onFinish cannot reload data for a page that
     * is being destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Draws the whole page from one loaded bean and runs again on every reload. It throws through
     * !! when detail.norms or goodsAttributes is null. Before it returns, it seeds listsku,
     * registers the freight observer, fires one price refresh and starts at most one countdown.
     */
    private fun setData(value: ShopDetailsApi.Bean?) {
        shopDetailsData = value
        banner(findViewById(R.id.banner), value?.detail?.pics)
        findViewById<CommonTextView>(R.id.name_tv).text = "${value?.name}"
        // A long press on the name copies it to the clipboard and shows a toast. The listener
        // returns false, so the long click is not marked as consumed.
        findViewById<CommonTextView>(R.id.name_tv).setOnLongClickListener {
            val clipboardManager = AppApplication.getContext()
                ?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setText("${value?.name}")
            ToastUtils.show("商品名称已复制到剪切板")
            false
        }
        if (value?.description.isNullOrEmpty()) {
            findViewById<TextView>(R.id.description_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.description_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.description_tv).text = "${value?.description}"
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        // A new adapter is made on each call but given the same listsku instance, so tag taps
        // write straight into this page's map.
        val adapter = BottomSkuDialogAdapter(ArrayList(), listsku)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        adapter.setList(value?.detail?.norms)
        // Preselects the first value of every norm. For example, two norms give {0=0, 1=0}, so
        // listsku.size equals the norm count and initPayData does not ask the user to choose a
        // spec until a tag is tapped off.
        for (i in value?.detail?.norms?.indices!!) {
            listsku[i] = 0
        }
        // Loads the store's image, rounded, into the view with the id shop_price_tv; the store
        // name goes into shop_name_tv next.
        ImageLoader.loadRound(findViewById(R.id.shop_price_tv), value.shop?.img, 7)
        val storeNameTextView: CommonTextView = findViewById(R.id.shop_name_tv)
        storeNameTextView.text = value.shop?.shopname
        findViewById<RecyclerView>(R.id.recyclerView_store).layoutManager =
            CustomLinearLayoutManager(3, RecyclerView.VERTICAL)
        // The bean is handed to the recommendations adapter so that a card can open this store's
        // page.
        val adapter1 = StoreDialogAdapter(ArrayList(), shopDetailsData)
        findViewById<RecyclerView>(R.id.recyclerView_store).adapter = adapter1
        // Runs only when the bean carries recommendations; otherwise goodsNum_tv and store_all_ly
        // keep their layout state.
        if (value.shopRecommendGoods != null) {
            findViewById<TextView>(R.id.goodsNum_tv).text =
                "在售商品" + value.shopRecommendGoods?.goodsNum + "件"
            adapter1.setList(value.shopRecommendGoods?.goodsInfo)
            if (value.shopRecommendGoods?.goodsInfo != null) {
                findViewById<LinearLayout>(R.id.store_all_ly).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.store_all_ly).visibility = View.GONE
            }
        }

        //商品详情web
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(
            "http://www.mall.example:60003",
            value.detail?.synopsisWeb + TFUtils.imageJs,
            "text/html",
            "utf-8",
            null
        )

        //滑动到顶部
        findViewById<NestedScrollView>(R.id.cd_sv).smoothScrollTo(0, 0)
        //运费
        confirmOrderViewModel?.confirmFreightLiveData?.observe(this) {
            // Maps the freight result to text: exactly 10000.0 shows the no-delivery text, 0.0
            // shows the free-freight text, and anything else shows "¥" with the Double, for
            // example 8.5 becomes "¥8.5". The result arrives after a choose_address event requests
            // it.
            if (confirmOrderViewModel?.confirmFreightLiveData?.value == 10000.0) {
                findViewById<TextView>(R.id.freight_tv).text = "该地区不配送"
            } else {
                if (confirmOrderViewModel?.confirmFreightLiveData?.value == 0.0) {
                    findViewById<TextView>(R.id.freight_tv).text = "免运费"
                } else {
                    findViewById<TextView>(R.id.freight_tv).text =
                        "¥" + confirmOrderViewModel?.confirmFreightLiveData?.value
                }
            }
        }

        //秒杀、拼团倒计时
        if (shopDetailsData?.goodsAttributes?.size!! > 0) {
            // Fires a price refresh right after loading, so that receiveEvent can set the footer
            // and buttons for the preselected first values.
            EventBusUtil.sendEvent(EventTo(EventCode.shop_details_price_refresh, "", "", ""))
            // Scans the attributes in order and starts a countdown for the first one with a "fast"
            // or "team" campaign whose closeOrderTime is set. The break means at most one
            // countdown is started per setData.
            for (i in shopDetailsData?.goodsAttributes?.indices!!) {
                if (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignFast?.closeOrderTime != null) {
                    if (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignType == "fast") {

                        // closeOrderTime is treated as seconds and scaled to milliseconds, for
                        // example 3600 becomes 3,600,000 ms, or one hour. The !! throws if the
                        // field is cleared between the null check and this read.
                        val millisInFuture =
                            1000 * shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignFast?.closeOrderTime!!

                        timer =
                            object : CountDownTimer(millisInFuture, 1000) {
                                // Called once a second with the time left; the result of
                                // DateAndTimeUtil.OrderTimeS is shown in time_tv.
                                override fun onTick(millisUntilFinished: Long) {
                                    findViewById<CommonTextView>(R.id.time_tv).text =
                                        DateAndTimeUtil.OrderTimeS(millisUntilFinished)
                                            .toString() + ""
                                }

                                // When the countdown runs out, the product is loaded again through
                                // this page's own view model. The new value reaches setData
                                // through the observer set in init, which redraws the page and may
                                // start a new countdown.
                                override fun onFinish() {
                                    detailsViewModel?.initDataShopDetails(
                                        this@ShopDetailsActivity,
                                        shopSn
                                    )
                                    timer?.cancel()
                                }
                            }
                        timer?.start()
                        break
                    }
                }
                // Same as the fast branch, but for a "team" campaign it reads
                // campaignTeam.closeOrderTime and shows the time in team_time_tv, formatted by
                // calculateTimeLeft.
                if (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.closeOrderTime != null) {
                    if (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignType == "team") {
                        val millisInFuture =
                            1000 * shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.closeOrderTime!!
                        timer =
                            object : CountDownTimer(millisInFuture, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    findViewById<CommonTextView>(R.id.team_time_tv).text =
                                        calculateTimeLeft(millisUntilFinished)
                                }

                                override fun onFinish() {
                                    detailsViewModel?.initDataShopDetails(
                                        this@ShopDetailsActivity,
                                        shopSn
                                    )
                                    timer?.cancel()
                                }
                            }
                        timer?.start()
                        break
                    }
                }
            }
        }

    }

    @Event(
        value = [R.id.tv_cancel, R.id.address_tv, R.id.cart_tv, R.id.now_pay_bt,
            R.id.add_cart_bt, R.id.shop_price_tv, R.id.go_store_bt, R.id.number_miuns_img,
            R.id.number_add_img, R.id.complaint_imageview, R.id.linkman_bt,
            R.id.store_all_bt, R.id.search_imageview, R.id.one_buy_bt,
            R.id.team_buy_bt]
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.tv_cancel -> finish()
            // When logged in, stores the shop's name and image in the RongIM user cache under the
            // shopAdmin id, so the chat screen shows them, then opens a private conversation with
            // that id. Otherwise it opens the login page.
            R.id.linkman_bt -> {
                if (MMKVConstant.isUserLoginState() == true) {
                    val userId = shopDetailsData?.shopAdmin
                    val name = shopDetailsData?.shop?.shopname
                    val img = shopDetailsData?.shop?.img
                    val userInfo = UserInfo(userId, name, Uri.parse(ImageLoader.getImageUrl(img)))
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                    RouteUtils.routeToConversationActivity(
                        this,
                        Conversation.ConversationType.PRIVATE,
                        shopDetailsData?.shopAdmin
                    )
                } else {
                    LoginActivity.actionStart(this, "")
                }
            }
            // The "取消" button does nothing, and "确定" only shows a toast; this code sends no report
            // anywhere.
            R.id.complaint_imageview -> {
                AlertDialog(this).builder()
                    .setTitle("我要举报")
                    .setMsg(
                        "对商家存在的骚扰、辱骂、威胁、夸大\n" +
                                "宣传、信息泄露、扰乱网络传播秩序、\n" +
                                "出售禁止售卖的商品、信息泄露等不良\n" +
                                "行为进行举报"
                    )
                    .setPositiveButton("取消") { }
                    .setNegativeButton(
                        "确定",

                        ) {
                        ToastUtils.show("举报成功，平台核实中")
                    }.show()
            }
            R.id.search_imageview -> {
                SearchActivity.actionStart(this, "")
            }
            // Both buttons open the store page with the bean's aid and the shop's image and name.
            R.id.store_all_bt, R.id.go_store_bt -> {
                StoreActivity.actionStart(
                    this, shopDetailsData?.aid,
                    shopDetailsData?.shop?.img, shopDetailsData?.shop?.shopname
                )
            }
            R.id.address_tv -> {
                // The chosen address comes back as a choose_address event, which receiveEvent
                // handles.
                AddressListActivity.actionStart(this, true)
            }
            R.id.number_miuns_img -> {
                // The quantity cannot go below 1: at "1" the minus tap is ignored. The text is
                // parsed as an Int each time and later read as the order quantity.
                if (findViewById<TextView>(R.id.sku_number_tv).text.toString().toInt() > 1) {
                    findViewById<TextView>(R.id.sku_number_tv).text =
                        (findViewById<TextView>(R.id.sku_number_tv).text.toString()
                            .toInt() - 1).toString()
                }
            }
            R.id.number_add_img -> {
                // This code sets no upper bound on the quantity.
                findViewById<TextView>(R.id.sku_number_tv).text =
                    (findViewById<TextView>(R.id.sku_number_tv).text.toString().toInt() + 1).toString()
            }
            R.id.cart_tv -> {
                if (MMKVConstant.isUserLoginState() == true) {
                    CartActivity.actionStart(this, "")
                } else {
                    LoginActivity.actionStart(this, "")
                }
            }
            // Uses whatever buyMode was last set to.
            R.id.now_pay_bt -> {
                if (MMKVConstant.isUserLoginState() == true) {
                    // Passes an empty team group id; only OnTaskRefresh passes a non-empty one.
                    initPayData2("")
                } else {
                    LoginActivity.actionStart(this, "")
                }
            }
            R.id.one_buy_bt -> {
                if (MMKVConstant.isUserLoginState() == true) {
                    // buyMode is set before the lines are built, so a team-campaign attribute is
                    // priced at its plain price.
                    buyMode = "one"
                    initPayData2("")
                } else {
                    LoginActivity.actionStart(this, "")
                }
            }
            R.id.team_buy_bt -> {
                if (MMKVConstant.isUserLoginState() == true) {
                    // "team" makes initPayData use the campaignTeam price and goods id for a
                    // team-campaign attribute.
                    buyMode = "team"
                    initPayData2("")
                } else {
                    LoginActivity.actionStart(this, "")
                }
            }
            R.id.add_cart_bt -> {
                if (MMKVConstant.isUserLoginState() == true) {
                    // Builds the lines before the size check. If too few specs are chosen,
                    // initPayData has already shown its prompt, so both toasts can appear.
                    initPayData()
                    if (shopList.size > 0) {
                        cartViewModel?.initCartAdd(this, shopList)
                    } else {
                        ToastUtils.show("商品已无货，请选择别的商品")
                    }
                } else {
                    LoginActivity.actionStart(this, "")
                }
            }

        }
    }

    /**
     * Builds the lines and, when there are any, opens ConfirmOrderActivity with the source
     * "details", the store name, the address fields, isCampaign and the group id. When the shop
     * name is null, the let block skips the navigation without any toast.
     */
    private fun initPayData2(teamgroupid: String) {
        initPayData()
        if (shopList.size > 0) {
            shopDetailsData?.shop?.shopname?.let {
                ConfirmOrderActivity.actionStart(
                    this, shopList, "details",
                    it, addressStr, addressId, consignee, telephone, isCampaign, teamgroupid
                )
            }
        } else {
            ToastUtils.show("商品已无货，请选择别的商品")
        }
    }

    /**
     * Turns the current choice into order lines. Example: norms [color, size] with listsku {0=1,
     * 1=0} give skuItems [value 1 of color, value 0 of size]. With at most one norm and a single
     * attribute that has no items, that attribute is used directly. Otherwise each attribute whose
     * items match skuItems becomes a line. If it returns early or too few specs are chosen,
     * shopList stays empty.
     */
    private fun initPayData() {
        shopList.clear()
        skuItems.clear()
        if (shopDetailsData == null) {
            return
        }
        // The !! throws when detail or norms is null; with zero norms, skuItems stays empty.
        if ((shopDetailsData?.detail?.norms?.size!! > 0)) {
            for ((key, value) in listsku) {
                skuItems.add(
                    shopDetailsData?.detail?.norms?.get(key as Int)?.value?.get(
                        value as Int
                    )?.`val`.toString()
                )
            }
        }

        // Single-SKU path: at most one norm, every norm chosen, exactly one attribute, and that
        // attribute lists no items. The order line is built straight from attribute 0 without
        // matching. The && chain reaches the items !! only when the earlier checks pass.
        if ((shopDetailsData?.detail?.norms?.size == 1 || shopDetailsData?.detail?.norms?.size == 0) && listsku.size >= shopDetailsData?.detail?.norms?.size!! && shopDetailsData?.goodsAttributes?.size == 1 && shopDetailsData?.goodsAttributes?.get(
                0
            )?.items?.size!! == 0
        ) {
            // The quantity is copied from sku_number_tv as text, for example "3".
            val shopListDTO = ConfirmOrderApi.ShopListDTO()
            shopListDTO.goodsId = shopDetailsData?.goodsAttributes?.get(0)?.gid
            shopListDTO.attrId = shopDetailsData?.goodsAttributes?.get(0)?.id
            shopListDTO.goodsName = shopDetailsData?.name
            // Takes the first product picture, so the bean needs at least one picture here.
            shopListDTO.goodsPics = shopDetailsData?.detail?.pics!![0]
            shopListDTO.quantity = findViewById<TextView>(R.id.sku_number_tv).text.toString()

            val goodsAttrDTOList: ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO> =
                ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO>()

            if (shopDetailsData?.detail?.norms?.size!! > 0) {
                val goodsAttrDTO = ConfirmOrderApi.ShopListDTO.GoodsAttrDTO()
                goodsAttrDTO.key = shopDetailsData?.detail?.norms!![0].name
                // Relies on skuItems holding the entry for norm 0, which the selection check
                // above ensures.
                goodsAttrDTO.value = skuItems[0]
                goodsAttrDTOList.add(goodsAttrDTO)
            }
            shopListDTO.goodsAttr = goodsAttrDTOList
            shopListDTO.skuName = TFUtils.ListToString(skuItems)

            // The price depends on the campaign type: "fast" and "sale" take their campaign price
            // and goods id; "team" takes the campaignTeam values only when buyMode is "team" and
            // the plain price otherwise; no campaign takes the plain price.
            when (shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignType) {
                "fast" -> {
                    shopListDTO.campaignPrice =
                        shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignFast?.campaignPrice
                    shopListDTO.campaignGoodsId =
                        shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignFast?.campaignGoodsId
                }
                "sale" -> {
                    shopListDTO.campaignPrice =
                        shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignSale?.campaignPrice
                    shopListDTO.campaignGoodsId =
                        shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignSale?.campaignGoodsId
                }
                "team" -> {
                    if (buyMode == "team") {
                        shopListDTO.campaignPrice =
                            shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignTeam?.campaignPrice
                        shopListDTO.campaignGoodsId =
                            shopDetailsData?.goodsAttributes?.get(0)?.campaignAttributes?.campaignTeam?.campaignGoodsId
                    } else {
                        shopListDTO.campaignPrice =
                            shopDetailsData?.goodsAttributes?.get(0)?.price
                    }
                }
                else -> {
                    shopListDTO.campaignPrice = shopDetailsData?.goodsAttributes?.get(0)?.price
                }
            }
            // price always holds the attribute's plain price, while campaignPrice holds the price
            // chosen above.
            shopListDTO.price = shopDetailsData?.goodsAttributes?.get(0)?.price
            shopList.add(shopListDTO)
        } else {
            // A norm that was tapped off leaves listsku shorter than norms, so a prompt is shown
            // and no line is added.
            if (listsku.size < shopDetailsData?.detail?.norms?.size!!) {
                ToastUtils.show("请选择商品规格")
            } else {
                // An empty skuItems means no norms were chosen, so this branch adds nothing.
                if (skuItems.size > 0) {
                    val goodsAttrDTOList: ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO> =
                        ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO>()
                    // Pairing skuItems[a] with norms[a] lines up only because the check above
                    // guarantees every norm has an entry, so the TreeMap order gives exactly one
                    // value per norm index.
                    for (a in skuItems.indices) {
                        val goodsAttrDTO = ConfirmOrderApi.ShopListDTO.GoodsAttrDTO()
                        goodsAttrDTO.key = shopDetailsData?.detail?.norms!![a].name
                        goodsAttrDTO.value = skuItems[a]
                        goodsAttrDTOList.add(goodsAttrDTO)
                    }
                    // A match needs sorted copies of the chosen values and of this attribute's
                    // items to be equal element by element, with the same length. For example, the
                    // choice [蓝, S] matches items [S, 蓝] or [蓝, S]. Every
                    // matching attribute adds its own line, because the loop does not break.
                    for (i in shopDetailsData?.goodsAttributes?.indices!!) {
                        val a: Array<String> = skuItems.toTypedArray()
                        val b: Array<String> =
                            shopDetailsData?.goodsAttributes?.get(i)?.items?.toTypedArray()!!
                        Arrays.sort(a)
                        Arrays.sort(b)
                        if (Arrays.equals(a, b)) {
                            val shopListDTO = ConfirmOrderApi.ShopListDTO()
                            shopListDTO.goodsId = shopDetailsData?.goodsAttributes?.get(i)?.gid
                            shopListDTO.attrId = shopDetailsData?.goodsAttributes?.get(i)?.id
                            shopListDTO.goodsName = shopDetailsData?.name
                            shopListDTO.goodsPics = shopDetailsData?.detail?.pics!![0]
                            shopListDTO.quantity =
                                findViewById<TextView>(R.id.sku_number_tv).text.toString()
                            // Every matching line shares this same goodsAttrDTOList instance.
                            shopListDTO.goodsAttr = goodsAttrDTOList

                            shopListDTO.skuName = TFUtils.ListToString(skuItems)
                            when (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignType) {
                                "fast" -> {
                                    shopListDTO.campaignPrice =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignFast?.campaignPrice
                                    shopListDTO.campaignGoodsId =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignFast?.campaignGoodsId
                                }
                                "sale" -> {
                                    shopListDTO.campaignPrice =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignSale?.campaignPrice
                                    shopListDTO.campaignGoodsId =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignSale?.campaignGoodsId
                                }
                                "team" -> {
                                    if (buyMode == "team") {
                                        shopListDTO.campaignPrice =
                                            shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.campaignPrice
                                        shopListDTO.campaignGoodsId =
                                            shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.campaignGoodsId
                                    } else {
                                        shopListDTO.price =
                                            shopDetailsData?.goodsAttributes?.get(i)?.price
                                    }
                                }
                                else -> {
                                    shopListDTO.campaignPrice =
                                        shopDetailsData?.goodsAttributes?.get(i)?.price
                                }
                            }
                            shopListDTO.price = shopDetailsData?.goodsAttributes?.get(i)?.price
                            shopList.add(shopListDTO)

                        }
                    }
                }
            }
        }

    }


    /**
     * One row per norm: the row shows the norm's name and a TagFlowLayout of its values. Tapping a
     * tag updates the shared choice map passed in from the activity.
     */
    class BottomSkuDialogAdapter(
        data: MutableList<ShopDetailsApi.Bean.DetailDTO.NormsDTO>?,
        listsku: TreeMap<Any, Any>
    ) :
        BaseQuickAdapter<ShopDetailsApi.Bean.DetailDTO.NormsDTO, BaseViewHolder>(
            R.layout.dialog_goods_sku_item_layout,
            data
        ) {
        /**
         * The same TreeMap object the activity owns, so changes here are seen by initPayData and
         * receiveEvent without any copying.
         */
        var listskus: TreeMap<Any, Any> = listsku

        override fun convert(helper: BaseViewHolder, resultDTO: ShopDetailsApi.Bean.DetailDTO.NormsDTO) {

            // The row position serves as the norm index and so as the key into listskus.
            val positionBig = helper.adapterPosition
            helper.setText(R.id.sku_name_tv, resultDTO.name)
            helper.getView<TagFlowLayout>(R.id.flowlayout).adapter =
                object : TagAdapter<ShopDetailsApi.Bean.DetailDTO.NormsDTO.ValueDTO?>(resultDTO.value) {
                    override fun getView(
                        parent: FlowLayout?, position: Int,
                        t: ShopDetailsApi.Bean.DetailDTO.NormsDTO.ValueDTO?
                    ): View {
                        val view: View = LayoutInflater.from(context)
                            .inflate(
                                R.layout.item_sku_tv,
                                helper.getView<ViewGroup>(R.id.flowlayout), false
                            )
                        (view as TextView).text = t?.`val`
                        return view
                    }
                }


            // Tapping a new value, or a row with no entry, stores it and fires a price refresh;
            // tapping the stored value again removes the key and fires nothing. Example: row 1
            // holds 0, tapping tag 2 gives {1=2} plus an event, and tapping tag 2 again removes
            // key 1.
            helper.getView<TagFlowLayout>(R.id.flowlayout).setOnTagClickListener { view, position, parent ->
                if (!listskus.containsKey(positionBig) || listskus[positionBig] != position) {
                    listskus[positionBig] = position
                    EventBusUtil.sendEvent(EventTo(EventCode.shop_details_price_refresh, "", "", ""))
                } else {
                    listskus.remove(positionBig)
                }
                helper.getView<TagFlowLayout>(R.id.flowlayout).selectedList.size
                true
            }
            // Marks the first tag as selected on every bind, matching the 0 that setData seeds for
            // each norm.
            helper.getView<TagFlowLayout>(R.id.flowlayout).adapter.setSelectedList(0)
        }

    }

    /**
     * Cards for the store's other products. Each card shows the name, image and a price whose
     * label and badge depend on the campaign type, and a tap opens either the store or that
     * product.
     */
    class StoreDialogAdapter(
        data: MutableList<ShopDetailsApi.Bean.ShopRecommendGoodsDTO.GoodsInfoDTO>?,
        shopDetailsDatas: ShopDetailsApi.Bean?
    ) :
        BaseQuickAdapter<ShopDetailsApi.Bean.ShopRecommendGoodsDTO.GoodsInfoDTO, BaseViewHolder>(
            R.layout.shop_store_item,
            data
        ) {
        /**
         * Filled from the constructor argument by the init block; read only by the click handler
         * to open the store page.
         */
        var shopDetailsDatas: ShopDetailsApi.Bean? = null

        override fun convert(
            helper: BaseViewHolder,
            resultDTO: ShopDetailsApi.Bean.ShopRecommendGoodsDTO.GoodsInfoDTO
        ) {

            helper.setText(R.id.goods_tv, resultDTO.goodsName)
            ImageLoader.loadRound(
                helper.getView(R.id.image),
                resultDTO.goodsImgPath,
                10
            )
            // The font is loaded from the assets again on every bind of a card.
            helper.getView<TextView>(R.id.countTv)
                .setTypeface(
                    Typeface.createFromAsset(
                        context.assets,
                        "fonts/DIN-Medium.otf"
                    )
                )

            ImageLoader.loadRound(helper.getView(R.id.image), resultDTO.goodsImgPath, 10)
            helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
                // fastJump equal to "Y" opens the store page. Any other value, or none, opens the
                // product in a new detail page with type 1, which reads "shopSn" and is not closed
                // by onStop.
                if (resultDTO.campaignGoods?.campaignInfo?.fastJump != null && resultDTO.campaignGoods?.campaignInfo?.fastJump == "Y") {
                    StoreActivity.actionStart(
                        context, shopDetailsDatas?.aid,
                        shopDetailsDatas?.shop?.img, shopDetailsDatas?.shop?.shopname
                    )
                } else {
                    actionStart(context, resultDTO.goodsId, 1)
                }
            }

            // "fast" and "team" show "¥" plus the campaign price with the campaignPrice_tv badge
            // and hide activity_ly; "sale" shows the plain price and the activity description; any
            // other type, or no campaign, shows the plain price and hides both. Here setGone(id,
            // true) hides the view.
            if (resultDTO.campaignGoods != null) {
                if (resultDTO.campaignGoods.campaignType.equals("fast")) {
                    //秒杀
                    helper.setText(
                        R.id.countTv,
                        "¥" + resultDTO.campaignGoods.campaignInfo.campaignPrice
                    )
                    helper.setGone(R.id.campaignPrice_tv, false)
                    helper.setGone(R.id.activity_ly, true)
                    helper.setText(R.id.campaignPrice_tv, "秒杀")
                } else if (resultDTO.campaignGoods.campaignType.equals("team")) {
                    //拼团
                    helper.setText(
                        R.id.countTv,
                        "¥" + resultDTO.campaignGoods.campaignInfo.campaignPrice
                    )
                    helper.setGone(R.id.campaignPrice_tv, false)
                    helper.setGone(R.id.activity_ly, true)
                    helper.setText(R.id.campaignPrice_tv, "拼团")
                } else if (resultDTO.campaignGoods.campaignType.equals("sale")) {
                    //活动
                    helper.setText(R.id.countTv, "¥" + resultDTO.goodsPrice)
                    helper.setGone(R.id.campaignPrice_tv, true)
                    helper.setGone(R.id.activity_ly, false)

                    helper.setText(R.id.activity_tv, resultDTO.campaignGoods?.campaignInfo?.campaignDesc)
                    helper.getView<TextView>(R.id.activity_tv)
                        .setTypeface(
                            Typeface.createFromAsset(
                                context.assets,
                                "fonts/DIN-Bold.otf"
                            )
                        )
                } else {
                    helper.setText(R.id.countTv, "¥" + resultDTO.goodsPrice)
                    helper.setGone(R.id.campaignPrice_tv, true)
                    helper.setGone(R.id.activity_ly, true)
                }
            } else {
                helper.setText(R.id.countTv, "¥" + resultDTO.goodsPrice)
                helper.setGone(R.id.campaignPrice_tv, true)
                helper.setGone(R.id.activity_ly, true)
            }

        }

        /**
         * The constructor parameter has the same name as the property, so this. is needed to
         * assign the property.
         */
        init {
            this.shopDetailsDatas = shopDetailsDatas
        }
    }

    /**
     * Opts into the event bus, which is how choose_address and shop_details_price_refresh reach
     * receiveEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Used to split the team carousel by index: 3 gives true, 4 gives false, and -3 gives true
     * because -3 % 2 is -1.
     */
    fun isOdd(num: Int): Boolean {
        return num % 2 != 0
    }

    /**
     * Handles two events. choose_address stores the picked address and requests freight for the
     * current lines. shop_details_price_refresh rebuilds skuItems and updates the footer from the
     * attribute whose items match the choice.
     */
    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            //选择收货地址
            EventCode.choose_address -> {
                // The shown text joins the names that Urls.getAddress builds from the region
                // fields and the app's province list, followed by the detailed address.
                findViewById<TextView>(R.id.address_tv).text =
                    Urls.getAddress(
                        AppApplication.getInstance()?.provinceBean as List<Area>,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city,
                        (event.data1 as AddressListApi.Bean).district,
                        (event.data1 as AddressListApi.Bean).street
                    ) + (event.data1 as AddressListApi.Bean).detailedAddress
                // The lines are rebuilt before the freight request below, so the freight is asked
                // for the current choice and quantity.
                initPayData();
                addressStr =
                    Urls.getAddress(
                        AppApplication.getInstance()?.provinceBean as List<Area>,
                        (event.data1 as AddressListApi.Bean).province,
                        (event.data1 as AddressListApi.Bean).city,
                        (event.data1 as AddressListApi.Bean).district,
                        (event.data1 as AddressListApi.Bean).street
                    ) + (event.data1 as AddressListApi.Bean).detailedAddress
                addressId = (event.data1 as AddressListApi.Bean).addressId
                consignee = (event.data1 as AddressListApi.Bean).consignee
                telephone = (event.data1 as AddressListApi.Bean).telephone
                // The result comes back through confirmFreightLiveData and is drawn by the
                // observer registered in setData.
                confirmOrderViewModel?.initDataConfirmFreight(this, shopList, addressId);
            }
            //规格变更
            EventCode.shop_details_price_refresh -> {
                // Rebuilds skuItems from listsku in norm order. A partial choice, such as one of
                // two norms, has the wrong length to match any full attribute, so the footer keeps
                // its previous state.
                skuItems.clear()
                for ((key, value) in listsku) {
                    skuItems.add(
                        shopDetailsData?.detail?.norms?.get(key as Int)?.value?.get(
                            value as Int
                        )?.`val`.toString()
                    )
                }
                //footer
                for (i in shopDetailsData?.goodsAttributes?.indices!!) {
                    val a: Array<String> = skuItems.toTypedArray()
                    val b: Array<String> =
                        shopDetailsData?.goodsAttributes?.get(i)?.items?.toTypedArray()!!
                    Arrays.sort(a)
                    Arrays.sort(b)
                    if (Arrays.equals(a, b)) {
                        // A matched attribute with no campaign data goes to the plain-price layout
                        // at the end; a campaign type other than fast, sale or team changes
                        // nothing.
                        if (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes != null) {
                            when (shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignType) {
                                "fast" -> {
                                    // A "fast" campaign shows the campaign block with the campaign
                                    // price, buyNum and the struck-through plain price, and keeps
                                    // the cart and pay-now buttons.
                                    isCampaign = true

                                    findViewById<LinearLayout>(R.id.campaign_ly).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.price_ly).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.activity_ly).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.team_ly).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.team_text_ly).visibility =
                                        View.GONE
                                    findViewById<CommonTextView>(R.id.campaign_price_tv).text =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignFast?.campaignPrice.toString()
                                    findViewById<CommonTextView>(R.id.campaign_num_tv).text =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignFast?.buyNum.toString()
                                    findViewById<CommonTextView>(R.id.campaign_old_price_tv).text =
                                        "¥" + shopDetailsData?.goodsAttributes?.get(i)?.price
                                    findViewById<CommonTextView>(R.id.campaign_old_price_tv).paint.flags =
                                        Paint.STRIKE_THRU_TEXT_FLAG //TextView绘制删除线话可以使用这种办法
                                    findViewById<CommonTextView>(R.id.campaign_old_price_tv).paint.isAntiAlias =
                                        true //防止锯齿出现
                                    findViewById<LinearLayout>(R.id.banner_team_ly).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.add_cart_bt).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.now_pay_bt).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.one_buy_bt).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.team_buy_bt).visibility =
                                        View.GONE
                                }
                                "sale" -> {
                                    // A "sale" campaign shows the activity block with the sale
                                    // price, the struck-through plain price and the campaign
                                    // description.
                                    isCampaign = false
                                    findViewById<LinearLayout>(R.id.activity_ly).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.price_ly).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.campaign_ly).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.team_ly).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.banner_team_ly).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.team_text_ly).visibility =
                                        View.GONE
                                    findViewById<CommonTextView>(R.id.activity_price_tv).text =
                                        "¥" + shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignSale?.campaignPrice.toString()
                                    findViewById<CommonTextView>(R.id.activity_original_price_tv).text =
                                        "¥" + shopDetailsData?.goodsAttributes?.get(i)?.price
                                    findViewById<CommonTextView>(R.id.activity_original_price_tv).paint.flags =
                                        Paint.STRIKE_THRU_TEXT_FLAG //TextView绘制删除线话可以使用这种办法
                                    findViewById<CommonTextView>(R.id.activity_original_price_tv).paint.isAntiAlias =
                                        true //防止锯齿出现
                                    findViewById<CommonTextView>(R.id.activity_tv).text =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignDesc.toString()
                                    findViewById<TextView>(R.id.add_cart_bt).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.now_pay_bt).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.one_buy_bt).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.team_buy_bt).visibility =
                                        View.GONE
                                }
                                "team" -> {
                                    // Team goods swap cart and pay-now for the two buttons that
                                    // set buyMode before ordering.
                                    isCampaign = false
                                    // Shows the team block and the team caption, and puts the
                                    // plain price and the team price on the two order buttons.
                                    findViewById<LinearLayout>(R.id.team_ly).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.campaign_ly).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.price_ly).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.activity_ly).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.team_text_ly).visibility =
                                        View.VISIBLE
                                    findViewById<CommonTextView>(R.id.team_price_tv).text =
                                        shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.campaignPrice.toString()
                                    findViewById<CommonTextView>(R.id.buy_num_tv_num_tv).text =
                                        "" + shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.campaignDesc
                                    findViewById<CommonTextView>(R.id.team_old_price_tv).text =
                                        "¥" + shopDetailsData?.goodsAttributes?.get(i)?.price
                                    findViewById<CommonTextView>(R.id.team_old_price_tv).paint.flags =
                                        Paint.STRIKE_THRU_TEXT_FLAG //TextView绘制删除线话可以使用这种办法
                                    findViewById<CommonTextView>(R.id.team_old_price_tv).paint.isAntiAlias =
                                        true //防止锯齿出现
                                    findViewById<TextView>(R.id.add_cart_bt).visibility = View.GONE
                                    findViewById<TextView>(R.id.now_pay_bt).visibility = View.GONE
                                    findViewById<TextView>(R.id.one_buy_bt).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.team_buy_bt).visibility =
                                        View.VISIBLE

                                    findViewById<TextView>(R.id.one_buy_bt).text =
                                        "单独购买\n" + "¥" + shopDetailsData?.goodsAttributes?.get(i)?.price
                                    findViewById<TextView>(R.id.team_buy_bt).text =
                                        "发起拼单\n" + "¥" + shopDetailsData?.goodsAttributes?.get(i)?.campaignAttributes?.campaignTeam?.campaignPrice
                                    // The carousel is split by index: odd positions go to
                                    // banner1_team and even positions to banner_team. For example,
                                    // five entries put 0, 2 and 4 in banner_team and 1 and 3 in
                                    // banner1_team, and a single entry hides banner1_team. The !!
                                    // throws if campaignGoods or its carousel is null.
                                    if (shopDetailsData?.campaignGoods?.carousel?.size!! > 0) {
                                        findViewById<LinearLayout>(R.id.banner_team_ly).visibility =
                                            View.VISIBLE
                                        val mList: ArrayList<ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO> =
                                            ArrayList()
                                        val mList2: ArrayList<ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO> =
                                            ArrayList()
                                        // This inner i shadows the attribute index from the outer
                                        // loop; the outer index is not read inside this loop.
                                        for (i in shopDetailsData?.campaignGoods?.carousel?.indices!!) {
                                            if (isOdd(i)) {
                                                mList.add(shopDetailsData?.campaignGoods?.carousel!![i])
                                            } else {
                                                mList2.add(shopDetailsData?.campaignGoods?.carousel!![i])
                                            }
                                        }
                                        if (shopDetailsData?.campaignGoods?.carousel?.size == 1) {
                                            findViewById<Banner<*, *>>(R.id.banner1_team).visibleOrGone(false)
                                        }
                                        findViewById<Banner<*, *>>(R.id.banner_team).addBannerLifecycleObserver(
                                            this
                                        )
                                            ?.setAdapter(TeamBannerAdapter(mList2))
                                        findViewById<Banner<*, *>>(R.id.banner1_team).addBannerLifecycleObserver(
                                            this
                                        )
                                            ?.setAdapter(TeamBannerAdapter(mList))

                                    } else {
                                        findViewById<LinearLayout>(R.id.banner_team_ly).visibility =
                                            View.GONE
                                    }
                                }
                            }
                        } else {
                            // A matched attribute without campaign data shows the plain price
                            // block and the cart and pay-now buttons, and clears isCampaign.
                            isCampaign = false

                            findViewById<LinearLayout>(R.id.activity_ly).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.price_ly).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.campaign_ly).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.team_ly).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.banner_team_ly).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.add_cart_bt).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.now_pay_bt).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.one_buy_bt).visibility = View.GONE
                            findViewById<TextView>(R.id.team_buy_bt).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.team_text_ly).visibility =
                                View.GONE
                            findViewById<CommonTextView>(R.id.price_tv)?.text =
                                "${shopDetailsData?.goodsAttributes?.get(i)?.price}"
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats the time left as hours, minutes and seconds, with a day count in front once a day or
     * more remains. For example, 90,061,000 ms gives "1天01:01:01", and 3,725,000 ms gives
     * "01:02:05".
     */
    private fun calculateTimeLeft(millisUntilFinished: Long): String {
        val totalDays = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val totalHours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

        // The totals are reduced to their place in the clock, for example 25 total hours gives 1
        // and 61 total minutes gives 1.
        val hours = totalHours % 24
        val minutes = totalMinutes % 60
        val seconds = totalSeconds % 60

        return if (totalDays > 0) {
            "${totalDays}天${formatTimeComponent(hours)}:${formatTimeComponent(minutes)}:${
                formatTimeComponent(
                    seconds
                )
            }"
        } else {
            "${formatTimeComponent(hours)}:${formatTimeComponent(minutes)}:${
                formatTimeComponent(
                    seconds
                )
            }"
        }
    }

    /**
     * Pads to two digits, so 5 becomes "05"; the components passed here are always below 60.
     */
    private fun formatTimeComponent(component: Long): String {
        // 格式化时间组件为两位数
        return String.format(Locale.getDefault(), "%02d", component)
    }

    /**
     * Switches to team mode and orders with the given group id. When s is null no order is
     * started, but buyMode stays "team" for the next order button.
     */
    override fun OnTaskRefresh(s: String?) {
        buyMode = "team"
        s?.let { initPayData2(it) }
    }
}
