/*
 * Shows a paged list of withdrawal records for one chosen month, along with the month's total, and
 * opens a detail screen when a row is tapped. init sets the month from the current date, requests
 * page 1 through BankCardModel, and wires pull-to-refresh and load-more to further requests. Every
 * response comes back through one LiveData observer in initObserve, which either replaces allList
 * or adds to it, depending on page. Picking another month goes through TimeChooseDialog; the
 * chosen year and month arrive later in receiveEvent, which resets page to 1 and reloads. The year
 * and month live in the companion object, so every instance shares them.
 */
package cn.lantarex.gcmc.app.bankcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.bankcard.api.ProceedsWithdrawalApi
import cn.lantarex.gcmc.app.bankcard.viewmodel.BankCardModel
import cn.lantarex.gcmc.app.mine.MineFragment
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.TimeChooseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class ApplyWithdrawalDetailedListActivity : BaseActivity() {
    private var adapter: ApplyWithdrawalDetailedAdapter? = null
    private var bankCardModel: BankCardModel? = null
    /**
     * Backing list handed to the adapter at construction. The observer clears it on page 1 and
     * appends to it on later pages.
     */
    private var allList: MutableList<ProceedsWithdrawalApi.Bean.WithdrawDepositListDTO>? = ArrayList()
    /**
     * Number of the page last requested. The observer reads it when a response arrives to choose
     * between replace and append, so every request path must set it before calling the model.
     */
    private var page = 1
    private var timeChooseDialog: TimeChooseDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(cn.lantarex.gcmc.app.R.id.title_center_textview).setText("提现明细")
        bankCardModel = ViewModelProvider(this).get(BankCardModel::class.java)
        MineFragment.chooseTimeType = 4
        val calendar = Calendar.getInstance()
        years = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so January reads as 0 and is stored as 1; the label and
        // the query both use the one-based month.
        months = calendar[Calendar.MONTH] + 1
        findViewById<CommonTextView>(cn.lantarex.gcmc.app.R.id.time_choose_tv).setText(years.toString() + "年" + months + "月")
        //初始化刷新控件
        findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
        // The period is sent as year and month joined by a dash with no zero padding, so March is
        // sent ending in "-3" rather than "-03".
        bankCardModel?.initDataBankProceedsWithdrawal(this, 1, "$years-$months")
        findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout? ->
            page = 1
            bankCardModel?.initDataBankProceedsWithdrawal(this, 1, "$years-$months")
        }
        findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            page++
            bankCardModel?.initDataBankProceedsWithdrawal(this, page, "$years-$months")
            findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).finishLoadMore(true)
        }
        // A staggered grid with one span lays the items out as a single vertical column.
        findViewById<RecyclerView>(cn.lantarex.gcmc.app.R.id.recyclerView).setLayoutManager(StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        adapter =
            ApplyWithdrawalDetailedAdapter(
                allList
            )
        adapter!!.animationEnable = true
        findViewById<RecyclerView>(cn.lantarex.gcmc.app.R.id.recyclerView).setAdapter(adapter)
        initObserve()
    }


    private fun initObserve() {
        // Ends any refresh animation once at setup; after that, page 1 responses end it in the
        // observer.
        findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).finishRefresh()
        bankCardModel?.bankProceedsWithdrawalLiveData?.observe(this) {
            // Fills in the month total from each response, whether or not the response has
            // records.
            findViewById<CommonTextView>(cn.lantarex.gcmc.app.R.id.pointsSum_tv).setText(bankCardModel?.bankProceedsWithdrawalLiveData?.value?.totalMoney)
            // An empty page, whatever its page number, switches the layout to its no-more-data
            // state.
            if (bankCardModel?.bankProceedsWithdrawalLiveData?.value?.withdrawDepositList?.size == 0) { //无数据隐藏 加载更多控件
                findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).finishRefreshWithNoMoreData()
                adapter?.notifyDataSetChanged()
            }
            // On page 1 the old rows are dropped and replaced by this response; on later pages the
            // response is appended, so two pages of 10 give 20 rows.
            if (page == 1) {
                allList?.clear()
                bankCardModel?.bankProceedsWithdrawalLiveData?.value?.withdrawDepositList?.let { it1 -> allList?.addAll(it1) }
                findViewById<SmartRefreshLayout>(cn.lantarex.gcmc.app.R.id.refreshLayout).finishRefresh()
            } else {
                bankCardModel?.bankProceedsWithdrawalLiveData?.value?.withdrawDepositList?.let { it1 -> allList.let { it?.addAll(it1) } }
            }
            // With no rows at all, the adapter shows the gray empty layout; otherwise it gets the
            // whole accumulated list.
            if (allList == null || allList!!.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                allList?.let { list -> adapter?.setList(list) }
            }
        }
    }

    /**
     * Inflates the empty layout with no parent and sets it as the adapter's empty view, shown
     * while the adapter has no items; isSelf is not read.
     */
    private fun addEmptyView(adapter: ApplyWithdrawalDetailedAdapter, isSelf: Boolean) {
        val headerView = LayoutInflater.from(this@ApplyWithdrawalDetailedListActivity).inflate(cn.lantarex.gcmc.app.R.layout.view_custom_empty_data_gray, null)
        adapter.setEmptyView(headerView)
        adapter?.notifyDataSetChanged()
    }

    /**
     * xUtils binds these three view ids to this handler; a tap on title_right_layout reaches the
     * else branch and does nothing.
     */
    @Event(value = [cn.lantarex.gcmc.app.R.id.ivBack, cn.lantarex.gcmc.app.R.id.title_right_layout, cn.lantarex.gcmc.app.R.id.right_layout], type = View.OnClickListener::class)
    private fun onClickEvent(v: View): Unit {
        when (v.id) {
            cn.lantarex.gcmc.app.R.id.ivBack -> finish()
            cn.lantarex.gcmc.app.R.id.right_layout -> {
                // The dialog starts from the stored year. Its OK handler is empty here because the
                // chosen month is applied in receiveEvent.
                timeChooseDialog = if (years == null) {
                    null
                } else {
                    TimeChooseDialog(this@ApplyWithdrawalDetailedListActivity, years!!)
                        .builder()
                        .setOk { _: View ->
                        }
                }
                if (timeChooseDialog != null) {
                    timeChooseDialog!!.show()
                }
            }
            else -> {}
        }
    }

    override fun receiveEvent(event: EventTo<*>) {
        // Only choose_time events are handled: data carries the year and data1 the month, both
        // cast to nullable Int.
        if (event.code == EventCode.choose_time) {
            years = event.data as Int?
            months = event.data1 as Int?
            findViewById<CommonTextView>(cn.lantarex.gcmc.app.R.id.time_choose_tv).setText(years.toString() + "年" + months + "月")
            if (timeChooseDialog != null) {
                timeChooseDialog!!.dismiss()
            }
            // Resetting page before the request makes the observer replace the old month's rows
            // with the new month's.
            page = 1
            bankCardModel?.initDataBankProceedsWithdrawal(this, 1, "$years-$months")
        }
    }


    class ApplyWithdrawalDetailedAdapter(data: MutableList<ProceedsWithdrawalApi.Bean.WithdrawDepositListDTO>?) : BaseQuickAdapter<ProceedsWithdrawalApi.Bean.WithdrawDepositListDTO, BaseViewHolder>(cn.lantarex.gcmc.app.R.layout.apply_withdrawal_detailed_item, data) {

        override fun convert(helper: BaseViewHolder, resultDTO: ProceedsWithdrawalApi.Bean.WithdrawDepositListDTO) {
            // Only BANKCARD sets type_tv; any other method leaves the view with the text it
            // already had.
            when (resultDTO.withdrawalMethod) {
                "BANKCARD" -> helper.setText(cn.lantarex.gcmc.app.R.id.type_tv, "银行卡提现")
            }

            helper.setText(cn.lantarex.gcmc.app.R.id.createtime_tv, resultDTO.cdate)
            // The amount is shown with a leading minus sign.
            helper.setText(cn.lantarex.gcmc.app.R.id.money_tv, "-" + resultDTO.proceedsMoney)
            helper.setText(cn.lantarex.gcmc.app.R.id.charge_tv, "手续费:" + resultDTO.commission)
            // INREVIEW, SUCCESS and NOPASS each get their own label and colored background; every
            // other status, including null, is shown as a failure on the red background.
            when (resultDTO.proceedsStatus) {
                "INREVIEW" -> {
                    helper.setText(cn.lantarex.gcmc.app.R.id.status_tv, "审核中")
                    helper.setBackgroundResource(cn.lantarex.gcmc.app.R.id.status_tv, cn.lantarex.gcmc.app.R.drawable.btn_blue_left_bg)
                }
                "SUCCESS" -> {
                    helper.setText(cn.lantarex.gcmc.app.R.id.status_tv, "提现成功")
                    helper.setBackgroundResource(cn.lantarex.gcmc.app.R.id.status_tv, cn.lantarex.gcmc.app.R.drawable.btn_green_left_bg)
                }
                "NOPASS" -> {
                    helper.setText(cn.lantarex.gcmc.app.R.id.status_tv, "不通过")
                    helper.setBackgroundResource(cn.lantarex.gcmc.app.R.id.status_tv, cn.lantarex.gcmc.app.R.drawable.btn_red_left_bg)
                }
                else -> {
                    helper.setText(cn.lantarex.gcmc.app.R.id.status_tv, "提现失败")
                    helper.setBackgroundResource(cn.lantarex.gcmc.app.R.id.status_tv, cn.lantarex.gcmc.app.R.drawable.btn_red_left_bg)
                }
            }
            // Tapping a row opens the detail screen and passes this record through the Intent.
            helper.getView<LinearLayout>(cn.lantarex.gcmc.app.R.id.layout).setOnClickListener { ApplyWithdrawalDetailsActivity.actionStart(context, resultDTO) }
        }
    }

    override fun getLayoutId(): Int {
        return cn.lantarex.gcmc.app.R.layout.activity_apply_withdrawal_detailed_list
    }

    /**
     * Returns true so the activity is registered for events, which receiveEvent relies on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Shared by every instance and kept after the activity closes. They start at 0, and init
         * overwrites them with the current date.
         */
        var years: Int? = 0
        var months: Int? = 0
        fun actionStart(context: Context) {
            val intent = Intent(context, ApplyWithdrawalDetailedListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
