/*
 * Shows a team list in one column that can be sorted by time, number, points or profit, each
 * ascending or descending. Tapping a column header sets criteria and sort, then initData repaints
 * the four headers, resets page to 1 and asks TeamViewModel for that page. The answer arrives
 * through teamLiveData, whose observer either replaces or extends teamList and the adapter, or
 * shows an empty view. The shared fields criteria, sort and page must be set before initData or a
 * load-more request reads them.
 */
package cn.lantarex.gcmc.app.team

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.team.api.TeamApi
import cn.lantarex.gcmc.app.team.viewmodel.TeamViewModel
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertBottomDialog

import kotlinx.android.synthetic.main.activity_team.*

import okhttp3.Call

import org.xutils.view.annotation.Event

class TeamActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_team
    }

    /**
     * Both stay null until init runs, and every use goes through ?., so calls made before then do
     * nothing.
     */
    private var adapter: TeamAdapter? = null
    private var teamViewModel: TeamViewModel? = null

    /**
     * Backing list given to TeamAdapter; the observer clears and refills it whenever page is 1.
     */
    private val teamList: MutableList<TeamApi.Bean.PrimaryRecommendersDTO> = ArrayList()

    /**
     * Page sent with each request; initData resets it to 1 and load-more increments it before
     * requesting.
     */
    private var page = 1
    private var criteria = "time" //条件：points, time, number, profit
    private var sort = "desc" //排序：desc:倒序, asc:正序
    /**
     * Per-column tap counters, all starting at 1 (odd, meaning desc); a tap increments only its
     * own counter and the parity picks the sort, so returning to a column continues that column's
     * alternation instead of restarting it.
     */
    private var timeT = 1
    private var numberT = 1
    private var integralT = 1
    private var profitT = 1

    companion object {
        /**
         * Opens the screen with extra "s" only when isUserLoginState() is exactly true; false or
         * null sends the user to LoginActivity instead.
         */
        fun actionStart(context: Context, s: String) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, TeamActivity::class.java)
                intent.putExtra("s", s)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        // Must come before initData below, which requests through teamViewModel and would skip the
        // call silently while it is still null.
        teamViewModel = ViewModelProvider(this)[TeamViewModel::class.java]

        // Both gestures are switched off here, so the two listeners below run only while the
        // layout allows them.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            initData()
        }
        // Increments page before requesting so the observer takes the append branch; criteria and
        // sort are reused from the last header tap.
        refreshLayout.setOnLoadMoreListener {
            page++
            teamViewModel?.initDataTeamLiveData(this, criteria, sort, page)
            // Ends the load-more state after a 1000 ms delay, independent of when the response
            // arrives.
            refreshLayout.finishLoadMore(1000)
        }
        initData()
        // A staggered grid with a single span lays the items out as a plain vertical list.
        recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        adapter = TeamAdapter(teamList)

        recyclerView.adapter = adapter
        // Registered after the adapter is created, because the observer writes into it and
        // addEmptyView dereferences it with !!.
        initObserve()

        // Shows a bottom dialog describing the team rules; its only button has an empty handler.
        title_right_imageview.setOnClickListener {
            AlertBottomDialog(this).builder().setTitle("团队说明")
                .setMsg("1、这里的团队都是能为您产生积分和收益贡献的团员。\n2、团队成员会按照平台规则进行变动")
                .setNegativeButton("我知道了") {
                }.show()
        }

    }

    /**
     * Repaints the sort headers for the current criteria and sort, then restarts paging at page 1
     * with a loading dialog and a fresh request.
     */
    private fun initData() {
        val drawableUp = resources.getDrawable(R.mipmap.team_up_icon)
        val drawableDown = resources.getDrawable(R.mipmap.team_down_icon)
        val drawableDefault = resources.getDrawable(R.mipmap.team_default_icon)
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
        // bounds from its minimum size.
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
        drawableDefault.setBounds(
            0,
            0,
            drawableDefault.minimumWidth,
            drawableDefault.minimumHeight
        )

        // The active column gets a down arrow for desc or an up arrow for asc plus main_color
        // text, and the other three get the default icon and main_text_three_color. Example:
        // criteria "points" with sort "asc" puts drawableUp on integral_tv. A criteria value
        // outside these four leaves the headers untouched but still requests.
        when (criteria) {
            "time" -> {
                if (sort == "desc") {
                    time_tv.setCompoundDrawables(null, null, drawableDown, null)
                    number_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDefault, null)
                } else {
                    time_tv.setCompoundDrawables(null, null, drawableUp, null)
                    number_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDefault, null)
                }
                time_tv.setTextColor(resources.getColor(R.color.main_color))
                number_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                integral_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                profit_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
            }
            "number" -> {

                if (sort == "desc") {
                    time_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    number_tv.setCompoundDrawables(null, null, drawableDown, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDefault, null)
                } else {
                    time_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    number_tv.setCompoundDrawables(null, null, drawableUp, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDefault, null)
                }
                time_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                number_tv.setTextColor(resources.getColor(R.color.main_color))
                integral_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                profit_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
            }
            "points" -> {

                if (sort == "desc") {
                    time_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    number_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDown, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDefault, null)
                } else {
                    time_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    number_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    integral_tv.setCompoundDrawables(null, null, drawableUp, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDefault, null)
                }
                time_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                number_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                integral_tv.setTextColor(resources.getColor(R.color.main_color))
                profit_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
            }
            "profit" -> {

                if (sort == "desc") {
                    time_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    number_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    profit_tv.setCompoundDrawables(null, null, drawableDown, null)
                } else {
                    time_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    number_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    integral_tv.setCompoundDrawables(null, null, drawableDefault, null)
                    profit_tv.setCompoundDrawables(null, null, drawableUp, null)
                }
                time_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                number_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                integral_tv.setTextColor(resources.getColor(R.color.main_text_three_color))
                profit_tv.setTextColor(resources.getColor(R.color.main_color))
            }
        }

        // Page 1 makes the observer replace teamList instead of appending to it.
        page = 1
        showDialog()
        teamViewModel?.initDataTeamLiveData(this, criteria, sort, page)
    }

    /**
     * xUtils routes clicks on these view ids to onClickEvent; an id with no branch in the when
     * does nothing there.
     */
    @Event(
        R.id.title_right_imageview,
        R.id.time_tv,
        R.id.integral_tv,
        R.id.back_imageview,
        R.id.number_tv,
        R.id.profit_tv,
        R.id.myTeam_tv
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.back_imageview -> {
                finish()
            }
            // Example: from the start state (time, desc, timeT 1) the first tap makes timeT 2,
            // which is even, so sort becomes asc; the next tap makes it 3 and returns to desc.
            R.id.time_tv -> {
                timeT++
                criteria = "time"
                sort = if (timeT % 2 != 0) "desc" else "asc"
                initData()
            }
            R.id.number_tv -> {
                numberT++
                criteria = "number"
                sort = if (numberT % 2 != 0) "desc" else "asc"
                initData()
            }
            // The points column is integral_tv, sent with the criteria string "points".
            R.id.integral_tv -> {
                integralT++
                criteria = "points"
                sort = if (integralT % 2 != 0) "desc" else "asc"
                initData()
            }
            R.id.profit_tv -> {
                profitT++
                criteria = "profit"
                sort = if (profitT % 2 != 0) "desc" else "asc"
                initData()
            }
            R.id.myTeam_tv -> {
                TeamMyActivity.actionStart(this, "", "")
            }
        }
    }

    private fun initObserve() {
        // Each delivery sets the total count, then replaces the rows when page is 1 or appends
        // them otherwise, so page must still match the request that produced the value.
        teamViewModel?.teamLiveData?.observe(this, { bean: TeamApi.Bean? ->
            totalNumber_tv.setText(teamViewModel?.teamLiveData?.value?.totalNumber.toString())
            //全部加载完毕
            val noMoreData = teamViewModel?.teamLiveData?.value?.primaryRecommenders?.size == 0
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData()
            }

            // Page 1 discards the old rows and refills teamList; later pages add rows to the
            // adapter directly.
            if (page == 1) {
                teamList.clear()
                teamViewModel?.teamLiveData?.value?.primaryRecommenders?.let {
                    teamList.addAll(
                        it
                    )
                }
                refreshLayout.finishRefresh()
                adapter?.setList(teamList)
            } else {
                teamViewModel?.teamLiveData?.value?.primaryRecommenders?.let {
                    adapter?.addData(
                        it
                    )
                }
            }
            // Runs after either branch: an empty teamList installs the custom empty view,
            // otherwise the adapter is handed teamList again.
            if (teamList.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                adapter?.setList(teamList)
            }
        })
    }

    /**
     * Inflates the empty-state layout without a parent, hence the lint suppression, installs it as
     * the adapter's empty view and forces a full redraw.
     */
    private fun addEmptyView(adapter: TeamAdapter, b: Boolean) {
        @SuppressLint("InflateParams") val itemView = LayoutInflater.from(this)
            .inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(itemView)
        adapter.notifyDataSetChanged()
    }

    /**
     * Closes the loading dialog that initData opens, after the base class handles this Call's
     * start callback.
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

}
