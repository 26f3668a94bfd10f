/*
 * Shows a paged, pull-to-refresh list of after-sale records. A pull resets page to 1 and a
 * load-more raises it; both ask OrderAfterSaleViewModel for that page with state "0". The observer
 * on the view model's live list replaces orderAllList on page 1 and appends to it on later pages.
 * The adapter is built on that same list. When the merged list is empty, a custom empty view is
 * shown instead. The fragment registers for bus events but handles no event code.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterListApi
import cn.lantarex.gcmc.app.order.aftersale.viewmodel.OrderAfterSaleViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment

class OrderAfterRecordListFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_order_all;
    }

    override fun init() {
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // but not shared with other fragments.
        orderViewModel = ViewModelProvider(this).get(OrderAfterSaleViewModel::class.java)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(
            ClassicsHeader(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(
            ClassicsFooter(activity))
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Resetting to 1 makes the observer clear orderAllList before adding the reply,
            // instead of appending it.
            page = 1
            orderViewModel?.initDataOrderAllList(this, page, state)
        }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener { // 上拉
                // The page is raised before the request. After page 1, a load-more asks for page
                // 2, and the observer appends that reply.
                page++
                orderViewModel?.initDataOrderAllList(this, page, state)
            // The load-more indicator is closed right after the request is sent, not when its data
            // arrives.
            mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMore(true);

            }
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        //请求数据
        orderViewModel?.initDataOrderAllList(this, 1, state)
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        // The adapter wraps orderAllList itself, so edits made by the observer are the rows the
        // adapter shows.
        adapter = OrderAfterShopAdapter(orderAllList).apply {
            animationEnable = true
        }
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        initObserve();
    }

    private fun initObserve() {
        // This runs once at setup, before any data arrives. The page-1 branch below closes the
        // refresh again when the reply comes.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh();
        orderViewModel?.orderAllListLiveData?.observe(this, {
            // An empty reply marks the end of the data. For example, if page 3 returns [], no
            // further load-more happens, but rows from pages 1 and 2 stay.
            if (orderViewModel?.orderAllListLiveData?.value?.size == 0) {
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData();
                adapter?.notifyDataSetChanged();
            }
            if (page == 1) {
                orderAllList.clear()
                orderViewModel?.orderAllListLiveData?.value?.let { it1 -> orderAllList.addAll(it1) };
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh();
            } else {
                orderViewModel?.orderAllListLiveData?.value?.let { it1 -> orderAllList.addAll(it1) };
            }
            // The list is empty only when every page loaded so far has been empty, for example
            // when the first refresh returns nothing.
            if (orderAllList.isEmpty()) {
                addEmptyView(adapter!!, true);
            } else {
                adapter?.setList(orderAllList)
            }
        })
    }


    /**
     * No code is handled, so every received event falls through to the empty else branch.
     */
    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            else -> {
            }
        }
    }

    private var adapter: OrderAfterShopAdapter? = null
    private fun addEmptyView(adapter: OrderAfterShopAdapter, flag: Boolean) {
        // The empty view is inflated without a parent, so layout parameters from its root element
        // are not applied.
        val emptyView:View = LayoutInflater.from(activity).inflate(R.layout.view_custom_empty_data,null)
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }


    /**
     * This is the 1-based page number. It is shared by the refresh and load-more listeners and
     * read by the observer.
     */
    private var page = 1
    /**
     * The same state is sent with every request; nothing in this fragment changes it.
     */
    private var state = "0"
    private var orderViewModel: OrderAfterSaleViewModel? = null
    /**
     * This list collects rows across pages and is the data list the adapter shows.
     */
    private val orderAllList: MutableList<OrderAfterListApi.Bean> = mutableListOf()


}
