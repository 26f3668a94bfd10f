/*
 * Lists after-sale orders with state "2" in pages, using pull-to-refresh and load-more. Each
 * gesture updates the page number and requests that page from the view model. One LiveData
 * observer merges each reply into a local list that the adapter displays. Page 1 replaces the
 * list, and higher pages are added to its end. An empty result shows a placeholder view.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterListApi
import cn.lantarex.gcmc.app.order.aftersale.viewmodel.OrderAfterSaleViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tf.selfshop.server.BaseFragment
import kotlinx.android.synthetic.main.fragment_order_all.view.*

class OrderAfterHandleListFragment : BaseFragment() {
    private var adapter: OrderAfterShopAdapter? = null
    private var orderViewModel: OrderAfterSaleViewModel? = null
    // Holds every row loaded so far. The adapter receives this same instance, and the observer
    // clears it or adds to it in place.
    private var orderAllList: MutableList<OrderAfterListApi.Bean>? = ArrayList()
    // Read by the observer to decide whether the reply is a first page, so it changes before each
    // request.
    private var page = 1
    // State value sent with every load request made by this fragment.
    private var state: String = "2"

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_all
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventTo<*>) {
        event.code
    }

    override fun init() {
        orderViewModel = ViewModelProvider(this).get(OrderAfterSaleViewModel::class.java)
        mContainer!!.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        mContainer!!.refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        mContainer!!.refreshLayout.setOnRefreshListener {
            // A refresh always restarts from page 1, so the next reply replaces the accumulated
            // rows.
            page = 1
            orderViewModel?.initDataOrderAllList(this, 1, state)
        }
        mContainer!!.refreshLayout.setOnLoadMoreListener {
            // Incremented first, so page 3 is requested after pages 1 and 2, and its rows are
            // appended.
            page++
            orderViewModel?.initDataOrderAllList(this, page, state)
            mContainer!!.refreshLayout.finishLoadMore(true)
        }
        mContainer!!.refreshLayout.autoRefresh()
        orderViewModel?.initDataOrderAllList(this, 1, state)
        mContainer!!.recyclerView.layoutManager = StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL)
        adapter = OrderAfterShopAdapter(orderAllList).apply { animationEnable = true }
        mContainer!!.recyclerView.adapter = adapter
        // The observer is attached once the adapter exists, because the empty case unwraps it with
        // !!.
        initObserve()
    }

    private fun initObserve() {
        mContainer!!.refreshLayout.finishRefresh()
        orderViewModel?.orderAllListLiveData?.observe(this) {
            // Zero rows in the latest reply tells the footer there is nothing more. Earlier pages
            // are kept.
            val noMoreData = orderViewModel?.orderAllListLiveData?.value?.size == 0
            if (noMoreData) {
                mContainer!!.refreshLayout.finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }

            // For example, a page-1 reply of 5 rows gives 5 rows, and a page-2 reply of 5 more
            // gives 10.
            if (page == 1) {
                orderAllList?.clear()
                orderViewModel?.orderAllListLiveData?.value?.let { orderAllList?.addAll(it) }
                mContainer!!.refreshLayout.finishRefresh()
            } else {
                orderViewModel?.orderAllListLiveData?.value?.let { orderAllList?.addAll(it) }
            }
            // If merging leaves no rows, the empty-data view is shown. Otherwise the full list
            // goes to the adapter.
            if (orderAllList.isNullOrEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                orderAllList?.let { adapter?.setList(it) }
            }
        }
    }

    private fun addEmptyView(adapter: OrderAfterShopAdapter, visible: Boolean) {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.view_custom_empty_data, null)
        // Each call inflates a new empty view and sets it on the adapter before the adapter is
        // told to redraw.
        adapter.setEmptyView(view)
        adapter.notifyDataSetChanged()
    }

}
