/*
 * Shows one category's goods in a two-column staggered grid with pull-to-refresh and paged
 * loading. The launching intent carries sortId, name and type. init reads these, wires the
 * SmartRefreshLayout listeners to ClassViewModel.initDataCategoryGoodsListList with the current
 * page, and then observes categoryGoodsListLiveData. The page field decides what the observer does
 * with each response: page 1 replaces classAllList and later pages append to it. The adapter is
 * bound to that same list, and when the list is empty the adapter is given an inflated empty view
 * instead.
 */
package cn.lantarex.gcmc.app.classshop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.api.CategoryGoodListListApi
import cn.lantarex.gcmc.app.classshop.viewmodel.ClassViewModel
import cn.lantarex.gcmc.app.server.BaseActivity

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.xutils.view.annotation.Event

class CategoryGoodsListActivity : BaseActivity() {
    private var adapter: ClassPageShopAdapter? = null
    private var classViewModel: ClassViewModel? = null

    private var type: String = ""
    private var sortId: String = ""
    /**
     * Handed to the adapter at creation; it accumulates every loaded page and is cleared only when
     * a page-1 response arrives.
     */
    private val classAllList: MutableList<CategoryGoodListListApi.Bean> = ArrayList()
    /**
     * Page last requested. Refresh resets it to 1, and load-more increments it before requesting.
     * The observer reads it when a response arrives to choose between replacing and appending.
     */
    private var page: Int = 1

    companion object {
        /**
         * init reads the three extras back under these same keys.
         */
        fun actionStart(context: Context, sortId: String, name: String, type: String) {
            val intent = Intent(context, CategoryGoodsListActivity::class.java)
            intent.putExtra("sortId", sortId)

            intent.putExtra("name", name)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        // A missing extra comes back as null, and toString() turns it into the text "null" rather
        // than failing.
        findViewById<TextView>(R.id.title_center_textview).setText(intent.getStringExtra("name").toString())
        sortId = intent.getStringExtra("sortId").toString()
        type = intent.getStringExtra("type").toString()
        classViewModel = ViewModelProvider(this).get(ClassViewModel::class.java)

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
        // page is reset before the request so the observer replaces the list instead of appending
        // to it.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1
            classViewModel?.initDataCategoryGoodsListList(this, 1, sortId, type)
        }
        // page is incremented before the request, and finishLoadMore(true) is called at once
        // without waiting for the response.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++
            classViewModel?.initDataCategoryGoodsListList(this, page, sortId, type)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        }
        // autoRefresh fires the refresh listener above, which requests page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        // Also requests page 1 directly, separately from the refresh listener.
        classViewModel?.initDataCategoryGoodsListList(this, 1, sortId, type)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = ClassPageShopAdapter(classAllList)
        adapter?.animationEnable = true
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        // Registered after the adapter is created, because the observer dereferences adapter with
        // !!.
        initObserve()
    }

    @Event(value = [R.id.title_back])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back -> {
                finish()
            }
        }
    }

    private fun initObserve() {
        // Runs once during setup, before any response has arrived.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        classViewModel?.categoryGoodsListLiveData?.observe(this, Observer {
            // An empty page marks the end of the data so load-more stops. The response is still
            // merged below.
            if (classViewModel?.categoryGoodsListLiveData?.value?.size == 0) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
            }
            // Example: pages 1 and 2 of 10 items each give 20 items; a refresh then sets page back
            // to 1, so the next response clears the list and holds only its own 10 items.
            if (page == 1) {
                classAllList.clear()
                classViewModel?.categoryGoodsListLiveData?.value?.let { classAllList.addAll(it) }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                classViewModel?.categoryGoodsListLiveData?.value?.let { classAllList.addAll(it) }
            }
            // The empty view is shown only when nothing has been accumulated. In that case setList
            // is skipped, and the adapter keeps its current reference to the same list.
            if (classAllList.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                adapter?.setList(classAllList)
            }
        })
    }

    /**
     * 添加空布局
     */
    private fun addEmptyView(adapter: ClassPageShopAdapter, isAll: Boolean) {
        // Inflated without a parent, so layout params on the empty layout's root are not applied.
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(view)
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_category_goodslist
    }

}
