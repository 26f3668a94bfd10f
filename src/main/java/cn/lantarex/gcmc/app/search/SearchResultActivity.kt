/*
 * Shows search results for a keyword in two tabs, goods and stores, each made of pull-to-refresh
 * lists that load pages through SearchViewModel. init reads the keyword and searchType extras,
 * wires three refresh layouts to view-model requests, builds an adapter over each local list and
 * registers LiveData observers. When data arrives, each observer either replaces its list (page 1)
 * or appends to its adapter. The click handler and the two tab methods change the sort mode in
 * select, reset page to 1 and send a new request. page is one counter shared by all three lists,
 * and every observer reads it when its result arrives.
 */
package cn.lantarex.gcmc.app.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.search.viewmodel.SearchApi
import cn.lantarex.gcmc.app.search.viewmodel.SearchStoreApi
import cn.lantarex.gcmc.app.search.viewmodel.SearchViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_search_result.*
import okhttp3.Call
import org.xutils.view.annotation.Event

class SearchResultActivity : BaseActivity() {
    /**
     * Nullable until init fetches it from ViewModelProvider; every call goes through ?. so a call
     * made before that is skipped.
     */
    private var searchViewModel: SearchViewModel? = null
    /**
     * Search term used by the goods refresh and load-more; the two store lists read the edit text
     * directly instead.
     */
    private var keyword: String
    /**
     * Backs SearchShopAdapter; cleared and refilled whenever a page-1 goods result arrives.
     */
    private var homeList: MutableList<SearchApi.Bean>
    private var storeList: MutableList<SearchStoreApi.Bean>
    private var storeTypeList: MutableList<SearchStoreApi.Bean>
    private var adapter: SearchShopAdapter? = null
    private var adapterStore: SearchStoreShopAdapter? = null
    private var adapterStoreType: SearchStoreTypeShopAdapter? = null
    /**
     * Read once in init to choose which tab opens first.
     */
    private var searchType: String
    /**
     * Shared by all three lists: every refresh, search, sort or tab change sets it to 1, each
     * load-more adds one, and observers compare it with 1 to choose between replacing and
     * appending.
     */
    private var page: Int = 1
    // 1 = price ascending, 2 = price descending, 3 = comprehensive, 4 = store sort, 5 = store tab
    private var select: Int = 3

    /**
     * Runs at construction, so the lists exist before any method builds an adapter on them.
     */
    init {
        keyword = ""
        homeList = ArrayList<SearchApi.Bean>()
        storeList = ArrayList<SearchStoreApi.Bean>()
        storeTypeList = ArrayList<SearchStoreApi.Bean>()
        searchType = ""
    }

    override fun init(savedInstanceState: Bundle?) {
        searchViewModel = ViewModelProvider(this).get(
            SearchViewModel::class.java
        )

        // If the extra is missing, the keyword falls back to an empty string.
        keyword = intent.getStringExtra("keyword") ?: "";
        // On a missing extra, toString gives the text "null", which matches neither tab value
        // checked at the end of init.
        searchType = intent.getStringExtra("searchType").toString();

        search_edt.setText(keyword)
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Pull-down on the goods grid reloads page 1 with the current edit text and sort mode, and
        // saves that text in keyword for later load-more.
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1;
            keyword = search_edt.text.toString()
            searchViewModel?.initDataSearchList(this@SearchResultActivity, keyword, page, select);
        }

        // Load-more uses keyword, which is set from the intent, by the search button or by
        // pull-to-refresh, not the live edit text.
        refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++;
            searchViewModel?.initDataSearchList(this@SearchResultActivity, keyword, page, select);
            // The footer is closed as soon as the request is sent, not when its data reaches the
            // observer.
            refreshLayout.finishLoadMore(true);
        }

        // Fires the goods refresh listener above, so a first goods request is sent even when
        // searchType matches no tab.
        refreshLayout.autoRefresh()
        // Goods use a two-column grid; both store lists use a single column.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        adapter = SearchShopAdapter(homeList)
        recyclerView.adapter = adapter

        // Registered after the adapter exists, because the observer calls adapter!! when a page-1
        // result is empty.
        initObserve()

        refreshLayout_store.setRefreshHeader(ClassicsHeader(this))
        refreshLayout_store.setRefreshFooter(ClassicsFooter(this))
        // The store-sort list takes its text from the edit box and leaves keyword unchanged.
        refreshLayout_store.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1;
            searchViewModel?.initStoreSearchShopList(this@SearchResultActivity, search_edt.text.toString(), page);
        }

        refreshLayout_store.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++;
            searchViewModel?.initStoreSearchShopList(this@SearchResultActivity, search_edt.text.toString(), page);
            refreshLayout_store.finishLoadMore(true)
        }

        recyclerView_store.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        adapterStore = SearchStoreShopAdapter(storeList);
        recyclerView_store.adapter = adapterStore

        refreshLayout_store_type.setRefreshHeader(ClassicsHeader(this))
        refreshLayout_store_type.setRefreshFooter(ClassicsFooter(this))
        // Same pattern for the store tab: page 1 on pull-down, next page on load-more, both from
        // the edit text.
        refreshLayout_store_type.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1;
            searchViewModel?.initStoreTypeSearchShopList(this@SearchResultActivity, search_edt.text.toString(), page);
        }

        refreshLayout_store_type.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++;
            searchViewModel?.initStoreTypeSearchShopList(this@SearchResultActivity, search_edt.text.toString(), page);
            refreshLayout_store_type.finishLoadMore(true)
        }

        recyclerView_store_type.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // Each store adapter is built on its own list, so one observer refilling its list does
        // not change the other adapter's backing list.
        adapterStoreType = SearchStoreTypeShopAdapter(storeTypeList)
        recyclerView_store_type.adapter = adapterStoreType

        // Registered only after both store adapters exist, since both observers use !! on them for
        // an empty first page.
        initObserveStore()


        // One value opens the goods tab through initShopType, the other the store tab through
        // initStoreType; any other value leaves the layout's default visibility.
        if (searchType == "商品") {
            initShopType();
        } else if (searchType == "店铺") {
            initStoreType();
        }


    }

    private fun initObserveStore() {
        // Handles store-sorted goods; besides filling storeList, a page-1 result swaps this list
        // in place of the goods grid.
        searchViewModel?.storeSearchShopListLiveData?.observe(this,
            Observer { demoListBeanData: List<SearchStoreApi.Bean?>? ->
                if (searchViewModel?.storeSearchShopListLiveData?.value?.size == 0) {
                    // An empty result on any page marks the layout as having no more data, so
                    // load-more stops.
                    refreshLayout_store.finishRefreshWithNoMoreData();
                }

                // page is read when the result arrives, so whatever request last changed page
                // decides whether this result replaces or appends.
                if (page == 1) {
                    refreshLayout.visibility = View.GONE
                    refreshLayout_store.visibility = View.VISIBLE

                    storeList.clear();
                    searchViewModel?.storeSearchShopListLiveData?.value?.let { storeList.addAll(it) };

                    refreshLayout_store.finishRefresh();
                    recyclerView_store?.adapter?.notifyDataSetChanged();
                    // An empty first page shows the custom empty layout; otherwise the list goes
                    // to the adapter and the layout gets the mine_bg5 background.
                    if (storeList.isEmpty()) addEmptyView(adapterStore!!, true)
                    else {
                        adapterStore?.setList(storeList);
                        refreshLayout_store.setBackgroundColor(resources.getColor(R.color.mine_bg5))
                    }
                } else {
                    // Later pages are appended through the adapter's addData rather than added to
                    // storeList.
                    searchViewModel?.storeSearchShopListLiveData?.value?.let { adapterStore?.addData(it) };
                }
            })




        // Handles the store tab, which has its own refresh layout and list, so it does not touch
        // the goods views.
        searchViewModel?.storeTypeSearchShopListLiveData?.observe(
            this,
            Observer { demoListBeanData: List<SearchStoreApi.Bean> ->
                if (searchViewModel?.storeTypeSearchShopListLiveData?.value?.size == 0) {
                    refreshLayout_store_type.finishRefreshWithNoMoreData();
                }

                // Page 1 replaces storeTypeList. Later pages are appended to adapterStoreType only.
                if (page == 1) {
                    storeTypeList.clear();
                    // The adapter is notified while the list is empty; setList or the empty view
                    // then refreshes it again once items are in.
                    adapterStoreType?.notifyDataSetChanged();
                    searchViewModel?.storeTypeSearchShopListLiveData?.value?.let { storeTypeList.addAll(it) };

                    refreshLayout_store_type.finishRefresh();

                    if (storeTypeList.isEmpty()) {
                        addEmptyTypeView(adapterStoreType!!, true)
                    } else {
                        adapterStoreType?.setList(storeTypeList);
                        refreshLayout_store_type.setBackgroundColor(resources.getColor(R.color.mine_bg5))
                    }
                } else {
                    searchViewModel?.storeTypeSearchShopListLiveData?.value?.let { adapterStoreType?.addData(it) };
                }
            })

    }

    private fun initObserve() {
        searchViewModel?.searchListLiveData?.observe(
            this,
            Observer { demoListBeanData: List<SearchApi.Bean> ->
                if (searchViewModel?.searchListLiveData?.value?.size == 0) {
                    refreshLayout.finishRefreshWithNoMoreData();
                }

                if (page == 1) {
                    // A goods page-1 result shows the goods grid again and hides the store-sorted
                    // list, undoing the swap made by the store observer.
                    refreshLayout.visibility = View.VISIBLE
                    refreshLayout_store.visibility = View.GONE

                    homeList.clear();
                    searchViewModel?.searchListLiveData?.value?.let { homeList.addAll(it) };

                    refreshLayout.finishRefresh();
                    recyclerView?.adapter?.notifyDataSetChanged();
                    // Same empty-or-fill rule as the store lists: an empty first page gets the
                    // empty view, otherwise setList and the mine_bg5 background.
                    if (homeList.isEmpty()) addEmptyViewAdapter(adapter!!, true)
                    else {
                        adapter?.setList(homeList);
                        refreshLayout.setBackgroundColor(resources.getColor(R.color.mine_bg5))
                    };
                } else {
                    searchViewModel?.searchListLiveData?.value?.let { adapter?.addData(it) };
                }
            })
    }

    /**
     * Inflates the empty-data layout without a parent, sets it as the goods adapter's empty view
     * and redraws the adapter.
     */
    private fun addEmptyViewAdapter(adapter: SearchShopAdapter, show: Boolean) {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(emptyView)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same empty-view setup as above, for the store-sort adapter.
     */
    private fun addEmptyView(adapter: SearchStoreShopAdapter, show: Boolean) {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(emptyView)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same empty-view setup again, for the store-tab adapter.
     */
    private fun addEmptyTypeView(adapter: SearchStoreTypeShopAdapter, show: Boolean) {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(emptyView)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs the base handling for the given OkHttp call, then hides the dialog.
     */
    override fun onStart(call: Call) {
        super.onStart(call)
        hideDialog()
    }


    @Event(
        R.id.go_back,
        R.id.search_button,
        R.id.comprehensive_tv,
        R.id.price_tv,
        R.id.store_tv,
        R.id.shop_type_tv,
        R.id.store_type_tv
    )
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.go_back -> finish()
            R.id.search_button -> {
                // A blank edit text shows a prompt toast and sends nothing; page and keyword keep
                // their values.
                if (search_edt.text.toString().isEmpty()) {
                    ToastUtils.show("请输入您要搜索的内容")
                    return
                }
                keyword = search_edt.text.toString()
                page = 1;
                // The current sort mode picks the request: 4 reloads the store-sort list, 5
                // reloads the store tab, and any other value is sent as the goods sort.
                when (select) {
                    4 -> searchViewModel?.initStoreSearchShopList(
                        this@SearchResultActivity,
                        search_edt.text.toString(), page
                    )

                    // initStoreType resets page itself and reads the edit text directly.
                    5 -> initStoreType();
                    else -> {
                        searchViewModel?.initDataSearchList(
                            this@SearchResultActivity,
                            search_edt.text.toString(), page, select
                        )
                    }
                }
            }

            // Comprehensive sort resets the price icon, highlights only this header and reloads
            // page 1 of goods.
            R.id.comprehensive_tv -> {
                select = 3;
                price_img.setImageResource(R.mipmap.price_icon)
                comprehensive_tv.setTextColor(resources.getColor(R.color.main_color))
                price_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                store_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                page = 1;
                searchViewModel?.initDataSearchList(
                    this@SearchResultActivity,
                    search_edt.text.toString(), page, select
                );
            }

            R.id.price_tv -> {
                comprehensive_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                price_tv.setTextColor(resources.getColor(R.color.main_color))
                store_tv.setTextColor(resources.getColor(R.color.main_text_six_color))

                // Each tap flips between ascending and descending; the icon shows which one is
                // active.
                when (select) {
                    1 -> {
                        select = 2;
                        price_img.setImageResource(R.mipmap.price_down);
                    }

                    // From comprehensive or store sort the first tap gives ascending, so taps run
                    // 3 → 1 → 2 → 1; with select at 5 no branch matches and 5 is sent as the sort.
                    2, 3, 4 -> {
                        select = 1;
                        price_img.setImageResource(R.mipmap.price_up);
                    }
                }

                page = 1;
                searchViewModel?.initDataSearchList(
                    this@SearchResultActivity,
                    search_edt.text.toString(), page, select
                );
            }

            // Store sort sends no sort mode; the request goes to the store-sort list, whose page-1
            // result replaces the goods grid.
            R.id.store_tv -> {
                select = 4;
                price_img.setImageResource(R.mipmap.price_icon)
                store_tv.setTextColor(resources.getColor(R.color.main_color))
                price_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                comprehensive_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
                page = 1;
                searchViewModel?.initStoreSearchShopList(
                    this@SearchResultActivity,
                    search_edt.text.toString(), page
                );
            }

            // initShopType sets select to 3 as well, so this assignment and its own give the same
            // result.
            R.id.shop_type_tv -> {
                select = 3;
                initShopType()
            }

            R.id.store_type_tv -> {
                select = 5;
                initStoreType();
            }
        }
    }

    /**
     * Shows the store tab, highlights its header and requests page 1 from the edit text; select is
     * left as it is, so callers set it first.
     */
    private fun initStoreType() {
        shop_ly.visibility = View.GONE
        store_ly.visibility = View.VISIBLE

        shop_type_tv.setBackgroundResource(R.drawable.white_radius_bg)
        store_type_tv.setBackgroundResource(R.mipmap.search_type_right_bg)

        shop_type_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
        store_type_tv.setTextColor(resources.getColor(R.color.black))

        page = 1;
        searchViewModel?.initStoreTypeSearchShopList(
            this@SearchResultActivity,
            search_edt.text.toString(), page
        );
    }

    /**
     * Shows the goods tab, resets the sort headers to comprehensive and requests page 1 of goods;
     * because it sets select to 3 itself, init can call it without setting select first.
     */
    private fun initShopType() {
        shop_ly.visibility = View.VISIBLE
        store_ly.visibility = View.GONE

        shop_type_tv.setBackgroundResource(R.mipmap.search_type_left_bg)
        store_type_tv.setBackgroundResource(R.drawable.white_radius_bg)

        shop_type_tv.setTextColor(resources.getColor(R.color.black))
        store_type_tv.setTextColor(resources.getColor(R.color.main_text_six_color))

        select = 3;
        price_img.setImageResource(R.mipmap.price_icon)
        comprehensive_tv.setTextColor(resources.getColor(R.color.main_color))
        price_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
        store_tv.setTextColor(resources.getColor(R.color.main_text_six_color))
        page = 1;
        searchViewModel?.initDataSearchList(
            this@SearchResultActivity,
            search_edt.text.toString(), page, select
        );
    }

    /**
     * Names the layout that the synthetic view imports refer to.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    companion object {
        /**
         * A null keyword reaches the screen as an empty string.
         */
        fun actionStart(context: Context, keyword: String?, searchType: String) {
            // Both extras are stored under the same keys that init reads back.
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("keyword", keyword)
            intent.putExtra("searchType", searchType)
            context.startActivity(intent)
        }
    }
}
