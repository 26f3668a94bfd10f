/*
 * Shows the order list for the fixed status "f30" as a pull-to-refresh, load-more feed. init sets
 * up the refresh layout, requests the first page from OrderViewModel, binds OrderShopAdapter to
 * orderAllList and starts observing orderListLiveData. The observer merges each emitted list into
 * orderAllList based on the current page, so every request path sets page first. Unlike the "z10"
 * list, this fragment does not override receiveEvent.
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
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment

class OrderSendShopListFragment : BaseFragment() {

    private var adapter: OrderShopAdapter? = null
    /**
     * Accumulated rows across pages; the adapter is built on this instance, and the observer
     * clears and refills it.
     */
    private var orderAllList: MutableList<OrderAllListApi.Bean> = mutableListOf()

    /**
     * Page of the latest request; the value 1 makes the observer replace rows instead of appending
     * them.
     */
    private var page = 1
    private var status = "f30"


    override fun getLayoutId() = R.layout.fragment_order_all
    private var orderViewModel: OrderViewModel? = null

    override fun init() {

        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        // Each lookup uses mContainer with !!, so the container must exist before init is called.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Setting page to 1 first makes the observer drop the old rows when the new list
                // arrives.
                page = 1
                orderViewModel?.initDataOrderList(this, page, status)
            }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                //调用上拉刷新接口
                page += 1
                orderViewModel?.initDataOrderList(this, page, status)
                //上拉加载成功
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(1000)
            }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        orderViewModel?.initDataOrderList(this, 1, status)
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = OrderShopAdapter(orderAllList).apply {
            //开启动画效果
            animationEnable = true
        }
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The adapter must exist before observing, since the empty branch uses adapter with !!.
        initObserve()
    }


    private fun initObserve() {
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .finishRefresh()
        orderViewModel?.orderListLiveData?.observe(this) {
            // Only a non-null list with no rows matches; a null value falls through and leaves the
            // load state unchanged.
            if (orderViewModel != null && orderViewModel?.orderListLiveData != null && orderViewModel?.orderListLiveData?.value != null && orderViewModel?.orderListLiveData?.value?.size == 0) {
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }
            // For example, a refresh returning 8 rows replaces 20 loaded rows with those 8.
            if (page == 1) {
                orderAllList?.clear()
                orderViewModel?.orderListLiveData?.value?.let { orderAllList?.addAll(it) }
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh()
            } else {
                orderViewModel?.orderListLiveData?.value?.let { orderAllList?.addAll(it) }
            }

            if (orderAllList == null || orderAllList!!.isEmpty()) {
                // If the first page is empty or null, the adapter shows the empty layout in place
                // of rows.
                addEmptyView(adapter!!, true)//添加空页面
            } else {
                orderAllList?.let { adapter?.setList(it) }
            }
        }
    }

    //添加空页面
    private fun addEmptyView(adapter: OrderShopAdapter, isEmpty: Boolean) {
        // The empty layout is inflated again on each call.
        var inflate = LayoutInflater.from(activity).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(inflate)
        adapter.notifyDataSetChanged()
    }
}
