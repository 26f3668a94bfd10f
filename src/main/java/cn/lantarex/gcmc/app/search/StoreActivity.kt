/*
 * Shows one shop's goods in a two-column staggered grid, loading 20 per page from
 * SearchViewModel.initStoreShopList and drawing each result when storeShopListLiveData emits. The
 * refresh layout, the sort tabs and the first load all set page and select and then ask for data.
 * The observer relies on page to choose its action: page 1 replaces homeList, while any later page
 * appends to the adapter. The shop id, image and name come as intent extras written by
 * actionStart.
 */
package cn.lantarex.gcmc.app.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.search.viewmodel.SearchApi
import cn.lantarex.gcmc.app.search.viewmodel.SearchViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.view.CommonTextView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.Call
import org.xutils.view.annotation.Event

class StoreActivity : BaseActivity() {

    /**
     * Created in init and used as the only source of goods data; every call is null-safe, so
     * nothing is requested before init runs.
     */
    private var searchViewModel: SearchViewModel? = null
    private var shopId = ""
    private var adapter: SearchShopAdapter? = null
    /**
     * Backing list passed to the adapter at creation; it is cleared and refilled only when a
     * page-1 response arrives.
     */
    private val homeList: MutableList<SearchApi.Bean> = mutableListOf()
    /**
     * Page last requested. It must be set before the request, because the observer reads it when
     * the response arrives to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Sort code sent as select: 3 for the comprehensive tab, 1 or 2 for the two price directions;
     * it starts at 3.
     */
    private var select = 3

    override fun getLayoutId(): Int {
        return R.layout.activity_store
    }

    override fun init(savedInstanceState: Bundle?) {
        searchViewModel = ViewModelProvider(this).get(
            SearchViewModel::class.java
        )
        // A missing extra becomes the text "null" here, because toString on a null String? yields
        // that.
        shopId = intent.getStringExtra("shopId").toString()
        ImageLoader.loadHead(
            findViewById(R.id.title_center_imageview),
            Urls.getPicUrl(intent.getStringExtra("img").toString()),
            0
        )
        findViewById<TextView>(R.id.title_center_textview).text =
            intent.getStringExtra("shopName").toString()

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
        // Pull-to-refresh goes back to page 1 and keeps the current sort, so the response replaces
        // the list.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            searchViewModel?.initStoreShopList(this, select, shopId, 1)
        }
        // Each load-more increments page before asking, for example 1, then 2, then 3, so the
        // response is appended.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            page++
            searchViewModel?.initStoreShopList(this, select, shopId, page)
            // The footer is closed as soon as the request is sent, not when its data arrives.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // First request with the default sort and page 1, so the observer fills the grid from
        // scratch.
        searchViewModel?.initStoreShopList(this, select, shopId, 1)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = SearchShopAdapter(homeList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Observation starts after the adapter exists, because the observer uses adapter and
        // homeList.
        initObserve()
    }

    private fun initObserve() {
        searchViewModel?.storeShopListLiveData?.observe(this) {
            // The state is read back from the LiveData rather than from the lambda argument; a
            // null value gives false here, so it is not treated as empty.
            val isEmpty = searchViewModel?.storeShopListLiveData?.value?.size == 0
            // An empty page, whether the first or a later one, ends the refresh and marks that
            // there is no more data.
            if (isEmpty) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
            }
            // Page 1 clears and refills homeList and then installs it; any other page appends the
            // new items to the adapter and leaves homeList alone.
            if (page == 1) {
                homeList.clear()
                adapter?.notifyDataSetChanged()
                searchViewModel?.storeShopListLiveData?.value?.let { value -> homeList.addAll(value) }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // An empty first page shows the empty view; otherwise the list is set and the
                // background switches to mine_bg5.
                if (homeList.isEmpty()) { addEmptyView(adapter!!, true) } else {
                    adapter?.setList(homeList)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(resources.getColor(R.color.mine_bg5))
                }
            } else { searchViewModel?.storeShopListLiveData?.value?.let { value -> adapter?.addData(value) } }
        }
    }

    /**
     * Inflates the empty layout without a parent, hands it to the adapter and turns the refresh
     * area white, while a non-empty page 1 sets mine_bg5 back.
     */
    private fun addEmptyView(adapter: SearchShopAdapter, showEmpty: Boolean) {
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(emptyView)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * Runs the base request-start handling with the okhttp Call and then hides the dialog at once.
     */
    override fun onStart(call: Call) { super.onStart(call); hideDialog() }

    /**
     * Annotation bound by xUtils, which routes clicks on the three listed ids to this method.
     */
    @Event(value = [R.id.back_iv, R.id.comprehensive_tv, R.id.price_tv])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.back_iv -> { finish() }
            // Comprehensive resets the sort to 3, restores the neutral price icon, highlights its
            // own text and reloads from page 1.
            R.id.comprehensive_tv -> {
                select = 3
                findViewById<ImageView>(R.id.price_img).setImageResource(R.mipmap.price_icon)
                findViewById<CommonTextView>(R.id.comprehensive_tv).setTextColor(resources.getColor(R.color.main_color))
                findViewById<CommonTextView>(R.id.price_tv).setTextColor(resources.getColor(R.color.main_text_six_color))
                page = 1
                searchViewModel?.initStoreShopList(this, select, shopId, 1)
            }
            R.id.price_tv -> {
                findViewById<CommonTextView>(R.id.comprehensive_tv).setTextColor(resources.getColor(R.color.main_text_six_color))
                findViewById<CommonTextView>(R.id.price_tv).setTextColor(resources.getColor(R.color.main_color))
                // Price taps alternate the direction. From 3 the first tap gives 1 with price_up,
                // the next gives 2 with price_down, and the one after gives 1 again.
                when (select) {
                    1 -> {
                        select = 2
                        findViewById<ImageView>(R.id.price_img).setImageResource(R.mipmap.price_down)
                    }
                    2 -> {
                        select = 1
                        findViewById<ImageView>(R.id.price_img).setImageResource(R.mipmap.price_up)
                    }
                    3 -> {
                        select = 1
                        findViewById<ImageView>(R.id.price_img).setImageResource(R.mipmap.price_up)
                    }
                }
                // Going back to page 1 makes the observer replace the grid with the newly sorted
                // results.
                page = 1
                searchViewModel?.initStoreShopList(this, select, shopId, 1)
            }
        }
    }

    companion object {
        /**
         * Writes the three extras that init reads back; null arguments are stored as they are.
         */
        fun actionStart(context: Context, shopId: String?, img: String?, shopName: String?) {
            val intent = Intent(context, StoreActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("img", img)
            intent.putExtra("shopName", shopName)
            context.startActivity(intent)
        }
    }
}
