/*
 * Shows every parcel of one order in a single-column list. The order id comes from the launching
 * intent. init attaches an adapter to the RecyclerView, asks OrderViewModel to load the order's
 * express records, and observes its LiveData. When records arrive it swaps them into the adapter;
 * when none do it installs an empty-data view. actionStart opens this screen only when the stored
 * login state is true and otherwise opens the login screen.
 */
package cn.lantarex.gcmc.app.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.adapter.LogisticsAllListAdapter
import cn.lantarex.gcmc.app.order.api.ExpressAllListApi
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.xutils.view.annotation.Event

/**
 * Description :显示物流
 */
class LogisticsAllListActivity : BaseActivity() {
    private var orderId = ""
    private var orderViewModel: OrderViewModel? = null
    override fun getLayoutId(): Int = R.layout.activity_logistics_all_list

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "我的包裹物流"
        // A missing extra makes getStringExtra return null, and Kotlin's toString on null gives
        // the text "null", so orderId is never null.
        orderId = intent.getStringExtra("orderId").toString()
        // Both pull-to-refresh and load-more are turned off, so the refresh layout only wraps the
        // list.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false) //启用或禁用下拉刷新功能
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false) //启用或禁用上拉加载更多功能
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)

        // The adapter starts on the empty field list; the observer replaces its contents through
        // setList.
        adapter = LogisticsAllListAdapter(logisticsList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        /* 布局管理器 */
        val manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // A staggered grid with one span lays the items out as a single vertical column.
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(manager)

        /* 商品订单数据 */
        orderViewModel?.initDataExpressLogistics(this, orderId)
        // The observer runs on each new LiveData value while this activity's lifecycle is active.
        orderViewModel?.orderExpressLogisticsLiveData?.observe(this) {
            val size = orderViewModel?.orderExpressLogisticsLiveData?.value?.size!!
            if (size > 0) {
                /* 物流数据 */
                logisticsList = orderViewModel?.orderExpressLogisticsLiveData?.value as MutableList<ExpressAllListApi.Bean>
                adapter?.setList(logisticsList)
            } else {
                // An empty result shows the empty-data layout in place of the list.
                addEmptyView(adapter!!, true)
            }
        }
    }

    private var adapter: LogisticsAllListAdapter? = null

    /* 商品订单数据 */
    private var logisticsList: MutableList<ExpressAllListApi.Bean> = ArrayList()

    /**
     * Inflates the shared empty-data layout without a parent, sets it as the adapter's empty view,
     * and refreshes the adapter so the view appears.
     */
    private fun addEmptyView(adapter: LogisticsAllListAdapter, isMine: Boolean) {
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(view)
        if (null != adapter) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The xUtils annotation routes clicks on the three listed ids here; only iv_r is handled, and
     * it closes the screen.
     */
    @Event(value = [R.id.iv_r, R.id.tv_user_letter, R.id.ll_pop_all_order])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.iv_r -> finish()
        }
    }

    companion object {
        /**
         * 启动当前Activity的静态方法
         *
         * @param context 上下文对象
         */
        fun actionStart(context: Context, orderId: String?) {
            // Only a true login state opens the screen; any other result sends the user to login
            // with an empty argument.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, LogisticsAllListActivity::class.java)
                // The key must match the one init reads.
                intent.putExtra("orderId", orderId)
                context.startActivity(intent)
            } else {
                /* 登录 */
                LoginActivity.actionStart(context, "")
            }
        }
    }
}
