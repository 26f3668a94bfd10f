/*
 * Shows the goods of one order so the user can pick one to start an after-sale request. The order
 * arrives as a serialized bean in the intent: an OrderAllListApi bean when type is "1", or an
 * OrderDetailsApi bean otherwise. Each kind of bean gets its own adapter, but both use the same
 * row layout and binding. A row's button opens AfterSalesShopTypeActivity for that good's suoId
 * when isCanAftersale is set, and otherwise shows aftersaleReason as a toast. The screen listens
 * on the event bus and closes itself when an after_suc event arrives.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.api.OrderAllListApi
import cn.lantarex.gcmc.app.order.api.OrderDetailsApi
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class AfterSalesShopChooseActivity : BaseActivity() {
    /**
     * Chooses which bean and adapter init uses; "1" means the order-list bean.
     */
    private var type = ""
    private var orderListShop : OrderAllListApi.Bean?=null
    private var orderShop : OrderDetailsApi.Bean?=null

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "选择售后商品"

        // A missing extra gives null, and toString() turns it into the text "null", which falls
        // into the details-bean branch.
        type = intent.getStringExtra("type").toString()

        // Both pull gestures are off because the whole list comes from the intent and there is
        // nothing to reload.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        // type "1": goods come from the order list bean, otherwise from the order details bean
        if(type=="1"){
            // The list starts empty and is then filled by setList below, or the empty view is
            // shown instead.
            val orderBeans : MutableList<OrderAllListApi.Bean.GoodlistDTO> = ArrayList()

            orderListShop = intent.getSerializableExtra("orderListShop") as OrderAllListApi.Bean?
            val adapter = AfterSalesShopChooseAdapter(orderBeans)

            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            // One span in the vertical direction, so the rows stack as a plain single-column list.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = staggeredGridLayoutManager
            // A null bean, whether the extra was absent or put as null, shows the empty-data
            // layout instead of goods.
            if (orderListShop == null) {
                val mEmptyView: View = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
                adapter.setEmptyView(mEmptyView)
                adapter.notifyDataSetChanged()
            } else {
                adapter.setList(orderListShop!!.goodlist)
            }
        }else{
            // Same flow as the branch above, but with the details bean and its adapter type.
            val orderBeans : MutableList<OrderDetailsApi.Bean.GoodlistDTO> = ArrayList()

            orderShop = intent.getSerializableExtra("orderShop") as OrderDetailsApi.Bean?
            val adapter = AfterSalesShopDetailsChooseAdapter(orderBeans)

            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = staggeredGridLayoutManager
            if (orderShop == null) {
                val mEmptyView: View = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
                adapter.setEmptyView(mEmptyView)
                adapter.notifyDataSetChanged()
            } else {
                adapter.setList(orderShop!!.goodlist)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_aftersaleshop_choose_list

    @Event(value = [R.id.title_back_textview, R.id.img_close, R.id.btn_dismiss])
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
            // Closes this chooser once an after-sale request reports success.
            EventCode.after_suc -> {
                finish()
            }
        }
    }


    companion object {
        /**
         * Both beans are put even when one is null, and type tells the receiving init which one to
         * read. A caller passing "1" must therefore supply orderListShop, and any other type must
         * supply orderShop. Logged-out users are sent to LoginActivity instead.
         */
        fun actionStart(context: Context, orderListShop : OrderAllListApi.Bean?,orderShop : OrderDetailsApi.Bean?,type: String) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, AfterSalesShopChooseActivity::class.java)
                intent.putExtra("orderListShop", orderListShop)
                intent.putExtra("orderShop", orderShop)
                intent.putExtra("type", type)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }


    /**
     * Binds goods from the order-list bean. It matches the details adapter below except for the
     * bean type and the TFUtils formatter used for norms.
     */
    class AfterSalesShopChooseAdapter(data: MutableList<OrderAllListApi.Bean.GoodlistDTO>?) :
        BaseQuickAdapter<OrderAllListApi.Bean.GoodlistDTO, BaseViewHolder>(
            R.layout.afteraale_shop_choose_item,
            data
        ) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, resultDTO: OrderAllListApi.Bean.GoodlistDTO) {
            helper.setText(R.id.gname_tv, resultDTO.gname)
            // The spec line is hidden when norms is null or formats to null or empty text, and
            // shown otherwise.
            if(resultDTO.norms!=null){
                if (!TFUtils.normsUtils(resultDTO.norms).isNullOrEmpty()) {
                    helper.setText(R.id.message_tv, TFUtils.normsUtils(resultDTO.norms))
                    helper.setVisible(R.id.message_tv, true)
                } else
                    helper.setVisible(R.id.message_tv, false)
            }else
                helper.setVisible(R.id.message_tv, false)


            helper.setText(R.id.aidname_tv,resultDTO.aidname.toString())
            // Quantity and price are built as text: num 2 gives "x2", and a gprice of 12.5 gives
            // "¥12.5".
            helper.setText(R.id.number_tv, "x${resultDTO.num}")
            helper.setText(R.id.price_tv, "¥" + resultDTO.gprice + "")
            ImageLoader.loadAllCorner(helper.getView(R.id.image), resultDTO.photoPath)

            // The listener is set again on each bind, so it always acts on the bean currently
            // bound to this row.
            helper.getView<Button>(R.id.btn_afterSales).setOnClickListener {
                // Goods with isCanAftersale go on to the after-sale type screen, keyed by suoId;
                // the rest only show aftersaleReason.
                if(resultDTO.isCanAftersale){
                    AfterSalesShopTypeActivity.actionStart(context, resultDTO.suoId)
                }else{
                    ToastUtils.show(resultDTO.aftersaleReason)
                }
            }
        }
    }

    /**
     * Same binding as AfterSalesShopChooseAdapter, but for OrderDetailsApi goods, using
     * TFUtils.normsDetailsUtils for the spec line.
     */
    class AfterSalesShopDetailsChooseAdapter(data: MutableList<OrderDetailsApi.Bean.GoodlistDTO>?) :
        BaseQuickAdapter<OrderDetailsApi.Bean.GoodlistDTO, BaseViewHolder>(
            R.layout.afteraale_shop_choose_item,
            data
        ) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, resultDTO: OrderDetailsApi.Bean.GoodlistDTO) {
            helper.setText(R.id.gname_tv, resultDTO.gname)
            if(resultDTO.norms!=null){
                if (!TFUtils.normsDetailsUtils(resultDTO.norms).isNullOrEmpty()) {
                    helper.setText(R.id.message_tv, TFUtils.normsDetailsUtils(resultDTO.norms))
                    helper.setVisible(R.id.message_tv, true)
                } else
                    helper.setVisible(R.id.message_tv, false)
            }else
                helper.setVisible(R.id.message_tv, false)


            helper.setText(R.id.aidname_tv,resultDTO.aidname.toString())
            helper.setText(R.id.number_tv, "x${resultDTO.num}")
            helper.setText(R.id.price_tv, "¥" + resultDTO.gprice + "")
            ImageLoader.loadAllCorner(helper.getView(R.id.image), resultDTO.photoPath)

            // Same branch as the list adapter: eligible goods open AfterSalesShopTypeActivity with
            // their suoId, and the others toast aftersaleReason.
            helper.getView<Button>(R.id.btn_afterSales).setOnClickListener {
                if(resultDTO.isCanAftersale){
                    AfterSalesShopTypeActivity.actionStart(context, resultDTO.suoId)
                }else{
                    ToastUtils.show(resultDTO.aftersaleReason)
                }
            }
        }
    }

}
