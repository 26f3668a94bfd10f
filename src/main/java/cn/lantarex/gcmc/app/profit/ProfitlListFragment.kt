/*
 * Shows a paged list of profit entries for the period and status stored on ProfitDetailedActivity.
 * init disables both refresh gestures, builds the adapter over a list the fragment owns, requests
 * page 1 when a status is set, and then observes the ViewModel's LiveData. Each emission replaces
 * or extends that list, depending on page. A refresh or a refresh_PorfitList event resets page to
 * 1 and requests the list again.
 */
package cn.lantarex.gcmc.app.profit

import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.Integral.viewmodel.ProfitViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.profit.api.ProfitListApi
import cn.lantarex.gcmc.app.utils.EventTo

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment
import cn.lantarex.gcmc.app.utils.EventCode

class ProfitlListFragment : BaseFragment() {

    /**
     * The observer clears this list or appends to it, then passes it to the adapter again through
     * setList.
     */
    private val integralAllList: MutableList<ProfitListApi.Bean.DetaListDTO> = ArrayList()
    private var adapter: ProfitAdapter? = null
    /**
     * 1 makes the observer replace the list and any other value makes it append, but every request
     * shown here sends 1.
     */
    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_order_all
    }

    private var profitViewModel: ProfitViewModel? = null

    override fun init() {
        profitViewModel = ViewModelProvider(this).get(ProfitViewModel::class.java)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            // The period joins years and months with a hyphen; a null status makes the listener
            // return without a request.
            profitViewModel?.initDataProfitAllList(
                this,
                "${ProfitDetailedActivity.years}-${ProfitDetailedActivity.months}",
                ProfitDetailedActivity.status ?: return@setOnRefreshListener,
                page
            )
        }
        // The first load happens only if a status is already set; otherwise the list stays empty
        // until an event arrives.
        ProfitDetailedActivity.status?.let {
            profitViewModel?.initDataProfitAllList(
                this,
                "${ProfitDetailedActivity.years}-${ProfitDetailedActivity.months}",
                it,
                1
            )
        }
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = ProfitAdapter(integralAllList)
        adapter!!.animationEnable = true
        mContainer!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        initObserve()
    }

    private fun initObserve() {
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        profitViewModel?.getProfitAllListLiveData()?.observe(this, Observer {
            // True only when the emitted value has a non-null, empty detaList, which tells the
            // layout there is no more data; a null value adds nothing below.
            if (profitViewModel != null && profitViewModel?.getProfitAllListLiveData() != null && profitViewModel?.getProfitAllListLiveData()?.value != null && profitViewModel?.getProfitAllListLiveData()?.value?.detaList != null && profitViewModel?.getProfitAllListLiveData()?.value?.detaList?.size == 0) {
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }
            // Page 1 replaces the list: 5 rows followed by an emission of 3 items leaves 3 rows.
            if (page == 1) {
                integralAllList?.clear()
                profitViewModel?.getProfitAllListLiveData()?.value?.detaList?.let { integralAllList?.addAll(it) }
                mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                profitViewModel?.getProfitAllListLiveData()?.value?.detaList?.let {
                    integralAllList?.addAll(
                        it
                    )
                }
            }
            // An empty list after the merge installs the gray empty view and skips setList.
            if (integralAllList!!.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                integralAllList?.let {
                    adapter?.setList(it)
                }
            }
        })
    }

    override fun receiveEvent(event: EventTo<*>) {
        // 1031: reload the profit list
        if (event.code == EventCode.refresh_PorfitList) {
            page = 1
            // A null status ends the handler with no request.
            profitViewModel?.initDataProfitAllList(
                this,
                "${ProfitDetailedActivity.years}-${ProfitDetailedActivity.months}",
                ProfitDetailedActivity.status ?: return,
                page
            )
        }
    }

    /**
     * Inflates the gray empty layout with no parent and sets it as the adapter's empty view;
     * isInflate is not read.
     */
    private fun addEmptyView(adapter: ProfitAdapter, isInflate: Boolean) {
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.view_custom_empty_data_gray, null)
        adapter.setEmptyView(inflate)
        adapter.notifyDataSetChanged()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
