/*
 * Builds a scrolling home screen from data that HomeViewModel delivers through LiveData. init
 * wires up pull-to-refresh, search, messages, tab styling, the version check and the IM
 * connection, then observes homeLiveData so that each home payload is redrawn by addHeader.
 * addHeader fills the banner, the menu grids and the campaign list, sizes the paged menu grid and
 * its dot row, and passes the footer tags to initTabs, which rebuilds fragmentList, the ViewPager2
 * adapter and the TabLayoutMediator. fragmentList, dotViews, initPoint and pagerLayoutListener are
 * shared between these calls, so initTabs must fill fragmentList before ScreenPagerAdapter reads
 * it, and dotViews must be resized before initPoint writes into it.
 */
package cn.lantarex.gcmc.app.homepage

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.ClassMainActivity
import cn.lantarex.gcmc.app.homepage.adapter.HomeCampaignClassAdapter
import cn.lantarex.gcmc.app.homepage.adapter.HomeShopAdapter
import cn.lantarex.gcmc.app.homepage.adapter.HomeShopClassAdapter
import cn.lantarex.gcmc.app.homepage.adapter.HomeShopTopClassAdapter
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import cn.lantarex.gcmc.app.homepage.api.VersionUpdateApi
import cn.lantarex.gcmc.app.homepage.viewmodel.HomeViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.search.SearchActivity
import cn.lantarex.gcmc.app.utils.DipPx
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.VersionUtils
import cn.lantarex.gcmc.app.view.HorizontalPageLayoutManager
import cn.lantarex.gcmc.app.view.PagingScrollHelper
import cn.lantarex.gcmc.app.view.TextSwitcherAnimation

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment
import com.youth.banner.Banner

import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

import model.UiConfig
import model.UpdateConfig

import okhttp3.Call

import update.UpdateAppUtils

/**
 * BaseFragment supplies the hooks overridden here (init, getLayoutId, onStart(Call)) and
 * mContainer, which every view lookup below dereferences with !!.
 */
class HomePageFragment : BaseFragment(){

    /**
     * Filled only by initTabs. ScreenPagerAdapter reads it directly, and the pager height listener
     * indexes it with pager.currentItem.
     */
    private lateinit var fragmentList: MutableList<Fragment>
    private var mAdapter: ScreenPagerAdapter?=null
    private var mMediator: TabLayoutMediator? = null
    /**
     * Holds the single global-layout listener that resizes the pager. It is swapped out on every
     * tab selection.
     */
    private var pagerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var updateConfig: UpdateConfig
    private var homeViewModel: HomeViewModel?=null
    private var userViewModel: UserViewModel?=null
    /**
     * addHeader resets this to false and initPoint() sets it to true, so the dot row is rebuilt
     * for each home payload.
     */
    var initPoint = false
    private var adapter: HomeShopAdapter? = null
    private var homeList: List<HomePageApi.Bean.MenusDTO> = ArrayList()
    /**
     * Height of the menu grid in dp. addHeader sets it together with the row count: more than 4
     * gmenus gives 165f and 2 rows, and 4 or fewer gives 82f and 1 row.
     */
    private var recyclerViewH = 0f
    private var recyclerViewN = 0
    /**
     * Attached to the rlv grid in addHeader. Its page-change callback calls refreshPoint to move
     * the highlighted dot.
     */
    val scrollHelper = PagingScrollHelper()
    /**
     * One slot per menu page. addHeader replaces it with an array of pageCount(n) slots before
     * initPoint fills it.
     */
    var dotViews = arrayOfNulls<ImageView>(2)
    companion object {
        // Lives in the companion object, so every instance shares it. onTabSelected sets it to the
        // selected tab index, or to null when the tab is null.
        var positions: Int? = 0
    }

    override fun init() {
        // Both view models are scoped to this fragment, so their LiveData is observed with the
        // fragment as owner.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        userViewModel =  ViewModelProvider(this).get(UserViewModel::class.java)
        // First load of the home data. The refresh listener below repeats the same call, and the
        // result always comes back through homeLiveData.
        homeViewModel?.initDataHome(this)
        fragmentList = ArrayList()
        //下拉刷新
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(
            ClassicsHeader(
                activity
            )
        )
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // Posted so the scroll listener is built after the current layout pass. That listener
        // reads view!! and the search bar's layout params as soon as it is created.
        mContainer!!.findViewById<NestedScrollView>(R.id.scrollView).post(Runnable {
            translationScaleSearch()
        })
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                homeViewModel?.initDataHome(this)
            }

        // Every emission stops the refresh animation and redraws the whole page through addHeader,
        // using the LiveData's current value rather than the lambda argument.
        homeViewModel?.homeLiveData?.observe(this, Observer {
            mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            addHeader(homeViewModel?.homeLiveData?.value)
        })
        homeViewModel?.initSearchBoxConfigList(this)
        mContainer!!.findViewById<ImageView>(R.id.class_search_img).setOnClickListener {
            activity?.let { it1 -> ClassMainActivity.actionStart(it1) }
        }
        // A non-empty list clears the plain search text and cycles the config names through the
        // TextSwitcher. An empty list writes the fixed hint string instead. The two search click
        // handlers compare the text against that same literal.
        homeViewModel?.searchBoxConfigLiveData?.observe(this) {
            val data = homeViewModel?.searchBoxConfigLiveData?.value
            if(data!!.size > 0){
                mContainer!!.findViewById<TextView>(R.id.common_search_search).text = ""
                val strings = ArrayList<String>()
                for (i in data.indices) {
                    // Entries with a null name are skipped, so strings can be shorter than data.
                    data[i]?.name?.let { it1 -> strings.add(it1) }
                }
                //设置在viewSwitcher中创建Textview
                mContainer!!.findViewById<TextSwitcher>(R.id.textSwitcher).setFactory {
                    val textView = TextView(activity)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    textView.setTextColor(Color.parseColor("#B7B7B7"))
                    textView
                }
                TextSwitcherAnimation(mContainer!!.findViewById<TextSwitcher>(R.id.textSwitcher), strings).create()
            }else{
                mContainer!!.findViewById<TextView>(R.id.common_search_search).text = "搜索你想要的商品"
            }
        }
        mContainer!!.findViewById<ImageView>(R.id.top_img).setOnClickListener {
            mContainer!!.findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0,0)
        }

        mContainer!!.findViewById<Button>(R.id.search_button).setOnClickListener {
            // If the text equals the hint literal, search opens with an empty keyword. Otherwise
            // it opens with whatever text the switcher is showing at that moment. Changing the
            // hint string means changing this comparison too.
            if(mContainer!!.findViewById<TextView>(R.id.common_search_search).text == "搜索你想要的商品"){
                activity?.let { it1 -> SearchActivity.actionStart(it1, "") }
            }else{
                val textView = mContainer!!.findViewById<TextSwitcher>(R.id.textSwitcher).currentView as TextView
                activity?.let { it1 -> SearchActivity.actionStart(it1, textView.text.toString()) }
            }
        }

        // Same logic as search_button, so the whole search container behaves like the button. Keep
        // the two handlers in step.
        mContainer!!.findViewById<LinearLayout>(R.id.search).setOnClickListener {
            if(mContainer!!.findViewById<TextView>(R.id.common_search_search).text == "搜索你想要的商品"){
                activity?.let { it1 -> SearchActivity.actionStart(it1, "") }
            }else{
                val textView = mContainer!!.findViewById<TextSwitcher>(R.id.textSwitcher).currentView as TextView
                activity?.let { it1 -> SearchActivity.actionStart(it1, textView.text.toString()) }
            }
        }

        mContainer!!.findViewById<TextView>(R.id.im_img).setOnClickListener {
            // Comparing with == true treats a null login state as logged out, which sends the user
            // to LoginActivity.
            if(MMKVConstant.isUserLoginState()==true){
                //跳转到信息接收列表界面
                activity?.let { it1 -> cn.lantarex.gcmc.app.homepage.MessageImActivity.actionStart(it1) }
            }else{
                activity?.let { it1 -> LoginActivity.actionStart(it1, "") }
            }
        }

        //tablayout的监听事件
        mContainer!!.findViewById<TabLayout>(R.id.tabLayout)?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                positions = tab?.position
                //选中后切换颜色和背景
                tab?.customView?.let {
                    it.findViewById<TextView>(R.id.tab_tv).textSize = 14f
                    it.findViewById<ImageView>(R.id.img)?.visibility = View.GONE
                    it.findViewById<TextView>(R.id.tab_tv).setTextColor(it.resources.getColor(R.color.main_color))
                    it.findViewById<TextView>(R.id.tab_tv).setBackgroundResource(R.drawable.tab_gold_radius_bg)
                    // 按当前页面内容调整ViewPager2高度
                    val pager = mContainer!!.findViewById<ViewPager2>(R.id.viewpager2)
                    // The previous listener is removed first. Without this, each tab selection
                    // would add one more listener, and all of them would resize the pager on every
                    // layout.
                    pagerLayoutListener?.let { old -> pager.viewTreeObserver.removeOnGlobalLayoutListener(old) }
                    // Runs on every global layout of the pager. It takes the view of the fragment
                    // at the current item. A view that is still null is ignored by
                    // updatePagerHeightForChild.
                    val listener = ViewTreeObserver.OnGlobalLayoutListener {
                        val view = fragmentList[pager.currentItem].view
                        updatePagerHeightForChild(view, pager)
                    }
                    pagerLayoutListener = listener
                    pager.viewTreeObserver.addOnGlobalLayoutListener(listener)

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //未选中时恢复普通样式
                tab?.customView?.let {
                    it.findViewById<TextView>(R.id.tab_tv).textSize = 14f
                    // Only the unselected branch resets the typeface. The selected branch changes
                    // size, colour and background but not the typeface.
                    it.findViewById<TextView>(R.id.tab_tv).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    it.findViewById<ImageView>(R.id.img)?.visibility = View.GONE
                    it.findViewById<TextView>(R.id.tab_tv).setTextColor(it.resources.getColor(R.color.black))
                    it.findViewById<TextView>(R.id.tab_tv).setBackgroundResource(R.drawable.tab_white_radius_bg)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        versionUpdate()
        // The IM token is requested only when logged in, but the observer below is registered
        // either way.
        if(MMKVConstant.isUserLoginState()==true){
            userViewModel?.initDataImTokenLiveData(this)
        }
        userViewModel?.getImTokenLiveData()?.observe(this, Observer {
            val data= userViewModel?.getImTokenLiveData()?.value
            if(data!=null){
                // Any existing IM connection is dropped before connecting with the new token. A
                // non-null token is also stored through MMKVConstant.
                RongIM.getInstance().disconnect()
                val token = data.token
                token?.let { it1 -> MMKVConstant.setImToken(it1) }
                RongIM.connect(token, object : RongIMClient.ConnectCallback() {
                    // On success, the connected id is cached with the stored user name and a
                    // default avatar path resolved by ImageLoader. Then the user info provider is
                    // installed.
                    override fun onSuccess(userId: String) {
                        val userInfo = UserInfo(
                            userId,
                            MMKVConstant.getUserName(),
                            Uri.parse(
                                ImageLoader.getImageUrl("/static/web/img/user/headImg/IMDefaultImg.png")
                            )
                        )
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                        rongUserInfoManager()
                    }

                    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {

                    }

                    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

                    }
                })
            }
        })
    }

    fun rongUserInfoManager(){
        // The provider returns null at once and only starts a request for that user id with the
        // literal "shopAdmin". The real record reaches the cache later through the
        // getImInfoLiveData observer below.
        RongUserInfoManager.getInstance().setUserInfoProvider({ userId ->
            userViewModel?.initDataImInfoLiveData(this, userId, "shopAdmin")
            null
        }, false)
        userViewModel?.getImInfoLiveData()?.observe(this, Observer {
            // Only the first element of the returned list is used to build the cached UserInfo.
            val bean =  userViewModel?.getImInfoLiveData()?.value!!
            val info = UserInfo(
                bean[0].id,
                bean[0].shopName,
                Uri.parse(ImageLoader.getImageUrl(bean[0].portrait))
            )
            RongUserInfoManager.getInstance().refreshUserInfoCache(info)
        })
    }


    /**
     * Hides the dialog whenever BaseFragment's onStart(Call) hook fires, after the base handling
     * runs.
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

    private fun versionUpdate(){
        // The request is started first and its answer handled by the observer. The dialog's button
        // and content colours are fixed here.
        homeViewModel?.initDataVersionUpdate(this)
        val uiConfig = UiConfig()
        uiConfig.updateBtnTextColor = Color.parseColor("#E80807")
        uiConfig.contentTextColor = Color.parseColor("#000000")
        homeViewModel?.versionUpdateLiveData?.observe(this, Observer<VersionUpdateApi.ShopBean>() {
            val versionUpdateLiveData= homeViewModel?.versionUpdateLiveData?.value
            versionUpdateLiveData?.let {
                //获取当前app版本
                val version = VersionUtils.getVersionCode(activity)
                val androidVersion = homeViewModel?.versionUpdateLiveData?.value?.androidVersion
                //比较版本号，如果版本号大于当前版本号，则出现更新提示
                if (version< androidVersion!!) {
                    //强制升级，如果不需要就设置false
                    updateConfig = UpdateConfig()
                    // The update is forced only when isForceUpdates is exactly true. A null value
                    // counts as optional.
                    val isUpdate = homeViewModel?.versionUpdateLiveData?.value?.isForceUpdates == true
                    updateConfig.force = isUpdate
                    //在没有通知权限提示通知栏下载进度
                    updateConfig.notifyImgRes = R.mipmap.logo_icon
                    //下载前吐司提示"正在下载"
                    updateConfig.isShowDownloadingToast = true
                    //下载地址
                    homeViewModel?.versionUpdateLiveData?.value?.downloadAddress?.let { downloadAddress->
                    homeViewModel?.versionUpdateLiveData?.value?.content?.let { content->
                            UpdateAppUtils.getInstance()
                                .apkUrl(downloadAddress)//APK下载地址
                                .updateTitle("升级到新版本")//弹框标题
                                .updateContent(content)//弹框内容
                                .updateConfig(updateConfig)
                                .uiConfig(uiConfig)
                                .update()}
                    }
                }

            }
        })
    }

    /**
     * Measures the page at the exact current width with no height limit to get its natural height.
     * For example, width 1080 and content 2400 tall sets the pager to 2400. Setting layoutParams
     * triggers another global layout and so another call. The inequality check stops that loop
     * once the heights match. The work is posted so it runs after the child's own layout.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (view != null) {
            view.post {
                val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(wMeasureSpec, hMeasureSpec)
                if (pager.layoutParams.height != view.measuredHeight) {
                    val layoutParams = pager.layoutParams
                    layoutParams.height = view.measuredHeight
                    pager.layoutParams = layoutParams
                }
            }
        }
    }

    private fun addHeader(objData: HomePageApi.Bean?){
        // Resetting the flag lets the dot row be rebuilt for the new menu count at the end of this
        // method.
        initPoint = false
        mContainer!!.findViewById<TextView>(R.id.class_tv).setOnClickListener {
            context?.let { it1 -> ClassMainActivity.actionStart(it1) }
        }
        // The banner is refreshed only when banners is non-null. Otherwise it keeps its previous
        // content.
        objData?.banners?.let { valuesBanner ->
            mContainer!!.findViewById<Banner<*, *>>(R.id.banner)?.let { banner(it, valuesBanner) }
        }

        // A single-row horizontal grid, so the top menus scroll sideways.
        mContainer!!.findViewById<RecyclerView>(R.id.recycler_class)?.setLayoutManager(
            GridLayoutManager(
                activity,
                1,
                GridLayoutManager.HORIZONTAL,
                false
            )
        )
        val adapter = HomeShopTopClassAdapter(objData?.menus)
        mContainer!!.findViewById<RecyclerView>(R.id.recycler_class)
            ?.setAdapter(adapter)
        // The tabs and pager pages are rebuilt only when footer tags are present.
        objData?.footer?.tags?.let { initTabs(it) }
        //首页列表
        val adapter1 = HomeShopClassAdapter(objData?.gmenus)
        mContainer!!.findViewById<RecyclerView>(R.id.rlv)
            ?.setAdapter(adapter1)
        //活动专区
        mContainer!!.findViewById<RecyclerView>(R.id.campaign_rlv)?.setLayoutManager(
            GridLayoutManager(
                activity,
                1,
                GridLayoutManager.VERTICAL,
                false
            )
        )

        var adapterActivityArea = HomeCampaignClassAdapter(objData?.operationZone)
        mContainer!!.findViewById<RecyclerView>(R.id.campaign_rlv)?.setAdapter(adapterActivityArea)
        mContainer!!.findViewById<RecyclerView>(R.id.campaign_rlv)?.setNestedScrollingEnabled(false)
        // gmenus must be non-null here. For example, 6 items gives 165f and 2 rows, and 3 items
        // gives 82f and 1 row. The page count, though, always uses eight items per page, whatever
        // row count is chosen here.
        var n = objData?.gmenus!!.size
        if(n>4){
            recyclerViewH =165f
            recyclerViewN =2
        }else{
            recyclerViewH =82f
            recyclerViewN =1
        }
        val manager = HorizontalPageLayoutManager(recyclerViewN, 4)
        scrollHelper.setUpRecycleView(mContainer!!.findViewById<RecyclerView>(R.id.rlv))
        // Each page change recomputes pageCount(n) and lights the dot at the new position.
        scrollHelper.setOnPageChangeListener(PagingScrollHelper.onPageChangeListener { position -> refreshPoint(pageCount(n), position) })
        //动态改变recylerview的高度
        val layoutParams = view?.let { view?.findViewById<RecyclerView>(R.id.rlv)?.getLayoutParams() }
        if (layoutParams != null) {
            layoutParams.height = DipPx.dpToPx(activity,recyclerViewH)
        }
        getView()?.findViewById<RecyclerView>(R.id.rlv)?.setLayoutParams(layoutParams)
        mContainer!!.findViewById<RecyclerView>(R.id.rlv)?.setLayoutManager(manager)
        // The helper is told about the new layout manager, then reset to the first page so it
        // matches the rebuilt dots.
        scrollHelper.updateLayoutManger()
        scrollHelper.scrollToPosition(0)
        mContainer!!.findViewById<RecyclerView>(R.id.rlv)?.setHorizontalScrollBarEnabled(false)
        // The new array must be in place before initPoint runs. The posted refreshPoint then turns
        // dot 0 red once rlv has been laid out.
        dotViews= arrayOfNulls(pageCount(n))
        mContainer!!.findViewById<RecyclerView>(R.id.rlv)?.post() {
            refreshPoint(pageCount(n), 0)
        }
        // Rebuilds the dot row only while the flag reset at the top of this method is still false.
        if(!initPoint){
            initPoint( pageCount(n))
        }
    }

    /**
     * Eight menu items per page. Exact multiples of 8 give menus / 8, other counts of 8 or
     * more add one page, and fewer than 8 give one page. For example, 16 gives 2, 12 gives 2 and 3
     * gives 1.
     */
    private fun pageCount(menus: Int): Int {
        var pageCount = 1
        if (menus >= 8 && menus % 8 == 0) {
            pageCount = menus / 8
        } else if (menus >= 8) {
            pageCount = menus / 8 + 1
        }
        return pageCount
    }

    private fun initPoint(pageCount: Int) {
        // Each dot is a dp5 square with 7-pixel side margins. The margins are raw pixels, not dp.
        var dp5 = resources.getDimensionPixelSize(R.dimen.dp5)
        val params = LinearLayout.LayoutParams(dp5, dp5)
        params.setMargins(7, 0, 7, 0)
        initPoint= true
        // Old dots are removed before pageCount new ones are added. dotViews must have at least
        // pageCount slots.
        mContainer!!.findViewById<LinearLayout>(R.id.point_group)?.removeAllViews()
        for (i in 0 until pageCount) {
            val imageView = ImageView(context)
            imageView.setLayoutParams(params)
            imageView.setImageResource(R.drawable.dot_gary_bg)
            // Dot 0 is only marked selected. Every dot starts grey until refreshPoint switches the
            // current one to red.
            imageView.isSelected = i == 0
            dotViews[i] = imageView
            dotViews[0]?.setImageResource(R.drawable.dot_gary_bg)
            mContainer!!.findViewById<LinearLayout>(R.id.point_group)?.addView(imageView)
        }
    }

    private fun refreshPoint(pageSize: Int, pageIndex: Int) { //切换当前点的状态
        // Exactly one dot matches pageIndex. For example, pageSize 3 and pageIndex 1 turns dot 1
        // red and dots 0 and 2 grey.
        for (i in 0 until pageSize) {
            if (pageIndex == i) {
                dotViews[i]?.setSelected(true)
                dotViews[i]?.setImageResource(R.drawable.dot_red_bg)
            } else {
                dotViews[i]?.setSelected(false)
                dotViews[i]?.setImageResource(R.drawable.dot_gary_bg)
            }
        }
    }


    private fun initTabs(tabData: List<HomePageApi.Bean.FooterDTO.TagsDTO?>?) {
        // The list is cleared and refilled with one fragment per tag. Each getInstance call
        // receives the whole tag list, cast to a mutable list, and null results are not added.
        fragmentList.clear()
        for (i in tabData!!.indices) {
            val f = HomeShopFragment.getInstance(tabData as MutableList<HomePageApi.Bean.FooterDTO.TagsDTO>)
            f?.let { fragmentList.add(i, it) }
        }
        // A new adapter is built on each call, replacing whatever the pager had.
        val adapter = ScreenPagerAdapter(this)
        mContainer!!.findViewById<ViewPager2>(R.id.viewpager2).setAdapter(adapter);

        // 分离tablayout
        mMediator?.detach()
        // 绑定ViewPager2
        mMediator = mContainer!!.findViewById<ViewPager2>(R.id.viewpager2)?.let {
            mContainer!!.findViewById<TabLayout>(R.id.tabLayout)?.let { it1 ->
                TabLayoutMediator(
                    it1, it) { tab, position ->
                    if (tab.customView == null) {
                        val inflater = LayoutInflater.from(activity)
                        val inflaterView = inflater.inflate(
                            R.layout.tab_layout_line,
                            mContainer!!.findViewById<TabLayout>(R.id.tabLayout),
                            false
                        )
                        val tv = inflaterView.findViewById<TextView>(R.id.tab_tv)
                        tv.text= tabData?.get(position)?.name
                        tab.customView = inflaterView
                    }
                }
            }
        }
        // 绑定到tablayout
        mMediator?.attach()
        //禁止滑动
        mContainer!!.findViewById<ViewPager2>(R.id.viewpager2)?.isUserInputEnabled = false
        //预加载全部页面
        val viewpager2 = mContainer!!.findViewById<ViewPager2>(R.id.viewpager2)
        // The offscreen limit equals the number of tags, so every page is created up front rather
        // than on demand.
        viewpager2?.offscreenPageLimit = tabData!!.size
    }

    /**
     * Reads fragmentList directly, so initTabs must finish filling it before the adapter is set.
     */
    private inner class ScreenPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance instead of creating a new one, so the pager shows the
            // same fragments that the height listener looks up.
            return fragmentList[position]
        }

    }

    private fun translationScaleSearch(){
        // Replaces any earlier scroll listener on the scroll view.
        mContainer!!.findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            private var mDy: Int = 0
            // Captured once, when the listener is created, which needs the fragment view to be
            // non-null at that moment.
            private val searchLayoutParams = view!!.findViewById<LinearLayout>(R.id.search)
                .layoutParams as ViewGroup.MarginLayoutParams
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                mDy = scrollY
                // scrollY is in pixels. Past 1300 the back-to-top image appears, and tapping it
                // scrolls smoothly back to 0.
                if(scrollY> 1300){
                    mContainer!!.findViewById<ImageView>(R.id.top_img).setVisibility(View.VISIBLE)
                }else{
                    mContainer!!.findViewById<ImageView>(R.id.top_img).setVisibility(View.GONE)
                }
                // The same captured params are assigned back on every scroll event, which asks the
                // search bar to lay out again.
                view?.findViewById<LinearLayout>(R.id.search)?.layoutParams = searchLayoutParams
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_homepage
    }
}
