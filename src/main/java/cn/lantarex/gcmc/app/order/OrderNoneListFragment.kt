/*
 * Shows one order list as a pull-to-refresh, load-more feed for the fixed status "z10". init wires
 * the refresh layout, requests page 1 through OrderViewModel, attaches OrderShopAdapter to
 * orderAllList and then observes orderListLiveData. Each emitted list is handled as one page: it
 * replaces the rows when page is 1 and is appended otherwise, so page must be set before every
 * request. A received event with code refresh_none_order resets to page 1 and requests again.
 */
package cn.lantarex.gcmc.app.order

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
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
import cn.lantarex.gcmc.app.utils.EventCode

class OrderNoneListFragment : BaseFragment() {
    private var adapter: OrderShopAdapter? = null
    /**
     * Rows of every page loaded so far; this same instance is passed to the adapter and refilled
     * in place.
     */
    private var orderAllList: MutableList<OrderAllListApi.Bean> = mutableListOf()
    /**
     * Page of the latest request; the observer reads it to choose between replacing and appending.
     */
    private var page = 1
    private var status = "z10"
    override fun isRegisterEventBus() = true
    override fun getLayoutId() = R.layout.fragment_order_all

    private var orderViewModel: OrderViewModel? = null

    override fun init() {
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        // mContainer is dereferenced with !!, so it must already be set when init runs.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Reset before the request so the next emitted list replaces the old rows instead
                // of being appended.
                page = 1
                orderViewModel?.initDataOrderList(this, page, status)
            }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                //调用上拉刷新接口
                orderViewModel?.initDataOrderList(this, ++page, status)
                //上拉加载成功
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(1000)
            }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        orderViewModel?.initDataOrderList(this, 1, status)

        // Span count 1 with orientation 1 (vertical) gives a single-column vertical list.
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, 1)
        adapter = OrderShopAdapter(orderAllList).apply {
            //开启动画效果
            animationEnable = true
        }
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Observing starts only after adapter is assigned, because the observer dereferences
        // adapter with !! when there are no rows.
        initObserve()
    }


    private fun initObserve() {
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        orderViewModel?.orderListLiveData?.observe(this) {
            // True only for a non-null, empty list. For example, if page 3 returns 0 rows, the
            // footer shows no more data and the 15 rows already loaded stay.
            if (orderViewModel != null && orderViewModel?.orderListLiveData != null && orderViewModel?.orderListLiveData?.value != null && orderViewModel?.orderListLiveData?.value?.size == 0) {
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }
            // For example, page 1 with 10 rows leaves 10 rows, and page 2 with 5 more rows gives
            // 15.
            if (page == 1) {
                orderAllList?.clear()
                orderViewModel?.orderListLiveData?.value?.let { orderAllList?.addAll(it) }
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                orderViewModel?.orderListLiveData?.value?.let { orderAllList?.addAll(it) }
            }

            if (orderAllList == null || orderAllList!!.isEmpty()) {
                // Reached when the first page came back empty or null, so the adapter is given the
                // empty layout instead of rows.
                addEmptyView(adapter!!, true)//添加空页面
            } else {
                orderAllList?.let { adapter?.setList(it) }
            }
        }
    }

    override fun receiveEvent(event: EventTo<*>) {
        // Any other event code is ignored.
        if (event.code == EventCode.refresh_none_order) {
            page = 1
            orderViewModel?.initDataOrderList(this, page, status)
        }
    }

    //添加空页面
    private fun addEmptyView(myAdapter: OrderShopAdapter, isEmpty: Boolean) {
        // A new empty view is inflated on each call.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.view_custom_empty_data, null)
        myAdapter.setEmptyView(inflate)
        myAdapter.notifyDataSetChanged()
    }
}
