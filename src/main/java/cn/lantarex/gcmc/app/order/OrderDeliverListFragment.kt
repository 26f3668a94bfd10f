/*
 * Shows a paged, pull-to-refresh list of orders filtered by a fixed status value. Each request
 * sends page and status to OrderViewModel, and one observer of orderListLiveData merges the result
 * into orderAllList, which backs OrderShopAdapter. The page field decides the merge: a page-1
 * result clears and refills the list, and any higher page is appended. A refresh_deliver_order
 * event reloads from page 1.
 */
package cn.lantarex.gcmc.app.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.adapter.OrderShopAdapter
import cn.lantarex.gcmc.app.order.api.OrderAllListApi
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.utils.EventCode

class OrderDeliverListFragment : BaseFragment() {


    private var orderViewModel: OrderViewModel? = null
    private var adapter: OrderShopAdapter? = null
    /**
     * This is the one list the adapter displays. It is filled page by page and is cleared only
     * when a page-1 result arrives.
     */
    private val orderAllList = mutableListOf<OrderAllListApi.Bean>()
    /**
     * Tracks the 1-based page last requested. The observer depends on it, since the emitted list
     * does not say which page it belongs to.
     */
    private var page = 1
    /**
     * This status value is sent unchanged with every request this fragment makes.
     */
    private var status: String = "k30"

    @SuppressLint("NotifyDataSetChanged")
    override fun init() {
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // A refresh resets the page to 1, so the following emission replaces the list rather
            // than extending it.
            page = 1
            orderViewModel?.initDataOrderList(this, 1, status)
        }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page goes up before the request is made; two load-mores after a refresh leave it
            // at 3, and each result is appended.
            page++
            orderViewModel?.initDataOrderList(this, page, status)
            // Closes the load-more animation after a 1000 ms delay, whether or not the page has
            // arrived by then.
            mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(1000)
        }
        // Starts a refresh with the header shown, which goes through the refresh listener above.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        orderViewModel?.initDataOrderList(this, 1, status) //订单列表
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter must be assigned before initObserve is called, because the observer uses it
        // with !!.
        adapter = OrderShopAdapter(orderAllList)
        adapter!!.animationEnable = true
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        initObserve()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserve() {
        // Ends any refresh state before data arrives; each page-1 emission also calls
        // finishRefresh.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        orderViewModel?.orderListLiveData?.observe(this) {
            // An empty result finishes the refresh and marks the layout as having no more data,
            // which stops further load-more.
            if (orderViewModel?.orderListLiveData?.value?.size == 0) {
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }
            // For example, with page 1 an 8-item result leaves 8 rows; with page 2 the next 8
            // items bring the total to 16.
            if (page == 1) { //刷新
                orderAllList.clear()
                orderViewModel?.orderListLiveData?.value?.let { it1 -> orderAllList.addAll(it1) }
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else { //加载更多
                orderViewModel?.orderListLiveData?.value?.let { it1 -> orderAllList.addAll(it1) }
            }
            /*全局刷新*/
            if (this.orderAllList.isEmpty()) {
                // An empty list shows the empty-data view; otherwise setList redraws with the
                // merged rows.
                addEmptyView(this.adapter!!, true)
            } else {
                adapter?.setList(orderAllList)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_all
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventTo<*>) {
        // A posted refresh_deliver_order event restarts this list at page 1 with the same status
        // value.
        if (event.code==EventCode.refresh_deliver_order){//订单列表数据更新
            page = 1
            orderViewModel?.initDataOrderList(this, 1, status)
        }
    }

    /*页面暂无数据*/
    @SuppressLint("NotifyDataSetChanged")
    private fun addEmptyView(adapter: OrderShopAdapter, isError: Boolean) {
        // The layout is inflated without a parent and installed as the adapter's empty view, then
        // redrawn with notifyDataSetChanged.
        val inflate = LayoutInflater.from(activity)
            .inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(inflate)
        adapter.notifyDataSetChanged()
    }
}
