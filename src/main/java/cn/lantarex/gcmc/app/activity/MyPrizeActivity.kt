/*
 * Shows the logged-in user's prize draw records in a pull-to-refresh list, with a detail link on
 * each record. A pull to refresh and every onResume both ask the view model for the list. The
 * LiveData observer copies the result into allList, which is the list the adapter was built on,
 * and then either shows the rows or an empty view. The empty view links to LuckActivity, and each
 * row's button opens MyPrizeDetailsActivity with that record's id. The same login gate as other
 * entry points guards actionStart.
 */
package cn.lantarex.gcmc.app.activity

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
import cn.lantarex.gcmc.app.activity.api.PrizeApi
import cn.lantarex.gcmc.app.activity.viewmodel.ActivityViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import okhttp3.Call

class MyPrizeActivity : BaseActivity() {
    private var activityViewModel: ActivityViewModel? = null
    private var adapter: PrizeAdapter? = null
    /**
     * This exact instance is passed to PrizeAdapter, so clearing or filling it changes the
     * adapter's backing data directly.
     */
    private val allList = mutableListOf<PrizeApi.Bean>()
    companion object {
        fun actionStart(context: Context) {
            if (MMKVConstant.isUserLoginState() == true){
                val intent = Intent(context, MyPrizeActivity::class.java)
                context.startActivity(intent)
            }else{
                LoginActivity.actionStart(context, "")
            }
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "我的抽奖"
        activityViewModel = ViewModelProvider(this)[ActivityViewModel::class.java]
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setOnRefreshListener { activityViewModel?.initDataPrizeListLiveData(this) }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = PrizeAdapter(allList)
        adapter!!.animationEnable = true
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        initObserve()
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads each time the screen becomes visible, so returning from a detail screen
        // or the draw screen shows fresh records.
        activityViewModel?.initDataPrizeListLiveData(this)
    }


    private fun initObserve() {
        // This runs once at setup, before any data arrives; the calls that end a real refresh are
        // inside the observer below.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activityViewModel?.prizeListLiveData?.observe(this) {
            // The handler reads the LiveData's current value rather than the lambda argument; a
            // non-null, non-empty list replaces allList's contents wholesale.
            if (activityViewModel?.prizeListLiveData?.value != null && activityViewModel?.prizeListLiveData?.value?.isNotEmpty() == true) {
                allList.clear()
                activityViewModel?.prizeListLiveData?.value?.let { it1 ->
                    allList.addAll(it1)
                }
                if (allList.isEmpty()) {
                    addEmptyView(adapter!!, true)
                } else {
                    adapter?.setList(allList)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                allList.clear()
                // A null or empty result clears the local list, ends the refresh in the
                // no-more-data state and shows the empty placeholder.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                addEmptyView(adapter!!, true)
            }
        }
    }

    private fun addEmptyView(adapter: PrizeAdapter, b: Boolean) {
        // Each call inflates a fresh placeholder and installs it; the adapter shows it only while
        // its data is empty.
        val view = LayoutInflater.from(this).inflate(R.layout.view_prize_empty_data, null)
        adapter.setEmptyView(view)
        adapter.notifyDataSetChanged()
        val view1 = view.findViewById<TextView>(R.id.tv_go)
        view1.setOnClickListener {
            LuckActivity.actionStart(this)
        }
    }

    /**
     * This override of the base class's request-start callback calls hideDialog right after the
     * base handling.
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_prize
    }


    class PrizeAdapter(data: MutableList<PrizeApi.Bean>) :
            BaseQuickAdapter<PrizeApi.Bean, BaseViewHolder>(R.layout.prize_item, data) {

        override fun convert(helper: BaseViewHolder, resultDTO: PrizeApi.Bean) {
            helper.setText(R.id.tv_date, resultDTO.createTime)
            helper.setText(R.id.tv_status, resultDTO.expressStatus.toString())
            helper.setText(R.id.tv_content, resultDTO.goodsName.toString())
            // With no image path Glide is given an empty string, which fails to load, so the
            // luck_bg13 error drawable is what appears.
            if (resultDTO.goodsImgPath.isNullOrEmpty()){
                com.bumptech.glide.Glide.with(context)
                        .load("")
                        .placeholder(R.mipmap.luck_bg13) // 占位图
                        .error(R.mipmap.luck_bg13)// 加载失败时显示的图片
                        .into(helper.getView(com.xw.repo.R.id.image))
            }else{
                ImageLoader.loadAllCorner(
                        helper.getView<ImageView>(com.xw.repo.R.id.image),
                        resultDTO.goodsImgPath
                )
            }
            // The listener is set again on every bind and captures this bean's id, so a recycled
            // row opens the record it currently shows.
            helper.getView<TextView>(R.id.tv_go).setOnClickListener {
                val id = resultDTO.id
                MyPrizeDetailsActivity.actionStart(context, id)
            }
        }
    }
}
