/*
 * Lists the points-detail rows for one tab, using the month and status held in
 * IntegralDetailedActivity's companion. Each request goes through
 * IntegralViewModel.initDataIntegralAllAllList with a "year-month" string, the status and a page
 * number. Results arrive through integralAllListLiveData, whose observer rebuilds or extends the
 * adapter's list. The points total from integralLiveData is passed back to the activity as a
 * refresh_IntegralNUM event. The first load waits for the first onResume; later loads come from
 * refresh_IntegralList events.
 */
package cn.lantarex.gcmc.app.Integral

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.Integral.api.IntegralListApi
import cn.lantarex.gcmc.app.Integral.viewmodel.IntegralViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment
import cn.lantarex.gcmc.app.utils.EventCode

/***
 * @des 积分列表
 */
class IntegralListFragment : BaseFragment() {
    private var adapter: IntegralAdapter? = null
    private var orderViewModel: IntegralViewModel? = null

    /**
     * Backing list given to IntegralAdapter; the observer clears and refills it, then passes it to
     * setList.
     */
    private var integralAllList: MutableList<IntegralListApi.Bean.Level2PointsDetailsListDTO>? =
        ArrayList()

    /**
     * Starts at 1 and is only ever set back to 1 here, so the observer always takes its replace
     * branch.
     */
    private var page = 1
    private var isFirstLoad = true

    override fun onResume() {
        // The flag makes the first request run on the first resume only, not each time the page is
        // shown again.
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        }
        super.onResume()
    }

    override fun init() {
        //获取数据源
        orderViewModel = ViewModelProvider(this).get(
            IntegralViewModel::class.java
        )

        // Both pull-to-refresh and load-more gestures are switched off.
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout ->
            page = 1

            // A null status skips the request; the month is not zero-padded, so months 3 is sent
            // as "-3".
            IntegralDetailedActivity.status?.let {
                orderViewModel?.initDataIntegralAllAllList(
                    this, "${IntegralDetailedActivity.years}-${IntegralDetailedActivity.months}",
                    it, page
                )
            }
        }

        // A one-span vertical staggered grid lays the rows out as a plain list.
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        //初始化适配器
        adapter = IntegralAdapter(integralAllList)
        adapter?.animationEnable = true
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        initObserve()
    }


    /**
     * 加载数据
     */
    private fun initData() {
        IntegralDetailedActivity.status?.let {
            orderViewModel?.initDataIntegralAllAllList(
                this, "${IntegralDetailedActivity.years}-${IntegralDetailedActivity.months}",
                it, 1
            )
        }

        // init has already registered these observers once; this registers them again with the
        // same owner.
        initObserve()
    }

    /**
     * 添加数据
     */
    private fun initObserve() {
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        orderViewModel?.integralAllListLiveData?.observe(this, androidx.lifecycle.Observer {

            // An empty result marks the refresh layout as having no more data.
            if (orderViewModel?.integralAllListLiveData?.value?.size == 0) {
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }

            // Page 1 replaces the shown rows with the new result; any other page appends to them.
            if (page == 1) {
                integralAllList?.clear()

                //积分显示列表
                if (orderViewModel?.integralAllListLiveData?.value != null) {
                    integralAllList?.addAll(orderViewModel?.integralAllListLiveData?.value!!)
                }

                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                if (orderViewModel?.integralAllListLiveData?.value != null) {
                    integralAllList?.addAll(orderViewModel?.integralAllListLiveData?.value!!)
                }
            }

            // With no rows, the gray empty layout is shown; otherwise the refilled list is handed
            // to the adapter.
            if (integralAllList == null || integralAllList!!.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                integralAllList?.let { adapter?.setList(it) }
            }
        })

        // The total is sent with points as data; the activity files it under whichever tab is
        // selected at that moment.
        orderViewModel?.integralLiveData?.observe(this, androidx.lifecycle.Observer {
            //积分总和

            EventBusUtil.sendEvent(
                EventTo(EventCode.refresh_IntegralNUM, orderViewModel?.integralLiveData?.value?.points, "", "")
            )

        })

    }

    /**
     * @desc 事件接收
     * @param [event]
     */
    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            // Every live fragment instance receives this event, and each reloads page 1 with the
            // shared status and date.
            EventCode.refresh_IntegralList -> {
                page = 1
                IntegralDetailedActivity.status?.let {
                    orderViewModel?.initDataIntegralAllAllList(
                        this, "${IntegralDetailedActivity.years}-${IntegralDetailedActivity.months}",
                        it, page
                    )
                }
            }
            else -> {
            }
        }
    }


    private fun addEmptyView(adapter: IntegralAdapter, b: Boolean) {
        // Inflated without a parent and set as the adapter's empty view.
        var contentView: View = LayoutInflater.from(activity).inflate(R.layout.view_custom_empty_data_gray, null)
        adapter.setEmptyView(contentView)
        adapter?.notifyDataSetChanged()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_all
    }

}
