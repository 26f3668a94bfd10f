/*
 * Shows the user's shopping cart and keeps a count of chosen rows and their total price in the
 * footer. Rows are loaded through CartViewModel into a CartAdapter. Row actions arrive as events
 * in receiveEvent, and title-bar and footer taps arrive through the xUtils @Event binding in
 * onClickEvent. Each action ends in a ViewModel request, and initObserve handles its LiveData
 * result. Every row operation reads cartAllList[0].carts, so the list must hold at least one group
 * before a row event, click or initPrice runs. Checkout builds shopList from the chosen rows, then
 * asks ConfirmOrderViewModel whether they may be paid together before opening
 * ConfirmOrderActivity.
 */
package cn.lantarex.gcmc.app.cart

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.cart.api.CartListApi
import cn.lantarex.gcmc.app.cart.api.DeleteCartApi
import cn.lantarex.gcmc.app.cart.api.UpdateCountApi
import cn.lantarex.gcmc.app.cart.viewmodel.CartViewModel
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.shopdetails.ConfirmOrderActivity
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderSelfPayApi
import cn.lantarex.gcmc.app.shopdetails.viewmodel.ConfirmOrderViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.StatusBarUtil
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.AlertDialog
import cn.lantarex.gcmc.app.view.CommonTextView

import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment

import kotlinx.android.synthetic.main.fragment_cart.*

import okhttp3.Call

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class CartFragment : BaseFragment() {


    /**
     * Created in init from cartAllList. The list observer later clears and refills that same list
     * object and passes it to setList.
     */
    private var adapter: CartAdapter? = null

    private var cartAllList: MutableList<CartListApi.Bean> = ArrayList()//购物车数据
    private var checkedCount = 0//已选商品数量
    private var checkedTotalPrice = 0.0//已选总价

    private var cartViewModel: CartViewModel? = null
    private var confirmOrderViewModel: ConfirmOrderViewModel? = null
    /**
     * Row index of the quantity change being handled. It is set from the event, then replaced by
     * the oldest queued index when a response arrives.
     */
    private var positionCart = 0
    /**
     * Row indices of quantity requests that have not been answered yet, oldest first. Each
     * cart_change_num event adds one, and each update response removes one.
     */
    private val pendingCartPositions = ArrayList<Int>()
    private var goHomeTv: TextView? = null
    /**
     * Flag copied from the orders-judgement response and passed on to ConfirmOrderActivity.
     */
    private var isCampaign = false

    override fun isRegisterEventBus(): Boolean = true

    /**
     * Status bar height from StatusBarUtil, used to size the lay_status_position spacer above the
     * title bar.
     */
    private var mStatusBarHeight = 0

    override fun getLayoutId(): Int = R.layout.fragment_cart
    override fun init() {
        mStatusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
        mContainer!!.findViewById<View>(R.id.lay_status_position).layoutParams.height =
            mStatusBarHeight
        // The back arrow, whose click finishes the host activity, shows only when
        // CartActivity.isActivity is set.
        if (CartActivity.isActivity) {
            mContainer!!.findViewById<ImageView>(R.id.title_left_imageview).visibility =
                View.VISIBLE
        } else {
            mContainer!!.findViewById<ImageView>(R.id.title_left_imageview).visibility =
                View.GONE
        }
        mContainer!!.findViewById<TextView>(R.id.title_center_textview).text = "购物车"
        mContainer!!.findViewById<TextView>(R.id.title_right_textview).visibility =
            View.VISIBLE
        // The right title label also stores the edit mode. onClickEvent compares its text with
        // "编辑" and "完成" to choose a footer, so these strings must stay in step.
        mContainer!!.findViewById<TextView>(R.id.title_right_textview).text = "编辑"
        // Both ViewModels come from ViewModelProvider(this), so they are scoped to this fragment
        // and their LiveData outlives configuration changes.
        confirmOrderViewModel = ViewModelProvider(this).get(
            ConfirmOrderViewModel::class.java
        )
        cartViewModel =
            ViewModelProvider(this).get(CartViewModel::class.java)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(activity))

        // The cart is requested only for a logged-in user. Otherwise the list stays empty and no
        // empty view is set here.
        if (MMKVConstant.isUserLoginState() == true) {
            cartViewModel!!.initDataCartList(this)
            mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
        // Pull-to-refresh reloads the list, and the list observer ends the refresh indicator.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                cartViewModel!!.initDataCartList(this)

            }

        // A staggered grid with a single span lays the rows out as a plain vertical list.
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView)
            .setLayoutManager(StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        adapter = CartAdapter(cartAllList)
        adapter!!.animationEnable = true
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView)
            .setAdapter(adapter)
        // Observers are registered after the adapter exists, because the list observer calls
        // adapter methods.
        initObserve()
    }

    /**
     * Reloads on every resume for a logged-in user, so the cart is fetched again after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        if (MMKVConstant.isUserLoginState() == true) {
            cartViewModel!!.initDataCartList(this)
            mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    /**
     * Request-start callback from BaseFragment, which receives the OkHttp Call. Here it only hides
     * the fragment's dialog.
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

    /**
     * Checkout entries built by the pay click and read later by the orders-judgement observer when
     * it opens ConfirmOrderActivity. Between those two steps the list must not be rebuilt.
     */
    var shopList = ArrayList<ConfirmOrderApi.ShopListDTO>()
    /**
     * Ids of the chosen rows, collected by the delete click and joined by TFUtils.listToString for
     * the delete request.
     */
    private val pidList = ArrayList<String>()
    private val positionCartList = ArrayList<Int>()
    /**
     * Store name of the first chosen row, set by the pay click and passed to ConfirmOrderActivity.
     */
    var storeName: String = ""
    private fun initObserve() {
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // A non-empty result is copied into cartAllList, given to the adapter, shows the footer
        // container rel and recomputes the totals. A null or empty result clears the list, ends
        // the refresh with no-more-data and shows the empty view.
        cartViewModel?.cartListLiveData?.observe(this,
            Observer { _: List<CartListApi.Bean>? ->
                if (!cartViewModel?.cartListLiveData?.value.isNullOrEmpty()) {

                    // Clearing before addAll makes each reload replace the rows instead of
                    // appending to them.
                    cartAllList.clear()
                    cartViewModel?.cartListLiveData?.value?.let { cartAllList.addAll(it) }

                    if (cartAllList.size > 0) {
                        adapter?.setList(cartAllList)


                    } else {
                        addEmptyView(adapter!!, true)
                    }


                    rel!!.visibility = View.VISIBLE
                    mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh()
                    initPrice()
                } else {
                    cartAllList.clear()
                    mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefreshWithNoMoreData()
                    addEmptyView(adapter!!, true)
                }
            })
        // Quantity responses take the oldest queued row index. For example, taps on rows 2 then 5
        // queue [2, 5], so the first response updates row 2. If the queue is empty, the last
        // positionCart is reused.
        cartViewModel?.updateCountLiveData?.observe(this
        ) { _: UpdateCountApi.Bean? ->
            if (pendingCartPositions.isNotEmpty()) positionCart = pendingCartPositions.removeAt(0)
            // The response's sum becomes the row quantity, so the number shown is the server's
            // value rather than a local increment.
            cartAllList[0].carts?.get(positionCart)?.quantity =
                cartViewModel?.updateCountLiveData?.value!!.sum
            // Goes through CartAdapter.adapter on the class, not the adapter field, and redraws
            // only the changed row.
            CartAdapter.adapter?.notifyItemChanged(positionCart)
            initPrice()
        }

        // After a delete the whole list is reloaded, so rows and totals come from the server
        // rather than being removed locally.
        cartViewModel?.cartDeleteLiveData?.observe(this) { _: DeleteCartApi.Bean? ->
            cartViewModel!!.initDataCartList(this)
        }
        // Handles the answer to the check sent by the pay click. If isCheckAll is true, it opens
        // ConfirmOrderActivity with shopList, storeName, the literal "details" and isCampaign. If
        // false, it shows a toast that flash-sale goods cannot be settled together. Both flags are
        // forced non-null with !!.
        confirmOrderViewModel?.ordersJudgementLiveData?.observe(this) { _: ConfirmOrderSelfPayApi.Data? ->
            isCampaign = confirmOrderViewModel?.ordersJudgementLiveData?.value?.isIsCampaign()!!
            if (confirmOrderViewModel?.ordersJudgementLiveData?.value?.isCheckAll()!!) {
                activity?.let {
                    ConfirmOrderActivity.actionStart(
                        it,
                        shopList,
                        "details",
                        storeName,
                        "",
                        "", "",
                        "", isCampaign, ""
                    )
                }
            }
            else {
                ToastUtils.show("秒杀商品不能一起结算")
            }
        }

    }

    override fun receiveEvent(event: EventTo<*>) {
        // Row events come from the cart screen in front; another cart screen's list may differ.
        if (!isResumed && event.code != EventCode.refresh_cart_list) return
        when (event.code) {
            //商品数量加减
            EventCode.cart_change_num -> {
                // The row index is queued before the request is sent. The response observer takes
                // the indices in the order the requests were made.
                positionCart = event.data2 as Int
                pendingCartPositions.add(positionCart)
                cartViewModel?.initUpdateCountCartList(
                    this,
                    event.data as String?
                    , event.data1 as String?
                )

            }
            //商品勾选状态变化
            EventCode.cart_choose -> {
                // Chosen rows are recounted from scratch, and check_all is ticked only when every
                // row is chosen. With an empty carts list both sides are 0, so it is ticked.
                checkedCount = 0
                for (i in cartAllList[0].carts!!.indices) {
                    if (cartAllList[0].carts!![i]!!.isChoose) checkedCount++
                }
                (mContainer!!.findViewById<View>(R.id.check_all) as CheckBox).isChecked =
                    checkedCount == cartAllList[0].carts!!.size
                initPrice()
            }
            //刷新购物车
            EventCode.refresh_cart_list -> {
                // Reloads through the same path as pull-to-refresh, and the list observer then
                // redraws the rows and recomputes the totals.
                cartViewModel!!.initDataCartList(this)
            }
        }
    }


    //点击事件
    @Event(
        R.id.check_all,
        R.id.title_right_textview,
        R.id.title_left_imageview,
        R.id.confirmOrder_bt_pay,
        R.id.delete_bt
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.confirmOrder_bt_pay -> {
                // shopList is rebuilt on each tap, with one entry per chosen row in cart order.
                shopList.clear()
                for (i in cartAllList[0].carts!!.indices) {
                    if (cartAllList[0].carts!![i]?.isChoose == true) {
                        // goodsGiftAttributes collects the row's chosen attribute values, and
                        // goodsAttrList gets key/value copies of them for the order.
                        val goodsGiftAttributes: MutableList<String> = ArrayList()
                        val shopListDTO = ConfirmOrderApi.ShopListDTO()
                        val goodsAttrList =
                            ArrayList<ConfirmOrderApi.ShopListDTO.GoodsAttrDTO>()
                        for (j in cartAllList[0].carts!![i]!!.goodsAttr!!.indices) {
                            goodsGiftAttributes.add(cartAllList[0].carts!![i]!!.goodsAttr!![j]!!.value)
                        }
                        for (j in cartAllList[0].carts!![i]!!.goodsAttr!!.indices) {
                            val goodsAttrDTO =
                                ConfirmOrderApi.ShopListDTO.GoodsAttrDTO()
                            goodsAttrDTO.key = cartAllList[0].carts!![i]!!.goodsAttr!![j]!!.key
                            goodsAttrDTO.value = cartAllList[0].carts!![i]!!.goodsAttr!![j]!!.value
                            goodsAttrList.add(goodsAttrDTO)
                        }
                        // Finds the SKU whose items equal the row's chosen values in any order,
                        // because both arrays are sorted before contentEquals. For example, row
                        // values [Red, L] and SKU items [L, Red] both sort to [L, Red] and match.
                        // If no SKU matches, the entry is still added but none of these fields are
                        // set.
                        for (j in cartAllList[0].carts!![i]!!.goods!!.goodsAttributes.indices) {
                            val stringArray = goodsGiftAttributes.toTypedArray()
                            val string2Array = cartAllList[0].carts!![i]!!
                                .goods!!
                                .goodsAttributes[j].items
                                .toTypedArray()
                            stringArray.sort()
                            string2Array.sort()
                            if (stringArray.contentEquals(string2Array)) {
                                shopListDTO.goodsId =
                                    cartAllList[0].carts!![i]!!.goods.goodsAttributes[j]
                                        .gid
                                shopListDTO.attrId = cartAllList[0].carts!![i]!!
                                    .goods
                                    .goodsAttributes[j]
                                    .id
                                // The picture comes from the SKU whose id equals the row's attrId.
                                // A null or empty pic falls back to the first picture in
                                // goods.detail.pics.
                                for (k in cartAllList[0].carts!![i]!!.goods.goodsAttributes.indices) {
                                    if (cartAllList[0].carts!![i]!!.attrId == cartAllList[0].carts!![i]!!.goods.goodsAttributes[k].id) {
                                        if (cartAllList[0].carts!![i]!!.goods.goodsAttributes[k].pic == null ||
                                            cartAllList[0].carts!![i]!!.goods.goodsAttributes[k].pic
                                                .isEmpty()
                                        ) {
                                            shopListDTO.goodsPics =
                                                cartAllList[0].carts!![i]!!
                                                    .goods
                                                    .detail
                                                    .pics[0]
                                        } else {
                                            shopListDTO.goodsPics = cartAllList[0].carts!![i]!!.goods
                                                .goodsAttributes[k].pic
                                        }
                                    }
                                }
                                shopListDTO.goodsName = cartAllList[0].carts!![i]!!.goods.name
                                shopListDTO.quantity = cartAllList[0].carts!![i]!!.quantity.toString()
                                shopListDTO.cid = cartAllList[0].carts!![i]!!.id
                                shopListDTO.goodsAttr = goodsAttrList
                                // skuName is the chosen values joined by TFUtils.ListToString.
                                shopListDTO.skuName =
                                    TFUtils.ListToString(goodsGiftAttributes)
                                shopListDTO.price = cartAllList[0].carts!![i]!!.goods!!
                                    .goodsAttributes[j]
                                    .price
                                shopListDTO.campaignPrice = cartAllList[0].carts!![i]!!.campaignInfo?.campaignPrice
                                // A "fast" campaign row uses its campaign price, and any other row
                                // uses the matched SKU price, so campaignPrice is set either way.
                                if (cartAllList[0].carts!![i]!!.campaignInfo?.campaignType == "fast"){
                                    shopListDTO.campaignPrice = cartAllList[0].carts!![i]!!.campaignInfo?.campaignPrice
                                } else{
                                    shopListDTO.campaignPrice = cartAllList[0].carts!![i]!!.goods!!.goodsAttributes[j].price
                                }
                                shopListDTO.campaignGoodsId = cartAllList[0].carts!![i]!!.campaignInfo?.campaignGoodsId
                            }
                        }
                        shopList.add(shopListDTO)
                    }
                }
                // storeName comes from the first chosen row only, so later chosen rows do not
                // change it.
                for (i in cartAllList[0].carts!!.indices) {
                    if (cartAllList[0].carts!![i]!!.isChoose) {
                        storeName = cartAllList[0].carts!![i]!!.storeName
                        break
                    }
                }
                // ConfirmOrderActivity opens only after the orders-judgement answer is handled in
                // initObserve.
                if (shopList.size > 0) {
                    confirmOrderViewModel?.initDataOrdersJudgementLiveData(this, shopList)
                } else {
                    ToastUtils.show("请选择商品")

                }
            }
            R.id.title_left_imageview -> {
                activity?.finish()
            }
            // Edit mode swaps the price footer for the delete footer. The label text is the only
            // record of which mode is active.
            R.id.title_right_textview -> {
                if (mContainer!!.findViewById<TextView>(R.id.title_right_textview).text == "编辑") {
                    mContainer!!.findViewById<LinearLayout>(R.id.cart_delete_ly).visibility =
                        View.VISIBLE
                    mContainer!!.findViewById<LinearLayout>(R.id.cart_price_ly).visibility =
                        View.GONE
                    mContainer!!.findViewById<TextView>(R.id.title_right_textview).text = "完成"
                } else if (mContainer!!.findViewById<TextView>(R.id.title_right_textview).text == "完成") {
                    mContainer!!.findViewById<LinearLayout>(R.id.cart_delete_ly).visibility =
                        View.GONE
                    mContainer!!.findViewById<LinearLayout>(R.id.cart_price_ly).visibility =
                        View.VISIBLE
                    mContainer!!.findViewById<TextView>(R.id.title_right_textview).text = "编辑"
                }


            }
            // Collects the ids of the chosen rows, with their indices in positionCartList, and
            // asks for confirmation before deleting.
            R.id.delete_bt -> {
                pidList.clear()
                positionCartList.clear()
                for (i in cartAllList[0].carts!!.indices) {
                    if (cartAllList[0].carts!![i]!!.isChoose) {
                        pidList.add(cartAllList[0].carts!![i]!!.id)
                        positionCartList.add(i)
                    }
                }
                if (pidList.size > 0) {
                    // The button labelled "确定" is set through setNegativeButton and is the one
                    // that deletes. The "取消" button does nothing.
                    val builder = AlertDialog(activity).builder()
                    builder.setTitle("提示")
                        .setMsg("确认删除购物车商品")
                        .setPositiveButton("取消") { }
                        .setNegativeButton("确定") {
                            cartViewModel?.initCartDelete(
                                this,
                                TFUtils.listToString(pidList)
                            )
                        }
                        .show()
                } else {
                    ToastUtils.show("请选择商品")
                }
            }
            // check_all is the synthetic reference to R.id.check_all. By the time the click
            // arrives it already holds its new state, which is copied to every row.
            R.id.check_all -> {
                if (!check_all.isChecked) {
                    //全选：false
                    for (data in cartAllList[0].carts!!) {
                        data!!.isChoose = false
                    }
                    // The whole list is redrawn because every row's check mark may have changed.
                    CartAdapter.adapter?.notifyDataSetChanged()
                } else {
                    //全选：true
                    for (data in cartAllList[0].carts!!) {
                        data!!.isChoose = true
                    }
                    CartAdapter.adapter?.notifyDataSetChanged()
                }
                initPrice()
            }
        }
    }

    /**
     * Recomputes the chosen-row count and the total. checkedCount counts rows, not units. For
     * example, a "fast" row at 9.9 × 2 plus a normal row at 5.0 × 3 gives "已选2件，" and 34.8. The
     * method needs cartAllList[0] to exist.
     */
    private fun initPrice() {
        // Totals restart at zero so that repeated calls do not add up.
        checkedCount = 0
        checkedTotalPrice = 0.0
        for (i in cartAllList!![0].carts!!.indices) {
            if (cartAllList!![0].carts!![i]!!.isChoose) {
                checkedCount++
                if (cartAllList!![0].carts!![i]!!.campaignInfo?.campaignType == "fast"){
                    checkedTotalPrice += cartAllList!![0].carts!![i]!!.campaignInfo!!.campaignPrice * cartAllList!![0].carts!![i]!!.quantity
                } else{
                    checkedTotalPrice += cartAllList!![0].carts!![i]!!.price*cartAllList!![0].carts!![i]!!.quantity
                }
            }
        }
        mContainer?.findViewById<TextView>(R.id.check_choose_num)?.text = "已选${checkedCount}件，"
        mContainer?.findViewById<CommonTextView>(R.id.payableAmount_tv)?.text =
            TFUtils.format(checkedTotalPrice).toString()
        (mContainer!!.findViewById<View>(R.id.check_all) as CheckBox).isChecked =
            checkedCount == cartAllList!![0].carts!!.size
    }

    /**
     * Sets view_cart_empty_data as the adapter's empty view and hides the footer container rel.
     * The button found inside the inflated layout opens MainActivity on tab 0. It shares the pay
     * button's id, but the lookup is limited to the empty layout.
     */
    private fun addEmptyView(adapter: CartAdapter, isGone: Boolean) {
        val inflater = LayoutInflater.from(activity)
        val viewParent = inflater.inflate(R.layout.view_cart_empty_data, null)
        adapter.setEmptyView(viewParent)
        adapter.notifyDataSetChanged()
        goHomeTv = viewParent.findViewById(R.id.confirmOrder_bt_pay)
        goHomeTv?.setOnClickListener {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(MainActivity.TABINDEX, 0)
            startActivity(intent)
        }
        rel!!.visibility = View.GONE

    }
}
