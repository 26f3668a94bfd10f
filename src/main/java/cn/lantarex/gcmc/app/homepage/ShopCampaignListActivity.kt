/*
 * Shows the flash-sale campaign list in a single-column RecyclerView with pull-to-refresh. init
 * requests the list through HomeViewModel once, then again on every refresh. The observer in
 * initObserve replaces shopList with each result and stops the refresh animation. It then either
 * passes the list to the adapter or shows an empty view. onStart hides the dialog when a request
 * begins, because this activity is the request listener.
 */
package cn.lantarex.gcmc.app.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.adapter.ShopCampaignListAdapter
import cn.lantarex.gcmc.app.homepage.api.ShopCampaignApi
import cn.lantarex.gcmc.app.homepage.viewmodel.HomeViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.Call

/**
 * 广告样式 滑动 限时秒杀 全部
 */
class ShopCampaignListActivity: BaseActivity() {

    private lateinit var adapter: ShopCampaignListAdapter
    private lateinit var homeViewModel: HomeViewModel
    private var shopList: MutableList<ShopCampaignApi.Bean>? = ArrayList()

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ShopCampaignListActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_campaign_list

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "限时秒杀"
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { finish() }

        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        //刷新和加载
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        // The request is posted before the observer exists. Its result arrives through the
        // callback after init returns, so the observer that initObserve adds at the end of init
        // receives it.
        homeViewModel.initShopCampaignList(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            homeViewModel.initShopCampaignList(this)
        }
        // One span in a vertical staggered grid lays the items out as a single column.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = ShopCampaignListAdapter(shopList).apply {
            animationEnable = true
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        initObserve()
    }

    private fun initObserve(){
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        homeViewModel.shopCampaignListLiveData?.observe(this){
            shopList?.clear()
            homeViewModel.shopCampaignListLiveData.value?.let { shopList?.addAll(it) }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            // On an empty result setList is not called; only the empty view is installed.
            if (shopList ==  null || shopList?.isEmpty() == true) {
                addEmptyView(adapter,true)
            } else {
                shopList?.let { shopData ->
                    adapter.setList(shopData)
                }
            }
        }
    }

    private fun addEmptyView(adapter: ShopCampaignListAdapter,showEmpty:Boolean) {
        adapter.apply {
            // Inflated with no parent, so a new empty view is built and set on every empty result.
            val empty = LayoutInflater.from(this@ShopCampaignListActivity).inflate(R.layout.view_custom_empty_data, null);
            setEmptyView(empty)
            notifyDataSetChanged()
        }
    }

    /**
     * Runs when a request starts, because this activity is passed as the HttpCallback listener.
     * The base call runs first, then any loading dialog is hidden.
     */
    override fun onStart(call: Call) {
        super.onStart(call)
        hideDialog()
    }
}
