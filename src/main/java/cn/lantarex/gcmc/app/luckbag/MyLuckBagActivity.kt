/*
 * Lists the user's purchased lucky bags in a paged list with pull-to-refresh. actionStart opens
 * the screen for a logged-in user and otherwise routes to login. init builds the view model,
 * refresh layout and adapter, requests page 1 and then registers the observer. Each refresh or
 * load-more changes page and asks the view model again. The observer merges each delivered page
 * into allList and shows an empty view when there are no rows.
 */
package cn.lantarex.gcmc.app.luckbag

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
import cn.lantarex.gcmc.app.luckbag.api.LuckBagListApi
import cn.lantarex.gcmc.app.luckbag.viewmodel.LuckBagViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import okhttp3.Call

class MyLuckBagActivity : BaseActivity() {
    private var luckBagViewModel: LuckBagViewModel? = null

    companion object {
        fun actionStart(context: Context) {
            // Comparing with true means a null login state counts as logged out.
            if (MMKVConstant.isUserLoginState() == true) {
                context.startActivity(Intent(context, MyLuckBagActivity::class.java))
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }

    private var adapter: LuckBagAdapter? = null
    private val allList = ArrayList<LuckBagListApi.Bean>()
    /**
     * Page number sent to the view model. It is reset to 1 on refresh and incremented on
     * load-more, and the observer reads it to choose between replacing and appending.
     */
    private var page = 1

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "我的福袋"
        luckBagViewModel = ViewModelProvider(this).get(LuckBagViewModel::class.java)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(
            ClassicsHeader(this)
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(
            ClassicsFooter(this)
        )
        // This first request is issued before initObserve registers the observer. LiveData still
        // hands an already-set value to an observer added later, once the activity is started.
        luckBagViewModel?.initDataLuckListLiveData(this, page)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1
            luckBagViewModel?.initDataLuckListLiveData(this, page)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++
            luckBagViewModel?.initDataLuckListLiveData(this, page)
            // The load-more animation is ended right after the request is issued, not when the
            // page arrives.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(
            1, RecyclerView.VERTICAL
        )
        adapter = LuckBagAdapter(allList).apply {
            animationEnable = true
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        initObserve()
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { view: View? ->
            finish()
        }
    }

    private fun initObserve() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        luckBagViewModel?.luckListLiveData?.observe(this
        ) {
            // An empty page marks the list as having no more data. For example, a load-more to
            // page 3 that returns nothing stops further load-more.
            if (luckBagViewModel?.luckListLiveData?.value != null && luckBagViewModel?.luckListLiveData?.value?.size == 0) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }
            // Page 1 replaces the list and later pages append. For example, page 1 with 10 beans
            // gives 10 rows, and page 2 with 10 more gives 20.
            if (page == 1) {
                allList.clear()
                luckBagViewModel?.luckListLiveData?.value?.let {
                    allList.addAll(it)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                luckBagViewModel?.luckListLiveData?.value?.let {
                    allList.addAll(
                        it
                    )
                }
            }
            // When there are no rows at all, the empty view is shown instead of calling setList.
            if (allList.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                adapter?.setList(allList)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    private fun addEmptyView(adapter: LuckBagAdapter, b: Boolean) {
        // A fresh empty view is inflated without a parent on each call. Its button opens the main
        // lucky bag screen so the user can collect bags.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_prize_empty_data, null)
        adapter.setEmptyView(emptyView)
        adapter.notifyDataSetChanged()
        (emptyView.findViewById<View>(R.id.tv_go) as TextView).setOnClickListener {
            LuckMainActivity.actionStart(this)
        }
        (emptyView.findViewById<View>(R.id.tv_content) as TextView).text = "暂无福袋"
        (emptyView.findViewById<View>(R.id.tv_go) as TextView).text = "去集福"
    }

    /**
     * When a network call starts, the base handling runs first and then the dialog is hidden.
     */
    override fun onStart(call: Call) {
        super.onStart(call)
        hideDialog()
    }

    class LuckBagAdapter(data: MutableList<LuckBagListApi.Bean>) :
        BaseQuickAdapter<LuckBagListApi.Bean, BaseViewHolder>(R.layout.luck_bag_item, data) {
        /**
         * Binds one bag row: pay time, bag name, paid price and a fixed icon. The detail link
         * opens that bag's details by its id.
         */
        override fun convert(helper: BaseViewHolder, resultDTO: LuckBagListApi.Bean) {
            helper.setText(
                R.id.tv_day, "支付时间：" + resultDTO.payTime
            )
            helper.setText(
                R.id.tv_type_name,
                resultDTO.bagName.toString()
            )
            helper.setText(
                R.id.tv_prize, "实付:¥" + resultDTO.payPrice
            )
            Glide.with(context).load("")
                .placeholder(R.mipmap.luck_bag_icon).error(R.mipmap.luck_bag_icon)
                .into(helper.getView<ImageView>(R.id.image))
            //详情
            helper.getView<TextView>(R.id.tv_detail).setOnClickListener {
                MyLuckBagDetailsActivity.actionStart(context, resultDTO.id)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_luck_bag
    }
}
