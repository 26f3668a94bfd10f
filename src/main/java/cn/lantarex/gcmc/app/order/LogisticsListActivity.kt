/*
 * Shows the tracking history of one waybill. The waybill number, courier name and telephone arrive
 * as intent extras. When a waybill number is present, init asks OrderViewModel to load its traces
 * and observes orderLogisticsLiveData, loading the reversed traces into the adapter, or the empty
 * view when LogisticCode is "0". onResume sends the same request every time the screen resumes,
 * whether or not a waybill number exists. Every empty case shows a fixed message saying the order
 * is a self-pickup order with no waybill number.
 */
package cn.lantarex.gcmc.app.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.adapter.LogisticsListAdapter
import cn.lantarex.gcmc.app.order.api.LogisticsApi
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.xutils.view.annotation.Event

/**
 * Description :显示物流
 */
class LogisticsListActivity : BaseActivity() {
    private var wlorder = ""
    private var wlname = ""
    private var telephone = ""
    private var orderViewModel: OrderViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_logistics_list

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "物流详情"
        // A missing extra turns into the text "null", which is why the check below also tests for
        // that value.
        wlorder = intent.getStringExtra("wlorder").toString()
        wlname = intent.getStringExtra("wlname").toString()
        telephone = intent.getStringExtra("telephone").toString()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false) //启用或禁用下拉刷新功能
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false) //启用或禁用上拉加载更多功能
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)

        adapter = LogisticsListAdapter(logisticsList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        /* 布局管理器 */
        val manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(manager)

        // Both "" and "null" count as no waybill. For example, actionStart with a null wlorder
        // stores a null extra, which reads back as "null" and leads straight to the empty view.
        if (wlorder.isNotEmpty() && wlorder != "null") {
            /* 商品订单数据 */
            orderViewModel?.initDataLogistics(this, wlorder, wlname, telephone)
            orderViewModel?.orderLogisticsLiveData?.observe(this) {
                // A LogisticCode of "0" is treated as no tracking data.
                if (orderViewModel?.orderLogisticsLiveData?.value!!.LogisticCode.equals("0")) {
                    addEmptyView(adapter!!, true)
                } else {
                    /* 物流数据 */
                    logisticsList =
                        (orderViewModel?.orderLogisticsLiveData?.value!!.Traces as List<LogisticsApi.Bean.TracesDTO>).toMutableList()
                    // Reversed in place, so the list shows traces in the opposite order to the
                    // response. The list is a copy, so the LiveData value keeps its order.
                    logisticsList!!.reverse()
                    // setList replaces the adapter's data with the reversed copy.
                    adapter?.setList(logisticsList)
                }
            }
        } else {
            addEmptyView(adapter!!, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This uses the fields set in init, so the request repeats with the same waybill, courier
        // name and telephone on each resume.
        orderViewModel?.initDataLogistics(this, wlorder, wlname, telephone)
    }

    private var adapter: LogisticsListAdapter? = null

    /* 商品订单数据 */
    private var logisticsList: MutableList<LogisticsApi.Bean.TracesDTO> = ArrayList()

    /**
     * Unlike the all-parcels screen, this also overwrites tv_content with the self-pickup message.
     * That message shows even when a waybill exists but LogisticCode is "0".
     */
    private fun addEmptyView(adapter: LogisticsListAdapter, isMine: Boolean) {
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(view)
        // The text view is looked up inside the inflated empty layout, not in the activity.
        val tvContent = view.findViewById<View>(R.id.tv_content) as TextView
        tvContent.text = "该订单为自提订单，未填写物流单号，有疑问请联系商家"
        if (null != adapter) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Clicks on the three ids come here; only iv_r is handled, and it finishes the screen.
     */
    @Event(value = [R.id.iv_r, R.id.tv_user_letter, R.id.ll_pop_all_order])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.iv_r -> finish()
        }
    }

    companion object {
        /**
         * 启动当前Activity的静态方法
         *
         * @param context 上下文对象
         */
        fun actionStart(
            context: Context, wlorder: String?,
            wlname: String?,
            telephone: String
        ) {
            // Any state other than true opens login instead of this screen.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, LogisticsListActivity::class.java)
                intent.putExtra("wlorder", wlorder) //物流单号
                // The keys must match the ones init reads; wlname and telephone are only passed on
                // to the logistics request.
                intent.putExtra("wlname", wlname)
                intent.putExtra("telephone", telephone)
                context.startActivity(intent)
            } else {
                /* 登录 */
                LoginActivity.actionStart(context, "")
            }
        }
    }
}
