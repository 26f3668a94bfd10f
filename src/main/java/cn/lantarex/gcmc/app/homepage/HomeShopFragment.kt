/*
 * Shows the product list for one home-page tag in a RecyclerView and fetches it on the fragment's
 * first resume. getInstance stores the tag list in the companion. initData picks the tag at
 * HomePageFragment.positions and asks HomeViewModel for its goods. The observer copies the
 * returned list into homeList and passes it to the adapter. If init has not run, homeViewModel is
 * null and the safe calls skip both the request and the observer.
 */
package cn.lantarex.gcmc.app.homepage

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.adapter.HomePageShopAdapter
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import cn.lantarex.gcmc.app.homepage.api.HomePageShopApi
import cn.lantarex.gcmc.app.homepage.viewmodel.HomeViewModel
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import com.tf.selfshop.server.BaseFragment
import okhttp3.Call

/**
 * 样式1 全部
 */
class HomeShopFragment : BaseFragment() {

    private var adapter: HomePageShopAdapter? = null
    private var homeViewModel: HomeViewModel? = null
    private var homeList: MutableList<HomePageShopApi.Bean.ListDTO>? = ArrayList()
    private var isFirstLoad = true

    /**
     * Only the first resume requests data and registers the observer; later resumes keep the list
     * already shown.
     */
    override fun onResume() {
        if (isFirstLoad){
            isFirstLoad = false
            initData()
        }
        super.onResume()
    }

    override fun getLayoutId(): Int = R.layout.fragment_homeshop

    override fun init() {
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        mContainer!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = CustomLinearLayoutManager(2, RecyclerView.VERTICAL)
        adapter = HomePageShopAdapter(homeList).apply {
            animationEnable = true
        }
        mContainer!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    private fun initData(){
        //请求
        HomePageFragment.positions?.toInt()?.let { pos ->
            tabData?.get(pos)?.let {
                homeViewModel?.initDataHomeShop(this,it.id)
            }
        }
        //接收
        homeViewModel?.homeShopLiveData?.observe(this){
            // Clearing first makes each result replace the old items rather than append to them.
            // The list is reread from value, so a null list leaves nothing shown.
            homeList?.clear()
            homeViewModel?.homeShopLiveData?.value?.list?.let { homeList?.addAll(it) }
            adapter?.setList(homeList)
        }
    }

    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

    companion object {
        /**
         * Shared by every instance, and each getInstance call overwrites it. All fragments
         * therefore index into the tags from the latest call.
         */
        var tabData: MutableList<HomePageApi.Bean.FooterDTO.TagsDTO>?= null
        fun getInstance(tags:MutableList<HomePageApi.Bean.FooterDTO.TagsDTO>): HomeShopFragment {
            tabData = tags
            return HomeShopFragment()
        }
    }
}
